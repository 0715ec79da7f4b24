/*
 * Renders each supervision task as a card with title, publish date, status text, remark and a
 * count of supervision targets. A nested horizontal SupervisionObjectAdapter lists those targets.
 * A new nested adapter is built on every bind, so the inner list always matches the bound task.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.SupervisionTaskBean;

import java.util.List;

public class SupervisionTaskAdapter extends BaseQuickAdapter<SupervisionTaskBean, BaseViewHolder> {
    public SupervisionTaskAdapter(@Nullable List<SupervisionTaskBean> data) {
        super(R.layout.adapter_supervision_task_list, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, SupervisionTaskBean item) {
        helper.setText(R.id.id_adapter_supervision_task_title, item.getTaskName());//标题
        String date = item.getPublishTime();//日期
        // Both a real null and the literal string "null" become an empty date.
        if (date == null || "null".equals(date)) {
            date = "";
        }
        // Longer timestamps are cut to their first 10 characters, which is the date part. Shorter
        // ones, including the empty string, are shown as they are.
        helper.setText(R.id.id_adapter_supervision_task_date, date.length() > 10 ? date.substring(0, 10) : date);
        helper.setText(R.id.id_adapter_supervision_task_status, item.getTaskStatusDesc());//状态
        helper.setText(R.id.id_adapter_supervision_task_content, item.getRemark());//说明
        // getSupervisionTargetList must be non-null, because its size is read here and the same
        // list feeds the nested adapter.
        helper.setText(R.id.id_adapter_supervision_task_number, "督查对象 （" + item.getSupervisionTargetList().size() + "）");//督查对象数量
        RecyclerView recyclerView = helper.getView(R.id.id_adapter_supervision_task_recy);
        SupervisionObjectAdapter adapter = new SupervisionObjectAdapter(item.getSupervisionTargetList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }
}
