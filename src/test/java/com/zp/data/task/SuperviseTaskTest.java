/*
 * Tests the supervised-task screens end to end under Robolectric by signing in as admin or clerk
 * against a test server that setUp starts and tearDown stops around every test. The checks cover
 * both the text each screen shows and the records the server holds in its "tasks" and
 * "systemnotice" stores. The helper detail() signs in, opens SuperviseDetailActivity for a task id
 * and waits for its title, and each test builds on the screen it returns. clerks() and list()
 * locate the recycler views, while clerk() and clerkIds() read a task record's "clerks" array.
 * Several expectations rely on the server's seeded data: task 1 is 城关镇防汛隐患排查整治, task 2 is
 * 低保复核材料报送, and 李文书 is user 2.
 */
package com.zp.data.task;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.record;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.tap;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.task.Screens.row;
import static com.zp.data.task.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.ReceiverBean;
import com.zp.data.ui.fragment.MineFm;
import com.zp.data.ui.fragment.TaskFragment;
import com.zp.data.ui.view.ChooseReceiverActivity;
import com.zp.data.ui.view.ClerkDetailActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.SuperviseDetailActivity;
import com.zp.data.ui.view.TaskListActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Supervised tasks seen by their supervisor (admin) and handler (clerk). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SuperviseTaskTest {

    /**
     * Starts the server and grants the app camera and storage permissions before any screen is
     * opened, so code that checks these permissions finds them granted.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp, so each test gets its own server run.
        TestSupport.stopServer();
    }

    /** 任务督办 from the Mine tab lists all / supervised / led tasks; a row opens its detail. */
    @Test
    public void tabsListTheirTasksAndARowOpensTheDetail() {
        // Screens.fragment waits until the first MineFm the activity holds exists, then returns
        // its view.
        IndexAct main = signIn("admin", "123456");
        tap(Screens.fragment(main, MineFm.class, 0).findViewById(R.id.rl_rwdb_xzt));
        // Takes the TaskListActivity that the tap asked to start, so later look-ups run against
        // that screen.
        TaskListActivity screen = startNext(TaskListActivity.class);
        // Tab n is the n-th TaskFragment in the fragment manager's order, so this mapping holds
        // only while the fragments are added in tab order.
        RecyclerView all = list(screen, 0);
        // texts() waits until all four rows are laid out, not just adapted; the tall
        // w360dp-h1600dp configuration gives every row room on screen, so the row order seen here
        // is the adapter's order.
        assertEquals(Arrays.asList("党员信息核对", "人居环境整治月报（4月）", "低保复核材料报送", "城关镇防汛隐患排查整治"),
                texts(all, R.id.id_adapter_task_list_title_txt, 4));
        // The second tab leaves out 党员信息核对, and the third tab leaves out 人居环境整治月报（4月）.
        assertEquals(Arrays.asList("人居环境整治月报（4月）", "低保复核材料报送", "城关镇防汛隐患排查整治"),
                texts(list(screen, 1), R.id.id_adapter_task_list_title_txt, 3));
        assertEquals(Arrays.asList("党员信息核对", "低保复核材料报送", "城关镇防汛隐患排查整治"),
                texts(list(screen, 2), R.id.id_adapter_task_list_title_txt, 3));
        // row() waits for a laid-out row whose title matches, so the asserts below read that row's
        // own status and deadline views.
        View overdue = row(all, R.id.id_adapter_task_list_title_txt, "低保复核材料报送");
        assertEquals("已逾期", TestSupport.text(overdue, R.id.id_adapter_task_list_status_txt));
        assertEquals("截止：2024-05-31", TestSupport.text(overdue, R.id.id_adapter_task_list_time_txt));
        View running = row(all, R.id.id_adapter_task_list_title_txt, "城关镇防汛隐患排查整治");
        assertEquals("进行中", TestSupport.text(running, R.id.id_adapter_task_list_status_txt));
        assertEquals("100%", TestSupport.text(running, R.id.id_adapter_task_list_progress_txt));

        tap(running);
        // The id extra links this row to task 1, the same task that the later tests open by id
        // "1".
        assertEquals("1", nextStarted(SuperviseDetailActivity.class).getStringExtra("id"));
    }

    /** The detail shows the task and its handlers; 催办 notifies the handler who has not reported. */
    @Test
    public void detailShowsTheTaskAndUrgingNotifiesTheHandler() {
        SuperviseDetailActivity detail = detail("admin", "2");
        assertEquals("低保复核材料报送", TestSupport.text(detail, R.id.supervise_detail_title_txt));
        assertEquals("已逾期", TestSupport.text(detail, R.id.supervise_detail_status_txt));
        assertEquals("张建国", TestSupport.text(detail, R.id.supervise_detail_leadership_txt));
        assertEquals("日常工作", TestSupport.text(detail, R.id.supervise_detail_task_type_txt));
        assertEquals("2024-05-31", TestSupport.text(detail, R.id.supervise_detail_end_date_txt));
        assertEquals("任务进度0%", TestSupport.text(detail, R.id.supervise_detail_progress_txt));
        View clerk = row(clerks(detail), R.id.id_adapter_clerk_item_name_txt, "李文书");
        assertEquals("待汇报", TestSupport.text(clerk, R.id.id_adapter_clerk_item_status_txt));
        // Counts the stored notices before the click, so the notice the click adds is the one at
        // index notices, assuming new notices are appended to the end.
        int notices = TestSupport.server.store("systemnotice").list().size();

        click(detail, R.id.id_title_right_group);
        // The toast shows only after the server answers, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> "催办成功".equals(latestToast()));
        JsonObject notice = TestSupport.server.store("systemnotice").list().get(notices);
        // User 2 is 李文书, the handler whose row showed 待汇报 just above.
        assertEquals(2, notice.get("userId").getAsInt());
        assertEquals("请尽快汇报任务：低保复核材料报送", notice.get("content").getAsString());
    }

    /** Rules: urging a task whose handlers all reported is refused; a handler gets no supervisor controls. */
    @Test
    public void urgingAReportedTaskIsRefusedAndAHandlerCannotOperate() throws Exception {
        // Task 1's handlers have all reported, so 催办 must be refused while the admin still sees
        // the 结束任务 button.
        SuperviseDetailActivity detail = detail("admin", "1");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_commit).getVisibility());
        assertEquals("结束任务", TestSupport.text(detail, R.id.tv_commit));
        int notices = TestSupport.server.store("systemnotice").list().size();
        click(detail, R.id.id_title_right_group);
        waitFor(() -> "具办人均已汇报，无需催办".equals(latestToast()));
        // An unchanged notice count shows that the refused 催办 stored nothing on the server.
        assertEquals(notices, TestSupport.server.store("systemnotice").list().size());

        // Signing in again as the clerk reopens the same task in the handler's role.
        detail = detail("clerk", "1");
        assertEquals("城关镇防汛隐患排查整治", TestSupport.text(detail, R.id.supervise_detail_title_txt));
        assertEquals(View.GONE, detail.findViewById(R.id.id_title_right_group).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.supervise_detail_add_member_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_commit).getVisibility());
        tap(row(clerks(detail), R.id.id_adapter_clerk_item_name_txt, "李文书").findViewById(R.id.id_adapter_clerk_item_content_layout));
        ClerkDetailActivity report = startNext(ClerkDetailActivity.class);
        // In the report screen the handler also gets no title-bar button, the one the admin uses
        // to open the audit dialog.
        assertEquals(View.GONE, report.findViewById(R.id.id_title_right_group).getVisibility());
    }

    /** A handler picked in 选择具办人 is added; swiping one away and confirming removes them. */
    @Test
    public void handlersAreAddedAndRemoved() throws Exception {
        SuperviseDetailActivity detail = detail("admin", "2");
        // Waits for the existing handler row, so the list has loaded before the result below
        // changes it.
        row(clerks(detail), R.id.id_adapter_clerk_item_name_txt, "李文书");
        click(detail, R.id.add_member_btn);
        Intent choose = nextStarted(ChooseReceiverActivity.class);
        assertFalse(choose.getBooleanExtra("isNotice", true));
        // The picked list holds user 1, who is new, and user 2, who is already a handler; the size
        // check at 241 shows the duplicate is not added a second time.
        ArrayList<ReceiverBean> picked = new ArrayList<>();
        for (int id : new int[]{1, 2}) {
            ReceiverBean bean = new ReceiverBean();
            bean.setUserId(id);
            bean.setUserName(id == 1 ? "张建国" : "李文书");
            picked.add(bean);
        }
        // Delivers the picked list to the detail under "receiverBean" as the chooser's result,
        // with request code 33.
        shadowOf(detail).receiveResult(choose, 33, new Intent().putExtra("receiverBean", picked));
        waitFor(() -> "添加具办人成功".equals(latestToast()));
        // The position text 镇长 is not in the ReceiverBean built above, so waiting for it proves
        // the row was reloaded from server data.
        waitFor(() -> "镇长".equals(TestSupport.text(row(clerks(detail), R.id.id_adapter_clerk_item_name_txt, "张建国"),
                R.id.id_adapter_clerk_item_position_txt)));
        View added = row(clerks(detail), R.id.id_adapter_clerk_item_name_txt, "张建国");
        assertEquals(2, clerkIds(2).size());

        TestSupport.allowNextToast();
        View delete = added.findViewById(R.id.id_adapter_clerk_item_del_layout);
        delete.performClick();
        tap(delete); // a quick second tap on the row that is leaving does nothing more
        // Removal happens only after the confirm button in the dialog the delete opened.
        tap(Screens.dialogView().findViewById(R.id.tv_confirm));
        waitFor(() -> "删除具办人成功".equals(latestToast()));
        // Only id 2 is left, so the swiped row, 张建国 (id 1), is the one that was removed.
        assertEquals(Arrays.asList(2), clerkIds(2));
        assertEquals(1, texts(clerks(detail), R.id.id_adapter_clerk_item_name_txt, 1).size());
    }

    /** 结束任务 closes the task, marks every handler 已完结 and hides the supervisor's controls. */
    @Test
    public void closingATaskFinishesIt() {
        SuperviseDetailActivity detail = detail("admin", "1");
        click(detail, R.id.tv_commit);
        waitFor(() -> "督办完结".equals(latestToast()));
        waitFor(() -> "已完结".equals(TestSupport.text(detail, R.id.supervise_detail_status_txt)));
        // Checks the server record as well as the screen, so the close was stored and not only
        // shown.
        assertTrue(record("tasks", 1).get("finished").getAsBoolean());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_commit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.id_title_right_group).getVisibility());
        // Every handler row switches to 已完结, shown here through the only handler, 李文书.
        assertEquals("已完结", TestSupport.text(row(clerks(detail), R.id.id_adapter_clerk_item_name_txt, "李文书"),
                R.id.id_adapter_clerk_item_status_txt));
    }

    /** A reported handler's rows show in 汇报详情; 驳回 needs a reason and sends the report back. */
    @Test
    public void aReportIsReviewedAndRejectedWithAReason() throws Exception {
        SuperviseDetailActivity detail = detail("admin", "1");
        tap(row(clerks(detail), R.id.id_adapter_clerk_item_name_txt, "李文书").findViewById(R.id.id_adapter_clerk_item_content_layout));
        ClerkDetailActivity report = startNext(ClerkDetailActivity.class);
        RecyclerView entries = report.findViewById(R.id.clerk_detail_recy);
        // Task 1's report has two entries; each entry holds its own nested list of values.
        Screens.rows(entries, 2);
        RecyclerView first = entries.getChildAt(0).findViewById(R.id.id_adapter_clerk_detail_item_recy);
        assertEquals(Arrays.asList("红星村东河堤", "堤坝局部渗水", "已组织加固"), texts(first, R.id.id_adapter_clerk_detail_item_value, 3));
        assertEquals(View.VISIBLE, report.findViewById(R.id.id_title_right_group).getVisibility());

        click(report, R.id.id_title_right_group);
        View dialog = Screens.dialogView();
        // 驳回 with an empty reason is stopped on the client: only a toast shows, and reportStatus
        // stays 2.
        tap(dialog.findViewById(R.id.id_view_audit_dialog_bh));
        assertEquals("请填写驳回原因", latestToast());
        assertEquals(2, clerk(1).get("reportStatus").getAsInt());

        TestSupport.allowNextToast();
        ((EditText) dialog.findViewById(R.id.id_view_audit_dialog_ed)).setText(" 整改措施不具体 ");
        tap(dialog.findViewById(R.id.id_view_audit_dialog_bh));
        // After a successful rejection the report screen finishes, which returns the test to the
        // detail.
        waitFor(report::isFinishing);
        assertEquals("驳回成功", latestToast());
        assertEquals(3, clerk(1).get("reportStatus").getAsInt());
        assertEquals("整改措施不具体", clerk(1).get("reportReason").getAsString());
        // Back on the detail, the handler's status reloads to 不同意 once the server has stored
        // reportStatus 3.
        waitFor(() -> "不同意".equals(TestSupport.text(row(clerks(detail), R.id.id_adapter_clerk_item_name_txt, "李文书"),
                R.id.id_adapter_clerk_item_status_txt)));
    }

    /**
     * Both users sign in with the same password, and the title text starts empty until the task
     * loads, which is why the method waits for it.
     */
    private static SuperviseDetailActivity detail(String user, String id) {
        Activity main = signIn(user, "123456");
        SuperviseDetailActivity.open(main, id);
        SuperviseDetailActivity detail = startNext(SuperviseDetailActivity.class);
        waitFor(() -> !TestSupport.text(detail, R.id.supervise_detail_title_txt).isEmpty());
        return detail;
    }

    private static RecyclerView list(TaskListActivity screen, int tab) {
        return Screens.fragment(screen, TaskFragment.class, tab).findViewById(R.id.id_fm_help_poor_change_raudit_recy);
    }

    private static RecyclerView clerks(SuperviseDetailActivity detail) {
        return detail.findViewById(R.id.supervise_detail_clerk_recy);
    }

    /**
     * Reads only the first handler of the task; the tests call it for task 1, whose first handler
     * is 李文书.
     */
    private static JsonObject clerk(int taskId) {
        return record("tasks", taskId).getAsJsonArray("clerks").get(0).getAsJsonObject();
    }

    /**
     * Returns clerk ids in the record's array order, so after the removal test 249 compares
     * against exactly [2].
     */
    private static java.util.List<Integer> clerkIds(int taskId) {
        java.util.List<Integer> ids = new ArrayList<>();
        for (JsonElement c : record("tasks", taskId).getAsJsonArray("clerks")) {
            ids.add(c.getAsJsonObject().get("clerkId").getAsInt());
        }
        return ids;
    }
}
