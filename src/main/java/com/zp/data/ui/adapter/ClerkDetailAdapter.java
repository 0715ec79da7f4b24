/*
 * Binds each report entry to a card whose title is numbered by row position and whose body is a
 * nested, non-scrolling list driven by KeyValueAdapter with the shared type value. Edits in the
 * nested list are written back to the entry's detail list and reported through
 * OnChangeListener.change. The close icon appears only for entries marked deletable; it removes
 * the entry, calls delete and refreshes all rows. Holders are marked non-recyclable, so each bound
 * row keeps its own nested adapter and callbacks.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.ClerKDetailBean;
import com.zp.data.ui.widget.ItemView;

import java.util.List;

public class ClerkDetailAdapter extends BaseQuickAdapter<ClerKDetailBean, BaseViewHolder> {

    /**
     * The type passed here ends up in the field, because the field's initializer of 0 runs before
     * the constructor body.
     */
    public ClerkDetailAdapter(@Nullable List<ClerKDetailBean> data, int type) {
        super(R.layout.adapter_clerk_detail_item, data);
        this.type = type ;
    }

    private int type = 0 ;
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final ClerKDetailBean item) {
        helper.setIsRecyclable(false);
        ItemView subItem = helper.getView(R.id.id_adapter_clerk_detail_item_sub);
        // The suffix is the adapter position plus one, so the first card gets 1.
        subItem.setSubTitle("汇报信息"+(helper.getPosition()+1));
        RecyclerView recyclerView = helper.getView(R.id.id_adapter_clerk_detail_item_recy) ;
        final KeyValueAdapter adapter = new KeyValueAdapter(item.getDetailList(),type) ;

        // Vertical scrolling is turned off so the nested list lays out all its rows and the outer
        // list does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new KeyValueAdapter.OnChangeListener() {
            @Override
            public void change(List<ClerKDetailBean.Detail> list) {
                item.setDetailList(list);
                if (listener != null) {
                    listener.change();
                }
            }
        });

        ImageView  close = helper.getView(R.id.id_adapter_clerk_detail_item_close);
        if (item.isDel()) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing and then refreshing every row renumbers the titles: after deleting the
                // second of three cards, the former third card is rebound at position 1 and its
                // suffix drops from 3 to 2.
                remove(helper.getPosition());
                if (listener != null) {
                    listener.delete();
                }
                notifyDataSetChanged();
            }
        });
    }

    public OnChangeListener listener;

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        public void change();
        public void delete();
    }
}
