/*
 * Binds the old-age business screen to its activity. It assigns text inputs, three RecyclerViews,
 * suggestion and warning layouts, bank fields and several images to the activity's fields. It also
 * wires nine click sources to the activity's shared onViewClicked(View) through debounced
 * listeners. Those nine views are kept in private fields so that unbind() can detach their
 * listeners after nulling every activity field. The constructor must run after the content view
 * exists, and unbind() may run only once.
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

public class BussinessForOldAgeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null check at the start of unbind() relies on
   * this.
   */
  private BussinessForOldAgeActivity target;

  /**
   * Holds the nine click sources for unbind(). ivBack, tvCommit, ivD and ivDelBank are also stored
   * on the activity, while the other five exist only here.
   */
  private View viewIvBack;

  private View viewTvCommit;

  private View viewIvD;

  private View viewIvDelBank;

  private View viewIvA;

  private View viewIvB;

  private View viewIvC;

  private View viewLlNation;

  private View viewLlAddr;

  @UiThread
  public BussinessForOldAgeActivity_ViewBinding(BussinessForOldAgeActivity target) {
    // Uses the decor view as the root, which requires the activity's content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessForOldAgeActivity_ViewBinding(final BussinessForOldAgeActivity target,
      View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click source, it is found once and then cast, so the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener ignores rapid repeated clicks and passes the clicked view, letting
    // the single handler distinguish sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    // The field is filled from the et_content id and requested as a TextView. Since EditText
    // extends TextView, an EditText in the layout still passes the cast.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'tvContent'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etGender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'etGender'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etBirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'etBirth'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    // The three lists are only located here. Adapters and layout managers come from the activity.
    target.rvA = Utils.findRequiredViewAsType(source, R.id.rv_a, "field 'rvA'", RecyclerView.class);
    target.rvB = Utils.findRequiredViewAsType(source, R.id.rv_b, "field 'rvB'", RecyclerView.class);
    target.rvC = Utils.findRequiredViewAsType(source, R.id.rv_c, "field 'rvC'", RecyclerView.class);
    target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both suggestion layouts are typed LinearLayout. If the layout uses any other view class,
    // castView throws at bind time.
    target.llSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.ll_suggestion_title, "field 'llSuggestionTitle'", LinearLayout.class);
    target.llSuggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'llSuggestion'", LinearLayout.class);
    target.etOrigin = Utils.findRequiredViewAsType(source, R.id.et_origin, "field 'etOrigin'", EditText.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // iv_d gets both an activity field and a listener, so the activity can change the image as
    // well as react to taps.
    view = Utils.findRequiredView(source, R.id.iv_d, "field 'ivD' and method 'onViewClicked'");
    target.ivD = Utils.castView(view, R.id.iv_d, "field 'ivD'", ImageView.class);
    viewIvD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llWarnTip = Utils.findRequiredViewAsType(source, R.id.ll_warn_tip, "field 'llWarnTip'", LinearLayout.class);
    // Declared as EditText despite the tv prefix, so the views behind these ids must be EditText
    // instances or the bind fails.
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", EditText.class);
    // The bank-deletion image is bound like iv_d, and its clicks reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_del_bank, "field 'ivDelBank' and method 'onViewClicked'");
    target.ivDelBank = Utils.castView(view, R.id.iv_del_bank, "field 'ivDelBank'", ImageView.class);
    viewIvDelBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_a, iv_b and iv_c get click routing only. Their clicks are identified by the view passed
    // to the handler.
    view = Utils.findRequiredView(source, R.id.iv_a, "method 'onViewClicked'");
    viewIvA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_b, "method 'onViewClicked'");
    viewIvB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c, "method 'onViewClicked'");
    viewIvC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The nation and address rows are click targets only. The activity holds them as tvNation and
    // tvAddr, the text views found earlier.
    view = Utils.findRequiredView(source, R.id.ll_nation, "method 'onViewClicked'");
    viewLlNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onViewClicked'");
    viewLlAddr = view;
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
    BussinessForOldAgeActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five activity fields set by the constructor are nulled, so the activity no longer
    // pins the view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.etName = null;
    target.etGender = null;
    target.etJob = null;
    target.etBirth = null;
    target.etAge = null;
    target.etId = null;
    target.rvA = null;
    target.rvB = null;
    target.rvC = null;
    target.etSuggestion = null;
    target.tvCommit = null;
    target.llSuggestionTitle = null;
    target.llSuggestion = null;
    target.etOrigin = null;
    target.tvNation = null;
    target.etPhone = null;
    target.tvAddr = null;
    target.ivD = null;
    target.llWarnTip = null;
    target.tvBankNo = null;
    target.tvBankName = null;
    target.ivDelBank = null;

    // Listener removal comes last. It drops the activity reference each anonymous listener
    // captured from the constructor's final parameter.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvD.setOnClickListener(null);
    viewIvD = null;
    viewIvDelBank.setOnClickListener(null);
    viewIvDelBank = null;
    viewIvA.setOnClickListener(null);
    viewIvA = null;
    viewIvB.setOnClickListener(null);
    viewIvB = null;
    viewIvC.setOnClickListener(null);
    viewIvC = null;
    viewLlNation.setOnClickListener(null);
    viewLlNation = null;
    viewLlAddr.setOnClickListener(null);
    viewLlAddr = null;
  }
}
