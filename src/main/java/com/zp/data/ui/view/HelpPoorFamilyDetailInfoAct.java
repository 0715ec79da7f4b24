/*
 * Shows the detail of one poor household, passed in by open() as a serialized PoorFamilyBean
 * extra. init reads the bean back and sets up a three-tab indicator over a pager whose fragment
 * list starts empty. getData requests the detail using the bean's getGmsfzhm value. On the first
 * successful response, showSuccess fills the header text views and builds the three tab fragments;
 * later responses only refresh the member tab. Two event types received on the main thread trigger
 * a new fetch, and the EventBus registration made in init is paired with the unregister in
 * onDestroy.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.PoorFamilyBean;
import com.zp.data.bean.PoorFramilDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.HelpPoorFrailyDetailFm;
import com.zp.data.ui.fragment.HelpPoorFrailyDetailMemberFm;
import com.zp.data.ui.fragment.HelpPoorFrailyPictureFm;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//帮扶贫困人口
public class HelpPoorFamilyDetailInfoAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_help_poor_framily_title)
    Title mTitle;
    @BindView(R.id.id_help_poor_framilt_name)
    TextView mTeName;
    @BindView(R.id.id_help_poor_framily_add)
    TextView mTeAdd;
    @BindView(R.id.id_help_poor_framily_money)
    TextView mTeMoney;
    @BindView(R.id.id_help_poor_framily_help_name)
    TextView mTeHelpName;
    @BindView(R.id.id_help_poor_framily_help_phone)
    TextView mTeHelpPhone;
    @BindView(R.id.id_help_poor_framily_unit)
    TextView mTeHelpUnit;
    @BindView(R.id.id_help_poor_framily_indicator)
    MagicIndicatorView mIndicator;
    @BindView(R.id.id_help_poor_framily_pager)
    ViewPager mPager;
    /**
     * Set from the intent in init; getData and showSuccess both dereference it, so it must be set
     * before any fetch.
     */
    private PoorFamilyBean mPoorFamilyBean;
    private ViewPagerAdapter adapterPager;
    /**
     * Shared with adapterPager, so adding fragments here only shows up after notifyDataSetChanged.
     */
    private List<Fragment> listFm;
    /**
     * Also acts as a flag: while it is null the tabs have not been built yet.
     */
    private HelpPoorFrailyDetailMemberFm memberFm;
    private PoorFramilDetailBean mPoorFramilDetailBean;

    /**
     * The extra key is the bean's class name, which is the same key init uses to read it back.
     */
    public static void open(Context context, PoorFamilyBean poorFamilyBean) {
        Intent intent = new Intent(context, HelpPoorFamilyDetailInfoAct.class);
        intent.putExtra(PoorFamilyBean.class.getName(), poorFamilyBean);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_help_poor_familt_detail_info;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        EventBus.getDefault().register(this);
        this.mPoorFamilyBean = (PoorFamilyBean) this.getIntent().getSerializableExtra(PoorFamilyBean.class.
                getName());
        mIndicator.setColorId(R.color.color_text_black, R.color.colorAccent);
        mIndicator.setTextBold(true);
        // The tab titles must stay in the same order as the fragments added in showSuccess:
        // members, family help status, pictures.
        mIndicator.setData(mPager, Arrays.asList("家庭成员信息", "家庭扶贫情况", "图片信息"));
        listFm = new ArrayList<>();
        // Built on the empty list, so the pager has no pages until the first successful response.
        adapterPager = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        mPager.setAdapter(adapterPager);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getHelpPoorFamilyDetail(mPoorFamilyBean.getGmsfzhm()));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        mPoorFramilDetailBean = result.getObj(PoorFramilDetailBean.class);
        // A response that does not parse leaves the header and tabs as they were and only shows a
        // toast.
        if (mPoorFramilDetailBean == null) {
            T.showToast("数据异常");
            return;
        }
        mTeName.setText(mPoorFramilDetailBean.getName());
        mTeAdd.setText(mPoorFramilDetailBean.getArea());
        mTeHelpName.setText(mPoorFramilDetailBean.getPersonInCharge());
        mTeHelpPhone.setText(mPoorFramilDetailBean.getPersonPhoneInCharge());
        // Plain string concatenation, so the income is shown exactly as the bean returns it, after
        // a yuan sign.
        mTeMoney.setText("￥" + mPoorFramilDetailBean.getIncome());
        mTeHelpUnit.setText(mPoorFramilDetailBean.getUnitInCharge());
        // First success: the list is cleared and the three fragments are created. The detail and
        // picture tabs receive only the id number, while the member tab also gets the household
        // number and area from this response.
        if (memberFm == null) {
            listFm.clear();
            memberFm = HelpPoorFrailyDetailMemberFm.getInstance(mPoorFramilDetailBean.getFamilyMembers(),
                    mPoorFamilyBean.getHbh(), mPoorFramilDetailBean.getArea(), mPoorFramilDetailBean.getAreaId());
            listFm.add(memberFm);
            listFm.add(HelpPoorFrailyDetailFm.getInstance(mPoorFamilyBean.getGmsfzhm(), "2"));
            listFm.add(HelpPoorFrailyPictureFm.getInstance(mPoorFamilyBean.getGmsfzhm()));
            adapterPager.notifyDataSetChanged();
        } else {
            // Later successes push only the new member list into the existing fragment. The other
            // two tabs are not rebuilt.
            memberFm.reFresh(mPoorFramilDetailBean.getFamilyMembers());
        }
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

    /**
     * Both event types lead to the same re-fetch. Because memberFm is set by then, the result goes
     * through the reFresh branch rather than creating new fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {

        if (carrier.getEventType().equals("refresh_add_poor_family_member")) {
            getData();
        }
        if (carrier.getEventType().equals("refresh_examine_person_poor")) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before calling super, mirroring the register call in init, so no event
        // reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
