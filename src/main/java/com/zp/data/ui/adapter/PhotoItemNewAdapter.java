/*
 * Shows photo paths with the adapter_photo_item_new layout, each row having a delete button and a
 * tap-to-view viewer. Binding loads the image through ImgUtils, sends delete taps to the
 * OnPhotoChangeListener with the row's current layout position, and opens a single-image XPopup
 * viewer on tap. Its own nested ImageLoader serves that viewer, loading with Glide at original
 * size and downloading the file on request.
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

public class PhotoItemNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    /**
     * Must be set with setListener before a delete tap, because the click handler calls it with no
     * check.
     */
    private OnPhotoChangeListener listener;
    public PhotoItemNewAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.adapter_photo_item_new, data);
        this.mContext=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_pic);
        ImgUtils.load(mContext,img, item);


        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read when clicked, so it stays correct if rows moved after this
                // bind.
                listener.del(helper.getLayoutPosition());
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The viewer shows only the tapped image, animating from this row's view, with
                // saving turned off.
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
            // Uses a take-photo placeholder during loading; SIZE_ORIGINAL asks Glide for the full
            // image size rather than the view's size.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_take_photo)
                    .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
            Glide.with(imageView).load(uri).apply(options).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Waits on the Glide future for the downloaded file; on any exception it prints
                // the trace and returns null.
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
