/*
 * Sets CommitSuccActivity's title field and routes clicks on the back image and the back button to
 * onViewClicked, using DebouncingOnClickListener so rapid repeat clicks are dropped. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class CommitSuccActivity_ViewBinding implements Unbinder {
  private CommitSuccActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewTitleImg;

  private View viewTvBack;

  @UiThread
  public CommitSuccActivity_ViewBinding(CommitSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitSuccActivity_ViewBinding(final CommitSuccActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
    viewTitleImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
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
    // A second call throws; otherwise the title field is nulled and both listeners are removed.
    CommitSuccActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;

    viewTitleImg.setOnClickListener(null);
    viewTitleImg = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
