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
import com.zp.data.bean.BussinessIndexBean;
import com.zp.data.ui.view.BussinessDetailAct;
import com.zp.data.ui.view.ManagementApprovalAct;

import java.util.List;

/**
 * Shared row for two lists: type 0 is the approval list and type 1 the progress list. Any other
 * type only fills name, business and time.
 */
public class BussinessIndexAdapter extends BaseQuickAdapter<BussinessIndexBean.WorkBean.WorkDetailBean, BaseViewHolder> {

    /**
     * Hides the base class's mContext. Dialogs and screens open with the context passed to the
     * constructor.
     */
    private Context mContext;
    private int type;


    public BussinessIndexAdapter(Context context, @Nullable List<BussinessIndexBean.WorkBean.WorkDetailBean> data, int type) {
        super(R.layout.adapter_bussiness_item, data);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final BussinessIndexBean.WorkBean.WorkDetailBean item) {
        if (type == 0) {
            // Type 0 hides the progress tip and the reason icon. INVISIBLE keeps the tip's space
            // in the layout.
            helper.getView(R.id.tv_progress_tip).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_question_tip).setVisibility(View.GONE);
            TextView tvStatus = helper.getView(R.id.tv_status);

            //审核状态(字典枚举) 0: 待审核  1： 已通过 2 拒绝 3办结
            helper.setText(R.id.tv_status, getBussinessStatus(item.getState()));
            if ("2".equals(item.getState())) {
                tvStatus.setTextColor(Color.parseColor("#666666"));
            } else if ("3".equals(item.getState())) {
                tvStatus.setTextColor(Color.parseColor("#666666"));
            } else {
                tvStatus.setTextColor(Color.parseColor("#435BFF"));
            }
            // readFlag 0 shows the unread dot.
            helper.getView(R.id.tv_point).setVisibility(item.getReadFlag() == 0 ? View.VISIBLE : View.GONE);
            helper.getView(R.id.rl_View).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the bean as read so a later rebind keeps the dot hidden, then opens
                    // the approval screen by id.
                    item.setReadFlag(1);
                    helper.getView(R.id.tv_point).setVisibility(View.GONE);
                    ManagementApprovalAct.open(mContext, item.getId());
                }
            });

        }
        if (type == 1) {
            helper.getView(R.id.tv_progress_tip).setVisibility(View.VISIBLE);
            // Only state "4" gets the reason icon here. getCommissionStatus has no label for "4",
            // so the status text is empty and the color falls through to #435BFF.
            if ("4".equals(item.getState())) {
                helper.getView(R.id.iv_question_tip).setVisibility(View.VISIBLE);
                // Returning true consumes every touch. The dialog opens only on ACTION_DOWN, so
                // one press shows one dialog with the bean's option text.
                helper.getView(R.id.iv_question_tip).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            //用户按下
                            AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                            builder.setTitle("拒绝原因");
                            builder.setMessage(item.getOption());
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
                // A GONE view gets no touches, so a listener left over from a recycled row cannot
                // fire.
                helper.getView(R.id.iv_question_tip).setVisibility(View.GONE);
            }
            TextView tvStatus = helper.getView(R.id.tv_status);

            //审核状态(字典枚举) 0: 审核中  1： 审核通过 2 审核拒绝 3办结
            helper.setText(R.id.tv_status, getCommissionStatus(item.getState()));
            if ("2".equals(item.getState())) {
                tvStatus.setTextColor(Color.parseColor("#666666"));
            } else if ("3".equals(item.getState())) {
                tvStatus.setTextColor(Color.parseColor("#666666"));
            } else {
                tvStatus.setTextColor(Color.parseColor("#435BFF"));
            }
            helper.getView(R.id.rl_View).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BussinessDetailAct.open(mContext, String.valueOf(item.getId()));
                }
            });
        }
        helper.setText(R.id.tv_name, item.getApplyUserName());
        helper.setText(R.id.tv_business, item.getName());
        helper.setText(R.id.tv_time, "申请时间 " + item.getApplyDate());
    }

    /**
     * status must not be null, because a switch on a null String throws NullPointerException.
     * Codes outside "0" to "3" give an empty string.
     */
    public String getBussinessStatus(String status) {
        String str = "";
        switch (status) {
            case "0":
                str = "待审核";
                break;
            case "1":
                str = "已通过";
                break;
            case "2":
                str = "已拒绝";
                break;
            case "3":
                str = "已办结";
                break;
        }

        return str;
    }

    /**
     * Same codes as getBussinessStatus, with the progress-list wording. It has the same null rule
     * and gives an empty result for unknown codes.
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
