/*
 * Drives the newborn enrolment screen through Robolectric: Kit signs a user in and opens the form
 * for the father's ID, the test fills the child and mother fields, attaches photos slot by slot
 * and commits. The saved work record is then read back with Kit.lastWork, and its formInfo JSON
 * string is parsed to check what the screen sent. The second test stops earlier, at the age check
 * on the child's ID. The server is stopped after every test.
 */
package com.zp.data.business;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.view.BussinessForNewChildActivity;
import com.zp.data.ui.view.CameraActivity;
import com.zp.data.ui.view.CommitSuccActivity;
import com.zp.data.ui.view.IndexAct;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Newborn enrolment — parents looked up, enrolment checked, photos uploaded, the application stored. */
@RunWith(RobolectricTestRunner.class)
public class NewbornFormTest {

    /**
     * Runs after each test, including a failing one, so one test's server and requests do not
     * carry into the next.
     */
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void enrolsANewbornAndLeadsBackToTheBusinessTab() throws Exception {
        Kit.signIn("admin");
        // Opens the service with this title for the father's ID; every later step acts on the
        // returned live form.
        Activity form = Kit.form("新生儿参合", Kit.FATHER, BussinessForNewChildActivity.class);
        // the applicant is the father, found enrolled; the notes of the service are shown
        waitFor(() -> form.findViewById(R.id.tv_father_join_tip).getVisibility() == View.GONE);
        // The father's name is filled from the lookup, not typed, so this shows the lookup answer
        // reached the form.
        assertEquals("杨建军", text(form, R.id.et_father_name));
        assertTrue(text(form, R.id.tv_content).contains("3个月内"));

        setText(form, R.id.et_child_name, "杨小宝");
        // A child ID with today's birth date keeps the newborn inside the three-month limit that
        // the second test crosses.
        setText(form, R.id.et_child_id, Kit.idBornOn(new Date()));
        setText(form, R.id.et_mother_id, Kit.MOTHER);
        // Entering the mother's ID starts her lookup, and its dialog arrives asynchronously, so
        // the test waits for it before reading the message.
        waitFor(() -> Kit.dialogMessage() != null);
        assertTrue(Kit.dialogMessage().startsWith("未查询到母亲的参合信息"));
        // She is not found enrolled, yet her name is still filled and the join tip stays visible;
        // that unenrolled state is what later makes her material mandatory.
        assertEquals("刘芳", text(form, R.id.et_mother_name));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_mother_join_tip).getVisibility());

        // the camera stand-in has no camera: the picture comes from the gallery instead
        click(form, R.id.iv_a);
        // btn_b in the picture dialog is the choice that starts CameraActivity; the started intent
        // is then built into a running activity so its shutter can be pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_b).performClick();
        TestSupport.idle();
        Activity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // allowNextToast is called before each action whose toast is asserted, so latestToast
        // reads that action's toast.
        TestSupport.allowNextToast();
        click(camera, R.id.camera_iv_take);
        assertEquals("无法使用相机", latestToast());
        // The camera failure only shows a toast and leaves the camera screen open.
        assertFalse(camera.isFinishing());
        // Each call pairs a slot's add button with its image list; four slots are filled here and
        // slot f is left empty on purpose.
        Kit.photo(form, R.id.iv_a, R.id.rv_a);
        Kit.photo(form, R.id.iv_b, R.id.rv_b);
        Kit.photo(form, R.id.iv_c, R.id.rv_c);
        Kit.photo(form, R.id.iv_e, R.id.rv_e);
        // Stored works are counted before committing so the check after success can prove exactly
        // one record was added.
        int stored = Kit.works().size();
        TestSupport.allowNextToast();
        click(form, R.id.tv_commit);
        // The first commit is refused because the mother is unenrolled and her slot f is still
        // empty; nothing is stored.
        assertEquals("请完成母亲参合材料的提交", latestToast());
        Kit.photo(form, R.id.iv_f, R.id.rv_f);
        click(form, R.id.tv_commit);
        // The success screen only starts once uploads and saving are done, so the test waits for
        // any started activity.
        waitFor(() -> Kit.peekStarted() != null);
        Activity done = startNext(CommitSuccActivity.class);

        assertEquals(stored + 1, Kit.works().size());
        JsonObject w = Kit.lastWork();
        assertEquals(1, w.get("workConfigureId").getAsInt());
        assertEquals(Kit.FATHER, w.get("applyUserNo").getAsString());
        assertEquals("城关镇红星村", w.get("location").getAsString());
        // formInfo is kept as a JSON string inside the record, so it is parsed a second time.
        JsonObject formInfo = JsonParser.parseString(w.get("formInfo").getAsString()).getAsJsonObject();
        assertEquals("杨小宝", formInfo.get("newbornName").getAsString());
        assertEquals("刘芳", formInfo.get("motherName").getAsString());
        JsonArray files = formInfo.getAsJsonArray("files");
        // Seven file entries are sent although only five slots were filled, and entry 5 carries
        // exactly one image.
        assertEquals(7, files.size());
        assertEquals(1, files.get(5).getAsJsonObject().getAsJsonArray("imgs").size());
        // Image URLs begin with the test server's base URL, showing pictures were uploaded before
        // the form was saved.
        assertTrue(files.get(0).getAsJsonObject().getAsJsonArray("imgs").get(0).getAsString().startsWith(TestSupport.server.baseUrl()));

        click(done, R.id.tv_back);
        Intent main = nextStarted(IndexAct.class);
        // The extra page 1 asks IndexAct for its business tab.
        assertEquals(1, main.getIntExtra("page", -1));
    }

    @Test
    public void aNewbornOlderThanThreeMonthsCannotBeSubmitted() throws Exception {
        Kit.signIn("admin");
        Activity form = Kit.form("新生儿参合", Kit.FATHER, BussinessForNewChildActivity.class);
        Calendar born = Calendar.getInstance();
        // One year back is far past three months, so the age check must fire.
        born.add(Calendar.YEAR, -1);
        setText(form, R.id.et_child_id, Kit.idBornOn(born.getTime()));
        // The refusal dialog is already up when setText returns, so no wait is needed.
        assertEquals("新生儿年龄大于3个月，需缴费办理参合，请前往乡镇政府大厅办理", Kit.dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // After the dialog is confirmed the commit button stays disabled, so the application
        // cannot be sent.
        assertFalse(form.findViewById(R.id.tv_commit).isEnabled());
    }
}
