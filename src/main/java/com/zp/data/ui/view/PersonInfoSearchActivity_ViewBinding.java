/*
 * Connects PersonInfoSearchActivity's view fields to views found by id, and sends clicks on the
 * search button to onViewClicked through a debouncing listener. unbind undoes all of it. The
 * button is kept in view2131296998 so its listener can be removed later. Each lookup is required
 * and typed, so a missing id or a view of the wrong class fails at bind time instead of later,
 * when the field is used.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PersonInfoSearchActivity_ViewBinding implements Unbinder {
  private PersonInfoSearchActivity target;

  private View view2131296998;

  @UiThread
  public PersonInfoSearchActivity_ViewBinding(PersonInfoSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoSearchActivity_ViewBinding(final PersonInfoSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_personinfo_search_title, "field 'mTitle'", Title.class);
    target.mSeachEd = Utils.findRequiredViewAsType(source, R.id.id_personinfo_search_ed, "field 'mSeachEd'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_personinfo_search_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.id_personinfo_search_empty_view, "field 'emptyView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_personinfo_search_recy, "field 'mRecy'", RecyclerView.class);
    target.addTxt = Utils.findRequiredViewAsType(source, R.id.id_personinfo_search_empty_add_txt, "field 'addTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_personinfo_search_btu, "method 'onViewClicked'");
    view2131296998 = view;
    // The debouncing listener filters out rapid repeat taps, so a burst of taps starts a single
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoSearchActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSeachEd = null;
    target.mRefresh = null;
    target.emptyView = null;
    target.mRecy = null;
    target.addTxt = null;

    // Removing the listener means the button no longer refers to the activity after unbinding.
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
  }
}
