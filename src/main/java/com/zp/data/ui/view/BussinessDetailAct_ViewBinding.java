/*
 * Looks up the detail screen's title bar, pull-refresh container, text views, item rows and
 * recycler views by resource id and stores each one into the matching field of a
 * BussinessDetailAct. unbind later clears those same fields. The one-argument constructor searches
 * the activity's window decor view, so the layout must already be set on the activity when it
 * runs. A binding can be cleared only once.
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

public class BussinessDetailAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here marks the binding as already
   * cleared.
   */
  private BussinessDetailAct target;

  @UiThread
  public BussinessDetailAct_ViewBinding(BussinessDetailAct target) {
    // The decor view is the root of the whole window, so the lookups also reach the content view
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessDetailAct_ViewBinding(BussinessDetailAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class. The quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mTeName = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_name, "field 'mTeName'", TextView.class);
    target.mTeAdd = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_add, "field 'mTeAdd'", TextView.class);
    target.mTeCardId = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_card_id, "field 'mTeCardId'", TextView.class);
    target.mRecyNode = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_recy_node, "field 'mRecyNode'", RecyclerView.class);
    target.mRecyBase = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_recy_base, "field 'mRecyBase'", RecyclerView.class);
    target.mAgentTitle = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_agent_title, "field 'mAgentTitle'", ItemView.class);
    target.mRecyAgent = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_agent_recy, "field 'mRecyAgent'", RecyclerView.class);
    target.mItemPhoto = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_item_photo, "field 'mItemPhoto'", ItemView.class);
    target.mRecyPhoto = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_recy_photo, "field 'mRecyPhoto'", RecyclerView.class);
    target.mItemRemark = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_item_remark, "field 'mItemRemark'", ItemView.class);
    target.mTeRemark = Utils.findRequiredViewAsType(source, R.id.id_bussiness_detail_te_remark, "field 'mTeRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and setting this.target to null before clearing means a second
    // unbind call fails at the check below instead of running again.
    BussinessDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released; the activity's fields stay null until
    // a new binding is made.
    target.mTitle = null;
    target.mRefresh = null;
    target.mTeName = null;
    target.mTeAdd = null;
    target.mTeCardId = null;
    target.mRecyNode = null;
    target.mRecyBase = null;
    target.mAgentTitle = null;
    target.mRecyAgent = null;
    target.mItemPhoto = null;
    target.mRecyPhoto = null;
    target.mItemRemark = null;
    target.mTeRemark = null;
  }
}
