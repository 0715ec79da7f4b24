/*
 * Binds each RankingBean to one row of the ranking list through the convert callback of
 * BaseQuickAdapter, which runs again whenever a row view is reused for another item. Ranks 1 to 3
 * show a medal image in place of the number. Any other rank shows the rank as text. The score cell
 * is styled by getResult(): 3 and 4 show the score with the used time, and every other result
 * shows a grey label at a fixed size. The score view's original text size is kept in a view tag,
 * so a reused row can get it back after a grey row shrank it.
 */
package com.zp.data.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.RankingBean;

import java.util.List;

/**
 * <P> 功能：成绩排名adapter</P>
 */
public class RankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {
    public RankingAdapter(@Nullable List<RankingBean> data) {
        super(R.layout.adapter_ranking_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RankingBean item) {
        TextView numberTxt = helper.getView(R.id.id_adapter_ranking_list_number_txt);
        ImageView numberImg = helper.getView(R.id.id_adapter_ranking_list_number_img);
        TextView scopeTxt = helper.getView(R.id.id_adapter_ranking_list_scope_txt);
        TextView nameTxt = helper.getView(R.id.id_adapter_study_list_name_txt);
        TextView timeTxt = helper.getView(R.id.id_adapter_study_list_time_txt);

        //设置排名和着重
        if (item.getRange() == 1) {
            // Every branch sets both the text and the image visibility, because a reused row may
            // still show the medal or the number from an earlier item.
            numberTxt.setVisibility(View.GONE);
            numberImg.setVisibility(View.VISIBLE);
            numberImg.setImageResource(R.drawable.icon_ranking_first);
        } else if (item.getRange() == 2) {
            numberTxt.setVisibility(View.GONE);
            numberImg.setVisibility(View.VISIBLE);
            numberImg.setImageResource(R.drawable.icon_ranking_second);
        } else if (item.getRange() == 3) {
            numberTxt.setVisibility(View.GONE);
            numberImg.setVisibility(View.VISIBLE);
            numberImg.setImageResource(R.drawable.icon_first_third);
        } else {
            numberTxt.setVisibility(View.VISIBLE);
            numberImg.setVisibility(View.GONE);
            // Appending "" turns the rank into a String, so setText gets a CharSequence and does
            // not treat the number as a resource id.
            numberTxt.setText(item.getRange() + "");
        }
        nameTxt.setText(item.getExamUserName());

        // The size is recorded only the first time this view is bound, before any branch below
        // changes it. getTextSize() returns pixels, which is why the restore uses COMPLEX_UNIT_PX.
        if (scopeTxt.getTag(R.id.id_adapter_ranking_list_scope_txt) == null) {
            scopeTxt.setTag(R.id.id_adapter_ranking_list_scope_txt, scopeTxt.getTextSize());
        }
        if (item.getResult() == 3) {
            scopeTxt.setText(item.getScore());
            // The cast works because the tag holds the boxed float stored above. This undoes the
            // 16 sp size a grey row may have left on this reused view.
            scopeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) scopeTxt.getTag(R.id.id_adapter_ranking_list_scope_txt));
            scopeTxt.setTextColor(Color.parseColor("#435BFF"));
            timeTxt.setText("用时  " + item.getUsedTimeStr());
        } else if (item.getResult() == 4) {
            scopeTxt.setText(item.getScore());
            scopeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) scopeTxt.getTag(R.id.id_adapter_ranking_list_scope_txt));
            scopeTxt.setTextColor(Color.parseColor("#FF3C3C"));
            timeTxt.setText("用时  " + item.getUsedTimeStr());
        } else {
            if (item.getResult() == 1) {
                // Result 1 shows the "to be examined" label and result 5 shows the "absent" label.
                scopeTxt.setText("待考");
            }
            if (item.getResult() == 5) {
                scopeTxt.setText("缺考");
            }
            // The one-argument setTextSize uses scaled sp units, not the px value cached in the
            // tag.
            scopeTxt.setTextSize(16);
            scopeTxt.setTextColor(Color.parseColor("#999999"));
            // Rows without a score show a dash as the time.
            timeTxt.setText("用时  " + "-分钟");
        }
    }
}
