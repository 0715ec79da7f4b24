/*
 * Binds family detail entries to rows that show a remark, an amount and a time. An entry whose
 * show value is 0 also shows a title header carrying its name, so a list of grouped entries can
 * show one header per group.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PoorFramilyDetailBean;
import com.zp.data.ui.widget.ItemView;

import java.util.List;

/**
 * 家庭明细adapter，分组首项显示标题
 */
public class HelpPoorFrailyDetailAdapter extends BaseQuickAdapter<PoorFramilyDetailBean, BaseViewHolder> {

    public HelpPoorFrailyDetailAdapter(@Nullable List<PoorFramilyDetailBean> data) {
        super(R.layout.adapter_help_poor_framily_detail_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoorFramilyDetailBean item) {
        ItemView view = helper.getView(R.id.id_personinfo_allowance_detail_item_title);
        // Visibility is set in both branches because rows are reused. A show value of 0 displays
        // the header; any other value hides it.
        if (item.getShow() == 0) {
            view.setVisibility(View.VISIBLE);
            view.setTitle(item.getName());
        } else {
            view.setVisibility(View.GONE);
        }

        helper.setText(R.id.id_adapter_help_poor_framily_detail_item_remark, item.getRemark());
        // The amount is prefixed with the yuan sign, so a money value of 120.5 shows as ￥120.5.
        helper.setText(R.id.id_adapter_help_poor_framily_detail_item_money, "￥" + item.getMoney());
        helper.setText(R.id.id_adapter_help_poor_framily_detail_item_time, item.getTime());

    }

}
