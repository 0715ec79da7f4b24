/*
 * Lists approval details as read-only title and content pairs, one InfoShowBean per row, drawn by
 * the custom InfoView.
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

public class ManagementApprovalAdapter extends BaseQuickAdapter<InfoShowBean, BaseViewHolder> {

    public ManagementApprovalAdapter(@Nullable List<InfoShowBean> list) {
        super(R.layout.adapter_help_poor_framily_detail, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoShowBean item) {
        InfoView infoView = (InfoView) helper.getView(R.id.id_adapter_help_poor_framily_detail_info);
        // Input is switched off on every bind, so no recycled row becomes editable.
        infoView.setCanInput(false);
        infoView.setTitle(item.getKey());
        infoView.setContent(item.getValue());
    }
}
