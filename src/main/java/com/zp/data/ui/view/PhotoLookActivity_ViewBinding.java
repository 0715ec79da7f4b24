/*
 * Connects PhotoLookActivity's fields to its layout views and routes clicks on the title's right
 * group and back image to onViewClick. Both click listeners are ButterKnife debouncing listeners,
 * so repeated taps close together are collapsed. The clicked views are kept so unbind() can remove
 * their listeners.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class PhotoLookActivity_ViewBinding implements Unbinder {
  private PhotoLookActivity target;

  /**
   * Kept only so unbind() can detach the click listener from each view.
   */
  private View view2131297067;

  private View view2131297062;

  @UiThread
  public PhotoLookActivity_ViewBinding(PhotoLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoLookActivity_ViewBinding(final PhotoLookActivity target, View source) {
    this.target = target;

    View view;
    // This view is both the delLayout field and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.id_title_right_group, "field 'delLayout' and method 'onViewClick'");
    target.delLayout = Utils.castView(view, R.id.id_title_right_group, "field 'delLayout'", LinearLayout.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.id_content_img, "field 'contentImg'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The back image gets no field of its own; only the click listener and the reference kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClick'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoLookActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delLayout = null;
    target.contentImg = null;
    target.tvRemark = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
  }
}
