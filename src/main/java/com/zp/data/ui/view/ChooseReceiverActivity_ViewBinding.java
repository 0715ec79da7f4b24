/*
 * Connects ChooseReceiverActivity's view fields to views found under a root view, and routes
 * clicks on the search field, finish button and back image to the activity's onViewClicked. unbind
 * reverses this. The one-argument constructor uses the window's decor view as the root, so it can
 * only find views after the activity's content view is set. Click handling goes through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.zp.data.ui.view;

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
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;

public class ChooseReceiverActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ChooseReceiverActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View viewSearchEdt;

  private View viewTvFinish;

  private View viewTitleImg;

  @UiThread
  public ChooseReceiverActivity_ViewBinding(ChooseReceiverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseReceiverActivity_ViewBinding(final ChooseReceiverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from the layout or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.id_choose_receiver_search_ed, "field 'searchEdt' and method 'onViewClicked'");
    target.searchEdt = Utils.castView(view, R.id.id_choose_receiver_search_ed, "field 'searchEdt'", EditText.class);
    viewSearchEdt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicView = Utils.findRequiredViewAsType(source, R.id.choose_receiver_magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.choose_receiver_view_pager, "field 'viewPager'", CustomViewPager.class);
    target.selectRecy = Utils.findRequiredViewAsType(source, R.id.id_choose_receiver_recy, "field 'selectRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
    viewTitleImg = view;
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
    // A second call throws. Otherwise the fields are nulled and every listener is removed, so the
    // views no longer reference the activity.
    ChooseReceiverActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.searchEdt = null;
    target.magicView = null;
    target.viewPager = null;
    target.selectRecy = null;
    target.tvFinish = null;

    viewSearchEdt.setOnClickListener(null);
    viewSearchEdt = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewTitleImg.setOnClickListener(null);
    viewTitleImg = null;
  }
}
