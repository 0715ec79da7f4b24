/*
 * Shows all apps in two lists: a four-column grid filled by request 1 and a vertical list of
 * groups filled by request 2. init builds both adapters over lists this class owns. getData sends
 * both requests through the presenter, and showSuccess tells the results apart by requestCode,
 * then clears the matching list, refills it and notifies its adapter. onResume calls getData, so
 * both lists are fetched again each time the screen returns to the front.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.AppBean;
import com.zp.data.bean.AppListBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.AppAdapter;
import com.zp.data.ui.adapter.AppListAdapter;
import com.zp.data.utils.AppUtil;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class AllAppActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.rv_first_app)
    RecyclerView mRecy;
    @BindView(R.id.rv_app)
    RecyclerView mRecyApp;
    /**
     * list and appList are the same objects the adapters were built with. They are only cleared
     * and refilled in place, never reassigned, so the adapters always see the current contents.
     */
    private List<AppBean> list;
    private AppAdapter adapter;
    private List<AppListBean> appList;
    private AppListAdapter appListAdapter;


    /**
     * Starts this screen from the given Context; no extras are passed.
     */
    public static void open(Context mContext) {
        mContext.startActivity(new Intent(mContext, AllAppActivity.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(AllAppActivity.this, R.color.color_text_tranfer);
        tvTitle.setText("全部应用");
        // The colour string is ARGB with alpha 00, so the title bar background is fully
        // transparent.
        titleLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
        list = new ArrayList<>();
        adapter = new AppAdapter(list);
        // Four columns, so eight apps fill two rows.
        mRecy.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);

        appList = new ArrayList<>();
        appListAdapter = new AppListAdapter(appList);
        // Vertical scrolling is switched off in this layout manager, so the group list does not
        // scroll by itself.
        mRecyApp.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRecyApp.setAdapter(appListAdapter);
    }

    /**
     * Both IDs are wired up by the binding class. ll_notify_more has no field and reaches this
     * method only through that click binding.
     */
    @OnClick({R.id.id_title_img, R.id.ll_notify_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.ll_notify_more:
                ManageAppActivity.open(mContext);
                break;
        }
    }

    @Override
    public void initEvent() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_all_app;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Request codes 1 and 2 are the values showSuccess switches on, so a change here must be
        // matched there.
        mPresent.fectch(1, ClientBeanUtils.getHomeApps());
        mPresent.fectch(2, ClientBeanUtils.getAppAuthFlag());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result));

        // The list is cleared before the size check, so an empty response empties the grid, and
        // notifyDataSetChanged runs either way.
        if (result.requestCode == 1) {
            list.clear();
            List<AppBean> homeApps = result.getList(AppBean.class);

            if (homeApps.size() > 0) {
                list.addAll(AppUtil.addIcon(homeApps));
            }
            adapter.notifyDataSetChanged();
        }
        if (result.requestCode == 2) {
            appList.clear();

            List<AppListBean> appGroups = result.getList(AppListBean.class);

            if (appGroups.size() > 0) {

                // Each group's own app list is replaced by the result of AppUtil.addIcon before
                // the groups are added, so grouped apps pass through the same step as the grid.
                for (AppListBean bean : appGroups) {
                    List<AppBean> value = bean.getValue();
                    bean.setValue(AppUtil.addIcon(value));
                }
                appList.addAll(appGroups);
            }
            appListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the failure text as a toast; both lists keep their previous contents.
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
}
