/*
 * Binds BussinessCheckActivity's annotated fields to views in its layout and routes taps on the
 * back image and the search text to the activity's onViewClicked. Both clickable views are kept so
 * unbind can remove their listeners. unbind also nulls the eight view fields and works only once,
 * throwing if called again.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;

public class BussinessCheckActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null here means the bindings were already cleared.
     */
    private BussinessCheckActivity target;

    private View viewTitleImg;
    private View viewSearch;

    @UiThread
    public BussinessCheckActivity_ViewBinding(BussinessCheckActivity target) {
        // Binds against the decor view, so the activity's content view must be set before this is
        // called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BussinessCheckActivity_ViewBinding(final BussinessCheckActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first because it serves both the ivBack field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
        viewTitleImg = view;
        // Debounced, so further taps are ignored until the current one has been handled; this
        // keeps finish or the search toggle from running twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The search text is both a field whose label the activity reads and changes, and a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A missing view, or one of the wrong type, for any of these IDs throws at bind time with
        // the field name in the message.
        target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
        target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields are nulled, so a second unbind throws instead of
        // touching stale views.
        BussinessCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.magicView = null;
        target.viewPager = null;
        target.nsView = null;
        target.rvView = null;

        // Removing the listeners drops their references to the activity.
        viewTitleImg.setOnClickListener(null);
        viewTitleImg = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
