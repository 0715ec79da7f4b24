/*
 * Shows a swipeable full-screen gallery of the picture files passed in through open, with an
 * "n/total" counter that follows the current page. open packs the list into the "images" extra.
 * init reads the list back, builds a pager adapter that creates one ImageView per page and loads
 * its file with Picasso, and sets the counter to the first page. initEvent then updates the
 * counter on each page change. The images field is shared by the adapter and the counter and is
 * never null after init.
 */
package com.zp.data.ui.view.picture;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.zp.data.R;
import com.zp.data.bean.PictureBean;
import com.zp.data.ui.view.BaseAct;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：预览已选图片
 */
public class PreviewImageActivity extends BaseAct {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_count)
    TextView mCount;

    private List<PictureBean> images;

    public static void open(Context context, ArrayList<PictureBean> images) {
        context.startActivity(new Intent(context, PreviewImageActivity.class).putParcelableArrayListExtra("images", images));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void init() {
        images = getIntent().getParcelableArrayListExtra("images");
        // A missing extra becomes an empty list, so getCount and showCount can use images without
        // null checks.
        if (images == null) {
            images = new ArrayList<>();
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built on demand, and the ImageView itself is the page key. That is why
                // isViewFromObject compares identity and destroyItem removes that same view.
                ImageView imageView = new ImageView(container.getContext());
                Picasso.with(container.getContext()).load(new File(images.get(position).getPath())).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showCount(0);
    }

    @Override
    public void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
    }

    private void showCount(int position) {
        // Example: position 0 with three images shows "1/3"; with no images it shows "0/0" rather
        // than "1/0".
        mCount.setText(images.isEmpty() ? "0/0" : (position + 1) + "/" + images.size());
    }
}
