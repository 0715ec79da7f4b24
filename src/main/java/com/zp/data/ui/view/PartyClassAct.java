/*
 * Shows two tabbed PartyClassFm pages, created with index 0 and 1 and titled "待发布" and "已发布". A
 * title-bar action starts PartyClassPubActivity with the extra "flag" set to true. init builds the
 * titles and fragments in matching order, links MagicIndicatorView to the pager, and installs the
 * pager adapter. getData fetches ClientBeanUtils.getPartyBranch(), and showSuccess writes the raw
 * result string into the group-name view. On restart, the fragment on the current page gets
 * onResume called directly.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.PartyClassFm;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyClassAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_party_into_list_title)
    Title mTitle;
    @BindView(R.id.id_view_item_text_title)
    TextView tvGroupName;
    @BindView(R.id.magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    /**
     * Index-aligned with listFm: tab i shows listTitle.get(i) over listFm.get(i).
     */
    private List<String> listTitle;
    private List<Fragment> listFm;

    @Override
    public int setLayoutId() {
        return R.layout.act_party_class;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        mTitle.setTitle("三会一课");
        mTitle.setRightText("发布", R.drawable.ic_title_change, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PartyClassAct.this, PartyClassPubActivity.class);
                intent.putExtra("flag", true);
                startActivity(intent);
            }
        });

        // Order matters here. "待发布" pairs with getInstance(0) and "已发布" with getInstance(1).
        listTitle = new ArrayList<>();
        listTitle.add("待发布");
        listTitle.add("已发布");

        listFm = new ArrayList<>();
        listFm.add(PartyClassFm.getInstance(0));
        listFm.add(PartyClassFm.getInstance(1));

        magicView.setColorId(R.color.font_black_3, R.color.color_patry_theme);
        magicView.setTextBold(true);
        // Called before the pager has its adapter, so setData receives only the pager and the
        // title list.
        magicView.setData(viewPager, listTitle);

        viewPager.setCanMove(true);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        viewPager.setAdapter(mAdapter);
        // The limit equals the page count (2), so the hidden page is kept alive while the other is
        // shown.
        viewPager.setOffscreenPageLimit(listFm.size());
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getPartyBranch());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // listFm holds the same instances given to the adapter, so getCurrentItem picks the
        // visible fragment. For example, on page 1 it calls getInstance(1)'s onResume.
        listFm.get(viewPager.getCurrentItem()).onResume();
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));
        // The response text is shown as is, without parsing it into a bean.
        tvGroupName.setText(result.result);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    public void initEvent() {

    }
}
