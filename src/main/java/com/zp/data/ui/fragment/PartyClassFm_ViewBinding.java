/*
 * Connects PartyClassFm's annotated view fields and its publish-button click to the inflated
 * layout, and undoes that on unbind. The constructor looks up each view by ID in source and fails
 * if one is absent or has the wrong type. unbind nulls the fields and detaches the click listener,
 * and it may run only once.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class PartyClassFm_ViewBinding implements Unbinder {
  private PartyClassFm target;

  /**
   * Kept so unbind can remove the click listener it set on the publish button.
   */
  private View btnPubView;

  @UiThread
  public PartyClassFm_ViewBinding(final PartyClassFm target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.pr_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pub, "method 'onViewClicked'");
    btnPubView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyClassFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of touching the fragment again.
    this.target = null;

    target.mRefresh = null;
    target.rvView = null;
    target.nsView = null;
    target.emptyView = null;

    btnPubView.setOnClickListener(null);
    btnPubView = null;
  }
}
