/*
 * Binds the list screen's title, refresh and recycler views into the activity's fields by id, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view.
 * Each lookup is required, so a missing or wrongly typed view fails at bind time. unbind may run
 * once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PartyMoneyListAct_ViewBinding implements Unbinder {
    private PartyMoneyListAct target;

    @UiThread
    public PartyMoneyListAct_ViewBinding(PartyMoneyListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyMoneyListAct_ViewBinding(PartyMoneyListAct target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_money_title, "field 'mTitle'", Title.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_money_refresh, "field 'mRefresh'", PullRefreshView.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_party_money_recy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartyMoneyListAct target = this.target;
        // target is nulled below, so a second unbind call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRefresh = null;
        target.mRecy = null;
    }
}
