/*
 * Binds BussinessProgressDetailForNewChildActivity's fields to views in a source view and routes
 * taps on the title image to onViewClicked; unbind undoes both. The one-argument constructor uses
 * the Activity window's decor view as the source. Each lookup is required, so a missing id or a
 * view of the wrong type fails during binding, not later when the field is used. unbind clears
 * target first, so calling it a second time throws IllegalStateException.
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

public class BussinessProgressDetailForNewChildActivity_ViewBinding implements Unbinder {
  private BussinessProgressDetailForNewChildActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View idTitleImgView;

  @UiThread
  public BussinessProgressDetailForNewChildActivity_ViewBinding(
      BussinessProgressDetailForNewChildActivity target) {
    // The decor view is the root of the window, so ids anywhere in the Activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessProgressDetailForNewChildActivity_ViewBinding(
      final BussinessProgressDetailForNewChildActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error message raised when the view is missing
    // or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tvTown'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.rvViewNode = Utils.findRequiredViewAsType(source, R.id.rv_view_node, "field 'rvViewNode'", RecyclerView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildId = Utils.findRequiredViewAsType(source, R.id.tv_child_id, "field 'tvChildId'", TextView.class);
    target.tvFatherId = Utils.findRequiredViewAsType(source, R.id.tv_father_id, "field 'tvFatherId'", TextView.class);
    target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tv_father_name, "field 'tvFatherName'", TextView.class);
    target.tvMotherId = Utils.findRequiredViewAsType(source, R.id.tv_mother_id, "field 'tvMotherId'", TextView.class);
    target.tvMotherName = Utils.findRequiredViewAsType(source, R.id.tv_mother_name, "field 'tvMotherName'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    // The description names the method that needs this view, for the error when the id is absent.
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
    idTitleImgView = view;
    // The debouncing listener ignores taps that come in quick succession, so finish is not
    // triggered repeatedly by one burst of taps.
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
    BussinessProgressDetailForNewChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvTown = null;
    target.tvId = null;
    target.rvViewNode = null;
    target.tvChildName = null;
    target.tvChildId = null;
    target.tvFatherId = null;
    target.tvFatherName = null;
    target.tvMotherId = null;
    target.tvMotherName = null;
    target.rvView = null;

    // Removing the listener drops its reference to the Activity held by the view.
    idTitleImgView.setOnClickListener(null);
    idTitleImgView = null;
  }
}
