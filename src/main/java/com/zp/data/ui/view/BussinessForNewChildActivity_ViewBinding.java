/*
 * Binds the new-child business screen to its activity. It fills the activity's fields with the
 * title views, the child's and parents' text inputs, seven RecyclerViews and two tip labels. It
 * also routes clicks from the back image, the commit text and seven images (iv_a to iv_g) through
 * debounced listeners into the activity's single onViewClicked(View). Each clickable view is
 * remembered in a private field so that unbind() can strip its listener. unbind() then nulls every
 * field it set and refuses a second call.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class BussinessForNewChildActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). When null, the bindings have already been
   * released.
   */
  private BussinessForNewChildActivity target;

  /**
   * This field and the eight after it hold the click sources solely for listener removal in
   * unbind(). Only ivBack and tvCommit are also stored on the activity.
   */
  private View viewIvBack;

  private View viewTvCommit;

  private View viewIvA;

  private View viewIvB;

  private View viewIvC;

  private View viewIvD;

  private View viewIvE;

  private View viewIvF;

  private View viewIvG;

  @UiThread
  public BussinessForNewChildActivity_ViewBinding(BussinessForNewChildActivity target) {
    // The decor view is the lookup root, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessForNewChildActivity_ViewBinding(final BussinessForNewChildActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks the view up once and then casts it. This lets the same view serve both as the activity
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Every
    // source here shares the activity's one handler, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Each required lookup throws IllegalStateException if its id is missing or the view is not of
    // the given class. Binding therefore fails at construction rather than on first use.
    target.etChildName = Utils.findRequiredViewAsType(source, R.id.et_child_name, "field 'etChildName'", EditText.class);
    target.etChildId = Utils.findRequiredViewAsType(source, R.id.et_child_id, "field 'etChildId'", EditText.class);
    target.etFatherId = Utils.findRequiredViewAsType(source, R.id.et_father_id, "field 'etFatherId'", EditText.class);
    target.etFatherName = Utils.findRequiredViewAsType(source, R.id.et_father_name, "field 'etFatherName'", EditText.class);
    target.etMotherId = Utils.findRequiredViewAsType(source, R.id.et_mother_id, "field 'etMotherId'", EditText.class);
    target.etMotherName = Utils.findRequiredViewAsType(source, R.id.et_mother_name, "field 'etMotherName'", EditText.class);
    // The seven RecyclerViews are only found and stored here. Their layout managers and adapters
    // must be set by the activity.
    target.rvA = Utils.findRequiredViewAsType(source, R.id.rv_a, "field 'rvA'", RecyclerView.class);
    target.rvB = Utils.findRequiredViewAsType(source, R.id.rv_b, "field 'rvB'", RecyclerView.class);
    target.rvC = Utils.findRequiredViewAsType(source, R.id.rv_c, "field 'rvC'", RecyclerView.class);
    target.rvD = Utils.findRequiredViewAsType(source, R.id.rv_d, "field 'rvD'", RecyclerView.class);
    target.rvE = Utils.findRequiredViewAsType(source, R.id.rv_e, "field 'rvE'", RecyclerView.class);
    target.rvF = Utils.findRequiredViewAsType(source, R.id.rv_f, "field 'rvF'", RecyclerView.class);
    target.rvG = Utils.findRequiredViewAsType(source, R.id.rv_g, "field 'rvG'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two tip labels are bound after the commit button. The order is irrelevant because each
    // lookup is independent of the others.
    target.tvFatherJoinTip = Utils.findRequiredViewAsType(source, R.id.tv_father_join_tip, "field 'tvFatherJoinTip'", TextView.class);
    target.tvMotherJoinTip = Utils.findRequiredViewAsType(source, R.id.tv_mother_join_tip, "field 'tvMotherJoinTip'", TextView.class);
    // iv_a through iv_g get listeners only, with no activity fields. The activity can reach them
    // only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_a, "method 'onViewClicked'");
    viewIvA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_b, "method 'onViewClicked'");
    viewIvB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c, "method 'onViewClicked'");
    viewIvC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_d, "method 'onViewClicked'");
    viewIvD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_e, "method 'onViewClicked'");
    viewIvE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f, "method 'onViewClicked'");
    viewIvF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_g, "method 'onViewClicked'");
    viewIvG = view;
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
    BussinessForNewChildActivity target = this.target;
    // Throws on a repeated unbind, since target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.etChildName = null;
    target.etChildId = null;
    target.etFatherId = null;
    target.etFatherName = null;
    target.etMotherId = null;
    target.etMotherName = null;
    target.rvA = null;
    target.rvB = null;
    target.rvC = null;
    target.rvD = null;
    target.rvE = null;
    target.rvF = null;
    target.rvG = null;
    target.tvCommit = null;
    target.tvFatherJoinTip = null;
    target.tvMotherJoinTip = null;

    // Removing each listener drops the reference to the activity held by the anonymous class,
    // which captured the final constructor parameter. Clearing this.target alone would not release
    // it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvA.setOnClickListener(null);
    viewIvA = null;
    viewIvB.setOnClickListener(null);
    viewIvB = null;
    viewIvC.setOnClickListener(null);
    viewIvC = null;
    viewIvD.setOnClickListener(null);
    viewIvD = null;
    viewIvE.setOnClickListener(null);
    viewIvE = null;
    viewIvF.setOnClickListener(null);
    viewIvF = null;
    viewIvG.setOnClickListener(null);
    viewIvG = null;
  }
}
