/*
 * Connects the picture fragment's mRecy field to the RecyclerView with id
 * id__help_poor_framily_detail_member_recy in the source layout. unbind nulls that field.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;

public class HelpPoorFrailyPictureFm_ViewBinding implements Unbinder {
  private HelpPoorFrailyPictureFm target;

  @UiThread
  public HelpPoorFrailyPictureFm_ViewBinding(HelpPoorFrailyPictureFm target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id__help_poor_framily_detail_member_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorFrailyPictureFm target = this.target;
    // Calling unbind a second time throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
  }
}
