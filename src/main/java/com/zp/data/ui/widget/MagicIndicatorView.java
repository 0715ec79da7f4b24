/*
 * Wraps a MagicIndicator that shows a row of tab titles, builds it from a string list and ties it
 * to a ViewPager. notifyDataSetChanged rebuilds the whole CommonNavigator from the current list
 * and style fields, so colour, size and bold settings take effect only on the next setData or
 * notifyDataSetChanged. Clicking a title moves the pager, and a page-change listener passes the
 * pager's scroll and selection events back to the indicator so the underline follows. Only one
 * such listener is kept: a rebuild removes the previous one before adding a new one.
 */
package com.zp.data.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.zp.data.R;
import com.zp.data.utils.AutoSizeUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MagicIndicatorView extends RelativeLayout {

    private MagicIndicator mMagicIndicator;

    private boolean showMiddenLine = true;
    /**
     * The colour fields hold resource ids and are resolved into colours only when the title views
     * are built.
     */
    private int normalColorId = R.color.color_text_black;
    private int selectedColorId = R.color.color_patry_theme;
    /**
     * Passed with COMPLEX_UNIT_MM to setTextSize on each title.
     */
    private int textSize = 32;
    private boolean textBold = false;

    private List<String> list;
    private ViewPager mPager;
    private Context mContext;
    /**
     * Remembers which pager holds mPageChangeListener, because mPager may be swapped by setData
     * before the old listener is removed.
     */
    private ViewPager mBoundPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public MagicIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public MagicIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.view_magiv_indicator, this);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
    }

    /**
     * The pager is stored before the rebuild so the new titles can switch it and the new listener
     * is attached to it.
     */
    public void setData(ViewPager mPager, List<String> list) {
        this.mPager = mPager;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Keeps whatever pager an earlier setData gave, so a list refresh stays bound to it.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles, so getTitleView is never asked for an index.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ActivityCompat.getColor(mContext, normalColorId));
                colorTransitionPagerTitleView.setSelectedColor(ActivityCompat.getColor(mContext, selectedColorId));
                colorTransitionPagerTitleView.setText(list.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_MM, textSize);
                colorTransitionPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a pager a title click does nothing; the indicator then moves
                        // only through setCurrentItem.
                        if (mPager != null) {
                            mPager.setCurrentItem(index);
                        }
                    }
                });

                if (textBold) {
                    colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AutoSizeUtil.getPx(context, 5));
                //设置线宽
                indicator.setLineWidth(AutoSizeUtil.getPx(context, 90));
                indicator.setRoundRadius(AutoSizeUtil.getPx(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.2f));
                indicator.setColors(ActivityCompat.getColor(mContext, selectedColorId));

                return indicator;
            }
        });
        // Each call swaps in a new navigator, so earlier title views are dropped rather than
        // updated.
        mMagicIndicator.setNavigator(commonNavigator);

        // Without this removal every rebuild would add another listener, and the indicator would
        // get each page event more than once.
        if (mBoundPager != null && mPageChangeListener != null) {
            mBoundPager.removeOnPageChangeListener(mPageChangeListener);
        }
        // The listener is cleared first so that with no pager nothing stale is removed on the next
        // rebuild.
        mBoundPager = mPager;
        mPageChangeListener = null;
        if (mPager != null) {
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    mMagicIndicator.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    mMagicIndicator.onPageScrollStateChanged(state);
                }
            };
            mPager.addOnPageChangeListener(mPageChangeListener);
        }
        if (showMiddenLine) {
        }
    }

    /**
     * Takes color resource ids, not colour values; call notifyDataSetChanged afterwards to apply
     * them.
     */
    public void setColorId(int normalColor, int selectColor) {
        this.normalColorId = normalColor;
        this.selectedColorId = selectColor;
    }

    public void setShowMiddenLine(boolean show) {
        showMiddenLine = show;
    }

    public MagicIndicator getMagicIndicator() {
        return mMagicIndicator;
    }

    /**
     * Moves only the indicator's selection; the bound ViewPager keeps its current page.
     */
    public void setCurrentItem(int item) {
        mMagicIndicator.onPageSelected(item);
    }

    public void setTextSizeAuto(int autoSize) {
        textSize = autoSize;
    }

    public void setTextBold(boolean bold) {
        textBold = bold;
    }
}
