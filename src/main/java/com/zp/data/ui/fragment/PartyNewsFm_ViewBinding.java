/*
 * Attaches PartyNewsFm's four annotated view fields to the inflated layout by ID, and clears them
 * again on unbind. Each lookup fails if the view is missing or has the wrong type.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class PartyNewsFm_ViewBinding implements Unbinder {
  private PartyNewsFm target;

  @UiThread
  public PartyNewsFm_ViewBinding(PartyNewsFm target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.id_fm_party_news_content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_fm_party_news_recy, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_fm_party_news_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyNewsFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fragment again.
    this.target = null;

    target.contentLayout = null;
    target.mRecy = null;
    target.mRefresh = null;
    target.emptyView = null;
  }
}
