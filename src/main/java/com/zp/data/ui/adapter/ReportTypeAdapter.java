/*
 * Binds ReportTypeBean items as selectable chips: selected items get the highlighted background
 * and blue text, and the others get the plain background and grey text. The type given to the
 * constructor sets the layout for all rows: 0 centres the label, and any other value aligns it
 * left with a left inset.
 */
package com.zp.data.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.ReportTypeBean;

import java.util.List;

/**
 * <P> 功能：上报数据类型</P>
 */

public class ReportTypeAdapter extends BaseQuickAdapter<ReportTypeBean, BaseViewHolder> {

    /**
     * Fixed at construction and the same for every row.
     */
    private int type = 0;

    public ReportTypeAdapter(@Nullable List<ReportTypeBean> data, int type) {
        super(R.layout.adapter_report_type_item, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReportTypeBean item) {
        TextView nameTxt = helper.getView(R.id.id_adapter_report_type_name);
        nameTxt.setText(item.getDesc());
        // Both branches set background and colour, so a reused view never keeps the previous
        // item's state.
        if (item.isCheck()) {
            nameTxt.setBackgroundResource(R.drawable.shape_corner_report_selected);
            nameTxt.setTextColor(Color.parseColor("#435BFF"));
        } else {
            nameTxt.setBackgroundResource(R.drawable.shape_corner_report_un_selected);
            nameTxt.setTextColor(Color.parseColor("#666666"));
        }
        if (type == 0) {
            nameTxt.setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, not dp, so the visual padding changes with screen
            // density.
            nameTxt.setPadding(0, 16, 0, 16);
        } else {
            nameTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            nameTxt.setPadding(23, 22, 0, 22);
        }
    }
}
