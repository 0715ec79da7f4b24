/*
 * Connects the member fragment's fields to views in the inflated source layout and routes clicks
 * on the add view to addMember. The constructor must run before the fragment touches addTxt or
 * mRecy, and unbind nulls those fields and detaches the listener.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class HelpPoorFrailyDetailMemberFm_ViewBinding implements Unbinder {
  private HelpPoorFrailyDetailMemberFm target;

  private View addMemberView;

  @UiThread
  public HelpPoorFrailyDetailMemberFm_ViewBinding(final HelpPoorFrailyDetailMemberFm target,
      View source) {
    this.target = target;

    View view;
    // The add view serves both the addTxt field and the addMember handler, so it is found once and
    // kept in addMemberView for unbind.
    view = Utils.findRequiredView(source, R.id.id__help_poor_framily_detail_member_add, "field 'addTxt' and method 'addMember'");
    target.addTxt = Utils.castView(view, R.id.id__help_poor_framily_detail_member_add, "field 'addTxt'", TextView.class);
    addMemberView = view;
    // The DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the add
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMember(v);
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id__help_poor_framily_detail_member_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorFrailyDetailMemberFm target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTxt = null;
    target.mRecy = null;

    // Detaching the listener drops its reference to the fragment.
    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}
