/*
 * ButterKnife binding for SupervisionFragment: the constructor looks up its four views by id and
 * assigns them to the fragment's fields, and unbind sets them back to null.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class SupervisionFragment_ViewBinding implements Unbinder {
  private SupervisionFragment target;

  @UiThread
  public SupervisionFragment_ViewBinding(SupervisionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_recy, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisionFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes that check work for any later call.
    this.target = null;

    target.mRecy = null;
    target.mRefresh = null;
    target.nsView = null;
    target.emptyView = null;
  }
}
