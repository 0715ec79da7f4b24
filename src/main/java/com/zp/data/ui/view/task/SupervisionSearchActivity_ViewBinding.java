/*
 * Connects SupervisionSearchActivity's annotated fields to views in its layout. It sends clicks on
 * the two date fields, the cancel text and the search text to onViewClicked, which tells them
 * apart by view id. The constructor does every lookup at once and fails if a required view is
 * missing. It keeps each clickable view so unbind() can later remove the listeners and clear the
 * activity's view fields. unbind() may run only once.
 */
package com.zp.data.ui.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class SupervisionSearchActivity_ViewBinding implements Unbinder {
  private SupervisionSearchActivity target;

  private View view2131297036;

  private View view2131297033;

  private View view2131297031;

  private View view2131297035;

  @UiThread
  public SupervisionSearchActivity_ViewBinding(SupervisionSearchActivity target) {
    // Searches from the activity window's decor view, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisionSearchActivity_ViewBinding(final SupervisionSearchActivity target, View source) {
    this.target = target;

    View view;
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.id_supervision_search_content_edt, "field 'contentEdt'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_supervision_search_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_supervision_search_status_recy, "field 'mRecy'", RecyclerView.class);
    // The start date view is both a field and a click target, so it is found once, cast into the
    // field and kept in view2131297036.
    view = Utils.findRequiredView(source, R.id.id_supervision_search_start_time_txt, "field 'startTimeTxt' and method 'onViewClicked'");
    target.startTimeTxt = Utils.castView(view, R.id.id_supervision_search_start_time_txt, "field 'startTimeTxt'", TextView.class);
    view2131297036 = view;
    // The debouncing wrapper drops clicks that come in quick succession before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_supervision_search_end_time_txt, "field 'endTimeTxt' and method 'onViewClicked'");
    target.endTimeTxt = Utils.castView(view, R.id.id_supervision_search_end_time_txt, "field 'endTimeTxt'", TextView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel and search have no field; only the stored view is kept, so unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.id_supervision_search_cancel_txt, "method 'onViewClicked'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_supervision_search_search_txt, "method 'onViewClicked'");
    view2131297035 = view;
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
    SupervisionSearchActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdt = null;
    target.mRefresh = null;
    target.mRecy = null;
    target.startTimeTxt = null;
    target.endTimeTxt = null;

    // Removing the listeners drops their references to the activity.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
