/*
 * Looks up four views in the activity's layout by ID and stores them in the activity's fields,
 * then sets those fields back to null on unbind. The one-argument constructor passes the window's
 * decor view as the root to search, so the content view must already be set.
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

public class PersoninfoAllowanceDetailInfoAct_ViewBinding implements Unbinder {
  private PersoninfoAllowanceDetailInfoAct target;

  @UiThread
  public PersoninfoAllowanceDetailInfoAct_ViewBinding(PersoninfoAllowanceDetailInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoninfoAllowanceDetailInfoAct_ViewBinding(PersoninfoAllowanceDetailInfoAct target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is not found under source or the view is not of the given
    // class. The quoted field name is used in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_personal_allowance_detail_recy, "field 'mRecy'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.id_personalinfo_detail_allowance_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersoninfoAllowanceDetailInfoAct target = this.target;
    // A second call finds target already null and throws, because the first call clears it on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.mRecy = null;
    target.name = null;
  }
}
