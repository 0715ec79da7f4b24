/*
 * Binds the views of LoginActivity's layout to the activity's fields and sends clicks on five
 * views to its single onViewClicked handler. The constructor finds each view by id, and
 * ButterKnife's findRequiredView throws when an id is missing from the layout. Each found view is
 * cast to its field type, and clickable views get a DebouncingOnClickListener. Every clickable
 * view is also kept in a private field so that unbind can remove its listener. unbind may run
 * once: it clears the activity's fields and listeners, and a second call throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private LoginActivity target;

  private View ivDelPhoneView;
  private View ivDelPwdView;
  private View tvLoginView;
  private View tvForgetPwdView;
  private View tvUserView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching from the window's decor view lets lookups reach every id in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone' and method 'onViewClicked'");
    target.ivDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'ivDelPhone'", ImageView.class);
    ivDelPhoneView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_pwd, "field 'ivDelPwd' and method 'onViewClicked'");
    target.ivDelPwd = Utils.castView(view, R.id.iv_del_pwd, "field 'ivDelPwd'", ImageView.class);
    ivDelPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneLine = Utils.findRequiredViewAsType(source, R.id.tv_phone_line, "field 'tvPhoneLine'", TextView.class);
    target.tvPwdLine = Utils.findRequiredViewAsType(source, R.id.tv_pwd_line, "field 'tvPwdLine'", TextView.class);
    // The forgot-password and user views bind no activity field, only a click handler, so this
    // private field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    tvUserView = view;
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
    LoginActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivDelPhone = null;
    target.etPwd = null;
    target.ivDelPwd = null;
    target.tvLogin = null;
    target.tvPhoneLine = null;
    target.tvPwdLine = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    ivDelPhoneView.setOnClickListener(null);
    ivDelPhoneView = null;
    ivDelPwdView.setOnClickListener(null);
    ivDelPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
  }
}
