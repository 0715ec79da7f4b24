/*
 * Connects NotifyDetailActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the back icon, the read-status row and the right header action to its
 * onViewClicked. The one-argument constructor uses the activity window's decor view as that
 * source, so it must run after the layout is set. Each clicked view is kept in a field so unbind
 * can remove its listener. unbind also clears every bound field on the activity and may run only
 * once.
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

public class NotifyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private NotifyDetailActivity target;

  /**
   * Views holding click listeners, kept only so unbind can detach them.
   */
  private View ivBackClick;
  private View rlReadClick;
  private View rlRightClick;

  @UiThread
  public NotifyDetailActivity_ViewBinding(NotifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyDetailActivity_ViewBinding(final NotifyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method for the error ButterKnife raises when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener drops a rapid second tap, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvHasRead = Utils.findRequiredViewAsType(source, R.id.tv_has_read, "field 'tvHasRead'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_read, "field 'rlRead' and method 'onViewClicked'");
    target.rlRead = Utils.castView(view, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
    rlReadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMeetingTime = Utils.findRequiredViewAsType(source, R.id.rl_meeting_time, "field 'rlMeetingTime'", RelativeLayout.class);
    target.rlMeetingArea = Utils.findRequiredViewAsType(source, R.id.rl_meeting_area, "field 'rlMeetingArea'", RelativeLayout.class);
    // rl_right is looked up only for its click, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightClick = view;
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
    NotifyDetailActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvType = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvAddr = null;
    target.tvHasRead = null;
    target.rvView = null;
    target.rlRead = null;
    target.rlMeetingTime = null;
    target.rlMeetingArea = null;

    // Removing the listeners drops the anonymous listeners that captured target, so the views no
    // longer reference the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rlReadClick.setOnClickListener(null);
    rlReadClick = null;
    rlRightClick.setOnClickListener(null);
    rlRightClick = null;
  }
}
