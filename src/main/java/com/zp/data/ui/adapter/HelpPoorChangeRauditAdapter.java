/*
 * Lists change-audit records with the applicant's name and area, a status label taken from the
 * audit status code, and the matching date. Status "0" shows the apply date, while "1" and "2"
 * show the audit date. The label colour is read from application resources through MyApplication.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.bean.PoorBean;

import java.util.List;

public class HelpPoorChangeRauditAdapter extends BaseQuickAdapter<PoorBean, BaseViewHolder> {

    private Context mContext;

    public HelpPoorChangeRauditAdapter(Context context, @Nullable List<PoorBean> data) {
        super(R.layout.adapter_help_poor_change_raudit, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoorBean item) {
        helper.setText(R.id.id_adapter_help_poor_change_raudit_name, item.getTargetUserName());
        helper.setText(R.id.id_adapter_help_poor_change_raudit_add, item.getTargetUserArea());
        // Starts empty, so a code other than "0", "1" or "2" gives an empty label and leaves the
        // date text as it was.
        String state = "";
        // A switch on a String compares with equals, so a null status throws NullPointerException.
        switch (item.getAuditStatus()) {
            case "0":
                state = "待审核";
                helper.setText(R.id.id_adapter_help_poor_change_raudit_time, item.getApplyDate());
                break;
            case "1":
                state = "已通过";
                helper.setText(R.id.id_adapter_help_poor_change_raudit_time, item.getAuditDate());
                break;
            case "2":
                state = "已退回";
                helper.setText(R.id.id_adapter_help_poor_change_raudit_time, item.getAuditDate());
                break;
        }
        helper.setText(R.id.id_adapter_help_poor_change_raudit_state, state);
        // Only rows with state "待审核" get the primary text colour here; others get the layout colour back.
        if ("待审核".equals(state)) {
            // Colours are resolved on every bind from the application's resources, not from the
            // row's context.
            helper.setTextColor(R.id.id_adapter_help_poor_change_raudit_state,
                    MyApplication.getInstance().getResources().getColor(R.color.color_text_primary));
        } else {
            helper.setTextColor(R.id.id_adapter_help_poor_change_raudit_state,
                    MyApplication.getInstance().getResources().getColor(R.color.color_text_black));
        }
    }
}
