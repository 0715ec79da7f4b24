/*
 * Exercises the exam screens under Robolectric, with the test server started in setUp and stopped
 * in tearDown. openExams signs a user in, taps the exams entry on the MineFm fragment and waits
 * for the three seeded exams. From a row, the tests reach the taking, review or ranking screen,
 * then check the screen text and the server's examrecords store. While an exam is taken, answer
 * and next act on the fragment at the activity's currIndex, so answers must be given in question
 * order, with a next between questions.
 */
package com.zp.data.study;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.server;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.notice.Ui.count;
import static com.zp.data.notice.Ui.fragment;
import static com.zp.data.notice.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.notice.Ui;
import com.zp.data.ui.fragment.ExamFragment;
import com.zp.data.ui.fragment.MineFm;
import com.zp.data.ui.view.ExamListActivity;
import com.zp.data.ui.view.ExamResultActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.RankingActivity;
import com.zp.data.ui.view.StudyDetailActivity;
import com.zp.data.ui.view.StudyListActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** My exams, taking one (answers, submit, time-out), reviewing a paper, the ranking. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** 学习考试 on the 我的 tab. */
    private static StudyListActivity openExams(String user) {
        IndexAct main = signIn(user, "123456");
        TestSupport.click(fragment(main, MineFm.class, null, null).getView(), R.id.rl_xxks_xzt);
        StudyListActivity list = startNext(StudyListActivity.class);
        // Three rows once loaded: the first still open, the second taken, and the third missed, as
        // the first test checks.
        waitFor(() -> count(list.getWindow().getDecorView(), R.id.id_study_list_recy) == 3);
        return list;
    }

    /**
     * Rows are read from the decor view, so the list is found wherever it sits in the layout.
     */
    private static View examRow(StudyListActivity list, int i) {
        return row(list.getWindow().getDecorView(), R.id.id_study_list_recy, i);
    }

    @Test
    public void myExamsToTakePassedAndMissed() {
        StudyListActivity list = openExams("admin");
        // Row 0 is still open: it shows its status and how many people have taken it.
        assertEquals("安全生产知识测试", TestSupport.text(examRow(list, 0), R.id.id_adapter_study_list_title_txt));
        assertEquals(View.VISIBLE, examRow(list, 0).findViewById(R.id.id_adapter_study_list_status_txt).getVisibility());
        assertEquals("2人已考", TestSupport.text(examRow(list, 0), R.id.id_adapter_study_list_date_txt));
        // Row 1 was taken: it shows score 75 and a time of 8 minutes.
        assertEquals("75", TestSupport.text(examRow(list, 1), R.id.id_adapter_study_list_scope_txt));
        assertEquals("用时 8分0秒", TestSupport.text(examRow(list, 1), R.id.id_adapter_study_list_second_txt));
        assertEquals(View.VISIBLE, examRow(list, 2).findViewById(R.id.id_adapter_study_list_miss_exam_txt).getVisibility());

        // The missed exam starts nothing; the taken one opens its review with id 2, and the open
        // one starts the exam with id 1.
        examRow(list, 2).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        examRow(list, 1).performClick();
        assertEquals("2", nextStarted(StudyDetailActivity.class).getStringExtra("id"));
        examRow(list, 0).performClick();
        assertEquals("1", nextStarted(ExamListActivity.class).getStringExtra("id"));
    }

    /** Taps the options of the current question (by their place) and returns its page. */
    private static View answer(ExamListActivity exam, int... options) {
        // The current question's page comes from the activity's fragment list at currIndex.
        View page = exam.listFragment.get(exam.currIndex).getView();
        for (int o : options) {
            row(page, R.id.id_fragment_exam_recy, o).performClick();
        }
        return page;
    }

    private static void next(ExamListActivity exam) {
        // Taps that page's next control; currIndex moves on, so the following answer call works on
        // the next question.
        TestSupport.click(exam.listFragment.get(exam.currIndex).getView(), R.id.exam_list_down_txt);
    }

    @Test
    public void answerEveryQuestionThenSubmitForAScore() {
        StudyListActivity list = openExams("clerk");
        examRow(list, 0).performClick();
        ExamListActivity exam = startNext(ExamListActivity.class);
        // 0/5 means five questions and none answered yet.
        waitFor(() -> "0/5".equals(text(exam, R.id.exam_list_progress_txt)));
        assertEquals("安全生产知识测试", text(exam, R.id.id_title_text));
        // Tapping A and then B leaves only B recorded, as a single-choice question does.
        View first = answer(exam, 0, 1);
        assertEquals("[B]", ((ExamFragment) exam.listFragment.get(0)).entity.getSubmitAnswer().toString());
        // The previous control is disabled on the first question.
        assertFalse(first.findViewById(R.id.exam_list_up_txt).isEnabled());
        next(exam);
        answer(exam, 0);
        next(exam);
        // A, B, C and D, then D again: the second tap unselects D, leaving A, B and C, which the
        // stored record shows below.
        answer(exam, 0, 1, 2, 3, 3);
        next(exam);
        answer(exam, 0);
        next(exam);
        // With four of five answered, both submit and the last page's next control stay disabled;
        // answering the fifth enables submit.
        assertEquals("4/5", text(exam, R.id.exam_list_progress_txt));
        assertFalse(exam.findViewById(R.id.exam_list_submit_layout).isEnabled());
        assertFalse(exam.listFragment.get(4).getView().findViewById(R.id.exam_list_down_txt).isEnabled());
        answer(exam, 1);
        assertTrue(exam.findViewById(R.id.exam_list_submit_layout).isEnabled());

        click(exam, R.id.exam_list_submit_layout);
        waitFor(exam::isFinishing);
        ExamResultActivity result = startNext(ExamResultActivity.class);
        assertEquals("恭喜您！考试通过", text(result, R.id.tv_exam_result_status));
        assertEquals("100", text(result, R.id.tv_scope));
        waitFor(() -> "李文书".equals(text(result, R.id.tv_name)));
        // The record for exam batch 1 and user 2 (the clerk) keys answers by question id, and
        // question 13 holds the three picks.
        JsonObject rec = server.store("examrecords").list(r -> r.get("examBatchId").getAsInt() == 1 && r.get("examUserId").getAsInt() == 2).get(0);
        assertEquals("[\"A\",\"B\",\"C\"]", rec.getAsJsonObject("answers").get("13").toString());

        // The score view opens the review of the same exam, id 1.
        click(result, R.id.iv_look_scope);
        assertEquals("1", nextStarted(StudyDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void timeOutHandsInWhatIsAnsweredAndAPartlyRightMultipleChoiceScoresNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StudyListActivity list = openExams("admin");
        examRow(list, 0).performClick();
        ExamListActivity exam = startNext(ExamListActivity.class);
        waitFor(() -> "0/5".equals(text(exam, R.id.exam_list_progress_txt)));
        answer(exam, 1);
        next(exam);
        answer(exam, 0);
        next(exam);
        answer(exam, 0, 1);
        // Advancing the main looper 30 minutes runs out the exam timer; the dialog that follows
        // offers 查看成绩.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Ui.clickText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "查看成绩");
        ExamResultActivity result = startNext(ExamResultActivity.class);
        assertEquals("很遗憾，考试未通过", text(result, R.id.tv_exam_result_status));
        // Three questions were answered, and the A-and-B multiple choice is only partly right, so
        // it scores nothing; the result is 40.
        assertEquals("40", text(result, R.id.tv_scope));
    }

    @Test
    public void aHandedInExamCannotBeTakenAgain() {
        signIn("admin", "123456");
        // Opens exam 2 directly, which admin has already handed in.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ExamListActivity.class).putExtra("id", "2");
        ExamListActivity exam = Robolectric.buildActivity(ExamListActivity.class, push).setup().get();
        waitFor(() -> "您已参加过本次考试".equals(latestToast()));
        // No question fragments are built once the refusal toast appears.
        assertEquals(0, exam.listFragment.size());
    }

    @Test
    public void reviewAPaperWithMyAnswersAndTheKey() {
        StudyListActivity list = openExams("admin");
        examRow(list, 1).performClick();
        StudyDetailActivity detail = startNext(StudyDetailActivity.class);
        // Waits until the status text loads before checking the score and title.
        waitFor(() -> "考试通过".equals(text(detail, R.id.tv_status)));
        assertEquals("得分  75", text(detail, R.id.tv_scope));
        assertEquals("党的基础知识测试", text(detail, R.id.id_title_text));
        // single choice: my (right) choice A carries the mark instead of its letter
        View single = row(row(detail.getWindow().getDecorView(), R.id.rv_recy, 0), R.id.id_adapter_study_detail_item_recy, 0);
        // With a right answer, the answer line is hidden: option row 0 shows the key image and
        // option row 1 shows its key letter.
        assertEquals(View.GONE, single.findViewById(R.id.id_adapter_topic_item_answer_txt).getVisibility());
        assertEquals(View.VISIBLE, row(single, R.id.id_adapter_topic_item_recy, 0).findViewById(R.id.id_adapter_answer_item_key_img).getVisibility());
        assertEquals(View.VISIBLE, row(single, R.id.id_adapter_topic_item_recy, 1).findViewById(R.id.id_adapter_answer_item_key_txt).getVisibility());
        // true/false: the second one was answered wrong, so the key is shown
        View wrong = row(row(detail.getWindow().getDecorView(), R.id.rv_recy, 1), R.id.id_adapter_study_detail_item_recy, 1);
        // A wrong answer shows the correct one in the answer line.
        assertEquals("正确答案：错误", TestSupport.text(wrong, R.id.id_adapter_topic_item_answer_txt));
    }

    @Test
    public void rankingWithNameSearch() {
        StudyListActivity list = openExams("clerk");
        examRow(list, 1).performClick();
        StudyDetailActivity detail = startNext(StudyDetailActivity.class);
        waitFor(() -> "考试不通过".equals(text(detail, R.id.tv_status)));
        click(detail, R.id.id_title_right_group);
        RankingActivity ranking = startNext(RankingActivity.class);
        View page = ranking.getWindow().getDecorView();
        // The ranking for this exam has three rows; the clerk is third with 50 points in 15
        // minutes.
        waitFor(() -> count(page, R.id.rv_recy) == 3);
        assertEquals("王芳", TestSupport.text(row(page, R.id.rv_recy, 0), R.id.id_adapter_study_list_name_txt));
        assertEquals("李文书", TestSupport.text(row(page, R.id.rv_recy, 2), R.id.id_adapter_study_list_name_txt));
        assertEquals("50", TestSupport.text(row(page, R.id.rv_recy, 2), R.id.id_adapter_ranking_list_scope_txt));
        assertEquals("用时  15分0秒", TestSupport.text(row(page, R.id.rv_recy, 2), R.id.id_adapter_study_list_time_txt));

        setText(ranking, R.id.et_search, "张");
        EditText search = ranking.findViewById(R.id.et_search);
        // Enter on the search field runs the name search; 张 leaves one row, and its rank image is
        // visible.
        search.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> count(page, R.id.rv_recy) == 1);
        assertEquals("张建国", TestSupport.text(row(page, R.id.rv_recy, 0), R.id.id_adapter_study_list_name_txt));
        assertEquals(View.VISIBLE, row(page, R.id.rv_recy, 0).findViewById(R.id.id_adapter_ranking_list_number_img).getVisibility());
    }
}
