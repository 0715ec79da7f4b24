/*
 * Looks up the title, list and confirm button by id and assigns them to the activity, routing
 * button clicks to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and throws if called a second time.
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

public class VillageSelectActivity_ViewBinding implements Unbinder {
  private VillageSelectActivity target;

  private View checkButView;

  @UiThread
  public VillageSelectActivity_ViewBinding(VillageSelectActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageSelectActivity_ViewBinding(final VillageSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_single_check_title, "field 'mTitle'", Title.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_single_check_recy, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_single_check_but, "field 'mCheckBut' and method 'onViewClicked'");
    target.mCheckBut = Utils.castView(view, R.id.id_single_check_but, "field 'mCheckBut'", Button.class);
    // Kept so that unbind can remove the listener.
    checkButView = view;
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
    VillageSelectActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecy = null;
    target.mCheckBut = null;

    checkButView.setOnClickListener(null);
    checkButView = null;
  }
}
