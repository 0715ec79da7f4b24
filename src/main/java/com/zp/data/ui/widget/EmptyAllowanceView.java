/*
 * Shows a fixed empty-state layout, view_allowabce_empty, inflated once into this LinearLayout; it
 * has no state or methods.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zp.data.R;

public class EmptyAllowanceView extends LinearLayout {
    public EmptyAllowanceView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(
                R.layout.view_allowabce_empty, this);
    }
}
