/*
 * Looks up the title bar, refresh view and list of NoticeActivity by id and stores them in its
 * fields; unbind sets them back to null.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Resolves views from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_into_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_into_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_personal_allowance_detail_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // Allows only one unbind; a repeat call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.recyclerView = null;
  }
}
