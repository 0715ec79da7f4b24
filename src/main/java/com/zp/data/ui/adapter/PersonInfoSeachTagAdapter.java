/*
 * Binds tag items for person search results, always showing each item's label with the add layout
 * hidden. It reuses the detail tag layout, so the add view exists in every row but this adapter
 * always hides it.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.TableTagListBean;

import java.util.List;

/**
 * 人口搜索 标签
 */
public class PersonInfoSeachTagAdapter extends BaseQuickAdapter<TableTagListBean, BaseViewHolder> {

    private List<TableTagListBean> mData;

    public PersonInfoSeachTagAdapter(@Nullable List<TableTagListBean> data) {
        super(R.layout.adapter_person_info_seach_detail_tag, data);
        mData = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TableTagListBean item) {
        TextView tag = holder.getView(R.id.id_adapter_person_info_search_detail_tag);
        LinearLayout add = holder.getView(R.id.id_adapter_person_info_search_detail_add);
        // Label and both visibilities are set on every bind, so a recycled row never keeps an add
        // layout shown.
        tag.setText(item.getLabel());
        tag.setVisibility(View.VISIBLE);
        add.setVisibility(View.GONE);

    }
}
