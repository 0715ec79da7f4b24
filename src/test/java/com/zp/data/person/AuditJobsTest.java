/*
 * Exercises the audit of population change requests against a server that is started and stopped
 * around each test. auditList signs in, waits for the search tab's list to fill and taps its more
 * link to reach the request list. tab() finds each status tab by its flag argument: -1 for all, 0
 * pending, 1 passed, 2 returned. open() taps a row and waits for the detail's change rows. The
 * tests cover the hub's pending counts, status lists and ID-card search, passing a single request,
 * and batch auditing. They read back the request records and the person's stored values to confirm
 * what was written.
 */
package com.zp.data.person;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.comeBack;
import static com.zp.data.TestSupport.fragment;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.rv;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.toastOf;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.person.Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.fragment.IndexFragment;
import com.zp.data.ui.fragment.UserInfoAuditItemFm;
import com.zp.data.ui.view.BatchAuditActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.MsgAuditActivity;
import com.zp.data.ui.view.UserInfoAuditActivity;
import com.zp.data.ui.view.UserInfoAuditDetailActivity;
import com.zp.data.ui.widget.InfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The audit hub, the change-request lists and detail, single and batch audit. */
@RunWith(RobolectricTestRunner.class)
public class AuditJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Signs in and opens the change-request list from the search tab's 更多. */
    static UserInfoAuditActivity auditList(String user) {
        IndexAct main = signIn(user, "123456");
        View tab = searchTab(main);
        // Waits until the tab's list has rows before tapping its more link.
        waitFor(() -> count(rv(tab, R.id.id_fm_search_recy)) > 0);
        click(tab, R.id.ll_search_check_more);
        return startNext(UserInfoAuditActivity.class);
    }

    /** The list of the tab filtering by this status (-1 all). */
    static RecyclerView tab(UserInfoAuditActivity list, int status) {
        // Tabs are told apart by the flag each UserInfoAuditItemFm was created with, not by their
        // position. A flag that no tab has fails the test.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInfoAuditItemFm && f.getArguments().getInt("flag") == status) {
                return rv(f.getView(), R.id.rv_view);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** Opens the request at row of the list and waits for its changes. */
    static UserInfoAuditDetailActivity open(RecyclerView list, int row, int changes) {
        // changes is the number of change rows the detail must show before it is returned.
        clickRow(list, row);
        UserInfoAuditDetailActivity detail = startNext(UserInfoAuditDetailActivity.class);
        rows(rv(detail, R.id.rv_view), changes);
        return detail;
    }

    @Test
    public void hubCountsPendingItemsOfEachKindTheUserAudits() {
        IndexAct main = signIn("admin", "123456");
        click(fragment(main, IndexFragment.class).getView(), R.id.index_msg_layout);
        MsgAuditActivity hub = startNext(MsgAuditActivity.class);
        // Waits for the number-audit section to appear before its count is read.
        waitFor(() -> hub.findViewById(R.id.id_msg_audit_number_layout).getVisibility() == View.VISIBLE);
        assertEquals("3", TestSupport.text(hub, R.id.id_msg_audit_number_count_txt));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.id_msg_audit_poor_layout).getVisibility());
        int work = Integer.parseInt(TestSupport.text(hub, R.id.id_msg_audit_handle_count_txt));
        int poor = Integer.parseInt(TestSupport.text(hub, R.id.id_msg_audit_poor_count_txt));
        assertTrue(work > 0 && poor > 0);
        // The header total is the sum of the three kinds. For example, work 2 and poor 1 give 2 +
        // 3 + 1 = 6.
        assertEquals("您有" + (work + 3 + poor) + "条信息待审核", TestSupport.text(hub, R.id.id_msg_audit_count_txt));

        TestSupport.click(hub, R.id.id_msg_audit_number_layout);
        // The section opens the change-request list with its title passed as an extra.
        assertEquals("人口信息审核", nextStarted(UserInfoAuditActivity.class).getStringExtra("title"));
    }

    @Test
    public void listsByStatusFindsByIdCardAndShowsTheChangesAndReturnReason() {
        UserInfoAuditActivity list = auditList("admin");
        // All 5, pending 3, passed 1, returned 1: the status tabs add up to the all tab.
        rows(tab(list, -1), 5);
        rows(tab(list, 0), 3);
        rows(tab(list, 1), 1);
        RecyclerView returned = rows(tab(list, 2), 1);
        assertEquals("已退回", text(row(returned, 0), R.id.tv_status));
        // The question icon on a returned row shows the return reason in a dialog.
        click(row(returned, 0), R.id.iv_question_tip);
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("残疾等级与残疾证不符", ((TextView) reason.findViewById(R.id.aqd_question)).getText().toString());

        // Searching by ID card hides the pager and shows the matches in a separate list; tapping
        // search again brings the pager back.
        setText(list, R.id.et_search, "990101196805120031");
        TestSupport.click(list, R.id.tv_search);
        // The screen's own result list (each tab's layout has an ns_view too): beside the pager.
        View results = ((ViewGroup) list.findViewById(R.id.view_pager).getParent()).getChildAt(1);
        RecyclerView found = rows(rv(results, R.id.rv_view), 1);
        assertEquals(View.GONE, list.findViewById(R.id.view_pager).getVisibility());
        UserInfoAuditDetailActivity detail = open(found, 0, 1);
        assertEquals("变更信息详情", TestSupport.text(detail, R.id.tv_title));
        assertEquals("已退回", TestSupport.text(detail, R.id.tv_audit_status));
        assertEquals("张建国", TestSupport.text(detail, R.id.tv_audit_person_name));
        assertEquals("残疾等级与残疾证不符", TestSupport.text(detail, R.id.tv_return_reason));
        View change = row(rv(detail, R.id.rv_view), 0);
        // The before and after values of the single changed field.
        assertEquals("2", text(change, R.id.tv_before_value));
        assertEquals("1", text(change, R.id.tv_after_value));
        // The audit action group is hidden once a request is no longer pending; the pending
        // request in the next test shows it.
        assertEquals(View.GONE, detail.findViewById(R.id.id_act_user_info_audit_tetail_group).getVisibility());

        TestSupport.click(list, R.id.tv_search);
        assertEquals(View.VISIBLE, list.findViewById(R.id.view_pager).getVisibility());
    }

    @Test
    public void passingOneRequestAppliesItsChangeAndMovesItToPassed() {
        UserInfoAuditActivity list = auditList("admin");
        RecyclerView pending = rows(tab(list, 0), 3);
        // rowOf locates request 901 by its id, so the test does not depend on list order.
        UserInfoAuditDetailActivity detail = open(pending, rowOf(pending, 901), 1);
        assertEquals("待审核", TestSupport.text(detail, R.id.tv_audit_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_act_user_info_audit_tetail_group).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_return_reason).getVisibility());
        assertEquals("13900000032", text(row(rv(detail, R.id.rv_view), 0), R.id.tv_after_value));
        // Chooses pass and submits; the detail closes on success.
        TestSupport.click(detail, R.id.id_act_user_info_audit_tetail_tg);
        TestSupport.click(detail, R.id.id_act_user_info_audit_tetail_but);
        waitFor(detail::isFinishing);

        // Passing records status 1 and the auditor, and writes the new phone number into the
        // person's stored values under lxdh.
        assertEquals("1", record(901).get("auditStatus").getAsString());
        assertEquals("张建国", record(901).get("auditor").getAsString());
        assertEquals("13900000032", values("990101199003030043", "81").get("lxdh").getAsString());
        // After coming back, pending drops from 3 to 2 and passed rises from 1 to 2.
        comeBack(list);
        rows(tab(list, 0), 2);
        rows(tab(list, 1), 2);
    }

    @Test
    public void batchPassesTheTickedRequestsAfterAskingAReasonToReturn() {
        UserInfoAuditActivity list = auditList("admin");
        // The batch-audit entry shows in the title bar for admin.
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_title_text_right).getVisibility());
        TestSupport.click(list, R.id.id_title_right_group);
        BatchAuditActivity batch = startNext(BatchAuditActivity.class);
        RecyclerView rows = rows(rv(batch, R.id.rv_view), 3);
        // Ticks 903, then select-all ticks every row and relabels its text. Unticking 901
        // afterwards leaves the other rows ticked.
        tick(rows, 903).performClick();
        TestSupport.click(batch, R.id.cb_userinfo_audit);
        assertEquals("反选", TestSupport.text(batch, R.id.cb_userinfo_audit_text));
        assertTrue(tick(rows, 903).isChecked());
        CheckBox untick = tick(rows, 901);
        untick.performClick();
        assertFalse(untick.isChecked());
        // the list one row tall, scrolled to its end: 903's ticked row is out of view
        rows.scrollToPosition(2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1);
        assertEquals(1, rows.getChildCount());
        TestSupport.click(batch, R.id.btn_batch_audit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing return with no reason is refused with a toast. Switching to pass and entering a
        // comment lets the submit go through.
        assertTrue(dialog.findViewById(R.id.id_view_audit_dialog_bh).performClick());
        assertEquals("请填写驳回原因", toastOf(dialog.findViewById(R.id.id_view_audit_dialog_but)::performClick));
        assertTrue(dialog.findViewById(R.id.id_view_audit_dialog_tg).performClick());
        ((InfoView) dialog.findViewById(R.id.id_view_audit_dialog_ed)).getEdContent().setText("材料齐全");
        assertTrue(dialog.findViewById(R.id.id_view_audit_dialog_but).performClick());
        // A finished batch closes both the batch screen and the list, and starts a new list.
        waitFor(batch::isFinishing);
        assertTrue(list.isFinishing());
        nextStarted(UserInfoAuditActivity.class);

        // 903 is passed and 901, unticked, stays at 0. The comment is stored on record 1, and the
        // person's name value is unchanged.
        assertEquals("1", record(903).get("auditStatus").getAsString());
        assertEquals("材料齐全", record(1).get("auditorComment").getAsString());
        assertEquals("0", record(901).get("auditStatus").getAsString());
        assertEquals("陈晓", values("990101199512120027", "81").get("xm").getAsString());
    }

    /**
     * Returns the checkbox on the row that holds request id, laid out through row().
     */
    static CheckBox tick(RecyclerView rows, int id) {
        return row(rows, rowOf(rows, id)).findViewById(R.id.cb_adapter_userinfo_audit);
    }
}
