/*
 * Shows one exam question with its list of answer options and records the user's choice in the
 * question's submitAnswer list. Navigation to other questions goes through the hosting
 * ExamListActivity. getInstance stores the question in the arguments, setArguments reads it back
 * into entity, and init builds the option list and its click handling. Each option tap updates the
 * checked flags and submitAnswer by question kind, refreshes the list, recomputes the previous and
 * next buttons and asks the activity to update its progress. Navigation only changes the
 * activity's currIndex and calls setCurrentItem; the fragment never switches pages itself.
 */
package com.zp.data.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.StudyDetailBean;
import com.zp.data.ui.adapter.ExamAnswerAdapter;
import com.zp.data.ui.view.ExamListActivity;

import java.util.ArrayList;

public class ExamFragment extends BaseFm {
    /**
     * Creates a fragment for one question; the question travels as a Serializable under the key
     * "entity", which setArguments reads back.
     */
    public static ExamFragment getInstance(StudyDetailBean.ExamQuestionsEntity entity) {
        ExamFragment fragment = new ExamFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.id_fragment_exam_title_txt)
    TextView titltTxt;
    @BindView(R.id.id_fragment_exam_recy)
    RecyclerView mRecy;
    @BindView(R.id.exam_list_up_txt)
    TextView upTxt;//上一题
    @BindView(R.id.exam_list_down_txt)
    TextView downTxt;//下一题

    /**
     * The question being shown; its option list and submitAnswer list are changed in place, so the
     * object passed to getInstance carries the user's answers.
     */
    public StudyDetailBean.ExamQuestionsEntity entity;

    /**
     * Host activity, cast in init; it owns the question index currIndex and the question fragment
     * list listFragment that navigation checks against.
     */
    private ExamListActivity examListActivity;

    private ExamAnswerAdapter adapter;

    /**
     * Overridden so entity is filled as soon as arguments are attached, before init runs.
     */
    public void setArguments(Bundle args) {
        super.setArguments(args);
        entity = (StudyDetailBean.ExamQuestionsEntity) args.getSerializable("entity");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_exam_fragment;
    }

    @Override
    protected void init() {
        examListActivity = (ExamListActivity) getActivity();
        titltTxt.setText(entity.getQuestionName());
        // Questions of kind "3" get two fixed options, "正确" under key A and "错误" under key B,
        // appended when the list lacks them.
        if("3".equals(entity.getOptionKey()))//判断题
        {
            // A null option list is replaced by an empty one so the loops below and the adapter
            // always have a list.
            if(entity.getQuestionOptions() == null)
                entity.setQuestionOptions(new ArrayList<StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity>());
            boolean optionExists = false;
            // ExamQuestionsEntity and QuestionOptionsEntity are inner classes, so throwaway outer
            // instances are needed to construct an option.
            StudyDetailBean bean = new StudyDetailBean();
            StudyDetailBean.ExamQuestionsEntity questionsEntity = bean.new ExamQuestionsEntity();
            // This local named entity hides the field inside the if block, which is why the
            // question itself is reached through this.entity below.
            StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity entity = questionsEntity.new QuestionOptionsEntity();
            {
                entity.setOptionKey("A");
                entity.setOptionValue("正确");
                entity.setChecked(false);
                // The match is on option text, not key, so an existing "正确" option under any key
                // prevents a second one; running this again on the same question adds nothing.
                for(StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity entity1: this.entity.getQuestionOptions())
                {
                    if("正确".equals(entity1.getOptionValue()))
                    {
                        optionExists = true;
                        break;
                    }
                }
                if(!optionExists)
                    this.entity.getQuestionOptions().add(entity);
            }
            {
                // A new object is needed for the second option; reusing the first would add the
                // same instance twice.
                entity = questionsEntity.new QuestionOptionsEntity();
                entity.setOptionKey("B");
                entity.setOptionValue("错误");
                entity.setChecked(false);
                optionExists = false;
                for(StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity entity1: this.entity.getQuestionOptions())
                {
                    if("错误".equals(entity1.getOptionValue()))
                    {
                        optionExists = true;
                        break;
                    }
                }
                if(!optionExists)
                    this.entity.getQuestionOptions().add(entity);
            }
        }
        adapter = new ExamAnswerAdapter(entity.getQuestionOptions(),entity.getOptionKey());
        mRecy.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        mRecy.setAdapter(adapter);
        // Kind "1" is single choice answered by option key, kind "3" is single choice answered by
        // option text, and every other kind is multiple choice answered by keys.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//判断题 单选  其他默认是多选
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity answerTemp = entity.getQuestionOptions().get(position);
                if("1".equals(entity.getOptionKey()) ) {//单选
                    // Tapping the checked option unchecks it; tapping another clears all checks
                    // first, so at most one stays checked. E.g. with B checked, tapping C leaves
                    // only C checked and submitAnswer ["C"]; tapping C again empties it.
                    if (answerTemp.isChecked())
                        answerTemp.setChecked(!answerTemp.isChecked());
                    else {
                        for (StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity answerTemp2 : entity.getQuestionOptions())
                            answerTemp2.setChecked(false);
                        answerTemp.setChecked(true);
                    }
                    if (answerTemp.isChecked()) {
                        entity.getSubmitAnswer().clear();
                        entity.getSubmitAnswer().add(answerTemp.getOptionKey());
                    } else
                        entity.getSubmitAnswer().clear();
                }else if("3".equals(entity.getOptionKey()))//判断
                {
                    if (answerTemp.isChecked())
                        answerTemp.setChecked(!answerTemp.isChecked());
                    else {
                        for (StudyDetailBean.ExamQuestionsEntity.QuestionOptionsEntity answerTemp2 : entity.getQuestionOptions())
                            answerTemp2.setChecked(false);
                        answerTemp.setChecked(true);
                    }
                    if (answerTemp.isChecked()) {
                        entity.getSubmitAnswer().clear();
                        // Unlike kind "1", the stored answer is the option text such as "正确", not
                        // its key.
                        entity.getSubmitAnswer().add(answerTemp.getOptionValue());
                    } else
                        entity.getSubmitAnswer().clear();
                }else {//多选
                    // Each tap toggles one option, and the contains checks keep each key at most
                    // once. E.g. tapping A, C, then A gives ["A"], ["A","C"], then ["C"].
                    answerTemp.setChecked(!answerTemp.isChecked());
                    if (answerTemp.isChecked()) {
                        if (!entity.getSubmitAnswer().contains(answerTemp.getOptionKey()))
                            entity.getSubmitAnswer().add(answerTemp.getOptionKey());
                    } else {
                        if (entity.getSubmitAnswer().contains(answerTemp.getOptionKey()))
                            entity.getSubmitAnswer().remove(answerTemp.getOptionKey());
                    }
                }
                adapter.notifyDataSetChanged();

                // Button state depends on whether submitAnswer is now empty, so it is recomputed
                // after every change.
                setUpOrDown();
                examListActivity.setProgress();
            }
        });
    }

    /**
     * Moves only within the activity's bounds, so a tap at either end does nothing. E.g. with 5
     * questions and currIndex 4, next leaves the index at 4.
     */
    @OnClick({R.id.exam_list_up_txt, R.id.exam_list_down_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_list_down_txt:
                if(examListActivity.currIndex < examListActivity.listFragment.size()-1){//非最后一题
                    examListActivity.currIndex++;
                    examListActivity.setCurrentItem();
                }
                break;
            case R.id.exam_list_up_txt:
                if(examListActivity.currIndex > 0){
                    examListActivity.currIndex--;
                    examListActivity.setCurrentItem();
                }
                break;
        }
    }
    /**
     * Previous is disabled only on the first question. Next is enabled only when this question has
     * at least one answer and is not the last. E.g. in a one-question exam with an answer, the
     * answer check enables next and the last-question check then disables it.
     */
    public void setUpOrDown(){
        if(examListActivity.currIndex == 0) {//第一题
            upTxt.setEnabled(false);
            upTxt.setTextColor(Color.parseColor("#CCCCCC"));
            if(entity.getSubmitAnswer().size() > 0){
                downTxt.setEnabled(true);
                downTxt.setTextColor(Color.parseColor("#435BFF"));
            }else {
                downTxt.setEnabled(false);
                downTxt.setTextColor(Color.parseColor("#CCCCCC"));

            }
            // Runs after the answer check so that being the last question overrides it.
            if(examListActivity.currIndex == examListActivity.listFragment.size() - 1) {//最后一道题
                downTxt.setEnabled(false);
                downTxt.setTextColor(Color.parseColor("#CCCCCC"));
            }

        }else {
            upTxt.setEnabled(true);
            upTxt.setTextColor(Color.parseColor("#435BFF"));
            if(entity.getSubmitAnswer().size() > 0){
                downTxt.setEnabled(true);
                downTxt.setTextColor(Color.parseColor("#435BFF"));
            }else {
                downTxt.setEnabled(false);
                downTxt.setTextColor(Color.parseColor("#CCCCCC"));
            }
            if(examListActivity.currIndex == examListActivity.listFragment.size() - 1) {//最后一道题
                downTxt.setEnabled(false);
                downTxt.setTextColor(Color.parseColor("#CCCCCC"));
            }
        }
    }
}
