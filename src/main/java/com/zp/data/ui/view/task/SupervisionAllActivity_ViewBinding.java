/*
 * Connects SupervisionAllActivity's annotated fields and its click handler to views. The
 * one-argument constructor uses the window's decor view as the root for lookups. The two-argument
 * constructor finds each id, checks its type, stores it in the matching field and sends back-icon
 * clicks to onViewClicked. unbind() undoes all of this once by nulling every field and removing
 * the listener.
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

public class SupervisionAllActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  private SupervisionAllActivity target;

  /**
   * Keeps the back-icon view so that unbind() can remove its click listener.
   */
  private View view2131297062;

  @UiThread
  public SupervisionAllActivity_ViewBinding(SupervisionAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisionAllActivity_ViewBinding(final SupervisionAllActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the description string names the field
    // in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    // The view is looked up untyped first because it serves both the ivBack field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    view2131297062 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.id_title_img_right, "field 'ivRight'", ImageView.class);
    target.llStartBussiness = Utils.findRequiredViewAsType(source, R.id.id_title_right_group, "field 'llStartBussiness'", LinearLayout.class);
    target.scopeKeyTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_all_scope_key, "field 'scopeKeyTxt'", TextView.class);
    target.scopeValueTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_all_scope_value, "field 'scopeValueTxt'", TextView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_all_remark, "field 'remarkTxt'", TextView.class);
    target.magicView = Utils.findRequiredViewAsType(source, R.id.id_supervision_all_magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_supervision_all_view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisionAllActivity target = this.target;
    // A second unbind() fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llStartBussiness = null;
    target.scopeKeyTxt = null;
    target.scopeValueTxt = null;
    target.remarkTxt = null;
    target.magicView = null;
    target.viewPager = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
  }
}
