/*
 * Connects ContactDetailActivity's view fields and click handler to the views of its layout, and
 * clears them again. The constructor looks up each required view by id under the given root,
 * casting to the field type, and attaches debouncing click listeners that all forward to
 * target.onViewClicked. The three clickable views are kept so unbind() can remove their listeners.
 * unbind() may run once; a second call throws because target is already null.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks this binding as spent.
   */
  private ContactDetailActivity target;

  /**
   * Held only so unbind() can detach its listener.
   */
  private View titleImgView;

  private View numberCallView;

  private View phoneCallView;

  @UiThread
  public ContactDetailActivity_ViewBinding(ContactDetailActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailActivity_ViewBinding(final ContactDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    // The back icon is both a field and a click target, so it is looked up once as a plain View
    // and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    titleImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTownName = Utils.findRequiredViewAsType(source, R.id.tv_town_name, "field 'tvTownName'", TextView.class);
    target.tvTownJob = Utils.findRequiredViewAsType(source, R.id.tv_town_job, "field 'tvTownJob'", TextView.class);
    target.layoutNumber = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'layoutNumber'", RelativeLayout.class);
    target.tvNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_number_value, "field 'tvNumberValue'", TextView.class);
    // Divider views are plain View fields, so no cast is needed.
    target.numberView = Utils.findRequiredView(source, R.id.number_view, "field 'numberView'");
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhoneValue'", TextView.class);
    target.phoneView = Utils.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    // The dial icons have no field; only their listener is wired, and the view is kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.im_number_call, "method 'onViewClicked'");
    numberCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_phone_call, "method 'onViewClicked'");
    phoneCallView = view;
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
    ContactDetailActivity target = this.target;
    // Guards against a second unbind; target is copied to a local first so the field can be nulled
    // before the view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTownName = null;
    target.tvTownJob = null;
    target.layoutNumber = null;
    target.tvNumberValue = null;
    target.numberView = null;
    target.layoutPhone = null;
    target.tvPhoneValue = null;
    target.phoneView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    titleImgView.setOnClickListener(null);
    titleImgView = null;
    numberCallView.setOnClickListener(null);
    numberCallView = null;
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
  }
}
