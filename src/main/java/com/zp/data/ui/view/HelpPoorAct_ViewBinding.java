/*
 * Binds HelpPoorAct's five view fields to views in its layout and clears them again. The
 * one-argument constructor looks the views up in the activity's window, and the two-argument one
 * looks them up under any given root view. unbind nulls the fields and may run only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.Banner;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class HelpPoorAct_ViewBinding implements Unbinder {
  private HelpPoorAct target;

  @UiThread
  public HelpPoorAct_ViewBinding(HelpPoorAct target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpPoorAct_ViewBinding(HelpPoorAct target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, naming the field in its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_help_poor_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.id_help_poor_banner, "field 'mBanner'", Banner.class);
    target.mRecyRole = Utils.findRequiredViewAsType(source, R.id.id_help_poor_role_recy, "field 'mRecyRole'", RecyclerView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_help_poor_fpdt_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.mBanner = null;
    target.mRecyRole = null;
    target.mRecy = null;
  }
}
