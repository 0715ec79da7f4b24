/*
 * Binds a PartyAct screen to its layout in the same way: four typed views go into the activity's
 * fields, and five views get listeners that route every click to target.onViewClicked. This
 * binding uses a PullRefreshView for refresh and a RecyclerView list, with no pager or app bar.
 * unbind nulls those fields, strips the listeners and refuses a second run.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.Banner;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PartyAct_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind relies on it both to reach the activity and to detect a
   * repeated call.
   */
  private PartyAct target;

  private View viewPartyDzxw;

  private View viewPartyDyjf;

  private View viewPartyJjfz;

  private View viewPartyDymc;

  private View viewTitleTextRight;

  @UiThread
  public PartyAct_ViewBinding(PartyAct target) {
    // Convenience form for an activity whose content view has been set. It looks views up from the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyAct_ViewBinding(final PartyAct target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_title, "field 'mTitle'", Title.class);
    // Lookup fails at bind time, with the field name in the message, if the id is missing or the
    // view is not a PullRefreshView.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.id_party_banner, "field 'mBanner'", Banner.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_party_recy, "field 'mRecy'", RecyclerView.class);
    // The local view is reused for each clickable view. The matching field keeps the reference so
    // unbind can undo the listener.
    view = Utils.findRequiredView(source, R.id.id_party_dzxw, "method 'onViewClicked'");
    viewPartyDzxw = view;
    // Same routing for every clickable view: the clicked View is passed through unchanged, and
    // onViewClicked branches on it.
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
    PartyAct target = this.target;
    // Guards against double unbind, which would otherwise hit null View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views it held can be released.
    target.mTitle = null;
    target.mRefresh = null;
    target.mBanner = null;
    target.mRecy = null;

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
