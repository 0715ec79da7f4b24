/*
 * Does the same ranking-row binding as the quick-adapter version, for a plain ListView through
 * BaseAdapter. It uses the view-holder pattern: a row is inflated only when no reused view is
 * passed in, and its child views are kept in a ViewHolder attached with setTag. Each getView call
 * then styles the rank cell and the score cell from getRange() and getResult(). The score text
 * size is first reset to the size cached at inflation, so a grey row's 16 sp size never carries
 * over to the next item.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zp.data.R;
import com.zp.data.bean.RankingBean;

import java.util.List;

/**
 * <P> 功能：成绩排名adapter</P>
 */
public class RankingListAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list reference, so the caller must call
     * notifyDataSetChanged() after changing that list.
     */
    private List<RankingBean> data;
    private Context mContext;

    public RankingListAdapter(Context context, @Nullable List<RankingBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here, so callers must pass a list even though
        // the parameter is marked @Nullable.
        return data.size();
    }

    @Override
    public RankingBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        RankingBean item = data.get(position);
        // The row is inflated and looked up only for a fresh view. Reused views get their holder
        // back from the tag and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the layout root's layout_ attributes are not applied by the
            // list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ranking_list, null);
            holder.numberTxt = convertView.findViewById(R.id.id_adapter_ranking_list_number_txt);
            holder.numberImg = convertView.findViewById(R.id.id_adapter_ranking_list_number_img);
            holder.scopeTxt = convertView.findViewById(R.id.id_adapter_ranking_list_scope_txt);
            // The layout's original size is captured in pixels once per inflated row, before any
            // bind can change it.
            holder.scopeTextSize = holder.scopeTxt.getTextSize();
            holder.nameTxt = convertView.findViewById(R.id.id_adapter_study_list_name_txt);
            holder.timeTxt = convertView.findViewById(R.id.id_adapter_study_list_time_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置排名和着重
        if (item.getRange() == 1) {
            // Both visibility states are set in each branch, because the row may be reused from an
            // item with a different rank.
            holder.numberTxt.setVisibility(View.GONE);
            holder.numberImg.setVisibility(View.VISIBLE);
            holder.numberImg.setImageResource(R.drawable.icon_ranking_first);
        } else if (item.getRange() == 2) {
            holder.numberTxt.setVisibility(View.GONE);
            holder.numberImg.setVisibility(View.VISIBLE);
            holder.numberImg.setImageResource(R.drawable.icon_ranking_second);
        } else if (item.getRange() == 3) {
            holder.numberTxt.setVisibility(View.GONE);
            holder.numberImg.setVisibility(View.VISIBLE);
            holder.numberImg.setImageResource(R.drawable.icon_first_third);
        } else {
            holder.numberTxt.setVisibility(View.VISIBLE);
            holder.numberImg.setVisibility(View.GONE);
            // Appending "" makes the rank a CharSequence, so it is not read as a resource id.
            holder.numberTxt.setText(item.getRange() + "");
        }
        holder.nameTxt.setText(item.getExamUserName());

        // Restored on every bind, before branching. The grey branch below then overrides it again.
        holder.scopeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.scopeTextSize);
        if (item.getResult() == 3) {
            holder.scopeTxt.setText(item.getScore());
            holder.scopeTxt.setTextColor(Color.parseColor("#435BFF"));
            holder.timeTxt.setText("用时  " + item.getUsedTimeStr());
        } else if (item.getResult() == 4) {
            holder.scopeTxt.setText(item.getScore());
            holder.scopeTxt.setTextColor(Color.parseColor("#FF3C3C"));
            holder.timeTxt.setText("用时  " + item.getUsedTimeStr());
        } else {
            // The text is cleared first, so a result other than 1 or 5 does not keep the previous
            // item's score.
            holder.scopeTxt.setText("");
            if (item.getResult() == 1) {
                holder.scopeTxt.setText("待考");
            }
            if (item.getResult() == 5) {
                holder.scopeTxt.setText("缺考");
            }
            // The one-argument setTextSize uses sp units. The restore at the top of the next bind
            // undoes it.
            holder.scopeTxt.setTextSize(16);
            holder.scopeTxt.setTextColor(Color.parseColor("#999999"));
            holder.timeTxt.setText("用时  " + "-分钟");
        }
        return convertView;
    }

    /**
     * Holds the child views and the inflated text size for one row view. One instance lives in
     * each row's tag.
     */
    class ViewHolder {
        TextView nameTxt;
        TextView scopeTxt;
        float scopeTextSize;
        TextView timeTxt;
        TextView numberTxt;
        ImageView numberImg;
    }
}
