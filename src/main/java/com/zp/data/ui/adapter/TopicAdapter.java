/*
 * Binds each exam question to a row with three parts: a numbered title, a nested list of options
 * handed to AnswerAdapter, and a line with the correct answers. The title colour and the status
 * label show whether any answer was submitted. The type string is fixed at construction and
 * changes how the row is built. For "3", the item's own option list is cleared and rebuilt on
 * every bind as two entries, A "正确" and B "错误", and the answer line is plain text rather than
 * styled spans.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.StudyDetailBean;
import com.zp.data.utils.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<StudyDetailBean.ExamQuestionsEntity,BaseViewHolder> {

    private Context mContext;
    /**
     * Compared against "3" to choose how options are built and how the answer line is rendered; it
     * is also passed on to AnswerAdapter.
     */
    private String type;

    public TopicAdapter(@Nullable List<StudyDetailBean.ExamQuestionsEntity> data,String type,Context context) {
        super(R.layout.adapter_topic_item, data);
        this.type = type;
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyDetailBean.ExamQuestionsEntity item) {

        // hasAnswer ends false when the submitted answers are null or empty, and true otherwise.
        // Both branches set the status visibility and the title colour because rows are recycled
        // and must not keep a previous question's look.
        boolean hasAnswer = true;
        TextView txtStatus = helper.getView(R.id.id_adapter_topic_item_status_txt);
        TextView txtQuestion = helper.getView(R.id.id_adapter_topic_item_title_txt);
        if(item.getSubmitAnswer() == null){
            hasAnswer = false;
            txtStatus.setVisibility(View.VISIBLE);
            txtQuestion.setTextColor(Color.parseColor("#999999"));
        }else{
            if(item.getSubmitAnswer().size() > 0){
                hasAnswer = true;
                txtQuestion.setTextColor(Color.parseColor("#333333"));
                txtStatus.setVisibility(View.GONE);
            }else{
                hasAnswer = false;
                txtStatus.setVisibility(View.VISIBLE);
                txtQuestion.setTextColor(Color.parseColor("#999999"));
            }
        }
        //设置题目
        txtQuestion.setText((helper.getPosition() + 1) + "." + item.getQuestionName());
        //init recycler
        RecyclerView recyclerView = helper.getView(R.id.id_adapter_topic_item_recy);

        // The rebuild writes into the item itself and runs on every bind, so clearing first stops
        // repeated binds from piling up copies of A and B. The new StudyDetailBean and
        // ExamQuestionsEntity exist only to create the inner-class option instances.
        if("3".equals(type)){
            if(item.getQuestionOptions() == null){
                item.setQuestionOptions(new ArrayList<StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity>());
            }
            item.getQuestionOptions().clear();
            StudyDetailBean studyDetailBean = new StudyDetailBean();
            //创建题目bean
            StudyDetailBean.ExamQuestionsEntity examQuestionsEntity = studyDetailBean.new ExamQuestionsEntity();
            StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity bean = examQuestionsEntity.new QuestionOptionsEntity();
            bean.setOptionKey("A");
            bean.setOptionValue("正确");
            //答案判断
            bean.setChecked(false);
            // Options are matched by their text. A submitted list ["正确"] checks A and leaves B
            // unchecked; an empty or null list leaves both unchecked.
            if(item.getSubmitAnswer() != null && item.getSubmitAnswer().size() > 0){
                //选中过答案
                if(item.getSubmitAnswer().contains("正确")){
                    bean.setChecked(true);
                }
            }
            item.getQuestionOptions().add(bean);
            bean = examQuestionsEntity.new QuestionOptionsEntity();
            bean.setOptionKey("B");
            bean.setOptionValue("错误");
            //答案判断
            bean.setChecked(false);
            if(item.getSubmitAnswer() != null && item.getSubmitAnswer().size() > 0){
                //选中过答案
                if(item.getSubmitAnswer().contains("错误")){
                    bean.setChecked(true);
                }
            }
            item.getQuestionOptions().add(bean);
        }

        // A fresh AnswerAdapter and layout manager are created on each bind, so the nested list
        // always reflects the current item and its hasAnswer value.
        AnswerAdapter answerAdapter = new AnswerAdapter(item.getQuestionOptions(),item.getResult(),type,hasAnswer);
        // Vertical scrolling is disabled so the nested option list does not scroll by itself
        // inside the outer list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(answerAdapter);

        //答案解析
        TextView txtAnswer = helper.getView(R.id.id_adapter_topic_item_answer_txt);
        // A result of 1 hides the answer line; any other value shows it with the correct answers.
        if(item.getResult() == 1){
            txtAnswer.setVisibility(View.GONE);
        }else{
            txtAnswer.setVisibility(View.VISIBLE);
            //获取答案选项
            StringBuffer answer = new StringBuffer();
            List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
            //设置背景颜色
            float textSize = txtAnswer.getTextSize();
            // Answers are joined with two spaces, so ["A","C"] gives "A  C". For types other than
            // "3", each answer also gets a span with its own text and background colour and
            // padding of half the text size, which TextColorSizeHelper applies.
            for(String ans : item.getQuestionAnswer()){
                if(answer.length() > 0){
                    answer.append("  ");
                }
                answer.append(ans);
                if(!"3".equals(type)){
                    spanInfos.add(new TextColorSizeHelper.SpanInfo(ans, -1,Color.parseColor("#333333"), Color.parseColor("#f2f2f2"), (int) (textSize / 2),true));
                }
            }
            if("3".equals(type)){
                txtAnswer.setText("正确答案：" + answer.toString());
            }else{
                txtAnswer.setText(TextColorSizeHelper.getTextSpan(mContext,"正确答案：" + answer.toString(),spanInfos));
            }
        }

    }
}
