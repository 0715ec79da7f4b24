/*
 * Connects NotifyListActivity's annotated fields to views found by id under a source view, and
 * sends clicks on the back icon and the right header action to onViewClicked through debouncing
 * listeners. unbind, allowed once, nulls every bound field and detaches both listeners.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;

public class NotifyListActivity_ViewBinding implements Unbinder {
  private NotifyListActivity target;

  private View ivBackClick;
  private View rlRightClick;

  @UiThread
  public NotifyListActivity_ViewBinding(NotifyListActivity target) {
    // Uses the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyListActivity_ViewBinding(final NotifyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_right is both a bound field and a click source, so one lookup serves both and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'onViewClicked'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    rlRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyListActivity target = this.target;
    // target doubles as the bound flag; nulling it first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rl_right = null;
    target.ivRight = null;
    target.tvRight = null;
    target.magicView = null;
    target.viewPager = null;

    // Detaching the listeners releases the anonymous listeners that hold the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rlRightClick.setOnClickListener(null);
    rlRightClick = null;
  }
}
