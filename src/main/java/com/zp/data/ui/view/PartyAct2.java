/*
 * Tabbed form of the party home screen. A banner is loaded from the index request under code 1.
 * Shortcut buttons go through server permission checks under codes 2 to 5. A ViewPager holds six
 * PartyNotifyFm pages, one per meeting-type filter, under a tab indicator. A swipe refresh reloads
 * the banner and resets every page to its starting page before reloading it.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.AdvertiseBean;
import com.zp.data.bean.PartyIndexBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.PartyNotifyFm;
import com.zp.data.ui.widget.Banner;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyAct2 extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_party_banner)
    Banner mBanner;
    @BindView(R.id.id_party_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.id_party_title)
    Title mTitle;
    @BindView(R.id.magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private PartyIndexBean mPatryIndexBean;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * listTitle and listFm are paired by index: tab i shows listTitle[i] and hosts listFm[i], so
     * both must be filled in the same order.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> listFm = new ArrayList<>();
    private ViewPagerAdapter adapter;

    public static void open(Context context) {
        context.startActivity(new Intent(context, PartyAct2.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        mTitle.setRightText("三会一课", null);
    }

    @Override
    public void initEvent() {
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                getData();
                // The cast holds because listFm contains only PartyNotifyFm pages. Setting
                // pageIndex back to MyConfig.START_SIZE makes each page reload from its starting
                // page.
                for (int i = 0; i < adapter.getCount(); i++) {
                    PartyNotifyFm item = (PartyNotifyFm) adapter.getItem(i);
                    item.pageIndex = MyConfig.START_SIZE;
                    item.getData();
                }
            }
        });

        listTitle.add("全部");
        listTitle.add("党员大会");
        listTitle.add("党支部委员会");
        listTitle.add("党小组会");
        listTitle.add("上党课");
        listTitle.add("每日新闻");

        // Each argument is the type filter for its tab; the "全部" (all) tab passes an empty string.
        listFm.add(PartyNotifyFm.getInstance(""));
        listFm.add(PartyNotifyFm.getInstance("BIG_MEETING"));
        listFm.add(PartyNotifyFm.getInstance("BRANCH_MEETING"));
        listFm.add(PartyNotifyFm.getInstance("GROUP_MEETING"));
        listFm.add(PartyNotifyFm.getInstance("CLASS"));
        listFm.add(PartyNotifyFm.getInstance("news"));

        magicView.setColorId(R.color.font_black_3, R.color.color_patry_theme);
        magicView.setTextBold(true);
        // The indicator is bound to viewPager and listTitle, so the tab labels follow listTitle's
        // order.
        magicView.setData(viewPager, listTitle);

        // The refresh listener above reads this adapter only when it fires, which is after
        // initEvent has finished.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        viewPager.setAdapter(adapter);
        // Keeps all six pages loaded off screen rather than recreating them when they are swiped
        // away.
        viewPager.setOffscreenPageLimit(listFm.size());

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // pull-to-refresh only while the app bar is fully expanded
                if (verticalOffset >= 0) {
                    mRefresh.setEnabled(true);
                } else {
                    mRefresh.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void getData() {
        mPresent.fectch(1, ClientBeanUtils.getParty());
    }

    @OnClick({R.id.id_party_dymc, R.id.id_party_dzxw, R.id.id_party_dyjf, R.id.id_party_jjfz, R.id.id_title_text_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.id_party_dymc:
                mPresent.fectch(4, ClientBeanUtils.verifyRosterPermission());
                break;
            case R.id.id_party_dzxw:
                PartyNewsAct.open(mContext);
                break;
            case R.id.id_party_dyjf:
                mPresent.fectch(2, ClientBeanUtils.verifyPayPermission());
                break;
            case R.id.id_party_jjfz:
                mPresent.fectch(3, ClientBeanUtils.verifyApplyPermission());
                break;
            case R.id.id_title_text_right:
                mPresent.fectch(5, ClientBeanUtils.verifyClassPermission());
                break;
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Logs result.result as it is, without JSON conversion.
        KLog.d(result.result);
        if (result.requestCode == 1) {
            mPatryIndexBean = result.getObj(PartyIndexBean.class);
            if (mPatryIndexBean == null) {
                return;
            }
            List<String> banners = new ArrayList<>();
            List<AdvertiseBean> bannerBean = mPatryIndexBean.getAdvertise();
            // The banner changes only when ads exist; an empty list keeps the earlier images.
            if (bannerBean != null && bannerBean.size() > 0) {
                for (AdvertiseBean b : bannerBean) {
                    banners.add(b.getAdvertiseImg().getUrl());
                }
                mBanner.setData(banners);
            }

        }
        if (result.requestCode == 2) {
            PartyMoneyListAct.open(mContext);
        }
        if (result.requestCode == 3) {
            PartyIntoAct.open(mContext);
        }
        if (result.requestCode == 4) {
            // For the roster check, a result of the text "true" opens the branch list. Any other
            // result opens the roster screen directly.
            if ("true".equals(result.result)) {
                PartyBranchListActivity.open(mContext);
            } else {
                PartyRosterAct.open(mContext);
            }
        }
        if (result.requestCode == 5) {
            startActivity(new Intent(this, PartyClassAct.class));
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        String msg = result.result;
        T.showToast(msg);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Ends the swipe refresh spinner together with the loading dialog.
        mRefresh.setRefreshing(false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_party_2;
    }
}
