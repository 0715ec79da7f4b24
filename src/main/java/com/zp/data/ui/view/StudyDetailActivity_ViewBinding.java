/*
 * Binds StudyDetailActivity's title bar, status, score and list views with ButterKnife. Clicks on
 * the back image and the right-hand title group go to onViewClicked(View), which switches on the
 * view's id. Build it after the activity's content view exists: each lookup is required and fails
 * when an id is absent or the view has another type, naming the field in its message. unbind()
 * undoes this once and throws on a repeat call.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class StudyDetailActivity_ViewBinding implements Unbinder {
  private StudyDetailActivity target;

  private View titleImgView;

  private View titleRightGroupView;

  @UiThread
  public StudyDetailActivity_ViewBinding(StudyDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyDetailActivity_ViewBinding(final StudyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
    // Views that are both fields and click targets are fetched once as a View, kept for unbind(),
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
    titleImgView = view;
    // The debouncing listener ignores a second click that lands before its re-enable runs, so one
    // quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.id_title_img_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_title_right_group, "field 'llStartBussiness' and method 'onViewClicked'");
    target.llStartBussiness = Utils.castView(view, R.id.id_title_right_group, "field 'llStartBussiness'", LinearLayout.class);
    titleRightGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rv_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clean-up makes a second unbind() hit the check above.
    this.target = null;

    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llStartBussiness = null;
    target.tvStatus = null;
    target.tvScope = null;
    target.mRecy = null;

    titleImgView.setOnClickListener(null);
    titleImgView = null;
    titleRightGroupView.setOnClickListener(null);
    titleRightGroupView = null;
  }
}
