/*
 * Shows one app tile with its name and, depending on the item's check flag, either its own icon or
 * a default one. The same flag gates the tile's click: checked items are handed to
 * AppUtil.jumpActivity with the adapter's context, and unchecked ones only show a no-access
 * message.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.AppBean;
import com.zp.data.utils.AppUtil;

import java.util.List;

/**
 * @Description: app适配器
 */

public class AppAdapter extends BaseQuickAdapter<AppBean, BaseViewHolder> {
    public AppAdapter(@Nullable List<AppBean> data) {
        super(R.layout.adapter_app_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final AppBean item) {
        helper.setText(R.id.id_adapter_app_name_txt, item.getName());

        if (item.isCheck()) {
            helper.setImageResource(R.id.id_adapter_app_icon_img, item.getIcon());
        } else {
            helper.setImageResource(R.id.id_adapter_app_icon_img, R.drawable.icon_app_default);
        }

        // The listener is reattached on every bind, so it always reads the item currently shown in
        // the recycled row.
        helper.setOnClickListener(R.id.id_adapter_app_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isCheck()) {
                    AppUtil.jumpActivity(mContext, item);
                } else {
                    com.zp.data.utils.T.showToast("您没有访问权限！");
                }
            }
        });
    }
}
