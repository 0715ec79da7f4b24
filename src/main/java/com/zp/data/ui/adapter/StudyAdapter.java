/*
 * Binds exam entries to list rows and picks one of three layouts from the result code. Code 1
 * shows the status label with exam details and participant count. Code 5 shows the missed-exam
 * label with the same details. Any other code shows the score block with time used and start time,
 * and only codes 3 and 4 fill and color the score text.
 */
package com.zp.data.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.StudyListBean;

import java.util.List;

public class StudyAdapter extends BaseQuickAdapter<StudyListBean, BaseViewHolder> {
    public StudyAdapter(@Nullable List<StudyListBean> data) {
        super(R.layout.adapter_study_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyListBean item) {
        helper.setText(R.id.id_adapter_study_list_title_txt, item.getPaperName());
        final TextView secondTxt = helper.getView(R.id.id_adapter_study_list_second_txt);
        final TextView dateTxt = helper.getView(R.id.id_adapter_study_list_date_txt);
        final TextView statusTxt = helper.getView(R.id.id_adapter_study_list_status_txt);
        final TextView missExamTxt = helper.getView(R.id.id_adapter_study_list_miss_exam_txt);
        LinearLayout scoreLay = helper.getView(R.id.id_adapter_study_list_scope_layout);
        TextView scopeTxt = helper.getView(R.id.id_adapter_study_list_scope_txt);
        //考试结果：3、4 显示分数，5 错过考试
        int result = item.getResult();
        // Each branch sets the visibility of all three widgets, because a reused row may arrive
        // from any other branch.
        if (result == 1) {
            statusTxt.setVisibility(View.VISIBLE);
            missExamTxt.setVisibility(View.GONE);
            scoreLay.setVisibility(View.GONE);

            // The details line is plain concatenation. For duration 60, 20 questions and total 100
            // it reads "时长 60 题数20 总分100", with no space after the last two labels.
            secondTxt.setText("时长 " + item.getDuration() + " 题数" + item.getQuestionNum() + " 总分" + item.getTotalScore());
            // The finished count is followed by the taken label, so 12 gives "12人已考".
            dateTxt.setText(item.getFinished() + "人已考");
        } else if (result == 5) {
            statusTxt.setVisibility(View.GONE);
            missExamTxt.setVisibility(View.VISIBLE);
            scoreLay.setVisibility(View.GONE);

            secondTxt.setText("时长 " + item.getDuration() + " 题数" + item.getQuestionNum() + " 总分" + item.getTotalScore());
            dateTxt.setText(item.getFinished() + "人已考");
        } else {
            // Every result code other than 1 and 5 lands here, including 3 and 4 and any unlisted
            // value.
            statusTxt.setVisibility(View.GONE);
            missExamTxt.setVisibility(View.GONE);
            scoreLay.setVisibility(View.VISIBLE);
            if (result == 3) {
                scopeTxt.setText(item.getScore());
                // Code 3 draws the score in blue and code 4 in red. For any other code in this
                // branch, the score text and its color are not set here.
                scopeTxt.setTextColor(Color.parseColor("#435BFF"));
            }
            if (result == 4) {
                scopeTxt.setText(item.getScore());
                scopeTxt.setTextColor(Color.parseColor("#FF3C3C"));
            }

            // This branch replaces the details line with the time-used text and the date line with
            // the exam start time.
            secondTxt.setText("用时 " + item.getUsedTimeStr());
            dateTxt.setText(item.getStartExamTime());
        }
    }
}
