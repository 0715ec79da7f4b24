/*
 * Shows a list of key/value pairs, one InfoShowView per row, with the key as the title and the
 * value as the content.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.InfoShowBean;
import com.zp.data.ui.widget.InfoShowView;

import java.util.List;

public class PartyIntoResultAdapter extends BaseQuickAdapter<InfoShowBean, BaseViewHolder> {

    private Context mContext;

    public PartyIntoResultAdapter(Context context, @Nullable List<InfoShowBean> data) {
        super(R.layout.adapter_party_into_result, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoShowBean item) {
        // The layout's root item is this custom view, so all text is set through its own setters
        // and not through the holder's setText.
        InfoShowView view = helper.getView(R.id.id_adapter_party_into_result);
        view.setTitle(item.getKey());
        view.setContent(item.getValue());
    }
}
