/*
 * Base activity for presenter-backed screens. It wires the layout, the view bindings and the
 * presenter, offers one reusable loading dialog, and releases the dialog and the bindings on
 * destroy.
 */
package com.zp.data.mvp;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zp.data.ui.widget.LoadIngDialog;

/**
 * Base of the MVP screens. onCreate shows setLayoutId(), binds the views, creates the presenter,
 * then runs init(), initEvent() and getData() in that order.
 */
public abstract class BaseIAct<V extends IBaseView, P extends BasePersenter2<V>> extends AppCompatActivity {

    /** This activity (typed Activity: some screens need one). */
    protected Activity mContext;
    /**
     * Null until onCreate; it is made after binding, so the presenter and init() can use bound
     * views.
     */
    protected P mPresent;
    private Unbinder mUnbinder;
    /**
     * Created on the first showLoading call and then reused, so repeated calls never stack
     * dialogs.
     */
    private LoadIngDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        // Must come after setContentView, because binding looks up the views of the layout just
        // set.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        mPresent = createPresent();
        init();
        initEvent();
        getData();
    }

    public abstract int setLayoutId();

    protected abstract P createPresent();

    public abstract void init();

    public abstract void initEvent();

    protected abstract void getData();

    public void showLoading() {
        // No dialog is opened for a screen that is already closing.
        if (isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new LoadIngDialog(this);
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Colours the status bar (API 21+) with the colour resource colorRes.
     */
    public void setStatusBarBgColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared and system-bar background drawing enabled, or
            // setStatusBarColor has no visible effect.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity;
        // unbinding then clears the view fields.
        hideLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
