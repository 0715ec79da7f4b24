// Stand-in for Android-PickerView (com.bigkoo.pickerview): year/month/day/hour/minute/second wheels,
// the columns shown chosen by setType; starts at the current time.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] offsets = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(options.isCenterLabel ? options.labels[i] : "");
        }
        fill(0, START_YEAR, END_YEAR);
        fill(1, 1, 12);
        fill(2, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23);
        fill(4, 0, 59);
        fill(5, 0, 59);
        setValue(0, now.get(Calendar.YEAR));
        setValue(1, now.get(Calendar.MONTH) + 1);
        setValue(2, now.get(Calendar.DAY_OF_MONTH));
        setValue(3, now.get(Calendar.HOUR_OF_DAY));
        setValue(4, now.get(Calendar.MINUTE));
        setValue(5, now.get(Calendar.SECOND));

        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheels[0] || picker == wheels[1]) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(value(0), value(1) - 1, 1);
                    int day = value(2);
                    fill(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                    setValue(2, day);
                }
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            wheels[i].setOnValueChangedListener(changeListener);
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            ((View) wheels[i].getParent()).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), submitView);
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        return c.getTime();
    }

    private void fill(int column, int from, int to) {
        String suffix = mPickerOptions.isCenterLabel ? "" : mPickerOptions.labels[column];
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            int v = from + i;
            values[i] = (column >= 3 && v < 10 ? "0" + v : String.valueOf(v)) + suffix;
        }
        offsets[column] = from;
        setWheelValues(wheels[column], values);
    }

    private int value(int column) {
        return wheels[column].getValue() + offsets[column];
    }

    private void setValue(int column, int value) {
        wheels[column].setValue(value - offsets[column]);
    }
}
