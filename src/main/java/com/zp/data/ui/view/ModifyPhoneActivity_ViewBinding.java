/*
 * Binds a ModifyPhoneActivity's back arrow, new-phone input, verify-code text and code input to
 * its fields. It also routes clicks on the back arrow, the verify-code text and the modify button
 * to target.onViewClicked. Each clickable view is kept privately so unbind can detach its
 * listener, and unbind works only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding is already released.
   */
  private ModifyPhoneActivity target;

  private View viewIvBack;

  private View viewTvVerifyCode;

  private View viewTvModify;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // The decor view is the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing one of these views fails at
    // bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onViewClicked'");
    target.tvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    viewTvVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // tv_modify has a click handler but no field in the activity, so viewTvModify is the only
    // reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    viewTvModify = view;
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
    ModifyPhoneActivity target = this.target;
    // A second call is rejected because the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etNewPhone = null;
    target.tvVerifyCode = null;
    target.etVerifyCode = null;

    // The listeners are removed because each anonymous listener captures target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvVerifyCode.setOnClickListener(null);
    viewTvVerifyCode = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
  }
}
