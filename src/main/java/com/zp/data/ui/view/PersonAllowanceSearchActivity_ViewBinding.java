/*
 * Connects PersonAllowanceSearchActivity's title, search box, refresh view and recycler fields to
 * their views by id, and routes clicks on the search button to onViewClicked. The button is kept
 * in searchButton so that unbind can detach its listener. unbind clears every bound field and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PersonAllowanceSearchActivity_ViewBinding implements Unbinder {
  private PersonAllowanceSearchActivity target;

  private View searchButton;

  @UiThread
  public PersonAllowanceSearchActivity_ViewBinding(PersonAllowanceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAllowanceSearchActivity_ViewBinding(final PersonAllowanceSearchActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_personallowance_search_title, "field 'mTitle'", Title.class);
    target.mSeachEd = Utils.findRequiredViewAsType(source, R.id.id_personallowance_search_ed, "field 'mSeachEd'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_personallowance_search_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_personallowance_search_recy, "field 'mRecy'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_personallowance_search_btu, "method 'onViewClicked'");
    searchButton = view;
    // DebouncingOnClickListener ignores a repeat click that comes in right after one is handled,
    // so a fast double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAllowanceSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSeachEd = null;
    target.mRefresh = null;
    target.mRecy = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
