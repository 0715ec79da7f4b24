/*
 * Connects ManageAppActivity to its layout. The constructor finds each required title-bar view and
 * both RecyclerViews under a root view and stores them in the activity's fields. Clicks on the
 * back image and the right title group go through debounced listeners to onViewClicked. unbind
 * reverses this once, nulling the fields and detaching the listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class ManageAppActivity_ViewBinding implements Unbinder {
  private ManageAppActivity target;

  private View viewBack;

  private View viewRightGroup;

  @UiThread
  public ManageAppActivity_ViewBinding(ManageAppActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAppActivity_ViewBinding(final ManageAppActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    // The clickable views are kept here so unbind can remove their listeners after the activity's
    // fields have been nulled.
    viewBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, then
    // forwards the click with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.id_title_img_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_title_right_group, "field 'llStartBussiness' and method 'onViewClicked'");
    target.llStartBussiness = Utils.castView(view, R.id.id_title_right_group, "field 'llStartBussiness'", LinearLayout.class);
    viewRightGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rv_first_app, "field 'mRecy'", RecyclerView.class);
    target.mRecyApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'mRecyApp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAppActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llStartBussiness = null;
    target.mRecy = null;
    target.mRecyApp = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightGroup.setOnClickListener(null);
    viewRightGroup = null;
  }
}
