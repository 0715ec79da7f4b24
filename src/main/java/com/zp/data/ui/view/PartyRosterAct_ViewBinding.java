/*
 * Binds PartyRosterAct's title, refresh view and recycler fields to their layout views by id, and
 * nulls them in unbind(), which throws if it is called a second time. Each lookup fails when its
 * view is missing or has the wrong type.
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

public class PartyRosterAct_ViewBinding implements Unbinder {
  private PartyRosterAct target;

  @UiThread
  public PartyRosterAct_ViewBinding(PartyRosterAct holder) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(holder, holder.getWindow().getDecorView());
  }

  @UiThread
  public PartyRosterAct_ViewBinding(PartyRosterAct target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_roster_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_roster_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_party_roster_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyRosterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.mRecy = null;
  }
}
