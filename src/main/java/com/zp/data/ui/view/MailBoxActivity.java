/*
 * Shows a titled screen with two tabs, labelled unanswered and answered, and each tab is a
 * MailBoxFragment inside a swipeable pager. init styles the white title bar and sets up the
 * indicator with the pager and tab titles. It then installs the adapter holding the two fragments,
 * created with "2" and "1" in tab order. The visible page index is saved in onPause and restored
 * in onResume.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.bean.PermissionBean;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.MailBoxFragment;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：代表信箱 进入列表界面 分为 未回复 和 已回复两个界面
 */

public class MailBoxActivity extends BaseAct{
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_mail_box_indicator)
    MagicIndicatorView mitIndicator;
    @BindView(R.id.id_mail_box_pager)
    CustomViewPager mPager;

    private List<PermissionBean> permissionBeanList=new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();//指示器标题
    private List<Fragment> listFm = new ArrayList<>();
    ViewPagerAdapter adapter;
    /**
     * The index of the page last shown, saved in onPause; it starts at 0, so the first resume
     * shows the unanswered tab.
     */
    private int currIndex = 0;
    /**
     * Starts the screen with no extras; each fragment gets its filter value in init instead.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MailBoxActivity.class);

        context.startActivity(intent);
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_mail_box;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        tvTitle.setText("代表信箱");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mitIndicator.setColorId(R.color.font_black_3,R.color.colorPrimary);
        mitIndicator.setTextBold(true);
        adapter=new ViewPagerAdapter(getSupportFragmentManager(),listFm);
        mPager.setAdapter(adapter);
        mitIndicator.setColorId(R.color.color_text_black, R.color.colorAccent);
        mitIndicator.setTextBold(true);
        // Titles are matched to pages by position, so "未回复" is paired with the fragment created
        // with "2" and "已回复" with the one created with "1".
        mitIndicator.setData(mPager, Arrays.asList("未回复", "已回复"));
        List<Fragment> list=new ArrayList<>();
        list.add(MailBoxFragment.getInstance("2"));
        list.add(MailBoxFragment.getInstance("1"));
        ViewPagerAdapter adapter2=new ViewPagerAdapter(getSupportFragmentManager(),list);
        // This adapter replaces the one set on the empty listFm a few lines earlier, so the pager
        // shows these two fragments.
        mPager.setAdapter(adapter2);
        // A limit equal to the page count, 2 here, keeps both fragments alive while switching
        // tabs.
        mPager.setOffscreenPageLimit(list.size());
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the saved tab; on the first resume currIndex is 0.
        mPager.setCurrentItem(currIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the tab before the screen leaves the foreground so onResume can return to it.
        currIndex=mPager.getCurrentItem();
    }

    @OnClick(R.id.id_title_img)
    public void onViewClicked(View view) {
        // Only the back image is bound to this handler, and tapping it closes the screen.
        if (view.getId()==R.id.id_title_img){
            finish();
        }
    }
}
