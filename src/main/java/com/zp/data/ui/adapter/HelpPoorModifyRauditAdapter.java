/*
 * Binds the fields of a modification request to InfoView rows and writes the user's edits back
 * into the bound items. Each row shows the modified value when there is one, otherwise the old
 * display value. The data type decides whether the row takes typed input or a selection. While the
 * adapter-wide isChange flag is true, every text change is stored as the item's modify name, and
 * then the single OnChangeListener is notified.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PoorDetailBean;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.utils.L;

import java.util.List;

/**
 * 修改审核字段adapter
 */
public class HelpPoorModifyRauditAdapter extends BaseQuickAdapter<PoorDetailBean.ApplyRecordDetailListBean, BaseViewHolder> {

    /**
     * Shared by all rows and true by default. When set to false, text changes are neither saved to
     * items nor reported to the listener.
     */
    private boolean isChange = true;


    public HelpPoorModifyRauditAdapter(@Nullable List<PoorDetailBean.ApplyRecordDetailListBean> data) {
        super(R.layout.adapter_help_poor_peosonal_base, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoorDetailBean.ApplyRecordDetailListBean item) {

        InfoView view = helper.getView(R.id.id_adapter_help_poor_personal_base);
        view.setTitle(item.getTableFieldName());
        // A null or empty modify name falls back to the old value; for example, modify name ""
        // with old value A shows A.
        view.setContent(TextUtils.isEmpty(item.getModifyName()) ? item.getOldDisplayValue() : item.getModifyName());

        L.e(item.getTableFieldName() + "     " + item.getModifyName()+"     "+item.getOldDisplayValue());

        // Types 3, 4 and 5 switch the row to selection mode, and types 1, 2, 7 and 11 switch it to
        // typed input. Any other type changes neither mode.
        if (item.getDataType() == 3 || item.getDataType() == 4 || item.getDataType() == 5) {
            view.setCanInput(false);
            view.setCanCheck(true);
        }

        if (item.getDataType() == 1 || item.getDataType() == 2 || item.getDataType() == 7 || item.getDataType() == 11) {
            view.setCanInput(true);
            view.setCanCheck(false);
        }

        // The listener captures the item bound in this call, so edits go to the item the row was
        // last converted with.
        view.setOnTextChangeListener(new InfoView.OnTextChangeListener() {
            @Override
            public void changeText(String text) {
                if (isChange) {
                    L.e("setOnTextChangeListener--->" + item.getTableFieldName()  + "     " + item.getModifyName() + "     " + item.getOldDisplayValue());
                    item.setModifyName(text);
                    if (listener != null) {
                        listener.change();
                    }
                }
            }
        });


    }

    public void setChange(boolean change) {
        isChange = change;
    }


    /**
     * The single optional receiver, called with no arguments after each saved edit, so it must
     * read the data itself.
     */
    private OnChangeListener listener;

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void change();
    }

}
