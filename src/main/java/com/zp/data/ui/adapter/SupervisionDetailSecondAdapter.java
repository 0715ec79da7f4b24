/*
 * Shows the second level of the supervision tree. Each child row shows its number and name,
 * separated by a space, and holds an inner list of its own children through
 * SupervisionDetailThirdAdapter. A toggle area flips the child's show flag and rebinds the row to
 * expand or collapse that list, using the same arrow icons as the top level.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.SupervisionDetailBean;

import java.util.List;

public class SupervisionDetailSecondAdapter extends BaseQuickAdapter<SupervisionDetailBean.ChildrenEntity, BaseViewHolder> {
    private String taskStatus;
    private String permission;
    private String mode;

    public SupervisionDetailSecondAdapter(@Nullable List<SupervisionDetailBean.ChildrenEntity> data, String permission,
                                          String taskStatus) {
        super(R.layout.adapter_supervision_detail_second, data);
        this.permission = permission;
        // Both values are fixed at construction and passed unchanged to every third-level adapter
        // this class creates.
        this.taskStatus = taskStatus;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SupervisionDetailBean.ChildrenEntity item) {
        helper.setText(R.id.id_adapter_supervision_detail_second_item_title, item.getNo() + " " + item.getNormName()); //设置文本
        RecyclerView recyclerView = helper.getView(R.id.id_adapter_supervision_detail_second_item_recy);
        // A new third-level adapter and layout manager are made on every bind, including each
        // rebind after a toggle.
        SupervisionDetailThirdAdapter adapter = new SupervisionDetailThirdAdapter(item.getChildren(), permission, taskStatus);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The flag is stored on the child entity, so the expanded state stays with the data when
        // views are reused.
        if (item.isShow()) {
            helper.setImageResource(R.id.id_adapter_supervision_detail_second_item_check, R.drawable.icon_search_up);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.id_adapter_supervision_detail_second_item_check, R.drawable.icon_search_down);
            recyclerView.setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.id_adapter_supervision_detail_second_item_check_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before notifyItemChanged, so the convert call it triggers
                // for this position reads the new value.
                item.setShow(!item.isShow());
                notifyItemChanged(helper.getPosition());
            }
        });
    }
}
