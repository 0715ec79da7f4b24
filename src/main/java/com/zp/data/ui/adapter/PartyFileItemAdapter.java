/*
 * Lists attached files, each with its name and a thumbnail: Word, Excel and PDF types get a fixed
 * icon, and any other type is loaded from its URL as an image. Tapping a document sends its URL to
 * a browsable ACTION_VIEW intent, while tapping any other file opens an XPopup image viewer. That
 * viewer is fed by the nested ImageLoader, which displays through Glide and downloads the original
 * file for the save button. Delete taps report the row's current layout position to the listener
 * from setListener.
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
import com.zp.data.bean.FilesBean;

import java.io.File;
import java.util.List;

public class PartyFileItemAdapter extends BaseQuickAdapter<FilesBean, BaseViewHolder> {

    private Context mContext;

    private OnPhotoChangeListener listener;

    public PartyFileItemAdapter(@Nullable List<FilesBean> data, Context context) {
        super(R.layout.adapter_notify_file_upload_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final FilesBean item) {

        helper.setText(R.id.tv_file_name, item.getFileName());

        // The type is matched as exact lowercase text, so "PDF", "Docx" or a null type falls
        // through to loading the file URL as an image.
        if ("doc".equals(item.getFileType()) || "docx".equals(item.getFileType())) {
            Glide.with(mContext).load(R.drawable.ic_logo_word).into((ImageView) helper.getView(R.id.iv_file_logo));
        } else if ("xls".equals(item.getFileType()) || "xlsx".equals(item.getFileType())) {
            Glide.with(mContext).load(R.drawable.ic_logo_xml).into((ImageView) helper.getView(R.id.iv_file_logo));
        } else if ("pdf".equals(item.getFileType())) {
            Glide.with(mContext).load(R.drawable.ic_logo_pdf).into((ImageView) helper.getView(R.id.iv_file_logo));
        }else {
            Glide.with(mContext).load(item.getFileUrl()).into((ImageView) helper.getView(R.id.iv_file_logo));
        }

        helper.getView(R.id.ll_del_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects rows added or removed after
                // this bind. The listener must be set before any delete tap.
                listener.del(helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same five extensions that get icons above; if the two lists
                // differ, a file shown with an icon would open in the image viewer.
                if ("doc".equals(item.getFileType()) || "docx".equals(item.getFileType()) || "xls".equals(item.getFileType()) || "xlsx".equals(item.getFileType()) || "pdf".equals(item.getFileType())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getFileUrl()));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    mContext.startActivity(intent);
                } else {
                    // Turning the save button on makes the viewer call getImageFile on the
                    // ImageLoader below.
                    new XPopup.Builder(mContext).asImageViewer((ImageView) helper.getView(R.id.iv_file_logo), item.getFileUrl(), new ImageLoader()).isShowSaveButton(true).show();
                }
            }
        });
    }


    public void setListener(OnPhotoChangeListener listener) {
        this.listener = listener;
    }

    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // SIZE_ORIGINAL makes Glide decode at full resolution instead of the ImageView's size,
            // so the viewer can zoom; the camera drawable shows while loading.
            Glide.with(imageView).load(uri).apply(new RequestOptions().placeholder(R.drawable.ic_take_photo).override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                // submit().get() blocks the calling thread until the download finishes; any
                // failure is printed and null is returned.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }


    public interface OnPhotoChangeListener {
        void del(int position);
    }
}
