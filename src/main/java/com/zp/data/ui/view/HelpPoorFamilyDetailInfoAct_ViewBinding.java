/*
 * Binds the detail activity's nine view fields to layout views found by id, and clears them again
 * on unbind. The two-argument constructor does the lookups from any root view. The one-argument
 * form searches the activity's whole window.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;

public class HelpPoorFamilyDetailInfoAct_ViewBinding implements Unbinder {
  private HelpPoorFamilyDetailInfoAct target;

  @UiThread
  public HelpPoorFamilyDetailInfoAct_ViewBinding(HelpPoorFamilyDetailInfoAct target) {
    // The window's decor view is used as the search root, so any view in the inflated layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpPoorFamilyDetailInfoAct_ViewBinding(HelpPoorFamilyDetailInfoAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name only appears in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framily_title, "field 'mTitle'", Title.class);
    target.mTeName = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framilt_name, "field 'mTeName'", TextView.class);
    target.mTeAdd = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framily_add, "field 'mTeAdd'", TextView.class);
    target.mTeMoney = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framily_money, "field 'mTeMoney'", TextView.class);
    target.mTeHelpName = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framily_help_name, "field 'mTeHelpName'", TextView.class);
    target.mTeHelpPhone = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framily_help_phone, "field 'mTeHelpPhone'", TextView.class);
    target.mTeHelpUnit = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framily_unit, "field 'mTeHelpUnit'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framily_indicator, "field 'mIndicator'", MagicIndicatorView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framily_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorFamilyDetailInfoAct target = this.target;
    // unbind works only once: the target is cleared on the next line, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.mTitle = null;
    target.mTeName = null;
    target.mTeAdd = null;
    target.mTeMoney = null;
    target.mTeHelpName = null;
    target.mTeHelpPhone = null;
    target.mTeHelpUnit = null;
    target.mIndicator = null;
    target.mPager = null;
  }
}
