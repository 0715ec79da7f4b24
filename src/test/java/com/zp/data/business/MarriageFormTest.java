/*
 * Follows the clerk through the marriage certificate form for one applicant. The form arrives
 * filled from the lookup, and a blank phone is refused with a toast. Area, address and receiver
 * are then set, and the commit is checked through the new work entry, its approver and the JSON
 * formInfo.
 */
package com.zp.data.business;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.view.BussinessForMarriageActivity;
import com.zp.data.ui.view.CommitSuccActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The floating-population marriage certificate, with the area picker and the receiver. */
@RunWith(RobolectricTestRunner.class)
public class MarriageFormTest {

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void requestsTheCertificateForTheApplicant() throws Exception {
        Kit.signIn("clerk");
        Activity form = Kit.form("流动人口婚育证明", Kit.WU_JING, BussinessForMarriageActivity.class);
        assertEquals("吴静", text(form, R.id.et_apply_name));
        assertEquals(Kit.WU_JING, text(form, R.id.et_apply_id));
        assertEquals("13900000215", text(form, R.id.et_apply_phone));
        // The form's content text loads separately, so it is awaited before anything is edited.
        waitFor(() -> text(form, R.id.tv_content).length() > 0);

        // Clearing the prefilled phone makes the commit fail on the phone check first.
        setText(form, R.id.et_apply_phone, "");
        TestSupport.allowNextToast();
        click(form, R.id.tv_commit);
        assertEquals("请输入联系电话", latestToast());

        setText(form, R.id.et_apply_phone, "13700000001");
        // pickAddress confirms the picker's first entries. They appear as the combined area text
        // asserted below and are stored as city and area.
        Kit.pickAddress(form, R.id.ll_area);
        assertEquals("示例县城关镇红星村", text(form, R.id.tv_area));
        setText(form, R.id.et_addr, "红星村5组8号");
        setText(form, R.id.et_receiver_name, "孙母");
        setText(form, R.id.et_receiver_phone, "13700000002");
        int stored = Kit.works().size();
        click(form, R.id.tv_commit);
        // The test waits for one more work entry and then for a started activity, so the success
        // screen check does not run ahead of the commit.
        waitFor(() -> Kit.works().size() == stored + 1);
        waitFor(() -> Kit.peekStarted() != null);
        nextStarted(CommitSuccActivity.class);

        JsonObject w = Kit.lastWork();
        assertEquals(3, w.get("workConfigureId").getAsInt());
        assertEquals("13700000001", w.get("phone").getAsString());
        assertEquals(2, w.get("agentUserId").getAsInt());
        // clerk cannot approve: the item goes to admin
        assertEquals(1, w.get("approverUserId").getAsInt());
        // formInfo is a JSON string inside the work entry and is parsed again to read the area and
        // receiver fields.
        JsonObject f = JsonParser.parseString(w.get("formInfo").getAsString()).getAsJsonObject();
        assertEquals("城关镇", f.get("city").getAsString());
        assertEquals("红星村", f.get("area").getAsString());
        assertEquals("孙母", f.get("receiptName").getAsString());
    }
}
