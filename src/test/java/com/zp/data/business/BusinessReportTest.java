/*
 * Walks one business report as the clerk. The screen is opened through AppUtil.jumpActivity with
 * an app id, and the person is looked up by pressing Enter on the ID card field. A village is
 * picked in VillageSelectActivity and handed back as an activity result. The submit's validation
 * toasts are checked before the saved record is read from the server's "bizrecord" store.
 */
package com.zp.data.business;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.AppBean;
import com.zp.data.ui.view.BusinessReportActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.ReportFinishActivity;
import com.zp.data.ui.view.VillageSelectActivity;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.utils.AppUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Report a business handled — person looked up by ID card, village picked, type and item chosen. */
@RunWith(RobolectricTestRunner.class)
public class BusinessReportTest {

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void reportsABusinessForAPersonFoundByIdCard() throws Exception {
        IndexAct index = Kit.signIn("clerk");
        AppBean app = new AppBean();
        // An AppBean carrying only id "308" is enough for jumpActivity to start
        // BusinessReportActivity, which the next line requires.
        app.setId("308");
        AppUtil.jumpActivity(index, app);
        Activity report = startNext(BusinessReportActivity.class);
        RecyclerView types = report.findViewById(R.id.id_business_report_type_recy);
        RecyclerView items = report.findViewById(R.id.id_business_report_project_recy);
        // Both the type and the item lists come from the server, four entries each.
        waitFor(() -> types.getAdapter().getItemCount() == 4 && items.getAdapter().getItemCount() == 4);

        TestSupport.allowNextToast();
        // With no ID card entered, the first submit fails the card check.
        click(report, R.id.id_business_report_submit_txt);
        assertEquals("身份证校验失败", latestToast());

        EditText card = report.findViewById(R.id.id_business_report_content_edt);
        card.setText(Kit.CHEN_GUOHUA);
        // The lookup is driven by an Enter key-down on the field. Name and village are awaited
        // afterwards because the answer arrives asynchronously.
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        InfoView name = report.findViewById(R.id.id_business_report_name);
        InfoView village = report.findViewById(R.id.id_business_report_village);
        waitFor(() -> "陈国华".equals(name.getContrntString()));
        assertEquals("城关镇向阳村", village.getContrntString());

        // the person is registered elsewhere: pick the village by hand (the type ticked first stays ticked)
        Kit.clickRow(types, "社保");
        click(report, R.id.id_business_report_village);
        // The picker is built from the intent the village row started. Its result code and intent
        // are then fed by hand to the report's receiveResult, after which TestSupport.comeBack and
        // answered run before the village is read.
        Intent pickVillage = shadowOf(report).getNextStartedActivity();
        Activity villages = Robolectric.buildActivity(VillageSelectActivity.class, pickVillage).setup().get();
        RecyclerView list = villages.findViewById(R.id.id_single_check_recy);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        Kit.clickRow(list, "新华村");
        click(villages, R.id.id_single_check_but);
        shadowOf(report).receiveResult(pickVillage, shadowOf(villages).getResultCode(), shadowOf(villages).getResultIntent());
        TestSupport.comeBack(report);
        TestSupport.answered();
        assertEquals("新华村", village.getContrntString());
        // The type list still holds four entries after the round trip to the picker.
        assertEquals(4, types.getAdapter().getItemCount());

        TestSupport.allowNextToast();
        click(report, R.id.id_business_report_submit_txt);
        // With card and village set, the missing project is the next check.
        assertEquals("请选择办事项目", latestToast());
        Kit.clickRow(items, "城乡居民养老保险登记");
        setText(report, R.id.id_business_report_remark_edt, "补录");
        // A successful submit finishes the report and starts ReportFinishActivity.
        click(report, R.id.id_business_report_submit_txt);
        waitFor(report::isFinishing);
        nextStarted(ReportFinishActivity.class);

        List<JsonObject> records = TestSupport.server.store("bizrecord").list();
        // The newest record is the last in the store's list. Its areaId, bizType and item are the
        // ids stored for the village, type and project chosen above.
        JsonObject r = records.get(records.size() - 1);
        assertEquals(Kit.CHEN_GUOHUA, r.get("idCard").getAsString());
        assertEquals(8, r.get("areaId").getAsInt());
        assertEquals("2", r.get("bizType").getAsString());
        assertEquals("102", r.get("item").getAsString());
        assertEquals("补录", r.get("remark").getAsString());
    }
}
