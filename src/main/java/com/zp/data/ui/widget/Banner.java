/*
 * Wraps a BGABanner inflated from view_banner and feeds it in one of three ways: local paths as
 * prebuilt BannerItemView views, URL strings through an adapter, or BannerItemBean models through
 * an adapter with captions. Clicks on any item go through the delegate set in init and are passed
 * on as a position to the listener given to setonItemClickListener. The listener is read when the
 * click happens, so it can be set before or after the data.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zp.data.R;
import com.zp.data.utils.ImgUtils;

import java.util.ArrayList;
import java.util.List;

public class Banner extends LinearLayout {
    private Context mContext;
    private BGABanner mBanner;
    /**
     * May be null; clicks are then ignored.
     */
    private OnItemClickListener listener;

    public Banner(Context context) {
        super(context);
        init(context);
    }

    public Banner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Banner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * All three constructors end here, so the delegate is installed once, whatever way the view is
     * created.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_banner, this);
        mBanner = (BGABanner) findViewById(R.id.id_banner);
        mBanner.setDelegate(new BGABanner.Delegate<View, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, String model, int position) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * 本地图片
     *
     * @param list
     */
    public void setDataView(List<String> list) {
        // Builds one BannerItemView per path, in list order, and each view loads its own image; a
        // null list throws at list.size().
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            views.add(new BannerItemView(mContext, list.get(i)));
        }
        mBanner.setData(views);
    }

    /**
     * 网络图片
     *
     * @param list
     */
    public void setData(List<String> list) {
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                // The placeholder is set first, so a null, empty or whitespace-only URL returns
                // early and leaves the placeholder showing.
                itemView.setImageResource(R.drawable.ic_launcher_background);
                if (TextUtils.isEmpty(model)) {
                    return;
                }
                if (TextUtils.isEmpty(model.trim())) {
                    return;
                }
                ImgUtils.load(mContext, itemView, model, R.drawable.ic_launcher_background);
            }

        });

        List<String> titles = new ArrayList<>();
        for (String str : list) {
        }
        mBanner.setData(list, titles);
    }


    /**
     * 网络图片，BannerItemBean
     */
    public void setDataOnBannerItemBean(List<BannerItemBean> list) {
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, BannerItemBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerItemBean model, int position) {
                // Unlike setData, there is no blank-URL check here: getImgUrl goes straight to
                // ImgUtils.loadCropSquare, and the placeholder is only the first image set.
                itemView.setImageResource(R.drawable.ic_launcher_background);
                ImgUtils.loadCropSquare(mContext, itemView, model.getImgUrl(), R.drawable.ic_launcher_background);
            }

        });

        List<String> titles = new ArrayList<>();
        // One caption per model, taken from getText, so the captions line up by index with the
        // images given to setData.
        for (BannerItemBean item : list) {
            titles.add(item.getText());
        }
        mBanner.setData(list, titles);


    }

    /**
     * Replaces any earlier listener; pass null to stop getting clicks.
     */
    public void setonItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 如果有model类，需要继承实现本接口，就可以使用新的方法
     */
    public interface BannerItemBean {
        String getText();

        String getImgUrl();
    }


}
