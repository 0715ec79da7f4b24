/*
 * Binds the marriage business screen's widgets to its activity. The constructor looks up each view
 * by id, stores it in the activity's fields and attaches debounced click listeners that all
 * forward to the activity's single onViewClicked(View). The three click sources are also kept here
 * so that unbind() can detach their listeners after nulling the activity's fields. Once unbind()
 * has run, the binding cannot be reused.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class BussinessForMarriageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, and that null also marks the
   * binding as already cleared.
   */
  private BussinessForMarriageActivity target;

  /**
   * Kept only so that unbind() can remove this view's click listener. The same holds for the other
   * two view fields below.
   */
  private View viewIvBack;

  private View viewTvCommit;

  private View viewLlArea;

  @UiThread
  public BussinessForMarriageActivity_ViewBinding(BussinessForMarriageActivity target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessForMarriageActivity_ViewBinding(final BussinessForMarriageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent from the hierarchy.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures the constructor's final target parameter, not the field, so
    // the view keeps a reference to the activity until unbind() clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType also throws when the view found is not an instance of the requested
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etApplyName = Utils.findRequiredViewAsType(source, R.id.et_apply_name, "field 'etApplyName'", EditText.class);
    target.etApplyId = Utils.findRequiredViewAsType(source, R.id.et_apply_id, "field 'etApplyId'", EditText.class);
    target.etApplyPhone = Utils.findRequiredViewAsType(source, R.id.et_apply_phone, "field 'etApplyPhone'", EditText.class);
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The area row only gets a click handler, with no activity field. The clicked view is passed
    // on so that the shared handler can tell the sources apart.
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    viewLlArea = view;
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
    BussinessForMarriageActivity target = this.target;
    // The field is cleared on the next line, so a second call fails here instead of throwing a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.etApplyName = null;
    target.etApplyId = null;
    target.etApplyPhone = null;
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.tvArea = null;
    target.etAddr = null;
    target.tvCommit = null;

    // Detaching the listener is what releases the activity reference captured by the anonymous
    // listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
  }
}
