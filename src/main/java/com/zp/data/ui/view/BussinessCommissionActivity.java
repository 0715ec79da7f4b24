/*
 * Shows a pull-to-refresh list of BussinessCommissionBean items fetched over HTTP. init builds the
 * adapter on a shared list and loads once, and each pull-down refresh loads again. A successful
 * response replaces the list contents and stops the refresh indicator. Tapping an item opens
 * BussinessIdActivity with that item's name, id and wfInfoName.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.BussinessCommissionBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.adapter.BussinessCommissionAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseAct rather than the presenter base, so requests go straight through Client.sendHttp.
 */
public class BussinessCommissionActivity extends BaseAct {
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_bussiness_commission_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_bussiness_commission_refresh)
    PullRefreshView mRefresh;

    private List<BussinessCommissionBean> list;
    private BussinessCommissionAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_commission;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("代办");
        // Load-more is switched off; only a pull-down refresh triggers a reload.
        mRefresh.setPullLoadNone();

        // The adapter holds this same list, so updates are made in place and followed by
        // notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new BussinessCommissionAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Extras are passed under the keys "title", "workId" and "wfInfoName"; the
                // receiving screen must read the same keys.
                BussinessCommissionBean cBean = list.get(position);
                Intent intent = new Intent(mContext, BussinessIdActivity.class);
                intent.putExtra("title", cBean.getName());
                intent.putExtra("workId", cBean.getId());
                intent.putExtra("wfInfoName", cBean.getWfInfoName());
                startActivity(intent);
            }
        });
        // Loads once on open, without waiting for a pull.
        getData();
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After the superclass call, the reload goes through the same getData as the first
                // load.
                super.onRefresh(isPullDown);
                getData();
            }
        });
    }

    private void getData() {
        Client.sendHttp(ClientBeanUtils.getBussinessType(), new ClientListener() {
            @Override
            public void onSuccess(String response) {
                // The indicator is stopped on both success and failure, so it does not keep
                // spinning.
                mRefresh.stop();
                // Reads the "data" field of the JSON response as a list. If parsing yields null,
                // the old items stay; an empty list clears the screen.
                List<BussinessCommissionBean> data = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(response), "data"), BussinessCommissionBean.class);
                if (data != null) {
                    list.clear();
                    list.addAll(data);
                }
                // Called even when data is null, which just redraws the unchanged list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorReson) {
                // On failure the current items stay as they were and no message is shown.
                mRefresh.stop();
            }
        });
    }


    @OnClick(R.id.id_title_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
        }
    }


}
