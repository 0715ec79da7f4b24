/*
 * Shows a list of photo paths, each with a delete button and a tap-to-view viewer. Each row loads
 * its image through ImgUtils, reports delete taps to the OnPhotoChangeListener with the row's
 * layout position, and opens an XPopup viewer for that single image on tap. The nested ImageLoader
 * gives the viewer Glide loading at original size and a downloaded file; PhotoStrAdapter also uses
 * it.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.zp.data.R;
import com.zp.data.utils.ImgUtils;

import java.io.File;
import java.util.List;

public class PhotoItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    /**
     * Must be set with setListener before any delete tap, since the click handler calls it
     * directly.
     */
    private OnPhotoChangeListener listener;
    public PhotoItemAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.adapter_photo_item, data);
        this.mContext=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_pic);
        ImgUtils.load(mContext,img, item);


        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at click time, not captured at bind, so it reflects
                // moves made after binding.
                listener.del(helper.getLayoutPosition());
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a viewer for just this image, with the tapped view as its source and no
                // save button.
                new XPopup.Builder(mContext)
                        .asImageViewer(img, item, new ImageLoader())
                        .isShowSaveButton(false)
                        .show();

            }
        });

    }


    public void setListener(OnPhotoChangeListener listener) {
        this.listener = listener;
    }


    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // The placeholder shows while loading; SIZE_ORIGINAL makes Glide load the full image
            // size instead of sizing it to the view.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_take_photo)
                    .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
            Glide.with(imageView).load(uri).apply(options).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Blocks until the download finishes; any exception is printed and null is
                // returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public interface OnPhotoChangeListener {
        void del(int position);
    }

}
