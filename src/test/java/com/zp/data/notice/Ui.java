package com.zp.data.notice;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zp.data.TestSupport;

import org.robolectric.shadows.ShadowDialog;

/** Small view look-ups shared by the notice, contact and mailbox tests. */
public final class Ui {

    private Ui() {
    }

    /** The first fragment of this class in the activity that passes the check on its arguments. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls, String argKey, Object argValue) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && (argKey == null || String.valueOf(argValue).equals(String.valueOf(f.getArguments().get(argKey))))) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    public static int count(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Row i of the list, laid out. */
    public static View row(View root, int listId, int i) {
        RecyclerView rv = root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, h);
        return h.itemView;
    }

    /** Clicks the first view in root whose text is exactly this. */
    public static void clickText(View root, String text) {
        View v = TestSupport.withText(root, text);
        assertNotNull("no " + text, v);
        v.performClick();
        TestSupport.idle();
    }

    /** Picks the item of this text in the list dialog shown last (XPopup's bottom list). */
    public static void pick(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = listIn(d.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                TestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView f = listIn(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
