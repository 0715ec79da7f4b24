/*
 * Lets the user choose which apps appear in a home row of at most seven, shown as a four-column
 * grid above a grouped list of all apps. getData sends two requests: code 1 loads the current home
 * apps into list, and code 2 loads the grouped apps into appList. Each grouped AppBean's firstApp
 * flag is set true when its id is in list; reply 1 and clickItem also reset it to false otherwise.
 * Add and remove taps arrive as EventBus events and go through clickItem, which edits list and
 * re-syncs the flags. The finish button sends the ids in list order as request 3, and success on
 * that request closes the screen.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.AppBean;
import com.zp.data.bean.AppListBean;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ManageAppAdapter;
import com.zp.data.ui.adapter.ManageAppListAdapter;
import com.zp.data.utils.AppUtil;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class ManageAppActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    public static void open(Context context) {
        Intent intent = new Intent(context, ManageAppActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;//返回
    @BindView(R.id.id_title_text)
    TextView tvTitle;//标题
    @BindView(R.id.id_title_text_right)
    TextView tvRight;//右上角
    @BindView(R.id.id_title_img_right)
    ImageView ivRight;
    @BindView(R.id.id_title_right_group)
    LinearLayout llStartBussiness;
    @BindView(R.id.rv_first_app)
    RecyclerView mRecy;
    @BindView(R.id.rv_app)
    RecyclerView mRecyApp;

    /**
     * Home-row apps in display order, which is also the order of ids that submitData sends. The
     * grid adapter shares this list, so every change must be followed by
     * adapter.notifyDataSetChanged().
     */
    private List<AppBean> list;
    private ManageAppAdapter adapter;
    /**
     * Groups of all apps; each group's value list holds AppBeans whose firstApp flag mirrors
     * membership in list.
     */
    private List<AppListBean> appList;
    private ManageAppListAdapter appListAdapter;

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Request 1 fills the home row and request 2 fills the grouped list. Request 2 marks apps
        // by looking them up in the home row, so if its reply is handled before reply 1, reply 1
        // re-syncs the flags.
        mPresent.fectch(1, ClientBeanUtils.getHomeApps());
        mPresent.fectch(2, ClientBeanUtils.getAppAuthFlag());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result));
        if (result.requestCode == 1) {
            // Cleared before refilling, so a repeated reply 1 replaces the home row rather than
            // appending to it.
            list.clear();
            List<AppBean> homeApps = result.getList(AppBean.class);
            if (homeApps.size() > 0) {
                list.addAll(AppUtil.addIcon(homeApps));

                // Every home app is flagged, so a tap on one of them that reaches clickItem is
                // treated as a removal.
                for (AppBean app : list) {
                    app.setFirstApp(true);
                }
            }
            adapter.notifyDataSetChanged();

            // Flags are reset to false before matching, so an app no longer in the home reply
            // loses its mark; matching uses getId(), which must be non-null for every grouped app
            // or equals throws NullPointerException.
            for (AppListBean appListBean : appList) {
                for (AppBean one : appListBean.getValue()) {
                    one.setFirstApp(false);
                    for (AppBean each : list) {
                        if (one.getId().equals(each.getId())) {
                            one.setFirstApp(true);
                            break;
                        }
                    }
                }
            }
            appListAdapter.notifyDataSetChanged();
        }
        if (result.requestCode == 2) {
            appList.clear();
            List<AppListBean> appListBeans = result.getList(AppListBean.class);
            // An empty reply leaves appList empty, but the adapter is still refreshed below.
            if (appListBeans.size() > 0) {
                for (AppListBean appListBean : appListBeans) {
                    // Each group's value is replaced with what AppUtil.addIcon returns before any
                    // flag is set, so the flags land on the objects the adapter shows.
                    appListBean.setValue(AppUtil.addIcon(appListBean.getValue()));

                    List<AppBean> all = appListBean.getValue();
                    for (AppBean one : all) {
                        // If reply 1 has not arrived yet, list is empty and nothing is flagged
                        // here; reply 1's loop sets the flags later.
                        for (AppBean each : list) {
                            if (one.getId().equals(each.getId())) {
                                one.setFirstApp(true);
                                break;
                            }
                        }
                    }
                }
                appList.addAll(appListBeans);
            }
            appListAdapter.notifyDataSetChanged();
        }
        if (result.requestCode == 3) {
            T.showToast("更新首页应用成功");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // mContext is registered with the default EventBus here and the same object is
        // unregistered in onDestroy; handleEvent receives events only while that registration
        // holds.
        EventBus.getDefault().register(mContext);
        tvTitle.setText("管理全部应用");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);

        tvRight.setText("完成");
        llStartBussiness.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvRight.setGravity(Gravity.CENTER);
        tvRight.getPaint().setFakeBoldText(true);
        tvRight.setBackgroundResource(R.drawable.icon_app_finish_bg);

        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

        list = new ArrayList<>();
        adapter = new ManageAppAdapter(list);
        // Vertical grid of four columns, so seven home apps fill one full row and three cells of
        // the next.
        mRecy.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);

        appList = new ArrayList<>();
        appListAdapter = new ManageAppListAdapter(appList);
        // The grouped list's own vertical scrolling is turned off.
        mRecyApp.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyApp.setAdapter(appListAdapter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_manage_app;
    }

    @OnClick({R.id.id_title_img, R.id.id_title_right_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back leaves without sending request 3, so changes made to list on this screen are
            // dropped.
            case R.id.id_title_img:
                finish();
                break;
            case R.id.id_title_right_group:
                submitData();
                break;
        }
    }

    private void submitData() {
        // Ids go into the array in list order: home apps with ids A, B and C produce [A, B, C],
        // and an empty list sends an empty array.
        JSONArray array = new JSONArray();
        for (AppBean app : list) {
            GsonUtils.put(array, app.getId());
        }
        mPresent.fectch(3, ClientBeanUtils.updHomeApp(array));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        // Only the manage_app_del_or_add type is handled, and other types are ignored. The
        // carrier's object must be an AppBean, or the cast throws ClassCastException.
        switch (eventBusCarrier.getEventType()) {
            case "manage_app_del_or_add":
                AppBean appBean = (AppBean) eventBusCarrier.getObject();
                clickItem(appBean);
                break;
        }
    }

    //添加或移除首页应用(最多7个),并刷新全部应用的选中状态
    private void clickItem(AppBean appBean) {
        // The tapped bean's own isFirstApp picks the branch: true removes it from list by id,
        // false adds it. The scan keeps the last matching index, and if no id matches nothing is
        // removed.
        if (appBean.isFirstApp()) {
            int idx = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(appBean.getId())) {
                    idx = i;
                }
            }
            if (idx > -1) {
                list.remove(idx);
            }
        } else {
            // Example: with 7 home apps an add is refused with a toast and neither adapter is
            // refreshed; with 6, the bean is appended as the seventh. Removals have no limit.
            if (list.size() >= 7) {
                T.showToast("对不起，首页应用不能超过7个");
                return;
            }
            list.add(appBean);
        }
        adapter.notifyDataSetChanged();

        // Every grouped app is reset and flagged again by id, so the grid and the grouped list
        // agree after each tap; each group's values pass through AppUtil.addIcon again first.
        for (AppListBean appListBean : appList) {
            appListBean.setValue(AppUtil.addIcon(appListBean.getValue()));
            List<AppBean> all = appListBean.getValue();
            for (AppBean one : all) {
                one.setFirstApp(false);
                for (AppBean each : list) {
                    if (one.getId().equals(each.getId())) {
                        one.setFirstApp(true);
                        break;
                    }
                }
            }
        }
        appListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(mContext);
        super.onDestroy();
    }
}
