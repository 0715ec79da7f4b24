/*
 * Binds ModifyPwdActivity's back arrow and three password inputs to its fields, and routes clicks
 * on the back arrow and the modify button to onViewClicked. Views are found by id under the given
 * root. The two clickable ones are kept privately so unbind can remove their listeners, and unbind
 * works only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View viewIvBack;

  private View viewTvModify;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // The decor view is the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws if an id is missing or the view is not an EditText, so a
    // layout mismatch fails at bind time.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etCheckPwd = Utils.findRequiredViewAsType(source, R.id.et_check_pwd, "field 'etCheckPwd'", EditText.class);
    // The modify button has no field in the activity; viewTvModify is the only reference kept for
    // unbinding.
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
    ModifyPwdActivity target = this.target;
    // Throws on a second call, since the fields would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etCheckPwd = null;

    // Removing the listeners drops the anonymous classes that capture target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
  }
}
