package com.zp.data.party;

import static com.zp.data.TestSupport.idle;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.zp.data.TestSupport;

import java.util.ArrayList;
import java.util.List;

/** Small helpers of the party-building tests. */
final class Ui {

    private Ui() {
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

    /** Turns the picker wheels below root to the given numbers (first wheels first), then taps 确定. */
    static void pick(View root, int... values) {
        List<NumberPicker> wheels = TestSupport.wheels(root);
        for (int w = 0; w < values.length; w++) {
            NumberPicker p = wheels.get(w);
            String[] shown = p.getDisplayedValues();
            for (int i = 0; i < shown.length; i++) {
                if (Integer.parseInt(shown[i].replaceAll("\\D", "")) == values[w]) p.setValue(p.getMinValue() + i);
            }
        }
        TestSupport.tap(TestSupport.withText(root, "确定"));
    }

}
