/*
 * Binds audit records to rows that show the status, update kind, name, ID card number and apply
 * date, each with an optional checkbox. Ticks are stored in checkedIds under the record id as a
 * string, and getCheckedIds returns that same live set. Rows with status "2" show a tip icon that
 * opens a dialog with the auditor's comment. The label for status "0" also depends on the stored
 * permissionFlag preference.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.UserInfoAuditBean;
import com.zp.data.ui.widget.AuditShowQuestionDialog;
import com.zp.data.utils.SPUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserInfoAuditAdapter extends BaseQuickAdapter<UserInfoAuditBean.RecordsBean, BaseViewHolder> {
    private Context mContext;

    /**
     * When false, the checkbox is made INVISIBLE rather than GONE, so it still takes up its space
     * in the row.
     */
    private boolean showCheck;

    /**
     * Ids of the ticked records. The ticks live here, not in the recycled checkboxes, so a row
     * keeps its tick when it scrolls out of view and back.
     */
    private final Set<String> checkedIds = new HashSet<>();

    public UserInfoAuditAdapter(Context context, @Nullable List<UserInfoAuditBean.RecordsBean> data, boolean check) {
        super(R.layout.adapter_userinfo_audit_item,data);
        this.mContext = context;
        this.showCheck = check;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInfoAuditBean.RecordsBean item) {
        KLog.i("UserInfoAuditAdapter conver start");
        KLog.i("UserInfoAuditAdapter conver showCheck:"+showCheck);
        // Both tip views are reset first because rows are recycled; only status "2" shows the
        // question icon again further down.
        helper.getView(R.id.tv_progress_tip).setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_question_tip).setVisibility(View.GONE);
        if (showCheck) {
            helper.getView(R.id.cb_adapter_userinfo_audit).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cb_adapter_userinfo_audit).setVisibility(View.INVISIBLE);
        }
        // The box shows and sets the record's entry in checkedIds.
        final String id = String.valueOf(item.getId());
        CheckBox checkBox = helper.getView(R.id.cb_adapter_userinfo_audit);
        // The listener is cleared before setChecked. Otherwise the recycled box's old listener,
        // still tied to the previous row's id, would add or remove that id while the new state is
        // applied.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedIds.contains(id));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedIds.add(id);
                } else {
                    checkedIds.remove(id);
                }
            }
        });
        helper.setText(R.id.tv_status, getBussinessStatus(item.getAuditStatus()));
        // The colour is reset to black on every bind and only status "0" switches it to the
        // primary colour, so recycled rows never keep a stale colour.
        helper.setTextColor(R.id.tv_status, ActivityCompat.getColor(mContext, R.color.color_text_black));
        //针对审核状态单独处理
        if ("0".equals(item.getAuditStatus())) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_primary));
        } else if ("1".equals(item.getAuditStatus())) {//审核通过

        } else if ("2".equals(item.getAuditStatus())) {//退回
            // Copied into a final local so the click listener keeps this row's comment.
            final String comment = item.getAuditorComment();
            helper.getView(R.id.iv_question_tip).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_question_tip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KLog.i("iv_question_tip click");
                    new AuditShowQuestionDialog(mContext, comment).show();
                }
            });
        }

        helper.setText(R.id.tv_progress_tip, getUpdateTypeName(item.getUpdateType()));
        helper.setText(R.id.tv_name, item.getTargetUserName());
        helper.setText(R.id.tv_business, item.getIdCard());
        helper.setText(R.id.tv_time, "申请时间：" + item.getApplyDate());
    }

    /**
     * Returns the adapter's own set, not a copy, so the caller's changes affect which boxes show
     * as ticked on the next bind.
     */
    public Set<String> getCheckedIds() {
        return checkedIds;
    }

    /**
     * "0" maps to 新增, "1" to 变更, and anything else, including null, to 未知.
     */
    private String getUpdateTypeName(String type) {
        String name = "未知";
        if ("0".equals(type)) {
            name = "新增";
        } else if ("1".equals(type)) {
            name = "变更";
        }
        return name;
    }

    /**
     * 1已通过，0 待审核，2已退回
     */
    public String getBussinessStatus(String businessStatus) {
        String status = "";
        // Any status other than "0", "1" or "2" yields an empty string.
        switch (businessStatus) {
            case "0":

                // For status "0", the label depends on permissionFlag, which is read with a
                // default of "0". A flag of "1" gives 待审核, "0" or "2" give 审核中, and any other
                // value leaves the label empty.
                String permissionFlag = SPUtils.get(mContext, "permissionFlag", "0").toString();
                if ("0".equals(permissionFlag)) {
                    status = "审核中";
                } else if ("1".equals(permissionFlag)) {
                    status = "待审核";
                } else if ("2".equals(permissionFlag)) {
                    status = "审核中";
                }

                break;
            case "1":
                status = "已通过";
                break;
            case "2":
                status = "已退回";
                break;
        }
        return status;
    }
}
