/*
 * Binds yearly party dues rows with the quarter label, the amount, the quarter date and the
 * payment status text. The status colour is chosen by comparing the display string: "待交纳"
 * (awaiting payment) and "待确认" (awaiting confirmation) get the theme colour, and any other text is
 * shown in gray.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PartyMoneyBean;

import java.util.List;

public class PartyMoneyListAdapter extends BaseQuickAdapter<PartyMoneyBean.PartyPayYearListBean, BaseViewHolder> {

    private List<PartyMoneyBean.PartyPayYearListBean> list;
    private Context mContext;

    public PartyMoneyListAdapter(Context context, @Nullable List<PartyMoneyBean.PartyPayYearListBean> data) {
        super(R.layout.adapter_party_money, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PartyMoneyBean.PartyPayYearListBean item) {
        // Prefixing the amount with "" makes it text, so the CharSequence overload of setText is
        // used whatever the amount's numeric type.
        helper.setText(R.id.id_adapter_party_money_list_quarter, item.getPayQuarterString())
                .setText(R.id.id_adapter_party_money_list_money, "" + item.getPayAmount())
                .setText(R.id.id_adapter_party_money_list_time, item.getPayQuarterDate());
        TextView textView = helper.getView(R.id.id_adapter_party_money_list_state);
        textView.setText(item.getPayStatusString());
        // Both branches set a colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if ("待交纳".equals(item.getPayStatusString())||"待确认".equals(item.getPayStatusString())){
            textView.setTextColor(ActivityCompat.getColor(mContext,R.color.color_patry_theme));
        }else {
            textView.setTextColor(ActivityCompat.getColor(mContext,R.color.color_text_gray));
        }
    }

}
