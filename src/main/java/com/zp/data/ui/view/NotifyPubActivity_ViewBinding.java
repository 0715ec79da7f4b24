/*
 * Connects NotifyPubActivity's view fields to the views of its layout and sends clicks from eight
 * views to its onViewClicked. Construction looks up every view in the given root, failing if one
 * is missing or of the wrong type. It also keeps the clickable views so unbind can detach their
 * listeners. unbind clears the activity's view fields and those listeners, and it may be called
 * only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class NotifyPubActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private NotifyPubActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. ll_type, ll_tag, ll_time,
   * ll_receiver, iv_commit and iv_save_draft have no field on the activity, only a listener.
   */
  private View ivBackView;

  private View ivAddFileView;

  private View llTypeView;

  private View llTagView;

  private View llTimeView;

  private View llReceiverView;

  private View ivCommitView;

  private View ivSaveDraftView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set.
   */
  @UiThread
  public NotifyPubActivity_ViewBinding(NotifyPubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyPubActivity_ViewBinding(final NotifyPubActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source, so it is looked up once, then cast and given a
    // listener. The description text names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper drops a click that arrives before the previous one has been handled,
    // so a double tap does not, for example, submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have only a field are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'cbSwitch'", CheckBox.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_file, "field 'ivAddFile' and method 'onViewClicked'");
    target.ivAddFile = Utils.castView(view, R.id.iv_add_file, "field 'ivAddFile'", ImageView.class);
    ivAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMeetingTime = Utils.findRequiredViewAsType(source, R.id.rl_meeting_time, "field 'rlMeetingTime'", RelativeLayout.class);
    target.rlMeetingArea = Utils.findRequiredViewAsType(source, R.id.rl_meeting_area, "field 'rlMeetingArea'", RelativeLayout.class);
    // These layouts get only a listener; the activity tells them apart by view id in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag, "method 'onViewClicked'");
    llTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiver, "method 'onViewClicked'");
    llReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commit, "method 'onViewClicked'");
    ivCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_draft, "method 'onViewClicked'");
    ivSaveDraftView = view;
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
    // target is read into a local before the check, and a second call throws
    // IllegalStateException.
    NotifyPubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.cbSwitch = null;
    target.tvType = null;
    target.tvTag = null;
    target.tvTime = null;
    target.etArea = null;
    target.tvReceiver = null;
    target.rvView = null;
    target.ivAddFile = null;
    target.rlMeetingTime = null;
    target.rlMeetingArea = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddFileView.setOnClickListener(null);
    ivAddFileView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llTagView.setOnClickListener(null);
    llTagView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llReceiverView.setOnClickListener(null);
    llReceiverView = null;
    ivCommitView.setOnClickListener(null);
    ivCommitView = null;
    ivSaveDraftView.setOnClickListener(null);
    ivSaveDraftView = null;
  }
}
