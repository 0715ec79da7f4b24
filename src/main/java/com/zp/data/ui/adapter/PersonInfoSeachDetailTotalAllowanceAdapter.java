/*
 * Binds allowance total rows. Every row shows its subsidy name. Rows whose show value is 0 also
 * show a header ItemView, with the year and type name as subtitle and the allowance item count on
 * the right.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PersoninfoAllowanceBean;
import com.zp.data.ui.widget.ItemView;

import java.util.List;

/**
 * 人口搜索详情-补贴合计
 */
public class PersonInfoSeachDetailTotalAllowanceAdapter extends BaseQuickAdapter<PersoninfoAllowanceBean, BaseViewHolder> {

    public PersonInfoSeachDetailTotalAllowanceAdapter(@Nullable List<PersoninfoAllowanceBean> data) {
        super(R.layout.adapter_personinfo_allowance_total_detail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersoninfoAllowanceBean item) {
        ItemView titleView = holder.getView(R.id.id_personinfo_allowance_detail_item_title);
        // Visibility is set in both branches because a recycled row keeps the state the previous
        // item left. Only show == 0 brings the header back; any other value hides it.
        if (item.getShow() == 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setSubTitle(item.getYear() + "年" + item.getTypeName());
            titleView.setRightText("补贴项：" + item.getAllowanceSize() + "项");
        } else {
            titleView.setVisibility(View.GONE);
        }

        holder.setText(R.id.id_adapter_personinfo_allowance_total_name, item.getSubsidyName());
    }
}
