/*
 * Binds PartyClassAct's title bar, group-name TextView, tab indicator and CustomViewPager by id
 * into its fields, and unbind nulls them again. Binding fails fast if any id is missing or has the
 * wrong type.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;

public class PartyClassAct_ViewBinding implements Unbinder {
  private PartyClassAct target;

  @UiThread
  public PartyClassAct_ViewBinding(PartyClassAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyClassAct_ViewBinding(PartyClassAct target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_into_list_title, "field 'mTitle'", Title.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.id_view_item_text_title, "field 'tvGroupName'", TextView.class);
    target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
    // The type check is against CustomViewPager, so a plain ViewPager in the layout would fail
    // here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyClassAct target = this.target;
    // Prevents clearing twice. target is the only marker of whether binding has already been
    // undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvGroupName = null;
    target.magicView = null;
    target.viewPager = null;
  }
}
