/*
 * Binds the views of SelectReceiverActivity's layout into its fields with ButterKnife. Clicks on
 * the finish button, the title image and the search button all go to one onViewClicked(View)
 * method, which tells them apart by the view passed in. The constructor must run after the
 * activity's content view is set, because every lookup is required and fails when its id is
 * missing. unbind() reverses this once: it clears the fields and listeners and refuses a second
 * call.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class SelectReceiverActivity_ViewBinding implements Unbinder {
  private SelectReceiverActivity target;

  private View tvFinishView;

  private View titleImgView;

  private View searchView;

  @UiThread
  public SelectReceiverActivity_ViewBinding(SelectReceiverActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReceiverActivity_ViewBinding(final SelectReceiverActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.id_choose_receiver_search_ed, "field 'searchEdt'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.pr_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.selectRecy = Utils.findRequiredViewAsType(source, R.id.id_choose_receiver_recy, "field 'selectRecy'", RecyclerView.class);
    // tv_finish is both a field and a click target, so it is looked up once as a View for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // All three listeners call the same method. The debouncing listener drops a repeat click that
    // arrives before its re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
    titleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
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
    SelectReceiverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second call fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.searchEdt = null;
    target.mRefresh = null;
    target.rvView = null;
    target.nsView = null;
    target.selectRecy = null;
    target.tvFinish = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    titleImgView.setOnClickListener(null);
    titleImgView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
