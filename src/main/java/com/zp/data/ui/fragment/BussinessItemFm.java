/*
 * Shows one paged list of work records, with the category chosen by the integer flag passed to
 * getInstance. Fetching starts from the first page on every onResume and on pull-down refresh;
 * pull-up asks for the next page. showSuccess clears the list when the first page arrives, appends
 * later pages, and switches between the list and an empty view. showErr steps the page number back
 * after a failed page. Callbacks read pageIndex as it stands when the response arrives, which is
 * the page just requested.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessWorkBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.BussinessWorkAdapter;
import com.zp.data.ui.view.ManagementApprovalAct;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class BussinessItemFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;

    /**
     * Request category; only 0, 1 and 2 send a request.
     */
    private int flag;
    private int pageIndex=MyConfig.START_SIZE;
    private BussinessWorkAdapter adapter;
    private List<BussinessWorkBean.RecordsBean> list;
    /**
     * Page count from the last successful response, zero until one arrives; pull-up compares
     * against it.
     */
    private int totalPages;

    public static BussinessItemFm getInstance(int s) {
        Bundle b = new Bundle();
        b.putInt("flag", s);
        BussinessItemFm sf = new BussinessItemFm();
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        flag = bundle.getInt("flag");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page and drops earlier paging progress.
        pageIndex=MyConfig.START_SIZE;
        fetchPage();
    }

    /**
     * Passes flag on as the category argument; any other flag value sends nothing.
     */
    private void fetchPage() {
        switch (flag) {
            case 0:
                mPresent.fectch(ClientBeanUtils.getBussinessWork(pageIndex, 0));
                break;
            case 1:
                mPresent.fectch(ClientBeanUtils.getBussinessWork(pageIndex, 1));
                break;
            case 2:
                mPresent.fectch(ClientBeanUtils.getBussinessWork(pageIndex, 2));
                break;
        }
    }

    @Override
    protected void init() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Resets the page and then calls onResume to repeat the first-page load.
                pageIndex=MyConfig.START_SIZE;
                onResume();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // At the last known page the toast appears and the request still goes out;
                // showSuccess then adds nothing. Example: pages 3 and pageIndex 3 give the toast,
                // pageIndex becomes 4, the response reports 3 pages, 4 <= 3 fails, and the list
                // stays unchanged.
                if (pageIndex==totalPages){
                    T.showToast("没有更多数据");
                }
                pageIndex++;
                fetchPage();
            }
        });
        list = new ArrayList<>();
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BussinessWorkAdapter(getActivity(), list);
        rvView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The adapter shares this list, so position indexes the same record; its id opens
                // the approval screen.
                ManagementApprovalAct.open(mContext,list.get(position).getId());
            }
        });
        // The empty view shows until a response contains records.
        rvView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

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

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result.result));
        // Stops the refresh animation as soon as data arrives; showLoadDismiss stops it again.
        mRefresh.stop();
        BussinessWorkBean obj = result.getObj(BussinessWorkBean.class);
        totalPages=obj.getPages();
        // The first page replaces the list; later pages append to it.
        if (pageIndex==MyConfig.START_SIZE){
            list.clear();
        }
        if (pageIndex<=obj.getPages()) {
            list.addAll(obj.getRecords());
        }
        // Visibility follows the total list size, not just this page's records.
        if (list.size()>0) {
            rvView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            rvView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Undoes the increment from a failed pull-up so the same page is asked for next time; the
        // value never goes below START_SIZE.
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
        hideLoading();
        mRefresh.stop();
    }
}
