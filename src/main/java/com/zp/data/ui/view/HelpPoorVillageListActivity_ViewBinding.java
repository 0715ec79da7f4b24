/*
 * Finds the four views that HelpPoorVillageListActivity needs by resource id, checks their types
 * and stores them in its fields, and unbind clears those fields again. A missing or wrongly typed
 * view makes construction throw at once, not on first use.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.Title;

public class HelpPoorVillageListActivity_ViewBinding implements Unbinder {
  private HelpPoorVillageListActivity target;

  @UiThread
  public HelpPoorVillageListActivity_ViewBinding(HelpPoorVillageListActivity target) {
    // Searches the whole window decor view, so the activity's content view has to be set before
    // this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpPoorVillageListActivity_ViewBinding(HelpPoorVillageListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_family_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_poor_family_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_help_poor_family_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorVillageListActivity target = this.target;
    // Since target is set to null on the first call, a second unbind fails loudly here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.emptyView = null;
    target.mRecy = null;
  }
}
