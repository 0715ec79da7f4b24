/*
 * Shows the top level of a supervision item tree, with each row holding an inner list of the
 * item's children. That list uses SupervisionSecondAdapter when mode is "2" and
 * SupervisionDetailSecondAdapter otherwise. Tapping the toggle area flips the item's show flag and
 * rebinds the row, which shows or hides the list and swaps the arrow icon. convert reads mode and
 * taskStatus, so their setters should run before rows bind.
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

public class SupervisionDetailAdapter extends BaseQuickAdapter<SupervisionDetailBean, BaseViewHolder> {
    /**
     * Null until setMode is called; while null, rows take the else branch.
     */
    private String mode;
    private String permission;
    private String taskStatus;

    public SupervisionDetailAdapter(@Nullable List<SupervisionDetailBean> data, String permission) {
        super(R.layout.adapter_supervision_detail, data);
        this.permission = permission;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SupervisionDetailBean item) {
        // Number and name are joined with no separator.
        helper.setText(R.id.id_adapter_supervision_detail_item_title, item.getNo() + item.getNormName()); //设置文本
        RecyclerView recyclerView = helper.getView(R.id.id_adapter_supervision_detail_item_recy);
        //mode 为 2 时子列表使用 SupervisionSecondAdapter
        if ("2".equals(mode)) {
            // The child adapter receives permission and the current taskStatus when built, so a
            // later setTaskStatus affects only rows bound after it.
            SupervisionSecondAdapter adapter = new SupervisionSecondAdapter(item.getChildren(), permission, taskStatus);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);

        } else {
            SupervisionDetailSecondAdapter adapter = new SupervisionDetailSecondAdapter(item.getChildren(), permission, taskStatus);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }

        // The expanded state lives on the data item rather than the view, so it survives recycling
        // and rebinding.
        if (item.isShow()) {
            helper.setImageResource(R.id.id_adapter_supervision_detail_item_check, R.drawable.icon_search_up);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.id_adapter_supervision_detail_item_check, R.drawable.icon_search_down);
            recyclerView.setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.id_adapter_supervision_detail_item_check_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setShow(!item.isShow());
                // Rebinding runs convert again, which rebuilds the child adapter and applies the
                // new flag. The position is read at click time, so it reflects where the row sits
                // now.
                notifyItemChanged(helper.getPosition());
            }
        });
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
