/*
 * Checks the membership-fee screens under Robolectric against the test server started per test:
 * the quarterly list, the pay screen, and the result screen. The first test marks a quarter paid
 * by hand and follows the status change through the server record, the result screen and the
 * refreshed list. The second fakes an installed messaging app so the pay button can save the QR
 * image and launch it, then confirms through the dialog shown on return.
 */
package com.zp.data.party;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.comeBack;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.record;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.startServer;
import static com.zp.data.TestSupport.stopServer;
import static com.zp.data.TestSupport.tap;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.texts;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.party.PartyHomeTest.partyHome;
import static com.zp.data.party.Ui.row;
import static com.zp.data.party.Ui.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.view.PartyAct2;
import com.zp.data.ui.view.PartyMoneyListAct;
import com.zp.data.ui.view.PartyMoneyPayAct;
import com.zp.data.ui.view.PartyMoneyPayResultAct;
import com.zp.data.utils.FileUtils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Membership fees: yearly list, pay screen with its QR image, "already paid", result screen. */
@RunWith(RobolectricTestRunner.class)
public class PartyFeeTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * The fee button starts its screen asynchronously, hence waitFor before startNext.
     */
    private static PartyMoneyListAct feeList() {
        PartyAct2 party = partyHome("admin");
        click(party, R.id.id_party_dyjf);
        waitFor(() -> shadowOf(party).peekNextStartedActivity() != null);
        return startNext(PartyMoneyListAct.class);
    }

    @Test
    public void alreadyPaidMarksTheQuarterSubmittedInListAndResultScreen() {
        PartyMoneyListAct list = feeList();
        // Row 0 is the latest quarter; the list is read as newest first.
        RecyclerView rows = rows(list.findViewById(R.id.id_party_money_recy), 6);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("第四季度|30.0|2024-10-01至2024-12-31|待交纳|", texts(row(rows, 0)));
        assertEquals("第二季度|30.0|2024-04-01至2024-06-30|待确认|", texts(row(rows, 2)));

        tap(row(rows, 0));
        PartyMoneyPayAct pay = startNext(PartyMoneyPayAct.class);
        // The pay screen fills in from a request, so the name is polled before the other fields
        // are asserted.
        waitFor(() -> "张建国".equals(text(pay, R.id.id_party_money_name)));
        assertEquals("431102197003150110", text(pay, R.id.id_party_money_no));
        assertEquals("城关镇机关党支部", text(pay, R.id.id_party_money_address));
        assertEquals("第四季度", text(pay, R.id.id_party_money_time));
        assertEquals("30.0", text(pay, R.id.id_party_money_money));

        click(pay, R.id.id_party_money_payed);
        // Marking the fee paid finishes the pay screen; record 6 of partyPays then reads as
        // awaiting confirmation, so row 0 maps to that record.
        waitFor(pay::isFinishing);
        assertEquals("待确认", record("partyPays", 6).get("payStatusString").getAsString());
        PartyMoneyPayResultAct result = startNext(PartyMoneyPayResultAct.class);
        waitFor(() -> "30.0元".equals(text(result, R.id.id_party_money_pay_result_money)));
        assertEquals("已提交交费信息", text(result, R.id.id_party_money_pay_result_state));
        assertEquals("待确认", text(result, R.id.id_party_money_pay_result_pay_state));
        assertEquals("党费", text(result, R.id.id_party_money_pay_result_jnmy));
        // The shown payment time must match the tradeTime the server stored, not a time taken on
        // the device.
        assertEquals(record("partyPays", 6).get("tradeTime").getAsString(), text(result, R.id.id_party_money_pay_result_pay_time));

        // Returning to the list reloads it, and row 0 turns to awaiting confirmation.
        comeBack(list);
        waitFor(() -> texts(row(rows, 0)).endsWith("待确认|"));
        // A confirmed quarter opens the result screen directly.
        tap(row(rows, 3));
        PartyMoneyPayResultAct done = startNext(PartyMoneyPayResultAct.class);
        waitFor(() -> "2024-02-10 16:05:00".equals(text(done, R.id.id_party_money_pay_result_pay_time)));
        assertEquals("交纳成功", text(done, R.id.id_party_money_pay_result_state));
        // A completed payment hides the result screen's action button.
        assertFalse(done.findViewById(R.id.id_party_money_pay_result_btu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void payDownloadsTheQrImageOpensWeChatAndConfirmsOnReturn() {
        // WeChat stands installed with a launcher screen, so opening it succeeds here.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        pm.installPackage(wx);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, main);

        PartyMoneyListAct list = feeList();
        RecyclerView rows = rows(list.findViewById(R.id.id_party_money_recy), 6);
        // Row 1 is paid in this test, and record 5 is checked afterwards.
        tap(row(rows, 1));
        PartyMoneyPayAct pay = startNext(PartyMoneyPayAct.class);
        waitFor(() -> "第三季度".equals(text(pay, R.id.id_party_money_time)));
        click(pay, R.id.id_party_money_pay);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(pay).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // Exactly one .jpg must be saved in the camera folder, and its size over 100 bytes shows
        // the image body was really written.
        File[] saved = new File(FileUtils.getCameraFile()).listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 100);

        // Coming back from the launched app makes the pay screen ask whether the payment went
        // through.
        comeBack(pay);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否交纳成功？", shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(pay::isFinishing);
        assertEquals("待确认", record("partyPays", 5).get("payStatusString").getAsString());
        // Confirming moves record 5 to awaiting confirmation and opens the result screen.
        nextStarted(PartyMoneyPayResultAct.class);
    }
}
