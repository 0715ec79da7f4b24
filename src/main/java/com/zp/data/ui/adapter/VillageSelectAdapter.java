/*
 * Binds villages as single-line rows. A row is marked with the primary text colour and a visible
 * tick image when the item is found in listCheck, which is compared with List.contains and
 * therefore the bean's equals.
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
import com.zp.data.bean.VillageSelectBean;

import java.util.List;

public class VillageSelectAdapter extends BaseQuickAdapter<VillageSelectBean, BaseViewHolder> {
    /**
     * The list of selected villages, held by reference from the constructor; it is read on every
     * bind.
     */
    private List<VillageSelectBean> listCheck;

    public VillageSelectAdapter(@Nullable List<VillageSelectBean> data, @Nullable List<VillageSelectBean> list) {
        super(R.layout.adapter_single_check, data);
        this.listCheck = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VillageSelectBean item) {
        ImageView imageView = helper.getView(R.id.id_adapter_single_check_img);
        imageView.setVisibility(View.GONE);
        helper.setText(R.id.id_adapter_single_check_title, item.getName());
        // Text colour and tick visibility are reset to their unselected state first, so recycled
        // rows keep no stale selection. mContext here comes from the base adapter.
        helper.setTextColor(R.id.id_adapter_single_check_title, ActivityCompat.getColor(mContext, R.color.color_text_black));

        if (listCheck.contains(item)) {
            helper.setTextColor(R.id.id_adapter_single_check_title,ActivityCompat.getColor(mContext, R.color.colorPrimary));
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
