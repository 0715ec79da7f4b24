/*
 * Shows one filtered, paged list of user-info audit records and opens a record's detail screen on
 * tap. The int given to getInstance goes through the arguments Bundle into flag, which is sent
 * with every list request that fetchPage hands to the presenter. onResume, pull-to-refresh and
 * load-more only set pageIndex and call fetchPage. The presenter then reports back through
 * showSuccess or showErr, with showLoad and showLoadDismiss around the request. The list field is
 * the same instance the adapter renders, so each change to it is followed by notifyDataSetChanged.
 */
package com.zp.data.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.UserInfoAuditBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.UserInfoAuditAdapter;
import com.zp.data.ui.view.UserInfoAuditDetailActivity;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息审核列表
 */

public class UserInfoAuditItemFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.rv_view)
    RecyclerView rvView;

    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;

    /**
     * Filter value read from the arguments in setArguments and passed unchanged to
     * getUserInfoAuditList with every page request.
     */
    private int flag;

    /**
     * Page to request next. showErr moves it back by one after a failed later page, so the next
     * load-more asks for that page again.
     */
    private int pageIndex = MyConfig.START_SIZE;
    /**
     * Page count from the latest response; load-more compares pageIndex against it to decide on
     * the no-more-data toast.
     */
    private int totalPages;

    private UserInfoAuditAdapter adapter;
    private List<UserInfoAuditBean.RecordsBean> list;

    String permissionFlag = "0";

    /**
     * Only flag is put into the Bundle. The overridden setArguments reads it back at once, so flag
     * is set before the fragment is attached.
     */
    public static UserInfoAuditItemFm getInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        KLog.d("UserInfoAuditItemFm.getInstance flag:" + flag);
        UserInfoAuditItemFm fragment = new UserInfoAuditItemFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle bandle) {
        super.setArguments(bandle);
        flag = bandle.getInt("flag");
        permissionFlag = bandle.getString("permissionFlag");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page, so showSuccess clears the list
        // before adding. Refresh and load-more call fetchPage directly.
        pageIndex = MyConfig.START_SIZE;
        fetchPage();
    }

    private void fetchPage() {
        mPresent.fectch(ClientBeanUtils.getUserInfoAuditList(pageIndex, flag, ""));
    }

    /**
     * Left empty because loading is driven by onResume and the refresh listener instead.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify;
    }

    @Override
    protected void init() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageIndex = MyConfig.START_SIZE;
                fetchPage();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Reaching the last page only shows a toast; the increment and fetch still run.
                // With 3 pages, the next request is for page 4, and showSuccess appends nothing
                // because 4 exceeds the page count.
                if (pageIndex == totalPages) {
                    T.showToast("没有更多数据");
                }

                pageIndex++;

                fetchPage();
            }
        });

        list = new ArrayList<UserInfoAuditBean.RecordsBean>();
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserInfoAuditAdapter(getActivity(), list, false);
        rvView.setAdapter(adapter);
        // position indexes list directly, which matches the rows because the adapter was built on
        // this same list instance.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), UserInfoAuditDetailActivity.class);
                intent.putExtra("type", list.get(position).getUpdateType());
                // The id is put as a String extra rather than a number.
                intent.putExtra("id",
                        String.valueOf(list.get(position).getId()));
                intent.putExtra("tableName", list.get(position).getTableName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result.result));

        UserInfoAuditBean bean = result.getObj(UserInfoAuditBean.class);
        // Stored before the page checks so the next load-more compares against the newest count.
        totalPages = bean.getPages();
        // A first-page response replaces the list and later pages are appended. A page beyond the
        // reported count adds nothing, so the list stays as it was.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        if (pageIndex <= bean.getPages()) {
            list.addAll(bean.getRecords());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // A failed first page leaves pageIndex at the start value; a failed later page steps back
        // so a retry requests the same page.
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
        // Also ends the pull view's refresh or load-more animation.
        hideLoading();
        mRefresh.stop();
    }
}
