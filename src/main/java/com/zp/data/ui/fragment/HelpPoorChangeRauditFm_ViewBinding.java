/*
 * Connects HelpPoorChangeRauditFm to its layout by finding the list and the refresh view by id and
 * storing them in the fragment's fields; unbind clears both fields. unbind can run once per
 * binding, since a second call finds target null and throws IllegalStateException.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class HelpPoorChangeRauditFm_ViewBinding implements Unbinder {
  private HelpPoorChangeRauditFm target;

  @UiThread
  public HelpPoorChangeRauditFm_ViewBinding(HelpPoorChangeRauditFm target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_fm_help_poor_change_raudit_recy, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_fm_help_poor_change_raudit_refresh, "field 'mRefresh'", PullRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorChangeRauditFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mRefresh = null;
  }
}
