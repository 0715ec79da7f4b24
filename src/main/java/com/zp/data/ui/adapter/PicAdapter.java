/*
 * Binds image records from notification data. It loads each record's file URL into the row's image
 * view with Glide, using the context given at construction. Nothing else is bound and no clicks
 * are handled.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PartyNotifyBean;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<PartyNotifyBean.RecordsBean.ImagesBean, BaseViewHolder> {


    private Context context;

    public PicAdapter(@Nullable List<PartyNotifyBean.RecordsBean.ImagesBean> data, Context context) {
        super(R.layout.view_img, data);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PartyNotifyBean.RecordsBean.ImagesBean item) {
        // Glide is bound to the stored context, not the view, so requests follow that context's
        // lifecycle.
        Glide.with(context).load(item.getFileUrl()).into((ImageView) holder.getView(R.id.iv_pic));

    }


}
