/*
 * Connects SupervisionTaskActivity's annotated fields to views in its layout and sends clicks on
 * the back image and the search text to onViewClicked. The constructor does every lookup and fails
 * if a view is missing. The two clickable views are kept in view2131297062 and view2131297039 so
 * unbind() can remove their listeners. unbind() clears every field and may be called only once.
 */
package com.zp.data.ui.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;

public class SupervisionTaskActivity_ViewBinding implements Unbinder {
  private SupervisionTaskActivity target;

  private View view2131297062;

  private View view2131297039;

  @UiThread
  public SupervisionTaskActivity_ViewBinding(SupervisionTaskActivity target) {
    // Searches from the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisionTaskActivity_ViewBinding(final SupervisionTaskActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    // The back image is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    view2131297062 = view;
    // The debouncing wrapper ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.mitIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_indicator_layout, "field 'mitIndicatorLayout'", LinearLayout.class);
    target.mitIndicator = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_indicator, "field 'mitIndicator'", MagicIndicatorView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_pager, "field 'mPager'", CustomViewPager.class);
    // The search text has no field; only its view is kept, so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.id_supervision_task_content_txt, "method 'onViewClicked'");
    view2131297039 = view;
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
    SupervisionTaskActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mitIndicatorLayout = null;
    target.mitIndicator = null;
    target.mPager = null;

    // Removing the listeners ends their hold on the activity.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
  }
}
