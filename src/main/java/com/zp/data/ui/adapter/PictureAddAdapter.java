/*
 * Binds photo rows on the add-picture screen, each with an editable remark that writes back into
 * its PhotoBean. Type 0 items show the take-photo image, and tapping them calls picAlert on the
 * host activity. Other items load their URL and show the remark editor; tapping one opens
 * PhotoLookActivity by URL when its state is not 1. The delete icon calls delPic on the same
 * activity. The context passed in must be a HelpPoorAddPictureAct, or those clicks throw
 * ClassCastException.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
public class PictureAddAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private Context mContext;

    public PictureAddAdapter(@Nullable List<PhotoBean> data, Context context) {
        super(R.layout.adapter_picture_add_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhotoBean item) {
        ImageView img = holder.getView(R.id.iv_pic);
        TextView state = holder.getView(R.id.tv_b);
        EditText remark = holder.getView(R.id.edt_remark);
        if (item.getType() == 0) {
            img.setImageResource(R.drawable.ic_take_photo);
            state.setVisibility(View.GONE);
            remark.setVisibility(View.GONE);
        } else {
            ImgUtils.load(mContext, img, item.getUrl());
            remark.setVisibility(View.VISIBLE);
            // Badge logic is the reverse of the list adapters: here tv_b shows only for state 1.
            if (1 == item.getState()) {
                state.setVisibility(View.VISIBLE);
            } else {
                state.setVisibility(View.GONE);
            }
            // The previous watcher is kept as a tag under the edt_remark id. Removing it before
            // setText stops a recycled EditText from writing this item's remark into the item it
            // was bound to before.
            Object oldWatcher = remark.getTag(R.id.edt_remark);
            if (oldWatcher instanceof TextWatcher) {
                remark.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Filled after the old watcher is removed and before the new one is added, so this
            // setText triggers neither.
            remark.setText(item.getRemark());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit updates the bean directly; nothing else is notified.
                    item.setRemark(s.toString());
                }
            };
            remark.addTextChangedListener(watcher);
            // Stored so the next bind of this view can find and remove it.
            remark.setTag(R.id.edt_remark, watcher);
        }
        holder.setVisible(R.id.iv_del, item.isDel());
        holder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HelpPoorAddPictureAct) mContext).delPic(item);
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 0 the click goes to the host activity, which relies on the context
                // being a HelpPoorAddPictureAct.
                if (item.getType() == 0) {
                    ((HelpPoorAddPictureAct) mContext).picAlert();
                } else {
                    if (1 != item.getState()) {
                        PhotoLookActivity.open(mContext,  item.getUrl());
                    }
                }

            }
        });

    }

}
