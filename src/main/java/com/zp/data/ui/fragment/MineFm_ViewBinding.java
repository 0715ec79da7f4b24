/*
 * Connects a MineFm fragment to its inflated layout. The constructor looks up each required view
 * by resource id and writes it into the fragment's fields. It also attaches debounced click
 * listeners, and every one of them forwards to target.onViewClicked. Views that only carry a
 * listener are kept in private fields of this binding so unbind can detach them later. The
 * fragment's view fields are valid between construction and unbind, and unbind may run only once,
 * because a second call throws.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class MineFm_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private MineFm target;

  /**
   * These fields are held only so unbind can remove the click listener it installed on each view;
   * the fragment never sees the ones without a matching field.
   */
  private View titleImgRightView;

  private View titleImgRight2View;

  private View personInfoView;

  private View quitAppView;

  private View aboutView;

  private View rwdbView;

  private View mydbView;

  private View xxksView;

  private View spjcView;

  @UiThread
  public MineFm_ViewBinding(final MineFm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not the given class, so every id here must exist in the layout; the quoted string only
    // feeds that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTownName = Utils.findRequiredViewAsType(source, R.id.tv_town_name, "field 'tvTownName'", TextView.class);
    target.tvTownJob = Utils.findRequiredViewAsType(source, R.id.tv_town_job, "field 'tvTownJob'", TextView.class);
    target.tvFinishedWork = Utils.findRequiredViewAsType(source, R.id.tv_finished_work, "field 'tvFinishedWork'", TextView.class);
    target.tvAssistPeople = Utils.findRequiredViewAsType(source, R.id.tv_assist_people, "field 'tvAssistPeople'", TextView.class);
    target.tvPartyMember = Utils.findRequiredViewAsType(source, R.id.tv_party_member, "field 'tvPartyMember'", TextView.class);
    target.id_title_right_group = Utils.findRequiredViewAsType(source, R.id.id_title_right_group, "field 'id_title_right_group'", LinearLayout.class);
    // The view serves as both a field and a click source, so it is found once as a plain View and
    // then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.id_title_img_right, "field 'id_title_img_right' and method 'onViewClicked'");
    target.id_title_img_right = Utils.castView(view, R.id.id_title_img_right, "field 'id_title_img_right'", ImageView.class);
    titleImgRightView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this same method, so the view passed in is the only way the
        // handler can tell which control was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_title_img_right2, "field 'id_title_img_right2' and method 'onViewClicked'");
    target.id_title_img_right2 = Utils.castView(view, R.id.id_title_img_right2, "field 'id_title_img_right2'", ImageView.class);
    titleImgRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.rl_about_xzt_version, "field 'tv_app_version'", TextView.class);
    // This view is bound only for its click, so it gets no field on the fragment; the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.rl_person_info, "method 'onViewClicked'");
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quit_app, "method 'onViewClicked'");
    quitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_xzt, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rwdb_xzt, "method 'onViewClicked'");
    rwdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mydb_xzt, "method 'onViewClicked'");
    mydbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xxks_xzt, "method 'onViewClicked'");
    xxksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_spjc_xzt, "method 'onViewClicked'");
    spjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every view reference so the fragment does not hold on to a destroyed view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the clean-up makes any later call fail at the check above, even if
    // clearing the fields below were to throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTownName = null;
    target.tvTownJob = null;
    target.tvFinishedWork = null;
    target.tvAssistPeople = null;
    target.tvPartyMember = null;
    target.id_title_right_group = null;
    target.id_title_img_right = null;
    target.id_title_img_right2 = null;
    target.tv_app_version = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    titleImgRightView.setOnClickListener(null);
    titleImgRightView = null;
    titleImgRight2View.setOnClickListener(null);
    titleImgRight2View = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    quitAppView.setOnClickListener(null);
    quitAppView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    rwdbView.setOnClickListener(null);
    rwdbView = null;
    mydbView.setOnClickListener(null);
    mydbView = null;
    xxksView.setOnClickListener(null);
    xxksView = null;
    spjcView.setOnClickListener(null);
    spjcView = null;
  }
}
