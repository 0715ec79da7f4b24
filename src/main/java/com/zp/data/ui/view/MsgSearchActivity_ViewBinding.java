/*
 * Connects MsgSearchActivity's bound fields to their views by id and routes clicks on the type
 * selector and the cancel text to onViewClicked. unbind clears those fields and listeners again,
 * and it can run only once per binding.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class MsgSearchActivity_ViewBinding implements Unbinder {
  private MsgSearchActivity target;

  private View view2131296904;

  private View view2131296893;

  /**
   * Uses the activity's decor view as the root for every id lookup.
   */
  @UiThread
  public MsgSearchActivity_ViewBinding(MsgSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgSearchActivity_ViewBinding(final MsgSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another view type, so the layout
    // must contain each of these views.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_msg_search_title_layout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_msg_search_select_txt, "field 'selectTxt' and method 'onViewClicked'");
    target.selectTxt = Utils.castView(view, R.id.id_msg_search_select_txt, "field 'selectTxt'", TextView.class);
    // The clicked view is kept only so unbind can later remove its listener.
    view2131296904 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap cannot
    // open two popups or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.id_msg_search_select_img, "field 'selectImg'", ImageView.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.id_msg_search_content_edt, "field 'contentEdt'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_msg_search_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_msg_search_recy, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_msg_search_cancel_txt, "method 'onViewClicked'");
    view2131296893 = view;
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
    MsgSearchActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.selectTxt = null;
    target.selectImg = null;
    target.contentEdt = null;
    target.mRefresh = null;
    target.emptyView = null;
    target.mRecy = null;

    // Detaching the listeners releases their references to the activity.
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
