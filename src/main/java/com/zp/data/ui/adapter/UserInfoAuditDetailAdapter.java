/*
 * Binds the field rows of an audit record in one of two modes chosen at construction. Type 0 fills
 * key and value views with the field name and new value. Type 1 fills name, before and after
 * views. Any other type binds nothing.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.UserInfoAuditDetailBean;

import java.util.List;

public class UserInfoAuditDetailAdapter extends BaseQuickAdapter<UserInfoAuditDetailBean.TableApplyRecordDetailListBean, BaseViewHolder> {
    private int type = 0;//0详情，1变更详情

    public UserInfoAuditDetailAdapter(int layoutResId, @Nullable List<UserInfoAuditDetailBean.TableApplyRecordDetailListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInfoAuditDetailBean.TableApplyRecordDetailListBean item) {
        if (type == 0) {
            helper.setText(R.id.tv_key, item.getTableFieldName());
            helper.setText(R.id.tv_value, item.getNewDisplayValue());
        }
        if (type == 1) {
            // An empty old value, or the literal text "null", is replaced with an empty string and
            // written back into the item, so the before column shows blank.
            if (TextUtils.isEmpty(item.getOldDisplayValue()) || "null".equals(item.getOldDisplayValue())) {
                item.setOldDisplayValue("");
            }
            helper.setText(R.id.tv_item, item.getTableFieldName());
            helper.setText(R.id.tv_before_value, item.getOldDisplayValue());

            helper.setText(R.id.tv_after_value, item.getNewDisplayValue());

        }
    }
}
