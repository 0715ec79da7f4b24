/*
 * Connects a BussinessFm to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches click listeners that forward to
 * onViewClicked; unbind reverses all of this. The three clickable views are also kept here so
 * unbind can detach their listeners. Create the binding once the layout exists and unbind it once
 * before the views go away; a second unbind throws.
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

public class BussinessFm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the second-unbind check tests for that null.
   */
  private BussinessFm target;

  private View viewTitleRightGroup;

  private View viewApproveMore;

  private View viewProgressMore;

  @UiThread
  public BussinessFm_ViewBinding(final BussinessFm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.id_title_img_right, "field 'ivRight'", ImageView.class);
    // The title group is both a field and a click target, so it is found once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.id_title_right_group, "field 'llStartBussiness' and method 'onViewClicked'");
    target.llStartBussiness = Utils.castView(view, R.id.id_title_right_group, "field 'llStartBussiness'", LinearLayout.class);
    viewTitleRightGroup = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a fast
    // double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvApprove = Utils.findRequiredViewAsType(source, R.id.rv_approve, "field 'rvApprove'", RecyclerView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.pr_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
    // The two "more" rows are only click targets and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_approve_more, "method 'onViewClicked'");
    viewApproveMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_progress_more, "method 'onViewClicked'");
    viewProgressMore = view;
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
    BussinessFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    // Dropping these references keeps the fragment from holding views past the layout's life.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llStartBussiness = null;
    target.rvApprove = null;
    target.rvProgress = null;
    target.mRefresh = null;
    target.tvWorkCount = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous classes.
    viewTitleRightGroup.setOnClickListener(null);
    viewTitleRightGroup = null;
    viewApproveMore.setOnClickListener(null);
    viewApproveMore = null;
    viewProgressMore.setOnClickListener(null);
    viewProgressMore = null;
  }
}
