/*
 * Binds CameraActivity's camera container, its flash and switch text views and its shutter image
 * to views in a source view, using the window's decor view by default. No listeners are set here,
 * so unbind only nulls the four fields, and a second call throws IllegalStateException.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jianjin.camera.widget.CameraContainer;
import com.zp.data.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view that is not a CameraContainer fails during binding.
    target.cameraContainer = Utils.findRequiredViewAsType(source, R.id.camera_container, "field 'cameraContainer'", CameraContainer.class);
    target.flash = Utils.findRequiredViewAsType(source, R.id.camera_tv_light, "field 'flash'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.camera_tv_switch, "field 'mSwitch'", TextView.class);
    target.mTakePictureBtn = Utils.findRequiredViewAsType(source, R.id.camera_iv_take, "field 'mTakePictureBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a later call throws.
    this.target = null;

    target.cameraContainer = null;
    target.flash = null;
    target.mSwitch = null;
    target.mTakePictureBtn = null;
  }
}
