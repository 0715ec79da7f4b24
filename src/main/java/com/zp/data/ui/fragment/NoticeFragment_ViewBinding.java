/*
 * Binds NoticeFragment's title bar, pull-refresh container and RecyclerView by id when
 * constructed, and nulls those fields again in unbind, which may be called only once.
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
import com.zp.data.ui.widget.Title;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    // Kept so unbind can reach the fragment, and nulled there to detect a repeated call.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // contain all three.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_into_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_into_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_personal_allowance_detail_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the check above.
    this.target = null;

    // No listeners were set here, so dropping the field references is the whole clean-up.
    target.mTitle = null;
    target.mRefresh = null;
    target.recyclerView = null;
  }
}
