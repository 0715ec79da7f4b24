/*
 * Binds audit record rows: applicant name, ID card, apply date, an unread dot and a tag for added
 * or changed records. For records still pending, the status text depends on the permissionFlag
 * read from SPUtils, so the same record reads as under review or awaiting review depending on the
 * stored permission. The status colour is set in a final separate pass, after the status text.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.SearchCheckBean;
import com.zp.data.utils.SPUtils;

import java.util.List;

/**
 * <P> 功能：检索提供审批列表adapter</P>
 */
public class SearchCheckListAdapter extends BaseQuickAdapter<SearchCheckBean.RecordsBean, BaseViewHolder> {
    private Context mContext;

    public SearchCheckListAdapter(Context mContext, @Nullable List<SearchCheckBean.RecordsBean> data) {
        super(R.layout.adapter_search_index_check_item, data);
        // The context is used to read shared preferences and resolve colours on each bind.
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchCheckBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getTargetUserName());//申请人
        View tvPoint = helper.getView(R.id.tv_point);
        // Only readFlag "1" hides the dot. Any other value, including null, shows it, because
        // equals is called on the literal.
        if ("1".equals(item.getReadFlag())) {
            tvPoint.setVisibility(View.GONE);
        } else {
            tvPoint.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_business, item.getIdCard());//身份证号
        helper.setText(R.id.tv_time, "申请时间 " + item.getApplyDate());//申请时间
        // updateType "1" shows "变更" (changed), "0" shows "新增" (added), and anything else clears
        // the tag.
        if ("1".equals(item.getUpdateType())) {
            helper.setText(R.id.tv_progress_tip, "变更");
        } else if ("0".equals(item.getUpdateType())) {
            helper.setText(R.id.tv_progress_tip, "新增");
        } else {
            helper.setText(R.id.tv_progress_tip, "");
        }
        if ("0".equals(item.getAuditStatus())) { //审批状态为申请中时，根据申请权限显示为审核中或待审核
            // The stored flag defaults to "0" when absent. Flags "0" and "2" show under review,
            // and "1" shows awaiting review.
            String flagStr = SPUtils.get(mContext, "permissionFlag", "0").toString();
            if ("0".equals(flagStr)) {
                helper.setText(R.id.tv_status, "审核中");//审批内容
                // setGone with false hides the view. Each branch that calls it passes false.
                helper.setGone(R.id.iv_question_tip, false);
            } else if ("1".equals(flagStr)) {
                helper.setText(R.id.tv_status, "待审核");//审批内容
                helper.setGone(R.id.iv_question_tip, false);
            } else if ("2".equals(flagStr)) {
                helper.setText(R.id.tv_status, "审核中");//审批内容
                helper.setGone(R.id.iv_question_tip, false);
            }
        } else if ("1".equals(item.getAuditStatus())) { //审批状态为已通过
            helper.setText(R.id.tv_status, "已通过");//审批内容
            helper.setTextColor(R.id.tv_status, ActivityCompat.getColor(mContext, R.color.black));
            helper.setGone(R.id.iv_question_tip, false);
        } else if ("2".equals(item.getAuditStatus())) { //审批状态为已拒绝
            helper.setText(R.id.tv_status, "已拒绝");//审批内容
            helper.setTextColor(R.id.tv_status, ActivityCompat.getColor(mContext, R.color.black));
            helper.setGone(R.id.iv_question_tip, false);
        } else {
            helper.setText(R.id.tv_status, "");//审批内容
            helper.setGone(R.id.iv_question_tip, false);
        }
        // This block runs last, so it decides the status colour: "2" and "3" end grey, and any
        // other status, including "1", ends blue.
        TextView tvStatus = helper.getView(R.id.tv_status);
        if ("2".equals(item.getAuditStatus())) {
            tvStatus.setTextColor(Color.parseColor("#666666"));
        } else if ("3".equals(item.getAuditStatus())) {
            tvStatus.setTextColor(Color.parseColor("#666666"));
        } else {
            tvStatus.setTextColor(Color.parseColor("#435BFF"));
        }
    }
}
