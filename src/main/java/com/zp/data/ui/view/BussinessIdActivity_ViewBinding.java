/*
 * Attaches BussinessIdActivity's annotated fields to views in a layout and routes clicks on the
 * back image, the clear icon and the search button to its onViewClicked. The constructor finds
 * each required view, casts it where a field is typed, and installs a debouncing listener. unbind
 * reverses all of it and may run only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class BussinessIdActivity_ViewBinding implements Unbinder {
  private BussinessIdActivity target;

  /**
   * Each view holding a listener is kept here, even the search button that has no field, so unbind
   * can detach it.
   */
  private View view2131297062;

  private View view2131297144;

  private View view2131297643;

  @UiThread
  public BussinessIdActivity_ViewBinding(BussinessIdActivity target) {
    // With only the activity given, the whole window's decor view is searched, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessIdActivity_ViewBinding(final BussinessIdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'etId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_id, "field 'ivDelId' and method 'onViewClicked'");
    target.ivDelId = Utils.castView(view, R.id.iv_del_id, "field 'ivDelId'", ImageView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessIdActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etId = null;
    target.ivDelId = null;

    // Clearing the listeners drops the references from the views back to the activity that each
    // anonymous listener captured.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
  }
}
