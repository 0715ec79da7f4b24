package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class IndexFm_ViewBinding implements Unbinder {
  private IndexFm target;

  private View noticeImgView;

  private View notifyView;

  private View notifyMoreView;

  private View partyBusinessView;

  private View assistBusinessView;

  @UiThread
  public IndexFm_ViewBinding(final IndexFm target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has a different type.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.index_notice_txt, "field 'tvNotice'", TextView.class);
    target.tvNotifyTip = Utils.findRequiredViewAsType(source, R.id.tv_notify_tip, "field 'tvNotifyTip'", TextView.class);
    target.tvNotifyContent = Utils.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'tvNotifyContent'", TextView.class);
    target.tvNotifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_notify_status, "field 'tvNotifyStatus'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_count, "field 'tvCount'", TextView.class);
    target.llTopNotice = Utils.findRequiredViewAsType(source, R.id.ll_top_notice, "field 'llTopNotice'", LinearLayout.class);
    // Click views are kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.index_notice_img, "method 'onClickNotice'");
    noticeImgView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify, "method 'onViewClicked'");
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify_more, "method 'onViewClicked'");
    notifyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_party_bussinss, "method 'onViewClicked'");
    partyBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assist_bussiness, "method 'onViewClicked'");
    assistBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling this a second time throws. target is cleared first so that cannot be missed.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvNotice = null;
    target.tvNotifyTip = null;
    target.tvNotifyContent = null;
    target.tvNotifyStatus = null;
    target.rvView = null;
    target.tvCount = null;
    target.llTopNotice = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // fragment reachable.
    noticeImgView.setOnClickListener(null);
    noticeImgView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    notifyMoreView.setOnClickListener(null);
    notifyMoreView = null;
    partyBusinessView.setOnClickListener(null);
    partyBusinessView = null;
    assistBusinessView.setOnClickListener(null);
    assistBusinessView = null;
  }
}
