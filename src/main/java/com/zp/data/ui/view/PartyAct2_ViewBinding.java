/*
 * Wires a PartyAct2 screen to its layout. The constructor looks up six views by id and stores them
 * in the activity's fields. It then attaches click listeners to five more views, and each of these
 * listeners forwards to target.onViewClicked. unbind reverses all of this: it nulls the activity's
 * fields, then detaches and forgets the five clicked views. It may run only once per binding.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.Banner;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;

public class PartyAct2_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. Setting it to null is what marks this binding
   * as already cleared.
   */
  private PartyAct2 target;

  /**
   * Held only so unbind can remove this view's listener. The other four View fields below serve
   * the same purpose.
   */
  private View viewPartyDzxw;

  private View viewPartyDyjf;

  private View viewPartyJjfz;

  private View viewPartyDymc;

  private View viewTitleTextRight;

  @UiThread
  public PartyAct2_ViewBinding(PartyAct2 target) {
    // Searches from the window's decor view, so the layout must already be inflated, for example
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyAct2_ViewBinding(final PartyAct2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.id_party_banner, "field 'mBanner'", Banner.class);
    target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Views bound only for clicks are fetched without a type check, because only
    // setOnClickListener is needed on them.
    view = Utils.findRequiredView(source, R.id.id_party_dzxw, "method 'onViewClicked'");
    viewPartyDzxw = view;
    // All five listeners call the same onViewClicked, so that method must tell the views apart by
    // the clicked view's id. DebouncingOnClickListener ignores further clicks until the main
    // thread has run its posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_party_dyjf, "method 'onViewClicked'");
    viewPartyDyjf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_party_jjfz, "method 'onViewClicked'");
    viewPartyJjfz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_party_dymc, "method 'onViewClicked'");
    viewPartyDymc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_title_text_right, "method 'onViewClicked'");
    viewTitleTextRight = view;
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
    PartyAct2 target = this.target;
    // A second call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.appbar = null;
    target.mBanner = null;
    target.magicView = null;
    target.viewPager = null;

    // Removing each listener drops the anonymous instance that captured the final target
    // parameter.
    viewPartyDzxw.setOnClickListener(null);
    viewPartyDzxw = null;
    viewPartyDyjf.setOnClickListener(null);
    viewPartyDyjf = null;
    viewPartyJjfz.setOnClickListener(null);
    viewPartyJjfz = null;
    viewPartyDymc.setOnClickListener(null);
    viewPartyDymc = null;
    viewTitleTextRight.setOnClickListener(null);
    viewTitleTextRight = null;
  }
}
