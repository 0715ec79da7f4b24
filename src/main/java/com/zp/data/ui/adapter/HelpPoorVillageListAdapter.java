/*
 * Binds each village to one row of the village list, showing its name and its remark text.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.VillageBean;

import java.util.List;

/**
 * 村列表adapter
 */
public class HelpPoorVillageListAdapter extends BaseQuickAdapter<VillageBean, BaseViewHolder> {

    public HelpPoorVillageListAdapter(@Nullable List<VillageBean> data) {
        super(R.layout.adapter_help_poor_village_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VillageBean item) {
        helper.setText(R.id.id_adapter_help_poor_village_name, item.getVillageName());
        // The remark goes into the view whose id ends in many, as returned and without formatting.
        helper.setText(R.id.id_adapter_help_poor_village_many, item.getRemark());
    }

}
