/*
 * Connects BussinessCommissionProgressActivity's annotated view fields to views in its layout, and
 * sends clicks on the back image and the right header group to onViewClicked. The two clickable
 * views are kept in fields so unbind can detach their listeners. The binding must be made after
 * the activity's content view exists, because every lookup is required and fails with an exception
 * when an id is missing or has the wrong view type. unbind nulls the target and all of its view
 * fields, and it may be called only once per binding.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class BussinessCommissionProgressActivity_ViewBinding implements Unbinder {
  private BussinessCommissionProgressActivity target;

  /**
   * These references to the clickable views exist only so that unbind can clear their listeners.
   */
  private View viewIdTitleImg;

  private View viewIdTitleRightGroup;

  @UiThread
  public BussinessCommissionProgressActivity_ViewBinding(BussinessCommissionProgressActivity target) {
    // Uses the window's decor view as the root for all lookups, so the layout has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCommissionProgressActivity_ViewBinding(final BussinessCommissionProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports every binding that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    viewIdTitleImg = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so a double tap does not call finish or start the new-request screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_title_right_group, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = Utils.castView(view, R.id.id_title_right_group, "field 'rightLayout'", LinearLayout.class);
    viewIdTitleRightGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.id_title_img_right2, "field 'rightImg'", ImageView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.pr_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCommissionProgressActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of doing
    // partial work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rightLayout = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.rvView = null;
    target.mRefresh = null;
    target.emptyView = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    viewIdTitleImg.setOnClickListener(null);
    viewIdTitleImg = null;
    viewIdTitleRightGroup.setOnClickListener(null);
    viewIdTitleRightGroup = null;
  }
}
