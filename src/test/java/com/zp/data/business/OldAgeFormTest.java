/*
 * Fills the long-life allowance form as admin, who is this service's approver, and checks both the
 * screen's own validation and the saved record. Birth date and gender come from the looked-up
 * person, while nation, address, photos and bank card are entered through Kit helpers. The
 * record's nodeEntities then show the approver's opinion stored and the next review step waiting.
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
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.view.BussinessForOldAgeActivity;
import com.zp.data.ui.view.CommitSuccActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The long-life allowance, with nation and address pickers, photos and a bank card typed by hand. */
@RunWith(RobolectricTestRunner.class)
public class OldAgeFormTest {

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void appliesWithTheApproversOpinionAsFirstReview() throws Exception {
        Kit.signIn("admin");
        Activity form = Kit.form("高龄老人长寿津贴", Kit.LI_FUSHENG, BussinessForOldAgeActivity.class);
        // admin is the approver of this service: the opinion field shows
        waitFor(() -> form.findViewById(R.id.ll_suggestion).getVisibility() == View.VISIBLE);
        // settle lets the remaining background answers land before fields are read.
        TestSupport.settle();
        // Birth date and gender are filled from the person lookup, not typed.
        assertEquals("1942-01-01", text(form, R.id.et_birth));
        assertEquals("男", text(form, R.id.et_gender));

        click(form, R.id.ll_nation);
        // Index 0 of the nation list is picked, which shows as 汉族.
        Kit.pickFromList(0);
        assertEquals("汉族", text(form, R.id.tv_nation));
        setText(form, R.id.et_phone, "13900000017");
        setText(form, R.id.et_job, "退休");
        Kit.pickAddress(form, R.id.ll_addr);
        Kit.photo(form, R.id.iv_a, R.id.rv_a);
        Kit.photo(form, R.id.iv_b, R.id.rv_b);
        Kit.photo(form, R.id.iv_c, R.id.rv_c);
        // Kit.bankCard attaches the card picture; with recognition failing, bank name and number
        // stay empty.
        Kit.bankCard(form);
        // recognition is not available: the warning shows and the card is typed
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_warn_tip).getVisibility());
        TestSupport.allowNextToast();
        click(form, R.id.tv_commit);
        // With the bank fields empty the commit stops at the bank-name check and nothing is sent.
        assertEquals("请输入开户行", latestToast());

        setText(form, R.id.tv_bank_name, "邮储银行新华支行");
        setText(form, R.id.tv_bank_no, "6210980000000000099");
        setText(form, R.id.et_suggestion, "情况属实");
        click(form, R.id.tv_commit);
        waitFor(() -> Kit.peekStarted() != null);
        nextStarted(CommitSuccActivity.class);

        JsonObject w = Kit.lastWork();
        assertEquals(2, w.get("workConfigureId").getAsInt());
        assertEquals("0", w.get("state").getAsString());
        JsonObject f = JsonParser.parseString(w.get("formInfo").getAsString()).getAsJsonObject();
        assertEquals("6210980000000000099", f.get("bankCardNum").getAsString());
        // The address picker's county, town and village are joined into one string.
        assertEquals("示例县城关镇红星村", f.get("curAddress").getAsString());
        assertEquals(1, f.getAsJsonArray("files").get(3).getAsJsonObject().getAsJsonArray("imgs").size());
        JsonArray nodes = w.getAsJsonArray("nodeEntities");
        // Node 1 carries the approver's opinion, and node 2 (复审) is left with status 0.
        assertEquals("情况属实", nodes.get(1).getAsJsonObject().get("examineIdea").getAsString());
        assertEquals("复审", nodes.get(2).getAsJsonObject().get("nodeName").getAsString());
        assertEquals(0, nodes.get(2).getAsJsonObject().get("status").getAsInt());
    }
}
