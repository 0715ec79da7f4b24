/*
 * Renders the options of one answered quiz question, marking which option the user picked and
 * whether the answer was right. The question-level result and type are fixed per adapter, while
 * each option's checked flag decides its icon, text color and background. Type "3" hides the
 * option letter entirely and marks options with icons only.
 */
package com.zp.data.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.StudyDetailBean;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity, BaseViewHolder> {
    /**
     * Outcome of the whole question, not of one option: 1 takes the correct branches, any other
     * value the wrong ones.
     */
    private int result;
    /**
     * Question type code compared with "3"; any other value, including null, uses the lettered
     * layout.
     */
    private String type;
    private boolean isStatus = true; //选项文字颜色   true:深色   false:浅色

    public AnswerAdapter(@Nullable List<StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity> data, int result, String type, boolean isStatus) {
        super(R.layout.adapter_answer_item, data);
        this.result = result;
        this.type = type;
        this.isStatus = isStatus;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity item) {
        TextView keyTxt = helper.getView(R.id.id_adapter_answer_item_key_txt);
        ImageView keyImg = helper.getView(R.id.id_adapter_answer_item_key_img);
        TextView valueTxt = helper.getView(R.id.id_adapter_answer_item_value_txt);
        keyTxt.setText(item.getOptionKey());
        valueTxt.setText(item.getOptionValue());
        // The base color is set first, so the branches below only override it where a state needs
        // highlighting.
        if (isStatus) {
            valueTxt.setTextColor(Color.parseColor("#333333"));
        } else {
            valueTxt.setTextColor(Color.parseColor("#999999"));
        }
        // The icon is hidden by default and each branch below turns it back on as needed, which
        // matters because rows are recycled.
        keyImg.setVisibility(View.GONE);

        if ("3".equals(type)) {
            keyTxt.setVisibility(View.GONE);
            // For this type every option shows an icon: the picked one gets the right or wrong
            // mark, and the others get a neutral answer marker.
            if (result == 1) {  // 正确
                if (item.isChecked()) {  //正确+选中
                    keyImg.setImageResource(R.drawable.icon_right);
                    keyImg.setVisibility(View.VISIBLE);
                    valueTxt.setTextColor(Color.parseColor("#435BFF"));
                } else {  //正确
                    keyImg.setImageResource(R.drawable.icon_select_answer);
                    keyImg.setVisibility(View.VISIBLE);
                    valueTxt.setTextColor(Color.parseColor("#333333"));
                }
            } else { // 错误
                if (item.isChecked()) {  //错误+选中
                    helper.setBackgroundColor(R.id.id_adapter_answer_item_layout, Color.parseColor("#FCE2E2"));
                    keyImg.setImageResource(R.drawable.icon_error);
                    keyImg.setVisibility(View.VISIBLE);
                } else {  //错误
                    keyImg.setImageResource(R.drawable.icon_select_answer);
                    keyImg.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Here only the picked option swaps its letter for a right or wrong icon; unpicked
            // options keep the letter visible.
            if (result == 1) {  // 正确
                if (item.isChecked()) {  //正确+选中
                    keyImg.setImageResource(R.drawable.icon_right);
                    keyImg.setVisibility(View.VISIBLE);
                    keyTxt.setVisibility(View.GONE);
                    valueTxt.setTextColor(Color.parseColor("#435BFF"));
                } else {  //正确
                    keyImg.setVisibility(View.GONE);
                    keyTxt.setVisibility(View.VISIBLE);
                    valueTxt.setTextColor(Color.parseColor("#333333"));
                }
            } else {  // 错误
                if (item.isChecked()) {  //错误+选中
                    // A wrongly picked option also gets a pale red row background.
                    helper.setBackgroundColor(R.id.id_adapter_answer_item_layout, Color.parseColor("#FCE2E2"));
                    keyImg.setImageResource(R.drawable.icon_error);
                    keyImg.setVisibility(View.VISIBLE);
                    keyTxt.setVisibility(View.GONE);
                } else {  //错误
                    keyImg.setVisibility(View.GONE);
                    keyTxt.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
