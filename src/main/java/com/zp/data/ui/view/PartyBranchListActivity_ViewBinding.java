/*
 * Binds PartyBranchListActivity's two TextViews and its RecyclerView by id into the activity's
 * fields, and unbind nulls them again. No click handling is set up here.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;

public class PartyBranchListActivity_ViewBinding implements Unbinder {
  private PartyBranchListActivity target;

  @UiThread
  public PartyBranchListActivity_ViewBinding(PartyBranchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyBranchListActivity_ViewBinding(PartyBranchListActivity target, View source) {
    this.target = target;

    // Throws immediately if the layout lacks this id or holds another view type.
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tv_party_name, "field 'tvPartyName'", TextView.class);
    target.tvBranchCount = Utils.findRequiredViewAsType(source, R.id.tv_branch_count, "field 'tvBranchCount'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyBranchListActivity target = this.target;
    // A repeated unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartyName = null;
    target.tvBranchCount = null;
    target.rvView = null;
  }
}
