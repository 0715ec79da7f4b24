/*
 * ButterKnife binding for BatchAuditActivity. The constructor looks up each annotated view in the
 * source view, assigns it to the activity's field, and attaches debounced click listeners. Both
 * the master checkbox and the title back icon are routed to onViewClicked. unbind clears the
 * fields and detaches those listeners, and it may run only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class BatchAuditActivity_ViewBinding implements Unbinder {
  private BatchAuditActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131296363;

  private View view2131297062;

  @UiThread
  public BatchAuditActivity_ViewBinding(BatchAuditActivity target) {
    // By default the window's decor view is searched, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchAuditActivity_ViewBinding(final BatchAuditActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that appear in the exception raised when
    // the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cb_userinfo_audit, "field 'allSelect' and method 'onViewClicked'");
    // The found view is cast to CheckBox, and a view of another type fails here rather than at
    // first use.
    target.allSelect = Utils.castView(view, R.id.cb_userinfo_audit, "field 'allSelect'", CheckBox.class);
    view2131296363 = view;
    // A debouncing listener ignores rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.allSelectText = Utils.findRequiredViewAsType(source, R.id.cb_userinfo_audit_text, "field 'allSelectText'", TextView.class);
    target.btnBatchAudit = Utils.findRequiredViewAsType(source, R.id.btn_batch_audit, "field 'btnBatchAudit'", Button.class);
    // The back icon has no field; it is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
    view2131297062 = view;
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
    BatchAuditActivity target = this.target;
    // A second call fails, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allSelect = null;
    target.rvView = null;
    target.allSelectText = null;
    target.btnBatchAudit = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
  }
}
