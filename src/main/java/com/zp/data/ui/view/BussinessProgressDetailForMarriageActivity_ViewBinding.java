/*
 * Connects the detail activity to its layout. The constructor finds each annotated view under a
 * root, checks its type, stores it in the activity field, and makes the title image call
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listener.
 * Construction needs the content view already set.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class BussinessProgressDetailForMarriageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws instead of running again.
   */
  private BussinessProgressDetailForMarriageActivity target;

  private View idTitleImgView;

  @UiThread
  public BussinessProgressDetailForMarriageActivity_ViewBinding(
      BussinessProgressDetailForMarriageActivity target) {
    // Searches from the window's decor view, which contains the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessProgressDetailForMarriageActivity_ViewBinding(
      final BussinessProgressDetailForMarriageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has the wrong type; the quoted field name is used in the
    // error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tvTown'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.rvViewNode = Utils.findRequiredViewAsType(source, R.id.rv_view_node, "field 'rvViewNode'", RecyclerView.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvApplyId = Utils.findRequiredViewAsType(source, R.id.tv_apply_id, "field 'tvApplyId'", TextView.class);
    target.tvApplyPhone = Utils.findRequiredViewAsType(source, R.id.tv_apply_phone, "field 'tvApplyPhone'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
    idTitleImgView = view;
    // Ignores a click that comes right after another, so one burst of taps closes the screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessProgressDetailForMarriageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the views can be collected even while the activity is still
    // referenced.
    target.tvTitle = null;
    target.tvName = null;
    target.tvTown = null;
    target.tvId = null;
    target.rvViewNode = null;
    target.tvApplyName = null;
    target.tvApplyId = null;
    target.tvApplyPhone = null;
    target.tvRemark = null;

    // Removes the listener, which captures the activity, before the view reference is released.
    idTitleImgView.setOnClickListener(null);
    idTitleImgView = null;
  }
}
