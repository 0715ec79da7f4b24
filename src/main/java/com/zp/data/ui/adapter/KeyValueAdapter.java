/*
 * Shows a list of key and value details either as plain text or as editable fields, chosen once
 * for the whole adapter by the type passed to the constructor. Both the text view and the edit box
 * are filled on every bind, and only their visibility decides which one the user sees. Each edit
 * box gets a TextChangedListener that finds its row through the holder's adapter position. It
 * writes the new text into that item and then hands the whole data list to the registered
 * OnChangeListener.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.ClerKDetailBean;

import java.util.List;

/**
 * 便民记录 简介adapter
 */
public class KeyValueAdapter extends BaseQuickAdapter<ClerKDetailBean.Detail, BaseViewHolder> {

    /**
     * The adapter-wide display mode, fixed at construction: 0 means text, and any other value
     * means edit boxes.
     */
    private int type = 0;

    /**
     * type 为0时只显示文本，否则显示可编辑输入框
     */
    public KeyValueAdapter(@Nullable List<ClerKDetailBean.Detail> data, int type) {
        super(R.layout.adapter_key_value_item, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClerKDetailBean.Detail item) {
        helper.setText(R.id.id_adapter_clerk_detail_item_key, item.getKey());
        helper.setText(R.id.id_adapter_clerk_detail_item_value, item.getValue());


        //该两个控件互斥  一个显示  一个隐藏
        TextView textView = helper.getView(R.id.id_adapter_clerk_detail_item_value);
        EditText editText = helper.getView(R.id.id_adapter_clerk_detail_item_value_edt);

        // Both branches set both views because rows are reused; for example, type 1 shows only the
        // edit box in every row.
        if (type == 0) {
            textView.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        }


        // The edit box is filled even in text mode, so its content matches the item whichever view
        // is visible.
        editText.setText(item.getValue());
        editText.addTextChangedListener(new TextChangedListener(helper));
    }


    /**
     * Looks up the item at edit time rather than capturing it at bind time, so the holder's
     * current adapter position decides which item receives the text.
     */
    class TextChangedListener implements TextWatcher {

        BaseViewHolder helper;

        private TextChangedListener(BaseViewHolder helper) {
            this.helper = helper;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable charSequence) {
            int adapterPosition = helper.getAdapterPosition();
            ClerKDetailBean.Detail item = getItem(adapterPosition);
            // Both branches store the text as a string, so clearing the box stores "".
            if ("".equals(charSequence.toString())) {
                item.setValue("");
            } else {
                item.setValue(charSequence.toString());
            }
            if (listener != null) {
                // The listener receives the adapter's full backing list, not only the edited item,
                // so it can read every current value.
                listener.change(getData());
            }

        }
    }


    /**
     * Public, so callers may also assign it directly. When it is null, edits are stored without
     * any notice.
     */
    public OnChangeListener listener;

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void change(List<ClerKDetailBean.Detail> data);
    }


}
