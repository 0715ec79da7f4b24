/*
 * Binds mailbox letters to rows showing title, sender, release time, content and reply state. The
 * sender shows as anonymous when the letter's anonymous flag is "1"; otherwise it shows area and
 * name joined by a dash. The reply state comes from the status given to the constructor, so one
 * adapter shows either all letters as replied or all as unreplied. Only the replied form fills the
 * public flag.
 */
package com.zp.data.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.MailBoxBean;

import java.util.List;

/**
 * 信箱adapter
 */
public class MailBoxAdapter extends BaseQuickAdapter<MailBoxBean, BaseViewHolder> {
    //1  已回复   其他为未回复
    private String status;

    public MailBoxAdapter(@Nullable List<MailBoxBean> data, String status) {
        super(R.layout.adapter_mail_box, data);
        this.status = status;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MailBoxBean item) {
        //标题
        helper.setText(R.id.id_adapter_mail_box_title, item.getTitle());
        //名字  anonymousFlag  匿名用户 1是匿名用户
        TextView name = helper.getView(R.id.id_adapter_mail_box_name);
        if ("1".equals(item.getAnonymousFlag())) {
            name.setText("匿名用户");
        } else {
            // Area and name are joined by a dash; for example, area A and name B show as A-B.
            name.setText(item.getArea() + "-" + item.getName());
        }

        //时间
        helper.setText(R.id.id_adapter_mail_box_date, item.getReleaseTimeString());
        //内容
        helper.setText(R.id.id_adapter_mail_box_content, item.getContent());
        //回复
        TextView view = helper.getView(R.id.id_adapter_mail_box_status);
        //已回复
        if ("1".equals(status)) {
            // The adapter-wide status, not the item, decides this branch. Only "1" counts as
            // replied, and a null status falls into the unreplied branch.
            view.setText("已回复");
            // Replied uses the colour #435BFF and unreplied uses #111F2C, both parsed on each
            // bind.
            view.setTextColor(Color.parseColor("#435BFF"));
            //公开标志 0不公开  其他为公开
            if ("0".equals(item.getStatus())) {
                // Here the item's own status is the public flag: "0" shows 不公开, and anything else,
                // including null, shows 公开.
                helper.setText(R.id.id_adapter_mail_box_flag, "不公开");
            } else {
                helper.setText(R.id.id_adapter_mail_box_flag, "公开");
            }
        } else {
            view.setText("未回复");
            view.setTextColor(Color.parseColor("#111F2C"));

        }
    }
}
