/*
 * Binds the views of SuperviseDetailActivity's layout to that activity's fields and sends clicks
 * on five of them to its one onViewClicked handler, using Butter Knife's Utils lookups. The
 * constructor finds each required view by resource id and casts it to the field's widget type. For
 * each clickable view it also keeps its own reference, so unbind can detach the listener later.
 * unbind is meant to run once after binding: it nulls all 23 bound fields on the activity and
 * clears the five listeners, and a second call throws IllegalStateException.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class SuperviseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; it is set to null once the bindings are
   * cleared, which is how a repeated unbind is detected.
   */
  private SuperviseDetailActivity target;

  /**
   * The clickable views are stored here as well as in the target's fields because unbind nulls
   * those fields first and still needs these references to remove the listeners.
   */
  private View backView;

  private View rightGroupView;

  private View addMemberLayoutView;

  private View addMemberBtnView;

  private View commitView;

  @UiThread
  public SuperviseDetailActivity_ViewBinding(SuperviseDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole activity content is searched;
    // the layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseDetailActivity_ViewBinding(final SuperviseDetailActivity target, View source) {
    this.target = target;

    // The description string only feeds the exception message raised when the id is missing or the
    // view is not a RelativeLayout.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    View view;
    // Clickable views are first fetched as plain View so the same instance can be cast into the
    // field and also given a listener; the variable is reused for each of the five.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable runnable
    // has run on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the one shared onViewClicked can tell the five
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.id_title_img_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_title_right_group, "field 'llStartBussiness' and method 'onViewClicked'");
    target.llStartBussiness = Utils.castView(view, R.id.id_title_right_group, "field 'llStartBussiness'", LinearLayout.class);
    rightGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast checks for SeekBar, so a different widget type at this id fails binding instead of
    // failing later when the field is used.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.supervise_detail_progress_bar, "field 'progressBar'", SeekBar.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.supervise_detail_status_layout, "field 'statusLayout'", LinearLayout.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_status_txt, "field 'statusTxt'", TextView.class);
    target.surplusTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_surplus_txt, "field 'surplusTxt'", TextView.class);
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_progress_txt, "field 'progressTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_title_txt, "field 'titleTxt'", TextView.class);
    target.leadershipTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_leadership_txt, "field 'leadershipTxt'", TextView.class);
    target.taskTypeTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_task_type_txt, "field 'taskTypeTxt'", TextView.class);
    target.endDateTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_end_date_txt, "field 'endDateTxt'", TextView.class);
    target.taskTargetTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_task_target_txt, "field 'taskTargetTxt'", TextView.class);
    target.fileListLayout = Utils.findRequiredViewAsType(source, R.id.supervise_detail_file_list_layout, "field 'fileListLayout'", LinearLayout.class);
    target.fileRecy = Utils.findRequiredViewAsType(source, R.id.supervise_detail_file_list_recy, "field 'fileRecy'", RecyclerView.class);
    // The whole add-member row is clickable, separate from the add-member button bound below; both
    // go to the same handler.
    view = Utils.findRequiredView(source, R.id.supervise_detail_add_member_layout, "field 'addMemberLayout' and method 'onViewClicked'");
    target.addMemberLayout = Utils.castView(view, R.id.supervise_detail_add_member_layout, "field 'addMemberLayout'", LinearLayout.class);
    addMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clerkRecy = Utils.findRequiredViewAsType(source, R.id.supervise_detail_clerk_recy, "field 'clerkRecy'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_member_btn, "field 'addMemberBtn' and method 'onViewClicked'");
    target.addMemberBtn = Utils.castView(view, R.id.add_member_btn, "field 'addMemberBtn'", Button.class);
    addMemberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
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
    // Copies the target into a local and nulls the field before clearing anything, so a second
    // unbind fails the null check instead of touching already-cleared views.
    SuperviseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping views after unbind; code that reads these
    // fields later will get null.
    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llStartBussiness = null;
    target.progressBar = null;
    target.statusLayout = null;
    target.statusTxt = null;
    target.surplusTxt = null;
    target.progressTxt = null;
    target.titleTxt = null;
    target.leadershipTxt = null;
    target.taskTypeTxt = null;
    target.endDateTxt = null;
    target.taskTargetTxt = null;
    target.fileListLayout = null;
    target.fileRecy = null;
    target.addMemberLayout = null;
    target.clerkRecy = null;
    target.emptyView = null;
    target.addMemberBtn = null;
    target.tvCommit = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the activity through the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    rightGroupView.setOnClickListener(null);
    rightGroupView = null;
    addMemberLayoutView.setOnClickListener(null);
    addMemberLayoutView = null;
    addMemberBtnView.setOnClickListener(null);
    addMemberBtnView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
