/*
 * Makes the field ignore touches while disabled: the touch reaches AppCompatEditText only when the
 * view is enabled.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 控制EditText无法编辑。
 */

public class EditTextNoEditor extends AppCompatEditText  {

    public EditTextNoEditor(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, this short-circuits to false before super is called, so the touch cannot
        // focus the field or move the cursor.
        return isEnabled() && super.onTouchEvent(event);
    }
}
