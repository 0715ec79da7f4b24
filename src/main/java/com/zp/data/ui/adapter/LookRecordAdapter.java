/*
 * Binds watch records to rows showing the viewer's name, how long they watched and the start time
 * formatted with the DAY_TIME pattern of DateUtils.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.LookRecordBean;
import com.zp.data.utils.DateUtils;

import java.util.List;

/**
 * 观看记录 adapter
 */
public class LookRecordAdapter extends BaseQuickAdapter<LookRecordBean, BaseViewHolder> {

    public LookRecordAdapter(@Nullable List<LookRecordBean> data) {
        super(R.layout.adapter_look_record_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LookRecordBean item) {

        helper.setText(R.id.look_record_item_name_txt, item.getUserName());
        // The elapsed text is shown as returned after 看了; for example, an elapsed string X shows
        // as 看了X.
        helper.setText(R.id.look_record_item_time_txt, "看了" + item.getWatchElapsedString());

        item.getWatchStartTime();
        helper.setText(R.id.look_record_item_date_txt, DateUtils.getTime(item.getWatchStartTime(), DateUtils.DAY_TIME));
    }

}
