/*
 * Binds tag items for the person search detail screen. Each item shows its label, except the item
 * at the last layout position, which hides the label and shows the add layout. The last element of
 * the list therefore only holds the slot for the add control, and its label is never displayed.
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
 * 人口搜索详情-标签
 */
public class PersonInfoSeachDetailTagAdapter extends BaseQuickAdapter<TableTagListBean, BaseViewHolder> {

    /**
     * Holds the list reference passed to the constructor; convert reads its size on every bind to
     * find the last position.
     */
    private List<TableTagListBean> mData;

    public PersonInfoSeachDetailTagAdapter(@Nullable List<TableTagListBean> data) {
        super(R.layout.adapter_person_info_seach_detail_tag, data);
        mData = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TableTagListBean item) {
        TextView tag = holder.getView(R.id.id_adapter_person_info_search_detail_tag);
        LinearLayout add = holder.getView(R.id.id_adapter_person_info_search_detail_add);
        // Example: with three items, positions 0 and 1 show their labels and position 2 shows the
        // add layout.
        if (holder.getLayoutPosition() == mData.size() - 1) {
            tag.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        } else {
            tag.setText(item.getLabel());
            tag.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
        }
    }
}
