/*
 * Shows a searchable, paged list of poor households for the village and query type passed to
 * open(). pageIndex and sheachName are shared state: pull-down resets the page, load-more advances
 * it, and the search button captures the text and resets it. Each of these then calls getData with
 * village, queryType, search text and page. showSuccess reads "records" and "pages" from the
 * response: the first page replaces the list, later pages append, and an empty first page shows
 * the empty view. showErr steps the page back after a failed load-more, and tapping an item opens
 * the detail activity.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.PoorFamilyBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.HelpPoorFamilyInfoAdapter;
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

////贫困户信息列表
public class HelpPoorFamilyInfoAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_help_poor_family_title)
    Title mTitle;
    @BindView(R.id.id_help_poor_family_seach_ed)
    EditText mSeachEd;
    @BindView(R.id.id_help_poor_family_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.id_help_poor_family_recy)
    RecyclerView mRecy;
    /**
     * Used only to build the title; village and queryType are what get sent to the server.
     */
    private String name = "";
    private String village = "";
    /**
     * Stays empty until the search button is pressed. It holds the text as it was at that moment,
     * not live typing.
     */
    private String sheachName = "";
    /**
     * Current page number; MyConfig.START_SIZE marks the first page and decides between replacing
     * and appending results.
     */
    private int pageIndex = MyConfig.START_SIZE;
    private List<PoorFamilyBean> list;
    private HelpPoorFamilyInfoAdapter adapter;
    private String queryType = "0";

    public static void open(Context context, String name, String village, String queryType) {
        Intent intent = new Intent(context, HelpPoorFamilyInfoAct.class);
        intent.putExtra("name", name);
        intent.putExtra("village", village);
        intent.putExtra("queryType", queryType);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_help_poor_familt_info;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        EventBus.getDefault().register(this);
        this.name = this.getIntent().getStringExtra("name");
        this.village = this.getIntent().getStringExtra("village");
        // Overwrites the "0" default; getStringExtra returns null if the caller omitted the extra.
        queryType = this.getIntent().getStringExtra("queryType");
        mTitle.setTitle(name + "列表");
        list = new ArrayList<>();
        adapter = new HelpPoorFamilyInfoAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);

    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The list is not cleared here. It is cleared in showSuccess only when the first
                // page comes back with records.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Advanced before the request; showErr undoes this if the request fails.
                pageIndex++;
                getData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter renders, so it matches the tapped
                // row.
                PoorFamilyBean bean = list.get(position);
                HelpPoorFamilyDetailInfoAct.open(mContext, bean);
            }
        });

    }

    @OnClick(R.id.id_help_poor_family_seach_btu)
    public void onViewClicked() {
        // A new search always restarts from the first page so stale pages are not mixed with new
        // results.
        sheachName = mSeachEd.getText().toString();
        pageIndex = MyConfig.START_SIZE;
        getData();
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getHelpPoorFamilyList(village, queryType, sheachName, pageIndex));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        JSONObject jsonObject = GsonUtils.getJSONObject(result.result);
        // Only pages after the first are checked. For example, with "pages" equal to 3, the toast
        // appears when the request for page 3 returns, and its records are still appended below.
        if(pageIndex!=MyConfig.START_SIZE){
            if(pageIndex==GsonUtils.getInt(jsonObject,"pages")){
                T.showToast("最后一页");
            }
        }
       // "records" is read as a JSON string and then parsed into beans.
       List<PoorFamilyBean> listData= GsonUtils.getList(GsonUtils.getString(jsonObject,"records"),PoorFamilyBean.class);
        if(listData!=null&&listData.size()>0){
            // On the first page the old rows are dropped before the new ones are added; later
            // pages are appended.
            if(pageIndex==MyConfig.START_SIZE){
                list.clear();
            }
            mRecy.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            list.addAll(listData);
            adapter.notifyDataSetChanged();
        }else{
            // An empty later page leaves the current list and visibility unchanged. Only an empty
            // first page swaps to the empty view.
            if(pageIndex==MyConfig.START_SIZE){
                mRecy.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Stepping back only past the first page means a failed load-more retries the same page
        // next time, while a failed first page stays at START_SIZE.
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
        // Stops the pull-refresh indicator when each request ends, whether it succeeded or failed.
        mRefresh.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // A matching event reloads from the first page, so the list is replaced rather than
        // appended to.
        if (carrier.getEventType().equals("refresh_examine_person_poor")) {
            pageIndex = MyConfig.START_SIZE;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
