/*
 * Static helpers that drive the poverty-relief screens under Robolectric. The navigation methods
 * chain sign-in, tile taps and row clicks, take each activity started next, and return it once its
 * list or pager has content. All row access goes through row, which scrolls, measures and lays out
 * the RecyclerView before asking for the view holder; clickRow, type and indexOf build on it or on
 * the adapter's data. pick and clickInDialog handle screens that return a result or open a dialog.
 * store, person and record read the server's JSON stores by name.
 */
package com.zp.data.poverty;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.idle;
import static com.zp.data.TestSupport.rv;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.RoleInfoBean;
import com.zp.data.ui.view.HelpPoorAct;
import com.zp.data.ui.view.HelpPoorFamilyDetailInfoAct;
import com.zp.data.ui.view.HelpPoorFamilyInfoAct;
import com.zp.data.ui.view.HelpPoorVillageListActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.SingleCheckAct;
import com.zp.data.ui.widget.InfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Ways through the poverty-relief screens as a user takes them, and looks at what they show. */
final class Poverty {

    private Poverty() {
    }

    /** Signs in and opens the poverty-relief home from the home tab's 扶贫 entry. */
    static HelpPoorAct home(String user) {
        IndexAct main = signIn(user, "123456");
        // The pin entry is looked up inside the condition and only clicked after it is found.
        waitFor(() -> main.findViewById(R.id.index_pin_layout) != null);
        click(main, R.id.index_pin_layout);
        HelpPoorAct home = startNext(HelpPoorAct.class);
        // count gives 0 while the news list or its adapter is absent, so this condition is simply
        // false until at least one news item is bound.
        waitFor(() -> count(home, R.id.id_help_poor_fpdt_recy) > 0);
        return home;
    }

    /**
     * Reads the role tiles' titles from the adapter's data list in data order, casting each item
     * to RoleInfoBean.
     */
    static List<String> tiles(HelpPoorAct home) {
        List<String> titles = new ArrayList<>();
        for (Object t : items(rv(home, R.id.id_help_poor_role_recy))) titles.add(((RoleInfoBean) t).getTitle());
        return titles;
    }

    /** Taps the home tile with this title. */
    static void tile(HelpPoorAct home, String title) {
        // An unknown title makes indexOf return -1, and row then fails its position check with "no
        // row -1" rather than clicking some other tile.
        clickRow(rv(home, R.id.id_help_poor_role_recy), tiles(home).indexOf(title));
    }

    /** Home → 贫困户信息 → the village at villageRow → the household list. */
    static HelpPoorFamilyInfoAct households(String user, int villageRow) {
        tile(home(user), "贫困户信息");
        HelpPoorVillageListActivity villages = startNext(HelpPoorVillageListActivity.class);
        // Needs more than villageRow villages before clicking, so the wanted row exists;
        // villageRow 0 needs at least one.
        waitFor(() -> count(villages, R.id.id_help_poor_family_recy) > villageRow);
        clickRow(rv(villages, R.id.id_help_poor_family_recy), villageRow);
        HelpPoorFamilyInfoAct list = startNext(HelpPoorFamilyInfoAct.class);
        waitFor(() -> count(list, R.id.id_help_poor_family_recy) > 0);
        return list;
    }

    /** Households of 红星村 → the household at row → its detail, loaded. */
    static HelpPoorFamilyDetailInfoAct household(String user, int row) {
        // Always uses village row 0.
        HelpPoorFamilyInfoAct list = households(user, 0);
        clickRow(rv(list, R.id.id_help_poor_family_recy), row);
        HelpPoorFamilyDetailInfoAct detail = startNext(HelpPoorFamilyDetailInfoAct.class);
        // The detail counts as loaded once its pager has 3 pages. The tests read members from page
        // 0, relief from page 1 and pictures from page 2.
        waitFor(() -> pager(detail, R.id.id_help_poor_framily_pager).getAdapter().getCount() == 3);
        return detail;
    }

    static ViewPager pager(Activity a, int id) {
        return (ViewPager) a.findViewById(id);
    }

    /** Shows page i of the pager and returns its fragment's view. */
    static View page(Activity a, int pagerId, int i) {
        ViewPager pager = pager(a, pagerId);
        // Switches without animation (smoothScroll false), and idle runs before the fragment is
        // read so the page change can take effect.
        pager.setCurrentItem(i, false);
        idle();
        // The pager's adapter must be a FragmentPagerAdapter. The fragment getItem(i) returns must
        // be the one the pager attached, because its view is what is awaited and returned.
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null);
        return f.getView();
    }

    static int count(Activity a, int id) {
        RecyclerView rv = rv(a, id);
        // Returns 0 instead of failing when the view or adapter is missing, so it can be used in
        // waitFor conditions while a screen is still loading.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static List<?> items(RecyclerView rv) {
        // Only BaseQuickAdapter lists are supported; any other adapter type throws
        // ClassCastException here.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The bound view of the row (laid out first). */
    static View row(RecyclerView rv, int position) {
        // A negative position, as from a failed lookup, fails here with its value in the message.
        assertTrue("no row " + position, position >= 0);
        idle();
        // Scrolling alone does not bind holders. The explicit measure and layout do that. Width is
        // at least 320 px, so a list never laid out (width 0) still gets room. Height may reach
        // 20000 px, so many rows can bind in one pass.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(Math.max(rv.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + rv.getMeasuredWidth(), rv.getTop() + rv.getMeasuredHeight());
        // Null when the row still was not laid out, which the next assertion reports.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    static void clickRow(RecyclerView rv, int position) {
        // performClick returns false when the row has no click listener, so an unclickable row
        // fails here.
        assertTrue(row(rv, position).performClick());
        idle();
    }

    /**
     * Linear search over the adapter's data. The cast to T is unchecked, so a predicate written
     * for the wrong bean type throws ClassCastException when it runs. No match gives -1, which row
     * rejects.
     */
    static <T> int indexOf(RecyclerView rv, Predicate<T> p) {
        List<?> items = items(rv);
        for (int i = 0; i < items.size(); i++) {
            @SuppressWarnings("unchecked") T t = (T) items.get(i);
            if (p.test(t)) return i;
        }
        return -1;
    }

    /** Types into the InfoView of a form row. */
    static void type(RecyclerView form, int row, int infoViewId, String text) {
        // The row is laid out first through row. The EditText is then reached inside the InfoView
        // with that id, and setText notifies any TextWatcher on it.
        EditText ed = ((InfoView) row(form, row).findViewById(infoViewId)).getEdContent();
        ed.setText(text);
        idle();
    }

    /** In the SingleCheckAct the screen started, picks the entry shown as name and hands the result back. */
    static void pick(Activity from, String name) {
        // The runner does not launch the picker. The intent the source screen started is taken,
        // the activity is built from it, and the result is then handed back to from by hand with
        // the same request intent.
        Intent request = TestSupport.nextStarted(SingleCheckAct.class);
        SingleCheckAct picker = Robolectric.buildActivity(SingleCheckAct.class, request).setup().get();
        RecyclerView rv = rv(picker, R.id.id_single_check_recy);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Finds the row whose SingleBean name equals name; a name not in the list gives -1 and
        // fails in row.
        clickRow(rv, Poverty.<com.zp.data.bean.SingleBean>indexOf(rv, b -> name.equals(b.getSingleName())));
        click(picker, R.id.id_single_check_but);
        // Picking and confirming must finish the picker before its result code and intent are
        // forwarded.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Lets the next toast show (T drops one within 1.5 s of the last). */
    static void newToast() {
        // The checked exception is rethrown as AssertionError, so callers need no throws clause.
        try {
            TestSupport.allowNextToast();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Grants the storage/camera permissions the photo screens ask for. */
    static void grantPhotoPermissions() {
        // Granted on the application's shadow, so activities started afterwards find these
        // permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Clicks a view of the dialog shown last. */
    static void clickInDialog(int id) {
        // Only the newest dialog is searched. An id missing from it throws NullPointerException,
        // and a view without a click listener fails the assertion.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.findViewById(id).performClick());
        idle();
    }

    static List<JsonObject> store(String name) {
        return TestSupport.server.store(name).list();
    }

    static JsonObject person(String idCard) {
        // Exact string match on gmsfzhm, and the first match wins. The result is null when nobody
        // matches, and an entry lacking gmsfzhm throws NullPointerException.
        for (JsonObject p : store("poorPersons")) {
            if (p.get("gmsfzhm").getAsString().equals(idCard)) return p;
        }
        return null;
    }

    static JsonObject record(int id) {
        // Looks up an entry of poorApplyRecords by its id.
        return TestSupport.server.store("poorApplyRecords").get(id);
    }
}
