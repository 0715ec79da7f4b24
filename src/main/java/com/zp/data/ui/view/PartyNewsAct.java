/*
 * Shows party news as pages of PartyNewsFm fragments in a pager. When open() supplies both a
 * category name and id, init() builds one page for that category, hides the tab indicator, titles
 * the screen with the name, and getData() makes no request. Otherwise init() starts on the empty
 * view, getData() requests the category titles, and showSuccess() builds one tab and one page per
 * returned category. showSuccess() then shows either the pager or the empty view, depending on
 * whether any categories came back. tobShowParty picks the theme colour of the status bar and
 * title and is passed on to every fragment.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zp.data.R;
import com.zp.data.bean.PartyNewsTitleBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.PartyNewsFm;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;

import java.util.ArrayList;
import java.util.List;

public class PartyNewsAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>
        implements IBaseView {
    @BindView(R.id.id_party_news_title)
    Title mTitle;
    @BindView(R.id.id_party_news_indicator)
    MagicIndicatorView mIndicator;
    @BindView(R.id.id_party_news_pager)
    CustomViewPager mPager;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Categories from the server. Each successful reply replaces the whole list.
     */
    private List<PartyNewsTitleBean> list;

    private String categoryName;
    private String categoryId;
    /**
     * Defaults to true, and init() rereads it from the Intent with the same default, so the
     * no-argument open() gives the party theme.
     */
    private boolean tobShowParty = true;

    public static void open(Context context) {
        context.startActivity(new Intent(context, PartyNewsAct.class));
    }

    /**
     * Both strings must be non-empty for the single-category mode. If either is empty or missing,
     * the screen falls back to fetching the full title list.
     */
    public static void open(Context context, String categoryName, String categoryId, boolean tobShowParty) {
        Intent intent = new Intent(context, PartyNewsAct.class);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("tobShowParty", tobShowParty);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        tobShowParty = getIntent().getBooleanExtra("tobShowParty", true);
        if (tobShowParty) {
            setStatusBarBgColor(this, R.color.color_patry_theme);
            mTitle.setBackgroundtResources(R.color.color_patry_theme);
        } else {
            setStatusBarBgColor(this, R.color.colorPrimary);
            mTitle.setBackgroundtResources(R.color.colorPrimary);
        }
        list = new ArrayList<>();
        mPager.setCanMove(true);
        categoryName = getIntent().getStringExtra("categoryName");
        categoryId = getIntent().getStringExtra("categoryId");
        if (!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(categoryId)) {
            mIndicator.setVisibility(View.GONE);
            mTitle.setTitle(categoryName);
            // This local list shadows the field. It holds the single fragment, while the field
            // stays an empty list.
            List<Fragment> list = new ArrayList<>();
            list.add(PartyNewsFm.getInstance(categoryId, tobShowParty));
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
            mPager.setAdapter(adapter);

        } else {
            // Stays hidden until showSuccess() has titles to show, so a failed request leaves the
            // empty view on screen.
            mIndicator.setVisibility(View.GONE);
            mPager.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_party_news;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void getData() {
        // A single given category needs no title list from the server
        if (!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(categoryId)) {
            return;
        }
        mPresent.fectch(ClientBeanUtils.getPartyNewsTitle());
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        list = result.getList(PartyNewsTitleBean.class);
        if (null != list && list.size() > 0) {
            List<Fragment> list = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // Each bean becomes one tab title and one fragment in the server's order, so tab i
            // matches page i. The category id is passed to the fragment as text.
            for (PartyNewsTitleBean bean : this.list) {
                titles.add(bean.getCategoryName());
                list.add(PartyNewsFm.getInstance(String.valueOf(bean.getId()), tobShowParty));
            }

            mIndicator.setData(mPager, titles);

            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
            mPager.setAdapter(adapter);
            // Keeping every page alive off screen means switching tabs does not recreate
            // fragments. For example, with 5 categories the limit is 5.
            mPager.setOffscreenPageLimit(list.size());
        }
        // Visibility is decided for both outcomes, so a reply with zero categories swaps the
        // indicator and pager for the empty view.
        if (this.list.size() == 0) {
            mIndicator.setVisibility(View.GONE);
            mPager.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
            mPager.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        com.zp.data.utils.T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }
}
