/*
 * Shows the work overview screen: two lists of work items filled from one server response, a count
 * badge, and three entries that open other screens. init sets up the title bar, the
 * pull-to-refresh control and both RecyclerViews. A pull-down calls getData, which passes a
 * request built by ClientBeanUtils to the presenter. The presenter then reports back through
 * showLoad, showSuccess or showErr and finally showLoadDismiss. listAppr and listProg are shared
 * by reference with their adapters, so they are filled in place and the adapters notified.
 */
package com.zp.data.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessIndexBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.BussinessIndexAdapter;
import com.zp.data.ui.view.BussinessCheckActivity;
import com.zp.data.ui.view.BussinessCommissionActivity;
import com.zp.data.ui.view.BussinessCommissionProgressActivity;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class BussinessFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    private String argument;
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
    @BindView(R.id.rv_approve)
    RecyclerView rvApprove;
    @BindView(R.id.rv_progress)
    RecyclerView rvProgress;
    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;

    private BussinessIndexAdapter adapterAppr;
    private BussinessIndexAdapter adapterProg;
    private List<BussinessIndexBean.WorkBean.WorkDetailBean> listAppr;
    private List<BussinessIndexBean.WorkBean.WorkDetailBean> listProg;
    @BindView(R.id.tv_work_count)
    TextView tvWorkCount;

    /**
     * Stores the string under key "s"; the setArguments override below reads that same key, so the
     * two must stay in step.
     */
    public static BussinessFm getInstance(String s) {
        Bundle b = new Bundle();
        b.putString("s", s);
        BussinessFm sf = new BussinessFm();
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bussiness;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Copies the value out as soon as the bundle is attached rather than in a later lifecycle
        // callback.
        argument = bundle.getString("s");
    }

    @Override
    protected void init() {
        // Hides the back icon and shows the right-hand title group with its label and icon; taps
        // on the group go through onViewClicked.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("办事");

        llStartBussiness.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setText("发起代办");
        ivRight.setImageResource(R.drawable.ic_title_change);
        // Pull-up loading is switched off, so only pull-down refresh reaches this listener, and it
        // re-runs the whole overview request.
        mRefresh.setPullLoadNone();
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
            }
        });
        // Each adapter gets the list instance itself, so showSuccess must change these lists
        // rather than replace them; the third argument is 0 here and 1 for the progress list.
        listAppr = new ArrayList<>();
        adapterAppr = new BussinessIndexAdapter(getActivity(), listAppr, 0);
        rvApprove.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvApprove.setAdapter(adapterAppr);

        listProg = new ArrayList<>();
        adapterProg = new BussinessIndexAdapter(getActivity(), listProg, 1);
        rvProgress.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProgress.setAdapter(adapterProg);
        // Nested scrolling is off on both lists, so scrolling is handled by the enclosing
        // container rather than by each list.
        rvApprove.setNestedScrollingEnabled(false);
        rvProgress.setNestedScrollingEnabled(false);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void getData() {
        // Sends the overview request; the result arrives through the IBaseView callbacks below.
        mPresent.fectch(ClientBeanUtils.getBussiness());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        BussinessIndexBean obj = result.getObj(BussinessIndexBean.class);
        // Both lists are emptied first, so each response replaces the shown items instead of
        // adding to them.
        listAppr.clear();
        listProg.clear();
        if (obj.getWork() != null) {
            // Entry 0 of the work array feeds the approval list and the badge; entry 1 feeds the
            // progress list.
            if (obj.getWork().get(0) != null) {
                listAppr.addAll(obj.getWork().get(0).getWorkDetail());
                // The badge shows only a positive count: num 3 displays "3", while num 0 hides the
                // badge.
                if (obj.getWork().get(0).getNum() > 0) {
                    tvWorkCount.setText(String.valueOf(obj.getWork().get(0).getNum()));
                    tvWorkCount.setVisibility(View.VISIBLE);
                } else {
                    tvWorkCount.setVisibility(View.GONE);
                }
                adapterAppr.notifyDataSetChanged();
            }else{
                tvWorkCount.setVisibility(View.GONE);
            }
            if (obj.getWork().get(1) != null) {
                listProg.addAll(obj.getWork().get(1).getWorkDetail());
                adapterProg.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error text as a toast and leaves the current list contents as they were.
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Stopping the refresh animation here ends it after success and error alike.
        mRefresh.stop();
    }

    /**
     * One handler serves three clickable views; each id opens its own activity with no extras.
     */
    @OnClick({R.id.id_title_right_group, R.id.ll_approve_more, R.id.ll_progress_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_right_group:
                startActivity(new Intent(getActivity(), BussinessCommissionActivity.class));
                break;
            case R.id.ll_approve_more:
                startActivity(new Intent(getActivity(), BussinessCheckActivity.class));
                break;
            case R.id.ll_progress_more:
                startActivity(new Intent(getActivity(), BussinessCommissionProgressActivity.class));
                break;
        }
    }
}
