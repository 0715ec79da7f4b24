/*
 * Drives the join-the-party application flow end to end under Robolectric against the test server
 * that setUp starts and tearDown stops. applyScreen reaches the form from the party home, and the
 * helpers field, shown, choose and date read and fill its InfoView rows. One test fills the form,
 * checks the validation toasts and reads back what the server stored. The other walks the
 * application list into two detail screens.
 */
package com.zp.data.party;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.record;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.startServer;
import static com.zp.data.TestSupport.stopServer;
import static com.zp.data.TestSupport.tap;
import static com.zp.data.TestSupport.texts;
import static com.zp.data.TestSupport.toastOf;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.party.PartyHomeTest.partyHome;
import static com.zp.data.party.Ui.row;
import static com.zp.data.party.Ui.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.view.PartyAct2;
import com.zp.data.ui.view.PartyIntoAct;
import com.zp.data.ui.view.PartyIntoListAct;
import com.zp.data.ui.view.PartyIntoResultAct;
import com.zp.data.ui.view.SingleCheckAct;
import com.zp.data.ui.widget.InfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Apply to join the party, my applications and their audit steps. */
@RunWith(RobolectricTestRunner.class)
public class PartyApplyTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Opens the party home as admin and taps its application button; the start is checked with
     * waitFor because it does not happen synchronously on the click.
     */
    private static PartyIntoAct applyScreen() {
        PartyAct2 party = partyHome("admin");
        click(party, R.id.id_party_jjfz);
        waitFor(() -> shadowOf(party).peekNextStartedActivity() != null);
        return startNext(PartyIntoAct.class);
    }

    private static InfoView field(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String shown(Activity a, int id) {
        return field(a, id).getContrntString();
    }

    /** Taps the row, picks the dictionary entry at that position in SingleCheckAct and hands the choice back. */
    private static void choose(PartyIntoAct into, int id, int position, String name) {
        // Tapping the row is expected to start SingleCheckAct; its start intent is reused as the
        // request so that receiveResult can route the answer back to this form.
        tap(field(into, id));
        Intent request = nextStarted(SingleCheckAct.class);
        SingleCheckAct check = Robolectric.buildActivity(SingleCheckAct.class, request).setup().get();
        // rows is given position + 1, the count that includes the index about to be tapped.
        RecyclerView list = rows(check.findViewById(R.id.id_single_check_recy), position + 1);
        tap(row(list, position));
        click(check, R.id.id_single_check_but);
        assertTrue(check.isFinishing());
        // Robolectric hands the picker's result code and intent to the form's onActivityResult;
        // the form shows only the name, while the stored code is checked in the test.
        shadowOf(into).receiveResult(request, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals(name, shown(into, id));
    }

    /** Taps the date row and turns the picker that slides up to the date, then confirms. */
    private static void date(PartyIntoAct into, int id, int y, int m, int d) {
        tap(field(into, id));
        // The date picker is taken to be the last child added to the decor view, the one that slid
        // up over the form.
        ViewGroup decor = (ViewGroup) into.getWindow().getDecorView();
        Ui.pick(decor.getChildAt(decor.getChildCount() - 1), y, m, d);
    }

    @Test
    public void applicationWithLookedUpPersonPickedValuesAndBothDatesIsStoredAndListed() {
        PartyIntoAct into = applyScreen();
        InfoView card = field(into, R.id.id_party_into_card_id);
        // The first two numbers give a toast and no lookup result; the first differs from the
        // accepted number only in its final digit.
        assertEquals("身份证号码错误，请重新输入", toastOf(() -> card.getEdContent().setText("431102200006201214")));
        assertEquals("该人员已是党员", toastOf(() -> card.getEdContent().setText("431102196509050518")));
        assertEquals("未查询到该身份证号码的人员信息", toastOf(() -> card.getEdContent().setText("431102199105120536")));
        card.getEdContent().setText("431102200006201213");
        // The person lookup answers asynchronously, so the name is polled before the other
        // looked-up fields are read.
        waitFor(() -> "吴晓东".equals(shown(into, R.id.id_party_into_name)));
        assertEquals("男", shown(into, R.id.id_party_into_sex));
        assertEquals("2000-06-20", shown(into, R.id.id_party_into_birth_date));
        assertEquals("汉族", shown(into, R.id.id_party_into_national));

        // The stored codes are expected one above the list position: position 4 is saved as "5"
        // and position 2 as "3".
        choose(into, R.id.id_party_into_school, 4, "本科");
        choose(into, R.id.id_party_into_professional, 2, "教师");
        field(into, R.id.id_party_into_unit).getEdContent().setText("城关镇第一中学");
        field(into, R.id.id_party_into_address).getEdContent().setText("城关镇建设路8号");
        field(into, R.id.id_party_into_ccr).getEdContent().setText("周敏");
        field(into, R.id.id_party_into_phone).getEdContent().setText("13712345678");
        field(into, R.id.id_party_into_bz).getEdContent().setText("本人自愿申请");
        date(into, R.id.id_party_into_time_sq, 2024, 3, 1);
        assertEquals("2024-03-01", shown(into, R.id.id_party_into_time_sq));
        // Submitting with only the application date set fails on the missing second date before
        // any request is sent.
        assertEquals("请选择成为积极分子时间", toastOf(() -> click(into, R.id.id_party_into_but)));
        date(into, R.id.id_party_into_time_jj, 2024, 2, 1);
        // 2024-02-01 falls before the 2024-03-01 application date and is refused; 2024-09-01 below
        // is accepted.
        assertEquals("成为积极分子时间不能早于写申请书时间", toastOf(() -> click(into, R.id.id_party_into_but)));
        date(into, R.id.id_party_into_time_jj, 2024, 9, 1);
        click(into, R.id.id_party_into_but);
        // The form finishing is the sign that the server accepted the submission.
        waitFor(into::isFinishing);

        // The new application is read back as entry 3 of the partyApplies store, and each field is
        // checked against what was typed or picked.
        JsonObject a = record("partyApplies", 3);
        assertEquals("431102200006201213", a.get("idCard").getAsString());
        assertEquals("2024-09-01", a.get("activeDate").getAsString());
        assertEquals("2024-03-01", a.get("applyBookDate").getAsString());
        assertEquals("5", a.get("education").getAsString());
        assertEquals("3", a.get("career").getAsString());
        assertEquals("汉族", a.get("nation").getAsString());
        assertEquals("本人自愿申请", a.get("remark").getAsString());

        // After submitting, the list screen opens with three rows and the new application first.
        PartyIntoListAct list = startNext(PartyIntoListAct.class);
        RecyclerView rows = rows(list.findViewById(R.id.id_party_into_list_recy), 3);
        assertTrue(texts(row(rows, 0)).startsWith("吴晓东|"));
    }

    @Test
    public void myApplicationsShowTheirStepsWithAuditTimesAndTheRejectionReason() {
        PartyIntoAct into = applyScreen();
        // The title bar's right group opens the applicant's list directly from the form.
        tap(into.findViewById(R.id.id_title_right_group));
        PartyIntoListAct list = startNext(PartyIntoListAct.class);
        RecyclerView rows = rows(list.findViewById(R.id.id_party_into_list_recy), 2);
        // The two rows are expected newest first by application time.
        assertTrue(texts(row(rows, 0)).startsWith("郑佳|2024-04-20 15:30:00|"));
        assertTrue(texts(row(rows, 1)).startsWith("冯磊|2023-03-15 10:00:00|"));

        tap(row(rows, 1));
        PartyIntoResultAct detail = startNext(PartyIntoResultAct.class);
        // Eleven info rows are requested so that every detail cell has loaded before the text is
        // joined.
        RecyclerView info = rows(detail.findViewById(R.id.id_party_into_result_recy), 11);
        String all = texts(detail.getWindow().getDecorView());
        assertTrue(all, all.contains("申请人：冯磊"));
        assertTrue(all, texts(info).contains("身份证|43110219960825101X|性别|男|出生日期|1996-08-25"));
        assertTrue(all, texts(info).contains("学历|本科|职业|教师|工作单位|城关镇中心小学|申请时间|2023-03-10"));
        // Process 3 and process 2 each show their own audit time.
        assertTrue(all, texts(detail.findViewById(R.id.id_party_into_result_process3)).contains("2023-09-01 09:00:00"));
        assertTrue(all, texts(detail.findViewById(R.id.id_party_into_result_process2)).contains("2024-09-02 09:00:00"));
        assertTrue(all, all.contains("城关镇解放路12号"));

        tap(row(rows, 0));
        PartyIntoResultAct rejected = startNext(PartyIntoResultAct.class);
        // The rejected application's reason loads after the screen opens, so it is polled rather
        // than asserted at once.
        waitFor(() -> texts(rejected.findViewById(R.id.id_party_into_result_process3)).contains("培养考察时间不足一年"));
    }
}
