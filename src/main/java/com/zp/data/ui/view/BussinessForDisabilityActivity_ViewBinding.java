/*
 * Finds the disability-business form's views by resource id, stores them into the fields of a
 * BussinessForDisabilityActivity, and routes clicks from fourteen views to the activity's single
 * onViewClicked method. Four clickable views are also stored as activity fields. The other ten are
 * kept only in private fields here, so that unbind can detach their listeners. unbind clears every
 * activity field, removes every listener and forgets the kept views, and it can run only once. The
 * one-argument constructor searches the window's decor view, so the layout must be attached before
 * it is called.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class BussinessForDisabilityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null value to detect a repeated
   * call.
   */
  private BussinessForDisabilityActivity target;

  /**
   * These private fields each hold one clickable view so unbind can clear its listener even when
   * the activity has no field for it. ivBackView and target.ivBack refer to the same view object.
   */
  private View ivBackView;

  private View ivDView;

  private View ivDelBankView;

  private View tvCommitView;

  private View ivAView;

  private View ivBView;

  private View ivCView;

  private View ivAllowancesView;

  private View llDisabilityGradeView;

  private View llDisabilityTypeView;

  private View llSubsidyTypeView;

  private View llNeedCareView;

  private View llRegisterTypeView;

  private View llAddrView;

  @UiThread
  public BussinessForDisabilityActivity_ViewBinding(BussinessForDisabilityActivity target) {
    // The decor view covers the whole window, including the content set on the activity, so every
    // id below must exist somewhere in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessForDisabilityActivity_ViewBinding(final BussinessForDisabilityActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is fetched untyped, cast if the
    // activity has a field for it, remembered in a private field, and then given a listener.
    View view;
    // findRequiredView throws when the id is absent. The description names both the field and the
    // method, so the error points at whichever binding needed the view.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view found above is an ImageView and returns that same object, so
    // the field and ivBackView share one view.
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper suppresses repeated clicks in quick succession. doClick passes on the
    // tapped view, so the single handler receives which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds the view and checks its
    // type in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDisabilityGrade = Utils.findRequiredViewAsType(source, R.id.tv_disability_grade, "field 'tvDisabilityGrade'", TextView.class);
    target.tvDisabilityType = Utils.findRequiredViewAsType(source, R.id.tv_disability_type, "field 'tvDisabilityType'", TextView.class);
    target.etDisabilityNo = Utils.findRequiredViewAsType(source, R.id.et_disability_no, "field 'etDisabilityNo'", EditText.class);
    target.tvSubsidyType = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_type, "field 'tvSubsidyType'", TextView.class);
    target.tvNeedCare = Utils.findRequiredViewAsType(source, R.id.tv_need_care, "field 'tvNeedCare'", TextView.class);
    target.rvA = Utils.findRequiredViewAsType(source, R.id.rv_a, "field 'rvA'", RecyclerView.class);
    target.rvB = Utils.findRequiredViewAsType(source, R.id.rv_b, "field 'rvB'", RecyclerView.class);
    target.rvC = Utils.findRequiredViewAsType(source, R.id.rv_c, "field 'rvC'", RecyclerView.class);
    target.tvAllowancesStar = Utils.findRequiredViewAsType(source, R.id.tv_allowances_star, "field 'tvAllowancesStar'", TextView.class);
    target.rvAllowances = Utils.findRequiredViewAsType(source, R.id.rv_allowances, "field 'rvAllowances'", RecyclerView.class);
    // Same four steps as for ivBack: find, cast, remember, attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_d, "field 'ivD' and method 'onViewClicked'");
    target.ivD = Utils.castView(view, R.id.iv_d, "field 'ivD'", ImageView.class);
    ivDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llWarnTip = Utils.findRequiredViewAsType(source, R.id.ll_warn_tip, "field 'llWarnTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del_bank, "field 'ivDelBank' and method 'onViewClicked'");
    target.ivDelBank = Utils.castView(view, R.id.iv_del_bank, "field 'ivDelBank'", ImageView.class);
    ivDelBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two fields are bound as EditText, so the layout must supply EditText views (or
    // subclasses) at these ids despite the tv prefix.
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", EditText.class);
    target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", EditText.class);
    target.llSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.ll_suggestion_title, "field 'llSuggestionTitle'", LinearLayout.class);
    target.llSuggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'llSuggestion'", LinearLayout.class);
    target.tvRegisterType = Utils.findRequiredViewAsType(source, R.id.tv_register_type, "field 'tvRegisterType'", TextView.class);
    target.etFamilyCount = Utils.findRequiredViewAsType(source, R.id.et_family_count, "field 'etFamilyCount'", EditText.class);
    target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.et_agent_phone, "field 'etAgentPhone'", EditText.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the clickable views have no activity field, so there is no castView step and
    // the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_a, "method 'onViewClicked'");
    ivAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_b, "method 'onViewClicked'");
    ivBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c, "method 'onViewClicked'");
    ivCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_allowances, "method 'onViewClicked'");
    ivAllowancesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same pattern is repeated for the remaining rows. Every listener in this constructor
    // forwards to the same onViewClicked method.
    view = Utils.findRequiredView(source, R.id.ll_disability_grade, "method 'onViewClicked'");
    llDisabilityGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disability_type, "method 'onViewClicked'");
    llDisabilityTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subsidy_type, "method 'onViewClicked'");
    llSubsidyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_need_care, "method 'onViewClicked'");
    llNeedCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_type, "method 'onViewClicked'");
    llRegisterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onViewClicked'");
    llAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessForDisabilityActivity target = this.target;
    // Because this.target is set to null right after this check, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first. The listener removal below is a separate step because
    // each anonymous listener captures target, which would otherwise stay reachable from the
    // views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDisabilityGrade = null;
    target.tvDisabilityType = null;
    target.etDisabilityNo = null;
    target.tvSubsidyType = null;
    target.tvNeedCare = null;
    target.rvA = null;
    target.rvB = null;
    target.rvC = null;
    target.tvAllowancesStar = null;
    target.rvAllowances = null;
    target.ivD = null;
    target.llWarnTip = null;
    target.ivDelBank = null;
    target.tvBankNo = null;
    target.tvBankName = null;
    target.etSuggestion = null;
    target.llSuggestionTitle = null;
    target.llSuggestion = null;
    target.tvRegisterType = null;
    target.etFamilyCount = null;
    target.etAgentPhone = null;
    target.tvAddr = null;
    target.tvCommit = null;

    // Each kept view is non-null at this point, because the constructor either assigned it or
    // threw. Removing the listener before forgetting the view breaks the
    // view-to-listener-to-activity chain.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDView.setOnClickListener(null);
    ivDView = null;
    ivDelBankView.setOnClickListener(null);
    ivDelBankView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivAView.setOnClickListener(null);
    ivAView = null;
    ivBView.setOnClickListener(null);
    ivBView = null;
    ivCView.setOnClickListener(null);
    ivCView = null;
    ivAllowancesView.setOnClickListener(null);
    ivAllowancesView = null;
    llDisabilityGradeView.setOnClickListener(null);
    llDisabilityGradeView = null;
    llDisabilityTypeView.setOnClickListener(null);
    llDisabilityTypeView = null;
    llSubsidyTypeView.setOnClickListener(null);
    llSubsidyTypeView = null;
    llNeedCareView.setOnClickListener(null);
    llNeedCareView = null;
    llRegisterTypeView.setOnClickListener(null);
    llRegisterTypeView = null;
    llAddrView.setOnClickListener(null);
    llAddrView = null;
  }
}
