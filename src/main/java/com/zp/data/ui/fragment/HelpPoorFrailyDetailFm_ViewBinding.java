/*
 * Connects HelpPoorFrailyDetailFm to its layout by finding its one list view by id and storing it
 * in mRecy. unbind clears that field and throws IllegalStateException if called a second time.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;

public class HelpPoorFrailyDetailFm_ViewBinding implements Unbinder {
  private HelpPoorFrailyDetailFm target;

  @UiThread
  public HelpPoorFrailyDetailFm_ViewBinding(HelpPoorFrailyDetailFm target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id__help_poor_framily_detail_member_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorFrailyDetailFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
  }
}
