/*
 * Tests the party home screen and the party news screen under Robolectric, with a test server
 * started per test. partyHome signs in, opens the home tab's party entry and is also used by the
 * apply and fee tests. tabs collects the six PartyNotifyFm lists keyed by each fragment's private
 * flag. The tests cover the banner, the per-type meeting lists, the grouped daily news, the
 * permission gates for admin and clerk, pull-to-refresh, and paged loading of the news lists.
 */
package com.zp.data.party;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.startServer;
import static com.zp.data.TestSupport.stopServer;
import static com.zp.data.TestSupport.tap;
import static com.zp.data.TestSupport.texts;
import static com.zp.data.TestSupport.toastOf;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.party.Ui.row;
import static com.zp.data.party.Ui.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.ui.fragment.IndexFragment;
import com.zp.data.ui.fragment.PartyNewsFm;
import com.zp.data.ui.fragment.PartyNotifyFm;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.PartyAct2;
import com.zp.data.ui.view.PartyClassAct;
import com.zp.data.ui.view.PartyClassDetailActivity;
import com.zp.data.ui.view.PartyIntoAct;
import com.zp.data.ui.view.PartyMoneyListAct;
import com.zp.data.ui.view.PartyNewsAct;
import com.zp.data.ui.view.WebAct;
import com.andview.refreshview.XRefreshView;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Party home (banner, meeting-record tabs, daily news, permission gates), news by category. */
@RunWith(RobolectricTestRunner.class)
public class PartyHomeTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** Signs in and opens the party home from the home tab's 党建 entry. */
    static PartyAct2 partyHome(String user) {
        // Each call signs in afresh, so admin and clerk sessions can follow each other within one
        // test.
        IndexAct main = signIn(user, "123456");
        View home = Ui.fragments(main, IndexFragment.class).get(0).getView();
        // settle lets the home fragment finish its loading before the entry is tapped.
        settle();
        tap(home.findViewById(R.id.index_dang_layout));
        return startNext(PartyAct2.class);
    }

    /** The six tabs' lists by their meeting type ("news" = daily news), once each has loaded. */
    private static Map<String, RecyclerView> tabs(PartyAct2 party) {
        Map<String, RecyclerView> tabs = new HashMap<>();
        for (PartyNotifyFm f : Ui.fragments(party, PartyNotifyFm.class)) {
            // The key is read by reflection from the fragment's flag field; rows waits for at
            // least one row, so every returned list has loaded.
            tabs.put(ReflectionHelpers.getField(f, "flag"), rows(f.getView().findViewById(R.id.rv_view), 1));
        }
        // Six distinct flags are required; a repeated flag would overwrite an earlier entry and
        // fail here.
        assertEquals(6, tabs.size());
        return tabs;
    }

    @Test
    public void partyHomeShowsBannerMeetingRecordsByTypeAndNewsAndOpensThem() {
        PartyAct2 party = partyHome("admin");
        Map<String, RecyclerView> tabs = tabs(party);
        View banner = party.findViewById(R.id.id_party_banner);
        // The banner's item count lives on its inner BGABanner, reached through the private
        // mBanner field.
        waitFor(() -> ReflectionHelpers.<BGABanner>getField(banner, "mBanner").getItemCount() == 2);

        // The "" tab holds all four records, one for each of the four types checked below.
        assertEquals(4, tabs.get("").getAdapter().getItemCount());
        assertTrue(texts(row(tabs.get(""), 0)).contains("2024年第二季度党员大会"));
        assertTrue(texts(row(tabs.get(""), 0)).contains("张建国|城关镇 镇长|城关镇机关党支部|党员大会"));
        for (String type : new String[]{"BIG_MEETING", "BRANCH_MEETING", "GROUP_MEETING", "CLASS"}) {
            assertEquals(type, 1, tabs.get(type).getAdapter().getItemCount());
        }
        assertTrue(texts(row(tabs.get("CLASS"), 0)).contains("上党课|学习党章专题党课"));
        // Daily news: the latest three of 党建要闻, then 学习园地, each group under its header.
        RecyclerView news = tabs.get("news");
        // Five rows: the first group's header row and its items, then the second group from row 3.
        assertEquals(5, news.getAdapter().getItemCount());
        assertTrue(texts(row(news, 0)).startsWith("党建要闻|更多|镇党委召开主题教育专题会议"));
        assertTrue(texts(row(news, 3)).startsWith("学习园地|更多|学习园地：党章第一章党员"));

        tap(row(tabs.get(""), 0).findViewById(R.id.ll_party_notify));
        // The record's id travels to the detail screen as an int extra, with -1 as the default
        // when it is missing.
        assertEquals(1, nextStarted(PartyClassDetailActivity.class).getIntExtra("id", -1));
        tap(row(news, 0));
        WebExtraBean web = (WebExtraBean) nextStarted(WebAct.class).getSerializableExtra(WebExtraBean.class.getName());
        assertTrue(web.getUrl().endsWith("/h5/info/infode.html?id=801"));
        // The header's own item view opens that category's news screen, carrying its name and id.
        tap(row(news, 3).findViewById(R.id.id_adapter_recy_item_item_view));
        Intent more = nextStarted(PartyNewsAct.class);
        assertEquals("学习园地", more.getStringExtra("categoryName"));
        assertEquals("3027513", more.getStringExtra("categoryId"));

        // A record published meanwhile shows after pull to refresh.
        JsonObject added = TestSupport.server.store("partyMeetings").get(3).deepCopy();
        added.remove("id");
        added.addProperty("theme", "新的一次党课");
        // A later release time puts the new record at the top of the all tab.
        added.addProperty("meetingReleaseTime", "2024-06-01 10:00:00");
        TestSupport.server.store("partyMeetings").add(added);
        // laying the rows out asked for their next pages: those answers must not land after the refresh's
        TestSupport.answered();
        // Robolectric has no swipe gesture, so the refresh listener is taken from the layout's
        // mListener field and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(
                party.findViewById(R.id.id_party_refresh), "mListener").onRefresh();
        waitFor(() -> tabs.get("CLASS").getAdapter().getItemCount() == 2 && tabs.get("").getAdapter().getItemCount() == 5);
        assertTrue(texts(row(tabs.get(""), 0)).contains("新的一次党课"));
    }

    @Test
    public void headerButtonsOpenTheirScreensOnlyWhenThePermissionPathAllows() {
        PartyAct2 admin = partyHome("admin");
        // Each admin button starts its screen after an asynchronous check, so every start is
        // awaited in turn.
        click(admin, R.id.id_party_dyjf);
        waitFor(() -> shadowOf(admin).peekNextStartedActivity() != null);
        nextStarted(PartyMoneyListAct.class);
        click(admin, R.id.id_party_jjfz);
        waitFor(() -> shadowOf(admin).peekNextStartedActivity() != null);
        nextStarted(PartyIntoAct.class);
        click(admin, R.id.id_title_text_right);
        waitFor(() -> shadowOf(admin).peekNextStartedActivity() != null);
        nextStarted(PartyClassAct.class);
        click(admin, R.id.id_party_dzxw);
        // The news button starts its screen at once, with no wait.
        nextStarted(PartyNewsAct.class);

        PartyAct2 clerk = partyHome("clerk");
        assertEquals("您暂无党费交纳权限", toastOf(() -> click(clerk, R.id.id_party_dyjf)));
        assertEquals("您暂无入党申请权限", toastOf(() -> click(clerk, R.id.id_party_jjfz)));
        assertEquals("您暂无三会一课权限", toastOf(() -> click(clerk, R.id.id_title_text_right)));
        // settle runs out any late work, so a screen started after a refused click would still be
        // caught by assertNull.
        settle();
        assertNull(shadowOf(clerk).peekNextStartedActivity());
    }

    @Test
    public void newsScreenHasATabPerPartyCategoryWithPagedListsOpeningTheArticle() {
        click(partyHome("admin"), R.id.id_party_dzxw);
        PartyNewsAct news = startNext(PartyNewsAct.class);
        // One PartyNewsFm is created per party category, and two are expected.
        waitFor(() -> Ui.fragments(news, PartyNewsFm.class).size() == 2);
        List<PartyNewsFm> pages = Ui.fragments(news, PartyNewsFm.class);
        RecyclerView first = rows(pages.get(0).getView().findViewById(R.id.id_fm_party_news_recy), 3);
        assertEquals(3, first.getAdapter().getItemCount());
        assertTrue(texts(row(first, 0)).contains("镇党委召开主题教育专题会议|2024-05-09 10:00:00"));

        ((ViewPager) news.findViewById(R.id.id_party_news_pager)).setCurrentItem(1);
        RecyclerView second = rows(pages.get(1).getView().findViewById(R.id.id_fm_party_news_recy), 2);
        assertEquals(2, second.getAdapter().getItemCount());
        // Row 1 of the second tab opens article 804 in the web screen.
        tap(row(second, 1));
        WebExtraBean web = (WebExtraBean) nextStarted(WebAct.class).getSerializableExtra(WebExtraBean.class.getName());
        assertTrue(web.getUrl().endsWith("?id=804"));

        // Twelve more articles: page 2 holds the rest and comes with pull-up.
        for (int i = 0; i < 12; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("categoryId", 3027513);
            n.addProperty("title", "学习资料" + i);
            n.addProperty("informationImg", "");
            // The twelve dates run from 2024-03-10 to 2024-03-21.
            n.addProperty("publishDate", "2024-03-" + (10 + i) + " 08:00:00");
            TestSupport.server.store("information").add(n);
        }
        View refresh = ((ViewGroup) pages.get(1).getView().findViewById(R.id.id_fm_party_news_refresh)).getChildAt(0);
        // beginRefresh and startLoadMore are called by reflection because the drag gestures that
        // trigger them cannot be simulated.
        ReflectionHelpers.callInstanceMethod(XRefreshView.class, refresh, "beginRefresh", ClassParameter.from(boolean.class, true));
        // With 14 articles in this category the first page returns 10, so pages hold ten items.
        waitFor(() -> second.getAdapter().getItemCount() == 10);
        ReflectionHelpers.callInstanceMethod(XRefreshView.class, refresh, "startLoadMore");
        // Load-more brings the remaining 4, for 14 in all.
        waitFor(() -> second.getAdapter().getItemCount() == 14);
    }
}
