/*
 * Binds BussinessProgressDetailForOldAgeActivity's fields, including the remark group and the
 * base-info list, to views in a source view, and routes taps on the title image to onViewClicked.
 * The one-argument constructor searches the window's decor view. Each lookup is required and
 * checks the view's type. unbind nulls target first, then the fields, then removes the listener,
 * so a second call throws IllegalStateException.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class BussinessProgressDetailForOldAgeActivity_ViewBinding implements Unbinder {
  private BussinessProgressDetailForOldAgeActivity target;

  /**
   * Kept so that unbind can detach the listener it set.
   */
  private View idTitleImgView;

  @UiThread
  public BussinessProgressDetailForOldAgeActivity_ViewBinding(
      BussinessProgressDetailForOldAgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessProgressDetailForOldAgeActivity_ViewBinding(
      final BussinessProgressDetailForOldAgeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tvTown'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.rvViewNode = Utils.findRequiredViewAsType(source, R.id.rv_view_node, "field 'rvViewNode'", RecyclerView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    // The remark group is a LinearLayout; if the layout used another type under this id, binding
    // would fail here.
    target.linRemark = Utils.findRequiredViewAsType(source, R.id.id_tv_remark_group, "field 'linRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mRecyBase = Utils.findRequiredViewAsType(source, R.id.id_recy_base, "field 'mRecyBase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
    idTitleImgView = view;
    // The debouncing listener drops taps that come in quick succession, so onViewClicked runs once
    // per burst of taps.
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
    BussinessProgressDetailForOldAgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvTown = null;
    target.tvId = null;
    target.rvViewNode = null;
    target.rvView = null;
    target.linRemark = null;
    target.tvRemark = null;
    target.mRecyBase = null;

    // Detaching the listener removes the view's reference to the Activity.
    idTitleImgView.setOnClickListener(null);
    idTitleImgView = null;
  }
}
