/*
 * Connects the back text on the result screen to PartyClassResultActivity.onViewClicked(), which
 * takes no argument, and removes that link on unbind.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class PartyClassResultActivity_ViewBinding implements Unbinder {
    private PartyClassResultActivity target;

    /**
     * Kept only so unbind can detach the listener; the activity itself has no bound view fields.
     */
    private View tvBackView;

    @UiThread
    public PartyClassResultActivity_ViewBinding(PartyClassResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyClassResultActivity_ViewBinding(final PartyClassResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call finds target already null and throws; target is cleared directly
        // because no activity fields need nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
