package com.zp.data.account;

import static com.zp.data.TestSupport.waitFor;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Small helpers of the account/home/push tests. */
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

    /** Clicks the view and lets the main looper run (ButterKnife re-enables clicks on the looper). */
    static void tap(View view) {
        if (!view.performClick()) throw new AssertionError("not clickable: " + view);
        TestSupport.idle();
    }

    /** The user comes back to the screen from the one above it (pause, then resume). */
    static void comeBack(Activity activity) {
        Instrumentation i = ReflectionHelpers.getField(activity, "mInstrumentation");
        i.callActivityOnPause(activity);
        i.callActivityOnResume(activity);
        TestSupport.idle();
    }

    /** Every text the view and its children show, joined by "|". */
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

    /** The screen's fragment of this class. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The clickable cell (id_adapter_app_layout) of the app tile showing this name, or null. */
    static View tile(View root, String name) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && name.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getId() == R.id.id_adapter_app_layout) return v;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = tile(g.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The names of the app tiles under the view, in order. */
    static List<String> tileNames(View root) {
        List<String> names = new ArrayList<>();
        if (root.getId() == R.id.id_adapter_app_name_txt) names.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) names.addAll(tileNames(g.getChildAt(i)));
        }
        return names;
    }

    static JsonObject user(int id) {
        return TestSupport.server.store("users").get(id);
    }

    /** The last code the stand-in "sent" to the phone. */
    static String lastCode(String phone) {
        String code = null;
        for (JsonObject c : TestSupport.server.store("verificationcodes").list()) {
            if (c.get("mobile").getAsString().equals(phone)) code = c.get("code").getAsString();
        }
        return code;
    }
}
