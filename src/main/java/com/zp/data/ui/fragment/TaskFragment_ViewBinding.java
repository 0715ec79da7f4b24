/*
 * ButterKnife binding for TaskFragment: the constructor finds the list and the refresh view by id
 * and assigns them to the fragment's fields, and unbind sets them to null.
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

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has the wrong type.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_fm_help_poor_change_raudit_recy, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_fm_help_poor_change_raudit_refresh, "field 'mRefresh'", PullRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mRefresh = null;
  }
}
