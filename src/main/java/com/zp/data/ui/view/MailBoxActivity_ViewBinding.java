/*
 * Binds MailBoxActivity's title bar, tab indicator and pager to its fields, and sends back-arrow
 * clicks to onViewClicked. The constructor throws if any id is missing from the layout. unbind
 * clears the fields and the listener, and it may be called only once.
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

public class MailBoxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private MailBoxActivity target;

  /**
   * Only the back image gets a listener, so it is the one view kept here for unbind.
   */
  private View ivBackView;

  @UiThread
  public MailBoxActivity_ViewBinding(MailBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailBoxActivity_ViewBinding(final MailBoxActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    // One lookup serves both the ivBack field and the click handler, so the view is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.mitIndicator = Utils.findRequiredViewAsType(source, R.id.id_mail_box_indicator, "field 'mitIndicator'", MagicIndicatorView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_mail_box_pager, "field 'mPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailBoxActivity target = this.target;
    // Repeated unbind calls throw rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mitIndicator = null;
    target.mPager = null;

    // Removing the listener drops its reference to the activity it captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
