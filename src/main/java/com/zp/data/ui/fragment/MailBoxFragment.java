/*
 * Shows one paged list of MailBoxBean rows, filtered by a type string taken from the fragment
 * arguments. Pull-down, load-more and every onResume call getDataRefresh, which asks the presenter
 * for the current pageIndex. The presenter's showSuccess result replaces the rows when pageIndex
 * is at the first page and appends them otherwise. The RecyclerView and the empty view are toggled
 * by whether any rows are held. Tapping a row opens its detail screen by id. The fragment
 * registers with EventBus in init and unregisters in onDestroy.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.MailBoxBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIFm;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.MailBoxAdapter;
import com.zp.data.ui.view.MailBoxDetailActivity;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailBoxFragment extends BaseIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_fragment_supervision_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_fragment_supervision_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private List<MailBoxBean> list;
    private MailBoxAdapter adapter;
    /**
     * Current page number, starting at MyConfig.START_SIZE. Every path that resets or advances
     * paging changes this one field before requesting data.
     */
    private int pageIndex = MyConfig.START_SIZE;
    /**
     * Defaults to TYPE_IMPLEMENT. setArguments overwrites it, and init passes it to the adapter
     * and getDataRefresh passes it to the list request.
     */
    private String type = "2";
    public static final  String TYPE_IMPLEMENT = "2";
    public static final  String TYPE_FINISH = "1";

    public static MailBoxFragment getInstance(String type) {
        MailBoxFragment fragment = new MailBoxFragment();
        Bundle bundle = new Bundle();
        // The type is stored with putSerializable, and setArguments reads it back with getString
        // under the same "type" key. This works because the value is a String.
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // A missing "type" entry falls back to TYPE_IMPLEMENT.
        type = bundle.getString("type", TYPE_IMPLEMENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervision;
    }

    @Override
    protected void init() {
        // The isRegistered check keeps a second init from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        list = new ArrayList<>();
        adapter = new MailBoxAdapter(list, type);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);

        // The list starts hidden and the empty view starts shown until showSuccess receives rows.
        mRecy.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in this fragment's list, and its id is handed
                // to the detail screen.
                MailBoxDetailActivity.open(mContext,list.get(position).getId());

            }
        });

        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down goes back to the first page, so showSuccess clears the old rows
                // before adding the new ones.
                pageIndex = MyConfig.START_SIZE;
                getDataRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load-more advances the page first. For example, at START_SIZE + 1 a tap requests
                // START_SIZE + 2, and showErr undoes the step if that request fails.
                pageIndex++;
                getDataRefresh();
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
    }

    private void getDataRefresh() {
        mPresent.fectch(ClientBeanUtils.getMailBoxList(pageIndex, type));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page so showSuccess replaces the old rows.
        pageIndex = MyConfig.START_SIZE;
        getDataRefresh();
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // The result JSON is parsed and its "records" array is read into MailBoxBean objects.
        List<MailBoxBean> list2 = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(result.result), "records"), MailBoxBean.class);
        // On the first page the old rows are dropped and the scroll view returns to the top. Other
        // pages keep what is already shown.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
            nsView.scrollTo(0, 0);
        }

        if (list2 != null && list2.size() > 0) {
            list.addAll(list2);
            mRecy.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else if (list.size() == 0) {
            mRecy.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // A failed load-more steps back so the same page is requested next time.
        if (pageIndex > MyConfig.START_SIZE) {
            // On the first page the index is left at START_SIZE, so it never drops below the
            // start.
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
        // stop is called on mRefresh together with hiding the loading dialog, so the pull or
        // load-more gesture is released when the request finishes.
        mRefresh.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
