/*
 * Binds the audit-detail layout's views into fields of UserInfoAuditDetailActivity and sends
 * clicks on four views to its onViewClicked. The constructor looks each required view up by id
 * under a root view (the window's decor view when only the activity is given), assigns it to the
 * matching activity field, and keeps each clickable view in a private field. unbind reverses this:
 * it nulls the activity fields, detaches the click listeners and drops its own references. It
 * works once per binding, because the first call clears target and any later call throws.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.ItemView;

public class UserInfoAuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the "still bound" flag checked
   * there.
   */
  private UserInfoAuditDetailActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View viewAuditButTg;

  private View viewAuditButBh;

  private View viewIvBack;

  private View viewAuditBut;

  @UiThread
  public UserInfoAuditDetailActivity_ViewBinding(UserInfoAuditDetailActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAuditDetailActivity_ViewBinding(final UserInfoAuditDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditPerson = Utils.findRequiredViewAsType(source, R.id.tv_audit_person, "field 'tvAuditPerson'", TextView.class);
    target.tvAuditPersonName = Utils.findRequiredViewAsType(source, R.id.tv_audit_person_name, "field 'tvAuditPersonName'", TextView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.llReturnReason = Utils.findRequiredViewAsType(source, R.id.ll_return_reason, "field 'llReturnReason'", LinearLayout.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvAuditTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_audit_time_value, "field 'tvAuditTimeValue'", TextView.class);
    target.itvInfo = Utils.findRequiredViewAsType(source, R.id.itv_info, "field 'itvInfo'", ItemView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    // The lookup and the cast are separate steps, so the same View object is both stored on the
    // activity and given the listener.
    view = Utils.findRequiredView(source, R.id.id_act_user_info_audit_tetail_tg, "field 'mAuditButTg' and method 'onViewClicked'");
    target.mAuditButTg = Utils.castView(view, R.id.id_act_user_info_audit_tetail_tg, "field 'mAuditButTg'", TextView.class);
    viewAuditButTg = view;
    // Every listener in this constructor calls the same onViewClicked with the clicked view, so
    // the activity has to tell the four views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_act_user_info_audit_tetail_bh, "field 'mAuditButBh' and method 'onViewClicked'");
    target.mAuditButBh = Utils.castView(view, R.id.id_act_user_info_audit_tetail_bh, "field 'mAuditButBh'", TextView.class);
    viewAuditButBh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAuditYj = Utils.findRequiredViewAsType(source, R.id.id_act_user_info_audit_tetail_yj, "field 'mAuditYj'", EditText.class);
    target.mAuditGroup = Utils.findRequiredViewAsType(source, R.id.id_act_user_info_audit_tetail_group, "field 'mAuditGroup'", LinearLayout.class);
    // iv_back and the plain audit button are bound only for clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_act_user_info_audit_tetail_but, "method 'onViewClicked'");
    viewAuditBut = view;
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
    UserInfoAuditDetailActivity target = this.target;
    // A second unbind fails loudly instead of running the null-outs again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvId = null;
    target.tvAuditStatus = null;
    target.tvAuditPerson = null;
    target.tvAuditPersonName = null;
    target.tvReturnReason = null;
    target.llReturnReason = null;
    target.tvAuditTime = null;
    target.tvAuditTimeValue = null;
    target.itvInfo = null;
    target.rvView = null;
    target.mAuditButTg = null;
    target.mAuditButBh = null;
    target.mAuditYj = null;
    target.mAuditGroup = null;

    // Removing the listeners means these views no longer hold listeners that refer to the
    // activity.
    viewAuditButTg.setOnClickListener(null);
    viewAuditButTg = null;
    viewAuditButBh.setOnClickListener(null);
    viewAuditButBh = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAuditBut.setOnClickListener(null);
    viewAuditBut = null;
  }
}
