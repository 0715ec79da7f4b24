/*
 * Binds ContactFm's refresh view, list and scroll container to its fields by id once the layout
 * exists, and unbind clears those fields again. A second unbind throws because target is already
 * null. No click listeners are attached here; taps are handled by the adapter's item listener.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class ContactFm_ViewBinding implements Unbinder {
  private ContactFm target;

  @UiThread
  public ContactFm_ViewBinding(ContactFm target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.pr_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvView = null;
    target.nsView = null;
  }
}
