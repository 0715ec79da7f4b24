/*
 * Shows approval photos in a three-column layout, each cell with a name and a thumbnail of the
 * first image in the bean's list. convert aligns each cell by its position and loads the thumbnail
 * through ImgUtils. A tap opens an XPopup full-screen viewer, which uses the nested ImageLoader to
 * fetch the picture at original size. Any exception while binding is caught and logged, so a bad
 * item leaves its cell partly bound instead of crashing the list.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.zp.data.R;
import com.zp.data.bean.ImgFilesBean;
import com.zp.data.utils.ImgUtils;

import java.io.File;
import java.util.List;

/**
 * 管理审批图片列表
 */
public class ManagementApprovalPhotoAdapter extends BaseQuickAdapter<ImgFilesBean, BaseViewHolder> {

    /**
     * Because it is declared here, this field hides the one inherited from BaseQuickAdapter, so
     * this adapter uses the context handed to its constructor.
     */
    private Context mContext;

    public ManagementApprovalPhotoAdapter(Context context, @Nullable List<ImgFilesBean> list) {
        super(R.layout.adapter_management_approval_photo, list);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ImgFilesBean item) {
        try {
            LinearLayout layout = (LinearLayout) helper.getView(R.id.id_management_approval_photo_group);
            // Position modulo 3 gives the column: position 4 gives 1, so the group is centred,
            // while 0 aligns left and 2 aligns right, pushing each thumbnail toward its side of
            // the row.
            if (helper.getLayoutPosition() % 3 == 0) {
                layout.setGravity(Gravity.LEFT);
            } else if (helper.getLayoutPosition() % 3 == 1) {
                layout.setGravity(Gravity.CENTER);
            } else if (helper.getLayoutPosition() % 3 == 2) {
                layout.setGravity(Gravity.RIGHT);
            }
            final ImageView img = (ImageView) helper.getView(R.id.id_management_approval_photo_img);
            // Only the first entry of getImgs is shown and previewed. An empty or null list leaves
            // the thumbnail blank with no click handler.
            helper.setText(R.id.id_management_approval_photo_name, item.getName());
            if (item.getImgs() == null || item.getImgs().isEmpty()) {
                // Clearing the Glide request keeps a load started for an earlier item from landing
                // in this recycled view later.
                Glide.with(img).clear(img);
                img.setImageDrawable(null);
                // Otherwise a recycled view would keep the previous item's click handler.
                img.setOnClickListener(null);
                return;
            }
            ImgUtils.load(mContext, img, item.getImgs().get(0));
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer opens from the thumbnail view and hides its save button.
                    new XPopup.Builder(mContext)
                            .asImageViewer(img, item.getImgs().get(0), new ImageLoader())
                            .isShowSaveButton(false)
                            .show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds images to the XPopup viewer.
     */
    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // The placeholder shows while loading, and SIZE_ORIGINAL tells Glide not to downscale
            // to the view's size.
            Glide.with(imageView).load(uri)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_take_photo).override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                // get() blocks the calling thread until the download ends; on any failure the
                // exception is logged and null is returned.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }
}
