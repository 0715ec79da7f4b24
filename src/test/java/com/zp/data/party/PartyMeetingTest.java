/*
 * Drives the meeting-record screens through Robolectric against the local server that setUp starts
 * and tearDown stops, and asserts both what the screens show and what that server's partyMeetings
 * store holds afterwards, read back through record(). Every test reaches the list through
 * meetings(), which opens the party home as admin and taps its title-bar text. tab() then picks
 * the drafts or published fragment by its index. The other helpers wrap the date-picker dialog
 * (time), the file-picker round trip (attach) and a depth-first ListView search (find), which is
 * also used for the type dialog.
 */
package com.zp.data.party;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.record;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.startServer;
import static com.zp.data.TestSupport.stopServer;
import static com.zp.data.TestSupport.tap;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.texts;
import static com.zp.data.TestSupport.toastOf;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.party.PartyHomeTest.partyHome;
import static com.zp.data.party.Ui.row;
import static com.zp.data.party.Ui.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.fragment.PartyClassFm;
import com.zp.data.ui.view.PartyAct2;
import com.zp.data.ui.view.PartyClassAct;
import com.zp.data.ui.view.PartyClassDetailActivity;
import com.zp.data.ui.view.PartyClassPubActivity;
import com.zp.data.ui.view.PartyClassResultActivity;
import com.ess.filepicker.FilePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The branch's meeting records (drafts, published, delete), write / edit and publish one, view one. */
@RunWith(RobolectricTestRunner.class)
public class PartyMeetingTest {

    /** The date pickers offer the years around the current one. */
    private static final int Y = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);

    /**
     * Starts the server before each test; the tests read and change its partyMeetings store
     * through record() and TestSupport.server.
     */
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    /**
     * Pairs with setUp, so every test stops the server it started.
     */
    @After
    public void tearDown() {
        stopServer();
    }

    /** 三会一课 from the party home; returns its drafts (0) and published (1) lists once loaded. */
    private static PartyClassAct meetings() {
        PartyAct2 party = partyHome("admin");
        click(party, R.id.id_title_text_right);
        // Polls until the party screen has queued a started activity, so that startNext has an
        // intent to build the list screen from.
        waitFor(() -> shadowOf(party).peekNextStartedActivity() != null);
        return startNext(PartyClassAct.class);
    }

    private static RecyclerView tab(PartyClassAct screen, int flag, int rows) {
        // flag is the position among the PartyClassFm fragments in the order they were added: 0
        // for drafts and 1 for published. rows then waits for the list to hold at least rows items
        // and lays it out, so row() can fetch its view holders.
        PartyClassFm fm = Ui.fragments(screen, PartyClassFm.class).get(flag);
        return rows(fm.getView().findViewById(R.id.rv_view), rows);
    }

    private static Dialog dialog() {
        // Fails at once if no dialog was recorded or the latest one is already closed, so the
        // helpers never act on a dismissed dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Taps a time row and turns the date picker to the given time. */
    private static void time(PartyClassPubActivity pub, int row, int... ymdhm) {
        // The row click opens the picker dialog. Ui.pick sets its wheels in order from ymdhm and
        // taps confirm. For example, Y, 6, 28, 9, 0 picks 28 June of this year at 09:00.
        click(pub, row);
        Ui.pick(dialog().getWindow().getDecorView(), ymdhm);
    }

    /** Puts a file on the phone, picks it through the file picker and waits for its upload to list it. */
    private static void attach(PartyClassPubActivity pub, int button, String name, int list, int count) throws IOException {
        // Writes a small file, whose content is "file " plus its name, into Download under
        // external storage before the picker opens. mkdirs covers a storage folder that does not
        // exist yet.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("file " + name).getBytes("UTF-8"));
        }
        click(pub, button);
        // The button only queues the picker intent, so the test builds FilePickerActivity itself
        // from that intent.
        Intent request = nextStarted(FilePickerActivity.class);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request).setup().get();
        ListView files = find(picker.getWindow().getDecorView());
        // The picker fills its list after setup, so this waits for at least one entry before
        // searching.
        waitFor(() -> files.getAdapter().getCount() > 0);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            // An entry matches only when its text starts with the exact name followed by a
            // newline, so a file whose name merely begins with name is not ticked; every match is
            // clicked.
            if (files.getAdapter().getItem(i).toString().startsWith(name + "\n")) files.performItemClick(null, i, i);
        }
        tap(TestSupport.withText(picker.getWindow().getDecorView(), "确定"));
        // Hands the picker's result code and intent back to pub as onActivityResult would; this is
        // what triggers the upload that fills the list.
        shadowOf(pub).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView rv = pub.findViewById(list);
        // count is the expected total after this attach, not the number added: the second image
        // attach in the publish test waits for 2.
        waitFor(() -> rv.getAdapter().getItemCount() == count);
    }

    private static ListView find(View v) {
        // Returns the first ListView found depth-first in child order, or null when v holds none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void draftsAndPublishedRecordsOfMyBranchAndOnlyMyOwnCanBeDeleted() {
        // Copies record 3 without its id and gives it releaserUserId 0, so it is another user's
        // published record. The published tab then shows three rows, and the copy is stored as
        // record 6.
        JsonObject other = record("partyMeetings", 3).deepCopy();
        other.remove("id");
        other.addProperty("theme", "周敏发布的支委会");
        other.addProperty("releaserUserId", 0);
        other.addProperty("meetingReleaserName", "周敏");
        other.addProperty("meetingReleaseTime", "2024-05-09 08:00:00");
        TestSupport.server.store("partyMeetings").add(other);

        PartyClassAct screen = meetings();
        // The branch name in the header shows that the list screen has loaded before the tabs are
        // read.
        waitFor(() -> "城关镇机关党支部".equals(text(screen, R.id.id_view_item_text_title)));
        RecyclerView drafts = tab(screen, 0, 1);
        assertEquals(1, drafts.getAdapter().getItemCount());
        assertTrue(texts(row(drafts, 0)).startsWith("党风廉政建设专题会|党员大会|2024-05-10 17:20:00保存|"));
        // Three published rows: the two seeded ones plus the copy added above.
        RecyclerView published = tab(screen, 1, 3);
        assertEquals(3, published.getAdapter().getItemCount());
        assertTrue(texts(row(published, 1)).startsWith("2024年第二季度党员大会|党员大会|张建国 发布于2024-05-08 16:00:00|"));

        // Deleting row 2 removes record 3 from the store, and the list drops to two rows.
        tap(row(published, 2).findViewById(R.id.ll_del));
        waitFor(() -> published.getAdapter().getItemCount() == 2);
        assertNull(record("partyMeetings", 3));
        // Row 0 is now the copy, which has the latest release time. Its delete is refused with a
        // toast, and both the list and record 6 stay as they were.
        assertEquals("只能操作本人的会议记录", toastOf(() -> tap(row(published, 0).findViewById(R.id.ll_del))));
        assertEquals(2, published.getAdapter().getItemCount());
        assertTrue(record("partyMeetings", 6) != null);
    }

    @Test
    public void newRecordWithTypeTimesVoiceAndAttachmentsIsPublished() throws Exception {
        // Grants the recording, network, phone-state and storage permissions up front, so voice
        // input and file picking run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PartyClassAct screen = meetings();
        tap(screen.findViewById(R.id.id_title_right_group));
        PartyClassPubActivity pub = startNext(PartyClassPubActivity.class);
        // typeValues is private, so it is read by reflection. A size of four shows the meeting
        // types have loaded before the type dialog is opened.
        Field typeValues = PartyClassPubActivity.class.getDeclaredField("typeValues");
        typeValues.setAccessible(true);
        waitFor(() -> {
            try {
                return ((List<?>) typeValues.get(pub)).size() == 4;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // With nothing filled in, commit stops at the first missing field, the theme.
        assertEquals("请输入会议主题", toastOf(() -> click(pub, R.id.iv_commit)));

        setText(pub, R.id.et_content, "七一专题党课");
        // The counter shows the theme's length against its limit: six characters typed out of 25.
        assertEquals("6/25", text(pub, R.id.tv_text_account));
        click(pub, R.id.ll_type);
        ListView types = find(dialog().getWindow().getDecorView());
        assertEquals(4, types.getAdapter().getCount());
        // Picks the fourth type; its label then appears in tv_type.
        types.performItemClick(null, 3, 3);
        assertEquals("上党课", text(pub, R.id.tv_type));
        time(pub, R.id.ll_start_time, Y, 6, 28, 9, 0);
        // The end is set an hour before the start on purpose, so the first publish is refused
        // before the end is corrected.
        time(pub, R.id.ll_end_time, Y, 6, 28, 8, 0);
        setText(pub, R.id.et_population, "32");
        setText(pub, R.id.et_host, "张建国");
        setText(pub, R.id.et_meeting_area, "镇政府三楼会议室");

        // Dictation reaches the recognizer, which is not available here; typing still works.
        click(pub, R.id.ll_voice);
        Dialog voice = dialog();
        tap(voice.findViewById(R.id.iv_btn));
        tap(voice.findViewById(R.id.iv_close));
        assertEquals("", text(pub, R.id.et_meeting_content));
        setText(pub, R.id.et_meeting_content, "学习七一重要讲话精神。");

        // Attaches one file and two images, then deletes the second image so only the first one
        // reaches the saved record.
        attach(pub, R.id.iv_add_file, "议程.pdf", R.id.rv_view_file, 1);
        attach(pub, R.id.iv_add_pic, "现场.jpg", R.id.rv_view_pic, 1);
        attach(pub, R.id.iv_add_pic, "多余.jpg", R.id.rv_view_pic, 2);
        tap(row(pub.findViewById(R.id.rv_view_pic), 1).findViewById(R.id.ll_del_file));
        assertEquals(1, ((RecyclerView) pub.findViewById(R.id.rv_view_pic)).getAdapter().getItemCount());

        // The end before the start is refused by the stand-in; a later end is accepted.
        click(pub, R.id.iv_commit);
        assertEquals("结束时间不能早于开始时间", toastOf(() -> tap(dialog().findViewById(R.id.tv_confirm))));
        time(pub, R.id.ll_end_time, Y, 6, 28, 10, 30);
        // The duration is end minus start: 10:30 minus 09:00 gives 1 hour 30 minutes.
        assertEquals("1小时30分钟", text(pub, R.id.tv_meeting_time));
        click(pub, R.id.iv_commit);
        tap(dialog().findViewById(R.id.tv_confirm));
        // A successful publish finishes the screen and starts the result screen.
        waitFor(pub::isFinishing);
        nextStarted(PartyClassResultActivity.class);

        // The first record added in a test is stored as id 6, as with the copy in the delete test.
        // meetingStatus is 1 once published, while a saved draft keeps 0.
        JsonObject m = record("partyMeetings", 6);
        assertEquals(1, m.get("meetingStatus").getAsInt());
        assertEquals("CLASS", m.get("meetingType").getAsString());
        // Times are saved to the minute, without seconds, in the year the picker was set to.
        assertEquals(Y + "-06-28 09:00", m.get("meetingStartTime").getAsString());
        assertEquals(Y + "-06-28 10:30", m.get("meetingEndTime").getAsString());
        assertEquals(32, m.get("meetingCount").getAsInt());
        assertEquals("学习七一重要讲话精神。", m.get("meetingContent").getAsString());
        JsonArray files = m.getAsJsonArray("files");
        JsonArray images = m.getAsJsonArray("images");
        // The deleted second image is absent: exactly one file and one image remain.
        assertEquals(1, files.size());
        assertEquals("议程.pdf", files.get(0).getAsJsonObject().get("fileName").getAsString());
        assertEquals(1, images.size());
        assertEquals("现场.jpg", images.get(0).getAsJsonObject().get("fileName").getAsString());
        assertEquals("张建国", m.get("meetingReleaserName").getAsString());
    }

    @Test
    public void draftIsLoadedForEditingSavedAgainAndThenPublished() {
        PartyClassAct screen = meetings();
        RecyclerView drafts = tab(screen, 0, 1);
        tap(row(drafts, 0).findViewById(R.id.ll_content));
        Intent edit = nextStarted(PartyClassPubActivity.class);
        // Tapping a draft's content opens the publish screen with the draft's id, 5, as an extra,
        // and the test builds the screen from that intent.
        assertEquals(5, edit.getIntExtra("id", -1));
        PartyClassPubActivity pub = Robolectric.buildActivity(PartyClassPubActivity.class, edit).setup().get();
        // The fields are filled from the server's record, so the wait is for the stored theme to
        // appear.
        waitFor(() -> "党风廉政建设专题会".equals(text(pub, R.id.et_content)));
        assertEquals("党员大会", text(pub, R.id.tv_type));
        assertEquals("2024-05-20 09:00", text(pub, R.id.tv_start_time));
        assertEquals("张建国", text(pub, R.id.et_host));

        setText(pub, R.id.et_content, "党风廉政建设专题会议");
        // Saving a draft does not require an end time. It shows the success toast, finishes the
        // screen and leaves meetingStatus at 0.
        assertEquals("保存成功", toastOf(() -> click(pub, R.id.iv_save_draft)));
        assertTrue(pub.isFinishing());
        assertEquals("党风廉政建设专题会议", record("partyMeetings", 5).get("theme").getAsString());
        assertEquals(0, record("partyMeetings", 5).get("meetingStatus").getAsInt());

        // A second screen built from the same intent reloads the draft, which proves the new theme
        // was stored. Committing it then stops at the missing end time.
        PartyClassPubActivity again = Robolectric.buildActivity(PartyClassPubActivity.class, edit).setup().get();
        waitFor(() -> "党风廉政建设专题会议".equals(text(again, R.id.et_content)));
        assertEquals("请选择结束时间", toastOf(() -> click(again, R.id.iv_commit)));
        time(again, R.id.ll_start_time, Y, 5, 20, 9, 0);
        time(again, R.id.ll_end_time, Y, 5, 20, 11, 0);
        setText(again, R.id.et_population, "25");
        setText(again, R.id.et_meeting_content, "观看警示教育片并交流体会。");
        click(again, R.id.iv_commit);
        tap(dialog().findViewById(R.id.tv_confirm));
        waitFor(again::isFinishing);
        nextStarted(PartyClassResultActivity.class);
        assertEquals(1, record("partyMeetings", 5).get("meetingStatus").getAsInt());
        // meetingElapsed holds the duration text for 09:00 to 11:00: two hours, with no minute
        // part.
        assertEquals("2小时", record("partyMeetings", 5).get("meetingElapsed").getAsString());
    }

    @Test
    public void publishedRecordShowsAllItsFieldsFilesAndImages() {
        PartyClassAct screen = meetings();
        // Without the added copy, the published tab holds only the two seeded records, and row 0
        // is the later one.
        RecyclerView published = tab(screen, 1, 2);
        tap(row(published, 0).findViewById(R.id.ll_content));
        PartyClassDetailActivity detail = startNext(PartyClassDetailActivity.class);
        waitFor(() -> "2024年第二季度党员大会".equals(text(detail, R.id.tv_theme)));
        assertEquals("2024-05-08 16:00:00 发布", text(detail, R.id.class_time));
        assertEquals("张建国", text(detail, R.id.tv_name));
        assertEquals("城关镇 镇长", text(detail, R.id.tv_role));
        assertEquals("城关镇机关党支部", text(detail, R.id.tv_group));
        assertEquals("党员大会", text(detail, R.id.class_type));
        assertEquals("2024-05-08 09:00", text(detail, R.id.tv_start_time));
        assertEquals("2024-05-08 11:30", text(detail, R.id.tv_end_time));
        // 09:00 to 11:30 shows as 2 hours 30 minutes.
        assertEquals("2小时30分钟", text(detail, R.id.tv_meeting_time));
        assertEquals("28人", text(detail, R.id.tv_population));
        assertEquals("镇政府三楼会议室", text(detail, R.id.tv_meeting_area));
        assertEquals("传达学习上级会议精神，讨论发展党员工作。", text(detail, R.id.tv_content));
        RecyclerView files = rows(detail.findViewById(R.id.rv_view_file), 1);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_view_pic)).getAdapter().getItemCount());
        assertTrue(texts(row(files, 0)).contains("会议纪要.docx"));
        tap(row(files, 0).findViewById(R.id.ll_file));
        // Tapping a file starts an ACTION_VIEW intent whose data is the file's URL on the test
        // server.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(TestSupport.server.baseUrl() + "/h5/party/meeting1.docx", open.getDataString());

        // A record without host and place hides both rows.
        PartyClassDetailActivity lesson = Robolectric.buildActivity(PartyClassDetailActivity.class,
                new Intent(detail, PartyClassDetailActivity.class).putExtra("id", 3)).setup().get();
        // Record 3 is opened directly by its id, the same extra the list passes.
        waitFor(() -> "学习党章专题党课".equals(text(lesson, R.id.tv_theme)));
        assertEquals(View.GONE, lesson.findViewById(R.id.tv_host).getVisibility());
        assertEquals(View.GONE, lesson.findViewById(R.id.tv_area_title).getVisibility());
    }
}
