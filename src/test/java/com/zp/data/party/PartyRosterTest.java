/*
 * Follows the party home's 党员名册 tile to whichever screen the permission answer leads to, with a
 * fresh server started before and stopped after each test. A user holding the permission gets the
 * branch list, then a branch's members, then one member's detail rows. A user without it lands
 * straight on a member list whose rows show no permit marker and open nothing. Calling open()
 * directly is also refused, with toasts. A separate check sends a non-member's roster tile through
 * AppUtil.jumpActivity and expects a refusal toast.
 */
package com.zp.data.party;

import static com.zp.data.TestSupport.click;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.AppBean;
import com.zp.data.bean.PartyRosterBean;
import com.zp.data.ui.view.PartyAct2;
import com.zp.data.ui.view.PartyBranchListActivity;
import com.zp.data.ui.view.PartyRosterAct;
import com.zp.data.ui.view.PartyRosterDetailAct;
import com.zp.data.utils.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The party-member roster: every branch with the roster permission, else the member's own branch. */
@RunWith(RobolectricTestRunner.class)
public class PartyRosterTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** Taps 党员名册 and opens the screen the permission answer leads to. */
    private static <T extends android.app.Activity> T roster(PartyAct2 party, Class<T> cls) {
        // The tap waits for a permission answer before starting a screen, so this polls for the
        // queued intent and builds the expected class from it.
        click(party, R.id.id_party_dymc);
        waitFor(() -> shadowOf(party).peekNextStartedActivity() != null);
        return startNext(cls);
    }

    @Test
    public void rosterPermissionListsBranchesThenABranchsMembersWithTheirDetails() {
        // admin holds the roster permission, so the tap leads to the branch list.
        PartyBranchListActivity branches = roster(partyHome("admin"), PartyBranchListActivity.class);
        RecyclerView list = rows(branches.findViewById(R.id.rv_view), 3);
        assertEquals("中共城关镇委员会", text(branches, R.id.tv_party_name));
        assertEquals("支部数 3", text(branches, R.id.tv_branch_count));
        // A row's texts come joined with a bar after each one: name, member count, then an empty
        // end.
        assertEquals("红星村党支部|4人|", texts(row(list, 1)));

        tap(row(list, 1));
        PartyRosterAct roster = startNext(PartyRosterAct.class);
        // Row 0 is the branch header with its name and count, and the members follow, so five rows
        // hold the four members.
        RecyclerView members = rows(roster.findViewById(R.id.id_party_roster_recy), 5);
        assertEquals(5, members.getAdapter().getItemCount());
        assertTrue(texts(row(members, 0)).contains("红星村党支部"));
        assertTrue(texts(row(members, 0)).contains("4人"));
        View second = row(members, 2);
        assertTrue(texts(second).startsWith("王德福|党龄  "));
        assertTrue(texts(second).contains("红星村三组  支部书记|联系电话  13900000021"));
        // The permit marker shows for a viewer with the permission; the next test checks that it
        // is hidden for clerk.
        assertEquals(View.VISIBLE, second.findViewById(R.id.id_adapter_party_roster_permit).getVisibility());

        tap(second);
        PartyRosterDetailAct detail = startNext(PartyRosterDetailAct.class);
        // The detail list must hold twelve rows before its joined text is searched.
        RecyclerView rows = rows(detail.findViewById(R.id.id_party_roster_detail_recy), 12);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("王德福"));
        assertTrue(shown, shown.contains("身份证号|431102196509050518"));
        assertTrue(shown, shown.contains("出生日期|1965-09-05"));
        assertTrue(shown, shown.contains("党内职务|支部书记"));
        assertTrue(shown, shown.contains("入党时间|1988-07-01"));
    }

    @Test
    public void aMemberWithoutTheRosterPermissionSeesOnlyHisOwnBranchWithoutDetails() {
        // clerk lacks the permission and lands straight on the member list, with no branchName
        // extra.
        PartyRosterAct roster = roster(partyHome("clerk"), PartyRosterAct.class);
        assertNull(roster.getIntent().getStringExtra("branchName"));
        RecyclerView members = rows(roster.findViewById(R.id.id_party_roster_recy), 5);
        assertTrue(texts(row(members, 0)).contains("红星村党支部"));
        View first = row(members, 1);
        assertTrue(texts(first).startsWith("李文书|"));
        assertFalse(first.findViewById(R.id.id_adapter_party_roster_permit).getVisibility() == View.VISIBLE);
        // Without the permission, clicking a member starts no activity.
        first.performClick();
        assertNull(shadowOf(roster).peekNextStartedActivity());
        // The stand-in refuses the details and other branches to him even when asked directly.
        assertEquals("您暂无查看党员详情权限", TestSupport.toastOf(() -> {
            PartyRosterDetailAct.open(roster, new Gson().fromJson("{name:'王德福',idCard:'431102196509050518'}", PartyRosterBean.class));
            startNext(PartyRosterDetailAct.class);
        }));
        assertEquals("您暂无查看该党支部名册权限", TestSupport.toastOf(() -> {
            PartyRosterAct.open(roster, "XYC");
            startNext(PartyRosterAct.class);
        }));
    }

    /** The home grid's 党员名册 tile tells a non-member why the roster stays closed. */
    @Test
    public void aNonMembersRosterTileIsRefusedWithTheReason() {
        // newcomer can sign in but is not a party member. Tile id 101 is the roster tile that
        // jumpActivity checks.
        TestSupport.logIn("newcomer", "123456");
        AppBean tile = new AppBean();
        tile.setId("101");
        assertEquals("您不是党员，暂无查看党员名册权限", TestSupport.toastOf(() ->
                AppUtil.jumpActivity(Robolectric.setupActivity(Activity.class), tile)));
    }
}
