/*
 * Connects PersoninfoAllowanceDetailAct's six view fields to views found by id, and nulls them
 * again on unbind. No click listeners are attached, so unbinding only clears the fields. Each
 * lookup is required and typed, so a missing id or a view of another class fails at bind time.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PersoninfoAllowanceDetailAct_ViewBinding implements Unbinder {
  private PersoninfoAllowanceDetailAct target;

  @UiThread
  public PersoninfoAllowanceDetailAct_ViewBinding(PersoninfoAllowanceDetailAct target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoninfoAllowanceDetailAct_ViewBinding(PersoninfoAllowanceDetailAct target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_personal_allowance_detail_recy, "field 'mRecy'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_name, "field 'name'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_id_card, "field 'idCard'", TextView.class);
    target.allowanceTitle = Utils.findRequiredViewAsType(source, R.id.id_personinfo_allowance_detail_title, "field 'allowanceTitle'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersoninfoAllowanceDetailAct target = this.target;
    // target is cleared by the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.mRecy = null;
    target.name = null;
    target.idCard = null;
    target.allowanceTitle = null;
  }
}
