/*
 * Binds task list rows: title, responsible person, deadline, and a colored status badge chosen by
 * the task status code. Depending on the type given to the constructor, the right side shows
 * either the user's own report status or a round progress bar with a percentage. Status codes "1"
 * to "4" are the only ones mapped. Any other code leaves the badge text, background and
 * remaining-time label as the layout or a reused holder last had them.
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
import com.zp.data.bean.TaskBean;
import com.zp.data.ui.widget.XCRoundProgressBar;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    //为 1 时显示个人状态，否则显示进度
    private int type;

    public TaskAdapter(@Nullable List<TaskBean> data, int type) {
        super(R.layout.adapter_task_list, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final TaskBean item) {
        helper.setText(R.id.id_adapter_task_list_title_txt, item.getTaskTitle());
        helper.setText(R.id.id_adapter_task_list_person_txt, "责任人：" + item.getSupervisorName());
        String endTime = item.getEndTime();
        // endTime must be non-null. At 10 or more characters, only its first 10 are shown after
        // "截止：".
        helper.setText(R.id.id_adapter_task_list_time_txt, "截止：" + (endTime.length() >= 10 ? endTime.substring(0, 10) : endTime));
        TextView myStatustxt = helper.getView(R.id.id_adapter_task_list_my_status_txt);//个人状态
        //任务状态
        final LinearLayout statusLayout = helper.getView(R.id.id_adapter_task_list_status_layout);
        final TextView statusTxt = helper.getView(R.id.id_adapter_task_list_status_txt);
        final TextView surplusTxt = helper.getView(R.id.id_adapter_task_list_surplus_txt);
        // A switch on a String throws NullPointerException if getTaskStatus returns null. Codes
        // "2" and "3" also show the remaining time, while "1" and "4" hide it.
        switch (item.getTaskStatus()) {
            case "1":
                statusTxt.setText("已逾期");
                surplusTxt.setVisibility(View.GONE);
                statusLayout.setBackgroundResource(R.drawable.shape_corner_red);
                break;
            case "2":
                statusTxt.setText("时间紧张");
                surplusTxt.setVisibility(View.VISIBLE);
                statusLayout.setBackgroundResource(R.drawable.shape_corner_yellow);
                surplusTxt.setText(item.getLeftTime());
                break;
            case "3":
                statusTxt.setText("进行中");
                surplusTxt.setVisibility(View.VISIBLE);
                statusLayout.setBackgroundResource(R.drawable.shape_corner_green);
                surplusTxt.setText(item.getLeftTime());
                break;
            case "4":
                statusTxt.setText("已完结");
                surplusTxt.setVisibility(View.GONE);
                statusLayout.setBackgroundResource(R.drawable.shape_corner_gray);
                break;
        }
        final LinearLayout progressLayout = helper.getView(R.id.id_adapter_task_list_progress_layout);
        // Type 1 hides the progress area with INVISIBLE, which keeps its space, and shows the
        // personal report status instead.
        if (type == 1) {//显示个人状态
            progressLayout.setVisibility(View.INVISIBLE);
            myStatustxt.setVisibility(View.VISIBLE);
            myStatustxt.setText(item.getMyReportStatusName());
        } else {
            myStatustxt.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            final XCRoundProgressBar progressBar = helper.getView(R.id.id_adapter_task_list_progress);//进度条
            TextView progressTxt = helper.getView(R.id.id_adapter_task_list_progress_txt);//进度
            // Progress is measured out of 100, so getTaskProgress is expected to be in the range 0
            // to 100.
            progressBar.setMax(100);
            progressBar.setStyle(XCRoundProgressBar.STROKE);
            // The bar is given the remaining share, not the completed one. A task at 30% sets the
            // bar to 70, while the text below still reads "30%".
            progressBar.setProgress(100 - item.getTaskProgress());
            progressBar.setDisplayText(false);
            progressTxt.setText(item.getTaskProgress() + "%");
        }
    }

}
