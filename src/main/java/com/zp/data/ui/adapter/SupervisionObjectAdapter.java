/*
 * Binds each supervision target into the select-receiver row layout, showing only its area name in
 * one TextView.
 */
package com.zp.data.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.SupervisionTaskBean;

import java.util.List;

public class SupervisionObjectAdapter extends BaseQuickAdapter<SupervisionTaskBean.SupervisionTargetListEntity, BaseViewHolder> {
    public SupervisionObjectAdapter(@Nullable List<SupervisionTaskBean.SupervisionTargetListEntity> data) {
        super(R.layout.adapter_select_receiver, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupervisionTaskBean.SupervisionTargetListEntity item) {
        // Background and text color are set on every bind, not just the text, so a recycled view
        // always shows the gray rounded style whatever state it held before.
        TextView name = helper.getView(R.id.id_adapter_select_receiver);
        //重置起始布局
        name.setBackgroundResource(R.drawable.shape_corner_gray_2);
        name.setText(item.getAreaName());
        name.setTextColor(Color.parseColor("#666666"));
    }
}
