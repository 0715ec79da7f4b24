/*
 * Binds NotifyFm's pull-refresh view, RecyclerView and NestedScrollView by id on construction, and
 * clears those fields in unbind, which throws if called twice.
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

public class NotifyFm_ViewBinding implements Unbinder {
  private NotifyFm target;

  @UiThread
  public NotifyFm_ViewBinding(NotifyFm target, View source) {
    // Held until unbind, whose null check depends on it.
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.pr_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyFm target = this.target;
    // Reaching this means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only plain field references were set here, so nulling them is all the clean-up needed.
    target.mRefresh = null;
    target.rvView = null;
    target.nsView = null;
  }
}
