/*
 * Shows processed business records in the same row layout as the progress list, but with no
 * interaction: the progress tip is made invisible, keeping its space, and the question icon is
 * removed. Each row gets a status label from getBussinessStatus, a gray or blue status color, the
 * applicant, the record name and its insertion date.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.BussinessWorkBean;

import java.util.List;

public class BussinessWorkAdapter extends BaseQuickAdapter<BussinessWorkBean.RecordsBean, BaseViewHolder> {

    private Context mContext;

    public BussinessWorkAdapter(Context context, @Nullable List<BussinessWorkBean.RecordsBean> data) {
        super(R.layout.adapter_bussiness_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BussinessWorkBean.RecordsBean item) {
        helper.getView(R.id.tv_progress_tip).setVisibility(View.INVISIBLE);
        helper.getView(R.id.iv_question_tip).setVisibility(View.GONE);
        //审核状态(字典枚举) 0: 待审核  1： 已通过 2 拒绝 3办结
        helper.setText(R.id.tv_status, getBussinessStatus(item.getState()));
        TextView tvStatus = helper.getView(R.id.tv_status);
        // States "2" and "3" are gray; any other value falls back to blue.
        if ("2".equals(item.getState())) {
            tvStatus.setTextColor(Color.parseColor("#666666"));
        } else if ("3".equals(item.getState())) {
            tvStatus.setTextColor(Color.parseColor("#666666"));
        } else {
            tvStatus.setTextColor(Color.parseColor("#435BFF"));
        }

        helper.setText(R.id.tv_name, item.getApplyUserName());
        helper.setText(R.id.tv_business, item.getName());
        helper.setText(R.id.tv_time, "申请时间" + item.getInsDate());
    }

    /**
     * Same codes as the progress adapter but worded as past-tense states; unmatched codes give an
     * empty string, and a null code throws in the switch.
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
}
