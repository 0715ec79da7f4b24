/*
 * Wires RankingActivity's title bar, search field, refresh widget and list into its fields once
 * the layout is inflated, and hooks the back image to the activity's click handler. The
 * constructor looks up each view by id in the given root. unbind() later clears those fields and
 * the listener, and it can succeed only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind(). A null value afterwards marks the binding as cleared.
   */
  private RankingActivity target;

  private View view7f090326;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    // The back image is both a field and a click source. It is fetched untyped first and then
    // cast, and it is kept in view7f090326 so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    view7f090326 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edSearch'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_ranking_list_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rv_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // A second unbind() call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.edSearch = null;
    target.mRefresh = null;
    target.mRecy = null;

    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
