/*
 * Binds PartyNewsAct's title, indicator, pager and empty-view fields to the views in its layout by
 * id, and clears them again in unbind(). There are no click handlers. Each lookup fails if its
 * view is missing or has the wrong type, and unbind() may run only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;

public class PartyNewsAct_ViewBinding implements Unbinder {
  private PartyNewsAct target;

  @UiThread
  public PartyNewsAct_ViewBinding(PartyNewsAct holder) {
    // Uses the window's decor view as the root for the id lookups.
    this(holder, holder.getWindow().getDecorView());
  }

  @UiThread
  public PartyNewsAct_ViewBinding(PartyNewsAct target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_news_title, "field 'mTitle'", Title.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.id_party_news_indicator, "field 'mIndicator'", MagicIndicatorView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_party_news_pager, "field 'mPager'", CustomViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyNewsAct target = this.target;
    // target doubles as the bound flag, so a repeated unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIndicator = null;
    target.mPager = null;
    target.emptyView = null;
  }
}
