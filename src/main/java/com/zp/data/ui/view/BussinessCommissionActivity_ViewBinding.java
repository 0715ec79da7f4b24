/*
 * Binds BussinessCommissionActivity's back image, title, refresh view and list from its layout,
 * and sends back-image taps to onViewClicked. On unbind it clears those fields and the listener
 * once, throwing if called again.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class BussinessCommissionActivity_ViewBinding implements Unbinder {
    private BussinessCommissionActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View viewTitleImg;

    @UiThread
    public BussinessCommissionActivity_ViewBinding(BussinessCommissionActivity target) {
        // Searches from the decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BussinessCommissionActivity_ViewBinding(final BussinessCommissionActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the ivBack field and the listener; a missing ID throws with the
        // field and method named.
        view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
        viewTitleImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_bussiness_commission_refresh, "field 'mRefresh'", PullRefreshView.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_bussiness_commission_recy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking and clearing the target first makes a second unbind throw.
        BussinessCommissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.mRefresh = null;
        target.mRecy = null;

        // Removes the listener, which references the activity.
        viewTitleImg.setOnClickListener(null);
        viewTitleImg = null;
    }
}
