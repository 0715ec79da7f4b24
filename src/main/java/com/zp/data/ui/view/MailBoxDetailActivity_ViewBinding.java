/*
 * Wires the mail-box detail activity to its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type and stores it in the activity. It also hooks three clickable
 * views (the title image, the delete layout and the reply layout) to the activity's single
 * onViewClicked handler. Those three views are kept in fields so unbind can detach their listeners
 * later. Every lookup uses the required form, so a layout missing one of these ids fails at bind
 * time instead of leaving a null field. unbind may run once; a second call throws.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class MailBoxDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MailBoxDetailActivity target;

  /**
   * This and the next two fields hold the views that received click listeners, so unbind can clear
   * those listeners after the activity's own fields are nulled.
   */
  private View titleImgView;

  private View delView;

  private View replyView;

  @UiThread
  public MailBoxDetailActivity_ViewBinding(MailBoxDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below is searched for in the
    // whole activity window; the content view must already be set for the required lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailBoxDetailActivity_ViewBinding(final MailBoxDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    // The title image is both a field and a click target. It is found once as a plain View, cast
    // for the field, and reused for the listener; the description string names both so a
    // missing-view error says which binding failed.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    titleImgView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_photo, "field 'photoImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_name, "field 'nameTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_area, "field 'areaTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_date, "field 'dateTxt'", TextView.class);
    // Delete follows the same pattern as the title image: a field plus a click target. All three
    // targets pass the clicked view to one handler, so the activity has to tell them apart by its
    // id.
    view = Utils.findRequiredView(source, R.id.id_mail_box_detail_del, "field 'delLayout' and method 'onViewClicked'");
    target.delLayout = Utils.castView(view, R.id.id_mail_box_detail_del, "field 'delLayout'", LinearLayout.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_title, "field 'titleTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_content, "field 'contentTxt'", TextView.class);
    target.fristRecy = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_frist_recy, "field 'fristRecy'", RecyclerView.class);
    target.lookTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_look, "field 'lookTxt'", TextView.class);
    target.helpTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_help, "field 'helpTxt'", TextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_data, "field 'dataLayout'", LinearLayout.class);
    target.replyDateTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_reply_date, "field 'replyDateTxt'", TextView.class);
    target.replyContentTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_reply_content, "field 'replyContentTxt'", TextView.class);
    target.secondRecy = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_second_recy, "field 'secondRecy'", RecyclerView.class);
    target.replyHelpTxt = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_reply_help, "field 'replyHelpTxt'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.id_mail_box_detail_empty, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_mail_box_detail_reply, "field 'replyLayout' and method 'onViewClicked'");
    target.replyLayout = Utils.castView(view, R.id.id_mail_box_detail_reply, "field 'replyLayout'", LinearLayout.class);
    replyView = view;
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
    MailBoxDetailActivity target = this.target;
    // Guards against a double unbind: target is cleared on the first call, so a second call finds
    // null and throws instead of touching view fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to views that belong to the discarded
    // layout; the activity will see null in these fields from now on.
    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mRefresh = null;
    target.nsView = null;
    target.photoImg = null;
    target.nameTxt = null;
    target.areaTxt = null;
    target.dateTxt = null;
    target.delLayout = null;
    target.titleTxt = null;
    target.contentTxt = null;
    target.fristRecy = null;
    target.lookTxt = null;
    target.helpTxt = null;
    target.dataLayout = null;
    target.replyDateTxt = null;
    target.replyContentTxt = null;
    target.secondRecy = null;
    target.replyHelpTxt = null;
    target.emptyLayout = null;
    target.replyLayout = null;

    // Each listener captures target, so removing them breaks the view-to-activity reference before
    // the view fields themselves are dropped.
    titleImgView.setOnClickListener(null);
    titleImgView = null;
    delView.setOnClickListener(null);
    delView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
