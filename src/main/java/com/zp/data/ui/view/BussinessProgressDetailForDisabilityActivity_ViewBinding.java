/*
 * Connects the detail activity to its layout. The constructor finds each annotated view under a
 * root view, checks its type and stores it in the matching activity field. It also attaches a
 * click listener to the title image that calls onViewClicked. unbind undoes this by nulling the
 * fields and detaching the listener. Construction must happen after the activity's content view is
 * set, and each binding can be unbound only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class BussinessProgressDetailForDisabilityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private BussinessProgressDetailForDisabilityActivity target;

  /**
   * Kept only so that unbind can remove the listener attached here.
   */
  private View idTitleImgView;

  @UiThread
  public BussinessProgressDetailForDisabilityActivity_ViewBinding(
      BussinessProgressDetailForDisabilityActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessProgressDetailForDisabilityActivity_ViewBinding(
      final BussinessProgressDetailForDisabilityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not a
    // TextView; the quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tvTown'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.rvViewNode = Utils.findRequiredViewAsType(source, R.id.rv_view_node, "field 'rvViewNode'", RecyclerView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvRegisterType = Utils.findRequiredViewAsType(source, R.id.tv_register_type, "field 'tvRegisterType'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvFamilyPopu = Utils.findRequiredViewAsType(source, R.id.tv_family_popu, "field 'tvFamilyPopu'", TextView.class);
    target.tvDisabilityGrade = Utils.findRequiredViewAsType(source, R.id.tv_disability_grade, "field 'tvDisabilityGrade'", TextView.class);
    target.tvDisabilityType = Utils.findRequiredViewAsType(source, R.id.tv_disability_type, "field 'tvDisabilityType'", TextView.class);
    target.tvDisabilityNo = Utils.findRequiredViewAsType(source, R.id.tv_disability_no, "field 'tvDisabilityNo'", TextView.class);
    target.tvSubsidyType = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_type, "field 'tvSubsidyType'", TextView.class);
    target.tvHasPolicy = Utils.findRequiredViewAsType(source, R.id.tv_has_policy, "field 'tvHasPolicy'", TextView.class);
    target.tvNeedCare = Utils.findRequiredViewAsType(source, R.id.tv_need_care, "field 'tvNeedCare'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    target.tvRegisterAddr = Utils.findRequiredViewAsType(source, R.id.tv_register_addr, "field 'tvRegisterAddr'", TextView.class);
    target.tvFamilyAddr = Utils.findRequiredViewAsType(source, R.id.tv_family_addr, "field 'tvFamilyAddr'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAgentId = Utils.findRequiredViewAsType(source, R.id.tv_agent_id, "field 'tvAgentId'", TextView.class);
    target.tvAgentBirth = Utils.findRequiredViewAsType(source, R.id.tv_agent_birth, "field 'tvAgentBirth'", TextView.class);
    target.tvAgentRelation = Utils.findRequiredViewAsType(source, R.id.tv_agent_relation, "field 'tvAgentRelation'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Only the view is needed here, not a field, because this binding is a click handler; the
    // description names the method for the error message.
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
    idTitleImgView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this method so that the fields and listener bound
   * here are also released.
   */
  @Override
  @CallSuper
  public void unbind() {
    BussinessProgressDetailForDisabilityActivity target = this.target;
    // target is cleared before the fields, so a second call fails at once instead of nulling the
    // activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object is still
    // referenced.
    target.tvTitle = null;
    target.tvName = null;
    target.tvTown = null;
    target.tvId = null;
    target.rvViewNode = null;
    target.tvGender = null;
    target.tvRegisterType = null;
    target.tvBirth = null;
    target.tvFamilyPopu = null;
    target.tvDisabilityGrade = null;
    target.tvDisabilityType = null;
    target.tvDisabilityNo = null;
    target.tvSubsidyType = null;
    target.tvHasPolicy = null;
    target.tvNeedCare = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.tvRegisterAddr = null;
    target.tvFamilyAddr = null;
    target.tvContactPhone = null;
    target.tvApplyTime = null;
    target.tvAgentName = null;
    target.tvAgentId = null;
    target.tvAgentBirth = null;
    target.tvAgentRelation = null;
    target.rvView = null;
    target.tvRemark = null;

    // Detaches the listener so the view no longer holds the anonymous class that captures the
    // activity.
    idTitleImgView.setOnClickListener(null);
    idTitleImgView = null;
  }
}
