/*
 * Binds each AppBean to a tile in an app-management grid and turns a tap into an event rather than
 * changing the list itself. Two flags on the bean choose the tile's corner icon and its main icon.
 * A click posts an EventBusCarrier holding the item on the default EventBus, so whichever
 * subscriber handles that event type decides how to add or remove the app and refresh the adapter.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.AppBean;
import com.zp.data.bean.EventBusCarrier;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManageAppAdapter extends BaseQuickAdapter<AppBean, BaseViewHolder> {

    public ManageAppAdapter(@Nullable List<AppBean> list) {
        super(R.layout.adapter_manage_app_item, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final AppBean item) {
        // The first-app flag picks the remove icon; every other app gets the add icon.
        if (item.isFirstApp()){
            helper.setImageResource(R.id.id_adapter_app_del_img, R.drawable.icon_app_del);
        }else {
            helper.setImageResource(R.id.id_adapter_app_del_img, R.drawable.icon_app_add);
        }
        helper.setText(R.id.id_adapter_app_name_txt, item.getName());
        // Unchecked apps show a generic placeholder instead of their own icon resource.
        if (item.isCheck()){
            helper.setImageResource(R.id.id_adapter_app_icon_img, item.getIcon());
        }else {
            helper.setImageResource(R.id.id_adapter_app_icon_img, R.drawable.icon_app_default);
        }
        helper.setOnClickListener(R.id.id_adapter_app_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusCarrier carrier = new EventBusCarrier();
                // Subscribers match on this exact string, so changing it here without changing the
                // handler stops the event from being handled.
                carrier.setEventType("manage_app_del_or_add");
                carrier.setObject(item);
                EventBus.getDefault().post(carrier);
            }
        });
    }
}
