/*
 * Binder object returned when BussinessItemFm's views are bound. The constructor fills three
 * fields on the fragment from the given view tree, and unbind() sets them back to null and forgets
 * the fragment, so it can run only once.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

/**
 * Binds BussinessItemFm's list, empty view and refresh view. Each lookup throws if its id is
 * missing or has another type.
 */
public class BussinessItemFm_ViewBinding implements Unbinder {
  private BussinessItemFm target;

  @UiThread
  public BussinessItemFm_ViewBinding(BussinessItemFm target, View source) {
    this.target = target;

    // The quoted text only names the field in the error thrown when a lookup fails.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.pr_refresh, "field 'mRefresh'", PullRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessItemFm target = this.target;
    // A second unbind() is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.emptyView = null;
    target.mRefresh = null;
  }
}
