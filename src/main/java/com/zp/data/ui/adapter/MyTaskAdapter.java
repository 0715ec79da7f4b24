/*
 * Lists tasks by area name with a status label whose text comes from the bean. The label gets a
 * highlighted style when that text equals the fixed submitted label and a grey style otherwise.
 */
package com.zp.data.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.MyTaskBean;

import java.util.List;

public class MyTaskAdapter extends BaseQuickAdapter<MyTaskBean, BaseViewHolder> {

    public MyTaskAdapter(@Nullable List<MyTaskBean> list) {
        super(R.layout.adapter_my_task_item, list);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyTaskBean bean) {

        helper.setText(R.id.my_task_item_title_txt,bean.getAreaName());


        TextView statusTxt = (TextView) helper.getView(R.id.my_task_item_status_txt);
        statusTxt.setText(bean.getStatusDesc());

        // The match is on the displayed description, not on a code, so any other text, including
        // null, takes the grey branch; both branches set the style because rows are recycled.
        if("已提交".equals(bean.getStatusDesc())){
            statusTxt.setBackgroundResource(R.drawable.shape_corner_status_selected);
            statusTxt.setTextColor(Color.parseColor("#435BFF"));
        }else{
            statusTxt.setBackgroundResource(R.drawable.shape_corner_ea_4);
            statusTxt.setTextColor(Color.parseColor("#666666"));
        }

    }
}
