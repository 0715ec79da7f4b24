/*
 * Fills the nine view fields of PartyIntoResultAct from the layout by resource id, checking each
 * view's class, and nulls them all in unbind. No click listeners are attached, so the binding
 * holds no view references of its own, only the target activity. A null target marks the binding
 * as already released, so a second unbind throws.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.ProcessView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PartyIntoResultAct_ViewBinding implements Unbinder {
  private PartyIntoResultAct target;

  @UiThread
  public PartyIntoResultAct_ViewBinding(PartyIntoResultAct target) {
    // Searches from the window's decor view, so the activity's content must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyIntoResultAct_ViewBinding(PartyIntoResultAct target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the field named in the message, rather
    // than failing later on first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_into_result_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_into_result_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.id_party_into_result_name, "field 'mItemName'", ItemView.class);
    target.mProcess1 = Utils.findRequiredViewAsType(source, R.id.id_party_into_result_process1, "field 'mProcess1'", ProcessView.class);
    target.mProcess2 = Utils.findRequiredViewAsType(source, R.id.id_party_into_result_process2, "field 'mProcess2'", ProcessView.class);
    target.mProcess3 = Utils.findRequiredViewAsType(source, R.id.id_party_into_result_process3, "field 'mProcess3'", ProcessView.class);
    target.mInfoAddress = Utils.findRequiredViewAsType(source, R.id.id_party_into_result_address, "field 'mInfoAddress'", InfoView.class);
    target.mInfoBz = Utils.findRequiredViewAsType(source, R.id.id_party_into_result_bz, "field 'mInfoBz'", InfoView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_party_into_result_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyIntoResultAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures that any later unbind call fails the null check
    // above.
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.mItemName = null;
    target.mProcess1 = null;
    target.mProcess2 = null;
    target.mProcess3 = null;
    target.mInfoAddress = null;
    target.mInfoBz = null;
    target.mRecy = null;
  }
}
