/*
 * Tests the disability subsidy form as the clerk. fill reaches the form through Kit.form with an
 * applicant's ID card, then sets every picker, text field, photo slot and the bank card. Grade
 * item 2 is chosen, and it shows as "3". The first test shows that this grade makes the low-income
 * certificate photo required, and once the photo is added it reads the stored work and its JSON
 * formInfo. The second shows that a second application for an applicant who already has one is
 * refused, with nothing stored and nothing started.
 */
package com.zp.data.business;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.view.BussinessForDisabilityActivity;
import com.zp.data.ui.view.CommitSuccActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The disability subsidies — dictionary pickers, the grade rule for the 低保证, the bank card typed by hand. */
@RunWith(RobolectricTestRunner.class)
public class DisabilityFormTest {

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void gradeThreeNeedsTheLowIncomeCertificateThenTheApplicationIsStored() throws Exception {
        Kit.signIn("clerk");
        Activity form = fill(Kit.FATHER);
        // Picking index 2 in the grade list yields grade "3". That grade shows the star marking
        // the allowance photo as required.
        assertEquals("3", text(form, R.id.tv_disability_grade));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_allowances_star).getVisibility());
        // the clerk is no approver: no opinion asked
        assertEquals(View.GONE, form.findViewById(R.id.ll_suggestion).getVisibility());
        TestSupport.allowNextToast();
        // Without that photo the commit stops with a toast asking for the materials to be
        // completed.
        click(form, R.id.tv_commit);
        assertEquals("请完成材料提交", latestToast());

        Kit.photo(form, R.id.iv_allowances, R.id.rv_allowances);
        click(form, R.id.tv_commit);
        // The commit is asynchronous, so the test waits for any started activity before requiring
        // it to be CommitSuccActivity.
        waitFor(() -> Kit.peekStarted() != null);
        nextStarted(CommitSuccActivity.class);
        JsonObject w = Kit.lastWork();
        assertEquals(4, w.get("workConfigureId").getAsInt());
        // formInfo is stored as a JSON string inside the work, so it is parsed a second time. The
        // *String fields hold the labels of the list items picked in fill.
        JsonObject f = JsonParser.parseString(w.get("formInfo").getAsString()).getAsJsonObject();
        assertEquals("农业户口", f.get("householdTypeString").getAsString());
        assertEquals("肢体残疾", f.get("categoryString").getAsString());
        assertEquals("护理补贴", f.get("subsidyCategoryString").getAsString());
        assertEquals("村委会干部代办", f.get("relationship").getAsString());
        assertEquals("6228480000000000123", f.get("bankCardNum").getAsString());
    }

    @Test
    public void aSecondApplicationOfTheSameKindIsRefused() throws Exception {
        Kit.signIn("clerk");
        Activity form = fill(Kit.ZHOU_QIANG);
        Kit.photo(form, R.id.iv_allowances, R.id.rv_allowances);
        // The store size is taken before the commit so the refusal can be shown to add nothing.
        int stored = Kit.works().size();
        TestSupport.allowNextToast();
        click(form, R.id.tv_commit);
        waitFor(() -> "该办事人已有同类业务正在办理".equals(latestToast()));
        // After the refusal the commit button is usable again and no next activity has been
        // started.
        assertTrue(form.findViewById(R.id.tv_commit).isEnabled());
        assertEquals(stored, Kit.works().size());
        assertNull(Kit.peekStarted());
    }

    /** The form of this applicant with every field and the three photos and the bank card; grade "3". */
    private static Activity fill(String idCard) throws Exception {
        Activity form = Kit.form("残疾人两项补贴", idCard, BussinessForDisabilityActivity.class);
        // The applicant's content loads asynchronously and is awaited before TestSupport.settle
        // and the first picker.
        waitFor(() -> text(form, R.id.tv_content).length() > 0);
        TestSupport.settle();
        // Each row click opens a list dialog, and pickFromList chooses by position, so these
        // indexes follow the order of the lists shown.
        click(form, R.id.ll_register_type);
        Kit.pickFromList(0);
        setText(form, R.id.et_family_count, "3");
        setText(form, R.id.et_agent_phone, "13900000011");
        Kit.pickAddress(form, R.id.ll_addr);
        click(form, R.id.ll_disability_grade);
        Kit.pickFromList(2);
        click(form, R.id.ll_disability_type);
        Kit.pickFromList(0);
        setText(form, R.id.et_disability_no, "11010119850315001341");
        click(form, R.id.ll_subsidy_type);
        Kit.pickFromList(1);
        click(form, R.id.ll_need_care);
        Kit.pickFromList(0);
        // Only three photo slots are filled here; the allowance slot is left for the tests so they
        // can show the grade rule.
        Kit.photo(form, R.id.iv_a, R.id.rv_a);
        Kit.photo(form, R.id.iv_b, R.id.rv_b);
        Kit.photo(form, R.id.iv_c, R.id.rv_c);
        // The bank card picture comes through the OCR camera screen's album. Because recognition
        // is not available, the bank name and number are typed afterwards.
        Kit.bankCard(form);
        setText(form, R.id.tv_bank_name, "农业银行城关支行");
        setText(form, R.id.tv_bank_no, "6228480000000000123");
        return form;
    }
}
