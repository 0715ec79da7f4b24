/*
 * Binds each family member of a poor-family detail to one row, filling the name, the rwh value and
 * the gmsfzhm value as plain text.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PoorFramilDetailBean;

import java.util.List;

/**
 * 家庭成员adapter
 */
public class HelpPoorFrailyDetailMemberAdapter extends BaseQuickAdapter<PoorFramilDetailBean.FamilyMembersBean, BaseViewHolder> {

    public HelpPoorFrailyDetailMemberAdapter(@Nullable List<PoorFramilDetailBean.FamilyMembersBean> data) {
        super(R.layout.adapter_help_poor_framily_detail_member, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoorFramilDetailBean.FamilyMembersBean item) {
        helper.setText(R.id.id_adapter_help_poor_member_name, item.getName());
        // The rwh value goes into the view whose id ends in gx, shown as returned with no
        // formatting or fallback for empty values.
        helper.setText(R.id.id_adapter_help_poor_member_gx, item.getRwh());
        helper.setText(R.id.id_adapter_help_poor_member_card_id, item.getGmsfzhm());
    }
}
