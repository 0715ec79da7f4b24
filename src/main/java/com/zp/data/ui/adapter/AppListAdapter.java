/*
 * Shows grouped app lists: each row prints a group key and fills its nested list with an
 * AppAdapter over that group's apps, laid out four per row in a vertical grid.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.AppListBean;

import java.util.List;

/**
 * @Description: 全部列表
 */

public class AppListAdapter extends BaseQuickAdapter<AppListBean, BaseViewHolder> {
    public AppListAdapter(@Nullable List<AppListBean> data) {
        super(R.layout.adapter_all_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AppListBean item) {
        helper.setText(R.id.id_adapter_all_list_key, item.getKey());
        RecyclerView recyclerView = helper.getView(R.id.id_adapter_all_list_recy);
        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous group's apps.
        AppAdapter adapter = new AppAdapter(item.getValue());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
