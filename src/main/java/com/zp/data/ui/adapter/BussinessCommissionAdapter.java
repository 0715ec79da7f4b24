/*
 * Minimal list adapter: each item's name is written into the title text of the row layout and
 * nothing else is bound, so the row carries no click handling, status or per-item state.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.BussinessCommissionBean;

import java.util.List;

public class BussinessCommissionAdapter extends BaseQuickAdapter<BussinessCommissionBean, BaseViewHolder> {
    public BussinessCommissionAdapter(@Nullable List<BussinessCommissionBean> data) {
        super(R.layout.adapter_bussiness_commission, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BussinessCommissionBean item) {
        helper.setText(R.id.id_adapter_bussiness_commission_title, item.getName());
    }
}
