/*
 * Binds video categories into a single layout that holds two text views, one for each level. The
 * type chosen at construction decides which view is visible and filled, and each item's check flag
 * decides whether that view is drawn highlighted or plain. Both views exist in every row, so the
 * level switch is only a visibility change.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.VideoClassifyBean;

import java.util.List;

public class VideoClassifyAdapter extends BaseQuickAdapter<VideoClassifyBean,BaseViewHolder>{

    private Context mContext;
    /**
     * Any value other than 0 takes the second-level branch in convert.
     */
    private int type = 0;//0一级目录，1二级目录

    public VideoClassifyAdapter(Context context,@Nullable List<VideoClassifyBean> data,int type) {
        super(R.layout.adapter_video_classify_item, data);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoClassifyBean item) {

        TextView txtLevOne = helper.getView(R.id.id_adapter_video_classify_name);
        TextView txtLevTwo = helper.getView(R.id.id_adapter_video_classify_detail_name);

        // Each branch hides the other level's view, so a recycled row never shows both.
        if(type == 0){
            txtLevOne.setVisibility(View.VISIBLE);
            txtLevTwo.setVisibility(View.GONE);
            helper.setText(R.id.id_adapter_video_classify_name,item.getClassifyName());
            // Both background and text colour are set in each case, so a row that was highlighted
            // before recycling returns to plain colours when its item is unchecked.
            if(item.isCheck()){
                helper.setBackgroundColor(R.id.id_adapter_video_classify_name, Color.parseColor("#E1EAFF"));
                helper.setTextColor(R.id.id_adapter_video_classify_name,Color.parseColor("#435BFF"));
            }else{
                helper.setBackgroundColor(R.id.id_adapter_video_classify_name,Color.parseColor("#f2f2f2"));
                helper.setTextColor(R.id.id_adapter_video_classify_name,Color.parseColor("#666666"));
            }
        }else{
            txtLevOne.setVisibility(View.GONE);
            txtLevTwo.setVisibility(View.VISIBLE);
            helper.setText(R.id.id_adapter_video_classify_detail_name,item.getClassifyName());
            if(item.isCheck()){
                helper.setBackgroundColor(R.id.id_adapter_video_classify_detail_name, Color.parseColor("#E1EAFF"));
                helper.setTextColor(R.id.id_adapter_video_classify_detail_name,Color.parseColor("#435BFF"));
            }else{
                helper.setBackgroundColor(R.id.id_adapter_video_classify_detail_name,Color.parseColor("#f2f2f2"));
                helper.setTextColor(R.id.id_adapter_video_classify_detail_name,Color.parseColor("#666666"));
            }
        }
    }
}
