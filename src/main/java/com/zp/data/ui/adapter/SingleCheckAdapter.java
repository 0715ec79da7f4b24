/*
 * Renders SingleBean rows by name and highlights those found in a separate checked list. A
 * highlighted row gets the primary color and a visible check image; every other row is black with
 * the image hidden.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.SingleBean;

import java.util.List;

public class SingleCheckAdapter extends BaseQuickAdapter<SingleBean, BaseViewHolder> {

    private List<SingleBean> listCheck;

    public SingleCheckAdapter(@Nullable List<SingleBean> data, @Nullable List<SingleBean> check) {
        super(R.layout.adapter_single_check, data);
        this.listCheck = check;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SingleBean item) {
        ImageView img = helper.getView(R.id.id_adapter_single_check_img);
        // Hide the image and reset the color first because row views are reused. Without this, a
        // recycled row could keep the checked look of an earlier row.
        img.setVisibility(View.GONE);
        helper.setText(R.id.id_adapter_single_check_title, item.getSingleName()); //设置文本
        helper.setTextColor(R.id.id_adapter_single_check_title, ActivityCompat.getColor(mContext, R.color.color_text_black));
        // List.contains decides membership, so a row counts as checked when some element of
        // listCheck equals item under SingleBean's equals. listCheck must be non-null by the time
        // rows bind.
        if (listCheck.contains(item)) {
            helper.setTextColor(R.id.id_adapter_single_check_title, ActivityCompat.getColor(mContext, R.color.colorPrimary));
            img.setVisibility(View.VISIBLE);
        }
    }
}
