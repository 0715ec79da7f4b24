/*
 * Renders meeting notices with the releaser, area and optional post, branch, meeting type, theme,
 * start time, content, release time and an image grid. Tapping a notice opens the meeting detail
 * screen for its id.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PartyNotifyBean;
import com.zp.data.ui.view.PartyClassDetailActivity;

import java.util.List;

public class PartyNotifyAdapter extends BaseQuickAdapter<PartyNotifyBean.RecordsBean, BaseViewHolder> {

    private Context mContext;

    public PartyNotifyAdapter(@Nullable List<PartyNotifyBean.RecordsBean> data, Context context) {
        super(R.layout.adapter_party_notify_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final PartyNotifyBean.RecordsBean item) {

        helper.setText(R.id.tv_name, item.getMeetingReleaserName());

        // A space and the post are appended only when the post is non-null; a null post shows the
        // area alone.
        helper.setText(R.id.tv_role, item.getMeetingReleaserArea() + (item.getMeetingReleaserPost() == null ? "" : (" " + item.getMeetingReleaserPost())));

        helper.setText(R.id.tv_group, item.getPartyBranchString());

        helper.setText(R.id.class_type, item.getMeetingTypeString());

        helper.setText(R.id.tv_theme, item.getTheme());

        helper.setText(R.id.tv_start_time, "会议开始时间：" + item.getMeetingStartTime());

        helper.setText(R.id.tv_content, item.getMeetingContent());

        helper.setText(R.id.tv_pub_time, item.getMeetingReleaseTimeString());

        // Each bind builds a new PicAdapter with a four-column grid. For items without images the
        // adapter is cleared instead, so a recycled row does not show the previous item's
        // pictures.
        if (item.getImages() != null && item.getImages().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.rv_view);
            PicAdapter adapter = new PicAdapter(item.getImages(), mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));//设置为网格布局
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            RecyclerView recyclerView = helper.getView(R.id.rv_view);
            recyclerView.setAdapter(null);
        }

        helper.getView(R.id.ll_party_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes under the extra "id", the same key the class list uses to open this
                // detail screen.
                Intent intent = new Intent(mContext, PartyClassDetailActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
