/*
 * Shows a title bar and three tabs, each page a TaskFragment, switched through a ViewPager with a
 * MagicIndicatorView above it. open starts the screen. init needs the bound views to be present:
 * it styles the title bar, passes the tab labels and the pager to the indicator, then gives the
 * pager its adapter. Only the back arrow has a click handler, and it closes the screen.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.TaskFragment;
import com.zp.data.ui.widget.MagicIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskListActivity extends BaseAct {
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_text_right)
    TextView tvRight;
    @BindView(R.id.id_title_img_right)
    ImageView ivRight;
    @BindView(R.id.id_title_right_group)
    LinearLayout llStartBussiness;

    @BindView(R.id.id_task_list_indicator)
    MagicIndicatorView mitIndicator;
    @BindView(R.id.id_task_list_pager)
    ViewPager mPager;

    public static void open(Context context){
        Intent intent = new Intent(context,TaskListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    public void init() {

        // White status bar to match the white title background set further down.
        setStatusBarBgColor(this,R.color.white);
        tvTitle.setText("任务督办");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        tvRight.setText("督办统计");
        llStartBussiness.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivRight.setImageResource(R.drawable.icon_task_total);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        //初始化
        mitIndicator.setColorId(R.color.color_text_black,R.color.colorAccent);
        mitIndicator.setTextBold(true);

        // Tab labels in page order; tab i selects page i, so this list and the fragment list below
        // must stay the same length and order.
        mitIndicator.setData(mPager, Arrays.asList("全部任务","我的督办","我的分管"));

        List<Fragment> list = new ArrayList<>();
        // The value passed to getInstance is not the page position (page 1 gets 2, page 2 gets 3),
        // so don't derive it from the index when adding tabs.
        list.add(TaskFragment.getInstance(0));
        list.add(TaskFragment.getInstance(2));
        list.add(TaskFragment.getInstance(3));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),list);
        mPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps all of them alive from any tab (from page 0, pages
        // 1 and 2 are within two), so switching tabs never destroys a fragment's view.
        mPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({ R.id.id_title_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Any other id falls through the switch and does nothing.
            case R.id.id_title_img:
                finish();
                break;
        }
    }
}
