/*
 * Shows a paged notification list filtered by the flag it was created with, inside a
 * pull-to-refresh container. onResume and pull-down restart at MyConfig.START_SIZE, and load-more
 * advances one page unless the last known page was already reached. showSuccess stores the
 * server's page count in totalPages, resets the list and scroll position on the first page, and
 * appends the records otherwise. showErr steps the page counter back after a failed load-more.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.IndexBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.IndexNotifyAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class NotifyFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    /**
     * Chooses the second argument of getNotifyList in getData: 0 sends -1, 1 sends 1, 2 sends 0,
     * and any other value sends no request.
     */
    private int flag;
    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    private List<IndexBean.PageBean.RecordsBean> list;
    private IndexNotifyAdapter adapter;
    private int pageIndex = MyConfig.START_SIZE;
    /**
     * The page count from the latest successful response; it stays 0 until the first one arrives.
     */
    private int totalPages;

    public static NotifyFm getInstance(int flag) {
        NotifyFm notifyFm = new NotifyFm();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        notifyFm.setArguments(bundle);
        return notifyFm;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        flag = args.getInt("flag");
    }

    @Override
    protected void init() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Once the current page equals the last reported page, no request is made and the
                // spinner is stopped here, since showLoadDismiss will not run.
                if (pageIndex == totalPages) {
                    T.showToast("没有更多数据");
                    mRefresh.stop();
                    return;
                }
                pageIndex++;
                getData();
            }
        });

        // The list is created in init, so showSuccess depends on init having already run.
        list = new ArrayList<>();
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IndexNotifyAdapter(list, getActivity());
        rvView.setAdapter(adapter);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void lazyLoad() {


    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = MyConfig.START_SIZE;
        getData();
    }

    @Override
    protected void getData() {
        switch (flag) {
            case 0:
                mPresent.fectch(ClientBeanUtils.getNotifyList(pageIndex, -1));
                break;
            case 1:
                mPresent.fectch(ClientBeanUtils.getNotifyList(pageIndex, 1));
                break;
            case 2:
                mPresent.fectch(ClientBeanUtils.getNotifyList(pageIndex, 0));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify;
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));
        IndexBean indexBean = result.getObj(IndexBean.class);
        // totalPages is updated on every success, so later load-more checks use the newest count.
        totalPages = indexBean.getPage().getPages();
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
            // On a fresh first page the enclosing scroll view is returned to the top as well.
            nsView.scrollTo(0, 0);
        }
        // Records are appended only while the page is within the reported total, so a page past
        // the end adds nothing.
        if (pageIndex <= totalPages) {
            list.addAll(indexBean.getPage().getRecords());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // A failed load-more drops back one page, e.g. 3 to 2, so the next attempt requests page 3
        // again.
        if (pageIndex > MyConfig.START_SIZE) {
            pageIndex--;
        }
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        mRefresh.stop();
        hideLoading();
    }
}
