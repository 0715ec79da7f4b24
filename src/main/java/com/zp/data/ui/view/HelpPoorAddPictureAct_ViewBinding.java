/*
 * Finds the title, grid and button by id under a root view and assigns them to the activity's
 * fields, and each lookup fails if its view is missing or of another type. unbind clears the
 * fields again.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.Title;

public class HelpPoorAddPictureAct_ViewBinding implements Unbinder {
  private HelpPoorAddPictureAct target;

  @UiThread
  public HelpPoorAddPictureAct_ViewBinding(HelpPoorAddPictureAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpPoorAddPictureAct_ViewBinding(HelpPoorAddPictureAct target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_add_picture_title, "field 'mTitle'", Title.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_help_poor_add_picture_recy, "field 'mRecy'", RecyclerView.class);
    target.mBut = Utils.findRequiredViewAsType(source, R.id.id_help_poor_add_picture_btu, "field 'mBut'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorAddPictureAct target = this.target;
    // Clearing target first makes a second unbind call throw IllegalStateException instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecy = null;
    target.mBut = null;
  }
}
