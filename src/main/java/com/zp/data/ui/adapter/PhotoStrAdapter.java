/*
 * Binds image URL strings loaded with Picasso, showing icon_default when a load fails. Tapping an
 * image opens an XPopup viewer over the whole list, starting at the tapped image. The viewer loads
 * images with PhotoItemAdapter.ImageLoader.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.squareup.picasso.Picasso;
import com.zp.data.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoStrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PhotoStrAdapter(@Nullable List<String> data) {
        super(R.layout.view_task_img, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        Picasso.with(mContext).load(item).error(R.drawable.icon_default)
                .into((ImageView) (helper.getView(R.id.iv_pic)));



        helper.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<Object>urls = new ArrayList<>();
                urls.clear();

                // The viewer takes a List<Object>, so the String data is copied into a new list of
                // that type.
                urls.addAll(getData());
                // Index is the first position whose URL equals the tapped one, and stays 0 if none
                // matches. Example: for data [a, b, a], tapping the third item opens the viewer at
                // index 0.
                int index = 0;
                for (int i = 0; i < urls.size(); i++) {
                    if(item.equals(urls.get(i))){
                        index = i;
                        break;
                    }
                }
                new XPopup.Builder(mContext)
                        .asImageViewer((ImageView) (helper.getView(R.id.iv_pic)),index,urls, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {

                            }
                        }, new PhotoItemAdapter.ImageLoader())
                        .isShowSaveButton(false)
                        .show();

            }
        });

    }

}
