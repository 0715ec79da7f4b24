/*
 * Base activity for screens with no presenter. The content view and bindings are set up in
 * onCreate before the subclass hooks run, and the bindings are released in onDestroy. A helper
 * recolours the status bar on API 21 and above.
 */
package com.zp.data.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens without a presenter: onCreate shows setLayoutId(), binds the views, then
 * runs init() and initEvent().
 */
public abstract class BaseAct extends AppCompatActivity {

    /**
     * Typed as Context, unlike BaseIAct's Activity field, so use this (or a cast) where an
     * Activity is needed.
     */
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // init() runs before initEvent(), so listeners attached there can rely on what init() set
        // up.
        init();
        initEvent();
    }

    public abstract int setLayoutId();

    public abstract void init();

    public abstract void initEvent();

    /**
     * Colours the status bar (API 21+) with the colour resource colorRes.
     */
    public void setStatusBarBgColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unless the translucent flag is cleared and bar-background drawing is enabled,
            // setStatusBarColor does not show.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
