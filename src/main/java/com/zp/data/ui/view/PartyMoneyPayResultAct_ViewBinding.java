/*
 * Connects PartyMoneyPayResultAct's annotated view fields to the views in its layout and routes
 * the button's clicks to onViewClicked(), following ButterKnife's Unbinder contract. The
 * constructor looks up each id under a source view and fails if a required view is missing or has
 * the wrong type. unbind() reverses this exactly once, clearing every field and the click listener
 * so the binding no longer holds the activity's views.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PartyMoneyPayResultAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private PartyMoneyPayResultAct target;

  /**
   * Kept so that unbind() can detach the listener from the same view it was attached to.
   */
  private View btuClickView;

  @UiThread
  public PartyMoneyPayResultAct_ViewBinding(PartyMoneyPayResultAct holder) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(holder, holder.getWindow().getDecorView());
  }

  @UiThread
  public PartyMoneyPayResultAct_ViewBinding(final PartyMoneyPayResultAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_title, "field 'mTitle'", Title.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mTeState = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_state, "field 'mTeState'", TextView.class);
    target.mTeWait = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_wait, "field 'mTeWait'", TextView.class);
    target.mTePayJnmy = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_jnmy, "field 'mTePayJnmy'", TextView.class);
    target.mTeAddress = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_address, "field 'mTeAddress'", TextView.class);
    target.mTePayQuarter = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_quarter, "field 'mTePayQuarter'", TextView.class);
    target.mTePayMoney = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_money, "field 'mTePayMoney'", TextView.class);
    target.mTePayType = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_pay_type, "field 'mTePayType'", TextView.class);
    target.mTePayTime = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_pay_time, "field 'mTePayTime'", TextView.class);
    target.mTePayState = Utils.findRequiredViewAsType(source, R.id.id_party_money_pay_result_pay_state, "field 'mTePayState'", TextView.class);
    // The button is found once as a plain View, so one instance serves both the typed field and
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.id_party_money_pay_result_btu, "field 'mBtu' and method 'onViewClicked'");
    target.mBtu = Utils.castView(view, R.id.id_party_money_pay_result_btu, "field 'mBtu'", Button.class);
    btuClickView = view;
    // DebouncingOnClickListener drops taps that come in too close together, so a quick double tap
    // reaches onViewClicked() only once.
    btuClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMoneyPayResultAct target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefresh = null;
    target.mTeState = null;
    target.mTeWait = null;
    target.mTePayJnmy = null;
    target.mTeAddress = null;
    target.mTePayQuarter = null;
    target.mTePayMoney = null;
    target.mTePayType = null;
    target.mTePayTime = null;
    target.mTePayState = null;
    target.mBtu = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference itself is cleared.
    btuClickView.setOnClickListener(null);
    btuClickView = null;
  }
}
