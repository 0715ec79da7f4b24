/*
 * Lists business applications with their review status, applicant, business name and apply date,
 * and opens the detail screen for a tapped row. A state code string drives both the status label,
 * via getCommissionStatus, and the text color. State "2" also shows a question icon that pops up a
 * dialog with the item's opinion text. The constructor's context is kept for colors, dialogs and
 * navigation.
 */
package com.zp.data.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.BussinessProgressBean;
import com.zp.data.ui.view.BussinessDetailAct;

import java.util.List;

public class BussinessProgressAdapter extends BaseQuickAdapter<BussinessProgressBean, BaseViewHolder> {

    /**
     * Context supplied by the caller; used to build the dialog, read color resources and open the
     * detail screen.
     */
    private Context mContext;

    public BussinessProgressAdapter(Context context, @Nullable List<BussinessProgressBean> data) {
        super(R.layout.adapter_bussiness_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final BussinessProgressBean item) {
        helper.getView(R.id.tv_progress_tip).setVisibility(View.VISIBLE);
        if ("2".equals(item.getState())) {
            helper.getView(R.id.iv_question_tip).setVisibility(View.VISIBLE);
            // Reacts on ACTION_DOWN only and returns true for every event, so the icon consumes
            // the whole touch sequence and the dialog opens once per press.
            helper.getView(R.id.iv_question_tip).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //用户按下
                        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                        builder.setTitle("拒绝原因");
                        builder.setMessage(item.getOpinion());
                        // The confirm button has an empty handler, so pressing it just closes the
                        // dialog.
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }
                    return true;
                }
            });

        } else {
            helper.getView(R.id.iv_question_tip).setVisibility(View.GONE);
        }
        if ("2".equals(item.getState()) || "3".equals(item.getState())) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color
                    .font_black_6));
        }
        helper.setText(R.id.tv_status, getCommissionStatus(item.getState()));

        // Final color choice: rejected "2" and finished "3" are gray, and every other state,
        // including unknown ones, is blue.
        TextView tvStatus = helper.getView(R.id.tv_status);
        if ("2".equals(item.getState())) {
            tvStatus.setTextColor(Color.parseColor("#666666"));
        } else if ("3".equals(item.getState())) {
            tvStatus.setTextColor(Color.parseColor("#666666"));
        } else {
            tvStatus.setTextColor(Color.parseColor("#435BFF"));
        }

        helper.setText(R.id.tv_name, item.getApplyUserName());
        helper.setText(R.id.tv_business, item.getWorkConfigName());
        helper.setText(R.id.tv_time, "申请时间" + item.getApplyDate());
        helper.getView(R.id.rl_View).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the numeric id as a string to the detail screen's open method.
                BussinessDetailAct.open(mContext, String.valueOf(item.getId()));
            }
        });
    }

    /**
     * Maps "0" to under review, "1" to approved, "2" to rejected and "3" to completed; any other
     * code yields an empty label, and a null code throws because a switch on a null String does.
     */
    public String getCommissionStatus(String status) {
        String str = "";
        switch (status) {
            case "0":
                str = "审核中";
                break;
            case "1":
                str = "审核通过";
                break;
            case "2":
                str = "审核拒绝";
                break;
            case "3":
                str = "办结";
                break;
        }
        return str;
    }
}
