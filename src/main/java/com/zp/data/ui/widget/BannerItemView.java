/*
 * Builds one banner page: it inflates view_banner_item, shows a placeholder, and then loads the
 * given path through ImgUtils.load when that path is not blank.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zp.data.R;
import com.zp.data.utils.ImgUtils;

public class BannerItemView extends LinearLayout {
    private Context mContext;
    private ImageView mImg;
    private String imgFile;

    public BannerItemView(Context context, String file) {
        super(context);
        init(context, file);
    }


    private void init(Context context, String file) {
        mContext = context;
        imgFile = file;
        LayoutInflater.from(mContext).inflate(R.layout.view_banner_item, this);
        mImg = (ImageView) findViewById(R.id.id_banner_item_img);
        // The placeholder is set before the checks, so a null, empty or whitespace-only path keeps
        // it; a path like "  " fails the trim test and is never loaded.
        mImg.setImageResource(R.drawable.ic_launcher_background);
        if (TextUtils.isEmpty(imgFile)) {
            return;
        }
        if (TextUtils.isEmpty(imgFile.trim())) {
            return;
        }
        ImgUtils.load(mContext, mImg, imgFile, R.drawable.ic_launcher_background);
    }


}
