/*
 * Binds form field beans to InfoView rows and records user edits into them. Each row shows the
 * field's new value if it is set, otherwise its display value. The data type decides whether the
 * row accepts typed input or a selection, and whether the view's change mode is on. While the
 * adapter's isChanhe flag is true, every text change marks the item as changed, stores the text as
 * its new value and notifies the one registered OnChangeListener.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.FormFieldsBean;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.utils.L;

import java.util.List;

/**
 * 个人基本信息字段adapter
 */
public class HelpPoorPersonalBaseAdapter extends BaseQuickAdapter<FormFieldsBean, BaseViewHolder> {

    /**
     * An adapter-wide switch, true by default. False makes rows ignore text changes, leaving the
     * items untouched and the listener silent.
     */
    private boolean isChanhe = true;


    public HelpPoorPersonalBaseAdapter(@Nullable List<FormFieldsBean> data) {
        super(R.layout.adapter_help_poor_peosonal_base, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FormFieldsBean item) {

        InfoView view = helper.getView(R.id.id_adapter_help_poor_personal_base);
        view.setTitle(item.getTableFieldName());
        // The previous row's listener must not see this row's text.
        view.setOnTextChangeListener(null);
        // The new listener is attached only after this call, so this row's own listener does not
        // see the stored value either. An empty new value falls back to the display value.
        view.setContent(TextUtils.isEmpty(item.getNewValue()) ? item.getDisplayTableFieldValue() : item.getNewValue());

        L.e(item.getTableFieldName() + "     " + item.getNewValue()+"     "+item.getDisplayTableFieldValue());

        // Types 3, 4 and 5 give a selection row with change mode off. Types 1, 2, 7 and 11 give a
        // typed-input row with change mode on. Other types change none of these settings.
        if (item.getDataType() == 3 || item.getDataType() == 4 || item.getDataType() == 5) {
            view.setCanInput(false);
            view.setCanCheck(true);
            view.setChange(false);
        }

        if (item.getDataType() == 1 || item.getDataType() == 2 || item.getDataType() == 7 || item.getDataType() == 11) {
            view.setCanInput(true);
            view.setCanCheck(false);
            view.setChange(true);
        }

        view.setOnTextChangeListener(new InfoView.OnTextChangeListener() {
            @Override
            public void changeText(String text) {
                if (isChanhe) {
                    // The item is flagged as changed on any text change, even when the text equals
                    // its original value.
                    item.setChange(true);
                    item.setNewValue(text);
                    L.e("setOnTextChangeListener------>" + item.getTableFieldName()  + "     " + item.getNewValue() + "     " + item.getDisplayTableFieldValue());
                    if (listener != null) {
                        listener.change();
                    }
                }
            }
        });


    }

    public void setChanhe(boolean canChanhe) {
        isChanhe = canChanhe;
    }


    /**
     * One optional receiver, called with no arguments after each recorded edit.
     */
    private OnChangeListener listener;

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void change();
    }

}
