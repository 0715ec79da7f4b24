/*
 * Binds SingleCheckAct's title, list and confirm button with ButterKnife and sends clicks on the
 * button to the no-argument onViewClicked(). Construct it after the content view is set, because
 * each required lookup fails when its id is missing. unbind() clears the fields and the listener,
 * and throws if called a second time.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.Title;

public class SingleCheckAct_ViewBinding implements Unbinder {
  private SingleCheckAct target;

  private View checkButView;

  @UiThread
  public SingleCheckAct_ViewBinding(SingleCheckAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleCheckAct_ViewBinding(final SingleCheckAct target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_single_check_title, "field 'mTitle'", Title.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_single_check_recy, "field 'mRecy'", RecyclerView.class);
    // The button is fetched once as a View for the debounced listener and then cast to Button for
    // the mCheckBut field.
    view = Utils.findRequiredView(source, R.id.id_single_check_but, "field 'mCheckBut' and method 'onViewClicked'");
    target.mCheckBut = Utils.castView(view, R.id.id_single_check_but, "field 'mCheckBut'", Button.class);
    checkButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleCheckAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecy = null;
    target.mCheckBut = null;

    // Detaching the listener drops its reference to the activity.
    checkButView.setOnClickListener(null);
    checkButView = null;
  }
}
