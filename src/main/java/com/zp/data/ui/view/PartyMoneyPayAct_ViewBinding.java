/*
 * Binds the entry screen's title, refresh, text and image views into the activity's fields, and
 * wires the pay and paid buttons to onViewClicked. The one-argument constructor searches the
 * activity window's decor view, and every lookup is required. The two button views are kept only
 * so unbind can detach their listeners. unbind nulls every field and throws if it is called a
 * second time.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PartyMoneyPayAct_ViewBinding implements Unbinder {
    private PartyMoneyPayAct target;

    /**
     * Held so unbind can remove the click listeners from these two views.
     */
    private View payView;
    private View payedView;

    @UiThread
    public PartyMoneyPayAct_ViewBinding(PartyMoneyPayAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyMoneyPayAct_ViewBinding(final PartyMoneyPayAct target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_title, "field 'mTitle'", Title.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_refresh, "field 'mRefresh'", PullRefreshView.class);
        target.mTeNo = Utils.findRequiredViewAsType(source, R.id.id_party_money_no, "field 'mTeNo'", TextView.class);
        target.mTeName = Utils.findRequiredViewAsType(source, R.id.id_party_money_name, "field 'mTeName'", TextView.class);
        target.mTeAddress = Utils.findRequiredViewAsType(source, R.id.id_party_money_address, "field 'mTeAddress'", TextView.class);
        target.mTeType = Utils.findRequiredViewAsType(source, R.id.id_party_money_type, "field 'mTeType'", TextView.class);
        target.mTeTime = Utils.findRequiredViewAsType(source, R.id.id_party_money_time, "field 'mTeTime'", TextView.class);
        target.mTeMoney = Utils.findRequiredViewAsType(source, R.id.id_party_money_money, "field 'mTeMoney'", TextView.class);
        target.mImgEwm = Utils.findRequiredViewAsType(source, R.id.id_party_money_ewm, "field 'mImgEwm'", ImageView.class);
        payView = Utils.findRequiredView(source, R.id.id_party_money_pay, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled. A double tap therefore does not start two downloads.
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both buttons call the same method, which switches on the view id.
        payedView = Utils.findRequiredView(source, R.id.id_party_money_payed, "method 'onViewClicked'");
        payedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PartyMoneyPayAct target = this.target;
        // target is nulled below, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRefresh = null;
        target.mTeNo = null;
        target.mTeName = null;
        target.mTeAddress = null;
        target.mTeType = null;
        target.mTeTime = null;
        target.mTeMoney = null;
        target.mImgEwm = null;

        // Clearing the listeners stops the button views from keeping a reference to the activity.
        payView.setOnClickListener(null);
        payView = null;
        payedView.setOnClickListener(null);
        payedView = null;
    }
}
