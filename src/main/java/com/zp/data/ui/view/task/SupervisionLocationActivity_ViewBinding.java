/*
 * Connects SupervisionLocationActivity's bound fields and its onViewClicked handler to views found
 * under a source view, and releases them in unbind. The constructor looks up each required view,
 * checks its type, writes it into the activity's field, and keeps the three clickable views so
 * that unbind can remove their listeners.
 */
package com.zp.data.ui.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zp.data.R;

/**
 * Holds the target until unbind; a null target means the bindings are already cleared.
 */
public class SupervisionLocationActivity_ViewBinding implements Unbinder {
  private SupervisionLocationActivity target;

  /**
   * The back button view, kept so that unbind can detach its listener.
   */
  private View view2131297020;

  private View view2131297023;

  private View view2131297026;

  @UiThread
  public SupervisionLocationActivity_ViewBinding(SupervisionLocationActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisionLocationActivity_ViewBinding(final SupervisionLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and names
    // the field in its message.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_root, "field 'rootLayout'", CoordinatorLayout.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_title, "field 'mTitleTxt'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_progress, "field 'progressTxt'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_bmapView, "field 'mMapView'", MapView.class);
    target.pullImg = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_pull_img, "field 'pullImg'", ImageView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_recy, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_supervision_location_back, "method 'onViewClicked'");
    view2131297020 = view;
    // The debouncing listener sends each click on to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_supervision_location_explain, "method 'onViewClicked'");
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_supervision_location_pull_layout, "method 'onViewClicked'");
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisionLocationActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.mTitleTxt = null;
    target.bottomLayout = null;
    target.progressTxt = null;
    target.mMapView = null;
    target.pullImg = null;
    target.mRecy = null;

    // Removing the listeners stops the click handlers from holding a reference to the old
    // activity.
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
  }
}
