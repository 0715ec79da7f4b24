/*
 * Shows a paged list of tasks for one list type, set at creation. The type goes both to
 * TaskAdapter and to each request. Refresh and load-more reset or advance pageIndex before getData
 * runs, and showSuccess replaces or appends depending on whether that page is the first. An
 * "audit_supervise_clerk" event from EventBus reloads the first page. Unlike the supervision list,
 * an empty result shows no separate empty view.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.TaskBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIFm;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.TaskAdapter;
import com.zp.data.ui.view.SuperviseDetailActivity;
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
 * 任务
 */

public class TaskFragment extends BaseIFm<IBaseView, BasePersenter2<IBaseView>>
        implements IBaseView {

    /**
     * List type values; the chosen one is sent with each request and given to the adapter.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_MY_TASK = 1;
    public static final int TYPE_MY_SUPERVISE = 2;
    public static final int TYPE_MY_CHARGE = 3;

    @BindView(R.id.id_fm_help_poor_change_raudit_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_fm_help_poor_change_raudit_refresh)
    PullRefreshView mRefresh;

    private List<TaskBean> list;
    private TaskAdapter adapter;
    private int type = TYPE_ALL;
    /**
     * Page of the latest request; showSuccess and showErr both read it to decide replace, append
     * or rollback.
     */
    private int pageIndex = MyConfig.START_SIZE;

    public static TaskFragment getInstance(int type) {
        TaskFragment fragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Falls back to TYPE_ALL when the bundle has no "type".
        type = args.getInt("type", TYPE_ALL);
    }

    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        list = new ArrayList<>();
        adapter = new TaskAdapter(list, type);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskBean taskBean = list.get(position);
                // The numeric id is turned into a string by concatenating it with an empty string.
                SuperviseDetailActivity.open(mContext, taskBean.getId() + "");
            }
        });

        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Going back to the first page makes showSuccess clear the old items.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Incremented before the request; showErr steps it back if this page fails.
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
        // The page number is sent as a string.
        mPresent.fectch(ClientBeanUtils.getTaskMissionList(type, String.valueOf(pageIndex)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_help_poor_change_raudit;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        // Only this event type triggers a reload from the first page; other events are ignored.
        if (eventBusCarrier.getEventType().equals("audit_supervise_clerk")) {
            pageIndex = MyConfig.START_SIZE;
            getData();
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult clientbaseresult) throws Exception {
        List<TaskBean> beans = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(clientbaseresult.result), "records"), TaskBean.class);
        // A first-page response replaces the old items; later pages are appended.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        // An empty later page leaves the items already shown unchanged.
        if (beans != null && beans.size() > 0) {
            list.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErr(ClientErrorResult errorResult) throws Exception {
        // Stepping back makes the next load-more ask for the failed page again.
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
        // Ends the pull or load-more animation as well as the loading dialog.
        mRefresh.stop();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
