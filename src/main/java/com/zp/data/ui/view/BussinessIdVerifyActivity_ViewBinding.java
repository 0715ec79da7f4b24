/*
 * Binds BussinessIdVerifyActivity's fields to the views of its layout and sends clicks on the back
 * image and the start button to its onViewClicked. The constructor looks up each required view,
 * checking its type where a field needs one, and installs a debouncing listener. unbind clears the
 * fields and listeners, and throws if it is called a second time.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class BussinessIdVerifyActivity_ViewBinding implements Unbinder {
  private BussinessIdVerifyActivity target;

  /**
   * Only the two clickable views are kept, because unbind must detach their listeners; the plain
   * labels need no field here.
   */
  private View view2131297062;

  private View view2131297647;

  @UiThread
  public BussinessIdVerifyActivity_ViewBinding(BussinessIdVerifyActivity target) {
    // Searches the activity's decor view, so it must run once the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessIdVerifyActivity_ViewBinding(final BussinessIdVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    view2131297062 = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so a double tap on start
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tvTown'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // tvStart is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131297647 = view;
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
    BussinessIdVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTown = null;
    target.tvId = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvStart = null;

    // Removing the listeners also drops each anonymous listener's reference to the activity.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
  }
}
