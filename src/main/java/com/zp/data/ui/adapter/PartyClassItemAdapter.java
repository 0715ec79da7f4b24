/*
 * Binds party class records into list rows showing the theme, an optional meeting type label and a
 * saved-or-published time line. Taps on a row go two ways: the row body opens the editor or the
 * detail screen, chosen by the list type given to the constructor, while the delete area passes
 * the record id to the listener registered through setListener. That listener must be set before
 * any delete tap, because the click handler calls it without a check.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PartyClassListBean;
import com.zp.data.ui.view.PartyClassDetailActivity;
import com.zp.data.ui.view.PartyClassPubActivity;

import java.util.List;

public class PartyClassItemAdapter extends BaseQuickAdapter<PartyClassListBean.RecordsBean, BaseViewHolder> {


    /**
     * Only the values 0 and 1 lead anywhere on a row-body tap; with any other value the tap does
     * nothing.
     */
    private int type;//0 草稿  1已发布

    private Context mContext;

    private OnClassDelListener listener;

    public PartyClassItemAdapter(@Nullable List<PartyClassListBean.RecordsBean> data, int type, Context context) {
        super(R.layout.adapter_party_class_item, data);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final PartyClassListBean.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getTheme());

        // BaseQuickAdapter's setGone with false hides the view (GONE), so an item with an empty or
        // null meeting type leaves no gap where the label would be.
        if (TextUtils.isEmpty(item.getMeetingTypeString())) {
            helper.setGone(R.id.class_type, false);
        } else {
            helper.setGone(R.id.class_type, true);
            helper.setText(R.id.class_type, item.getMeetingTypeString());
        }

        // The choice follows each item's own status, not the adapter's type: status 0 shows the
        // time followed by "saved", and any other status shows the releaser name, then "published
        // at", then the time.
        if (item.getMeetingStatus() == 0) {
            helper.setText(R.id.class_time, "" + item.getMeetingReleaseTime() + "保存");
        } else {
            helper.setText(R.id.class_time, item.getMeetingReleaserName() + " 发布于" + item.getMeetingReleaseTime());
        }

        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // A draft reopens the publish screen for the same id, with the boolean extra
                    // "flag" set to false.
                    Intent intent = new Intent(mContext, PartyClassPubActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("flag", false);
                    mContext.startActivity(intent);
                }
                if (type == 1) {
                    Intent intent = new Intent(mContext, PartyClassDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });

        helper.getView(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the record id, not the row position, so the listener has to find the row
                // itself if it wants to remove it.
                listener.del(item.getId());
            }
        });
    }

    public void setListener(OnClassDelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    public interface OnClassDelListener {
        void del(int id);
    }
}
