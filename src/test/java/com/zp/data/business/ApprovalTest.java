/*
 * Drives the approval screens end to end under Robolectric against the server TestSupport starts.
 * Each test signs in through Kit and opens either the approval list or one application's approval
 * screen. It then acts through clicks and typed text, and reads the server's "work" store to check
 * what was saved. The private helpers find the three tab lists by reading each BussinessItemFm's
 * flag field, pick out the search results as the pager's sibling, and wait for an application's
 * detail before a test touches it. The server is stopped after every test and started again by the
 * next Kit.signIn.
 */
package com.zp.data.business;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.fragment.BussinessFm;
import com.zp.data.ui.fragment.BussinessItemFm;
import com.zp.data.ui.view.BussinessCheckActivity;
import com.zp.data.ui.view.ManagementApprovalAct;
import com.zp.data.ui.view.PersoninfoSearchDetailAddTagAct;
import com.zp.data.ui.widget.InfoView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The approval lists and search; reject (reason required), pass and close; the lists follow. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void rejectsWithAReasonAndThePendingListFollows() throws Exception {
        // Opens the business tab as admin and taps its "more" link over the approvals. Robolectric
        // only records that start, so the check activity is built from the intent the tap
        // produced.
        BussinessFm fm = Kit.tab(Kit.signIn("admin"), R.id.id_index_bottom_2, BussinessFm.class);
        Kit.tap(fm.getView().findViewById(R.id.ll_approve_more));
        ActivityController<BussinessCheckActivity> check =
                Robolectric.buildActivity(BussinessCheckActivity.class, nextStarted(BussinessCheckActivity.class)).setup();
        RecyclerView all = list(check.get(), 0);
        RecyclerView pending = list(check.get(), 1);
        RecyclerView handled = list(check.get(), 2);
        // The three lists load asynchronously, so their counts are awaited together. All 7 splits
        // into 2 pending plus 5 handled, the baseline the end of the test measures against.
        waitFor(() -> all.getAdapter().getItemCount() == 7 && pending.getAdapter().getItemCount() == 2
                && handled.getAdapter().getItemCount() == 5);

        // Searching one name fills a separate results list beside the pager. Tapping the search
        // button a second time brings the pager back, which the visibility check confirms.
        setText(check.get(), R.id.et_search, "周强");
        click(check.get(), R.id.tv_search);
        RecyclerView found = searchResults(check.get());
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("已通过", BusinessTabTest.text(Kit.row(found, 0), R.id.tv_status));
        click(check.get(), R.id.tv_search);
        assertEquals(View.VISIBLE, check.get().findViewById(R.id.view_pager).getVisibility());

        // Opening a pending row starts ManagementApprovalAct. loaded waits for its detail so the
        // buttons act on a bound application.
        Kit.clickRow(pending, "王小明");
        Activity item = startNext(ManagementApprovalAct.class);
        loaded(item);
        // Choosing reject and submitting without an opinion is refused with a toast asking for
        // one. Each toast the test reads is preceded by allowNextToast.
        click(item, R.id.id_approval_result_bh);
        TestSupport.allowNextToast();
        click(item, R.id.id_approval_result_but);
        assertEquals("请填写审核意见", latestToast());
        setText(item, R.id.id_approval_result_yj, "出生证明不清晰");
        TestSupport.allowNextToast();
        click(item, R.id.id_approval_result_but);
        // The screen finishes only after a successful submit. Work entry 1 then holds state "4"
        // and the typed reason as its option.
        waitFor(item::isFinishing);
        assertEquals("操作成功", latestToast());
        JsonObject w = TestSupport.server.store("work").get(1);
        assertEquals("4", w.get("state").getAsString());
        assertEquals("出生证明不清晰", w.get("option").getAsString());

        // Pausing and resuming the check activity must refresh its lists: one item moved from
        // pending to handled, so 2/5 becomes 1/6.
        check.pause().resume();
        waitFor(() -> pending.getAdapter().getItemCount() == 1 && handled.getAdapter().getItemCount() == 6);
    }

    @Test
    public void passesThenClosesAndShowsTheApplicantsTags() throws Exception {
        Kit.signIn("admin");
        // Application 11 is opened with an int id extra, as the business tab's row does. Its
        // screen shows the applicant's tag section.
        Activity item = open(11);
        assertEquals(View.VISIBLE, item.findViewById(R.id.id_person_tag_title).getVisibility());
        setText(item, R.id.id_approval_result_yj, "符合条件");
        // Submitting an opinion without choosing reject passes the item, which the server stores
        // as state "1".
        click(item, R.id.id_approval_result_but);
        waitFor(item::isFinishing);
        assertEquals("1", TestSupport.server.store("work").get(11).get("state").getAsString());

        Activity again = open(11);
        // Reopened, the passed item's button reads 办结 and the first opinion view shows the earlier
        // text.
        assertEquals("办结", ((Button) again.findViewById(R.id.id_approval_result_but)).getText().toString());
        assertEquals("符合条件", ((InfoView) again.findViewById(R.id.id_approval_result_frist)).getContrntString());
        RecyclerView tags = again.findViewById(R.id.id_personal_info_detail_recy_tag);
        assertEquals(1, tags.getAdapter().getItemCount());
        // Tapping the single tag starts the tag screen with onlyLook set to true. Building it from
        // that intent and waiting for its field list checks that the tag's fields load.
        Kit.row(tags, 0).performClick();
        Intent look = nextStarted(PersoninfoSearchDetailAddTagAct.class);
        assertTrue(look.getBooleanExtra("onlyLook", false));
        Activity tagView = Robolectric.buildActivity(PersoninfoSearchDetailAddTagAct.class, look).setup().get();
        RecyclerView fields = tagView.findViewById(R.id.id_party_roster_detail_recy);
        waitFor(() -> fields.getAdapter().getItemCount() > 0);

        // The second submit closes the item: state becomes "3" and this opinion is stored as
        // remark, not option.
        setText(again, R.id.id_approval_result_yj, "津贴已发放");
        click(again, R.id.id_approval_result_but);
        waitFor(again::isFinishing);
        JsonObject w = TestSupport.server.store("work").get(11);
        assertEquals("3", w.get("state").getAsString());
        assertEquals("津贴已发放", w.get("remark").getAsString());
    }

    @Test
    public void onlyTheApproverMayCloseAnApplication() throws Exception {
        // the clerk started application 12 and may read it (e.g. from a push), but admin approves it
        Kit.signIn("clerk");
        Activity item = open(12);
        assertEquals("办结", ((Button) item.findViewById(R.id.id_approval_result_but)).getText().toString());
        TestSupport.allowNextToast();
        // The clerk sees the close button but the server refuses. The toast arrives
        // asynchronously, so it is awaited, and the state stays "1".
        click(item, R.id.id_approval_result_but);
        waitFor(() -> "您不是该事项的审核人".equals(latestToast()));
        assertEquals("1", TestSupport.server.store("work").get(12).get("state").getAsString());
    }

    /** The approval screen of this application, as the business tab's row opens it, once loaded. */
    private static Activity open(int id) {
        // setup() runs the activity through create, start and resume, so the detail request is
        // under way when loaded starts waiting.
        Activity item = Robolectric.buildActivity(ManagementApprovalAct.class,
                new Intent().putExtra("id", id)).setup().get();
        return loaded(item);
    }

    /** Waits until the detail has come (the approver's name is shown). */
    private static Activity loaded(Activity item) {
        InfoView checker = item.findViewById(R.id.id_approval_result_personal);
        // An empty approver name means the response has not been bound yet.
        waitFor(() -> checker.getContrntString().length() > 0);
        return item;
    }

    /** The search results beside the tabs (the tabs' lists share the id rv_view). */
    private static RecyclerView searchResults(BussinessCheckActivity check) {
        // Each tab's list also has id rv_view, so a plain lookup on the activity could return a
        // tab's list. The results are instead taken from the pager's parent as the child that is
        // not the pager.
        View pager = check.findViewById(R.id.view_pager);
        ViewGroup frame = (ViewGroup) pager.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) != pager) return frame.getChildAt(i).findViewById(R.id.rv_view);
        }
        throw new AssertionError("no search results");
    }

    /** The list of the tab whose flag is this (0 全部, 1 待审核, 2 已审核). */
    private static RecyclerView list(BussinessCheckActivity check, int flag) throws Exception {
        // flag is private in BussinessItemFm, so it is read by reflection to tell the three tab
        // fragments apart. If no attached fragment has the flag, the AssertionError names it.
        Field f = BussinessItemFm.class.getDeclaredField("flag");
        f.setAccessible(true);
        for (Fragment fm : check.getSupportFragmentManager().getFragments()) {
            if (fm instanceof BussinessItemFm && f.getInt(fm) == flag) return fm.getView().findViewById(R.id.rv_view);
        }
        throw new AssertionError("no tab " + flag);
    }
}
