/*
 * Binds ResetPwdActivity's two password fields, their clear icons, the notice text and the action
 * button. It sends clicks on the clear icons, the action button and the back container to
 * onViewClicked. Each clickable view is kept in its own field so unbind() can remove its listener.
 * Views that are both fields and click sources are found untyped and then cast. unbind() nulls
 * everything and throws if it is called a second time.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View view7f090379;

  private View view7f090377;

  private View view7f090542;

  private View view7f0903a3;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    // A missing id or a wrong view type throws with the quoted description, which names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_del_new_pwd, "field 'ivDelNewPwd' and method 'onViewClicked'");
    target.ivDelNewPwd = Utils.castView(view, R.id.iv_del_new_pwd, "field 'ivDelNewPwd'", ImageView.class);
    view7f090379 = view;
    // Every clickable view gets its own debouncing listener, and each listener forwards to the
    // same onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCheckPwd = Utils.findRequiredViewAsType(source, R.id.et_check_pwd, "field 'etCheckPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_check_pwd, "field 'ivDelCheckPwd' and method 'onViewClicked'");
    target.ivDelCheckPwd = Utils.castView(view, R.id.iv_del_check_pwd, "field 'ivDelCheckPwd'", ImageView.class);
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNotice = Utils.findRequiredViewAsType(source, R.id.txt_pwd_notice, "field 'txtNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'modifyTxt' and method 'onViewClicked'");
    target.modifyTxt = Utils.castView(view, R.id.tv_modify, "field 'modifyTxt'", TextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back container has no field; only its click is bound, and view7f0903a3 is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Guards against a second unbind(), after which the stored views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPwd = null;
    target.ivDelNewPwd = null;
    target.etCheckPwd = null;
    target.ivDelCheckPwd = null;
    target.txtNotice = null;
    target.modifyTxt = null;

    // Each stored view has its listener removed, so no click reaches the activity after unbinding.
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
