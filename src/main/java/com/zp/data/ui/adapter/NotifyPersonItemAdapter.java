/*
 * Lists notified people, one name string per row.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;

import java.util.List;

public class NotifyPersonItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public NotifyPersonItemAdapter(@Nullable List<String> list, Context context) {
        super(R.layout.adapter_notify_person_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String s) {
        // Each string is shown as given; a null entry leaves the text view empty.
        helper.setText(R.id.tv_name, s);
    }
}
