/*
 * Robolectric tests for the home tab's dashboard and app grid, the all-apps screen, the
 * customising of home apps and the cadre inspection tile. Everything is checked against the
 * server's records. Tests often change those records in place, such as a user's site, roles,
 * confirmations, read flags or saved home apps, and then sign in again or resume a screen so the
 * app fetches the changed data. Expected grids are compared as ordered lists of tile names, read
 * through the Ui helpers tile and tileNames. home() waits for the grid to load and then settles,
 * so later assertions see the finished state.
 */
package com.zp.data.account;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.server;
import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.startServer;
import static com.zp.data.TestSupport.stopServer;
import static com.zp.data.TestSupport.texts;
import static com.zp.data.TestSupport.toastOf;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.account.Ui.tile;
import static com.zp.data.account.Ui.tileNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.ui.fragment.IndexFragment;
import com.zp.data.ui.view.AllAppActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.ManageAppActivity;
import com.zp.data.ui.view.NotifyListActivity;
import com.zp.data.ui.view.PartyAct2;
import com.zp.data.ui.view.WebAct;
import com.zp.data.utils.SPUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dashboard and home with the app grid (IndexFragment), all apps, customise, cadre inspection. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Admin's expected home grid in order; every expected grid in this class ends with the
     * all-apps tile.
     */
    private static final List<String> ADMIN_GRID = Arrays.asList("干部考察", "党员名册", "三会一课", "扶贫新闻", "办事审批", "通知公告", "人口审核", "全部应用");

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** The home tab of the main screen once its grid has loaded from the stand-in. */
    private static View home(IndexAct index) {
        View home = TestSupport.fragment(index, IndexFragment.class).getView();
        // Waits for more than one tile, then settle lets the remaining requests answer before the
        // grid is read.
        waitFor(() -> tileNames(home.findViewById(R.id.rv_app)).size() > 1);
        settle();
        return home;
    }

    private static List<String> grid(View home) {
        return tileNames(home.findViewById(R.id.rv_app));
    }

    @Test
    public void dashboardShowsMyNoticesTheUnconfirmedBannerAndTheMessageBadge() {
        IndexFragment home = TestSupport.fragment(signIn("clerk", "123456"), IndexFragment.class);
        View fm = home.getView();
        RecyclerView rows = fm.findViewById(R.id.rv_view);
        // Counts notices with status 1 that list user 2 as a receiver and that user 2 has not yet
        // confirmed; this count is what the banner must show.
        int unsure = server.store("noticeboard").list(n -> n.get("status").getAsInt() == 1
                && n.getAsJsonArray("receivers").contains(new JsonPrimitive(2)) && !n.getAsJsonArray("ensured").contains(new JsonPrimitive(2))).size();
        int unread = server.store("systemnotice").list(n -> n.get("userId").getAsInt() == 2 && n.get("readFlag").getAsInt() == 0).size();
        // Both counts must be positive, or the assertions below could not tell a working banner or
        // badge from a missing one.
        assertTrue(unsure > 0 && unread > 0);
        // The message badge shows the count of unread system notices as text.
        waitFor(() -> rows.getAdapter().getItemCount() > 0
                && String.valueOf(unread).equals(((TextView) fm.findViewById(R.id.index_notice_txt)).getText().toString()));
        settle();
        assertEquals(View.VISIBLE, fm.findViewById(R.id.ll_top_notice).getVisibility());
        assertEquals("请各村于本周五前完成防汛隐患排查。", ((TextView) fm.findViewById(R.id.tv_notify_content)).getText().toString());
        assertEquals("待确认", ((TextView) fm.findViewById(R.id.tv_notify_status)).getText().toString());
        assertEquals(String.valueOf(unsure), ((TextView) fm.findViewById(R.id.tv_notify_count)).getText().toString());
        // Row text is joined with "|" by texts(), so this matches the type, content, sender and
        // time fields in that order.
        assertTrue(texts(rows.getChildAt(0)).contains("工作通知|请各村于本周五前完成防汛隐患排查。|张建国|2024-05-10 08:30:00|"));

        // Once every notice is confirmed and the message read, the next visit shows neither.
        for (JsonObject n : server.store("noticeboard").list()) n.getAsJsonArray("ensured").add(2);
        for (JsonObject n : server.store("systemnotice").list()) n.addProperty("readFlag", 1);
        home.onResume();
        waitFor(() -> fm.findViewById(R.id.ll_top_notice).getVisibility() == View.GONE
                && fm.findViewById(R.id.index_notice_txt).getVisibility() == View.GONE);

        // The more link opens the notice list, and the party layout opens PartyAct2.
        TestSupport.tap(fm.findViewById(R.id.ll_notify_more));
        nextStarted(NotifyListActivity.class);
        TestSupport.tap(fm.findViewById(R.id.index_dang_layout));
        nextStarted(PartyAct2.class);
    }

    @Test
    public void homeGridFollowsTheUsersAppsRolesPermissionsAndSite() {
        IndexAct admin = signIn("admin", "123456");
        View home = home(admin);
        assertEquals(ADMIN_GRID, grid(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.im_send_notice).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_type).getVisibility());
        // The sign-in stores a permission flag in SPUtils: "1" for admin here, and "2" for clerk
        // below.
        assertEquals("1", SPUtils.get(admin, "permissionFlag", ""));
        admin.finish();

        // Moving user 2 to site 32 before the clerk signs in changes which apps the clerk's grid
        // shows.
        server.store("users").get(2).addProperty("siteId", 32);
        IndexAct clerk = signIn("clerk", "123456");
        View clerkHome = home(clerk);
        assertEquals(Arrays.asList("党建新闻", "发起代办", "代办进度", "新增人口", "人员查询", "全部应用"), grid(clerkHome));
        assertEquals(View.GONE, clerkHome.findViewById(R.id.im_send_notice).getVisibility());
        assertEquals(View.GONE, clerkHome.findViewById(R.id.layout_type).getVisibility());
        assertEquals("2", SPUtils.get(clerk, "permissionFlag", ""));
    }

    @Test
    public void allAppsOpenTheirScreenOrRefuseAnAppTheUserLacks() {
        View home = home(signIn("clerk", "123456"));
        TestSupport.tap(tile(home, "全部应用"));
        AllAppActivity all = startNext(AllAppActivity.class);
        View groups = all.findViewById(R.id.rv_app);
        waitFor(() -> tile(groups, "补贴查询") != null);
        assertEquals(Arrays.asList("党建新闻", "发起代办", "代办进度", "新增人口", "人员查询"), tileNames(all.findViewById(R.id.rv_first_app)));
        assertTrue(texts(groups).startsWith("党建服务|"));

        // Tapping an app the user lacks only shows a toast; the assertNull confirms that no screen
        // was started.
        assertEquals("您没有访问权限！", toastOf(() -> TestSupport.tap(tile(groups, "党员名册"))));
        assertNull(org.robolectric.Shadows.shadowOf(all).getNextStartedActivity());
        TestSupport.tap(tile(groups, "通知公告"));
        nextStarted(NotifyListActivity.class);
    }

    @Test
    public void customisedHomeAppsAreSavedAndShownOnTheHomeGrid() {
        IndexAct index = signIn("admin", "123456");
        View home = home(index);
        TestSupport.tap(tile(home, "全部应用"));
        AllAppActivity all = startNext(AllAppActivity.class);
        waitFor(() -> tile(all.findViewById(R.id.rv_app), "补贴查询") != null);
        click(all, R.id.ll_notify_more);
        ManageAppActivity manage = startNext(ManageAppActivity.class);
        View row = manage.findViewById(R.id.rv_first_app);
        View groups = manage.findViewById(R.id.rv_app);
        // The saved row starts with 7 apps, the limit the next step runs into.
        waitFor(() -> tileNames(row).size() == 7 && tile(groups, "补贴查询") != null);

        // An eighth home app is refused with a toast.
        assertEquals("对不起，首页应用不能超过7个", toastOf(() -> TestSupport.tap(tile(groups, "补贴查询"))));
        // Removing one app frees a slot, so the same add then succeeds and appends the new app at
        // the end of the row.
        TestSupport.tap(tile(row, "党员名册"));
        settle();
        TestSupport.tap(tile(groups, "补贴查询"));
        settle();
        assertEquals(Arrays.asList("三会一课", "扶贫新闻", "办事审批", "通知公告", "人口审核", "学习考试", "补贴查询"), tileNames(row));
        // Saving from the title bar shows a success toast and closes the manage screen.
        assertEquals("更新首页应用成功", toastOf(() -> click(manage, R.id.id_title_right_group)));
        assertTrue(manage.isFinishing());
        JsonArray saved = server.store("userhomeapps").get(1).getAsJsonArray("appCodes");
        // Compared as JSON text, so both the codes and their order must match.
        assertEquals("[102,201,301,305,309,401,502]", saved.toString());

        // Back on 全部应用, then on the home tab: both show the new set.
        TestSupport.comeBack(all);
        waitFor(() -> tileNames(all.findViewById(R.id.rv_first_app)).contains("补贴查询"));
        // Resuming the main screen makes the home grid reload the saved apps.
        TestSupport.comeBack(index);
        waitFor(() -> !grid(home).contains("党员名册"));
        settle();
        // The home grid shows eight entries: the inspection tile first and the all-apps tile last.
        assertEquals(Arrays.asList("干部考察", "三会一课", "扶贫新闻", "办事审批", "通知公告", "人口审核", "学习考试", "全部应用"), grid(home));
    }

    @Test
    public void cadreInspectionTileIsOnlyForKprAndOpensItsPageWithTheToken() {
        View home = home(signIn("admin", "123456"));
        TestSupport.tap(tile(home, "干部考察"));
        WebExtraBean page = (WebExtraBean) nextStarted(WebAct.class).getSerializableExtra(WebExtraBean.class.getName());
        String token = MyApplication.getInstance().getToken().replace("bearer ", "");
        // The page URL puts the token, without its "bearer " prefix, into the hash route's query.
        assertEquals(server.baseUrl() + "/sgxzzb/h5/#/index?token=" + token, page.getUrl());

        // Removing the kpr role from user 1 removes the inspection tile on the next sign-in, and
        // another saved app takes its place in the grid.
        server.store("users").get(1).getAsJsonArray("roles").remove(new JsonPrimitive("kpr"));
        assertEquals(Arrays.asList("党员名册", "三会一课", "扶贫新闻", "办事审批", "通知公告", "人口审核", "学习考试", "全部应用"),
                grid(home(signIn("admin", "123456"))));
    }
}
