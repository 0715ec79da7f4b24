/*
 * Binds form fields to InfoView rows for adding a person, choosing selection or text entry from
 * the field's data type. Each bind attaches a text-change callback that writes typed text back
 * into the bound FormFieldsBean: it marks the field changed, stores the text as both display and
 * stored value, then notifies the optional OnChangeListener. All of this happens only while
 * isChanhe is true, so setChanhe(false) lets callers put text into the views without it being
 * written back or reported.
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
 * 人口新增 tag
 */
public class PersonOnfoSearchDetailAddTagAdapter extends BaseQuickAdapter<FormFieldsBean, BaseViewHolder> {

    /**
     * Read inside each callback when the text changes, not when the row is bound, so toggling it
     * affects rows already on screen.
     */
    private boolean isChanhe=true;

    private OnChangeListener listener;
    public PersonOnfoSearchDetailAddTagAdapter(@Nullable List<FormFieldsBean> data) {
        super(R.layout.adapter_help_poor_peosonal_base, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FormFieldsBean item) {
        InfoView info = holder.getView(R.id.id_adapter_help_poor_personal_base);
        info.setTitle(item.getTableFieldName());
        // A null or empty display value is shown as an empty string.
        info.setContent(TextUtils.isEmpty(item.getDisplayTableFieldValue()) ? "" : item.getDisplayTableFieldValue());
        L.e(item.getTableFieldName()+"      "+ item.getDisplayTableFieldValue());
        // The hint is cleared first, so data types in neither group below end up with no hint
        // rather than one left from a recycled row.
        info.setContentHint("");
        //选择类型
        if (item.getDataType() == 3 || item.getDataType() == 4 || item.getDataType() == 5) {
            info.setContentHint("请选择" + item.getTableFieldName());
            info.setCanInput(false);
            info.setCanCheck(true);
            info.setChange(false);
        }
        //输入类型
        if (item.getDataType() == 1 || item.getDataType() == 2 || item.getDataType() == 7 || item.getDataType() == 11) {
            info.setContentHint("请输入" + item.getTableFieldName());
            info.setCanInput(true);
            info.setCanCheck(false);
            info.setChange(true);
        }
        // The callback captures this bind's item, so typed text is stored into that
        // FormFieldsBean.
        info.setOnTextChangeListener(new InfoView.OnTextChangeListener() {
            @Override
            public void changeText(String s) {
                if (isChanhe){
                    item.setChange(true);
                    item.setDisplayTableFieldValue(s);
                    item.setTableFieldValue(s);
                    L.e("setOnTextChangeListener------>" + item.getTableFieldName() + "     " + item.getNewValue() + "     " + item.getDisplayTableFieldValue());
                    // The listener is optional; with none set, the bean is still updated.
                    if (listener != null) {
                        listener.change();
                    }
                }

            }
        });


    }

    public void setChanhe(boolean chanhe) {
        isChanhe = chanhe;
    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void change();
    }
}
