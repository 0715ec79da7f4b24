/*
 * Looks up the activity's views by id and assigns them to its fields; Utils fails if a required
 * view is missing or has the wrong type. The category bar is both a field and a click target,
 * routed to selectAllType through a debouncing listener. unbind nulls the fields and removes that
 * listener, and it can succeed only once.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class VideoTutorialActivity_ViewBinding implements Unbinder {
  private VideoTutorialActivity target;

  private View allTypeView;

  @UiThread
  public VideoTutorialActivity_ViewBinding(VideoTutorialActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTutorialActivity_ViewBinding(final VideoTutorialActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_tutorial_title, "field 'mTitle'", Title.class);
    view = Utils.findRequiredView(source, R.id.id_video_tutorial_all_type, "field 'mAllTypeLayout' and method 'selectAllType'");
    target.mAllTypeLayout = Utils.castView(view, R.id.id_video_tutorial_all_type, "field 'mAllTypeLayout'", LinearLayout.class);
    // Kept so that unbind can detach the click listener later.
    allTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAllType();
      }
    });
    target.mAllTypeTxt = Utils.findRequiredViewAsType(source, R.id.id_video_tutorial_all_type_txt, "field 'mAllTypeTxt'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.video_tutorial_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.video_tutorial_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTutorialActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAllTypeLayout = null;
    target.mAllTypeTxt = null;
    target.mRefresh = null;
    target.emptyView = null;
    target.mRecy = null;

    allTypeView.setOnClickListener(null);
    allTypeView = null;
  }
}
