/*
 * Builds a loading dialog from view_load_dialog with the MyDialog style.
 */
package com.zp.data.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zp.data.R;

public class LoadIngDialog extends Dialog {
    public LoadIngDialog(Context context) {
        super(context, R.style.MyDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_load_dialog);
        // A touch outside does not dismiss it, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
