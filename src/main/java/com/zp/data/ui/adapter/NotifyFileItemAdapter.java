/*
 * Lists a notification's attachments, each with a file name and an icon. Word, spreadsheet and PDF
 * types get fixed logos and open in an external app through a view intent on their URL. Any other
 * type is treated as an image: its URL is loaded as the thumbnail, and a tap opens an XPopup
 * viewer with a save button, fed by the nested ImageLoader.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.zp.data.R;
import com.zp.data.bean.NotifyDetailBean;

import java.io.File;
import java.util.List;

public class NotifyFileItemAdapter extends BaseQuickAdapter<NotifyDetailBean.FileListBean, BaseViewHolder> {

    private Context mContext;

    public NotifyFileItemAdapter(@Nullable List<NotifyDetailBean.FileListBean> list, Context context) {
        super(R.layout.adapter_notify_file_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final NotifyDetailBean.FileListBean item) {
        helper.setText(R.id.tv_file_name, item.getFileName());
        final ImageView img = (ImageView) helper.getView(R.id.iv_file_logo);
        // Type matching is exact and case-sensitive, so "PDF" or "DOC" fall through to the image
        // branch.
        if ("doc".equals(item.getFileType()) || "docx".equals(item.getFileType())) {
            Glide.with(mContext).load(R.drawable.ic_logo_word).into(img);
        } else if ("xls".equals(item.getFileType()) || "xlsx".equals(item.getFileType())) {
            Glide.with(mContext).load(R.drawable.ic_logo_xml).into(img);
        } else if ("pdf".equals(item.getFileType())) {
            Glide.with(mContext).load(R.drawable.ic_logo_pdf).into(img);
        } else {
            // For any other type the file URL itself is loaded as the thumbnail.
            Glide.with(mContext).load(item.getFileUrl()).into(img);
        }
        helper.getView(R.id.ll_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This set of types matches the icon branches above; if the two drift apart, a
                // file could show a document logo yet open as an image.
                if ("doc".equals(item.getFileType()) || "docx".equals(item.getFileType())
                        || "xls".equals(item.getFileType()) || "xlsx".equals(item.getFileType())
                        || "pdf".equals(item.getFileType())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getFileUrl()));
                    // BROWSABLE limits resolution to activities that declare they can open a link.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    mContext.startActivity(intent);
                } else {
                    new XPopup.Builder(mContext)
                            .asImageViewer(img, item.getFileUrl(), new NotifyFileItemAdapter.ImageLoader())
                            .isShowSaveButton(true)
                            .show();
                }
            }
        });
    }

    /**
     * Feeds images to the XPopup viewer for the tapped file.
     */
    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // The placeholder shows while loading, and SIZE_ORIGINAL keeps Glide from downscaling,
            // so the viewer gets the full image.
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
