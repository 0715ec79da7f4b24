/*
 * Shows read-only base information fields, each as an InfoView with the field name as title and
 * its display value as content.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.FormFieldsBean;
import com.zp.data.ui.widget.InfoView;

import java.util.List;

public class PersonInfoSeachDetailBaseInfoAdapter extends BaseQuickAdapter<FormFieldsBean, BaseViewHolder> {

    public PersonInfoSeachDetailBaseInfoAdapter(@Nullable List<FormFieldsBean> data) {
        super(R.layout.adapter_person_info_seach_detail_base_info, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FormFieldsBean item) {
        InfoView infoView = helper.getView(R.id.id_adapter_person_info_search_detail_base_info);
        infoView.setTitle(item.getTableFieldName());
        // Only the display value is shown; unlike the add-person form, any pending newValue is
        // ignored here.
        infoView.setContent(item.getDisplayTableFieldValue());
    }
}
