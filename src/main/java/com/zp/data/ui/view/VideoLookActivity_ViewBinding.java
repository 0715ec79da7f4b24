/*
 * Binds seven views from the video-look layout into VideoLookActivity's fields, using the window's
 * decor view as the root when only the activity is given. It sets no click listeners, so unbind
 * only has to null those fields. unbind works once per binding; a second call throws because
 * target has already been cleared.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoLookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and also the flag that detects a second unbind.
   */
  private VideoLookActivity target;

  @UiThread
  public VideoLookActivity_ViewBinding(VideoLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLookActivity_ViewBinding(VideoLookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_look_title, "field 'mTitle'", Title.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_video_look_title_txt, "field 'mTitleTxt'", TextView.class);
    target.mNumberTxt = Utils.findRequiredViewAsType(source, R.id.video_look_number_txt, "field 'mNumberTxt'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.video_look_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_look_player, "field 'niceVideoPlayer'", JCVideoPlayer.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.video_look_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLookActivity target = this.target;
    // Fails on a repeated unbind instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleTxt = null;
    target.mNumberTxt = null;
    target.mRefresh = null;
    target.niceVideoPlayer = null;
    target.emptyView = null;
    target.mRecy = null;
  }
}
