/*
 * Shows one family member's name, ID card number and area from the bean passed in the intent, sets
 * up a two-tab indicator over a ViewPager, and in getData fetches that person's detail using the
 * ID card number. When the response arrives, showSuccess creates the two page fragments, a base
 * form built from the response and a second detail fragment. It adds them to the list the pager
 * adapter wraps, so the pager stays empty until the fetch succeeds. Activity results are forwarded
 * to every fragment in that list.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.zp.data.R;
import com.zp.data.bean.PoorFramilDetailBean;
import com.zp.data.bean.PoorPeronalDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.HelpPoorFrailyDetailFm;
import com.zp.data.ui.fragment.HelpPoorPersonalBaseFm;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpPoorPersonalDetailInfoAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>implements IBaseView{
	@BindView(R.id.id_help_poor_personal_title)
	Title mTitle;
	@BindView(R.id.id_help_poor_framilt_name)
	TextView mTeName;
	@BindView(R.id.id_help_poor_personal_add)
	TextView mTeAdd;
	@BindView(R.id.id_help_poor_personal_card_id)
	TextView mTeCardId;
	@BindView(R.id.id_help_poor_personal_indicator)
	MagicIndicatorView mIndicator;
	@BindView(R.id.id_help_poor_personal_pager)
	ViewPager mPager;

	/**
	 * Parsed response; set only in showSuccess.
	 */
	private PoorPeronalDetailBean mPoorPeronalDetailBean;
	private ViewPagerAdapter adapterFm;
	private List<Fragment> listFm;
	//模型
	PoorFramilDetailBean.FamilyMembersBean mFamilyMembersBean;

	public static void open(Context context, PoorFramilDetailBean.FamilyMembersBean mFamilyDatum) {
		Intent intent = new Intent(context, HelpPoorPersonalDetailInfoAct.class);
		intent.putExtra(PoorFramilDetailBean.FamilyMembersBean.class.getName(),mFamilyDatum);
		context.startActivity(intent);
	}

	@Override
	public void init() {
		setStatusBarBgColor(this, R.color.colorPrimary);
		// Null if the activity was started without this extra, and the setText calls below would
		// then throw.
		mFamilyMembersBean = (PoorFramilDetailBean.FamilyMembersBean) getIntent().getSerializableExtra(PoorFramilDetailBean.FamilyMembersBean.class.getName());

		mIndicator.setColorId(R.color.color_text_black,R.color.colorAccent);
		mIndicator.setTextBold(true);
		// The two tab titles are fixed, and their order must match the order of the fragments
		// added in showSuccess.
		mIndicator.setData(mPager, Arrays.asList("基本情况","扶贫情况"));

		mTeName.setText(mFamilyMembersBean.getName());
		mTeCardId.setText(mFamilyMembersBean.getGmsfzhm());
		mTeAdd.setText(mFamilyMembersBean.getArea());

		listFm = new ArrayList<>();
		// The adapter holds listFm itself, so adding to the list and then calling
		// notifyDataSetChanged updates the pager.
		adapterFm = new ViewPagerAdapter(getSupportFragmentManager(),listFm);
		mPager.setAdapter(adapterFm);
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
	protected BasePersenter2<IBaseView> createPresent() {
		return new BasePersenter2<>(this);
	}

	@Override
	protected void getData() {
		// The ID card number from the passed bean is the only request parameter.
		mPresent.fectch(ClientBeanUtils.getHelpPoorInfoDetail(mFamilyMembersBean.getGmsfzhm()));
	}

	@Override
	public int setLayoutId() {
		return R.layout.act_help_poor_personal_detail_info;
	}

	@Override
	public void initEvent() {

	}

	@Override
	public void showSuccess(ClientSuccessResult result) throws Exception {
		// The base fragment receives the form fields from the response, and both fragments receive
		// the same ID card number.
		mPoorPeronalDetailBean = result.getObj(PoorPeronalDetailBean.class);
		//初始化fm
		listFm.add(HelpPoorPersonalBaseFm.getInstance(mPoorPeronalDetailBean.getBaseInfo().getFormFields(),mFamilyMembersBean.getGmsfzhm()));
		listFm.add(HelpPoorFrailyDetailFm.getInstance(mFamilyMembersBean.getGmsfzhm(),"1"));
		adapterFm.notifyDataSetChanged();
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to every fragment, whichever one started the request. Before the
		// response arrives the list is empty, so nothing is forwarded.
		for (Fragment f :listFm) {
			f.onActivityResult(requestCode,resultCode,data);
		}
	}
}
