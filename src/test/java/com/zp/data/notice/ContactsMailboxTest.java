/*
 * Exercises contacts and the representative mailbox against the shared test server that setUp
 * starts and tearDown stops, signing in anew in each test. Screens are reached as a user reaches
 * them: a click starts an intent, and startNext turns the next started intent into a running
 * activity of the expected class. Lists load asynchronously, so each check first waits on a row
 * count from Ui.count and then reads rows through Ui.row; Ui.fragment finds a fragment by class
 * and one argument key and value. What the server keeps is checked directly in server.store by
 * record id.
 */
package com.zp.data.notice;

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
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.AppBean;
import com.zp.data.bean.PictureBean;
import com.zp.data.ui.fragment.ContactFm;
import com.zp.data.ui.fragment.IndexFragment;
import com.zp.data.ui.fragment.MailBoxFragment;
import com.zp.data.ui.view.ContactDetailActivity;
import com.zp.data.ui.view.ContactSearchActivity;
import com.zp.data.ui.view.ContactsActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.MailBoxActivity;
import com.zp.data.ui.view.MailBoxDetailActivity;
import com.zp.data.ui.view.MailBoxReplyActivity;
import com.zp.data.utils.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Contacts; the representative mailbox: letters, reading, deleting, replying. */
@RunWith(RobolectricTestRunner.class)
public class ContactsMailboxTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test, since sign-in and every screen here talk to it.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void contactsByDepartmentSearchAndCall() {
        IndexAct main = signIn("admin", "123456");
        // The home tab fragment is looked up by class alone, with null key and value.
        TestSupport.click(fragment(main, IndexFragment.class, null, null).getView(), R.id.im_mail_list);
        ContactsActivity contacts = startNext(ContactsActivity.class);
        // Six fragments means every pager tab exists, and three rows on tab 0 show its list has
        // arrived.
        waitFor(() -> contacts.getSupportFragmentManager().getFragments().size() == 6
                && count(fragment(contacts, ContactFm.class, "flag", 0).getView(), R.id.rv_view) == 3);
        // the town tab: the town office and the village below it that have people, each with its people
        ((ViewPager) contacts.findViewById(R.id.contacts_view_pager)).setCurrentItem(2);
        // Selecting page 2 makes its fragment load; its six rows hold the town office, the village
        // below it and their people, with the village at row 2.
        ContactFm town = fragment(contacts, ContactFm.class, "flag", 2);
        waitFor(() -> count(town.getView(), R.id.rv_view) == 6);
        assertEquals("红星村委会", TestSupport.text(row(town.getView(), R.id.rv_view, 2), R.id.contact_item_txt));

        // Row 1 of tab 0 opens that contact's detail screen.
        row(fragment(contacts, ContactFm.class, "flag", 0).getView(), R.id.rv_view, 1).performClick();
        ContactDetailActivity detail = startNext(ContactDetailActivity.class);
        waitFor(() -> "李文书".equals(text(detail, R.id.tv_name)));
        assertEquals("红星村委会", text(detail, R.id.tv_town_name));
        assertEquals("村文书", text(detail, R.id.tv_town_job));
        // layout_number is hidden for this contact.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_number).getVisibility());
        click(detail, R.id.im_phone_call);
        // Without CALL_PHONE the first tap only asks for the permission; after it is granted, the
        // second tap places the call with ACTION_CALL and the contact's number.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.im_phone_call);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        click(contacts, R.id.id_contacts_search_ed);
        ContactSearchActivity search = startNext(ContactSearchActivity.class);
        setText(search, R.id.id_contact_search_ed, "建国");
        // Typing alone starts the search; one matching row is awaited.
        waitFor(() -> count(search.getWindow().getDecorView(), R.id.rv_view) == 1);
        assertEquals("张建国", TestSupport.text(row(search.getWindow().getDecorView(), R.id.rv_view, 0), R.id.contact_item_txt));
        // 搜索 asks again for the same text: the answer replaces the rows
        click(search, R.id.tv_search);
        // answered waits for the reply to the repeated search; the count staying at one shows rows
        // are replaced, not appended.
        TestSupport.answered();
        assertEquals(1, count(search.getWindow().getDecorView(), R.id.rv_view));
    }

    /** The mailbox as the app grid's 代表信箱 tile opens it. */
    private static MailBoxActivity openMailbox(String user) {
        // The mailbox is entered from the app grid: tile id 310 is what AppUtil.jumpActivity turns
        // into MailBoxActivity here.
        IndexAct main = signIn(user, "123456");
        AppBean tile = new AppBean();
        tile.setId("310");
        AppUtil.jumpActivity(main, tile);
        return startNext(MailBoxActivity.class);
    }

    private static View tab(MailBoxActivity box, String type) {
        // Type "2" is the unreplied tab and type "1" the replied tab, as the tests below rely on.
        return fragment(box, MailBoxFragment.class, "type", type).getView();
    }

    @Test
    public void lettersUnrepliedAndReplied() {
        MailBoxActivity box = openMailbox("admin");
        // Both tabs must be loaded before any row is read: two unreplied letters and one replied.
        waitFor(() -> count(tab(box, "2"), R.id.id_fragment_supervision_recy) == 2 && count(tab(box, "1"), R.id.id_fragment_supervision_recy) == 1);
        View anonymous = row(tab(box, "2"), R.id.id_fragment_supervision_recy, 1);
        // A letter without a sender shows as 匿名用户 and, in the unreplied tab, as 未回复.
        assertEquals("匿名用户", TestSupport.text(anonymous, R.id.id_adapter_mail_box_name));
        assertEquals("未回复", TestSupport.text(anonymous, R.id.id_adapter_mail_box_status));
        View replied = row(tab(box, "1"), R.id.id_fragment_supervision_recy, 0);
        // The sender is shown as town and village joined to the name with a dash, and the flag
        // shows the letter as public.
        assertEquals("城关镇红星村-陈志强", TestSupport.text(replied, R.id.id_adapter_mail_box_name));
        assertEquals("公开", TestSupport.text(replied, R.id.id_adapter_mail_box_flag));
    }

    @Test
    public void onlyMailboxKeepersSeeLetters() {
        MailBoxActivity box = openMailbox("clerk");
        // A user without the mailbox permission gets a toast and the empty view instead of rows.
        waitFor(() -> "您没有查看代表信箱的权限".equals(latestToast()));
        assertEquals(View.VISIBLE, tab(box, "2").findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void readALetterAndItsReply() {
        MailBoxActivity box = openMailbox("admin");
        waitFor(() -> count(tab(box, "1"), R.id.id_fragment_supervision_recy) == 1);
        row(tab(box, "1"), R.id.id_fragment_supervision_recy, 0).performClick();
        MailBoxDetailActivity detail = startNext(MailBoxDetailActivity.class);
        waitFor(() -> "低保申请进度咨询".equals(text(detail, R.id.id_mail_box_detail_title)));
        assertEquals("陈志强", text(detail, R.id.id_mail_box_detail_name));
        assertEquals("回复陈志强：您的申请已通过村级评议，正在镇里审核，预计本月底完成。", text(detail, R.id.id_mail_box_detail_reply_content));
        // The reply button is hidden on a letter that already has a reply.
        assertEquals(View.GONE, detail.findViewById(R.id.id_mail_box_detail_reply).getVisibility());
        // The view count is shown after 浏览.
        assertEquals("浏览 7", text(detail, R.id.id_mail_box_detail_look));
    }

    @Test
    public void deleteALetter() {
        MailBoxActivity box = openMailbox("admin");
        waitFor(() -> count(tab(box, "2"), R.id.id_fragment_supervision_recy) == 2);
        row(tab(box, "2"), R.id.id_fragment_supervision_recy, 1).performClick();
        MailBoxDetailActivity detail = startNext(MailBoxDetailActivity.class);
        waitFor(() -> "匿名用户".equals(text(detail, R.id.id_mail_box_detail_name)));
        // The delete button shows for admin on this letter.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_mail_box_detail_del).getVisibility());
        click(detail, R.id.id_mail_box_detail_del);
        // Deletion happens only after the dialog is confirmed; the detail screen then finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        // Letter 2 is gone from the store.
        assertNull(server.store("letterbox").get(2));
    }

    @Test
    public void replyWithAPhotoMovesTheLetterToReplied() throws Exception {
        MailBoxActivity box = openMailbox("admin");
        waitFor(() -> count(tab(box, "2"), R.id.id_fragment_supervision_recy) == 2);
        row(tab(box, "2"), R.id.id_fragment_supervision_recy, 0).performClick();
        // The detail is built through a controller instead of startNext so it can later be paused
        // and resumed, as when returning from the reply screen.
        ActivityController<MailBoxDetailActivity> detailScreen = Robolectric.buildActivity(MailBoxDetailActivity.class, nextStarted(MailBoxDetailActivity.class)).setup();
        MailBoxDetailActivity detail = detailScreen.get();
        waitFor(() -> "村道路灯损坏".equals(text(detail, R.id.id_mail_box_detail_title)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_mail_box_detail_reply).getVisibility());
        click(detail, R.id.id_mail_box_detail_reply);
        MailBoxReplyActivity reply = startNext(MailBoxReplyActivity.class);

        click(reply, R.id.tv_submit);
        // Submitting without content is refused with a toast and the screen stays open.
        assertEquals("请输入内容!", latestToast());
        setText(reply, R.id.et_content, "已联系供电所，本周内修复。");
        // The public switch starts at 不公开 and one tap turns it to 公开.
        assertEquals("不公开", text(reply, R.id.tv_status));
        reply.findViewById(R.id.tv_switch).performClick();
        assertEquals("公开", text(reply, R.id.tv_status));
        // the gallery hands back one picture, which is uploaded
        File photo = new File(reply.getFilesDir(), "lamp.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<PictureBean> picked = new ArrayList<>();
        picked.add(new PictureBean(photo.getAbsolutePath()));
        // onActivityResult is protected on Activity, so reflection calls it with request code 17
        // and the EXTRA_RESULT list, the way the gallery result arrives.
        ReflectionHelpers.callInstanceMethod(reply, "onActivityResult", ClassParameter.from(int.class, 17),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, new Intent().putParcelableArrayListExtra("EXTRA_RESULT", picked)));
        // The picture row appears once the upload has finished.
        waitFor(() -> count(reply.getWindow().getDecorView(), R.id.et_recy) == 1);
        TestSupport.allowNextToast();
        // allowNextToast lets the submit's toast through; the reply screen finishes once the reply
        // is saved.
        click(reply, R.id.tv_submit);
        waitFor(reply::isFinishing);

        // Letter 1 now holds the reply, its status is "1", and the attached file's URL lies under
        // the server's /files/ path.
        JsonObject saved = server.store("letterbox").get(1).getAsJsonObject("reply");
        assertEquals("已联系供电所，本周内修复。", saved.get("replyContent").getAsString());
        assertEquals("1", server.store("letterbox").get(1).get("status").getAsString());
        assertTrue(saved.getAsJsonArray("fileList").get(0).getAsJsonObject().get("fileUrl").getAsString().startsWith(server.baseUrl() + "/files/"));

        // back on the letter, then on the list
        detailScreen.pause().resume();
        waitFor(() -> "回复王大明：已联系供电所，本周内修复。".equals(text(detail, R.id.id_mail_box_detail_reply_content)));
        assertEquals(View.GONE, detail.findViewById(R.id.id_mail_box_detail_reply).getVisibility());
        assertEquals(1, count(detail.getWindow().getDecorView(), R.id.id_mail_box_detail_second_recy));
        MailBoxFragment replied = fragment(box, MailBoxFragment.class, "type", "1");
        // onResume is called by hand to make the replied tab reload, after which it lists two
        // letters.
        replied.onResume();
        waitFor(() -> count(replied.getView(), R.id.id_fragment_supervision_recy) == 2);
        // Replying does not close the mailbox itself.
        assertFalse(box.isFinishing());
    }
}
