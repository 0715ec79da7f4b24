package com.zp.data.task;

import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zp.data.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Small look-ups the task tests share: fragments, list rows, dialogs, server records. */
final class Screens {

    private Screens() {
    }

    /** The view of the n-th fragment of this class that the screen holds (waits for it). */
    static View fragment(FragmentActivity activity, Class<? extends Fragment> cls, int n) {
        waitFor(() -> find(activity, cls, n) != null);
        return find(activity, cls, n);
    }

    private static View find(FragmentActivity activity, Class<? extends Fragment> cls, int n) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && n-- == 0) {
                return f.getView();
            }
        }
        return null;
    }

    /** Waits until the list shows count laid-out rows. */
    static void rows(RecyclerView list, int count) {
        try {
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        } catch (AssertionError e) {
            throw new AssertionError("rows: items " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount())
                    + ", laid out " + list.getChildCount() + ", size " + list.getWidth() + "x" + list.getHeight() + ", want " + count);
        }
    }

    /** The texts of view textId in the list's laid-out rows, once it shows count rows. */
    static List<String> texts(RecyclerView list, int textId, int count) {
        rows(list, count);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The laid-out row whose view textId shows this text. */
    static View row(RecyclerView list, int textId, String text) {
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(textId)).getText())) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(textId)).getText())) {
                return row;
            }
        }
        throw new AssertionError();
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

}
