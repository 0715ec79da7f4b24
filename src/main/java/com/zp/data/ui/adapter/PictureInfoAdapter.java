/*
 * View-only list of a helper household's photos. It binds rows the same way as PictureAdapter:
 * take-photo image for type 0, loaded URL with remark otherwise, tv_b badge hidden for state 1.
 * Taps on the type 0 item do nothing. A state 1 photo opens PhotoLookActivity with the PhotoBean
 * and false.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PhotoBean;
import com.zp.data.ui.view.PhotoLookActivity;
import com.zp.data.utils.ImgUtils;

import java.util.List;

/**
 * 帮扶户图片列表
 */
public class PictureInfoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private Context mContext;

    public PictureInfoAdapter(@Nullable List<PhotoBean> data, Context context) {
        super(R.layout.adapter_picture_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhotoBean item) {
        ImageView img = holder.getView(R.id.iv_pic);
        TextView state = holder.getView(R.id.tv_b);
        TextView remark = holder.getView(R.id.tv_remark);
        // Visibility is set in both branches so recycled rows drop the previous item's badge and
        // remark.
        if (item.getType() == 0) {
            img.setImageResource(R.drawable.ic_take_photo);
            state.setVisibility(View.GONE);
            remark.setVisibility(View.GONE);
        } else {
            ImgUtils.load(mContext, img, item.getUrl());
            remark.setVisibility(View.VISIBLE);
            if (1 == item.getState()) {
                state.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.VISIBLE);
            }
            remark.setText(item.getRemark());
        }

        // The delete icon still follows isDel, though no click handler is attached to it here.
        holder.setVisible(R.id.iv_del, item.isDel());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only photos other than type 0 with state 1 react to a tap.
                if (item.getType() != 0) {
                    if (1 == item.getState()) {
                        PhotoLookActivity.open(mContext, item,false);
                    }
                }

            }
        });

    }

}
