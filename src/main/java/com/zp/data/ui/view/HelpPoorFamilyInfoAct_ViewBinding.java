/*
 * Binds the list activity's five view fields by id and connects the search button to onViewClicked
 * through a debouncing click listener. unbind clears the fields, removes the listener and can run
 * only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class HelpPoorFamilyInfoAct_ViewBinding implements Unbinder {
  private HelpPoorFamilyInfoAct target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View seachBtuView;

  @UiThread
  public HelpPoorFamilyInfoAct_ViewBinding(HelpPoorFamilyInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpPoorFamilyInfoAct_ViewBinding(final HelpPoorFamilyInfoAct target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_family_title, "field 'mTitle'", Title.class);
    target.mSeachEd = Utils.findRequiredViewAsType(source, R.id.id_help_poor_family_seach_ed, "field 'mSeachEd'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_help_poor_family_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_help_poor_family_recy, "field 'mRecy'", RecyclerView.class);
    seachBtuView = Utils.findRequiredView(source, R.id.id_help_poor_family_seach_btu, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeated taps, so one press triggers one search
    // request.
    seachBtuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPoorFamilyInfoAct target = this.target;
    // The target is cleared on the next line, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSeachEd = null;
    target.mRefresh = null;
    target.emptyView = null;
    target.mRecy = null;

    // Removing the listener drops its captured reference to the activity.
    seachBtuView.setOnClickListener(null);
    seachBtuView = null;
  }
}
