/*
 * Binds picture folders to rows of the common recycler adapter. Each row shows the folder's name,
 * its image count and a cover picture that Picasso loads from the folder's album path.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zp.data.R;
import com.zp.data.bean.PictureFolderBean;
import com.zp.data.ui.widget.recyclerview.CommonRecycleAdapter;
import com.zp.data.ui.widget.recyclerview.CommonViewHolder;

import java.util.List;

/**
 * 图片文件夹adapter
 */
public class ImageFolderAdapter extends CommonRecycleAdapter<PictureFolderBean> {

    /**
     * Kept for Picasso, which needs a context to load each cover.
     */
    private Context mContext;

    public ImageFolderAdapter(Context context, List<PictureFolderBean> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, PictureFolderBean data, int position) {
        // The count is the size of the folder's image list with 张 appended; for example, 12 images
        // shows as 12张.
        holder.setText(R.id.tv_folder_name, data.getName())
                .setText(R.id.tv_size, data.getImages().size() + "张");
        ImageView imageView = (ImageView) holder.getView(R.id.iv_folder);
        String albumPath = data.getAlbumPath();
        if (!albumPath.startsWith("file:")) {
            albumPath = "file://" + albumPath;
        }
        // If the load fails, the default icon is shown in its place.
        Picasso.with(mContext)
                .load(albumPath)
                .error(R.drawable.icon_default)
                .into(imageView);
    }
}
