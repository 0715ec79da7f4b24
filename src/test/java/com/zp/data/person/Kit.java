package com.zp.data.person;

import static com.zp.data.TestSupport.idle;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.SingleBean;
import com.zp.data.bean.UserInfoAuditBean;
import com.zp.data.ui.fragment.SearchFm;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.SingleCheckAct;
import com.zp.data.ui.widget.InfoView;

import java.util.List;

import org.robolectric.Robolectric;

/** Small helpers of the person-search and audit tests. */
final class Kit {

    /** A valid ID card number nobody in the start data has. */
    static final String NEW_ID = "110101198503150021";

    private Kit() {
    }

    /** Shows the main screen's 信息查询 tab (its lists load when it is first shown) and returns its view. */
    static View searchTab(IndexAct main) {
        TestSupport.click(main, R.id.id_index_bottom_3);
        // its answers (the permission flag among them) decide what the screens opened from it show
        TestSupport.answered();
        return TestSupport.fragment(main, SearchFm.class).getView();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Waits until the list shows n rows. */
    static RecyclerView rows(RecyclerView rv, int n) {
        waitFor(() -> count(rv) == n);
        return rv;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView rv) {
        return (List<T>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The bound view of the row (the list laid out tall enough for every row). */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    static void clickRow(RecyclerView rv, int position) {
        assertTrue(row(rv, position).performClick());
        idle();
    }

    /** The InfoView of a form row. */
    static InfoView info(RecyclerView form, int position) {
        return (InfoView) row(form, position).findViewById(R.id.id_adapter_person_info_search_form_add);
    }

    /** Types into a form row as a user would. */
    static void type(RecyclerView form, int position, String text) {
        info(form, position).getEdContent().setText(text);
        idle();
    }

    /** In the SingleCheckAct the screen started, picks the entry named name and hands the result back. */
    static void pick(Activity from, String name) {
        Intent request = nextStarted(SingleCheckAct.class);
        SingleCheckAct picker = Robolectric.buildActivity(SingleCheckAct.class, request).setup().get();
        RecyclerView list = TestSupport.rv(picker, R.id.id_single_check_recy);
        waitFor(() -> count(list) > 0);
        List<SingleBean> entries = items(list);
        int at = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (name.equals(entries.get(i).getSingleName())) at = i;
        }
        assertTrue("no entry " + name, at >= 0);
        clickRow(list, at);
        TestSupport.click(picker, R.id.id_single_check_but);
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Confirms the picker panel shown over the screen (the address or date wheels) as they stand. */
    static void confirmPicker(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        View confirm = TestSupport.withText(decor.getChildAt(decor.getChildCount() - 1), "确定");
        assertNotNull("no picker shown", confirm);
        assertTrue(confirm.performClick());
        idle();
    }

    /** Sets the date wheels of the picker shown over the screen and confirms them. */
    static void pickDate(Activity a, int year, int month, int day) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        List<NumberPicker> wheels = TestSupport.wheels(decor.getChildAt(decor.getChildCount() - 1));
        wheels.get(0).setValue(year - 1900);
        wheels.get(1).setValue(month - 1);
        wheels.get(2).setValue(day - 1);
        confirmPicker(a);
    }

    /** The row of the change request with this id in an audit list. */
    static int rowOf(RecyclerView rv, int id) {
        List<UserInfoAuditBean.RecordsBean> list = items(rv);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) return i;
        }
        throw new AssertionError("no request " + id);
    }

    static JsonObject record(int id) {
        return TestSupport.server.store("tableapplyrecord").get(id);
    }

    /** The newest change request in the stand-in. */
    static JsonObject lastRecord() {
        List<JsonObject> all = TestSupport.server.store("tableapplyrecord").list();
        return all.get(all.size() - 1);
    }

    /** The stored values of one table of the person with this ID card, or null. */
    static JsonObject values(String idCard, String table) {
        for (JsonObject p : TestSupport.server.store("persons").list()) {
            JsonObject data = p.getAsJsonObject("data");
            if (idCard.equals(data.getAsJsonObject("81").get("sfzh").getAsString())) return data.getAsJsonObject(table);
        }
        return null;
    }
}
