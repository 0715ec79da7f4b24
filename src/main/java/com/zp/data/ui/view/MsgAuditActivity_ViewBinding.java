/*
 * Connects MsgAuditActivity's title bar and audit-count views to its fields. Clicks on the title
 * image and the three category rows go to onViewClicked. Each view is found by id under the given
 * root. The four clickable views are also held privately so unbind can detach their listeners, and
 * unbind clears everything once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class MsgAuditActivity_ViewBinding implements Unbinder {
  private MsgAuditActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners.
   */
  private View viewTitleImg;

  private View viewPoorLayout;

  private View viewNumberLayout;

  private View viewHandleLayout;

  @UiThread
  public MsgAuditActivity_ViewBinding(MsgAuditActivity target) {
    // The decor view is the root, so the ids are resolved across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgAuditActivity_ViewBinding(final MsgAuditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, or for typed lookups if the view has the
    // wrong class, so a layout mismatch shows up here.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    viewTitleImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.id_msg_audit_count_txt, "field 'countTxt'", TextView.class);
    // The poor row is both a field, so init and showSuccess can toggle its visibility, and a click
    // target.
    view = Utils.findRequiredView(source, R.id.id_msg_audit_poor_layout, "field 'countPoorLayout' and method 'onViewClicked'");
    target.countPoorLayout = Utils.castView(view, R.id.id_msg_audit_poor_layout, "field 'countPoorLayout'", LinearLayout.class);
    viewPoorLayout = view;
    // DebouncingOnClickListener ignores a quick second tap, so a double tap opens one review
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.countPoorTxt = Utils.findRequiredViewAsType(source, R.id.id_msg_audit_poor_count_txt, "field 'countPoorTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_msg_audit_number_layout, "field 'countNumberLayout' and method 'onViewClicked'");
    target.countNumberLayout = Utils.castView(view, R.id.id_msg_audit_number_layout, "field 'countNumberLayout'", LinearLayout.class);
    viewNumberLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.countNumberTxt = Utils.findRequiredViewAsType(source, R.id.id_msg_audit_number_count_txt, "field 'countNumberTxt'", TextView.class);
    target.countHandleTxt = Utils.findRequiredViewAsType(source, R.id.id_msg_audit_handle_count_txt, "field 'countHandleTxt'", TextView.class);
    // The handling row has a click handler but no field in the activity, so viewHandleLayout is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.id_msg_audit_handle_layout, "method 'onViewClicked'");
    viewHandleLayout = view;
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
    MsgAuditActivity target = this.target;
    // A second unbind throws instead of touching fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.countTxt = null;
    target.countPoorLayout = null;
    target.countPoorTxt = null;
    target.countNumberLayout = null;
    target.countNumberTxt = null;
    target.countHandleTxt = null;

    // The listeners are removed because each anonymous listener captures target.
    viewTitleImg.setOnClickListener(null);
    viewTitleImg = null;
    viewPoorLayout.setOnClickListener(null);
    viewPoorLayout = null;
    viewNumberLayout.setOnClickListener(null);
    viewNumberLayout = null;
    viewHandleLayout.setOnClickListener(null);
    viewHandleLayout = null;
  }
}
