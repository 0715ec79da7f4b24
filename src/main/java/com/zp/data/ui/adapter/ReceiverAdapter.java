/*
 * Shows a flat list of ReceiverBeans that encodes a tree through getFlag(): 0 is the root row, 1
 * is a department and 2 is a person whose getParentId() matches the department's getUserId(). Row
 * style follows the flag: persons show their position on white, departments are grey with no
 * divider, and the root is bold. Clicking a checkbox flips that bean's check state and passes it
 * down: the root sets every bean, and a department sets its direct children. Then it reports the
 * affected person beans and the new state to ChooseReceiverActivity. The context given to the
 * constructor must be that activity.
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
import com.zp.data.ui.view.ChooseReceiverActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <P> 功能：选择工作发送给哪些人员接收或处理adapter</P>
 */

public class ReceiverAdapter extends BaseQuickAdapter<ReceiverBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The click handler casts this context to ChooseReceiverActivity, so any other context throws
     * ClassCastException on the first click.
     */
    public ReceiverAdapter(@Nullable List<ReceiverBean> data, Context context) {
        super(R.layout.adapter_receiver_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ReceiverBean item) {
        CheckBox checkBox = helper.getView(R.id.receiver_item_check);
        checkBox.setText(item.getUserName());
        checkBox.setChecked(item.isCheck());
        // The typeface is reset to normal on every bind, because root rows set it to bold and
        // views are reused.
        checkBox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        TextView positionTxt = helper.getView(R.id.receiver_item_position_txt);
        // Flags above 1 are person rows. They show the position, dark text, a white background and
        // the divider.
        if (item.getFlag() > 1) {
            positionTxt.setVisibility(View.VISIBLE);
            positionTxt.setText(item.getPosition());

            checkBox.setTextColor(Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.receiver_item_all_layout, Color.parseColor("#ffffff"));
            helper.setVisible(R.id.receiver_item_line_view, true);
        } else {
            positionTxt.setVisibility(View.GONE);

            // Among flags of 1 or less, only flag 0 gets bold dark text. Any other value gets grey
            // text.
            if (item.getFlag() == 0) {
                checkBox.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                checkBox.setTextColor(Color.parseColor("#333333"));
            } else {
                checkBox.setTextColor(Color.parseColor("#999999"));
            }
            // Department rows get a grey background with no divider. Flag 0 and any other value
            // get white with the divider.
            if (item.getFlag() == 1) {
                helper.setBackgroundColor(R.id.receiver_item_all_layout, Color.parseColor("#f8f8f8"));
                helper.setVisible(R.id.receiver_item_line_view, false);
            } else {
                helper.setBackgroundColor(R.id.receiver_item_all_layout, Color.parseColor("#ffffff"));
                helper.setVisible(R.id.receiver_item_line_view, true);
            }
        }
        // The position text is set even when the position view is hidden.
        positionTxt.setText(item.getPosition());
        // The listener is set again on each bind, so it captures the bean shown now and not the
        // one the reused view showed before.
        helper.getView(R.id.receiver_item_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击全选，所有children都选中，点击清空，所有children都清空
                ChooseReceiverActivity mActivity = (ChooseReceiverActivity) mContext;
                // The toggle comes first, so the cascade and the report use the new state.
                // Example: clicking an unchecked department sets it to true, then sets all its
                // children to true and reports them as selected.
                item.setCheck(!item.isCheck());
                if (item.getFlag() == 0) {//根目录点击,设置所有子栏目全部选中状态
                    // This marks every bean, including the clicked root and all departments, and
                    // redraws the list. Every flag-2 bean is then reported with the root's new
                    // state.
                    setCheckAll(item.isCheck());
                    mActivity.setReceiverBeanSelected(getReceiverBeanSelected(), item.isCheck());
                } else if (item.getFlag() == 1) {//部门点击,设置其所有子栏目全部选中状态
                    // Children are matched by parentId equal to the department's userId.
                    setCheckAll(item.isCheck(), item.getUserId());
                    // Only flag-2 children go to the activity. A child with another flag is
                    // checked but not reported.
                    mActivity.setReceiverBeanSelected(getCheckByParentId(item.getUserId()), item.isCheck());
                } else {
                    // A person click changes no other bean, so the list is refreshed here
                    // directly. Only this one bean is reported.
                    notifyDataSetChanged();
                    List<ReceiverBean> list = new ArrayList<>();
                    list.add(item);
                    mActivity.setReceiverBeanSelected(list, item.isCheck());
                }
            }
        });
    }

    /**
     * 修改数据源中所有数据的选中状态（改变）
     */
    private void setCheckAll(boolean isCheck) {
        // Covers every bean in the adapter's data, whatever its flag.
        for (ReceiverBean bean : getData()) {
            bean.setCheck(isCheck);
        }
        notifyDataSetChanged();
    }

    /**
     * 修改数据源中指定父节点下所有数据的选中状态（改变）
     */
    private void setCheckAll(boolean isCheck, int parentId) {
        // Only beans whose parentId equals the given id change, one level deep. Beans under those
        // children are left as they were.
        for (ReceiverBean bean : getData()) {
            if (bean.getParentId() == parentId) {
                bean.setCheck(isCheck);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据源中指定父节点下的所有人员数据
     */
    private List<ReceiverBean> getCheckByParentId(int parentId) {
        List<ReceiverBean> list = new ArrayList<>();
        for (ReceiverBean bean : getData()) {
            // Only person rows (flag 2) under the given parent are returned, whatever their check
            // state.
            if (bean.getFlag() == 2 && bean.getParentId() == parentId) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 获取数据源中所有人员数据
     */
    public List<ReceiverBean> getReceiverBeanSelected() {
        // Returns every flag-2 bean whether checked or not. Callers get the check state
        // separately, as the click handler does.
        List<ReceiverBean> list = new ArrayList<>();
        for (ReceiverBean bean : getData()) {
            if (bean.getFlag() == 2) {
                list.add(bean);
            }
        }
        return list;
    }
}
