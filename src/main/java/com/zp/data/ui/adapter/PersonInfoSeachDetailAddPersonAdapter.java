/*
 * Builds an editable form from field descriptors; each row's InfoView shows the field title and
 * the new value if there is one, otherwise the display value. When canChange is false every row is
 * read-only. Otherwise pcRequired "1" marks a field as mandatory, dataType picks select or typed
 * input, and edit 0 locks the field. Text edits are written back into the bean (change flag, value
 * and code) and reported to the listener, unless isEdCanChange is off.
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

public class PersonInfoSeachDetailAddPersonAdapter extends BaseQuickAdapter<FormFieldsBean, BaseViewHolder> {

    private OnChangeListener listener;

    /**
     * isEdCanChange is read inside the text callback at each change, so toggling it affects rows
     * already bound. canChange is read only in convert, so it needs a rebind to take effect.
     */
    private boolean isEdCanChange=true;
    private boolean canChange=true;

    public PersonInfoSeachDetailAddPersonAdapter(@Nullable List<FormFieldsBean> data) {
        super(R.layout.adapter_personinfo_search_add_person, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FormFieldsBean item) {
        InfoView infoView = helper.getView(R.id.id_adapter_person_info_search_form_add);
        infoView.setTitle(item.getTableFieldName());
        infoView.setContent(TextUtils.isEmpty(item.getNewValue()) ? item.getDisplayTableFieldValue() : item.getNewValue());
        // The hint is cleared first; only the two dataType groups below set a new one.
        infoView.setContentHint("");

        // The early return also skips attaching the text listener, so edits on a freshly bound
        // read-only row never reach the bean.
        if (!canChange){
            infoView.setCanInput(false);
            infoView.setCanCheck(false);
            return;
        }

        if ("1".equals(item.getPcRequired())) {
            infoView.setMandatory(true);
        } else {
            infoView.setMandatory(false);
        }
        // dataType 3, 4 or 5 gives select mode and 1, 2, 7 or 11 gives typed input. Any other
        // value sets neither mode and only the mandatory mark.
        if (item.getDataType() == 3 || item.getDataType() == 4 || item.getDataType() == 5) {
            infoView.setContentHint("请选择" + item.getTableFieldName());
            infoView.setCanInput(false);
            infoView.setCanCheck(true);
            infoView.setChange(false);
        }
        if (item.getDataType() == 1 || item.getDataType() == 2 || item.getDataType() == 7 || item.getDataType() == 11) {
            infoView.setContentHint("请输入" + item.getTableFieldName());
            infoView.setCanInput(true);
            infoView.setCanCheck(false);
            infoView.setChange(true);
        }

        // Applied last, so edit 0 overrides whichever mode the dataType chose.
        if (item.getEdit() == 0) {
            infoView.setCanInput(false);
            infoView.setCanCheck(false);
            infoView.setChange(false);
        }
        infoView.setOnTextChangeListener(new InfoView.OnTextChangeListener() {
            @Override
            public void changeText(String content) {
                if (isEdCanChange) {
                    item.setChange(true);
                    item.setNewValue(content);
                    // The typed text is stored as both the new value and its code.
                    item.setNewValueCode(content);
                    if (listener!=null){
                        listener.change();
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

    public void setListener(OnChangeListener listener){
        this.listener=listener;
    }

    public interface OnChangeListener{
        void change();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only ever rebound for the same
        // field.
        return position;
    }
}
