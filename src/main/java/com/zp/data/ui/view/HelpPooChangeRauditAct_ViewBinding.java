/*
 * Finds the title bar, tab indicator and pager of HelpPooChangeRauditAct by resource ID and stores
 * them in its fields, which init relies on; unbind sets those fields back to null and throws if
 * called a second time.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;

public class HelpPooChangeRauditAct_ViewBinding implements Unbinder {
  private HelpPooChangeRauditAct target;

  @UiThread
  public HelpPooChangeRauditAct_ViewBinding(HelpPooChangeRauditAct target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpPooChangeRauditAct_ViewBinding(HelpPooChangeRauditAct target, View source) {
    this.target = target;

    // A missing or mistyped view throws during binding, naming the field that failed.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_title, "field 'mTitle'", Title.class);
    target.mitIndicator = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_indicator, "field 'mitIndicator'", MagicIndicatorView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPooChangeRauditAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mitIndicator = null;
    target.mPager = null;
  }
}
