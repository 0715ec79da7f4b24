/*
 * Walks a signed-in user through person search as reached from the 信息查询 tab and checks what the
 * screens show and what the server then stores. It covers the tab's request list and unread count,
 * keyword search, the home search box, the profile with its tags, adding and editing a person or a
 * tag record, and allowance lookups. The static search and profile helpers chain sign-in, tab,
 * search screen and result row, and PersonRulesTest reuses them. Tests that save read
 * TestSupport.server's persons and tableapplyrecord stores through Kit. To see what the next read
 * shows, they build a new activity from the old screen's intent.
 */
package com.zp.data.person;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.comeBack;
import static com.zp.data.TestSupport.fragment;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.rv;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.toastOf;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.person.Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.FormFieldsBean;
import com.zp.data.bean.PersoninfoAllowanceBean;
import com.zp.data.bean.PersoninfoSearchBean;
import com.zp.data.bean.PriceRemarkBean;
import com.zp.data.bean.TableTagListBean;
import com.zp.data.ui.fragment.IndexFragment;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.MsgSearchActivity;
import com.zp.data.ui.view.PersonAllowanceSearchActivity;
import com.zp.data.ui.view.PersonInfoSearchActivity;
import com.zp.data.ui.view.PersoninfoAllowanceDetailAct;
import com.zp.data.ui.view.PersoninfoAllowanceDetailInfoAct;
import com.zp.data.ui.view.PersoninfoSearchAddPersonAct;
import com.zp.data.ui.view.PersoninfoSearchDetailAct;
import com.zp.data.ui.view.PersoninfoSearchDetailAddTagAct;
import com.zp.data.ui.view.UserInfoAuditActivity;
import com.zp.data.ui.view.UserInfoAuditDetailActivity;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Person search and its screens as a user goes through them from the 信息查询 tab, checked against what the stand-in then holds. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * A server is started before every test and stopped after it, so stores changed by one test
     * are set up again for the next.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Signs in, opens 人员信息查询 from the search tab and searches the keyword. */
    static PersonInfoSearchActivity search(String user, String keyword) {
        // Every account used in these tests signs in with password 123456.
        return search(signIn(user, "123456"), keyword);
    }

    static PersonInfoSearchActivity search(IndexAct main, String keyword) {
        // Only types the keyword and presses search; callers wait with rows or waitFor before
        // reading the result list.
        click(searchTab(main), R.id.search_personinfo);
        PersonInfoSearchActivity search = startNext(PersonInfoSearchActivity.class);
        setText(search, R.id.id_personinfo_search_ed, keyword);
        TestSupport.click(search, R.id.id_personinfo_search_btu);
        return search;
    }

    /** The profile of the only person the keyword finds, loaded. */
    static PersoninfoSearchDetailAct profile(String user, String keyword) {
        // Signs in first, then goes on as the IndexAct overload does.
        return profile(signIn(user, "123456"), keyword);
    }

    static PersoninfoSearchDetailAct profile(IndexAct main, String keyword) {
        PersonInfoSearchActivity search = search(main, keyword);
        // rows(…, 1) fails unless the keyword finds exactly one person. The eight base-information
        // rows awaited next show that the profile's data has arrived.
        clickRow(rows(rv(search, R.id.id_personinfo_search_recy), 1), 0);
        PersoninfoSearchDetailAct detail = startNext(PersoninfoSearchDetailAct.class);
        waitFor(() -> count(rv(detail, R.id.id_personal_info_detail_recy_base_info)) == 8);
        return detail;
    }

    @Test
    public void tabShowsTheLatestRequestsAndUnreadCountAndLeadsToEachScreen() {
        IndexAct main = signIn("admin", "123456");
        View tab = searchTab(main);
        RecyclerView list = rows(rv(tab, R.id.id_fm_search_recy), 5);
        // Admin's flag is "1", and with it the audit group is shown on the tab.
        assertEquals("1", SPUtils.get(main, "permissionFlag", ""));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_search_check_group).getVisibility());
        // Row 0 is request 903, an add request still awaiting audit, and the unread count shows 3.
        assertEquals("陈晓", text(row(list, 0), R.id.tv_name));
        assertEquals("待审核", text(row(list, 0), R.id.tv_status));
        assertEquals("新增", text(row(list, 0), R.id.tv_progress_tip));
        assertEquals("3", text(tab, R.id.tv_search_check_count));

        clickRow(list, 0);
        Intent open = nextStarted(UserInfoAuditDetailActivity.class);
        assertEquals("903", open.getStringExtra("id"));
        // Building the detail screen from the started intent opens the request, and the server
        // then marks it read with readFlag "1".
        Robolectric.buildActivity(UserInfoAuditDetailActivity.class, open).setup();
        waitFor(() -> "1".equals(record(903).get("readFlag").getAsString()));
        // comeBack reloads the tab, so the unread count drops from 3 to 2.
        comeBack(main);
        waitFor(() -> "2".equals(text(tab, R.id.tv_search_check_count)));

        // Each of the three entries starts its own screen, checked by the class of the intent it
        // sends.
        click(tab, R.id.search_personinfo);
        nextStarted(PersonInfoSearchActivity.class);
        click(tab, R.id.search_allowance);
        nextStarted(PersonAllowanceSearchActivity.class);
        click(tab, R.id.ll_search_check_more);
        nextStarted(UserInfoAuditActivity.class);
    }

    @Test
    public void searchFindsPeopleByNameOrIdCardAndOpensTheProfile() {
        PersonInfoSearchActivity search = search("admin", "王");
        // Admin sees the add control in the title bar, unlike the guest in PersonRulesTest.
        assertEquals(View.VISIBLE, search.findViewById(R.id.id_title_right_group).getVisibility());
        RecyclerView list = rows(rv(search, R.id.id_personinfo_search_recy), 1);
        assertEquals("王小明", text(row(list, 0), R.id.id_adapter_help_poor_framily_name));
        assertEquals("城关镇红星村", text(row(list, 0), R.id.id_adapter_personinfo_search_add));

        // Part of an ID card finds a person too. The list already holds one row, so the wait is on
        // the first row's name changing, not on the count.
        setText(search, R.id.id_personinfo_search_ed, "19680512");
        TestSupport.click(search, R.id.id_personinfo_search_btu);
        waitFor(() -> "刘德福".equals(Kit.<PersoninfoSearchBean.RecordsBean>items(list).get(0).getName()));
        assertEquals("990101196805120031", text(row(list, 0), R.id.id_adapter_help_poor_framily_time));
        clickRow(list, 0);
        // The profile receives the clicked row's bean as a Serializable extra keyed by the bean's
        // class name.
        Intent open = nextStarted(PersoninfoSearchDetailAct.class);
        PersoninfoSearchBean.RecordsBean bean = (PersoninfoSearchBean.RecordsBean)
                open.getSerializableExtra(PersoninfoSearchBean.RecordsBean.class.getName());
        assertEquals("990101196805120031", bean.getIdCard());
    }

    @Test
    public void homeSearchFindsByEnterAndSwitchesToAllowances() {
        IndexAct main = signIn("admin", "123456");
        click(fragment(main, IndexFragment.class).getView(), R.id.layout_search);
        MsgSearchActivity search = startNext(MsgSearchActivity.class);
        // The home search box starts on 个人信息 and searches when Enter is dispatched, with no button
        // press.
        assertEquals("个人信息", TestSupport.text(search, R.id.id_msg_search_select_txt));
        EditText keyword = search.findViewById(R.id.id_msg_search_content_edt);
        keyword.setText("孙");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = rows(rv(search, R.id.id_msg_search_recy), 1);
        assertEquals("孙丽", text(row(list, 0), R.id.id_adapter_help_poor_framily_name));
        clickRow(list, 0);
        nextStarted(PersoninfoSearchDetailAct.class);

        // Choosing 补贴信息 in the popup relabels the selector. The same row 0 then opens the
        // allowance detail instead of the profile, without a new search.
        TestSupport.click(search, R.id.id_msg_search_select_txt);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.getContentView().findViewById(R.id.id_msg_search_dialog_msg_layout).performClick());
        settle();
        assertEquals("补贴信息", TestSupport.text(search, R.id.id_msg_search_select_txt));
        clickRow(list, 0);
        nextStarted(PersoninfoAllowanceDetailAct.class);
    }

    @Test
    public void profileShowsBasicInformationAndTagsAndLeadsToTagAndEditScreens() {
        PersoninfoSearchDetailAct detail = profile("admin", "刘德福");
        assertEquals("990101196805120031", TestSupport.text(detail, R.id.id_personal_info_detail_id_card));
        RecyclerView info = rv(detail, R.id.id_personal_info_detail_recy_base_info);
        // Row 5 of the base information is 户籍地址, shown as a place name rather than a code.
        assertEquals("户籍地址", Kit.<FormFieldsBean>items(info).get(5).getTableFieldName());
        assertEquals("城关镇向阳村", ((InfoView) row(info, 5)
                .findViewById(R.id.id_adapter_person_info_search_detail_base_info)).getContrntString());
        // There are three tag rows; row 2, the last, is the entry for adding, while rows 0 and 1
        // open existing tags.
        RecyclerView tags = rows(rv(detail, R.id.id_personal_info_detail_recy_tag), 3);
        assertEquals("退役军人", text(row(tags, 1), R.id.id_adapter_person_info_search_detail_tag));

        clickRow(tags, 1);
        Intent look = nextStarted(PersoninfoSearchDetailAddTagAct.class);
        // An existing tag opens the tag screen in STATE_LOOK, with the tag passed as mTagBean.
        assertEquals(PersoninfoSearchDetailAddTagAct.STATE_LOOK, look.getIntExtra("state", -1));
        assertEquals("退役军人", ((TableTagListBean) look.getSerializableExtra("mTagBean")).getLabel());
        clickRow(tags, 2);
        assertEquals(PersoninfoSearchDetailAddTagAct.STATE_ADD, nextStarted(PersoninfoSearchDetailAddTagAct.class).getIntExtra("state", -1));
        TestSupport.click(detail, R.id.id_title_right_group);
        // The title control opens the edit form and passes the person's ID card as the idCard
        // extra.
        assertEquals("990101196805120031", nextStarted(PersoninfoSearchAddPersonAct.class).getStringExtra("idCard"));
    }

    @Test
    public void newPersonIsSavedAfterTheIdCardIsCorrectedAndCanThenBeFound() {
        PersonInfoSearchActivity search = search("admin", "周文");
        // Searching a name nobody has shows the empty view, and its add text opens the form.
        waitFor(() -> search.findViewById(R.id.id_personinfo_search_empty_view).getVisibility() == View.VISIBLE);
        TestSupport.click(search, R.id.id_personinfo_search_empty_add_txt);
        PersoninfoSearchAddPersonAct add = startNext(PersoninfoSearchAddPersonAct.class);
        RecyclerView form = rows(rv(add, R.id.id_personinfo_search_add_person_form_recy), 8);
        settle();
        Button save = add.findViewById(R.id.id_personinfo_search_add_person_but);
        // Save starts disabled. It is enabled after the name, the ID card, the gender (row 2,
        // through the picker) and the address (row 5, through the confirmed panel) are filled.
        assertFalse(save.isEnabled());
        type(form, 0, "周文");
        type(form, 1, "110101198503150022");
        clickRow(form, 2);
        pick(add, "男");
        clickRow(form, 5);
        confirmPicker(add);
        // The address row shows 红星村, while the stored hjdz checked below holds "5".
        assertEquals("红星村", info(form, 5).getContrntString());
        assertTrue(save.isEnabled());

        // The first ID card fails the check; save stays enabled so that the user can correct the
        // card and save again.
        assertEquals("身份证校验失败", toastOf(save::performClick));
        assertTrue(save.isEnabled());
        type(form, 1, NEW_ID);
        assertEquals("新增成功", toastOf(save::performClick));
        // A successful add closes both the form and the search screen that opened it.
        assertTrue(add.isFinishing());
        assertTrue(search.isFinishing());

        JsonObject saved = values(NEW_ID, "81");
        assertEquals("周文", saved.get("xm").getAsString());
        assertEquals("男", saved.get("xb").getAsString());
        assertEquals("5", saved.get("hjdz").getAsString());
        // updateType "0" marks an add. Admin's request is stored with auditStatus "1" and the
        // person is written at once, unlike the clerk's change in PersonRulesTest.
        assertEquals("0", lastRecord().get("updateType").getAsString());
        assertEquals("1", lastRecord().get("auditStatus").getAsString());
        // The new person can now be found, with the address shown as 城关镇红星村.
        PersonInfoSearchActivity again = startAgain(search);
        RecyclerView found = rows(rv(again, R.id.id_personinfo_search_recy), 1);
        assertEquals("城关镇红星村", text(row(found, 0), R.id.id_adapter_personinfo_search_add));
    }

    /** A new search screen (the last one closed), searching 周文. */
    private static PersonInfoSearchActivity startAgain(PersonInfoSearchActivity closed) {
        // Built from the closed screen's intent, so it starts the same way the first search screen
        // did.
        PersonInfoSearchActivity again = Robolectric.buildActivity(PersonInfoSearchActivity.class, closed.getIntent()).setup().get();
        setText(again, R.id.id_personinfo_search_ed, "周文");
        TestSupport.click(again, R.id.id_personinfo_search_btu);
        return again;
    }

    @Test
    public void editedBasicInformationIsStoredAndShownOnTheNextRead() {
        PersoninfoSearchDetailAct detail = profile("admin", "孙丽");
        TestSupport.click(detail, R.id.id_title_right_group);
        PersoninfoSearchAddPersonAct edit = startNext(PersoninfoSearchAddPersonAct.class);
        // The form opens with the edit title and the person's values filled in; its ID card field,
        // row 1, cannot be edited.
        assertEquals("修改个人基本信息", TestSupport.text(edit, R.id.id_title_text));
        RecyclerView form = rows(rv(edit, R.id.id_personinfo_search_add_person_form_recy), 8);
        assertEquals("孙丽", info(form, 0).getContrntString());
        assertFalse(info(form, 1).getEdContent().isEnabled());
        type(form, 6, "13900000039");
        assertEquals("修改成功", toastOf(edit.findViewById(R.id.id_personinfo_search_add_person_but)::performClick));
        // Saving closes the profile, so the new value is checked below on a profile rebuilt from
        // the same intent.
        assertTrue(detail.isFinishing());

        assertEquals("13900000039", values("990101199003030043", "81").get("lxdh").getAsString());
        JsonObject change = lastRecord();
        // updateType "1" marks an edit. The request lists only the one changed field, with the
        // phone's previous value as oldValue.
        assertEquals("1", change.get("updateType").getAsString());
        assertEquals(1, change.getAsJsonArray("tableApplyRecordDetailList").size());
        assertEquals("13900000031", change.getAsJsonArray("tableApplyRecordDetailList").get(0).getAsJsonObject().get("oldValue").getAsString());
        // A fresh profile from the old intent reloads from the server, and its row 6 shows the new
        // phone.
        PersoninfoSearchDetailAct reread = Robolectric.buildActivity(PersoninfoSearchDetailAct.class, detail.getIntent()).setup().get();
        RecyclerView info = rv(reread, R.id.id_personal_info_detail_recy_base_info);
        waitFor(() -> count(info) == 8);
        assertEquals("13900000039", ((InfoView) row(info, 6)
                .findViewById(R.id.id_adapter_person_info_search_detail_base_info)).getContrntString());
    }

    @Test
    public void tagRecordIsShownReadOnlyGroupedByTable() {
        PersoninfoSearchDetailAct detail = profile("admin", "刘德福");
        clickRow(rows(rv(detail, R.id.id_personal_info_detail_recy_tag), 3), 1);
        PersoninfoSearchDetailAddTagAct look = startNext(PersoninfoSearchDetailAddTagAct.class);
        // Opened from an existing tag, the screen is read-only: it has the 标签详情 title, disabled
        // fields and the save group GONE. The title control that leads to editing stays visible.
        assertEquals("标签详情", TestSupport.text(look, R.id.id_title_text));
        assertEquals("刘德福", TestSupport.text(look, R.id.id_personal_info_detail_name));
        RecyclerView form = rows(rv(look, R.id.id_party_roster_detail_recy), 5);
        assertEquals("1986-10-01", info(form, 0).getContrntString());
        assertEquals("伤残军人", info(form, 3).getContrntString());
        // Each field carries its table's group name in desc, so the form can mix fields of several
        // tables; row 3 belongs to 优抚信息.
        assertEquals("优抚信息", Kit.<FormFieldsBean>items(form).get(3).getDesc());
        assertFalse(info(form, 2).getEdContent().isEnabled());
        assertEquals(View.GONE, look.findViewById(R.id.id_approval_result_but_group).getVisibility());
        assertEquals(View.VISIBLE, look.findViewById(R.id.id_title_right_group).getVisibility());
    }

    @Test
    public void newTagRecordIsStoredAndTheTagThenShows() {
        PersoninfoSearchDetailAct detail = profile("admin", "孙丽");
        // With a single tag row, row 0 is the entry for adding.
        clickRow(rows(rv(detail, R.id.id_personal_info_detail_recy_tag), 1), 0);
        PersoninfoSearchDetailAddTagAct add = startNext(PersoninfoSearchDetailAddTagAct.class);
        TestSupport.click(add, R.id.id_party_roster_detail_info);
        pick(add, "残疾人");
        // Picking 残疾人 gives a four-row form, and its rows 0 and 1 are in turn filled through
        // pickers.
        RecyclerView form = rows(rv(add, R.id.id_party_roster_detail_recy), 4);
        clickRow(form, 0);
        pick(add, "视力残疾");
        clickRow(form, 1);
        pick(add, "1");
        assertEquals("新增成功", toastOf(add.findViewById(R.id.id_approval_result_but)::performClick));
        assertTrue(add.isFinishing());

        JsonObject saved = values("990101199003030043", "82");
        assertEquals("视力残疾", saved.get("cjlb").getAsString());
        // The entry picked as "1" is stored in cjdj as 一级.
        assertEquals("一级", saved.get("cjdj").getAsString());
        assertEquals("残疾人信息", lastRecord().get("tableName").getAsString());
        assertEquals("0", lastRecord().get("updateType").getAsString());
        PersoninfoSearchDetailAct reread = Robolectric.buildActivity(PersoninfoSearchDetailAct.class, detail.getIntent()).setup().get();
        // The profile rebuilt from the same intent now has two tag rows: the new 残疾人 tag first,
        // then the add entry.
        RecyclerView tags = rows(rv(reread, R.id.id_personal_info_detail_recy_tag), 2);
        assertEquals("残疾人", text(row(tags, 0), R.id.id_adapter_person_info_search_detail_tag));
    }

    @Test
    public void editedTagRecordKeepsTheChangeAsAChangeRequest() {
        PersoninfoSearchDetailAct detail = profile("admin", "刘德福");
        // Row 0 opens an existing tag read-only, and its title control then opens the same screen
        // class for editing.
        clickRow(rows(rv(detail, R.id.id_personal_info_detail_recy_tag), 3), 0);
        PersoninfoSearchDetailAddTagAct look = startNext(PersoninfoSearchDetailAddTagAct.class);
        rows(rv(look, R.id.id_party_roster_detail_recy), 4);
        TestSupport.click(look, R.id.id_title_right_group);
        PersoninfoSearchDetailAddTagAct edit = startNext(PersoninfoSearchDetailAddTagAct.class);
        assertEquals("修改标签信息", TestSupport.text(edit, R.id.id_title_text));
        RecyclerView form = rows(rv(edit, R.id.id_party_roster_detail_recy), 4);
        // Row 1 holds "2" before the change is picked.
        assertEquals("2", info(form, 1).getContrntString());
        clickRow(form, 1);
        pick(edit, "1");
        assertEquals("修改成功", toastOf(edit.findViewById(R.id.id_approval_result_but)::performClick));
        // Saving closes the read-only screen that opened the editor as well.
        assertTrue(look.isFinishing());

        // The stored value becomes 一级, while the change request keeps the display values "2" and
        // "1" and marks an edit with updateType "1".
        assertEquals("一级", values("990101196805120031", "82").get("cjdj").getAsString());
        JsonObject change = lastRecord().getAsJsonArray("tableApplyRecordDetailList").get(0).getAsJsonObject();
        assertEquals("2", change.get("oldDisplayValue").getAsString());
        assertEquals("1", change.get("newDisplayValue").getAsString());
        assertEquals("1", lastRecord().get("updateType").getAsString());
    }

    @Test
    public void allowancesOfTheLatestYearByTypeAndTheGrantsOfOne() {
        // The clerk account can look up allowances as well.
        IndexAct main = signIn("clerk", "123456");
        click(searchTab(main), R.id.search_allowance);
        PersonAllowanceSearchActivity search = startNext(PersonAllowanceSearchActivity.class);
        setText(search, R.id.id_personallowance_search_ed, "赵秀英");
        TestSupport.click(search, R.id.id_personallowance_search_btu);
        clickRow(rows(rv(search, R.id.id_personallowance_search_recy), 1), 0);
        PersoninfoAllowanceDetailAct detail = startNext(PersoninfoAllowanceDetailAct.class);
        // The detail lists the allowances of the latest year, 2024 here, with one row per type and
        // 老龄补贴 first.
        RecyclerView list = rows(rv(detail, R.id.id_personal_allowance_detail_recy), 2);
        PersoninfoAllowanceBean first = Kit.<PersoninfoAllowanceBean>items(list).get(0);
        assertEquals("2024", first.getYear());
        assertEquals("老龄补贴", first.getTypeName());
        assertEquals("城乡居民基础养老金", text(row(list, 1), R.id.id_adapter_personinfo_allowance_total_name));

        clickRow(list, 0);
        PersoninfoAllowanceDetailInfoAct grants = startNext(PersoninfoAllowanceDetailInfoAct.class);
        // The grants screen is titled with the type name plus 明细 and lists three grants, each
        // amount shown with 元.
        assertEquals("老龄补贴明细", TestSupport.text(grants, R.id.id_title_text));
        RecyclerView rows = rows(rv(grants, R.id.id_personal_allowance_detail_recy), 3);
        assertEquals("200元", ((InfoView) row(rows, 0)
                .findViewById(R.id.id_adapter_person_info_search_detail_allowance_info)).getContrntString());
        assertEquals("2024年2月高龄津贴", Kit.<PriceRemarkBean>items(rows).get(0).getRemark());
    }
}
