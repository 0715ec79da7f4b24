/*
 * Checks, against what the test server's stores then hold, what person search and change auditing
 * allow and refuse for each kind of account. Each test signs in as admin, as clerk or as a guest
 * it adds itself. It drives the screens through TestSupport and the helpers of Kit, SearchJobsTest
 * and AuditJobsTest. It then reads the persons, tableapplyrecord or users store to see what was
 * written and what was not. The permission flag the search tab saves in SPUtils separates the
 * accounts: "1" for admin, "2" for clerk and "0" for a user with an empty permissions array.
 */
package com.zp.data.person;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.comeBack;
import static com.zp.data.TestSupport.fragment;
import static com.zp.data.TestSupport.rv;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.toastOf;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.person.AuditJobsTest.auditList;
import static com.zp.data.person.AuditJobsTest.open;
import static com.zp.data.person.AuditJobsTest.tab;
import static com.zp.data.person.Kit.*;
import static com.zp.data.person.SearchJobsTest.profile;
import static com.zp.data.person.SearchJobsTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.fragment.IndexFragment;
import com.zp.data.ui.fragment.SearchFm;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.MsgAuditActivity;
import com.zp.data.ui.view.PersonInfoSearchActivity;
import com.zp.data.ui.view.PersoninfoSearchAddPersonAct;
import com.zp.data.ui.view.PersoninfoSearchDetailAct;
import com.zp.data.ui.view.PersoninfoSearchDetailAddTagAct;
import com.zp.data.ui.view.UserInfoAuditActivity;
import com.zp.data.ui.view.UserInfoAuditDetailActivity;
import com.zp.data.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that person search and audit rest on: what each permission flag allows, when a change takes effect, refused audits and saves. */
@RunWith(RobolectricTestRunner.class)
public class PersonRulesTest {

    /**
     * The server is started before every test and stopped after it in tearDown, so each test adds
     * to and changes the stores within its own run.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void applicantSeesOwnRequestsUnderReviewWithoutAnyAuditControl() {
        // The clerk account gets permission flag "2", checked below: it may file change requests,
        // but every audit control stays hidden from it.
        IndexAct main = signIn("clerk", "123456");
        click(fragment(main, IndexFragment.class).getView(), R.id.index_msg_layout);
        MsgAuditActivity hub = startNext(MsgAuditActivity.class);
        // A count text starting with 您有 shows that the hub's answer has arrived; the two GONE
        // checks only mean something after that, not in the state before loading.
        waitFor(() -> TestSupport.text(hub, R.id.id_msg_audit_count_txt).startsWith("您有"));
        assertEquals(View.GONE, hub.findViewById(R.id.id_msg_audit_number_layout).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.id_msg_audit_poor_layout).getVisibility());

        View tab = searchTab(main);
        // Five rows on the tab show that its answers have come in, and the permission flag read
        // next comes with them.
        waitFor(() -> count(rv(tab, R.id.id_fm_search_recy)) == 5);
        assertEquals("2", SPUtils.get(main, "permissionFlag", ""));
        click(tab, R.id.ll_search_check_more);
        UserInfoAuditActivity list = startNext(UserInfoAuditActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.id_title_text_right).getVisibility());
        // The first tab lists the clerk's own three requests as 审核中, where an auditor sees 待审核.
        RecyclerView pending = rows(tab(list, 0), 3);
        assertEquals("审核中", text(row(pending, 0), R.id.tv_status));
        UserInfoAuditDetailActivity detail = open(pending, 0, 4);
        assertEquals("新增信息详情", TestSupport.text(detail, R.id.tv_title));
        assertEquals("审核中", TestSupport.text(detail, R.id.tv_audit_status));
        // The group holding the audit controls is GONE, so the applicant can read the request but
        // not decide it.
        assertEquals(View.GONE, detail.findViewById(R.id.id_act_user_info_audit_tetail_group).getVisibility());
    }

    @Test
    public void applicantsChangeWaitsForAuditAndIsListedFirstOnTheSearchTab() {
        IndexAct main = signIn("clerk", "123456");
        PersoninfoSearchDetailAct detail = profile(main, "王小明");
        TestSupport.click(detail, R.id.id_title_right_group);
        PersoninfoSearchAddPersonAct edit = startNext(PersoninfoSearchAddPersonAct.class);
        // The form has eight rows; row 6 is the phone field, stored as lxdh, as the check below
        // shows.
        RecyclerView form = rows(rv(edit, R.id.id_personinfo_search_add_person_form_recy), 8);
        type(form, 6, "13900000021");
        assertEquals("修改成功", toastOf(edit.findViewById(R.id.id_personinfo_search_add_person_but)::performClick));

        // The profile still holds the old empty phone: the clerk's edit only filed a request with
        // auditStatus "0" under the clerk's name, while an admin edit in SearchJobsTest is stored
        // at once.
        assertEquals("", values("990101201801010011", "81").get("lxdh").getAsString());
        assertEquals("0", lastRecord().get("auditStatus").getAsString());
        assertEquals("李文书", lastRecord().get("applyUserName").getAsString());
        // Coming back to the main screen reloads the tab, and the changed person heads its list
        // with status 審核中 shown as 审核中.
        comeBack(main);
        RecyclerView latest = rv(fragment(main, SearchFm.class).getView(), R.id.id_fm_search_recy);
        waitFor(() -> "王小明".equals(text(row(latest, 0), R.id.tv_name)));
        assertEquals("审核中", text(row(latest, 0), R.id.tv_status));
    }

    @Test
    public void userWithoutInfoRightsGetsNoAuditGroupNorAddOrEdit() {
        // User 2 is copied and its id removed before the copy is added as a new entry; the empty
        // permissions array is what yields flag "0".
        JsonObject guest = TestSupport.server.store("users").get(2).deepCopy();
        guest.remove("id");
        guest.addProperty("username", "guest");
        guest.add("permissions", new JsonArray());
        TestSupport.server.store("users").add(guest);
        IndexAct main = signIn("guest", "123456");
        View tab = searchTab(main);
        // The flag is written when the tab's answers arrive, and settle lets the views catch up
        // before the group's visibility is read.
        waitFor(() -> "0".equals(SPUtils.get(main, "permissionFlag", "")));
        TestSupport.settle();
        assertEquals(View.GONE, tab.findViewById(R.id.tv_search_check_group).getVisibility());

        click(tab, R.id.search_personinfo);
        PersonInfoSearchActivity search = startNext(PersonInfoSearchActivity.class);
        // The add control on the search screen is hidden from this account, and so is the edit
        // control on the profile below.
        assertEquals(View.GONE, search.findViewById(R.id.id_title_right_group).getVisibility());
        TestSupport.setText(search, R.id.id_personinfo_search_ed, "刘德福");
        TestSupport.click(search, R.id.id_personinfo_search_btu);
        clickRow(rows(rv(search, R.id.id_personinfo_search_recy), 1), 0);
        PersoninfoSearchDetailAct detail = startNext(PersoninfoSearchDetailAct.class);
        // Waiting for the three tag rows makes sure the profile has loaded before the edit
        // control's visibility is checked.
        waitFor(() -> count(rv(detail, R.id.id_personal_info_detail_recy_tag)) == 3);
        assertEquals(View.GONE, detail.findViewById(R.id.id_title_right_group).getVisibility());
    }

    @Test
    public void tagFormEnablesSaveOnlyOnceTheRequiredDateIsPickedAndStoresOnlyFilledTables() {
        // This profile has a single tag row, the entry for adding a tag; picking 退役军人 gives a
        // five-row form.
        PersoninfoSearchDetailAct detail = profile("admin", "孙丽");
        clickRow(rows(rv(detail, R.id.id_personal_info_detail_recy_tag), 1), 0);
        PersoninfoSearchDetailAddTagAct add = startNext(PersoninfoSearchDetailAddTagAct.class);
        TestSupport.click(add, R.id.id_party_roster_detail_info);
        pick(add, "退役军人");
        RecyclerView form = rows(rv(add, R.id.id_party_roster_detail_recy), 5);
        Button save = add.findViewById(R.id.id_approval_result_but);
        type(form, 2, "某部炮兵连");
        // Filling an optional field is not enough: save stays disabled while the date in row 0 is
        // empty.
        assertFalse(save.isEnabled());
        clickRow(form, 0);
        // pickDate sets the wheels as offsets: 1990 becomes 90 on the year wheel, month 3 becomes
        // 2 and day 1 becomes 0, and the form then shows 1990-03-01.
        pickDate(add, 1990, 3, 1);
        assertEquals("1990-03-01", info(form, 0).getContrntString());
        assertTrue(save.isEnabled());
        assertEquals("新增成功", toastOf(save::performClick));

        // Only table "84" receives the entered values; table "85" gets no entry for the person
        // because none of its fields were filled.
        assertEquals("1990-03-01", values("990101199003030043", "84").get("rwsj").getAsString());
        assertEquals("某部炮兵连", values("990101199003030043", "84").get("fwbd").getAsString());
        assertNull(values("990101199003030043", "85"));
        assertEquals("服役信息", lastRecord().get("tableName").getAsString());
    }

    @Test
    public void returningNeedsAnOpinionAndLeavesThePersonUnchanged() {
        // Request 901 is found by its id rather than its position, so the order of the pending
        // list does not matter.
        RecyclerView pending = rows(tab(auditList("admin"), 0), 3);
        UserInfoAuditDetailActivity detail = open(pending, rowOf(pending, 901), 1);
        TestSupport.click(detail, R.id.id_act_user_info_audit_tetail_bh);
        // Choosing 驳回 and submitting without an opinion is refused with a toast, and the screen
        // stays open.
        assertEquals("请填写审核意见", toastOf(() -> TestSupport.click(detail, R.id.id_act_user_info_audit_tetail_but)));
        assertFalse(detail.isFinishing());
        TestSupport.setText(detail, R.id.id_act_user_info_audit_tetail_yj, "电话号码有误");
        TestSupport.click(detail, R.id.id_act_user_info_audit_tetail_but);
        waitFor(detail::isFinishing);

        // Returning stores status "2" and the opinion. The person's phone keeps its old value, so
        // the requested change is not applied.
        assertEquals("2", record(901).get("auditStatus").getAsString());
        assertEquals("电话号码有误", record(901).get("auditorComment").getAsString());
        assertEquals("13900000031", values("990101199003030043", "81").get("lxdh").getAsString());
    }

    @Test
    public void auditingARequestAlreadyAuditedElsewhereShowsTheServersMessage() {
        RecyclerView pending = rows(tab(auditList("admin"), 0), 3);
        UserInfoAuditDetailActivity detail = open(pending, rowOf(pending, 903), 4);
        // The record is marked audited in the store after the screen has loaded, so the screen
        // still offers the audit while the server now refuses it.
        record(903).addProperty("auditStatus", "2");
        // The toast carries the server's message and the screen stays open. Request 903 asks to
        // add a person, and no person with that ID card appears.
        assertEquals("陈晓的申请已审核", toastOf(() -> TestSupport.click(detail, R.id.id_act_user_info_audit_tetail_but)));
        assertFalse(detail.isFinishing());
        assertNull(values("990101199512120027", "81"));
    }

    @Test
    public void addingAnIdCardAlreadyRegisteredIsRefusedAndNothingIsStored() {
        // A person with NEW_ID is put straight into the persons store, so the ID card typed below
        // passes the check but is already taken.
        TestSupport.server.store("persons").add(JsonParser.parseString("{\"data\":{\"81\":{\"xm\":\"周文\",\"sfzh\":\"" + NEW_ID
                + "\",\"xb\":\"男\",\"hjdz\":\"6\"}}}").getAsJsonObject());
        // The request count is taken first so that the end of the test can show the refused save
        // filed no request.
        int before = TestSupport.server.store("tableapplyrecord").list().size();
        // Searching 赵 and waiting for its one row only serves to reach a loaded search screen
        // whose add control works.
        PersonInfoSearchActivity search = search("admin", "赵");
        rows(rv(search, R.id.id_personinfo_search_recy), 1);
        TestSupport.click(search, R.id.id_title_right_group);
        PersoninfoSearchAddPersonAct add = startNext(PersoninfoSearchAddPersonAct.class);
        RecyclerView form = rows(rv(add, R.id.id_personinfo_search_add_person_form_recy), 8);
        TestSupport.settle();
        type(form, 0, "周文");
        type(form, 1, NEW_ID);
        clickRow(form, 2);
        pick(add, "男");
        clickRow(form, 5);
        // The address picker is confirmed as it stands, which fills row 5 so that save can be
        // pressed.
        confirmPicker(add);
        Button save = add.findViewById(R.id.id_personinfo_search_add_person_but);
        assertEquals("该身份证号已登记", toastOf(save::performClick));
        assertFalse(add.isFinishing());
        // The server refuses the save: the toast shows its message, the form stays open and no
        // request is added to tableapplyrecord.
        assertEquals(before, TestSupport.server.store("tableapplyrecord").list().size());
    }
}
