/*
 * Covers work notices against the shared test server: the list by tag, reading and read tracking,
 * deleting, publishing with receivers and an attachment, drafts, and system messages. openList
 * signs in, goes through the home tab's 更多 and waits for tab 0 to show a given row count; tab
 * finds a list fragment by its flag argument. Publishing starts from openPub, and chooseVillage
 * and the draft test pass each finished picker's result back by hand with receiveResult. Results
 * are checked in server.store, where notice finds a new notice by its content.
 */
package com.zp.data.notice;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.server;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.notice.Ui.count;
import static com.zp.data.notice.Ui.fragment;
import static com.zp.data.notice.Ui.pick;
import static com.zp.data.notice.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zp.data.MainActivity;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.ui.fragment.IndexFragment;
import com.zp.data.ui.fragment.NotifyFm;
import com.zp.data.ui.fragment.ReceiverFm;
import com.zp.data.ui.view.ChooseReceiverActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.NoticeActivity;
import com.zp.data.ui.view.NotifyDetailActivity;
import com.zp.data.ui.view.NotifyListActivity;
import com.zp.data.ui.view.NotifyPubActivity;
import com.zp.data.ui.view.NotifySituationActivity;
import com.zp.data.ui.view.SelectReceiverActivity;
import com.zp.data.ui.view.WebAct;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Work notices by tag, reading, deleting, publishing (and drafts), system messages. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test, since sign-in and every notice screen talk to it.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** From the home tab's 更多 to the notice list of the signed-in user. */
    private static NotifyListActivity openList(String user) {
        // Five rows is what tab 0 shows for the users here before anything is published.
        return openList(user, 5);
    }

    private static NotifyListActivity openList(String user, int rows) {
        IndexAct main = signIn(user, "123456");
        TestSupport.click(fragment(main, IndexFragment.class, null, null).getView(), R.id.ll_notify_more);
        NotifyListActivity list = startNext(NotifyListActivity.class);
        // Waits for exactly the expected count, so a caller expecting another count, as after
        // publishing, passes it in.
        waitFor(() -> count(tab(list, 0), R.id.rv_view) == rows);
        return list;
    }

    private static View tab(NotifyListActivity list, int flag) {
        return fragment(list, NotifyFm.class, "flag", flag).getView();
    }

    private static JsonObject notice(String content) {
        // Scans every stored notice for an exact content match and returns null when none matches;
        // new notices are found this way because the server assigns their ids.
        for (JsonObject n : server.store("noticeboard").list()) {
            if (content.equals(n.get("content").getAsString())) return n;
        }
        return null;
    }

    @Test
    public void noticesByTagWithPublishEntryForPublishers() {
        NotifyListActivity list = openList("admin");
        // Tab 1 and tab 2 hold the notices of one tag each, three and two rows.
        waitFor(() -> count(tab(list, 1), R.id.rv_view) == 3 && count(tab(list, 2), R.id.rv_view) == 2);
        settle();
        // rl_right is the publish entry, shown for a user who may publish.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_right).getVisibility());
        View first = row(tab(list, 0), R.id.rv_view, 0);
        assertEquals("请各村于本周五前完成防汛隐患排查。", TestSupport.text(first, R.id.tv_content));
        // tv_top marks the first row as pinned.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_top).getVisibility());
        assertEquals("扶贫", TestSupport.text(row(tab(list, 1), R.id.rv_view, 2), R.id.tv_tag));
        assertEquals("党建", TestSupport.text(row(tab(list, 2), R.id.rv_view, 1), R.id.tv_tag));
    }

    @Test
    public void noPublishEntryWithoutThePermission() {
        NotifyListActivity list = openList("clerk");
        settle();
        // Without the permission the entry is INVISIBLE rather than GONE, so the header keeps its
        // layout.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.rl_right).getVisibility());
        // 报送低保材料 is still unread for the clerk
        assertEquals(View.VISIBLE, row(tab(list, 0), R.id.rv_view, 3).findViewById(R.id.tv_point).getVisibility());
    }

    @Test
    public void readingMarksTheNoticeReadAndListsWhoRead() {
        NotifyListActivity list = openList("clerk");
        View meeting = row(tab(list, 0), R.id.rv_view, 1);
        TestSupport.click(meeting, R.id.ll_notify);
        // The unread dot goes away on the click itself, before the detail screen loads.
        assertEquals(View.GONE, meeting.findViewById(R.id.tv_point).getVisibility());
        NotifyDetailActivity detail = startNext(NotifyDetailActivity.class);
        // 1/2 means one of the notice's two receivers has read it.
        waitFor(() -> "1/2".equals(text(detail, R.id.tv_has_read)));
        assertEquals("会议通知", text(detail, R.id.tv_type));
        assertEquals("镇政府三楼会议室", text(detail, R.id.tv_addr));
        assertEquals(1, count(detail.getWindow().getDecorView(), R.id.rv_view));
        // Reading adds id 2 to the ensured list of notice 11 on the server.
        assertEquals("[2]", server.store("noticeboard").get(11).get("ensured").toString());

        click(detail, R.id.rl_read);
        NotifySituationActivity situation = startNext(NotifySituationActivity.class);
        // The situation screen splits the same two receivers into read and unread.
        assertEquals("已读（1/2）", text(situation, R.id.tv_has_read));
        assertEquals("未读（1/2）", text(situation, R.id.tv_unread));
    }

    @Test
    public void aNoticeForOthersIsRefused() {
        // a notice the publisher sent only to himself, opened by the clerk as a push would open it
        JsonObject n = server.store("noticeboard").add(JsonParser.parseString(
                "{content:'仅发给镇长',type:0,status:1,releaseUserId:1,receivers:[1],ensured:[]}").getAsJsonObject());
        signIn("clerk", "123456");
        // The id is the one the store assigned on add.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NotifyDetailActivity.class).putExtra("id", n.get("id").getAsInt());
        NotifyDetailActivity detail = Robolectric.buildActivity(NotifyDetailActivity.class, push).setup().get();
        waitFor(() -> "您不是该通知的接收人".equals(latestToast()));
        // After the refusal the content stays empty.
        assertEquals("", text(detail, R.id.tv_content));
    }

    @Test
    public void thePublisherDeletesANotice() {
        NotifyListActivity list = openList("admin");
        TestSupport.click(row(tab(list, 0), R.id.rv_view, 3), R.id.ll_notify);
        NotifyDetailActivity detail = startNext(NotifyDetailActivity.class);
        // The right button reads 删除 once the detail has loaded for its publisher.
        waitFor(() -> "删除".equals(text(detail, R.id.tv_right)));
        click(detail, R.id.rl_right);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        // Notice 3 is gone from the store.
        assertNull(server.store("noticeboard").get(3));
    }

    @Test
    public void aReceiverCannotDelete() {
        NotifyListActivity list = openList("clerk");
        TestSupport.click(row(tab(list, 0), R.id.rv_view, 3), R.id.ll_notify);
        NotifyDetailActivity detail = startNext(NotifyDetailActivity.class);
        // Waiting for 1/1 makes sure the detail has loaded before the right button is tried.
        waitFor(() -> "1/1".equals(text(detail, R.id.tv_has_read)));
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(detail, R.id.rl_right);
        // For a receiver the right button opens no dialog: the latest dialog is the same object
        // before and after the click, and the notice remains.
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(server.store("noticeboard").get(3) != null);
    }

    /** The publish screen, opened from the list's 发布. */
    private static NotifyPubActivity openPub() {
        NotifyListActivity list = openList("admin");
        // The publish entry only becomes visible once the permission answer has come, so it is
        // awaited before clicking.
        waitFor(() -> list.findViewById(R.id.rl_right).getVisibility() == View.VISIBLE);
        click(list, R.id.rl_right);
        NotifyPubActivity pub = startNext(NotifyPubActivity.class);
        // settle lets the publish screen's own loading finish before fields are set.
        settle();
        return pub;
    }

    /** Picks the whole 红星村委会 on its tab of the receiver screen and hands the choice back. */
    private static void chooseVillage(NotifyPubActivity pub) {
        click(pub, R.id.ll_receiver);
        Intent request = nextStarted(ChooseReceiverActivity.class);
        // The receiver screen is built from the captured request so its result can be sent back to
        // the same request.
        ChooseReceiverActivity choose = Robolectric.buildActivity(ChooseReceiverActivity.class, request).setup().get();
        // Six fragments means every receiver tab exists.
        waitFor(() -> choose.getSupportFragmentManager().getFragments().size() == 6);
        ((ViewPager) choose.findViewById(R.id.choose_receiver_view_pager)).setCurrentItem(4);
        // Page 4 is the village tab; three rows there mean its list has loaded, and row 1 is the
        // village committee.
        View village = fragment(choose, ReceiverFm.class, "flag", 4).getView();
        waitFor(() -> count(village, R.id.rv_view) == 3);
        assertEquals("红星村委会", TestSupport.text(row(village, R.id.rv_view, 1), R.id.receiver_item_check));
        TestSupport.click(row(village, R.id.rv_view, 1), R.id.receiver_item_check);
        // Checking the village counts one person, as the finish label shows.
        assertEquals("确定（1）", text(choose, R.id.tv_finish));
        click(choose, R.id.tv_finish);
        assertTrue(choose.isFinishing());
        // The choice is handed to pub explicitly, since the two activities are driven separately
        // here.
        shadowOf(pub).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    @Test
    public void publishAMeetingNoticeWithAnAttachment() throws Exception {
        NotifyPubActivity pub = openPub();
        setText(pub, R.id.et_content, "请参加森林防火培训");
        click(pub, R.id.ll_type);
        pick("会议通知");
        // Choosing 会议通知 shows the meeting-time row that other types hide.
        assertEquals(View.VISIBLE, pub.findViewById(R.id.rl_meeting_time).getVisibility());
        click(pub, R.id.ll_tag);
        pick("扶贫");
        click(pub, R.id.ll_time);
        // Pressing 确定 in the time dialog accepts the time it shows.
        Ui.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        setText(pub, R.id.et_area, "镇政府会议室");
        chooseVillage(pub);
        assertEquals("红星村委会-李文书", text(pub, R.id.tv_receiver));

        click(pub, R.id.iv_add_file);
        // The attachment picker is started for a result, which is captured so the file can be
        // returned to it.
        Intent picker = shadowOf(pub).getNextStartedActivityForResult().intent;
        File file = new File(pub.getFilesDir(), "培训安排.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4".getBytes());
        }
        ArrayList<EssFile> chosen = new ArrayList<>();
        chosen.add(new EssFile(file.getAbsolutePath()));
        // extra_result_selection carries the chosen files back to the publish screen.
        shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", chosen));
        waitFor(() -> count(pub.getWindow().getDecorView(), R.id.rv_view) == 1);

        click(pub, R.id.iv_commit);
        waitFor(pub::isFinishing);
        JsonObject n = notice("请参加森林防火培训");
        // Published notices are stored with status 1, and a meeting notice has type 1.
        assertEquals(1, n.get("status").getAsInt());
        assertEquals(1, n.get("type").getAsInt());
        // The 扶贫 tag is saved as "1", and the checked village becomes receiver id 2.
        assertEquals("1", n.get("tag").getAsString());
        assertEquals("[2]", n.get("receivers").toString());
        assertEquals("镇政府会议室", n.get("meetingPlace").getAsString());
        assertEquals("培训安排.pdf", n.getAsJsonArray("fileList").get(0).getAsJsonObject().get("fileName").getAsString());

        // the receiver finds it first after the pinned one
        NotifyListActivity clerkList = openList("clerk", 6);
        assertEquals("请参加森林防火培训", TestSupport.text(row(tab(clerkList, 0), R.id.rv_view, 1), R.id.tv_content));
    }

    @Test
    public void aDraftWithReceiversFoundByNameComesBack() {
        NotifyPubActivity pub = openPub();
        setText(pub, R.id.et_content, "下周检查安排（草稿）");
        click(pub, R.id.ll_receiver);
        Intent request = nextStarted(ChooseReceiverActivity.class);
        ChooseReceiverActivity choose = Robolectric.buildActivity(ChooseReceiverActivity.class, request).setup().get();
        click(choose, R.id.id_choose_receiver_search_ed);
        // Searching for a receiver opens another screen, whose result goes to choose first.
        Intent searchRequest = nextStarted(SelectReceiverActivity.class);
        SelectReceiverActivity search = Robolectric.buildActivity(SelectReceiverActivity.class, searchRequest).setup().get();
        setText(search, R.id.id_choose_receiver_search_ed, "文书");
        waitFor(() -> count(search.getWindow().getDecorView(), R.id.rv_view) == 1);
        TestSupport.click(row(search.getWindow().getDecorView(), R.id.rv_view, 0), R.id.receiver_item_check);
        click(search, R.id.tv_finish);
        shadowOf(choose).receiveResult(searchRequest, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // choose finishes on receiving the search result, and its own result is then handed to
        // pub.
        assertTrue(choose.isFinishing());
        shadowOf(pub).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        click(pub, R.id.iv_save_draft);
        waitFor(pub::isFinishing);
        // A draft is stored with status 0.
        assertEquals(0, notice("下周检查安排（草稿）").get("status").getAsInt());

        // A new publish screen with no extras brings the draft back, both its content and its
        // receiver.
        NotifyPubActivity again = Robolectric.buildActivity(NotifyPubActivity.class).setup().get();
        waitFor(() -> "下周检查安排（草稿）".equals(text(again, R.id.et_content)));
        assertEquals("李文书", text(again, R.id.tv_receiver));
    }

    @Test
    public void missingEntriesAreNamedBeforeSending() throws Exception {
        NotifyPubActivity pub = openPub();
        click(pub, R.id.iv_commit);
        // The checks run in order: content first, then a meeting time when the type is 会议通知, then
        // receivers.
        assertEquals("请输入您要发布的内容", latestToast());
        setText(pub, R.id.et_content, "会议");
        click(pub, R.id.ll_type);
        pick("会议通知");
        TestSupport.allowNextToast();
        click(pub, R.id.iv_commit);
        assertEquals("请选择会议时间", latestToast());
        click(pub, R.id.ll_type);
        // Switching back to 工作通知 drops the meeting-time check, so the next missing entry is the
        // receivers.
        pick("工作通知");
        TestSupport.allowNextToast();
        click(pub, R.id.iv_commit);
        assertEquals("请选择发送对象", latestToast());
        // None of the refused commits closes the screen.
        assertFalse(pub.isFinishing());
    }

    @Test
    public void systemMessagesOpenTheirPage() {
        IndexAct main = signIn("admin", "123456");
        TestSupport.click(fragment(main, IndexFragment.class, null, null).getView(), R.id.index_notice_img);
        NoticeActivity notices = startNext(NoticeActivity.class);
        View page = notices.getWindow().getDecorView();
        // Three rows mean the system messages have loaded.
        waitFor(() -> count(page, R.id.id_personal_allowance_detail_recy) == 3);
        View first = row(page, R.id.id_personal_allowance_detail_recy, 0);
        assertEquals("新的工作通知", TestSupport.text(first, R.id.notice_item_title_txt));
        // The tip is hidden on the first message and shown on the second.
        assertEquals(View.GONE, first.findViewById(R.id.notice_item_tip_txt).getVisibility());
        assertEquals(View.VISIBLE, row(page, R.id.id_personal_allowance_detail_recy, 1).findViewById(R.id.notice_item_tip_txt).getVisibility());

        first.performClick();
        WebExtraBean web = (WebExtraBean) nextStarted(WebAct.class).getSerializableExtra(WebExtraBean.class.getName());
        // MainActivity.token carries a bearer prefix that the URL leaves out.
        String token = MainActivity.token.replace("bearer ", "");
        // The first message, id 11, opens the h5 detail page with the bare token appended; the URL
        // itself is the failure message.
        assertTrue(web.getUrl(), web.getUrl().endsWith("/h5/notice/detail.html?id=11&token=" + token));
    }
}
