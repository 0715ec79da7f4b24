/*
 * Lists notices with their title and formatted time, and shows a tip marker on notices whose
 * ensure flag is 0.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public NoticeAdapter(@Nullable List<NoticeBean> list) {
        super(R.layout.adapter_notice_item, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NoticeBean item) {
        TextView tipTxt = (TextView) helper.getView(R.id.notice_item_tip_txt);
        // Only 0 shows the tip and any other value hides it; both branches set visibility because
        // recycled rows keep their last state.
        if(item.getEnsure() == 0){
            tipTxt.setVisibility(View.VISIBLE);
        }else{
            tipTxt.setVisibility(View.GONE);
        }

        helper.setText(R.id.notice_item_title_txt,item.getTitle());
        helper.setText(R.id.notice_item_time_txt,item.getNoticeTimeString());
    }
}
