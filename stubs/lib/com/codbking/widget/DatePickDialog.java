// Stand-in for the codbking date picker (com.codbking.widget): a bottom dialog with year/month/day/hour/minute
// wheels starting at the current time; "确定" hands the chosen date to the OnSureLisener.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.util.Calendar;

public class DatePickDialog extends Dialog {
    private static final String[] LABELS = {"年", "月", "日", "时", "分"};
    private int yearLimit = 10;
    private DateType type = DateType.TYPE_YMDHM;
    private OnSureLisener onSureLisener;
    private final NumberPicker[] wheels = new NumberPicker[5];
    private final int[] offsets = new int[5];

    public DatePickDialog(Context context) {
        super(context);
    }

    /** The years offered are the current year plus and minus this many. */
    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    /** Only TYPE_YMDHM exists: all five wheels are shown. */
    public void setType(DateType type) {
        // The stored type is never read in this stub. The library's dialog builds its wheels from
        // it, and its DateType also offers shorter sets such as year-month-day.
        this.type = type;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText("选择时间");
        title.setTextColor(Color.BLACK);
        TextView sure = button("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureLisener != null) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(value(0), value(1) - 1, value(2), value(3), value(4));
                    onSureLisener.onSure(c.getTime());
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 5; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setGravity(Gravity.CENTER);
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            cell.addView(wheels[i]);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setTextColor(Color.BLACK);
            cell.addView(label);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        int year = now.get(Calendar.YEAR);
        fill(0, year - yearLimit, year + yearLimit);
        fill(1, 1, 12);
        fill(2, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23);
        fill(4, 0, 59);
        setValue(0, year);
        setValue(1, now.get(Calendar.MONTH) + 1);
        setValue(2, now.get(Calendar.DAY_OF_MONTH));
        setValue(3, now.get(Calendar.HOUR_OF_DAY));
        setValue(4, now.get(Calendar.MINUTE));
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(value(0), value(1) - 1, 1);
                int day = value(2);
                fill(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                setValue(2, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        };
        wheels[0].setOnValueChangedListener(monthChange);
        wheels[1].setOnValueChangedListener(monthChange);
        root.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void fill(int column, int from, int to) {
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            int v = from + i;
            values[i] = column >= 3 && v < 10 ? "0" + v : String.valueOf(v);
        }
        offsets[column] = from;
        NumberPicker picker = wheels[column];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
    }

    private int value(int column) {
        return wheels[column].getValue() + offsets[column];
    }

    private void setValue(int column, int value) {
        wheels[column].setValue(value - offsets[column]);
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(0xff057dff);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
