/*
 * Binds tutorial videos to rows showing a title and a thumbnail. Glide loads the thumbnail from
 * the item's image file URL, using the context passed in at construction, into the row's image
 * view.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.VideoTutorialBean;

import java.util.List;

public class VideoTutorialAdapter extends BaseQuickAdapter<VideoTutorialBean,BaseViewHolder> {

    private Context context;

    public VideoTutorialAdapter(@Nullable List<VideoTutorialBean> data, Context context) {
        super(R.layout.adapter_video_tutorial, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoTutorialBean item) {

        // The title is set before the image load starts, so it appears even while the thumbnail is
        // still loading.
        helper.setText(R.id.id_adapter_video_tutorial_title_txt,item.getTitle());

        //load img
        Glide.with(context).load(item.getImageUrlFile().getFileUrl()).into((ImageView) helper.getView(R.id.id_adapter_video_tutorial_img));
    }
}
