/*
 * Shows a paged list of party class records whose kind is set by an int flag, with
 * pull-to-refresh, load-more, per-item delete and a button that opens the publish screen. Each
 * onResume and each refresh resets pageIndex to MyConfig.START_SIZE and calls getData, which
 * fetches with request code 1; showSuccess matches that code to replace or append records and to
 * switch between the empty view and the scroll view. A delete from the adapter is sent with
 * request code 2, and its success reloads the list from the first page. pageIndex and totalPages
 * are shared between the refresh listener and the result callbacks, and showErr steps pageIndex
 * back after a failed page.
 */
package com.zp.data.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.PartyClassListBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PartyClassItemAdapter;
import com.zp.data.ui.view.PartyClassPubActivity;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的介绍：党建课程
 */
public class PartyClassFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Read from the arguments and passed both to the adapter and to each list request, so one
     * class serves several list kinds.
     */
    private int flag;
    private int pageIndex = MyConfig.START_SIZE;
    private List<PartyClassListBean.RecordsBean> list;
    private PartyClassItemAdapter adapter;
    /**
     * Page count from the last code-1 response; it stays 0 until a response arrives, and while it
     * is 0 onLoadMore only stops the spinner.
     */
    private int totalPages;

    public static PartyClassFm getInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        PartyClassFm partyClassFm = new PartyClassFm();
        partyClassFm.setArguments(bundle);
        return partyClassFm;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must not be null here, since getInt is called on it directly.
        flag = args.getInt("flag");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party_class;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        adapter = new PartyClassItemAdapter(list, flag, getActivity());
        // A deletion uses request code 2 so showSuccess can tell it apart from a list page.
        adapter.setListener(new PartyClassItemAdapter.OnClassDelListener() {
            @Override
            public void del(int id) {
                mPresent.fectch(2, ClientBeanUtils.delClass(id));
            }
        });
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvView.setAdapter(adapter);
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
                // Reaching the last page only shows a toast; while totalPages is positive the next
                // page is still requested, and showSuccess then adds nothing. For example, with
                // totalPages 3 and pageIndex 3 the toast shows, pageIndex becomes 4, and the
                // records of that response are skipped.
                if (pageIndex == totalPages) {
                    T.showToast("没有更多数据");
                }
                if (totalPages > 0) {
                    pageIndex++;
                    getData();
                } else {
                    mRefresh.stop();
                }
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from the first page on each resume makes the list reflect changes made while
        // another screen was in front.
        pageIndex = MyConfig.START_SIZE;
        getData();
    }

    @Override
    protected void getData() {
        mPresent.fectch(1, ClientBeanUtils.getPartyClassList(pageIndex, flag));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        if (result.requestCode == 1) {
            PartyClassListBean classListBean = result.getObj(PartyClassListBean.class);
            totalPages = classListBean.getPages();
            // The empty view shows only when the first page reports a total of zero or less; a
            // later page with no records keeps the list visible.
            if (pageIndex == MyConfig.START_SIZE && classListBean.getTotal() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                nsView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                nsView.setVisibility(View.VISIBLE);
            }
            if (pageIndex == MyConfig.START_SIZE) {
                list.clear();
            }
            // Records are appended only while pageIndex is within the reported page count.
            if (pageIndex <= totalPages) {
                list.addAll(classListBean.getRecords());
            }
            adapter.notifyDataSetChanged();
        }

        if (result.requestCode == 2) {
            // After a successful delete, the list restarts from the first page so the removed item
            // disappears and paging begins again.
            pageIndex = MyConfig.START_SIZE;
            getData();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Stepping pageIndex back after a failed code-1 fetch makes the next load-more ask for the
        // same page; for example, if page 3 fails, pageIndex returns to 2 and the next load-more
        // requests 3 again. It never drops below START_SIZE.
        if (result.requestCode == 1 && pageIndex > MyConfig.START_SIZE) {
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
        // Stops the pull-refresh animation together with the loading indicator.
        mRefresh.stop();
        hideLoading();
    }

    @OnClick(R.id.btn_pub)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), PartyClassPubActivity.class);
        intent.putExtra("flag", true);
        startActivity(intent);
    }
}
