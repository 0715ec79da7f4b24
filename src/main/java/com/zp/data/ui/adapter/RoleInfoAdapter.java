/*
 * Binds each RoleInfoBean to a row showing its title and the image whose drawable resource id
 * comes from getImgId().
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.RoleInfoBean;

import java.util.List;

/**
 * <P> 功能：角色调整选择页面adapter</P>
 */
public class RoleInfoAdapter extends BaseQuickAdapter<RoleInfoBean, BaseViewHolder> {

    public RoleInfoAdapter(@Nullable List<RoleInfoBean> data) {
        super(R.layout.adapter_role_info, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoleInfoBean item) {
        helper.setText(R.id.id_adapter_role_info_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.id_adapter_role_info_img);
        // getImgId() must be a valid drawable resource id. The image is set from resources on
        // every bind.
        imageView.setImageResource(item.getImgId());
    }
}
