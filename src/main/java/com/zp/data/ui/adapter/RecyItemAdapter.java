/*
 * Binds CategoryBean rows with a title, a publish date and an optional image loaded through
 * ImgUtils. When setShowItemView(true, style) is on, an ItemView header appears on the first row
 * of each run of equal category names, so the list reads as grouped sections. For the headers to
 * come out right, the data must already be ordered so that each category's items are next to each
 * other. Header clicks go through the adapter's child click listener.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.CategoryBean;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.utils.ImgUtils;

import java.util.List;

/**
 * <P> 功能：首页资讯列表和搜索adapter</P>
 */

public class RecyItemAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private Context mContext;
    /**
     * This is the same list given to super. It is read here to compare each row with the one
     * before it.
     */
    private List<CategoryBean> list;
    /**
     * When this is false, convert never touches the header's visibility, so the header keeps its
     * layout state.
     */
    private boolean showItemView = false;
    private int style = 0;

    public RecyItemAdapter(Context context, @Nullable List<CategoryBean> data) {
        super(R.layout.adapter_recy_item, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CategoryBean item) {
        ItemView itemView = helper.getView(R.id.id_adapter_recy_item_item_view);
        if (showItemView) {
            // The header is hidden first and shown only where a group starts. Example: categories
            // A, A, B show headers at rows 0 and 2.
            itemView.setVisibility(View.GONE);
            //第一个
            if (helper.getLayoutPosition() == 0) {
                itemView.setVisibility(View.VISIBLE);
                itemView.setTitle(item.getCategoryName());
            }
            // 当前数据的分类名称和排列的前一个数据的分类名称作比较，不一样就显示。
            if (helper.getLayoutPosition() != 0
                    && !item.getCategoryName().equals(list.get(helper.getLayoutPosition() - 1).getCategoryName())) {
                // getCategoryName() must not be null on rows after the first, or equals throws
                // NullPointerException.
                itemView.setVisibility(View.VISIBLE);
                itemView.setTitle(item.getCategoryName());
            }
            // A click on the header is delivered to the adapter's OnItemChildClickListener.
            helper.addOnClickListener(R.id.id_adapter_recy_item_item_view);
            // The header shows "更多" (more) as its right text.
            itemView.setRightText("更多", null);
            // Style 0 maps to ItemView.STYLE_PARTY; any other value maps to ItemView.STYLE_POOR.
            itemView.setStyle(style == 0 ? ItemView.STYLE_PARTY : ItemView.STYLE_POOR);
        }

        ImageView imgView = helper.getView(R.id.id_adapter_recy_item_img);

        helper.setText(R.id.id_adapter_recy_item_title, item.getTitle());
        helper.setText(R.id.id_adapter_recy_item_time, item.getPublishDate());

        helper.setText(R.id.id_adapter_recy_item_time, item.getPublishDate());
        // TextUtils.isEmpty treats both null and "" as having no image, and the view is hidden.
        if (TextUtils.isEmpty(item.getInformationImg())) {
            imgView.setVisibility(View.GONE);
        } else {
            imgView.setVisibility(View.VISIBLE);
            //加载图片
            ImgUtils.load(mContext, imgView, item.getInformationImg());
        }
    }

    /**
     * Only the fields are stored. Rows already shown change only after the next bind or
     * notifyDataSetChanged().
     */
    public void setShowItemView(boolean showItemView, int style) {
        this.showItemView = showItemView;
        this.style = style;
    }


}
