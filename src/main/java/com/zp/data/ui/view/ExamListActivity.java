/*
 * Runs a timed exam. It starts the exam for the ID passed in, shows one ExamFragment per question
 * in a pager that cannot be swiped, counts the answered questions and submits every answer.
 * Requests go through the presenter with a request code, and showSuccess uses that code to route
 * the reply. Code 1 loads the paper, code 2 is a submission by the user and opens the result
 * screen, and code 3 is a submission made when the timer runs out and shows a timeout dialog.
 * entityList and listFragment are filled together, so index i in both is the same question, and
 * currIndex picks it.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.StudyDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.ExamFragment;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.NoScrollViewPager;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.PermissionUtils;
import com.zp.data.utils.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 考试列表
 */
public class ExamListActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;

    @BindView(R.id.exam_list_topic_item)
    ItemView topicItem;

    @BindView(R.id.exam_list_time_txt)
    TextView timeTxt;
    @BindView(R.id.exam_list_progress_txt)
    TextView progressTxt;
    @BindView(R.id.exam_list_submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.exam_list_submit_img)
    ImageView submitImg;
    @BindView(R.id.exam_list_submit_txt)
    TextView submitTxt;

    @BindView(R.id.id_exam_list_pager)
    NoScrollViewPager mPager;


    /**
     * Backs the pager with listFragment itself, so fragments added to that list show up after
     * notifyDataSetChanged.
     */
    private ViewPagerAdapter adapter;

    public List<Fragment> listFragment = new ArrayList<>();
    /**
     * Exam ID from the launching intent. It is sent with both the start and the submit requests
     * and passed on to the result screen.
     */
    private String id = "";

    /**
     * Questions flattened from all score groups, in display order. Each entry's submitAnswer list
     * holds the chosen answers and stays empty until the question is answered.
     */
    public List<StudyDetailBean.ExamQuestionsEntity> entityList = new ArrayList<>();

    /**
     * Index of the question on screen, reset to 0 on each load.
     */
    public int currIndex = 0;

    /**
     * The ID is stored under the key "id", which init reads back.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, ExamListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_exam_list;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

        id = getIntent().getStringExtra("id");

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFragment);
        mPager.setAdapter(adapter);
        // Swiping is turned off, so the page changes only through setCurrentItem.
        mPager.setNoScroll(true);
    }

    @Override
    protected void getData() {
        // Request code 1 sends the reply to the paper-loading branch of showSuccess. This relies
        // on init having already stored id.
        mPresent.fectch(1, ClientBeanUtils.startExam(id));
    }


    /**
     * Null when the paper has no positive duration; cancelled in onDestroy.
     */
    CountDownTimer timer;

    /**
     * Exam length in minutes as read from the paper JSON.
     */
    private int duration = 0;

    /**
     * Formats remaining milliseconds as total minutes and seconds, e.g. 90000 gives "01:30" and
     * 5400000 gives "90:00".
     */
    public String getTime(int millis) {
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        if (result.requestCode == 1) {
            // Earlier state is cleared first so that a repeated load does not add a second copy of
            // the questions.
            listFragment.clear();
            entityList.clear();
            currIndex = 0;

            JSONObject examJson = GsonUtils.getJSONObject(result.result);

            String paperName = GsonUtils.getString(GsonUtils.getJSONObject(examJson, "paper"), "paperName");
            tvTitle.setText(paperName);

            // scoreSetting is a JSON string nested in paper. It is parsed into groups, and each
            // group carries an option key, a score value and its questions.
            List<StudyDetailBean> scoreSettingList = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(examJson, "paper"), "scoreSetting"), StudyDetailBean.class);

            if (scoreSettingList != null && scoreSettingList.size() > 0) {

                List<StudyDetailBean.ExamQuestionsEntity> list = new ArrayList<>();
                for (StudyDetailBean scoreSetting : scoreSettingList) {
                    for (StudyDetailBean.ExamQuestionsEntity q : scoreSetting.getExamQuestions()) {
                        // Each question takes its group's type key and per-question score, which
                        // updateTopic shows later.
                        q.setOptionKey(scoreSetting.getOptionKey());
                        q.setOptionValue(scoreSetting.getOptionValue());
                        list.add(q);
                    }
                }

                entityList.addAll(list);

                int i = 1;
                for (StudyDetailBean.ExamQuestionsEntity entity : entityList) {
                    // Adds a running number in front, so a third question "Capital?" becomes
                    // "3.Capital?".
                    entity.setQuestionName(i + "." + entity.getQuestionName());
                    // An empty answer list marks the question as unanswered for setProgress and
                    // gives submit a non-null list to walk.
                    entity.setSubmitAnswer(new ArrayList<>());
                    i++;
                    listFragment.add(ExamFragment.getInstance(entity));
                    adapter.notifyDataSetChanged();
                }
            }

            duration = GsonUtils.getInt(examJson, "duration");
            if (duration > 0) {
                // duration is in minutes, so 45 gives 45 * 60 * 1000 = 2,700,000 ms, with a tick
                // once a second.
                timer = new CountDownTimer(duration * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        timeTxt.setText(getTime((int) millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        timeTxt.setText("00:00");
                        // Code 3 marks an automatic submission, so the reply opens the timeout
                        // dialog instead of going straight to the result.
                        submit(3);
                    }
                };
                timer.start();
            } else {
                timeTxt.setVisibility(View.GONE);
            }

            // setCurrentItem indexes into listFragment and entityList, so it is skipped when the
            // paper has no questions.
            if (!listFragment.isEmpty()) {
                setCurrentItem();
            }
            setProgress();
        }

        if (result.requestCode == 2) {
            // The raw reply is passed on as the result JSON that ExamResultActivity parses.
            ExamResultActivity.open(mContext, result.result, id);
            finish();
        }

        if (result.requestCode == 3) {
            saveInfoDialog(result.result);
        }
    }

    /**
     * Counts the questions whose submitAnswer is not empty, and enables submit only when every
     * question is answered. For example, 3 of 10 answered shows "3/10" with a grey, disabled
     * button, while 10 of 10 turns it blue and enables it. With no questions, 0 equals 0, so the
     * button is enabled.
     */
    public void setProgress() {
        int answeredCount = 0;
        for (StudyDetailBean.ExamQuestionsEntity entity : entityList) {
            if (entity.getSubmitAnswer().size() > 0) {
                answeredCount++;
            }
        }
        progressTxt.setText(answeredCount + "/" + listFragment.size());

        if (answeredCount == entityList.size()) {
            submitLayout.setEnabled(true);
            submitImg.setImageResource(R.drawable.icon_exam_submit);
            submitTxt.setTextColor(Color.parseColor("#435BFF"));
        } else {
            submitLayout.setEnabled(false);
            submitImg.setImageResource(R.drawable.icon_exam_submit_un);
            submitTxt.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }


    /**
     * Moves the pager to currIndex, calls the fragment's setUpOrDown and then refreshes the topic
     * header. currIndex must be a valid index into both lists.
     */
    public void setCurrentItem() {
        mPager.setCurrentItem(currIndex);
        ((ExamFragment) listFragment.get(currIndex)).setUpOrDown();
        updateTopic();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    /**
     * The button submits with request code 2, and setProgress enables it only once every question
     * is answered.
     */
    @OnClick({R.id.id_title_img, R.id.exam_list_submit_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_list_submit_layout:
                submit(2);
                break;
            case R.id.id_title_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the timer stops onFinish from submitting after the activity has been
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Asks PermissionUtils for write permission and shows the timeout dialog only if it is
     * granted. If it is denied, the user gets a toast and stays on this screen. result is the
     * submit reply, which is later handed to ExamResultActivity.
     */
    public void saveInfoDialog(final String result) {
        PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                //授权后显示考试超时对话框
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View dialogView = View.inflate(mContext, R.layout.view_dialog_pic, null);
                TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
                TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
                final TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                final TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

                tv_title.setText("考试超时");
                tv_content.setText("考试时间已到，已为您交卷，请再接再厉！");
                tv_cancel.setText("取消");
                tv_cancel.setBackgroundResource(R.drawable.icon_exam_finish);
                tv_confirm.setText("查看成绩");
                tv_confirm.setBackgroundResource(R.drawable.icon_exam_finish);
                tv_confirm.setTextColor(Color.parseColor("#435BFF"));
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        // Cancel closes the exam screen without showing the score.
                        finish();
                    }
                });
                //查看成绩按钮
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        ExamResultActivity.open(mContext, result, id);
                        finish();
                    }
                });
                // Dismissing the dialog with Back runs this empty listener, so the exam screen
                // stays open.
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                    }
                });
                alertDialog.show();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                T.showToast("请允许读取内存权限");
            }
        });

    }


    /**
     * Sets the header from the current question's option key. Keys "1", "2" and "3" label
     * single-choice, multiple-choice and true/false questions and add the per-question score, so
     * key "2" with value "5" gives 多选题（每题5分）. Any other key leaves the previous subtitle in place.
     */
    private void updateTopic() {
        if ("1".equals(entityList.get(currIndex).getOptionKey())) {
            topicItem.setSubTitle("单选题（每题" + entityList.get(currIndex).getOptionValue() + "分）");
        } else if ("2".equals(entityList.get(currIndex).getOptionKey())) {
            topicItem.setSubTitle("多选题（每题" + entityList.get(currIndex).getOptionValue() + "分）");
        } else if ("3".equals(entityList.get(currIndex).getOptionKey())) {
            topicItem.setSubTitle("判断题（每题" + entityList.get(currIndex).getOptionValue() + "分）");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one entry per question, in entityList order, with its id and chosen answers, such as
     * [{"id":…, "submitAnswer":["A","C"]}, …]. Unanswered questions are sent with an empty array.
     * requestCode decides how showSuccess handles the reply.
     */
    private void submit(int requestCode) {
        JSONArray paperAnswer = new JSONArray();
        for (StudyDetailBean.ExamQuestionsEntity entity : entityList) {
            JSONObject paperAswerObj = new JSONObject();
            GsonUtils.put(paperAswerObj, "id", entity.getId());

            JSONArray jsonArray = new JSONArray();
            for (String s : entity.getSubmitAnswer()) {
                GsonUtils.put(jsonArray, s);
            }
            GsonUtils.put(paperAswerObj, "submitAnswer", jsonArray);
            GsonUtils.put(paperAnswer, paperAswerObj);
        }
        mPresent.fectch(requestCode, ClientBeanUtils.submitExam(id, paperAnswer));
    }

}
