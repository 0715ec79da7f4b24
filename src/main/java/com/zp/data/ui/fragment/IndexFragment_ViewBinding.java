/*
 * Binds an IndexFragment to the views of its inflated layout and routes their clicks back to it.
 * The constructor looks up each view by id in source, stores typed views in the fragment's fields,
 * and attaches a debouncing click listener to ten views that forwards every tap to the fragment's
 * single onViewClicked. The ten clickable views are also kept in this object so that unbind can
 * later detach their listeners. unbind may run only once, after the constructor, and it clears
 * both the fragment's fields and these listeners.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a second unbind call throws when it
   * finds null here.
   */
  private IndexFragment target;

  /**
   * One field per clickable view. Each holds a view whose listener captures target, so unbind
   * needs these references to detach the listeners.
   */
  private View sendNoticeView;
  private View llNotifyView;
  private View llNotifyMoreView;
  private View layoutSearchView;
  private View indexNoticeImgView;
  private View imMailListView;
  private View indexHandleLayoutView;
  private View indexDangLayoutView;
  private View indexPinLayoutView;
  private View indexMsgLayoutView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topLayout'", Toolbar.class);
    // This variable is reused for each clickable view: it is set by lookup, stored in the matching
    // field, then given its listener.
    View view;
    // im_send_notice is both a fragment field and a click target, so it is found once as a plain
    // View. It is then cast to ImageView for the field and keeps its listener on the same
    // instance.
    view = Utils.findRequiredView(source, R.id.im_send_notice, "field 'sendNoticeImg' and method 'onViewClicked'");
    target.sendNoticeImg = Utils.castView(view, R.id.im_send_notice, "field 'sendNoticeImg'", ImageView.class);
    sendNoticeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched. Because every listener calls the same onViewClicked with the clicked view, the
    // fragment must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNotifyTip = Utils.findRequiredViewAsType(source, R.id.tv_notify_tip, "field 'tvNotifyTip'", TextView.class);
    target.tvNotifyContent = Utils.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'tvNotifyContent'", TextView.class);
    target.tvNotifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_notify_status, "field 'tvNotifyStatus'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'typeLayout'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.index_notice_txt, "field 'tvNotice'", TextView.class);
    target.rvApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rvApp'", RecyclerView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_count, "field 'tvCount'", TextView.class);
    target.llTopNotice = Utils.findRequiredViewAsType(source, R.id.ll_top_notice, "field 'llTopNotice'", LinearLayout.class);
    // ll_notify and the eight views after it are bound only for clicks, so the fragment gets no
    // field for them. They are reachable only through the fields of this object.
    view = Utils.findRequiredView(source, R.id.ll_notify, "method 'onViewClicked'");
    llNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify_more, "method 'onViewClicked'");
    llNotifyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_notice_img, "method 'onViewClicked'");
    indexNoticeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_mail_list, "method 'onViewClicked'");
    imMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_handle_layout, "method 'onViewClicked'");
    indexHandleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_dang_layout, "method 'onViewClicked'");
    indexDangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_pin_layout, "method 'onViewClicked'");
    indexPinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_msg_layout, "method 'onViewClicked'");
    indexMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local and this.target is cleared first, so a repeated unbind
    // throws instead of clearing twice.
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the fragment drop its view references once its view is
    // torn down.
    target.appbar = null;
    target.topLayout = null;
    target.sendNoticeImg = null;
    target.tvNotifyTip = null;
    target.tvNotifyContent = null;
    target.tvNotifyStatus = null;
    target.typeLayout = null;
    target.tvNotice = null;
    target.rvApp = null;
    target.rvView = null;
    target.tvCount = null;
    target.llTopNotice = null;

    // Removing each listener breaks the link from the view back to the fragment captured in the
    // anonymous listener. The field is then cleared as well.
    sendNoticeView.setOnClickListener(null);
    sendNoticeView = null;
    llNotifyView.setOnClickListener(null);
    llNotifyView = null;
    llNotifyMoreView.setOnClickListener(null);
    llNotifyMoreView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    indexNoticeImgView.setOnClickListener(null);
    indexNoticeImgView = null;
    imMailListView.setOnClickListener(null);
    imMailListView = null;
    indexHandleLayoutView.setOnClickListener(null);
    indexHandleLayoutView = null;
    indexDangLayoutView.setOnClickListener(null);
    indexDangLayoutView = null;
    indexPinLayoutView.setOnClickListener(null);
    indexPinLayoutView = null;
    indexMsgLayoutView.setOnClickListener(null);
    indexMsgLayoutView = null;
  }
}
