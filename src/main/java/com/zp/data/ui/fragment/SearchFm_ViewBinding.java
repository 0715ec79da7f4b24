/*
 * Butter Knife binding for SearchFm. The constructor writes six views into the fragment's fields
 * and sends clicks on three further ids to onViewClicked. It keeps those three views so unbind can
 * remove their listeners; unbind also nulls the fields and may run only once.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class SearchFm_ViewBinding implements Unbinder {
  private SearchFm target;

  /**
   * Held only so that unbind can detach the click listeners set in the constructor.
   */
  private View viewSearchPersoninfo;
  private View viewSearchAllowance;
  private View viewLlSearchCheckMore;

  @UiThread
  public SearchFm_ViewBinding(final SearchFm target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.mLinSearchCheckGroup = Utils.findRequiredViewAsType(source, R.id.tv_search_check_group, "field 'mLinSearchCheckGroup'", LinearLayout.class);
    target.tvSearchCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_search_check_count, "field 'tvSearchCheckCount'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_index_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.recyVCheckList = Utils.findRequiredViewAsType(source, R.id.id_fm_search_recy, "field 'recyVCheckList'", RecyclerView.class);
    // findRequiredView throws if the id is missing, and the quoted text names the target method in
    // that error.
    view = Utils.findRequiredView(source, R.id.search_personinfo, "method 'onViewClicked'");
    viewSearchPersoninfo = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens one activity
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_allowance, "method 'onViewClicked'");
    viewSearchAllowance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_check_more, "method 'onViewClicked'");
    viewLlSearchCheckMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFm target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mLinSearchCheckGroup = null;
    target.tvSearchCheckCount = null;
    target.mRefresh = null;
    target.recyVCheckList = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbinding.
    viewSearchPersoninfo.setOnClickListener(null);
    viewSearchPersoninfo = null;
    viewSearchAllowance.setOnClickListener(null);
    viewSearchAllowance = null;
    viewLlSearchCheckMore.setOnClickListener(null);
    viewLlSearchCheckMore = null;
  }
}
