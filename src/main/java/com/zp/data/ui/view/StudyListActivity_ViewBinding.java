/*
 * Binds the annotated view fields of StudyListActivity to views found under a root view and routes
 * clicks on the back image to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind reverses the work by nulling every bound field and removing the click
 * listener, and it can be called only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class StudyListActivity_ViewBinding implements Unbinder {
  private StudyListActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the target's ivBack field has
   * been cleared.
   */
  private View ivBackView;

  @UiThread
  public StudyListActivity_ViewBinding(StudyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyListActivity_ViewBinding(final StudyListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    View view;
    // The back image is looked up once and serves both the field and the click handler, so the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.id_title_img_right, "field 'ivRight'", ImageView.class);
    target.llStartBussiness = Utils.findRequiredViewAsType(source, R.id.id_title_right_group, "field 'llStartBussiness'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_study_list_recy, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_study_list_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyListActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llStartBussiness = null;
    target.mRecy = null;
    target.mRefresh = null;
    target.emptyView = null;

    // Removing the listener drops the anonymous click handler, which holds a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
