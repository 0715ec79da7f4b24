/*
 * Binds UserInfoAuditActivity's annotated view fields to the views found under a root view, and
 * routes clicks on the search label, the back image and the right title group to its onViewClicked
 * through ButterKnife's debouncing listeners. The constructor fills the fields and attaches the
 * three listeners. unbind nulls those same fields, detaches the listeners, and may be called only
 * once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;

public class UserInfoAuditActivity_ViewBinding implements Unbinder {
  private UserInfoAuditActivity target;

  private View viewTitleImg;

  private View viewTvSearch;

  private View viewTitleRightGroup;

  @UiThread
  public UserInfoAuditActivity_ViewBinding(UserInfoAuditActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAuditActivity_ViewBinding(final UserInfoAuditActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_search is both a bound field and a click source, so it is looked up once, cast for the
    // field and kept in viewTvSearch for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // ButterKnife's DebouncingOnClickListener guards against rapid repeat clicks before forwarding
    // to onViewClicked, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'titleTxt'", TextView.class);
    target.batchAuditText = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'batchAuditText'", TextView.class);
    target.batchImageView = Utils.findRequiredViewAsType(source, R.id.id_title_img_right, "field 'batchImageView'", ImageView.class);
    // The back image only needs a listener, so its view is kept just to detach that listener
    // later.
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
    viewTitleImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_title_right_group, "method 'onViewClicked'");
    viewTitleRightGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAuditActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.magicView = null;
    target.viewPager = null;
    target.nsView = null;
    target.rvView = null;
    target.titleTxt = null;
    target.batchAuditText = null;
    target.batchImageView = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTitleImg.setOnClickListener(null);
    viewTitleImg = null;
    viewTitleRightGroup.setOnClickListener(null);
    viewTitleRightGroup = null;
  }
}
