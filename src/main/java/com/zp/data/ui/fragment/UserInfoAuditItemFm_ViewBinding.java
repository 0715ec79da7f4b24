/*
 * Binder for UserInfoAuditItemFm: it fills rvView and mRefresh from the given view tree, and
 * unbind() nulls both and releases the fragment, so it can be used only once.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

/**
 * Binds UserInfoAuditItemFm's list and refresh view. Each lookup throws if its id is missing or has
 * another type.
 */
public class UserInfoAuditItemFm_ViewBinding implements Unbinder {
  private UserInfoAuditItemFm target;

  @UiThread
  public UserInfoAuditItemFm_ViewBinding(UserInfoAuditItemFm target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    // Uses the same refresh view id as BussinessItemFm, but each fragment looks it up in its own
    // view tree.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.pr_refresh, "field 'mRefresh'", PullRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAuditItemFm target = this.target;
    // Throws on a repeated unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
  }
}
