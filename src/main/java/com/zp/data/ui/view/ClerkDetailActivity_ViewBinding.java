/*
 * Connects ClerkDetailActivity's eight view fields to views found under a root view, and unbind
 * clears them again. No click listeners are set here; the activity attaches its own. The
 * one-argument constructor uses the window's decor view as the root, so it can only succeed after
 * the content view is set. Each lookup throws IllegalStateException, naming the field, when the id
 * is missing or the view has an unexpected type.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class ClerkDetailActivity_ViewBinding implements Unbinder {
  private ClerkDetailActivity target;

  @UiThread
  public ClerkDetailActivity_ViewBinding(ClerkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClerkDetailActivity_ViewBinding(ClerkDetailActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.id_title_img_right, "field 'ivRight'", ImageView.class);
    target.llStartBussiness = Utils.findRequiredViewAsType(source, R.id.id_title_right_group, "field 'llStartBussiness'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.clerk_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.clerk_detail_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null; otherwise all eight fields are nulled
    // so the activity no longer holds the views.
    ClerkDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llStartBussiness = null;
    target.mRefresh = null;
    target.mRecy = null;
  }
}
