/*
 * Wires WebAct's title bar, back icon and web view fields to views looked up by id in a root view,
 * and clears them again on unbind.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.MyWebView;
import com.zp.data.ui.widget.TitlewithX;

public class WebAct_ViewBinding implements Unbinder {
  private WebAct target;

  @UiThread
  public WebAct_ViewBinding(WebAct target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAct_ViewBinding(WebAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is a different view type, and the quoted field
    // name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_web_title, "field 'mTitle'", TitlewithX.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.id_title_img2, "field 'back'", ImageView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.id_web, "field 'mWeb'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAct target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.back = null;
    target.mWeb = null;
  }
}
