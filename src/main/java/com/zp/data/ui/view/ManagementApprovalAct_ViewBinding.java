/*
 * Connects ManagementApprovalAct to its layout. The constructor looks up 26 views under a root
 * view, casts each to the type its field needs, including the custom Title, PullRefreshView,
 * ItemView and InfoView widgets, and assigns them to the activity's fields. Three of them,
 * mResultTg, mResultBh and mResultBut, also get debounced click listeners that call the same
 * onViewClicked, which must tell them apart by view id. unbind clears every field and listener
 * once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class ManagementApprovalAct_ViewBinding implements Unbinder {
  private ManagementApprovalAct target;

  private View viewResultBh;

  private View viewResultTg;

  private View viewResultBut;

  @UiThread
  public ManagementApprovalAct_ViewBinding(ManagementApprovalAct target) {
    // Takes the root from the window's decor view, so it can run only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementApprovalAct_ViewBinding(final ManagementApprovalAct target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches it once, castView checks
    // its type for the field, and the same object then gets the listener and is saved for unbind.
    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // the layout or the view has a different type, so layout ids and field types must stay in
    // step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_approval_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_approval_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.id_approval_rating, "field 'ratingLayout'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.fromPersonTxt = Utils.findRequiredViewAsType(source, R.id.id_approval_result_from_person, "field 'fromPersonTxt'", TextView.class);
    target.tagTitle = Utils.findRequiredViewAsType(source, R.id.id_person_tag_title, "field 'tagTitle'", ItemView.class);
    target.mRecyTag = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_recy_tag, "field 'mRecyTag'", RecyclerView.class);
    target.mBaseTitle = Utils.findRequiredViewAsType(source, R.id.id_approval_base_title, "field 'mBaseTitle'", ItemView.class);
    target.mBaseRecy = Utils.findRequiredViewAsType(source, R.id.id_approval_base_recy, "field 'mBaseRecy'", RecyclerView.class);
    target.mAgentTitle = Utils.findRequiredViewAsType(source, R.id.id_approval_agent_title, "field 'mAgentTitle'", ItemView.class);
    target.mAgentRecy = Utils.findRequiredViewAsType(source, R.id.id_approval_agent_recy, "field 'mAgentRecy'", RecyclerView.class);
    target.mPhotoTitle = Utils.findRequiredViewAsType(source, R.id.id_approval_photo_title, "field 'mPhotoTitle'", ItemView.class);
    target.mPhotoRecy = Utils.findRequiredViewAsType(source, R.id.id_approval_photo_recy, "field 'mPhotoRecy'", RecyclerView.class);
    target.mResultTitle = Utils.findRequiredViewAsType(source, R.id.id_approval_result_title, "field 'mResultTitle'", ItemView.class);
    target.mResultFrist = Utils.findRequiredViewAsType(source, R.id.id_approval_result_frist, "field 'mResultFrist'", InfoView.class);
    target.mResultEr = Utils.findRequiredViewAsType(source, R.id.id_approval_result_er, "field 'mResultEr'", InfoView.class);
    target.mResultPersonal = Utils.findRequiredViewAsType(source, R.id.id_approval_result_personal, "field 'mResultPersonal'", InfoView.class);
    target.mResultCzGroup = Utils.findRequiredViewAsType(source, R.id.id_approval_result_cz_group, "field 'mResultCzGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_approval_result_tg, "field 'mResultTg' and method 'onViewClicked'");
    target.mResultTg = Utils.castView(view, R.id.id_approval_result_tg, "field 'mResultTg'", TextView.class);
    // Saved so unbind can detach this listener; mResultBh and mResultBut are handled the same way.
    viewResultTg = view;
    // Debounced listener: a repeat click that arrives before the listener re-enables is dropped;
    // otherwise the clicked view is passed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_approval_result_bh, "field 'mResultBh' and method 'onViewClicked'");
    target.mResultBh = Utils.castView(view, R.id.id_approval_result_bh, "field 'mResultBh'", TextView.class);
    viewResultBh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResultJg = Utils.findRequiredViewAsType(source, R.id.id_approval_result_jg, "field 'mResultJg'", InfoView.class);
    target.mResultTime = Utils.findRequiredViewAsType(source, R.id.id_approval_result_time, "field 'mResultTime'", InfoView.class);
    target.mResultYjGroup = Utils.findRequiredViewAsType(source, R.id.id_approval_result_yj_group, "field 'mResultYjGroup'", LinearLayout.class);
    target.mResultYjKey = Utils.findRequiredViewAsType(source, R.id.id_approval_result_yj_key, "field 'mResultYjKey'", TextView.class);
    target.mResultYj = Utils.findRequiredViewAsType(source, R.id.id_approval_result_yj, "field 'mResultYj'", EditText.class);
    // Third clickable view; its description names both the field and onViewClicked, so the error
    // for a missing view reports both.
    view = Utils.findRequiredView(source, R.id.id_approval_result_but, "field 'mResultBut' and method 'onViewClicked'");
    target.mResultBut = Utils.castView(view, R.id.id_approval_result_but, "field 'mResultBut'", Button.class);
    viewResultBut = view;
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
    // Copies target to a local before clearing the field, so the nulling below still has an object
    // to work on.
    ManagementApprovalAct target = this.target;
    // Stops a second call: after the first unbind, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.ratingLayout = null;
    target.ratingBar = null;
    target.fromPersonTxt = null;
    target.tagTitle = null;
    target.mRecyTag = null;
    target.mBaseTitle = null;
    target.mBaseRecy = null;
    target.mAgentTitle = null;
    target.mAgentRecy = null;
    target.mPhotoTitle = null;
    target.mPhotoRecy = null;
    target.mResultTitle = null;
    target.mResultFrist = null;
    target.mResultEr = null;
    target.mResultPersonal = null;
    target.mResultCzGroup = null;
    target.mResultTg = null;
    target.mResultBh = null;
    target.mResultJg = null;
    target.mResultTime = null;
    target.mResultYjGroup = null;
    target.mResultYjKey = null;
    target.mResultYj = null;
    target.mResultBut = null;

    // Listeners are removed through the saved views rather than through the target's fields, which
    // are already null at this point.
    viewResultTg.setOnClickListener(null);
    viewResultTg = null;
    viewResultBh.setOnClickListener(null);
    viewResultBh = null;
    viewResultBut.setOnClickListener(null);
    viewResultBut = null;
  }
}
