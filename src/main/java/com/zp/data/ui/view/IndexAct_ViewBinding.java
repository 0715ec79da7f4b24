/*
 * Binds IndexAct's pager and its four bottom tabs, and sends each tab's clicks to onViewClicked
 * through a debouncing listener. unbind undoes both. The tab views are also kept in fields of
 * their own, so their listeners can still be removed after the activity's fields have been set to
 * null.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.BottomNavigationView;

public class IndexAct_ViewBinding implements Unbinder {
  private IndexAct target;

  private View mBottom1Click;
  private View mBottom2Click;
  private View mBottom3Click;
  private View mBottom4Click;

  @UiThread
  public IndexAct_ViewBinding(IndexAct target) {
    // Uses the window decor view as the search root, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexAct_ViewBinding(final IndexAct target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mPager'", ViewPager.class);
    View view;
    // findRequiredView throws with the given description if the id is absent, and castView then
    // checks the type. A layout missing any of the four tabs therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.id_index_bottom_1, "field 'mBottom1' and method 'onViewClicked'");
    target.mBottom1 = Utils.castView(view, R.id.id_index_bottom_1, "field 'mBottom1'", BottomNavigationView.class);
    mBottom1Click = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // handled the first. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_index_bottom_2, "field 'mBottom2' and method 'onViewClicked'");
    target.mBottom2 = Utils.castView(view, R.id.id_index_bottom_2, "field 'mBottom2'", BottomNavigationView.class);
    mBottom2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_index_bottom_3, "field 'mBottom3' and method 'onViewClicked'");
    target.mBottom3 = Utils.castView(view, R.id.id_index_bottom_3, "field 'mBottom3'", BottomNavigationView.class);
    mBottom3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_index_bottom_4, "field 'mBottom4' and method 'onViewClicked'");
    target.mBottom4 = Utils.castView(view, R.id.id_index_bottom_4, "field 'mBottom4'", BottomNavigationView.class);
    mBottom4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAct target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mBottom1 = null;
    target.mBottom2 = null;
    target.mBottom3 = null;
    target.mBottom4 = null;

    // Removing the listeners drops the views' references back to the activity held through these
    // anonymous classes.
    mBottom1Click.setOnClickListener(null);
    mBottom1Click = null;
    mBottom2Click.setOnClickListener(null);
    mBottom2Click = null;
    mBottom3Click.setOnClickListener(null);
    mBottom3Click = null;
    mBottom4Click.setOnClickListener(null);
    mBottom4Click = null;
  }
}
