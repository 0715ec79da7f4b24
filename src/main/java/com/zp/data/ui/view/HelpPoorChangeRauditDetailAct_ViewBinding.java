/*
 * Connects the activity's view fields to views in a layout by id and routes clicks on the pass,
 * reject and submit buttons to onViewClicked. The constructor looks up every view once and keeps
 * the three clickable views so that unbind can detach their listeners later. unbind then nulls
 * every bound field, so the activity must not use those views afterwards. Binding has to happen
 * before the activity touches any of these fields, and unbind may run only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XScrollView;
import com.zp.data.R;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class HelpPoorChangeRauditDetailAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  private HelpPoorChangeRauditDetailAct target;

  /** 审核通过 */
  private View viewBtuTg;
  /** 审核驳回 */
  private View viewBtuBh;
  /**
   * 提交
   */
  private View viewBtu;


  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the lookups fail.
   */
  @UiThread
  public HelpPoorChangeRauditDetailAct_ViewBinding(HelpPoorChangeRauditDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if source has no view with that id or the view has another type;
   * the description string names the field in that error.
   */
  @UiThread
  public HelpPoorChangeRauditDetailAct_ViewBinding(HelpPoorChangeRauditDetailAct target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_scroll, "field 'mScroll'", XScrollView.class);
    target.mTeName = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_name, "field 'mTeName'", TextView.class);
    target.mTeAdd = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_add, "field 'mTeAdd'", TextView.class);
    target.mTeCardId = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_card_id, "field 'mTeCardId'", TextView.class);
    target.mTeType = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_type, "field 'mTeType'", TextView.class);
    target.mTeState = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_state, "field 'mTeState'", TextView.class);
    target.mTeShrState = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_shr_state, "field 'mTeShrState'", TextView.class);
    target.mTeShrName = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_shr_name, "field 'mTeShrName'", TextView.class);
    target.mTeBackGroup = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_back_group, "field 'mTeBackGroup'", LinearLayout.class);
    target.mTeBack = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_back, "field 'mTeBack'", TextView.class);
    target.mTeTimeState = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_time_state, "field 'mTeTimeState'", TextView.class);
    target.mTeTime = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_time, "field 'mTeTime'", TextView.class);
    target.mItemYy = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_item_yy, "field 'mItemYy'", ItemView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_rey, "field 'mRecy'", RecyclerView.class);
    target.mLinRauditGroup = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_raudit_group, "field 'mLinRauditGroup'", LinearLayout.class);
    target.mItemJg = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_item_jg, "field 'mItemJg'", ItemView.class);

    // Clickable views are first found as plain views, then cast for the field, and also kept in a
    // separate field for unbind.
    view = Utils.findRequiredView(source, R.id.id_help_poor_change_raudit_detail_btu_tg, "field 'mTeBtuTg' and method 'onViewClicked'");
    target.mTeBtuTg = Utils.castView(view, R.id.id_help_poor_change_raudit_detail_btu_tg, "field 'mTeBtuTg'", TextView.class);
    viewBtuTg = view;
    // The debouncing listener drops a second click that follows too quickly, then passes the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    view = Utils.findRequiredView(source, R.id.id_help_poor_change_raudit_detail_btu_bh, "field 'mTeBtuBh' and method 'onViewClicked'");
    target.mTeBtuBh = Utils.castView(view, R.id.id_help_poor_change_raudit_detail_btu_bh, "field 'mTeBtuBh'", TextView.class);
    viewBtuBh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    // mBtuGroup and mInfoComment are bound here without any click handling.
    target.mBtuGroup = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_btu_group, "field 'mBtuGroup'", RelativeLayout.class);
    target.mInfoComment = Utils.findRequiredViewAsType(source, R.id.id_help_poor_change_raudit_detail_comment, "field 'mInfoComment'", InfoView.class);

    view = Utils.findRequiredView(source, R.id.id_help_poor_change_raudit_detail_btu, "field 'mTeBtu' and method 'onViewClicked'");
    target.mTeBtu = Utils.castView(view, R.id.id_help_poor_change_raudit_detail_btu, "field 'mTeBtu'", TextView.class);
    viewBtu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorChangeRauditDetailAct target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, so any code that runs later and uses them
    // gets nulls.
    target.mTitle = null;
    target.mRefresh = null;
    target.mScroll = null;
    target.mTeName = null;
    target.mTeAdd = null;
    target.mTeCardId = null;
    target.mTeType = null;
    target.mTeState = null;
    target.mTeShrState = null;
    target.mTeShrName = null;
    target.mTeBackGroup = null;
    target.mTeBack = null;
    target.mTeTimeState = null;
    target.mTeTime = null;
    target.mItemYy = null;
    target.mRecy = null;
    target.mLinRauditGroup = null;
    target.mItemJg = null;
    target.mTeBtuTg = null;
    target.mTeBtuBh = null;
    target.mBtuGroup = null;
    target.mInfoComment = null;
    target.mTeBtu = null;


    // Listeners are removed through the stored views, since the target's fields were nulled just
    // above.
    viewBtuTg.setOnClickListener(null);
    viewBtuTg = null;
    viewBtuBh.setOnClickListener(null);
    viewBtuBh = null;
    viewBtu.setOnClickListener(null);
    viewBtu = null;

  }
}
