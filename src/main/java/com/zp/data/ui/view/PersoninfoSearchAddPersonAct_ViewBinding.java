/*
 * Looks up the title, form list and submit button in the activity's layout by ID and stores them
 * in its fields, then sets them back to null on unbind. The one-argument constructor uses the
 * window's decor view as the root to search.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.Title;

public class PersoninfoSearchAddPersonAct_ViewBinding implements Unbinder {
  private PersoninfoSearchAddPersonAct target;

  @UiThread
  public PersoninfoSearchAddPersonAct_ViewBinding(PersoninfoSearchAddPersonAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoninfoSearchAddPersonAct_ViewBinding(PersoninfoSearchAddPersonAct target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is of another class, naming the field in
    // the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_personinfo_search_add_person_title, "field 'mTitle'", Title.class);
    target.mRecyBaseInfo = Utils.findRequiredViewAsType(source, R.id.id_personinfo_search_add_person_form_recy, "field 'mRecyBaseInfo'", RecyclerView.class);
    target.mBut = Utils.findRequiredViewAsType(source, R.id.id_personinfo_search_add_person_but, "field 'mBut'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersoninfoSearchAddPersonAct target = this.target;
    // unbind works once per binding, because the target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyBaseInfo = null;
    target.mBut = null;
  }
}
