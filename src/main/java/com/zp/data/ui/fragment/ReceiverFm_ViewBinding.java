/*
 * Butter Knife binding for ReceiverFm. The constructor looks up the refresh view, the recycler and
 * the scroll view by id and writes them into the fragment's fields. unbind nulls those fields and
 * may run only once.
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

public class ReceiverFm_ViewBinding implements Unbinder {
  private ReceiverFm target;

  @UiThread
  public ReceiverFm_ViewBinding(ReceiverFm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the quoted text names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.pr_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverFm target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvView = null;
    target.nsView = null;
  }
}
