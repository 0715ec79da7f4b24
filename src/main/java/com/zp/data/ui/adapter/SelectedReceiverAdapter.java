/*
 * Lists the chosen receivers, one row each, as department name, a hyphen and user name.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.ReceiverBean;

import java.util.List;

public class SelectedReceiverAdapter extends BaseQuickAdapter<ReceiverBean, BaseViewHolder> {
    public SelectedReceiverAdapter(@Nullable List<ReceiverBean> data) {
        super(R.layout.adapter_select_receiver, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReceiverBean item) {
        TextView textView = helper.getView(R.id.id_adapter_select_receiver);
        // String concatenation writes "null" for a missing department or user name, rather than
        // throwing.
        textView.setText(item.getDeptName() + "-" + item.getUserName());
    }
}
