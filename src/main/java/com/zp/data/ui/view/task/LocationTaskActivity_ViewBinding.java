/*
 * Binds LocationTaskActivity's eight view fields from a root view and sends taps on its back and
 * explain views to its onViewClicked. The activity has no fields for those two views, so they are
 * kept here only so unbind can detach their debounced listeners. unbind also nulls every bound
 * field and refuses to run a second time.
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

public class LocationTaskActivity_ViewBinding implements Unbinder {
  private LocationTaskActivity target;

  /**
   * These click-only views are held so that unbind can remove their listeners.
   */
  private View view2131297020;

  private View view2131297023;

  @UiThread
  public LocationTaskActivity_ViewBinding(LocationTaskActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationTaskActivity_ViewBinding(final LocationTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type, and the
    // message names the field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_root, "field 'rootLayout'", CoordinatorLayout.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_title, "field 'mTitleTxt'", TextView.class);
    target.rootBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_root_bottom, "field 'rootBottomLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_progress, "field 'progressTxt'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_bmapView, "field 'mMapView'", MapView.class);
    target.pullImg = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_pull_img, "field 'pullImg'", ImageView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_supervision_location_recy, "field 'mRecy'", RecyclerView.class);
    // The message names only the method, because this view is bound to no field.
    view = Utils.findRequiredView(source, R.id.id_supervision_location_back, "method 'onViewClicked'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_supervision_location_explain, "method 'onViewClicked'");
    view2131297023 = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap on explain
    // opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationTaskActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.mTitleTxt = null;
    target.rootBottomLayout = null;
    target.bottomLayout = null;
    target.progressTxt = null;
    // Afterwards mMapView is null on the activity, a case its onDestroy checks for before
    // forwarding.
    target.mMapView = null;
    target.pullImg = null;
    target.mRecy = null;

    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
