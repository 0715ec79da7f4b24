/*
 * Binder for PartyNotifyFm: the constructor sets rvView from the view tree, and unbind() nulls it
 * and drops the fragment reference.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;

/**
 * Binds PartyNotifyFm's list. The lookup throws if the id is missing or has another type.
 */
public class PartyNotifyFm_ViewBinding implements Unbinder {
  private PartyNotifyFm target;

  @UiThread
  public PartyNotifyFm_ViewBinding(PartyNotifyFm target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyNotifyFm target = this.target;
    // target is null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so the binder holds no fragment reference afterwards.
    this.target = null;

    target.rvView = null;
  }
}
