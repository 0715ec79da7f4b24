/*
 * Renders one selectable status chip per SupervisionStatusBean, showing its description text. The
 * bean's isCheck flag alone picks the chip's background shape and text color. Selection state is
 * read on each bind, so changing the flag takes effect only when the row is bound again.
 */
package com.zp.data.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.SupervisionStatusBean;

import java.util.List;

public class SupervisionStatusAdapter extends BaseQuickAdapter<SupervisionStatusBean, BaseViewHolder> {
    public SupervisionStatusAdapter(@Nullable List<SupervisionStatusBean> data) {
        super(R.layout.adapter_supervision_status_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupervisionStatusBean item) {
        TextView name = helper.getView(R.id.id_adapter_supervision_name);//状态
        name.setText(item.getTaskStatusDesc());
        // Checked chips get the selected shape with blue text, and unchecked ones get the plain
        // shape with grey text. Both are set on every bind because holders are reused.
        if (item.isCheck()) {
            name.setBackgroundResource(R.drawable.shape_corner_status_selected);
            name.setTextColor(Color.parseColor("#435BFF"));
        } else {
            name.setBackgroundResource(R.drawable.shape_corner_status_un_selected);
            name.setTextColor(Color.parseColor("#666666"));
        }
    }
}
