/*
 * Binds a TaskDetailActivity's view fields to views found by id under a root view, sends clicks on
 * three of them to the activity's onViewClicked, and undoes all of this in unbind. Each lookup
 * goes through Butter Knife's Utils, which throws if a required id is absent or the view has the
 * wrong type, so a layout mismatch fails during construction instead of leaving a null field. The
 * three clickable views are also kept in private fields so unbind can detach their listeners after
 * it clears the activity's fields. Construct once the layout is in place, and call unbind at most
 * once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private TaskDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the next two fields serve
   * the same purpose for the other clickable views.
   */
  private View view2131297062;

  private View view2131297014;

  private View view2131297564;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole window hierarchy
    // can be found; the content view must already be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    // The description names both the field and the method, so a lookup failure reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    view2131297062 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before its re-enable, posted
    // to the main thread, has run, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same onViewClicked, so the activity must branch on
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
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
    target.reportStatusLayout = Utils.findRequiredViewAsType(source, R.id.supervise_detail_report_status_layout, "field 'reportStatusLayout'", LinearLayout.class);
    target.reportStatusTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_report_status_txt, "field 'reportStatusTxt'", TextView.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.supervise_detail_audit_layout, "field 'auditLayout'", LinearLayout.class);
    target.auditReasonTxt = Utils.findRequiredViewAsType(source, R.id.supervise_detail_audit_reason_txt, "field 'auditReasonTxt'", TextView.class);
    target.clerkRecy = Utils.findRequiredViewAsType(source, R.id.supervise_detail_clerk_recy, "field 'clerkRecy'", RecyclerView.class);
    // Same find, cast, remember and listen steps as the back button, for the add-report image.
    view = Utils.findRequiredView(source, R.id.id_supervise_detail_add_report, "field 'addReportImg' and method 'onViewClicked'");
    target.addReportImg = Utils.castView(view, R.id.id_supervise_detail_add_report, "field 'addReportImg'", ImageView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The commit text follows the same steps and also reports through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297564 = view;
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
    TaskDetailActivity target = this.target;
    // Reading the field into a local first lets a repeated unbind fail with a clear message
    // instead of a NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree once it is torn
    // down.
    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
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
    target.reportStatusLayout = null;
    target.reportStatusTxt = null;
    target.auditLayout = null;
    target.auditReasonTxt = null;
    target.clerkRecy = null;
    target.addReportImg = null;
    target.tvCommit = null;

    // The listeners hold the activity through their anonymous classes, so removing them breaks
    // that reference even if the views outlive the activity.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
  }
}
