/*
 * Looks up ten views in the activity's layout by resource ID and stores each one, cast to its
 * expected widget type, in a matching field of ExamResultActivity; unbind later sets those same
 * fields back to null. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set when it runs.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Uses the decor view as the search root, so each ID below is found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the ID is missing from the layout or the view is
    // not of the given class, so a layout change that drops or retypes one of these views breaks
    // binding at once.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTownName = Utils.findRequiredViewAsType(source, R.id.tv_town_name, "field 'tvTownName'", TextView.class);
    target.tvTownJob = Utils.findRequiredViewAsType(source, R.id.tv_town_job, "field 'tvTownJob'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBackBtn'", ImageView.class);
    target.ivLookScope = Utils.findRequiredViewAsType(source, R.id.iv_look_scope, "field 'ivLookScope'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // A second unbind call throws instead of passing silently, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvTownName = null;
    target.tvTownJob = null;
    target.tvScope = null;
    target.ivBackBtn = null;
    target.ivLookScope = null;
  }
}
