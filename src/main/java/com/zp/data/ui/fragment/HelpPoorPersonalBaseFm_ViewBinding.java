/*
 * Connects the personal form fragment's scroll view, submit button and RecyclerView to views in
 * the source layout, and routes button clicks to onViewClicked. unbind nulls all three fields and
 * detaches the button listener, and a second call throws.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class HelpPoorPersonalBaseFm_ViewBinding implements Unbinder {
  private HelpPoorPersonalBaseFm target;

  private View changeView;

  @UiThread
  public HelpPoorPersonalBaseFm_ViewBinding(final HelpPoorPersonalBaseFm target, View source) {
    this.target = target;

    View view;
    target.mScoll = Utils.findRequiredViewAsType(source, R.id.id_help_personal_scoll, "field 'mScoll'", NestedScrollView.class);
    // The button is found once and serves both the mBut field and the click handler, so it is also
    // kept in changeView for unbind.
    view = Utils.findRequiredView(source, R.id.id_help_personal_change, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.id_help_personal_change, "field 'mBut'", Button.class);
    changeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot send the change
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_help_personal_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorPersonalBaseFm target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoll = null;
    target.mBut = null;
    target.mRecy = null;

    // Removing the listener drops its reference to the fragment.
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
