/*
 * Drives the poverty-relief screens end to end under Robolectric, against the test server that
 * setUp starts before each test and tearDown stops after it. Each test signs in as a seeded user
 * through the Poverty helpers home, household or member. It walks from a home tile or detail page
 * to the screen under test and acts with tile, clickRow, type and pick. It then checks the UI
 * (toasts, list counts, enabled buttons) and the server stores poorPersons, poorApplyRecords and
 * poorImgs. waitFor polls until a network-driven list or store change lands, and each checked
 * toast is preceded by newToast, called before the action that raises it.
 */
package com.zp.data.poverty;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.rv;
import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.poverty.Poverty.*;
import static com.zp.data.poverty.PovertyJobsTest.changes;
import static com.zp.data.poverty.PovertyJobsTest.member;
import static com.zp.data.poverty.PovertyJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.PhotoBean;
import com.zp.data.bean.PoorBean;
import com.zp.data.bean.PoorFamilyBean;
import com.zp.data.bean.VillageBean;
import com.zp.data.ui.view.HelpPooChangeRauditAct;
import com.zp.data.ui.view.HelpPoorAct;
import com.zp.data.ui.view.HelpPoorAddMemberActivity;
import com.zp.data.ui.view.HelpPoorChangeRauditDetailAct;
import com.zp.data.ui.view.HelpPoorFamilyDetailInfoAct;
import com.zp.data.ui.view.HelpPoorFamilyInfoAct;
import com.zp.data.ui.view.HelpPoorModifyRauditAct;
import com.zp.data.ui.view.HelpPoorPersonalDetailInfoAct;
import com.zp.data.ui.view.HelpPoorVillageListActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules that poverty relief rests on: roles, area and helper scope, paging, the checks on forms, audits and resubmits. */
@RunWith(RobolectricTestRunner.class)
public class PovertyRulesTest {

    /**
     * Starts the test server that every screen below loads its lists from and writes its changes
     * to.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Pairs with setUp so the server runs only for the span of one test.
     */
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** A village clerk (role czz, no poverty_audit) gets three tiles, sees only his village, and the audit list refuses him. */
    @Test
    public void clerkTilesVillageScopeAndAuditRefusal() {
        // The asserted list is the exact tile set and order for the clerk role; it lacks the 帮扶对象
        // tile that the admin uses in the next test.
        HelpPoorAct home = home("clerk");
        assertEquals(Arrays.asList("扶贫审核", "贫困户信息", "扶贫变更"), tiles(home));
        tile(home, "贫困户信息");
        HelpPoorVillageListActivity villages = startNext(HelpPoorVillageListActivity.class);
        // One row once loaded means the clerk's village list is cut to his own village.
        waitFor(() -> count(villages, R.id.id_help_poor_family_recy) == 1);
        assertEquals("红星村", ((VillageBean) items(rv(villages, R.id.id_help_poor_family_recy)).get(0)).getVillageName());
        // Called before the audit tile is tapped, so the toast checked below is the one that tap
        // raises.
        newToast();
        tile(home, "扶贫审核");
        HelpPooChangeRauditAct audit = startNext(HelpPooChangeRauditAct.class);
        // The refusal comes as a toast, and tab 0 of the audit screen gets no rows.
        assertEquals(0, tab(audit, 0).getAdapter().getItemCount());
        assertEquals("您暂无扶贫审核权限", latestToast());
    }

    /** 帮扶对象 lists only the households I help; the list pages by 10 and says when the last page came. */
    @Test
    public void helpedHouseholdsAndPaging() {
        HelpPoorAct home = home("admin");
        tile(home, "帮扶对象");
        HelpPoorVillageListActivity villages = startNext(HelpPoorVillageListActivity.class);
        // Admin sees two villages; the first row's remark counts the households this user helps,
        // here one.
        waitFor(() -> count(villages, R.id.id_help_poor_family_recy) == 2);
        assertEquals("帮扶 1 户", ((VillageBean) items(rv(villages, R.id.id_help_poor_family_recy)).get(0)).getRemark());
        // Adds eleven households in village 5, each helped by user 1 and each with one
        // head-of-household person (rwh 01). Together with the one seeded household, that makes
        // twelve rows: a first page of 10 and a second page of 2.
        for (int i = 0; i < 11; i++) {
            JsonObject f = new JsonObject();
            // Numbers below 10 get a padding zero, so i = 0..9 gives HX100..HX109 and i = 10 gives
            // HX110.
            f.addProperty("hbh", "HX1" + (i < 10 ? "0" : "") + i);
            f.addProperty("village", 5);
            f.addProperty("helperUserId", 1);
            TestSupport.server.store("poorFamilies").add(f);
            JsonObject p = new JsonObject();
            p.addProperty("hbh", f.get("hbh").getAsString());
            // The suffix 1000 + i keeps each ID card distinct: i = 0 ends in 1000 and i = 10 ends
            // in 1010.
            p.addProperty("gmsfzhm", "99010119800101" + (1000 + i));
            p.addProperty("name", "户主" + i);
            p.addProperty("rwh", "01");
            TestSupport.server.store("poorPersons").add(p);
        }
        // The rows were stored after the village list loaded, so they show up only once the
        // household list is fetched here.
        clickRow(rv(villages, R.id.id_help_poor_family_recy), 0);
        HelpPoorFamilyInfoAct list = startNext(HelpPoorFamilyInfoAct.class);
        RecyclerView rv = rv(list, R.id.id_help_poor_family_recy);
        waitFor(() -> count(list, R.id.id_help_poor_family_recy) == 10);
        // Item 0 is the seeded household HX001, which comes ahead of the added HX1xx codes.
        assertEquals("HX001", ((PoorFamilyBean) items(rv).get(0)).getHbh());
        newToast();
        // Scrolling far past the end loads the next page, which brings the last two rows and the
        // 最后一页 toast.
        rv.scrollBy(0, 100000);
        waitFor(() -> count(list, R.id.id_help_poor_family_recy) == 12);
        assertEquals("最后一页", latestToast());
        // Row 11, the last of twelve, is the head of the household added with i = 10.
        assertEquals("户主10", ((PoorFamilyBean) items(rv).get(11)).getName());
    }

    /** The add-member form: an ID card the population table lacks fills nothing and typing goes on; saving waits
     *  for the required fields; an ID card already listed is refused and nothing is stored. */
    @Test
    public void addMemberNeedsRequiredFieldsAndANewIdCard() {
        // Page 0 of the first household's detail pager holds the member add button.
        HelpPoorFamilyDetailInfoAct d = household("admin", 0);
        page(d, R.id.id_help_poor_framily_pager, 0).findViewById(R.id.id__help_poor_framily_detail_member_add).performClick();
        HelpPoorAddMemberActivity add = startNext(HelpPoorAddMemberActivity.class);
        RecyclerView form = rv(add, R.id.id_help_poor_add_member_recy);
        // The form has ten rows: row 2 takes the ID card, row 3 the name, and row 4 opens a
        // picker.
        waitFor(() -> form.getAdapter().getItemCount() == 10);
        // The lookup on this ID card finds nothing to fill; settle lets it finish, so the name
        // typed next is not overwritten (checked further down).
        type(form, 2, R.id.id_adapter_person_info_search_form_add, "990101201003080013");
        settle();
        type(form, 3, R.id.id_adapter_person_info_search_form_add, "王小花");
        // Save stays disabled with only the ID card and name set; it turns on once the picker row
        // is chosen.
        assertFalse(add.findViewById(R.id.id_help_poor_add_member_btu).isEnabled());
        clickRow(form, 4);
        pick(add, "子女");
        assertEquals("王小花", ((com.zp.data.bean.FormFieldsBean) items(form).get(3)).getNewValue());
        assertTrue(add.findViewById(R.id.id_help_poor_add_member_btu).isEnabled());
        // The person count taken before saving lets the refusal be shown to add nothing.
        int persons = store("poorPersons").size();
        newToast();
        click(add, R.id.id_help_poor_add_member_btu);
        // The ID card already belongs to a listed poor person, so saving is refused and the form
        // stays open.
        waitFor(() -> "该人员已在贫困人口信息中".equals(latestToast()));
        assertFalse(add.isFinishing());
        assertEquals(persons, store("poorPersons").size());
    }

    /** A change request: a wrong phone and a locked field are refused, and a second request waits for the first audit. */
    @Test
    public void changeRequestChecks() {
        // Opens member 1 of household 0; in page 0's field list, row 9 is checked as the phone and
        // row 1 as the household code.
        HelpPoorPersonalDetailInfoAct p = member("admin", 0, 1);
        View basePage = page(p, R.id.id_help_poor_personal_pager, 0);
        RecyclerView base = rv(basePage, R.id.id_help_personal_recy);
        // Seven digits fail the phone format check.
        type(base, 9, R.id.id_adapter_help_poor_personal_base, "1370000");
        newToast();
        click(p, R.id.id_help_personal_change);
        waitFor(() -> "联系电话格式不正确".equals(latestToast()));
        // Clearing the phone removes the format error, so the next refusal comes from the locked
        // household code alone.
        type(base, 9, R.id.id_adapter_help_poor_personal_base, "");
        type(base, 1, R.id.id_adapter_help_poor_personal_base, "HX009");
        newToast();
        click(p, R.id.id_help_personal_change);
        waitFor(() -> "户编号不允许修改".equals(latestToast()));
        // Neither refused request adds an apply record; the store keeps its five.
        assertEquals(5, store("poorApplyRecords").size());

        // Member 2 already has a request waiting for audit, so even a well-formed 11-digit phone
        // is refused.
        HelpPoorPersonalDetailInfoAct other = member("admin", 0, 2);
        RecyclerView otherBase = rv(page(other, R.id.id_help_poor_personal_pager, 0), R.id.id_help_personal_recy);
        type(otherBase, 9, R.id.id_adapter_help_poor_personal_base, "13700002222");
        newToast();
        click(other, R.id.id_help_personal_change);
        waitFor(() -> "该人员有待审核的变更申请，请审核后再提交".equals(latestToast()));
        // The stored phone for this ID card is unchanged, so nothing was written.
        assertEquals("13912340003", person("990101199205100017").get("lxdh").getAsString());
    }

    /** Returning needs a reason; returned, the change is not applied and its applicant can modify it. */
    @Test
    public void returnNeedsAReasonAndLeavesThePersonUnchanged() {
        // Signs in as admin, which auditDetail then relies on.
        home("admin");
        HelpPoorChangeRauditDetailAct detail = auditDetail("王小虎");
        // Selects the btu_bh choice and then submits with the comment still empty.
        click(detail, R.id.id_help_poor_change_raudit_detail_btu_bh);
        newToast();
        click(detail, R.id.id_help_poor_change_raudit_detail_btu);
        assertEquals("请填写驳回原因", latestToast());
        // The status stays 0, so the empty-reason submit changed nothing.
        assertEquals("0", record(1).get("auditStatus").getAsString());
        ((com.zp.data.ui.widget.InfoView) detail.findViewById(R.id.id_help_poor_change_raudit_detail_comment))
                .getEdContent().setText("请附病历");
        click(detail, R.id.id_help_poor_change_raudit_detail_btu);
        waitFor(detail::isFinishing);
        // After the return, the status is 2 and the typed comment is saved as the auditor's
        // reason.
        assertEquals("2 请附病历", record(1).get("auditStatus").getAsString() + " " + record(1).get("auditorComment").getAsString());
        // The person's jkzk keeps its value 1, so the returned change was not applied.
        assertEquals("1", person("990101199205100017").get("jkzk").getAsString());
        // Tab 3 of the TYPE_RAUDIT screen now lists this returned request first.
        assertEquals("王小虎", ((PoorBean) items(tab(changes(HelpPooChangeRauditAct.TYPE_RAUDIT), 3)).get(0)).getTargetUserName());
    }

    /** A photo set waits for audit (badge, no viewer); passed, its photos open; returned, they are dropped. */
    @Test
    public void photoSetsFollowTheirAudit() {
        HelpPoorFamilyDetailInfoAct d = household("admin", 0);
        // Page 2 of the household pager is the photo list; it has four sets once loaded.
        RecyclerView pics = rv(page(d, R.id.id_help_poor_framily_pager, 2), R.id.id__help_poor_framily_detail_member_recy);
        waitFor(() -> pics.getAdapter().getItemCount() == 4);
        // State 0 marks the fourth set as awaiting audit, and tapping its picture starts no
        // activity.
        assertEquals(0, ((PhotoBean) items(pics).get(3)).getState());
        row(pics, 3).findViewById(R.id.iv_pic).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());

        HelpPoorChangeRauditDetailAct detail = auditDetail("王大山");
        // The photo set appears as an audit request of type 新增, with one picture in its grid.
        assertEquals("新增", text(detail, R.id.id_help_poor_change_raudit_detail_type));
        RecyclerView grid = rv(row(rv(detail, R.id.id_help_poor_change_raudit_detail_rey), 0), R.id.id_help_poor_framily_detail_img_recy);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Choosing btu_tg and submitting passes the set; stored photo 3 then has no auditStatus
        // field.
        click(detail, R.id.id_help_poor_change_raudit_detail_btu_tg);
        click(detail, R.id.id_help_poor_change_raudit_detail_btu);
        waitFor(detail::isFinishing);
        assertFalse(TestSupport.server.store("poorImgs").get(3).has("auditStatus"));

        HelpPoorChangeRauditDetailAct other = auditDetail("赵德胜");
        // Returning the other set with a reason removes photo record 4 from the store.
        click(other, R.id.id_help_poor_change_raudit_detail_btu_bh);
        ((com.zp.data.ui.widget.InfoView) other.findViewById(R.id.id_help_poor_change_raudit_detail_comment))
                .getEdContent().setText("照片不清晰");
        click(other, R.id.id_help_poor_change_raudit_detail_btu);
        waitFor(other::isFinishing);
        assertNull(TestSupport.server.store("poorImgs").get(4));
    }

    /** A resubmitted value is checked like a new one; a wrong one leaves the request returned. */
    @Test
    public void resubmitChecksTheNewValue() {
        // The clerk's 扶贫变更 screen lists his own requests; row 0 of tab 3 is a returned one with
        // two detail rows.
        tile(home("clerk"), "扶贫变更");
        HelpPooChangeRauditAct mine = startNext(HelpPooChangeRauditAct.class);
        clickRow(tab(mine, 3), 0);
        HelpPoorChangeRauditDetailAct detail = startNext(HelpPoorChangeRauditDetailAct.class);
        waitFor(() -> count(detail, R.id.id_help_poor_change_raudit_detail_rey) == 2);
        // The title's right button starts the modify screen for a result. Robolectric only records
        // that intent, so the test builds the activity from it.
        click(detail, R.id.id_title_right_group);
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        HelpPoorModifyRauditAct modify = Robolectric.buildActivity(HelpPoorModifyRauditAct.class, request).setup().get();
        // Six digits fail the same phone check that a new request gets.
        type(rv(modify, R.id.id_help_poor_modify_raudit_recy), 0, R.id.id_adapter_help_poor_personal_base, "139123");
        newToast();
        click(modify, R.id.id_help_poor_modify_raudit_btu);
        waitFor(() -> "联系电话格式不正确".equals(latestToast()));
        assertFalse(modify.isFinishing());
        // The refused resubmit leaves status 2 and the request's earlier stored value in place.
        assertEquals("2 1391234000", record(2).get("auditStatus").getAsString() + " "
                + PovertyJobsTest.detailOf(record(2), 0).get("newValue").getAsString());
    }

    /** Signed in as admin: 扶贫审核 screen → 待审核 tab → the row of this person → its detail, loaded. */
    private static HelpPoorChangeRauditDetailAct auditDetail(String name) {
        // The waiting list is tab 1 of the audit screen.
        HelpPooChangeRauditAct audit = changes(HelpPooChangeRauditAct.TYPE_RAUDIT);
        RecyclerView waiting = tab(audit, 1);
        // The row is found by the bean's target name, so the tests do not depend on row order.
        clickRow(waiting, Poverty.<PoorBean>indexOf(waiting, b -> name.equals(b.getTargetUserName())));
        HelpPoorChangeRauditDetailAct detail = startNext(HelpPoorChangeRauditDetailAct.class);
        // Waits for at least one detail row, and settle lets the remaining loads finish before any
        // button is pressed.
        waitFor(() -> count(detail, R.id.id_help_poor_change_raudit_detail_rey) > 0);
        settle();
        return detail;
    }
}
