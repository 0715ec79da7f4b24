/*
 * Draws an approval timeline with one node per row. Each row shows connecting lines, a finish time
 * split into date and clock parts, the node name, the examine opinion and a state icon chosen by
 * status code. The last row can also carry a villager satisfaction line. Call setDataSize with the
 * list size and setEvaluateStatus before binding, because the last-row checks and the satisfaction
 * text read these fields.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.BussinessDetailBean;

import java.util.List;

public class NodeEntityAdapter extends BaseQuickAdapter<BussinessDetailBean.NodeEntitiesBean, BaseViewHolder> {

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    /**
     * Defaults to 0, so until it is set the last-row test compares against -1 and never matches.
     */
    private int dataSize;
    private Context mContext;
    private String evaluateStatus,evaluate;

    public NodeEntityAdapter(Context context,  @Nullable List<BussinessDetailBean.NodeEntitiesBean> result) {
        super(R.layout.adapter_node_item, result);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BussinessDetailBean.NodeEntitiesBean bean) {
        // The first row hides the upper connector and the row at dataSize - 1 hides the lower one,
        // so the line doesn't run past either end.
        if (helper.getLayoutPosition() == 0){
            helper.getView(R.id.iv_line_top).setVisibility(View.GONE);
        }
        if (helper.getLayoutPosition() == dataSize -1){
            helper.getView(R.id.iv_line_bottom).setVisibility(View.GONE);
        }
        try {
            if (bean.getFinishDate() != null) {
                // The first ten characters become the date and characters 11 to 18 the time,
                // skipping the separator at index 10; a shorter string throws, and the exception
                // is caught and logged.
                helper.setText(R.id.tv_time, bean.getFinishDate().substring(0,10));
                helper.setText(R.id.id_view_process_date,bean.getFinishDate().substring(11,19));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (bean.getNodeName() != null) {
            helper.setText(R.id.tv_title, bean.getNodeName());
        }
        if (bean.getStatusTxt() != null) {
            helper.setText(R.id.tv_content,bean.getExamineIdea());
        }

        // Codes 0 to 2 show the pending icon, 3 the success icon and 4 the failure icon; any other
        // code sets no icon.
        switch (bean.getStatus()){
            case 0:
            case 1:
            case 2:
                helper.setImageResource(R.id.iv_img_state,R.drawable.ic_process_undo);
                break;
            case 3:
                helper.setImageResource(R.id.iv_img_state,R.drawable.ic_process_succ);
                break;
            case 4:
                helper.setImageResource(R.id.iv_img_state,R.drawable.ic_process_fail);
                break;
        }

        if (helper.getLayoutPosition() == dataSize -1){
            // On the last row with evaluateStatus "1", the content text is replaced by the
            // satisfaction rating. Scores "1" to "5" map to five levels, so "3" gives the middle
            // one; any other value, including null, keeps the default, which is the lowest level.
            if ("1".equals(evaluateStatus)){
                TextView textView = (TextView) helper.getView(R.id.tv_content);
                String content = "非常不满意";
                if ("1".equals(evaluate)){
                    content = "非常不满意";
                }
                if ("2".equals(evaluate)){
                    content = "不满意";
                }
                if ("3".equals(evaluate)){
                    content = "基本满意";
                }
                if ("4".equals(evaluate)){
                    content = "满意";
                }
                if ("5".equals(evaluate)){
                    content = "非常满意";
                }
                // The label is rendered as HTML so the rating word shows in the accent colour.
                textView.setText(Html.fromHtml("村民满意度：<font color='#435BFF'>" + content + "</font>"));
            }
        }
    }

    /**
     * Both values are read only while binding the last row, so they apply from that row's next
     * bind.
     */
    public void setEvaluateStatus(String status,String evaluate){
        this.evaluateStatus = status;
        this.evaluate = evaluate;
    }
}
