/*
 * Connects a NotifySituationActivity to the views of its layout. Each required view is looked up
 * by id in a source view, cast to its declared type and stored in one of the target's fields. The
 * back icon also gets a debounced click handler that calls the activity's onViewClicked. unbind
 * reverses this by clearing those fields and detaching the listener, and it works only once per
 * binding.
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

public class NotifySituationActivity_ViewBinding implements Unbinder {
    private NotifySituationActivity target;

    private View ivBackView;

    @UiThread
    public NotifySituationActivity_ViewBinding(NotifySituationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifySituationActivity_ViewBinding(final NotifySituationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can remove the click listener without looking the view up again.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHasRead = Utils.findRequiredViewAsType(source, R.id.tv_has_read, "field 'tvHasRead'", TextView.class);
        target.rvViewEnsure = Utils.findRequiredViewAsType(source, R.id.rv_view_ensure, "field 'rvViewEnsure'", RecyclerView.class);
        target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
        target.rvViewUnsure = Utils.findRequiredViewAsType(source, R.id.rv_view_unsure, "field 'rvViewUnsure'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifySituationActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvHasRead = null;
        target.rvViewEnsure = null;
        target.tvUnread = null;
        target.rvViewUnsure = null;

        // Detaching the listener stops later clicks from reaching an activity whose view fields
        // are now null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
