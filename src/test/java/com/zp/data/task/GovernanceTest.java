/*
 * Drives the governance (治理) screens under Robolectric against a local test server that is started
 * before each test and stopped after it. The tests cover the task lists per menu, search, the
 * inspector's map of targets, entering scores and the composite score view. Each test signs in
 * through TestSupport and opens a screen, either by tapping through the home tab or by calling an
 * activity's static open method. It then takes the started activity with startNext and uses
 * waitFor to wait out asynchronous loading before asserting. Server data is read and edited
 * through record and store, so assertions check both what the screen shows and what was saved.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.fragment.IndexFragment;
import com.zp.data.ui.fragment.SupervisionFragment;
import com.zp.data.ui.fragment.SupervisionScopeFragment;
import com.zp.data.ui.view.CameraActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.task.LocationTaskActivity;
import com.zp.data.ui.view.task.SupervisionAllActivity;
import com.zp.data.ui.view.task.SupervisionLocationActivity;
import com.zp.data.ui.view.task.SupervisionSearchActivity;
import com.zp.data.ui.view.task.SupervisionTaskActivity;
import com.zp.data.ui.view.task.SupervisionTaskDetailActivity;
import com.zp.data.ui.view.task.TaskResultSearchActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Governance inspection as self-assessor (clerk, admin), inspector and viewer (admin). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GovernanceTest {

    @Before
    public void setUp() throws Exception {
        // The server lives for exactly one test; it is paired with stopServer in tearDown.
        TestSupport.startServer();
        // Granting camera and storage permissions up front lets flows that use the camera or files
        // run without a permission request, such as the photo step of the self-assessment test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so a failing test still stops its server before the
        // next one starts it again.
        TestSupport.stopServer();
    }

    /** The home tab's 治理 tile opens one tab per menu; a self-assessment row opens the scoring, others the map. */
    @Test
    public void menusListTheirTasksAndRowsOpenScoringOrTheMap() {
        // admin has all three menus, so tabs 0 to 2 of list() each hold one SupervisionFragment.
        SupervisionTaskActivity screen = governance("admin");
        RecyclerView self = list(screen, 0);
        assertEquals(Arrays.asList("2024年乡镇人居环境整治督查", "2023年度综合治理考核"), texts(self, R.id.id_adapter_supervision_task_title, 2));
        View first = row(self, R.id.id_adapter_supervision_task_title, "2024年乡镇人居环境整治督查");
        assertEquals("2024-05-06", TestSupport.text(first, R.id.id_adapter_supervision_task_date));
        assertEquals("自评中", TestSupport.text(first, R.id.id_adapter_supervision_task_status));
        // The number in brackets is the task's count of targets, here 3.
        assertEquals("督查对象 （3）", TestSupport.text(first, R.id.id_adapter_supervision_task_number));
        assertEquals(Arrays.asList("2024年乡镇人居环境整治督查", "2024年村级党建工作督查"),
                texts(list(screen, 1), R.id.id_adapter_supervision_task_title, 2));
        assertEquals(3, texts(list(screen, 2), R.id.id_adapter_supervision_task_title, 3).size());

        // A self-assessment row passes taskId, areaId and permission "1" to the scoring screen. A
        // row of tab 1 opens the map with only the task id and permission "2".
        tap(first);
        Intent scoring = nextStarted(SupervisionTaskDetailActivity.class);
        // getIntExtra defaults to 0, so a missing extra fails the equality check instead of
        // throwing.
        assertEquals(2, scoring.getIntExtra("taskId", 0));
        assertEquals(4, scoring.getIntExtra("areaId", 0));
        assertEquals("1", scoring.getStringExtra("permission"));
        tap(row(list(screen, 1), R.id.id_adapter_supervision_task_title, "2024年村级党建工作督查"));
        Intent map = nextStarted(LocationTaskActivity.class);
        assertEquals(1, map.getIntExtra("id", 0));
        assertEquals("2", map.getStringExtra("permission"));
    }

    /** Rules: one menu becomes the title; a user whose area is no target has no menu and is told so. */
    @Test
    public void menusFollowTheUsersAreaAndRoles() {
        // With a single menu, the menu name replaces the screen title once loading ends, and the
        // tab indicator is hidden.
        SupervisionTaskActivity screen = governance("clerk");
        waitFor(() -> "自评任务".equals(TestSupport.text(screen, R.id.id_title_text)));
        assertEquals(View.GONE, screen.findViewById(R.id.id_supervision_task_indicator_layout).getVisibility());
        assertEquals(Arrays.asList("2024年乡镇人居环境整治督查"), texts(list(screen, 0), R.id.id_adapter_supervision_task_title, 1));

        // Moving this user record to area 3 before signing in again gives the clerk an area that
        // is no target of any task, so no menu is offered.
        record("users", 2).addProperty("areaId", 3);
        IndexAct main = signIn("clerk", "123456");
        // settle lets pending work finish before the tile is tapped, so the toast checked next
        // comes from this tap.
        TestSupport.settle();
        tap(Screens.fragment(main, IndexFragment.class, 0).findViewById(R.id.index_handle_layout));
        assertEquals("您暂无治理相关权限!", latestToast());
    }

    /** The keyboard's search looks a task up by keyword alone. */
    @Test
    public void searchByKeyword() {
        SupervisionSearchActivity search = search();
        setText(search, R.id.id_supervision_search_content_edt, "考核");
        // The Enter key on the edit text starts the search by itself; no search button is clicked.
        search.findViewById(R.id.id_supervision_search_content_edt)
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TaskResultSearchActivity result = startNext(TaskResultSearchActivity.class);
        assertEquals(Arrays.asList("2023年度综合治理考核"), texts(result.findViewById(R.id.id_task_result_search_recy),
                R.id.id_adapter_supervision_task_title, 1));
        // The count label matches the single row found for the keyword 考核.
        assertEquals("查询到1个结果", TestSupport.text(result, R.id.id_task_result_search_number));
    }

    /** A status and a publish-date range filter together; an empty form or a reversed range is refused. */
    @Test
    public void searchByStatusAndDateRange() throws Exception {
        SupervisionSearchActivity search = search();
        // A search with no keyword, status or date is refused with a toast, and nothing is
        // started.
        click(search, R.id.id_supervision_search_search_txt);
        assertEquals("请输入任务关键词或者选择任务状态、发布时间", latestToast());
        // Called before the next toast-producing step, as the other tests do after a first toast
        // is checked.
        TestSupport.allowNextToast();
        // A start after the end: 2024-12-31 to 2024-01-01 is a reversed range.
        pickDate(search, R.id.id_supervision_search_start_time_txt, 2024, 12, 31);
        pickDate(search, R.id.id_supervision_search_end_time_txt, 2024, 1, 1);
        // The start field shows the picked day as yyyy-MM-dd.
        assertEquals("2024-12-31", TestSupport.text(search, R.id.id_supervision_search_start_time_txt));
        click(search, R.id.id_supervision_search_search_txt);
        assertEquals("对不起，开始时间不能大于结束时间", latestToast());
        // A refused search keeps the search screen open, so the same form can be corrected.
        assertFalse(search.isFinishing());

        // Moving the start to 2023-01-01 makes the range valid. Combined with the status 已完成, only
        // the 2023 task matches.
        pickDate(search, R.id.id_supervision_search_start_time_txt, 2023, 1, 1);
        RecyclerView states = search.findViewById(R.id.id_supervision_search_status_recy);
        assertEquals(Arrays.asList("自评中", "督查中", "已完成"), texts(states, R.id.id_adapter_supervision_name, 3));
        tap(row(states, R.id.id_adapter_supervision_name, "已完成"));
        click(search, R.id.id_supervision_search_search_txt);
        TaskResultSearchActivity result = startNext(TaskResultSearchActivity.class);
        assertEquals(Arrays.asList("2023年度综合治理考核"), texts(result.findViewById(R.id.id_task_result_search_recy),
                R.id.id_adapter_supervision_task_title, 1));
    }

    /** An inspector's targets show as markers, in the list with progress 0/2, and the task explanation. */
    @Test
    public void targetsShowOnTheMapAndInTheList() {
        Activity main = signIn("admin", "123456");
        // The map is opened for task 1 with permission "2", the inspector path also reached from
        // the list test.
        SupervisionLocationActivity.open(main, 1, "2", "2024年村级党建工作督查");
        LocationTaskActivity map = startNext(LocationTaskActivity.class);
        // The bottom sheet is expanded so the target list is laid out before its rows are read.
        BottomSheetBehavior.from(map.findViewById(R.id.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        waitFor(() -> map.findViewById(R.id.id_supervision_location_root_bottom).getVisibility() == View.VISIBLE);
        RecyclerView targets = map.findViewById(R.id.id_supervision_location_recy);
        assertEquals(Arrays.asList("向阳村", "新华村"), texts(targets, R.id.my_task_item_title_txt, 2));
        assertEquals(Arrays.asList("未提交", "未提交"), texts(targets, R.id.my_task_item_status_txt, 2));
        // Progress counts submitted targets over all targets: both rows read 未提交, so 0 of 2 gives
        // "0/2".
        assertEquals("0/2", TestSupport.text(map, R.id.id_supervision_location_progress));
        assertEquals("2024年村级党建工作督查", TestSupport.text(map, R.id.id_supervision_location_title));
        // The map's overlays hold just the two target markers. The first lies at about 34.2551,
        // 108.9322, checked to within 0.01 degrees.
        List<?> markers = ((MapView) map.findViewById(R.id.id_supervision_location_bmapView)).getMap().getOverlays();
        assertEquals(2, markers.size());
        Marker first = (Marker) markers.get(0);
        assertEquals(34.2551, first.getPosition().latitude, 0.01);
        assertEquals(108.9322, first.getPosition().longitude, 0.01);

        click(map, R.id.id_supervision_location_explain);
        // The explanation opens in a popup window, not a dialog. Its fields are filled after
        // loading, hence the wait on the target count.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> "督查对象 （2）".equals(TestSupport.text(popup, R.id.id_dialog_task_explain_inspect_person)));
        assertEquals("2024年村级党建工作督查", TestSupport.text(popup, R.id.id_dialog_task_explain_title));
        assertEquals("自评分占比40%", TestSupport.text(popup, R.id.id_dialog_task_explain_total));

        // Tapping a target passes that target's areaId (6 for 向阳村) and keeps the inspector
        // permission.
        tap(row(targets, R.id.my_task_item_title_txt, "向阳村"));
        Intent scoring = nextStarted(SupervisionTaskDetailActivity.class);
        assertEquals(6, scoring.getIntExtra("areaId", 0));
        assertEquals("2", scoring.getStringExtra("permission"));
    }

    /** A self-assessment score with remark and a photo is saved and shows on return; a blank score is refused. */
    @Test
    public void selfAssessmentScoreWithAPhotoIsSaved() throws Exception {
        // Scoring screen for the clerk on task 2, area 5, permission "1". Only 1.1.1 already
        // carries a score, so progress reads 1/3.
        SupervisionTaskDetailActivity detail = scoring("clerk", 2, 5, "1");
        assertEquals("红星村", TestSupport.text(detail, R.id.id_title_text));
        assertEquals("填报指标进度1/3", TestSupport.text(detail, R.id.id_supervision_task_detail_self_scope_key));
        // The submit action stays unclickable until every indicator is scored, as
        // submittingAllScoresLocksThem shows at 3/3.
        assertFalse(detail.findViewById(R.id.id_title_layout_right2).isClickable());
        assertEquals("9分", TestSupport.text(item(detail, "1.1.1 垃圾清运及时  【10分】"), R.id.id_adapter_supervision_detail_third_item_self_scope));

        // The self-write area of an indicator row opens the score dialog, titled 自评打分 under
        // permission "1".
        tap(item(detail, "1.1.2 无乱堆乱放  【10分】").findViewById(R.id.id_adapter_supervision_detail_third_item_self_write_Layout));
        View dialog = Screens.dialogView();
        assertEquals("自评打分", TestSupport.text(dialog, R.id.id_dialog_self_write_type_scope));
        // Submitting with a blank score only shows a toast. The dialog stays open and is reused
        // for the valid entry below.
        tap(dialog.findViewById(R.id.id_dialog_self_write_submit));
        waitFor(() -> "请输入分数".equals(latestToast()));

        TestSupport.allowNextToast();
        ((EditText) dialog.findViewById(R.id.id_dialog_self_write_scope)).setText("8");
        ((EditText) dialog.findViewById(R.id.id_dialog_self_write_remark)).setText("基本整洁");
        // The picture button opens a chooser dialog, and its btn_a starts CameraActivity.
        tap(dialog.findViewById(R.id.id_dialog_self_write_picture));
        tap(Screens.dialogView().findViewById(R.id.btn_a));
        // Any non-empty file will do here; only its path is returned to the scoring screen,
        // through the camera result's "path" extra.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(detail).receiveResult(nextStarted(CameraActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("path", photo.getPath()));
        RecyclerView photos = dialog.findViewById(R.id.id_dialog_self_write_recy);
        // The photo must appear in the dialog's list before submitting, so that it is sent with
        // the score.
        waitFor(() -> photos.getAdapter().getItemCount() == 1);
        tap(dialog.findViewById(R.id.id_dialog_self_write_submit));
        // Saving moves progress from 1/3 to 2/3, and the row then shows the new score and remark.
        waitFor(() -> "填报指标进度2/3".equals(TestSupport.text(detail, R.id.id_supervision_task_detail_self_scope_key)));
        assertEquals("操作成功！", latestToast());
        View scored = item(detail, "1.1.2 无乱堆乱放  【10分】");
        assertEquals("8分", TestSupport.text(scored, R.id.id_adapter_supervision_detail_third_item_self_scope));
        assertEquals("基本整洁", TestSupport.text(scored, R.id.id_adapter_supervision_detail_third_item_self_content));
        // The new detail is read by position, as the 20th entry of the store. Adding records ahead
        // of it in the server data shifts this index.
        JsonObject saved = TestSupport.server.store("supervisionDetails").list().get(19);
        // normId 9 is the indicator 1.1.2 that was scored above.
        assertEquals(9, saved.get("normId").getAsInt());
        String url = saved.getAsJsonArray("fileList").get(0).getAsJsonObject().get("fileUrl").getAsString();
        // The photo is uploaded and stored as a URL under the server's /files/ path.
        assertTrue(url, url.startsWith(TestSupport.server.baseUrl() + "/files/"));
    }

    /** An inspector changes their score; the dialog opens filled with the saved score and remark. */
    @Test
    public void inspectorChangesAScore() {
        // Inspector view of task 1, area 6 with permission "2". The summary value is the
        // inspector's own 8.5.
        SupervisionTaskDetailActivity detail = scoring("admin", 1, 6, "2");
        assertEquals("8.5", TestSupport.text(detail, R.id.id_supervision_task_detail_self_scope_value));
        View scored = item(detail, "1.1 班子配备齐全  【10分】");
        assertEquals("8.5分", TestSupport.text(scored, R.id.id_adapter_supervision_detail_third_item_scope));
        assertEquals(View.VISIBLE, item(detail, "1.2 按期换届  【10分】")
                .findViewById(R.id.id_adapter_supervision_detail_third_item_other_write_Layout).getVisibility());

        // For an already scored indicator, the dialog opens prefilled with the saved score and
        // remark, titled 督查打分.
        tap(scored.findViewById(R.id.id_adapter_supervision_detail_third_item_write_layout));
        View dialog = Screens.dialogView();
        assertEquals("督查打分", TestSupport.text(dialog, R.id.id_dialog_self_write_type_scope));
        assertEquals("8.5", TestSupport.text(dialog, R.id.id_dialog_self_write_scope));
        assertEquals("名册已核对", TestSupport.text(dialog, R.id.id_dialog_self_write_remark));
        // A score of 8.5 on this 10-point indicator reads as 85 on the seek bar.
        assertEquals(85, ((SeekBar) dialog.findViewById(R.id.id_dialog_self_write_progress_bar)).getProgress());
        ((EditText) dialog.findViewById(R.id.id_dialog_self_write_scope)).setText("9");
        tap(dialog.findViewById(R.id.id_dialog_self_write_submit));
        // Waiting on the summary value confirms that the save went through before the row and the
        // record are checked.
        waitFor(() -> "9".equals(TestSupport.text(detail, R.id.id_supervision_task_detail_self_scope_value)));
        assertEquals("9分", TestSupport.text(item(detail, "1.1 班子配备齐全  【10分】"), R.id.id_adapter_supervision_detail_third_item_scope));
        // Detail record 10 holds this inspector's score for indicator 1.1 and now reads "9".
        assertEquals("9", record("supervisionDetails", 10).get("mark").getAsString());
    }

    /** With every indicator scored, 提交 submits the self-assessment, which is then read-only. */
    @Test
    public void submittingAllScoresLocksThem() {
        // Seeding scores of "5" for normIds 9 and 12 on subtask 8 scores the two indicators still
        // open, so with 1.1.1 all three are done.
        for (int norm : new int[]{9, 12}) {
            JsonObject d = new JsonObject();
            d.addProperty("subtaskId", 8);
            d.addProperty("normId", norm);
            d.addProperty("mark", "5");
            d.addProperty("remark", "");
            d.add("fileList", new JsonArray());
            TestSupport.server.store("supervisionDetails").add(d);
        }
        SupervisionTaskDetailActivity detail = scoring("clerk", 2, 5, "1");
        waitFor(() -> "填报指标进度3/3".equals(TestSupport.text(detail, R.id.id_supervision_task_detail_self_scope_key)));
        // At 3/3 the submit action becomes clickable. Submitting finishes the screen and marks
        // subtask 8 as submitted on the server.
        assertTrue(detail.findViewById(R.id.id_title_layout_right2).isClickable());
        click(detail, R.id.id_title_layout_right2);
        waitFor(detail::isFinishing);
        assertEquals("提交成功", latestToast());
        assertTrue(record("supervisionSubtasks", 8).get("submitted").getAsBoolean());

        // Reopened after submission, the screen hides both the submit action and each indicator's
        // self-write control, and still shows the seeded 5分.
        SupervisionTaskDetailActivity again = scoring("clerk", 2, 5, "1");
        View item = item(again, "1.1.2 无乱堆乱放  【10分】");
        assertEquals(View.GONE, again.findViewById(R.id.id_title_layout_right2).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.id_adapter_supervision_detail_third_item_self_write).getVisibility());
        assertEquals("5分", TestSupport.text(item, R.id.id_adapter_supervision_detail_third_item_self_scope));
    }

    /** A viewer opens an indicator's composite: the inspectors' average, and one tab per inspector. */
    @Test
    public void compositeScoreShowsEachInspector() {
        // Permission "4" shows the composite score per indicator, and tapping it opens
        // SupervisionAllActivity instead of a score dialog.
        SupervisionTaskDetailActivity detail = scoring("admin", 1, 6, "4");
        View item = item(detail, "1.1 班子配备齐全  【10分】");
        assertEquals("8.3分", TestSupport.text(item, R.id.id_adapter_supervision_detail_third_item_scope));
        tap(item.findViewById(R.id.id_adapter_supervision_detail_third_item_write_layout));
        SupervisionAllActivity all = startNext(SupervisionAllActivity.class);
        waitFor(() -> "8.3".equals(TestSupport.text(all, R.id.id_supervision_all_scope_value)));
        assertEquals("查看村两委班子成员名册", TestSupport.text(all, R.id.id_supervision_all_remark));
        // Tab 0 is the first inspector, whose 8.5 shows as 85 on its seek bar, as in the scoring
        // dialog.
        View mine = scope(all, 0);
        assertEquals("8.5", TestSupport.text(mine, R.id.id_fragment_supervision_scope_scope));
        assertEquals(85, ((SeekBar) mine.findViewById(R.id.id_fragment_supervision_scope_progress_bar)).getProgress());
        assertEquals("缺1名委员", TestSupport.text(scope(all, 1), R.id.id_fragment_supervision_scope_remark));
    }

    /** Rules: an inspector who has not scored the indicator gets an empty tab. */
    @Test
    public void anInspectorWithoutAScoreHasAnEmptyTab() {
        // Opened directly with the two arguments 3 and 1 instead of through the scoring screen.
        SupervisionAllActivity.open(signIn("admin", "123456"), 3, 1);
        SupervisionAllActivity all = startNext(SupervisionAllActivity.class);
        waitFor(() -> "9".equals(TestSupport.text(all, R.id.id_supervision_all_scope_value)));
        // Tab 0's inspector has no score, so its empty view shows and its data layout is hidden.
        // The composite 9 equals the one score given, from tab 1.
        assertEquals(View.VISIBLE, scope(all, 0).findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, scope(all, 0).findViewById(R.id.id_fragment_supervision_data).getVisibility());
        assertEquals("9", TestSupport.text(scope(all, 1), R.id.id_fragment_supervision_scope_scope));
    }

    /**
     * Signs in and reaches the governance task screen through the home tab's 治理 tile.
     */
    private static SupervisionTaskActivity governance(String user) {
        IndexAct main = signIn(user, "123456");
        View tile = Screens.fragment(main, IndexFragment.class, 0).findViewById(R.id.index_handle_layout);
        // The tap is retried inside waitFor until an activity start has been recorded, so a tap
        // made before the home screen is ready does not fail the test. peek leaves the intent
        // queued for startNext.
        waitFor(() -> {
            tap(tile);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return startNext(SupervisionTaskActivity.class);
    }

    /**
     * tab picks the SupervisionFragment by position, matching the menu order on screen.
     */
    private static RecyclerView list(FragmentActivity screen, int tab) {
        return Screens.fragment(screen, SupervisionFragment.class, tab).findViewById(R.id.id_fragment_supervision_recy);
    }

    private static SupervisionSearchActivity search() {
        SupervisionTaskActivity screen = governance("admin");
        // The first tab's two titles are read before the search field is clicked, so the list
        // screen has loaded before search starts.
        texts(list(screen, 0), R.id.id_adapter_supervision_task_title, 2);
        click(screen, R.id.id_supervision_task_content_txt);
        return startNext(SupervisionSearchActivity.class);
    }

    /** Opens the date picker of the field and confirms the given day. */
    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        // Clicking the field opens a dialog with three NumberPicker wheels, in the order year,
        // month, day.
        click(activity, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = TestSupport.wheels(dialog.getWindow().getDecorView());
        // The year wheel is set to the year minus 1900, and the month and day to their values
        // minus one. For example, 2024-12-31 becomes 124, 11 and 30.
        wheels.get(0).setValue(year - 1900);
        wheels.get(1).setValue(month - 1);
        wheels.get(2).setValue(day - 1);
        tap(TestSupport.withText(dialog.getWindow().getDecorView(), "确定"));
    }

    /**
     * Signs in, opens the scoring screen directly and waits until the title is filled, which shows
     * the detail data has arrived.
     */
    private static SupervisionTaskDetailActivity scoring(String user, int taskId, int areaId, String permission) {
        SupervisionTaskDetailActivity.open(signIn(user, "123456"), taskId, areaId, permission);
        SupervisionTaskDetailActivity detail = startNext(SupervisionTaskDetailActivity.class);
        waitFor(() -> !TestSupport.text(detail, R.id.id_title_text).isEmpty());
        return detail;
    }

    /** The laid-out indicator row (at any depth of the tree) whose title reads this. */
    private static View item(Activity detail, String title) {
        // The title text must be shown somewhere under a RecyclerView; the loop climbs parents
        // until it reaches the view that is that list's direct child.
        waitFor(() -> TestSupport.withText(detail.getWindow().getDecorView(), title) != null);
        View view = TestSupport.withText(detail.getWindow().getDecorView(), title);
        ViewParent parent = view.getParent();
        while (!(parent instanceof RecyclerView)) {
            view = (View) parent;
            parent = view.getParent();
        }
        return view;
    }

    /**
     * Returns the root view of the inspector tab at this position. assertNotNull makes a missing
     * tab fail here with a clear assertion, not later on a null view.
     */
    private static View scope(SupervisionAllActivity all, int tab) {
        View view = Screens.fragment(all, SupervisionScopeFragment.class, tab);
        assertNotNull(view);
        return view;
    }
}
