/*
 * Lists allowance entries, each an InfoView titled with the entry's remark and showing the granted
 * amount followed by 元 (yuan).
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PriceRemarkBean;
import com.zp.data.ui.widget.InfoView;

import java.util.List;

public class PersonInfoSeachDetailAllowanceDetailAdapter extends BaseQuickAdapter<PriceRemarkBean, BaseViewHolder> {

    public PersonInfoSeachDetailAllowanceDetailAdapter(@Nullable List<PriceRemarkBean> data) {
        super(R.layout.adapter_personinfo_allowance_detail_info, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PriceRemarkBean item) {
        InfoView infoView = helper.getView(R.id.id_adapter_person_info_search_detail_allowance_info);
        // Concatenating with "" turns the remark into text whatever its type.
        infoView.setTitle(""+item.getRemark());
        infoView.setContent(item.getGrantMoney()+"元");
    }
}
