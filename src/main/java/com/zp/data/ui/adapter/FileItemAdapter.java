/*
 * Lists attached files with a type icon or an image preview, opens a tapped file, and reports
 * deletions. Word, spreadsheet and PDF files, recognised by their extension string, show a fixed
 * logo and open their URL through a browsable ACTION_VIEW intent. Every other file is treated as
 * an image: it is previewed from its URL and opened in an XPopup image viewer over all image URLs
 * in the adapter. getPhotoList rebuilds that image list from the current data on each call, and
 * the delete button hands the row's layout position to OnPhotoChangeListener.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.zp.data.R;
import com.zp.data.bean.PubNotifyReq;

import java.util.ArrayList;
import java.util.List;

public class FileItemAdapter extends BaseQuickAdapter<PubNotifyReq.FileListBean, BaseViewHolder> {

    private Context mContext ;
    /**
     * The context is used for Glide loads, intents and the image viewer, so it has to be able to
     * start activities.
     */
    public FileItemAdapter(@Nullable List<PubNotifyReq.FileListBean> data,Context context) {
        super(R.layout.adapter_notify_file_upload_item, data);
        this.mContext = context ;

    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final PubNotifyReq.FileListBean item) {

        helper.setText(R.id.tv_file_name,item.getFileName());

        // Extension matching is exact and case-sensitive, so "DOC" or "Pdf" falls to the last
        // branch and is loaded as an image URL.
        if("doc".equals(item.getFileType()) || "docx".equals(item.getFileType())){
            Glide.with(mContext)
                    .load(R.drawable.ic_logo_word)
                    .into((ImageView) helper.getView(R.id.iv_file_logo));
        }else if("xls".equals(item.getFileType()) || "xlsx".equals(item.getFileType())){
            Glide.with(mContext)
                    .load(R.drawable.ic_logo_xml)
                    .into((ImageView) helper.getView(R.id.iv_file_logo));
        }else if("pdf".equals(item.getFileType())){
            Glide.with(mContext)
                    .load(R.drawable.ic_logo_pdf)
                    .into((ImageView) helper.getView(R.id.iv_file_logo));
        }else{
            Glide.with(mContext)
                    .load(item.getFileUrl())
                    .into((ImageView) helper.getView(R.id.iv_file_logo));
        }

        // Declared final so the click handler can hand it to the viewer as the source view it
        // opens from.
        final ImageView fileLogoImg = helper.getView(R.id.iv_file_logo);
        helper.getView(R.id.iv_file_logo).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if("doc".equals(item.getFileType()) || "docx".equals(item.getFileType())){
                   Intent intent = new Intent(Intent.ACTION_VIEW);
                   intent.setData(Uri.parse(item.getFileUrl()));
                   intent.addCategory(Intent.CATEGORY_BROWSABLE);
                   // Android picks the app that handles the URL; if no app matches, startActivity
                   // throws ActivityNotFoundException.
                   mContext.startActivity(intent);
               }else if("xls".equals(item.getFileType()) || "xlsx".equals(item.getFileType())){
                   Intent intent = new Intent(Intent.ACTION_VIEW);
                   intent.setData(Uri.parse(item.getFileUrl()));
                   intent.addCategory(Intent.CATEGORY_BROWSABLE);
                   mContext.startActivity(intent);
               } else if("pdf".equals(item.getFileType())){
                   Intent intent = new Intent(Intent.ACTION_VIEW);
                   intent.setData(Uri.parse(item.getFileUrl()));
                   intent.addCategory(Intent.CATEGORY_BROWSABLE);
                   mContext.startActivity(intent);
               } else{
                   // The start index counts only image URLs: for data [pdf, A, B] the photo list
                   // is [A, B], so tapping B gives index 1. If no entry matches, the index stays
                   // 0.
                   List<Object> data = getPhotoList();
                   int index = 0;
                   String url = item.getFileUrl();
                   for (int i = 0; i < data.size(); i++) {
                       if (url == data.get(i)) {
                           index = i;
                           break;
                       }
                   }
                   new XPopup.Builder(mContext)
                           .asImageViewer(fileLogoImg, index, data, new OnSrcViewUpdateListener() {
                               @Override
                               public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                               }
                           }, new PhotoItemAdapter.ImageLoader())
                           .isShowSaveButton(false)
                           .show();
               }
           }
       });
        helper.getView(R.id.ll_del_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> data = getPhotoList();
                // The layout position is read at click time rather than captured at bind time, so
                // the row still maps to the right item after earlier rows were removed.
                PubNotifyReq.FileListBean fileListBean = getData().get(helper.getLayoutPosition());
                if(("doc".equals(fileListBean.getFileType()) || "docx".equals(fileListBean.getFileType())||
                        "xls".equals(fileListBean.getFileType()) || "xlsx".equals(fileListBean.getFileType())||
                        "pdf".equals(fileListBean.getFileType()))){
                    //不用处理
                }else{
                    data.remove(fileListBean.getFileUrl());
                }

                // setListener must be called before a delete tap, because the listener is used
                // without a null check; the adapter itself does not remove the item.
                listener.del(helper.getLayoutPosition());
            }
        });
    }

    private OnPhotoChangeListener listener;

    public void setListener(OnPhotoChangeListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoChangeListener {
        void del(int position);
    }

    /**
     * Keeps the URLs of non-document files in adapter order; data with no images yields an empty
     * list.
     */
    public List<Object> getPhotoList() {
        List<PubNotifyReq.FileListBean> list = getData();
        List<Object> photoList = new ArrayList<>();

        for (PubNotifyReq.FileListBean item : list) {
            if("doc".equals(item.getFileType()) || "docx".equals(item.getFileType())){
                //不用处理
            }else if("xls".equals(item.getFileType()) || "xlsx".equals(item.getFileType())){
                //不用处理
            }else if("pdf".equals(item.getFileType())){
                //不用处理
            }else{
                photoList.add(item.getFileUrl());
            }
        }
        return photoList;
    }
}
