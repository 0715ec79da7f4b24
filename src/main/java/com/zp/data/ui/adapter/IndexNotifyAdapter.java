/*
 * Binds home-page notice records to rows showing a tag, a notice type, the content, the publisher
 * and time, the read percentage, a pinned marker and an unread dot. Clicking a row marks an unread
 * record as read, hides its dot and opens NotifyDetailActivity with the record id as the id extra.
 * The context given to the constructor is the one used to start that activity.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.IndexBean;
import com.zp.data.ui.view.NotifyDetailActivity;

import java.util.List;

/**
 * 首页通知adapter
 */
public class IndexNotifyAdapter extends BaseQuickAdapter<IndexBean.PageBean.RecordsBean, BaseViewHolder> {

    private Context mContext;

    public IndexNotifyAdapter(@Nullable List<IndexBean.PageBean.RecordsBean> data, Context context) {
        super(R.layout.adapter_notify_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final IndexBean.PageBean.RecordsBean item) {

        //标签 0是党建 1是扶贫
        TextView tvTag = helper.getView(R.id.tv_tag);
        // The tag is compared as a string, so a null or unknown tag hides the label instead of
        // failing.
        if ("0".equals(item.getTag())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("党建");
        } else if ("1".equals(item.getTag())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("扶贫");
        } else {
            tvTag.setVisibility(View.GONE);
        }
        //0.工作通知 其他为会议通知
        helper.setText(R.id.tv_type, item.getType() == 0 ? "工作通知" : "会议通知");
        helper.setText(R.id.tv_content, item.getContent());
        // Publisher and release time are joined by a bar with no spacing, for example user|time.
        helper.setText(R.id.tv_name, item.getReleaseUser() + "|" + item.getReleaseTime());
        // The percentage value is shown as returned, with 已读 appended.
        helper.setText(R.id.tv_read, item.getEnsurePercent() + "已读");

        //是否置顶 1是
        helper.getView(R.id.tv_top).setVisibility(item.getTopFlag() == 1 ? View.VISIBLE : View.GONE);
        //ensure 0表示未读
        helper.getView(R.id.tv_point).setVisibility(item.getEnsure() == 0 ? View.VISIBLE : View.GONE);

        // The click listener is replaced on every bind and captures the current item and holder,
        // so a reused row acts on the item it now shows.
        helper.getView(R.id.ll_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后标记为已读
                if (item.getEnsure() == 0) {
                    // This handler changes the read state only in the bean and on the row itself.
                    item.setEnsure(1);
                    helper.getView(R.id.tv_point).setVisibility(View.GONE);
                }

                // No intent flags are added, so mContext must be a context that can start an
                // activity without FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(mContext, NotifyDetailActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
