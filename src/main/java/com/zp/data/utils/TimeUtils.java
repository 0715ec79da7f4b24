/*
 * Opens a date picker with only the year, month and day wheels enabled. When the user confirms,
 * the chosen Date is formatted with DateUtils.getTime using DAY_TIME and the string is handed to
 * the OnTimeListener. The listener is optional: if it is null the selection is discarded.
 */
package com.zp.data.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zp.data.R;

import java.util.Date;

public class TimeUtils {
    /**
     * Builds the picker anew on each call and shows it at once; nothing is kept between calls.
     */
    public static void checkTime(Context mContext, String title, final OnTimeListener listener) {
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    listener.time(DateUtils.getTime(date, DateUtils.DAY_TIME));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(ActivityCompat.getColor(mContext, R.color.color_patry_bg))
                .setBgColor(ActivityCompat.getColor(mContext, R.color.white))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Receives the picked date already formatted as a string.
     */
    public interface OnTimeListener {
        void time(String time);
    }
}
