/*
 * Shows a paged list of tasks fetched through the presenter, with pull-to-refresh and load-more.
 * The refresh listener sets pageIndex and calls getData, which requests that page; showSuccess
 * then replaces or extends list, and showErr takes pageIndex back after a failed load-more.
 * pageIndex and list are shared by every callback, and the adapter reads list directly. An
 * EventBus event of type "my_task_report" reloads from the first page.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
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
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.TaskBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.TaskAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskMyActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_party_into_title)
    Title mTitle;
    @BindView(R.id.id_party_into_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_personal_allowance_detail_recy)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Handed to the adapter by reference, so changes here must be followed by a notify call to
     * show up.
     */
    private List<TaskBean> list = new ArrayList<>();
    private TaskAdapter adapter;
    /**
     * Next page to request: reset to START_SIZE on refresh, raised by one before a load-more,
     * lowered by one when a load-more fails.
     */
    private int pageIndex = MyConfig.START_SIZE;

    @Override
    public int setLayoutId() {
        return R.layout.activity_task_my;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.white);
        // The same object is unregistered in onDestroy; without that it would keep getting events
        // after the screen is gone.
        EventBus.getDefault().register(mContext);
        mTitle.setLeftImg(R.drawable.ic_title_back_black);
        mTitle.setmTeTitleColor(R.color.color_text_black);
        adapter = new TaskAdapter(list,1);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, TaskMyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Going back to the first page is what makes showSuccess clear the old rows.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilent) {
                super.onLoadMore(isSilent);
                // Raised before the request, so showErr can lower it and the next load-more asks
                // for the same page again.
                pageIndex++;
                getData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Position indexes the shared list, the same list the adapter displays.
               TaskBean bean = list.get(position);
               TaskDetailActivity.open(mContext, bean.getId() + "");
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Sends the current pageIndex as a string.
        mPresent.fectch(ClientBeanUtils.getTaskMissionList(1,String.valueOf(pageIndex)));
    }

    @Override
    public void showSuccess(ClientSuccessResult resultBean) throws Exception {
        KLog.json(new Gson().toJson(resultBean));
        // On the first page the old rows are removed before the new ones are added, so a refresh
        // does not duplicate them.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }

        // Only load-more checks for the last page. With pages 3 the toast shows when the request
        // for page 3 succeeds; later load-mores ask for page 4 and beyond, which no longer equal
        // pages, so they show no toast.
        if (pageIndex != MyConfig.START_SIZE) {
            int pages = GsonUtils.getInt(GsonUtils.getJSONObject(resultBean.result), "pages");
            //判断是否是最后一页
            if (pageIndex == pages) {
                T.showToast("最后一页");
            }
        }

        // A null or empty records array adds nothing and skips the notify.
        List<TaskBean> beans = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(resultBean.result), "records"), TaskBean.class);
        if (beans != null && beans.size() > 0) {
            list.addAll(beans);
            adapter.notifyDataSetChanged();
        }
        // Decided on the whole list, not this page, so an empty load-more still shows the rows
        // already loaded.
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showErr(ClientErrorResult clientErrorResult) throws Exception {
        // Only a load-more is rolled back, so pageIndex never drops below START_SIZE.
        if (pageIndex > MyConfig.START_SIZE) {
            pageIndex--;
        }
        T.showToast(clientErrorResult.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        // Stops the pull or load-more animation after either success or failure.
        hideLoading();
        mRefresh.stop();
    }

    //接收任务推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // Any other event type is ignored.
        if (carrier.getEventType().equals("my_task_report")) {
            pageIndex = MyConfig.START_SIZE;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register call in init.
        EventBus.getDefault().unregister(mContext);
        super.onDestroy();
    }
}
