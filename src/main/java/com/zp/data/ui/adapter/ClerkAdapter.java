/*
 * Lists clerk entries with their position, report status and report time, and lets the host toggle
 * a delete mode. Row taps are not handled here directly: both delete and content clicks post an
 * EventBusCarrier on the default EventBus, tagged "detail_supervise_clerk_del" or
 * "detail_supervise_clerk", with the clerk as payload. Deletion also removes the clerk from the
 * list held by this adapter, which is the same list object the caller passed in.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.TaskClerksBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClerkAdapter extends RecyclerView.Adapter<ClerkAdapter.Holder> {

    /**
     * Held by reference, not copied, so removals below change the caller's list too.
     */
    private List<TaskClerksBean> list;
    private Context mContext;
    /**
     * Delete-mode flag, false until setDel is called; every bind reads it to show or hide the
     * delete area.
     */
    private boolean isDel;

    public ClerkAdapter(Context context, List<TaskClerksBean> taskClerksBean) {
        mContext = context;
        list = taskClerksBean;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_clerk_item, parent,
                false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.nameTxt.setText(list.get(position).getClerkName());
        holder.positionTxt.setText(list.get(position).getPositionNm());
        holder.statusTxt.setText(list.get(position).getReportStatusName());

        // The color is keyed on the displayed status name, not on the status code used for click
        // handling.
        if ("已汇报".equals(list.get(position).getReportStatusName())) {
            holder.statusTxt.setTextColor(Color.parseColor("#435BFF"));
        } else {
            holder.statusTxt.setTextColor(Color.parseColor("#666666"));
        }

        // Empty or null report times show as an ellipsis.
        String time = list.get(position).getReportTime();
        if (TextUtils.isEmpty(time)) {
            time = "...";
        }
        if ("".equals(time)) {
            time = "...";
        }
        holder.timeTxt.setText("汇报时间  " + time);
        // The arrow icon appears only for the status name meaning finished.
        if ("已完结".equals(list.get(position).getReportStatusName())) {
            holder.nextImg.setVisibility(View.VISIBLE);
        } else {
            holder.nextImg.setVisibility(View.GONE);
        }
        if (isDel) {  //编辑状态 显示 删除按钮
           holder.delLayout.setVisibility(View.VISIBLE);
        } else {
            holder.delLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Redraws all rows so each bound row picks up the new delete-mode visibility.
     */
    public void setDel(boolean del) {
        isDel = del;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {

        private RelativeLayout contentLayout;
        private TextView nameTxt;
        private TextView positionTxt;
        private TextView statusTxt;
        private ImageView nextImg;
        private TextView timeTxt;
        private LinearLayout delLayout;

        Holder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.id_adapter_clerk_item_content_layout);
            nameTxt = itemView.findViewById(R.id.id_adapter_clerk_item_name_txt);
            positionTxt = itemView.findViewById(R.id.id_adapter_clerk_item_position_txt);
            statusTxt = itemView.findViewById(R.id.id_adapter_clerk_item_status_txt);
            nextImg = itemView.findViewById(R.id.id_adapter_clerk_item_next_img);
            timeTxt = itemView.findViewById(R.id.id_adapter_clerk_item_time_txt);
            delLayout = itemView.findViewById(R.id.id_adapter_clerk_item_del_layout);

            // Listeners are attached once per holder and look up the row position at click time,
            // since a fixed position would go stale after removals.
            delLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the row is being removed or not yet laid out; ignoring the
                    // click avoids a bad list index.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    //发送事件
                    EventBusCarrier eventBusCarrier = new EventBusCarrier();
                    eventBusCarrier.setEventType("detail_supervise_clerk_del");
                    eventBusCarrier.setObject(list.get(position));
                    EventBus.getDefault().post(eventBusCarrier);

                    // Removal happens after posting, so the payload is still the clerk at this
                    // position; notifyItemRemoved animates just this row.
                    list.remove(position);
                    notifyItemRemoved(position);
                }
            });
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String status = list.get(getAdapterPosition()).getReportStatus();
                    // Only report status codes "2", "3" and "4" open details; other codes ignore
                    // the tap.
                    if ("2".equals(status) || "3".equals(status) || "4".equals(status)) {
                        EventBusCarrier eventBusCarrier = new EventBusCarrier();
                        eventBusCarrier.setEventType("detail_supervise_clerk");
                        eventBusCarrier.setObject(list.get(getAdapterPosition()));
                        EventBus.getDefault().post(eventBusCarrier);
                    }
                }
            });

        }
    }
}
