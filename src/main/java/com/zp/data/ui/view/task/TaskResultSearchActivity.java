/*
 * Shows the paged results of a supervision task search whose filters arrive through the Intent
 * that open builds. init reads the extras and attaches an adapter that shares the list field,
 * starting in the empty state. onResume and pull-down reset to the first page, and load-more moves
 * to the next; each then calls getData, and the presenter answers through showSuccess or showErr.
 * showSuccess replaces the list on the first page and appends on later pages, while showErr moves
 * back one page after a failed load-more. Tapping a row opens the detail screen when the
 * permission is "1" and the location screen otherwise.
 */
package com.zp.data.ui.view.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.PermissionBean;
import com.zp.data.bean.SupervisionTaskBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.SupervisionTaskAdapter;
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
import org.json.JSONObject;

public class TaskResultSearchActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_task_result_search_title)
    Title mTitle;
    @BindView(R.id.id_task_result_search_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_task_result_search_number)
    TextView numberTxt;
    @BindView(R.id.id_task_result_search_recy)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private int type;
    /**
     * Must be non-null, because getData and the row click handler both read its permission.
     */
    private PermissionBean bean;
    private String taskName;
    private String taskStatus;
    private String startPublishTime;
    private String endPublishTime;

    /**
     * The same list instance is given to the adapter, so it is changed in place and then reported
     * with notifyDataSetChanged.
     */
    private List<SupervisionTaskBean> list;
    private SupervisionTaskAdapter adapter;

    /**
     * The page number sent with the next request; showSuccess compares it to START_SIZE to choose
     * between replacing the list and appending to it.
     */
    private int pageIndex = MyConfig.START_SIZE;

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        mTitle.setLeftImg(R.drawable.ic_title_back_black);
        mTitle.setmTeTitleColor(R.color.color_text_black);

        // getExtras returns null for an Intent without extras, so this activity must be started
        // through open.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        bean = (PermissionBean) bundle.getSerializable("permissionBean");
        taskName = bundle.getString("taskName");
        taskStatus = bundle.getString("taskStatus");
        startPublishTime = bundle.getString("startPublishTime");
        endPublishTime = bundle.getString("endPublishTime");

        list = new ArrayList<>();
        adapter = new SupervisionTaskAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The empty view stays shown until a request returns at least one record.
        numberTxt.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The bundle keys written here must match the ones init reads.
     */
    public static void open(Context context, int type, PermissionBean bean, String taskName, String taskStatus, String startPublishTime, String endPublishTime) {
        Intent intent = new Intent(context, TaskResultSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("permissionBean", bean);
        bundle.putString("taskName", taskName);
        bundle.putString("taskStatus", taskStatus);
        bundle.putString("startPublishTime", startPublishTime);
        bundle.putString("endPublishTime", endPublishTime);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Pull-down starts again from the first page, so showSuccess will clear the list
                // before adding records.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // If this request fails, showErr moves back one page so the next load-more asks
                // for the same page again.
                pageIndex = pageIndex + 1;
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list directly, which matches the rows because the adapter
                // shows this same list.
                SupervisionTaskBean b = list.get(position);
                // The permission value "1" goes to the detail screen; any other value, including
                // null, goes to the location screen. Both screens receive the permission.
                if ("1".equals(bean.getPermission())) {
                    SupervisionTaskDetailActivity.open(mContext, b.getId(), b.getAreaId(), bean.getPermission());
                } else {
                    SupervisionLocationActivity.open(mContext, b.getId(), bean.getPermission(), b.getTaskName());
                }
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }


    @Override
    protected void getData() {
        // Each request sends the current pageIndex together with the filters read from the extras
        // in init.
        mPresent.fectch(ClientBeanUtils.getSupervisionTask(bean.getPermission(), pageIndex, taskName, taskStatus, startPublishTime, endPublishTime));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result));
        // Example: a refresh sets pageIndex to START_SIZE, so the old rows are cleared; a
        // load-more at START_SIZE + 1 leaves them and appends.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        if (pageIndex != MyConfig.START_SIZE) {
            // The result's "pages" field is the last page number, so reaching it shows a last-page
            // toast; the records on that page are still added below.
            if (pageIndex == GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "pages")) {
                T.showToast("最后一页");
            }
        }
        JSONObject object = GsonUtils.getJSONObject(result.result);
        List<SupervisionTaskBean> beans = GsonUtils.getList(GsonUtils.getString(object, "records"), SupervisionTaskBean.class);
        // A non-empty page is appended, and the count text shows the result's "total" field, not
        // the number of rows loaded so far.
        if (beans != null && beans.size() > 0) {
            list.addAll(beans);
            numberTxt.setText("查询到" + GsonUtils.getInt(object, "total") + "个结果");
            numberTxt.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty page leaves any earlier rows on screen; the empty state appears only when
            // nothing at all has been loaded.
            if (list.size() == 0) {
                numberTxt.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from the first page, and this is also where the
        // first request is sent, since init does not call getData.
        pageIndex = MyConfig.START_SIZE;
        getData();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // A failed load-more goes back to the last page that loaded, so it is requested again.
        if (pageIndex > MyConfig.START_SIZE) {
            pageIndex = pageIndex - 1;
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
        // Stops the pull-refresh or load-more indicator together with the loading dialog once a
        // request ends.
        mRefresh.stop();
    }

    /**
     * EventBus接收者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(mContext); //反注册EventBus
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_task_result_search;
    }
}
