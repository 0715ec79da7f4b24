/*
 * Binds each poor-family record to one row of the family list, showing the householder name, the
 * village and the household number.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PoorFamilyBean;

import java.util.List;

/**
 * 精准扶贫列表adapter
 */
public class HelpPoorFamilyInfoAdapter extends BaseQuickAdapter<PoorFamilyBean, BaseViewHolder> {

    public HelpPoorFamilyInfoAdapter(@Nullable List<PoorFamilyBean> data) {
        super(R.layout.adapter_help_poor_framily_info, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoorFamilyBean item) {
        // The name gets 家庭 appended, so a name X shows as X家庭.
        helper.setText(R.id.id_adapter_help_poor_framily_name, item.getName() + "家庭");//户主姓名
        helper.setText(R.id.id_adapter_help_poor_framily_add, item.getVillage());
        // The household number is shown after a fixed label and three spaces, as returned.
        helper.setText(R.id.id_adapter_help_poor_framily_time, "户编号   " + item.getHbh());
    }
}
