/*
 * Binds ReportFinishActivity's title bar views by id and routes clicks on the submit control to
 * onViewClicked through a debouncing listener. unbind() nulls the fields and removes that
 * listener, and it throws if called twice.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class ReportFinishActivity_ViewBinding implements Unbinder {
  private ReportFinishActivity target;

  private View view7f0902f0;

  @UiThread
  public ReportFinishActivity_ViewBinding(ReportFinishActivity target) {
    // Searches from the decor view, so it must be called after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFinishActivity_ViewBinding(final ReportFinishActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks the id or the view has another type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    // The submit control has no field, only a handler, so the view is kept only in view7f0902f0
    // for unbind() to detach.
    view = Utils.findRequiredView(source, R.id.id_report_finish_submit_txt, "method 'onViewClicked'");
    view7f0902f0 = view;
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
    ReportFinishActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;

    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
  }
}
