/*
 * Fills the four annotated view fields of AboutFunctionIntrcAct from its layout and clears them in
 * unbind; no click handlers are attached here. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class AboutFunctionIntrcAct_ViewBinding implements Unbinder {
  private AboutFunctionIntrcAct target;

  @UiThread
  public AboutFunctionIntrcAct_ViewBinding(AboutFunctionIntrcAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutFunctionIntrcAct_ViewBinding(AboutFunctionIntrcAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_adapter_about_func_intrc_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_about_func_intrc_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_about_func_intrc_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFunctionIntrcAct target = this.target;
    // unbind works once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.mTitle = null;
    target.mRefresh = null;
    target.emptyView = null;
    target.mRecy = null;
  }
}
