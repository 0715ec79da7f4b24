/*
 * Binds the four MailBoxFragment views by id into its fields in the constructor, throwing if any
 * is missing or of the wrong class. unbind nulls those fields and may be called only once.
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

public class MailBoxFragment_ViewBinding implements Unbinder {
  private MailBoxFragment target;

  @UiThread
  public MailBoxFragment_ViewBinding(MailBoxFragment target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_recy, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind finds null and throws instead
    // of clearing twice.
    MailBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mRefresh = null;
    target.nsView = null;
    target.emptyView = null;
  }
}
