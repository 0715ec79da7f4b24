/*
 * Shows a contact's name and position text, and styles the row by its flag. A flag above 1 gives
 * dark text, a white background, a visible divider and a visible next arrow with the position. Any
 * other flag greys the name and background and hides the position, arrow and divider.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.ContactBean;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {

    private Context mContext;

    public ContactAdapter(@Nullable List<ContactBean> data, Context context) {
        super(R.layout.adapter_contact_item, data);
        this.mContext = context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactBean item) {

        TextView textView = helper.getView(R.id.contact_item_txt);
        textView.setText(item.getUserName());

        TextView position = helper.getView(R.id.contact_item_position_txt);
        ImageView imgNext = helper.getView(R.id.contact_item_next_img);

        // Each branch sets every visibility and colour it touches, because rows are reused and
        // must not keep the previous item's look. For example, flag 2 takes the first branch, and
        // flags 0 and 1 take the second.
        if(item.getFlag() > 1){
            position.setVisibility(View.VISIBLE);
            imgNext.setVisibility(View.VISIBLE);
            position.setText(item.getPosition());
            textView.setTextColor(Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.contact_item_all_layout,Color.parseColor("#ffffff"));
            helper.setVisible(R.id.receiver_item_line_view,true);
        } else {
            position.setVisibility(View.GONE);
            imgNext.setVisibility(View.GONE);
            textView.setTextColor(Color.parseColor("#999999"));
            helper.setBackgroundColor(R.id.contact_item_all_layout,Color.parseColor("#f8f8f8"));
            helper.setVisible(R.id.receiver_item_line_view,false);
        }

        position.setText(item.getPosition());

    }

}
