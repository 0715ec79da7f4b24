package com.zp.data.party;

import static com.zp.data.TestSupport.idle;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zp.data.TestSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Small helpers of the party-building tests. */
final class Ui {

    private Ui() {
    }

    /** Runs the action and returns the toast it leads to (T's 1.5 s quiet window is cleared first). */
    static String toastOf(Runnable action) {
        try {
            Field end = Class.forName("com.zp.data.utils.T").getDeclaredField("endTime");
            end.setAccessible(true);
            end.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view (not only an activity's first view of an id) and runs the looper. */
    static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** The user comes back to the screen from the one above it (pause, then resume). */
    static void comeBack(Activity activity) {
        Instrumentation i = ReflectionHelpers.getField(activity, "mInstrumentation");
        i.callActivityOnPause(activity);
        i.callActivityOnResume(activity);
        idle();
    }

    /** Every text the view and its visible children show, joined by "|". */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** The screen's fragments of this class, in the order they were added. */
    static <F extends Fragment> List<F> fragments(FragmentActivity activity, Class<F> cls) {
        List<F> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) out.add(cls.cast(f));
        }
        return out;
    }

    /** Waits for the list to hold n rows (or more) and lays them out; returns the list. */
    static RecyclerView rows(RecyclerView list, int n) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        layout(list);
        return list;
    }

    static void layout(View view) {
        idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The row (adapter position) of the list as laid out. */
    static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, h != null);
        return h.itemView;
    }

    /** The first view below root that shows exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Turns the picker wheels below root to the given numbers (first wheels first), then taps 确定. */
    static void pick(View root, int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(root, wheels);
        for (int w = 0; w < values.length; w++) {
            NumberPicker p = wheels.get(w);
            String[] shown = p.getDisplayedValues();
            for (int i = 0; i < shown.length; i++) {
                if (Integer.parseInt(shown[i].replaceAll("\\D", "")) == values[w]) p.setValue(p.getMinValue() + i);
            }
        }
        tap(withText(root, "确定"));
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The stand-in's record of that collection with this id. */
    static JsonObject rec(String store, int id) {
        return TestSupport.server.store(store).get(id);
    }
}
