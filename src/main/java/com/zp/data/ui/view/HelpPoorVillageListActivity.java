/*
 * Lists villages for the query type passed in the intent, with "0" giving the poor household title
 * and any other value the help target title. It loads the villages through the presenter and opens
 * a family info screen for the tapped village, passing the same query type on. Pull-to-refresh
 * runs getData again, and showLoadDismiss stops the refresh spinner. An empty or null response
 * hides the list and shows the empty view.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.VillageBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.HelpPoorVillageListAdapter;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpPoorVillageListActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

	@BindView(R.id.id_help_poor_family_title)
	Title mTitle;
	@BindView(R.id.id_help_poor_family_recy)
	RecyclerView mRecy;
	@BindView(R.id.id_poor_family_refresh)
	SwipeRefreshLayout mRefresh;
	@BindView(R.id.empty_view)
	LinearLayout emptyView;

	private List<VillageBean> list;
	private HelpPoorVillageListAdapter adapter;
	/**
	 * The default "0" is replaced in init by the extra; a missing extra makes it null, which
	 * selects the second title and is passed to the fetch as is.
	 */
	private String queryType = "0";

	public static void open(Context context, String queryType) {
		Intent intent = new Intent(context, HelpPoorVillageListActivity.class);
		intent.putExtra("queryType", queryType);
		context.startActivity(intent);
	}

	@Override
	public void init() {
		setStatusBarBgColor(this, R.color.colorPrimary);
		queryType = getIntent().getStringExtra("queryType");
		if ("0".equals(queryType)) {
			mTitle.setTitle("贫困户列表");
		} else {
			mTitle.setTitle("帮扶对象");
		}

		list = new ArrayList<>();
		adapter = new HelpPoorVillageListAdapter(list);
		mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		mRecy.setAdapter(adapter);
	}

	@Override
	public void initEvent() {
		mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh sends the same request as the first load, so the list is replaced rather
				// than extended.
				getData();
			}
		});

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				VillageBean item = list.get(position);
				// Passes the village name, the getVillage value and the current query type, so the
				// next screen filters the same way.
				HelpPoorFamilyInfoAct.open(HelpPoorVillageListActivity.this.mContext,
						item.getVillageName(), item.getVillage(),queryType);
			}
		});
	}

	@Override
	protected BasePersenter2<IBaseView> createPresent() {
		return new BasePersenter2<>(this);
	}

	@Override
	protected void getData() {

		mPresent.fectch(ClientBeanUtils.getHelpPoorVillageList(queryType));
	}

	@Override
	public int setLayoutId() {
		return R.layout.act_help_poor_village_list;
	}

	@Override
	public void showSuccess(ClientSuccessResult result) throws Exception {
		KLog.d(new Gson().toJson(result.result));
		// Cleared before parsing so a refresh never keeps old rows; in the empty branch the
		// adapter is not notified, but the list is hidden.
		list.clear();
		List<VillageBean> villages = GsonUtils.getList(result.result, VillageBean.class);
		// Null and zero-size results are treated the same and both show the empty view.
		if (villages != null && villages.size() > 0) {
			mRecy.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			list.addAll(villages);
			adapter.notifyDataSetChanged();
		} else {
			mRecy.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);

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
		// Stops the pull-to-refresh spinner here, so it stops whether the request succeeded or
		// failed.
		mRefresh.setRefreshing(false);
	}
}
