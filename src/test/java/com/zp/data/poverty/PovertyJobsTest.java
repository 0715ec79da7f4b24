/*
 * Robolectric tests that walk the poverty-relief screens end to end, then check both what the
 * screens show and what the server's JSON stores hold. Every test runs between startServer and
 * stopServer. Screens are reached through the navigation helpers in Poverty plus member, changes
 * and tab below. Taps and typing go through real views, and results are forwarded by hand wherever
 * a screen is started for a result. Records are read back at the end with record, person or store.
 */
package com.zp.data.poverty;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.rv;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.tap;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.poverty.Poverty.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.CategoryBean;
import com.zp.data.bean.FormFieldsBean;
import com.zp.data.bean.PhotoBean;
import com.zp.data.bean.PoorBean;
import com.zp.data.bean.PoorFamilyBean;
import com.zp.data.bean.PoorFramilDetailBean;
import com.zp.data.bean.PoorFramilyDetailBean;
import com.zp.data.bean.VillageBean;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.ui.view.CameraActivity;
import com.zp.data.ui.view.HelpPooChangeRauditAct;
import com.zp.data.ui.view.HelpPoorAct;
import com.zp.data.ui.view.HelpPoorAddMemberActivity;
import com.zp.data.ui.view.HelpPoorAddPictureAct;
import com.zp.data.ui.view.HelpPoorChangeRauditDetailAct;
import com.zp.data.ui.view.HelpPoorFamilyDetailInfoAct;
import com.zp.data.ui.view.HelpPoorFamilyInfoAct;
import com.zp.data.ui.view.HelpPoorModifyRauditAct;
import com.zp.data.ui.view.HelpPoorPersonalDetailInfoAct;
import com.zp.data.ui.view.HelpPoorVillageListActivity;
import com.zp.data.ui.view.PartyNewsAct;
import com.zp.data.ui.view.PhotoLookActivity;
import com.zp.data.ui.view.WebAct;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The poverty-relief screens as a user goes through them, each checked against what the stand-in then holds. */
@RunWith(RobolectricTestRunner.class)
public class PovertyJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test method and pairs with stopServer in tearDown, so each test gets a
        // server started just for it.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void homeShowsNewsAndTilesOfMyRoles() {
        HelpPoorAct home = home("admin");
        // The comparison is ordered, so it fixes both which tiles admin has and their order.
        assertEquals(Arrays.asList("扶贫审核", "贫困户信息", "扶贫变更", "帮扶对象"), tiles(home));
        assertEquals(2, ((cn.bingoogolapple.bgabanner.BGABanner) home.findViewById(R.id.id_banner)).getItemCount());
        RecyclerView news = rv(home, R.id.id_help_poor_fpdt_recy);
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("向阳村危房改造全部完工", ((CategoryBean) items(news).get(0)).getTitle());
        // A tap on the whole news row opens WebAct with a WebExtraBean stored under its class
        // name. The url must end with the item's id query, 901 for this first item.
        clickRow(news, 0);
        WebExtraBean web = (WebExtraBean) nextStarted(WebAct.class).getSerializableExtra(WebExtraBean.class.getName());
        assertTrue(web.getUrl().endsWith("infode.html?id=901"));
        // The inner item view of the same row opens a different screen, PartyNewsAct, keyed by
        // categoryId.
        row(news, 0).findViewById(R.id.id_adapter_recy_item_item_view).performClick();
        assertEquals("3027512", nextStarted(PartyNewsAct.class).getStringExtra("categoryId"));
        tile(home, "扶贫变更");
        // The default of -1 makes a missing type extra fail instead of matching by chance.
        assertEquals(HelpPooChangeRauditAct.TYPE_CHANGE, nextStarted(HelpPooChangeRauditAct.class).getIntExtra("type", -1));
    }

    @Test
    public void householdsByVillageWithNameSearch() {
        tile(home("admin"), "贫困户信息");
        HelpPoorVillageListActivity villages = startNext(HelpPoorVillageListActivity.class);
        // An exact count, not a minimum, so the village total itself is checked.
        waitFor(() -> count(villages, R.id.id_help_poor_family_recy) == 2);
        VillageBean v = (VillageBean) items(rv(villages, R.id.id_help_poor_family_recy)).get(0);
        assertEquals("红星村", v.getVillageName());
        // The remark carries the household count that the list opened next must match (2).
        assertEquals("贫困户 2 户", v.getRemark());
        clickRow(rv(villages, R.id.id_help_poor_family_recy), 0);
        HelpPoorFamilyInfoAct list = startNext(HelpPoorFamilyInfoAct.class);
        waitFor(() -> count(list, R.id.id_help_poor_family_recy) == 2);
        // row lays out row 0 before its name TextView is read.
        assertEquals("王大山家庭", ((TextView) row(rv(list, R.id.id_help_poor_family_recy), 0)
                .findViewById(R.id.id_adapter_help_poor_framily_name)).getText().toString());
        // The search term is a member's name. The one household left is identified by its hbh,
        // HX002.
        TestSupport.setText(list, R.id.id_help_poor_family_seach_ed, "陈浩");
        click(list, R.id.id_help_poor_family_seach_btu);
        waitFor(() -> count(list, R.id.id_help_poor_family_recy) == 1);
        assertEquals("HX002", ((PoorFamilyBean) items(rv(list, R.id.id_help_poor_family_recy)).get(0)).getHbh());
    }

    @Test
    public void householdDetailWithMembersReliefAndPictures() {
        HelpPoorFamilyDetailInfoAct d = household("admin", 0);
        assertEquals("王大山", text(d, R.id.id_help_poor_framilt_name));
        assertEquals("城关镇红星村", text(d, R.id.id_help_poor_framily_add));
        // The amount is shown with the ￥ prefix and no decimals.
        assertEquals("￥8600", text(d, R.id.id_help_poor_framily_money));
        assertEquals("张建国", text(d, R.id.id_help_poor_framily_help_name));
        // Page 0's member list is read without waiting, while pages 1 and 2 wait for their counts
        // before reading.
        RecyclerView members = rv(page(d, R.id.id_help_poor_framily_pager, 0), R.id.id__help_poor_framily_detail_member_recy);
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("配偶", ((PoorFramilDetailBean.FamilyMembersBean) items(members).get(1)).getRwh());
        RecyclerView relief = rv(page(d, R.id.id_help_poor_framily_pager, 1), R.id.id__help_poor_framily_detail_member_recy);
        waitFor(() -> relief.getAdapter().getItemCount() == 3);
        PoorFramilyDetailBean first = (PoorFramilyDetailBean) items(relief).get(0);
        // The fields are joined with spaces, so one assertion covers name, money and time.
        assertEquals("产业扶贫补助 1500 2024-03-15", first.getName() + " " + first.getMoney() + " " + first.getTime());
        RecyclerView pics = rv(page(d, R.id.id_help_poor_framily_pager, 2), R.id.id__help_poor_framily_detail_member_recy);
        waitFor(() -> pics.getAdapter().getItemCount() == 4);
        assertEquals("住房现状", ((PhotoBean) items(pics).get(1)).getRemark());
        // Of the four pictures, tv_b is hidden on row 1 and shown on row 3, and the test pins that
        // per-row difference.
        assertEquals(View.GONE, row(pics, 1).findViewById(R.id.tv_b).getVisibility());
        assertEquals(View.VISIBLE, row(pics, 3).findViewById(R.id.tv_b).getVisibility());
    }

    @Test
    public void addMemberThroughTheServerForm() {
        HelpPoorFamilyDetailInfoAct d = household("clerk", 1);
        page(d, R.id.id_help_poor_framily_pager, 0).findViewById(R.id.id__help_poor_framily_detail_member_add).performClick();
        HelpPoorAddMemberActivity add = startNext(HelpPoorAddMemberActivity.class);
        RecyclerView form = rv(add, R.id.id_help_poor_add_member_recy);
        // The add form has 10 rows. Row 1 comes prefilled with the household's hbh, and the submit
        // button starts disabled.
        waitFor(() -> form.getAdapter().getItemCount() == 10);
        assertEquals("HX002", ((FormFieldsBean) items(form).get(1)).getNewValue());
        assertFalse(add.findViewById(R.id.id_help_poor_add_member_btu).isEnabled());
        // Typing the id card makes the form fill row 9 with the phone 13900000031 from the server,
        // and the condition waits for that value.
        type(form, 2, R.id.id_adapter_person_info_search_form_add, "990101199003030043");
        waitFor(() -> "13900000031".equals(((FormFieldsBean) items(form).get(9)).getNewValue()));
        // settle is called before the name is typed, so the lookup's update is done first.
        TestSupport.settle();
        type(form, 3, R.id.id_adapter_person_info_search_form_add, "孙丽");
        clickRow(form, 4);
        // Row 4 starts a SingleCheckAct. Picking 其他 there is the last input needed before submit
        // becomes enabled.
        pick(add, "其他");
        assertTrue(add.findViewById(R.id.id_help_poor_add_member_btu).isEnabled());
        click(add, R.id.id_help_poor_add_member_btu);
        waitFor(add::isFinishing);
        // The saved person has the typed name, the household's hbh, rwh 99 from the 其他 pick,
        // jtszxzc 5 and the looked-up phone.
        JsonObject p = person("990101199003030043");
        assertEquals("孙丽 HX002 99 5 13900000031", p.get("name").getAsString() + " " + p.get("hbh").getAsString() + " "
                + p.get("rwh").getAsString() + " " + p.get("jtszxzc").getAsString() + " " + p.get("lxdh").getAsString());
        // The member page is read again on the same detail screen, and must reach 3 rows with the
        // new member at index 2.
        RecyclerView members = rv(page(d, R.id.id_help_poor_framily_pager, 0), R.id.id__help_poor_framily_detail_member_recy);
        waitFor(() -> members.getAdapter().getItemCount() == 3);
        assertEquals("孙丽", ((PoorFramilDetailBean.FamilyMembersBean) items(members).get(2)).getName());
    }

    @Test
    public void uploadPhotosFromTheGalleryWithRemarks() throws Exception {
        grantPhotoPermissions();
        HelpPoorFamilyDetailInfoAct d = household("clerk", 1);
        RecyclerView pics = rv(page(d, R.id.id_help_poor_framily_pager, 2), R.id.id__help_poor_framily_detail_member_recy);
        // The picture page has one row here; tapping its iv_pic opens HelpPoorAddPictureAct.
        waitFor(() -> pics.getAdapter().getItemCount() == 1);
        row(pics, 0).findViewById(R.id.iv_pic).performClick();
        HelpPoorAddPictureAct add = startNext(HelpPoorAddPictureAct.class);
        RecyclerView grid = rv(add, R.id.id_help_poor_add_picture_recy);
        String[] remarks = {"旧照", "新修厨房", "院落"};
        // Each pass taps grid row 0, chooses btn_a, answers the ACTION_PICK request with a PNG
        // file Uri, and waits for one more row. After pass n there are n+1 rows, so 4 after the
        // third pass. The new photo sits at row n and gets remarks[n-1].
        for (int n = 1; n <= 3; n++) {
            row(grid, 0).findViewById(R.id.iv_pic).performClick();
            clickInDialog(R.id.btn_a);
            Intent pickIntent = shadowOf(add).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
            shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("p" + n))));
            // Copied into a local because the lambda cannot capture the changing loop variable n.
            int size = n + 1;
            waitFor(() -> grid.getAdapter().getItemCount() == size);
            ((EditText) row(grid, n).findViewById(R.id.edt_remark)).setText(remarks[n - 1]);
        }
        // the first is deleted again: the others keep their own remarks
        row(grid, 1).findViewById(R.id.iv_del).performClick();
        // Confirming removes row 1 (旧照), leaving 新修厨房 and 院落 at rows 1 and 2 with the add tile
        // still at row 0.
        clickInDialog(R.id.tv_confirm);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        row(grid, 0).findViewById(R.id.iv_pic).performClick();
        // btn_b asks for the camera instead. Only the target of the started intent is checked, and
        // no result is sent back.
        clickInDialog(R.id.btn_b);
        assertEquals(CameraActivity.class.getName(),
                shadowOf(add).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Submitting stores the two remaining photos, so the second-to-last store entry is the
        // first of them, 新修厨房.
        click(add, R.id.id_help_poor_add_picture_btu);
        waitFor(add::isFinishing);
        List<JsonObject> imgs = store("poorImgs");
        JsonObject last = imgs.get(imgs.size() - 2);
        // Each uploaded image is tied to HX002 with auditStatus 0 and points at its apply record
        // through applyRecordId.
        assertEquals("HX002 新修厨房 0", last.get("hbh").getAsString() + " " + last.get("remark").getAsString() + " "
                + last.get("auditStatus").getAsString());
        JsonObject rec = record(last.get("applyRecordId").getAsInt());
        // That record has dataType 1, and its first detail's display value counts the uploaded
        // images, 2.
        assertEquals("1 2张图片", rec.get("dataType").getAsString() + " "
                + rec.getAsJsonArray("applyRecordDetailList").get(0).getAsJsonObject().get("newDisplayValue").getAsString());
        // Back on the detail, the picture list reaches 3 rows with the second upload, 院落, at index
        // 2.
        waitFor(() -> pics.getAdapter().getItemCount() == 3);
        assertEquals("院落", ((PhotoBean) items(pics).get(2)).getRemark());
    }

    @Test
    public void viewAndDeleteAPhoto() {
        grantPhotoPermissions();
        HelpPoorFamilyDetailInfoAct d = household("admin", 0);
        RecyclerView pics = rv(page(d, R.id.id_help_poor_framily_pager, 2), R.id.id__help_poor_framily_detail_member_recy);
        waitFor(() -> pics.getAdapter().getItemCount() == 4);
        // Row 1 is the 住房现状 photo; PhotoLookActivity shows the same remark.
        row(pics, 1).findViewById(R.id.iv_pic).performClick();
        PhotoLookActivity look = startNext(PhotoLookActivity.class);
        assertEquals("住房现状", text(look, R.id.tv_remark));
        // The title's right group asks to delete. newToast is called before confirming so that
        // latestToast can read 删除成功.
        click(look, R.id.id_title_right_group);
        newToast();
        clickInDialog(R.id.tv_confirm);
        waitFor(look::isFinishing);
        assertEquals("删除成功", latestToast());
        // poorImgs entry 1 is gone. The list shifts down, so the photo that was at index 2, 肉牛养殖,
        // is now at index 1.
        assertNull(TestSupport.server.store("poorImgs").get(1));
        waitFor(() -> pics.getAdapter().getItemCount() == 3);
        assertEquals("肉牛养殖", ((PhotoBean) items(pics).get(1)).getRemark());
    }

    @Test
    public void memberDetailWithBaseInfoAndRelief() {
        HelpPoorPersonalDetailInfoAct p = member("admin", 0, 2);
        assertEquals("王小虎", text(p, R.id.id_help_poor_framilt_name));
        assertEquals("990101199205100017", text(p, R.id.id_help_poor_personal_card_id));
        RecyclerView base = rv(page(p, R.id.id_help_poor_personal_pager, 0), R.id.id_help_personal_recy);
        // The base page lists FormFieldsBean rows, and row 5 is compared through its display
        // value.
        assertEquals("高中", ((FormFieldsBean) items(base).get(5)).getDisplayTableFieldValue());
        RecyclerView relief = rv(page(p, R.id.id_help_poor_personal_pager, 1), R.id.id__help_poor_framily_detail_member_recy);
        waitFor(() -> relief.getAdapter().getItemCount() == 1);
        assertEquals("雨露计划", ((PoorFramilyDetailBean) items(relief).get(0)).getName());
    }

    @Test
    public void requestAChangeSendsOnlyChangedFields() {
        // Member row 1 of household 0; the request below names it 刘桂兰.
        HelpPoorPersonalDetailInfoAct p = member("admin", 0, 1);
        View basePage = page(p, R.id.id_help_poor_personal_pager, 0);
        RecyclerView base = rv(basePage, R.id.id_help_personal_recy);
        // The change button starts disabled before any edit.
        assertFalse(basePage.findViewById(R.id.id_help_personal_change).isEnabled());
        // Row 6 opens a SingleCheckAct in which 健康 is picked.
        clickRow(base, 6);
        pick(p, "健康");
        TestSupport.settle();
        // a date pick redraws the form; no other field takes a value from it
        clickRow(base, 8);
        // The last child of the decor view is taken as the date picker just opened, and its 确定 is
        // tapped.
        ViewGroup decor = (ViewGroup) p.getWindow().getDecorView();
        tap(TestSupport.withText(decor.getChildAt(decor.getChildCount() - 1), "确定"));
        // Row 9, the phone typed into next, must still be empty after that redraw.
        assertNull(((FormFieldsBean) items(base).get(9)).getNewValue());
        type(base, 9, R.id.id_adapter_help_poor_personal_base, "13700001111");
        newToast();
        // newToast comes first so that 提交成功，等待审核 is the toast read afterwards.
        assertTrue(basePage.findViewById(R.id.id_help_personal_change).performClick());
        waitFor(p::isFinishing);
        assertEquals("提交成功，等待审核", latestToast());
        // The new request is stored as record 6, with auditStatus 0 and updateType 1.
        JsonObject rec = record(6);
        assertEquals("刘桂兰 0 1", rec.get("targetUserName").getAsString() + " " + rec.get("auditStatus").getAsString()
                + " " + rec.get("updateType").getAsString());
        JsonArray details = rec.getAsJsonArray("applyRecordDetailList");
        // Three details for the three edited rows: health at index 0, then the date, then the
        // phone at index 2. Unedited fields send nothing.
        assertEquals(3, details.size());
        assertEquals("健康状况 长期慢性病 健康 1", detailText(details.get(0).getAsJsonObject()));
        assertEquals("联系电话  13700001111 13700001111", detailText(details.get(2).getAsJsonObject()));
        // The person still holds jkzk 2, not the requested value 1, so submitting alone does not
        // apply the change.
        assertEquals("2", person("990101196708200024").get("jkzk").getAsString());
        // Reopened as TYPE_CHANGE, the 待审核 tab lists the new request first.
        HelpPooChangeRauditAct mine = changes(HelpPooChangeRauditAct.TYPE_CHANGE);
        assertEquals("刘桂兰", ((PoorBean) items(tab(mine, 1)).get(0)).getTargetUserName());
    }

    @Test
    public void auditPassMovesTheRequestAndAppliesIt() {
        tile(home("admin"), "扶贫审核");
        HelpPooChangeRauditAct audit = startNext(HelpPooChangeRauditAct.class);
        RecyclerView waiting = tab(audit, 1);
        // Three requests wait before the audit. The one for 王小虎 is found by name rather than by a
        // fixed row.
        assertEquals(3, waiting.getAdapter().getItemCount());
        clickRow(waiting, Poverty.<PoorBean>indexOf(waiting, b -> "王小虎".equals(b.getTargetUserName())));
        HelpPoorChangeRauditDetailAct detail = startNext(HelpPoorChangeRauditDetailAct.class);
        // The detail has one changed row, whose new value is 长期慢性病. The audit controls are visible
        // because the request is still waiting.
        waitFor(() -> count(detail, R.id.id_help_poor_change_raudit_detail_rey) == 1);
        assertEquals("待审核", text(detail, R.id.id_help_poor_change_raudit_detail_state));
        assertEquals("长期慢性病", ((TextView) row(rv(detail, R.id.id_help_poor_change_raudit_detail_rey), 0)
                .findViewById(R.id.id_adapter_help_poor_change_raudit_detail_hou)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_help_poor_change_raudit_detail_raudit_group).getVisibility());
        // btu_tg selects the pass choice and btu submits it. The toast is allowed in between so
        // 审核成功 can be read.
        click(detail, R.id.id_help_poor_change_raudit_detail_btu_tg);
        newToast();
        click(detail, R.id.id_help_poor_change_raudit_detail_btu);
        waitFor(detail::isFinishing);
        assertEquals("审核成功", latestToast());
        // Record 1 is passed with auditor 张建国, and the change is written to the person: jkzk
        // becomes 2.
        assertEquals("1 张建国", record(1).get("auditStatus").getAsString() + " " + record(1).get("auditor").getAsString());
        assertEquals("2", person("990101199205100017").get("jkzk").getAsString());
        // A new instance built from the same intent reloads the lists. The waiting tab drops from
        // 3 to 2, and the passed request heads tab 2.
        HelpPooChangeRauditAct again = Robolectric.buildActivity(HelpPooChangeRauditAct.class, audit.getIntent()).setup().get();
        assertEquals(2, tab(again, 1).getAdapter().getItemCount());
        assertEquals("王小虎", ((PoorBean) items(tab(again, 2)).get(0)).getTargetUserName());

        // a request that can no longer be loaded: 通过 and 提交 send nothing
        HelpPoorChangeRauditDetailAct.open(again, 0, "", new Gson().fromJson("{id:999,auditStatus:'0'}", PoorBean.class));
        HelpPoorChangeRauditDetailAct gone = startNext(HelpPoorChangeRauditDetailAct.class);
        click(gone, R.id.id_help_poor_change_raudit_detail_btu_tg);
        click(gone, R.id.id_help_poor_change_raudit_detail_btu);
        // Still open after both clicks means nothing was submitted.
        assertFalse(gone.isFinishing());
    }

    @Test
    public void resubmitAReturnedChangeWithNewValues() {
        tile(home("clerk"), "扶贫变更");
        HelpPooChangeRauditAct mine = startNext(HelpPooChangeRauditAct.class);
        // Tab 0 holds all three of clerk's requests, and tab 3 holds the one returned request.
        assertEquals(3, tab(mine, 0).getAdapter().getItemCount());
        RecyclerView returned = tab(mine, 3);
        assertEquals(1, returned.getAdapter().getItemCount());
        clickRow(returned, 0);
        HelpPoorChangeRauditDetailAct detail = startNext(HelpPoorChangeRauditDetailAct.class);
        waitFor(() -> count(detail, R.id.id_help_poor_change_raudit_detail_rey) == 2);
        // A returned request shows its return text and hides the audit controls.
        assertEquals("联系电话位数不对，请核实", text(detail, R.id.id_help_poor_change_raudit_detail_back));
        assertEquals(View.GONE, detail.findViewById(R.id.id_help_poor_change_raudit_detail_raudit_group).getVisibility());
        click(detail, R.id.id_title_right_group);
        // HelpPoorModifyRauditAct is started for a result. The test builds it from that intent and
        // later passes its result back to detail by hand.
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        HelpPoorModifyRauditAct modify = Robolectric.buildActivity(HelpPoorModifyRauditAct.class, request).setup().get();
        // Only row 0, the phone, is retyped. Detail 1 keeps its value, shown as 初中 in the saved
        // record.
        type(rv(modify, R.id.id_help_poor_modify_raudit_recy), 0, R.id.id_adapter_help_poor_personal_base, "13912340044");
        newToast();
        click(modify, R.id.id_help_poor_modify_raudit_btu);
        waitFor(modify::isFinishing);
        assertEquals("修改成功", latestToast());
        JsonObject rec = record(2);
        // After resubmitting, record 2 is waiting again (auditStatus 0) with the new phone in
        // detail 0.
        assertEquals("0 13912340044 初中", rec.get("auditStatus").getAsString() + " "
                + detailOf(rec, 0).get("newValue").getAsString() + " " + detailOf(rec, 1).get("newDisplayValue").getAsString());
        // Forwarding the result makes the detail reload. Its state becomes 待审核, and it still has
        // two detail rows.
        shadowOf(detail).receiveResult(request, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        waitFor(() -> "待审核".equals(text(detail, R.id.id_help_poor_change_raudit_detail_state)));
        assertEquals(2, count(detail, R.id.id_help_poor_change_raudit_detail_rey));
    }

    /** Household detail → member row → the member's detail, loaded. */
    static HelpPoorPersonalDetailInfoAct member(String user, int household, int memberRow) {
        // Goes through household, so the village is always row 0. Then the member row on page 0 is
        // clicked, and the personal pager must have its 2 pages.
        HelpPoorFamilyDetailInfoAct d = household(user, household);
        clickRow(rv(page(d, R.id.id_help_poor_framily_pager, 0), R.id.id__help_poor_framily_detail_member_recy), memberRow);
        HelpPoorPersonalDetailInfoAct p = startNext(HelpPoorPersonalDetailInfoAct.class);
        waitFor(() -> pager(p, R.id.id_help_poor_personal_pager).getAdapter().getCount() == 2);
        return p;
    }

    /** The change-request screen of this type opened again as the signed-in user. */
    static HelpPooChangeRauditAct changes(int type) {
        // Built from a fresh intent rather than a tile. type chooses the list the screen shows,
        // for example TYPE_CHANGE as sent by the 扶贫变更 tile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpPooChangeRauditAct.class).putExtra("type", type);
        return Robolectric.buildActivity(HelpPooChangeRauditAct.class, intent).setup().get();
    }

    /** The list of tab i (全部, 待审核, 已通过, 已退回), loaded. */
    static RecyclerView tab(HelpPooChangeRauditAct a, int i) {
        // page brings up the tab's fragment, and settle runs before the list is returned so the
        // tab's data can load.
        RecyclerView rv = rv(page(a, R.id.id_help_poor_change_raudit_pager, i), R.id.id_fm_help_poor_change_raudit_recy);
        TestSupport.settle();
        return rv;
    }

    static JsonObject detailOf(JsonObject rec, int i) {
        // Index i must be within applyRecordDetailList, or JsonArray.get throws.
        return rec.getAsJsonArray("applyRecordDetailList").get(i).getAsJsonObject();
    }

    static String detailText(JsonObject d) {
        // Joins field name, old and new display values and the stored new value with single
        // spaces. An empty old value leaves two spaces, as in "联系电话  13700001111 13700001111".
        return d.get("tableFieldName").getAsString() + " " + d.get("oldDisplayValue").getAsString() + " "
                + d.get("newDisplayValue").getAsString() + " " + d.get("newValue").getAsString();
    }

    /** A small picture in the app's cache, as the gallery would hand it over. */
    static File photo(String name) throws Exception {
        // Written to the cache dir as name.png, for example p1.png. An 8×8 ARGB bitmap is
        // compressed as PNG, for which the quality of 100 is ignored. The stream is closed before
        // the file is returned.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
