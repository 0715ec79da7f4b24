/*
 * Shows read-only key and value pairs, one InfoView per bean, with typing switched off on every
 * row.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.InfoShowBean;
import com.zp.data.ui.widget.InfoView;

import java.util.List;

/**
 * 只读键值信息adapter
 */
public class InfoViewAdapter extends BaseQuickAdapter<InfoShowBean, BaseViewHolder> {

    public InfoViewAdapter(@Nullable List<InfoShowBean> data) {
        super(R.layout.adapter_help_poor_framily_detail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoShowBean item) {

        InfoView view = helper.getView(R.id.id_adapter_help_poor_framily_detail_info);
        // Input is switched off on every bind, so no row is left editable from an earlier bind of
        // a reused view.
        view.setCanInput(false);
        view.setContent(item.getValue());
        view.setTitle(item.getKey());
    }

}
