/*
 * Shows app groups, one per row, each with a heading taken from the bean's key and a nested
 * four-column grid of that group's apps bound through ManageAppAdapter.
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

public class ManageAppListAdapter extends BaseQuickAdapter<AppListBean, BaseViewHolder> {

    public ManageAppListAdapter(@Nullable List<AppListBean> list) {
        super(R.layout.adapter_all_list, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AppListBean item) {
        helper.setText(R.id.id_adapter_all_list_key, item.getKey());
        // A new child adapter and layout manager are built on every bind, so a recycled row always
        // shows the current group's list and never a previous one.
        RecyclerView appRecy = (RecyclerView) helper.getView(R.id.id_adapter_all_list_recy);
        ManageAppAdapter appAdapter = new ManageAppAdapter(item.getValue());
        // mContext here is the context field inherited from BaseQuickAdapter.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        appRecy.setLayoutManager(layoutManager);
        appRecy.setAdapter(appAdapter);
    }
}
