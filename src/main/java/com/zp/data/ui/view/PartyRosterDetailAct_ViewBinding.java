/*
 * Connects PartyRosterDetailAct's title, pull-refresh and recycler fields to their views by id.
 * When no other root is given, it searches the window's decor view. unbind clears those fields and
 * the stored target; calling it a second time throws IllegalStateException.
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

public class PartyRosterDetailAct_ViewBinding implements Unbinder {
  private PartyRosterDetailAct target;

  @UiThread
  public PartyRosterDetailAct_ViewBinding(PartyRosterDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyRosterDetailAct_ViewBinding(PartyRosterDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into the error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyRosterDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.mRecy = null;
  }
}
