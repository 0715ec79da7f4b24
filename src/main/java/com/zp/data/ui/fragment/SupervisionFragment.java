/*
 * Shows a paged list of supervision tasks fetched through the presenter, and switches between the
 * list and an empty view. setArguments stores the PermissionBean. init builds the adapter over the
 * shared list and wires pull-to-refresh and load-more, which reset or advance pageIndex before
 * getData sends a request. showSuccess and showErr then read the same pageIndex to decide whether
 * to replace the list, append to it, or step the page back. The fragment registers with EventBus
 * in init and unregisters in onDestroy.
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
import com.zp.data.bean.PermissionBean;
import com.zp.data.bean.SupervisionTaskBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIFm;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.SupervisionTaskAdapter;
import com.zp.data.ui.view.task.SupervisionLocationActivity;
import com.zp.data.ui.view.task.SupervisionTaskDetailActivity;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡察计划
 */

public class SupervisionFragment extends BaseIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_fragment_supervision_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_fragment_supervision_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Backing list shared with the adapter; showSuccess changes it in place and then notifies the
     * adapter.
     */
    private List<SupervisionTaskBean> list;
    private SupervisionTaskAdapter adapter;
    /**
     * Page of the latest request. Refresh resets it to START_SIZE, load-more increments it, and a
     * failed later page decrements it, so it always matches the page the next response belongs to.
     */
    private int pageIndex = MyConfig.START_SIZE;

    /**
     * Its permission value is sent with every request and picks which screen an item click opens;
     * it must be set before init or getData runs.
     */
    private PermissionBean bean;

    /**
     * Stores the bean under "permissionBean", the same key setArguments reads back.
     */
    public static SupervisionFragment getInstance(PermissionBean bean) {
        SupervisionFragment fragment = new SupervisionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("permissionBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reading the bean here means it is available as soon as arguments are attached, before
        // the view is built.
        bean = (PermissionBean) args.getSerializable("permissionBean");
    }

    @Override
    protected void init() {
        // EventBus throws when a subscriber is registered twice, so a repeated init only registers
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        list = new ArrayList<>();
        adapter = new SupervisionTaskAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        // The list starts hidden behind the empty view until a response with records arrives.
        mRecy.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SupervisionTaskBean taskBean = list.get(position);
                // Permission "1" opens the detail screen, but only for a task with an area id;
                // such a task without one ignores the click. Any other permission, including null,
                // opens the location screen.
                if ("1".equals(bean.getPermission())) {
                    if (taskBean.getAreaId() != null) {
                        SupervisionTaskDetailActivity.open(mContext, taskBean.getId(), taskBean.getAreaId(), bean.getPermission());
                    }
                } else {
                    SupervisionLocationActivity.open(mContext, taskBean.getId(), bean.getPermission(), taskBean.getTaskName());
                }
            }
        });

        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Resetting to the first page makes showSuccess clear the list instead of
                // appending.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Incremented before the request so that showSuccess appends; showErr undoes this
                // if the page fails.
                pageIndex++;
                getData();
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }


    @Override
    protected void getData() {
        // Only the permission and the page vary; the four trailing arguments are always empty
        // strings.
        mPresent.fectch(ClientBeanUtils.getSupervisionTask(bean.getPermission(), pageIndex, "", "", "", ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervision;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
    }


    @Override
    public void showSuccess(ClientSuccessResult clientbaseresult) throws Exception {
        // Records come from the "records" array inside the result JSON.
        List<SupervisionTaskBean> beans = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(clientbaseresult.result), "records"), SupervisionTaskBean.class);
        // A first-page response replaces the old items and scrolls back to the top.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
            nsView.scrollTo(0, 0);
        }

        // A page with records shows the list. An empty first page shows the empty view. An empty
        // later page keeps what is already there: for example, if page one gave 10 rows and page
        // two gives none, the 10 rows stay visible.
        if (beans != null && beans.size() > 0) {
            list.addAll(beans);
            mRecy.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else if (list.size() == 0) {
            mRecy.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErr(ClientErrorResult errorResult) throws Exception {
        // A failed later page is asked for again on the next load-more.
        if (pageIndex > MyConfig.START_SIZE) {
            pageIndex--;
        }
        T.showToast(errorResult.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Stops the refresh or load-more indicator along with the loading dialog.
        mRefresh.stop();
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in init so the destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
