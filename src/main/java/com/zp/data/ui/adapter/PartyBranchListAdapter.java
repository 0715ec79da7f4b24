/*
 * Lists party branches, each row showing the branch label and its member count.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PartyBranchBean;

import java.util.List;

public class PartyBranchListAdapter extends BaseQuickAdapter<PartyBranchBean.PartyBranchDetailListBean, BaseViewHolder> {

    private Context context;

    public PartyBranchListAdapter(@Nullable List<PartyBranchBean.PartyBranchDetailListBean> list, Context context) {
        super(R.layout.adapter_party_branch_list_item, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PartyBranchBean.PartyBranchDetailListBean bean) {
        helper.setText(R.id.tv_branch_name, bean.getPartyBranchString());
        // A unit character for people follows the count, so 12 becomes "12人", and string
        // concatenation turns a zero count into "0人".
        helper.setText(R.id.tv_population, bean.getMemberCount() + "人");
    }
}
