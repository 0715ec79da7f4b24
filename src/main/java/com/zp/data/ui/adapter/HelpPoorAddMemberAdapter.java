/*
 * Builds an editable form from FormFieldsBean rows, one InfoView each. A field's data type selects
 * picker mode (3, 4, 5) or text input (1, 2, 7, 11). The modify flag and the by-condition flag can
 * then switch that mode off and replace the hint. Typed text goes into the bean and on to
 * OnChangeListener, gated by isEdCanChange, while setCanChange(false) makes every row read-only.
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

import java.util.List;

public class HelpPoorAddMemberAdapter extends BaseQuickAdapter<FormFieldsBean, BaseViewHolder> {
    /**
     * Checked on every keystroke, so turning it off stops typed text from reaching the bean and
     * the listener without a rebind.
     */
    public boolean isEdCanChange = true;
    private boolean canChange = true;

    public HelpPoorAddMemberAdapter(@Nullable List<FormFieldsBean> data) {
        super(R.layout.adapter_personinfo_search_add_person, data);

    }


    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final FormFieldsBean item) {
        final InfoView infoView = helper.getView(R.id.id_adapter_person_info_search_form_add);
        // Types outside both groups below keep this empty hint.
        infoView.setContentHint("");
        // A read-only adapter returns here, before the mandatory marker, hints, title and content
        // are applied.
        if (!canChange) {
            infoView.setCanInput(false);
            infoView.setCanCheck(false);
            return;
        }
        //是否必填
        if ("1".equals(item.getPcRequired())) {
            infoView.setMandatory(true);
        } else {
            infoView.setMandatory(false);
        }

        // Later steps overwrite earlier ones, so their order decides the result. For example, type
        // 4 with the modify flag true and isByCond 0 gets can-check set true, left true, then
        // finally false.
        if (item.getDataType() == 3 || item.getDataType() == 4 || item.getDataType() == 5) {
            infoView.setContentHint("请选择" + item.getTableFieldName());
            infoView.setCanInput(false);
            infoView.setCanCheck(true);
            infoView.setChange(false);
            if (item.isModifyFlag()) {
                infoView.setCanCheck(true);
            } else {
                infoView.setCanCheck(false);
                infoView.setContentHint("不需要选择" + item.getTableFieldName());
            }

            // A field filled by condition (isByCond 0) can never be picked. When its related type
            // is also a picker type, the hint names the source field through getContentHint.
            if (item.getIsByCond() == 0) {
                if (item.getDataTypeRelation() == 3 || item.getDataTypeRelation() == 4 || item.getDataTypeRelation() == 5)
                    infoView.setContentHint("选择" + item.getContentHint() + "后会自动关联");
                infoView.setCanCheck(false);
            }
        }

        if (item.getDataType() == 1 || item.getDataType() == 2 || item.getDataType() == 7 || item.getDataType() == 11) {
            infoView.setContentHint("请输入" + item.getTableFieldName());
            infoView.setCanInput(true);
            infoView.setCanCheck(false);

            infoView.setChange(true);

            if (item.isModifyFlag()) {
                infoView.setCanInput(true);
            } else {
                infoView.setCanInput(false);
                infoView.setContentHint("不需要输入" + item.getTableFieldName());
            }


            if (item.getIsByCond() == 0) {
                if (item.getDataTypeRelation() == 1 || item.getDataTypeRelation() == 2 || item.getDataTypeRelation() == 7 || item.getDataTypeRelation() == 11) {
                    infoView.setContentHint("输入" + item.getContentHint() + "后会自动关联");
                }
                infoView.setCanInput(false);
            }
        }

        infoView.setTitle(item.getTableFieldName());

        // An empty or null new value falls back to the stored display value, so unedited rows show
        // their current data.
        infoView.setContent(TextUtils.isEmpty(item.getNewValue()) ? item.getDisplayTableFieldValue() : item.getNewValue());
        infoView.setOnTextChangeListener(new InfoView.OnTextChangeListener() {
            @Override
            public void changeText(String txt) {
                if (isEdCanChange) {
                    item.setChange(true);
                    item.setNewValue(txt);
                    // Typed text is stored as both the value and the value code.
                    item.setNewValueCode(txt);
                    if (listener != null) {
                        listener.change(item, infoView);
                    }
                }
            }
        });
    }

    public void setEdCanChange(boolean edCanChange) {
        isEdCanChange = edCanChange;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }


    public OnChangeListener listener;

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        public void change(FormFieldsBean form, InfoView infoView);
    }

    /**
     * Returning the position as the view type gives every row its own type. RecyclerView therefore
     * never rebinds one row's InfoView and text listener to another field.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

}
