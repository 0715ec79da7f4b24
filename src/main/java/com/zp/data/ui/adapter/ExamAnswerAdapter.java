/*
 * Renders the answer options of a question, each row showing the option key and text with
 * alternating backgrounds and key badges. A checked option swaps its key label for a selection
 * icon and colours its text blue. The type given at construction only changes the unchecked state:
 * with type "3" the key label stays visible but its text is cleared.
 */
package com.zp.data.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.StudyDetailBean;

import java.util.List;

/**
 * 在线学习详情页面适配器
 */
public class ExamAnswerAdapter extends BaseQuickAdapter<StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity, BaseViewHolder> {
    private String type ;
    public ExamAnswerAdapter(@Nullable List<StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity> data, String type) {
        super(R.layout.adapter_exam_answer_item, data);
        this.type = type ;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity item) {

        LinearLayout linearLayout = helper.getView(R.id.id_adapter_answer_item_layout);
        TextView keyTxt = helper.getView(R.id.id_adapter_answer_item_key_txt);

        ImageView keyImg = helper.getView(R.id.id_adapter_answer_item_key_img);
        TextView valueTxt = helper.getView(R.id.id_adapter_answer_item_value_txt);

        keyTxt.setText(item.getOptionKey());
        valueTxt.setText(item.getOptionValue());
        // The icon starts hidden on each bind, so a reused row shows it only when the checks below
        // turn it on.
        keyImg.setVisibility(View.GONE);

        // Backgrounds follow the parity of the position: positions 0 and 2 get white and one
        // badge, while position 1 gets the grey background and the other badge.
        if (helper.getPosition() % 2 == 0) {
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            keyTxt.setBackgroundResource(R.drawable.icon_select_answer);
        } else {
            linearLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
            keyTxt.setBackgroundResource(R.drawable.icon_select_answer_no);
        }

        // Written as "3".equals, so a null type falls into the else branch instead of throwing.
        if ("3".equals(type)) {
            if (item.isChecked()) {
                keyTxt.setVisibility(View.GONE);
                keyImg.setImageResource(R.drawable.icon_exam_select);
                keyImg.setVisibility(View.VISIBLE);
                valueTxt.setTextColor(Color.parseColor("#435BFF"));
            } else {
                keyTxt.setVisibility(View.VISIBLE);
                keyImg.setVisibility(View.GONE);
                // This leaves the badge with no letter; the key is set again at the start of every
                // bind, so the next bind restores it.
                keyTxt.setText("");
                valueTxt.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            if (item.isChecked()) {
                keyImg.setImageResource(R.drawable.icon_exam_select);
                keyImg.setVisibility(View.VISIBLE);
                keyTxt.setVisibility(View.GONE);
                valueTxt.setTextColor(Color.parseColor("#435BFF"));
            } else {
                keyImg.setVisibility(View.GONE);
                keyTxt.setVisibility(View.VISIBLE);
                valueTxt.setTextColor(Color.parseColor("#333333"));
            }
        }

    }
}
