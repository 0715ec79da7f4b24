/*
 * Tests the 我的督办 report flow: a handler opens a task from the Mine tab, fills the report rows and
 * then submits, saves a draft on leaving, or resubmits after a rejection. Each test starts from a
 * fresh local test server and reads or edits server records through record and handler. Assertions
 * therefore cover both the screens and the stored reportStatus and report values. fields waits for
 * a report row's field list, while values and fill read and write its edit texts by position.
 */
package com.zp.data.task;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.record;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.fragment.MineFm;
import com.zp.data.ui.view.ClerkDetailActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.SuperviseDetailActivity;
import com.zp.data.ui.view.TaskDetailActivity;
import com.zp.data.ui.view.TaskMyActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A handler fills the report rows of a task, saves a draft or submits; the supervisor then sees it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyTaskReportTest {

    @Before
    public void setUp() throws Exception {
        // The server is started for each test and paired with stopServer in tearDown.
        TestSupport.startServer();
        // Camera and storage permissions are granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Runs after failing tests too, so each test's server is stopped.
        TestSupport.stopServer();
    }

    /** 我的督办: a blank row from the column template must be filled before it is submitted; the supervisor sees it. */
    @Test
    public void aReportIsFilledFromTheTemplateSubmittedAndSeenByTheSupervisor() throws Exception {
        TaskMyActivity my = myTasks("clerk");
        RecyclerView tasks = my.findViewById(R.id.id_personal_allowance_detail_recy);
        // The clerk's task list shows three tasks with these statuses, in list order.
        assertEquals(Arrays.asList("已完结", "待汇报", "已汇报"), texts(tasks, R.id.id_adapter_task_list_my_status_txt, 3));
        tap(row(tasks, R.id.id_adapter_task_list_title_txt, "低保复核材料报送"));
        TaskDetailActivity detail = startNext(TaskDetailActivity.class);
        RecyclerView fields = fields(detail, 0, 1);
        assertEquals(Arrays.asList("户主姓名", "家庭人口", "复核结论"), texts(fields, R.id.id_adapter_clerk_detail_item_key, 3));

        // Committing the blank row from the column template is refused. The toast names report row
        // 1, and the handler's reportStatus stays 1.
        click(detail, R.id.tv_commit);
        assertEquals("您的汇报信息1所有信息都没有填", latestToast());
        assertEquals(1, handler(2, 2).get("reportStatus").getAsInt());

        TestSupport.allowNextToast();
        // Values go to the fields by position: 户主姓名, 家庭人口, 复核结论.
        fill(fields, "王小明", "3", "符合条件，继续保障");
        click(detail, R.id.tv_commit);
        // A successful submit finishes the detail screen and sets reportStatus to 2. The
        // still-open list then shows the row as 已汇报.
        waitFor(detail::isFinishing);
        assertEquals("提交成功", latestToast());
        assertEquals(2, handler(2, 2).get("reportStatus").getAsInt());
        waitFor(() -> "已汇报".equals(TestSupport.text(row(tasks, R.id.id_adapter_task_list_title_txt, "低保复核材料报送"),
                R.id.id_adapter_task_list_my_status_txt)));

        // The supervisor opens the same task 2 and waits until the clerk 李文书 shows as reported
        // before opening the report.
        SuperviseDetailActivity.open(signIn("admin", "123456"), "2");
        SuperviseDetailActivity supervise = startNext(SuperviseDetailActivity.class);
        RecyclerView clerks = supervise.findViewById(R.id.supervise_detail_clerk_recy);
        waitFor(() -> "已汇报".equals(TestSupport.text(row(clerks, R.id.id_adapter_clerk_item_name_txt, "李文书"),
                R.id.id_adapter_clerk_item_status_txt)));
        tap(row(clerks, R.id.id_adapter_clerk_item_name_txt, "李文书").findViewById(R.id.id_adapter_clerk_item_content_layout));
        ClerkDetailActivity report = startNext(ClerkDetailActivity.class);
        RecyclerView entries = report.findViewById(R.id.clerk_detail_recy);
        // Waits for the report's single entry before reading its three values.
        Screens.rows(entries, 1);
        assertEquals(Arrays.asList("王小明", "3", "符合条件，继续保障"), texts(entries.getChildAt(0)
                .findViewById(R.id.id_adapter_clerk_detail_item_recy), R.id.id_adapter_clerk_detail_item_value, 3));
    }

    /** A draft's rows can be added and removed; backing out saves the edit as a draft that comes back on reopening. */
    @Test
    public void backingOutOfAnEditedDraftSavesIt() throws Exception {
        TaskMyActivity my = myTasks("admin");
        RecyclerView tasks = my.findViewById(R.id.id_personal_allowance_detail_recy);
        assertEquals("草稿", TestSupport.text(row(tasks, R.id.id_adapter_task_list_title_txt, "党员信息核对"),
                R.id.id_adapter_task_list_my_status_txt));
        tap(row(tasks, R.id.id_adapter_task_list_title_txt, "党员信息核对"));
        TaskDetailActivity detail = startNext(TaskDetailActivity.class);
        RecyclerView fields = fields(detail, 0, 1);
        assertEquals(Arrays.asList("张建国", ""), values(fields));
        assertFalse(detail.findViewById(R.id.tv_commit).isEnabled());

        // Adding a report row makes two rows, and the close button on the second removes it again,
        // back to one.
        click(detail, R.id.id_supervise_detail_add_report);
        RecyclerView rows = detail.findViewById(R.id.supervise_detail_clerk_recy);
        Screens.rows(rows, 2);
        tap(rows.getChildAt(1).findViewById(R.id.id_adapter_clerk_detail_item_close));
        Screens.rows(rows, 1);
        ((EditText) fields(detail, 0, 1).getChildAt(1).findViewById(R.id.id_adapter_clerk_detail_item_value_edt)).setText("信息无误");
        assertTrue(detail.findViewById(R.id.tv_commit).isEnabled());

        // Backing out of an edited draft asks whether to save it as a draft. Confirming saves it
        // with reportStatus 5 and closes the screen.
        click(detail, R.id.id_title_img);
        View dialog = Screens.dialogView();
        assertEquals("是否要把汇报信息保存为草稿？", TestSupport.text(dialog, R.id.tv_content));
        tap(dialog.findViewById(R.id.tv_confirm));
        waitFor(detail::isFinishing);
        assertEquals("草稿保存成功", latestToast());
        assertEquals(5, handler(4, 1).get("reportStatus").getAsInt());
        assertEquals("信息无误", record("taskReports", 4).getAsJsonObject("values").get("核对结果").getAsString());

        // The list screen from myTasks is still open, so tapping the task again reopens the saved
        // draft.
        tap(row(tasks, R.id.id_adapter_task_list_title_txt, "党员信息核对"));
        assertEquals(Arrays.asList("张建国", "信息无误"), values(fields(startNext(TaskDetailActivity.class), 0, 1)));
    }

    /** A rejected report shows the reason and can be resubmitted once edited; a reported one is read-only. */
    @Test
    public void aRejectedReportIsCorrectedAndResubmitted() throws Exception {
        // The handler record is marked rejected (reportStatus 3) with a reason before the clerk
        // signs in, so the screen loads the task as rejected.
        JsonObject clerk = handler(1, 2);
        clerk.addProperty("reportStatus", 3);
        clerk.addProperty("reportReason", "整改措施不具体");
        TaskDetailActivity.open(signIn("clerk", "123456"), "1");
        TaskDetailActivity detail = startNext(TaskDetailActivity.class);
        // This task has two report rows. Only the third field of row 0 is edited below.
        RecyclerView fields = fields(detail, 0, 2);
        assertEquals("不同意", TestSupport.text(detail, R.id.supervise_detail_report_status_txt));
        assertEquals("整改措施不具体", TestSupport.text(detail, R.id.supervise_detail_audit_reason_txt));
        assertEquals("重新提交", TestSupport.text(detail, R.id.tv_commit));
        // Resubmitting stays disabled until a field is edited.
        assertFalse(detail.findViewById(R.id.tv_commit).isEnabled());

        ((EditText) fields.getChildAt(2).findViewById(R.id.id_adapter_clerk_detail_item_value_edt)).setText("已加固并设置警示牌");
        click(detail, R.id.tv_commit);
        waitFor(detail::isFinishing);
        // After resubmission the handler reads reportStatus 2. Report 1 holds the edit and report
        // 2 keeps its earlier 整改措施.
        assertEquals(2, clerk.get("reportStatus").getAsInt());
        assertEquals("已加固并设置警示牌", record("taskReports", 1).getAsJsonObject("values").get("整改措施").getAsString());
        assertEquals("已清理疏通", record("taskReports", 2).getAsJsonObject("values").get("整改措施").getAsString());

        // Reopened after reporting, the screen hides add and submit, and the back button finishes
        // it at once, with no draft prompt.
        TaskDetailActivity.open(detail, "1");
        TaskDetailActivity reported = startNext(TaskDetailActivity.class);
        waitFor(() -> "已汇报".equals(TestSupport.text(reported, R.id.supervise_detail_report_status_txt)));
        assertEquals(View.GONE, reported.findViewById(R.id.id_supervise_detail_add_report).getVisibility());
        assertEquals(View.GONE, reported.findViewById(R.id.tv_commit).getVisibility());
        click(reported, R.id.id_title_img);
        assertTrue(reported.isFinishing());
    }

    /**
     * Signs in and opens 我的督办 through the rl_mydb_xzt entry of the Mine fragment.
     */
    private static TaskMyActivity myTasks(String user) {
        IndexAct main = signIn(user, "123456");
        tap(Screens.fragment(main, MineFm.class, 0).findViewById(R.id.rl_mydb_xzt));
        return startNext(TaskMyActivity.class);
    }

    /** The field list of report row n, once the screen shows count rows. */
    private static RecyclerView fields(TaskDetailActivity detail, int n, int count) {
        RecyclerView rows = detail.findViewById(R.id.supervise_detail_clerk_recy);
        Screens.rows(rows, count);
        RecyclerView fields = rows.getChildAt(n).findViewById(R.id.id_adapter_clerk_detail_item_recy);
        // The field list fills after the row itself, so this waits for at least one field before
        // returning it.
        waitFor(() -> fields.getChildCount() > 0);
        return fields;
    }

    /**
     * Reads each laid-out field's edit text in child order, so only fields already shown are
     * included.
     */
    private static List<String> values(RecyclerView fields) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < fields.getChildCount(); i++) {
            out.add(TestSupport.text(fields.getChildAt(i), R.id.id_adapter_clerk_detail_item_value_edt));
        }
        return out;
    }

    /**
     * Writes values[i] into the i-th laid-out field; values must not outnumber the fields shown.
     */
    private static void fill(RecyclerView fields, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i).findViewById(R.id.id_adapter_clerk_detail_item_value_edt)).setText(values[i]);
        }
    }

    /** The stand-in's record of a task's handler. */
    private static JsonObject handler(int taskId, int userId) {
        // Scans the task's clerks array for the entry whose clerkId equals userId and returns the
        // first match.
        for (JsonElement c : record("tasks", taskId).getAsJsonArray("clerks")) {
            if (c.getAsJsonObject().get("clerkId").getAsInt() == userId) {
                return c.getAsJsonObject();
            }
        }
        // An unknown handler fails the test with an AssertionError that names the id.
        throw new AssertionError("no handler " + userId);
    }
}
