/*
 * Connects PersoninfoSearchDetailTagInfoAct's annotated fields to the views in its layout, and
 * releases them again. Each view is looked up by ID inside the given source view and cast to the
 * field's type; the descriptive strings are used in the error ButterKnife raises when a required
 * view is missing or has the wrong type. unbind() may run only once.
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
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PersoninfoSearchDetailTagInfoAct_ViewBinding implements Unbinder {
  private PersoninfoSearchDetailTagInfoAct target;

  @UiThread
  public PersoninfoSearchDetailTagInfoAct_ViewBinding(PersoninfoSearchDetailTagInfoAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoninfoSearchDetailTagInfoAct_ViewBinding(PersoninfoSearchDetailTagInfoAct target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mTePersonalName = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_name, "field 'mTePersonalName'", TextView.class);
    target.mTePersonalIdCard = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_id_card, "field 'mTePersonalIdCard'", TextView.class);
    target.mRecyTag = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_recy_tag, "field 'mRecyTag'", RecyclerView.class);
    target.mRecyBaseInfo = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_recy_base_info, "field 'mRecyBaseInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersoninfoSearchDetailTagInfoAct target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mTitle = null;
    target.mRefresh = null;
    target.mTePersonalName = null;
    target.mTePersonalIdCard = null;
    target.mRecyTag = null;
    target.mRecyBaseInfo = null;
  }
}
