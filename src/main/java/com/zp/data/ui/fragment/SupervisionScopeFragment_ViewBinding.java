/*
 * ButterKnife binding for SupervisionScopeFragment: the constructor finds its seven views by id
 * and stores them in the fragment's fields, including the data and empty layouts that init
 * switches between. unbind clears all seven and rejects a second call.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;

public class SupervisionScopeFragment_ViewBinding implements Unbinder {
  private SupervisionScopeFragment target;

  @UiThread
  public SupervisionScopeFragment_ViewBinding(SupervisionScopeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_data, "field 'dataLayout'", LinearLayout.class);
    // The empty layout uses the shared empty_view id, the same id SupervisionFragment binds.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_scope_progress_bar, "field 'progressBar'", SeekBar.class);
    target.scopeTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_scope_scope, "field 'scopeTxt'", TextView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_scope_remark, "field 'remarkTxt'", TextView.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_scope_picture, "field 'pictureLayout'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_fragment_supervision_scope_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisionScopeFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the check above catches any later
    // call.
    this.target = null;

    target.dataLayout = null;
    target.emptyLayout = null;
    target.progressBar = null;
    target.scopeTxt = null;
    target.remarkTxt = null;
    target.pictureLayout = null;
    target.mRecy = null;
  }
}
