/*
 * Binds AllAppActivity's views and two click targets, and undoes both on unbind. The back image is
 * both a field and a click target, while ll_notify_more is a click target only. Both route to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which ignores a click that
 * follows another too quickly. The clicked views are kept in fields so unbind can remove their
 * listeners.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class AllAppActivity_ViewBinding implements Unbinder {
  private AllAppActivity target;

  private View idTitleImgView;

  private View llNotifyMoreView;

  @UiThread
  public AllAppActivity_ViewBinding(AllAppActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAppActivity_ViewBinding(final AllAppActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    // findRequiredView throws if the ID is absent, and castView then checks the type. The text
    // names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    idTitleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rv_first_app, "field 'mRecy'", RecyclerView.class);
    target.mRecyApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'mRecyApp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_notify_more, "method 'onViewClicked'");
    llNotifyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAppActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mRecy = null;
    target.mRecyApp = null;

    // Removing the listeners drops the views' references to target, which the anonymous listeners
    // hold.
    idTitleImgView.setOnClickListener(null);
    idTitleImgView = null;
    llNotifyMoreView.setOnClickListener(null);
    llNotifyMoreView = null;
  }
}
