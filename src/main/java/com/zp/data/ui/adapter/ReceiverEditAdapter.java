/*
 * Styles ReceiverBean rows in the same way as the receiver chooser, by flag, but without the
 * background or divider changes. A click flips only the clicked bean's check state, with no
 * cascade to other rows. It then redraws the list and passes that bean to SelectReceiverActivity,
 * which must be the context given to the constructor.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.ReceiverBean;
import com.zp.data.ui.view.SelectReceiverActivity;

import java.util.List;

public class ReceiverEditAdapter extends BaseQuickAdapter<ReceiverBean, BaseViewHolder> {
    private Context mContext;

    public ReceiverEditAdapter(@Nullable List<ReceiverBean> data, Context context) {
        super(R.layout.adapter_receiver_item, data);
        // The click handler casts this context to SelectReceiverActivity, so any other context
        // throws ClassCastException on the first click.
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ReceiverBean item) {
        CheckBox checkBox = helper.getView(R.id.receiver_item_check);
        checkBox.setText(item.getUserName());
        checkBox.setChecked(item.isCheck());
        // The typeface is reset on every bind, because flag-0 rows set bold and views are reused.
        checkBox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        TextView positionTxt = helper.getView(R.id.receiver_item_position_txt);
        // Flags above 1 show the position with dark text. Flag 0 is bold and dark, and any other
        // flag is grey.
        if (item.getFlag() > 1) {
            positionTxt.setVisibility(View.VISIBLE);
            positionTxt.setText(item.getPosition());

            checkBox.setTextColor(Color.parseColor("#333333"));
        } else {
            positionTxt.setVisibility(View.GONE);

            if (item.getFlag() == 0) {
                checkBox.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                checkBox.setTextColor(Color.parseColor("#333333"));
            } else {
                checkBox.setTextColor(Color.parseColor("#999999"));
            }
        }
        // The position text is set in every case, even when the view is hidden.
        positionTxt.setText(item.getPosition());
        helper.getView(R.id.receiver_item_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle comes first, so the activity receives the bean with its new state.
                // notifyDataSetChanged redraws the checkbox from isCheck().
                item.setCheck(!item.isCheck());
                notifyDataSetChanged();
                SelectReceiverActivity mActivity = (SelectReceiverActivity) mContext;
                mActivity.setReceiverBeanSelected(item);
            }
        });
    }
}
