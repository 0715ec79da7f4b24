/*
 * Binds a helper household's photo list. An item of type 0 shows the take-photo image with no
 * badge or remark, and tapping it opens HelpPoorAddPictureAct for the stored idCard. Other items
 * load their URL and show their remark; the tv_b badge is hidden for state 1 and shown otherwise.
 * Only state 1 photos open PhotoLookActivity on tap.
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
import com.zp.data.ui.view.HelpPoorAddPictureAct;
import com.zp.data.ui.view.PhotoLookActivity;
import com.zp.data.utils.ImgUtils;

import java.util.List;

/**
 * 帮扶户图片列表
 */
public class PictureAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Passed to both activities opened from this list.
     */
    private String idCard;

    public PictureAdapter(@Nullable List<PhotoBean> data, Context context, String idCard) {
        super(R.layout.adapter_picture_item, data);
        mContext = context;
        this.idCard = idCard;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhotoBean item) {
        ImageView img = holder.getView(R.id.iv_pic);
        TextView state = holder.getView(R.id.tv_b);
        TextView remark = holder.getView(R.id.tv_remark);
        // Both branches set state and remark visibility, so a recycled row never keeps the
        // previous item's badge or remark.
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
        // Delete icon visibility follows isDel for every item, including the type 0 one.
        holder.setVisible(R.id.iv_del, item.isDel());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType() == 0) {
                    HelpPoorAddPictureAct.open(mContext, idCard);
                } else {
                    // Photos with any state other than 1 ignore taps.
                    if (1 == item.getState()) {
                        PhotoLookActivity.open(mContext, idCard, item);
                    }
                }

            }
        });

    }

}
