/*
 * Looks up the views of a PartyIntoAct screen by resource id and stores them in the activity's
 * fields. It also attaches click handlers to six of them, and each handler forwards to the
 * activity's single onViewClicked method. The two-argument constructor does all the lookup, and
 * the one-argument form passes the activity's window decor view as the root to search. The binding
 * keeps its own references to the clickable views so that unbind can later detach their listeners.
 * unbind clears both the activity fields and those references, and it can succeed only once: a
 * second call finds the target already null and throws.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XScrollView;
import com.zp.data.R;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PartyIntoAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null value is how a repeated unbind is
   * detected.
   */
  private PartyIntoAct target;

  /**
   * Used only so unbind can remove this view's listener; the five view fields below serve the same
   * purpose for the other clickable views.
   */
  private View mNationalView;

  private View mSchoolView;

  private View mProfessionalView;

  private View mTimeSqView;

  private View mTimeJjView;

  private View mButtonView;

  @UiThread
  public PartyIntoAct_ViewBinding(PartyIntoAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyIntoAct_ViewBinding(final PartyIntoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted string only names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_into_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_into_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.id_party_into_scroll, "field 'mScroll'", XScrollView.class);
    target.mItemCardId = Utils.findRequiredViewAsType(source, R.id.id_party_into_card_id, "field 'mItemCardId'", InfoView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.id_party_into_name, "field 'mItemName'", InfoView.class);
    target.mItemSex = Utils.findRequiredViewAsType(source, R.id.id_party_into_sex, "field 'mItemSex'", InfoView.class);
    target.mItemBirthDate = Utils.findRequiredViewAsType(source, R.id.id_party_into_birth_date, "field 'mItemBirthDate'", InfoView.class);
    target.mItemAge = Utils.findRequiredViewAsType(source, R.id.id_party_into_age, "field 'mItemAge'", InfoView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // instance fills the field and receives the listener; the description names both field and
    // method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.id_party_into_national, "field 'mItemNational' and method 'onViewClicked'");
    target.mItemNational = Utils.castView(view, R.id.id_party_into_national, "field 'mItemNational'", InfoView.class);
    mNationalView = view;
    // The debouncing listener ignores repeat clicks until its reset runs on the main thread, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one handler, so the activity must tell them apart from the
        // View passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_party_into_school, "field 'mItemSchool' and method 'onViewClicked'");
    target.mItemSchool = Utils.castView(view, R.id.id_party_into_school, "field 'mItemSchool'", InfoView.class);
    mSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_party_into_professional, "field 'mItemProfessional' and method 'onViewClicked'");
    target.mItemProfessional = Utils.castView(view, R.id.id_party_into_professional, "field 'mItemProfessional'", InfoView.class);
    mProfessionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mItemUnit = Utils.findRequiredViewAsType(source, R.id.id_party_into_unit, "field 'mItemUnit'", InfoView.class);
    target.mItemAddress = Utils.findRequiredViewAsType(source, R.id.id_party_into_address, "field 'mItemAddress'", InfoView.class);
    target.mItemCcr = Utils.findRequiredViewAsType(source, R.id.id_party_into_ccr, "field 'mItemCcr'", InfoView.class);
    target.mItemPhone = Utils.findRequiredViewAsType(source, R.id.id_party_into_phone, "field 'mItemPhone'", InfoView.class);
    view = Utils.findRequiredView(source, R.id.id_party_into_time_sq, "field 'mItemTimeSq' and method 'onViewClicked'");
    target.mItemTimeSq = Utils.castView(view, R.id.id_party_into_time_sq, "field 'mItemTimeSq'", InfoView.class);
    mTimeSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_party_into_time_jj, "field 'mItemTimeJj' and method 'onViewClicked'");
    target.mItemTimeJj = Utils.castView(view, R.id.id_party_into_time_jj, "field 'mItemTimeJj'", InfoView.class);
    mTimeJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mItemBz = Utils.findRequiredViewAsType(source, R.id.id_party_into_bz, "field 'mItemBz'", InfoView.class);
    // This view is bound only for its click and has no field on the activity, which is why it
    // appears only in the listener cleanup of unbind.
    view = Utils.findRequiredView(source, R.id.id_party_into_but, "method 'onViewClicked'");
    mButtonView = view;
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
    PartyIntoAct target = this.target;
    // Fails at once on a second unbind instead of working on views after the activity was
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage-collected even if the activity object outlives
    // its view hierarchy.
    target.mTitle = null;
    target.mRefresh = null;
    target.mScroll = null;
    target.mItemCardId = null;
    target.mItemName = null;
    target.mItemSex = null;
    target.mItemBirthDate = null;
    target.mItemAge = null;
    target.mItemNational = null;
    target.mItemSchool = null;
    target.mItemProfessional = null;
    target.mItemUnit = null;
    target.mItemAddress = null;
    target.mItemCcr = null;
    target.mItemPhone = null;
    target.mItemTimeSq = null;
    target.mItemTimeJj = null;
    target.mItemBz = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the final target and would otherwise keep the activity reachable through the view.
    mNationalView.setOnClickListener(null);
    mNationalView = null;
    mSchoolView.setOnClickListener(null);
    mSchoolView = null;
    mProfessionalView.setOnClickListener(null);
    mProfessionalView = null;
    mTimeSqView.setOnClickListener(null);
    mTimeSqView = null;
    mTimeJjView.setOnClickListener(null);
    mTimeJjView = null;
    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
