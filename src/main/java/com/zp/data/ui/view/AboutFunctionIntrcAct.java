/*
 * Shows a paged list of feature introductions with pull-to-refresh and load-more, and opens a
 * tapped entry as a web page. Refresh resets pageIndex and load-more advances it, each then
 * calling getData, which hands the page request to the presenter. Results arrive in showSuccess as
 * a JSON page with pages and records fields. Records go into the list shared with the adapter, and
 * the empty view is shown only while that list holds nothing. Tapping an entry builds a URL from
 * its id and the current token and opens it in WebAct.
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
import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.bean.AboutFunctionIntroductionBean;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.AboutFunctionIntroductionAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能介绍
 */
public class AboutFunctionIntrcAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>
        implements IBaseView {

    @BindView(R.id.id_adapter_about_func_intrc_title)
    Title mTitle;
    @BindView(R.id.id_about_func_intrc_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_about_func_intrc_recy)
    RecyclerView mRecy;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;


    /**
     * Page being requested; showErr moves it back by one when a later page fails.
     */
    private int pageIndex = MyConfig.START_SIZE;

    private List<AboutFunctionIntroductionBean> list;
    private AboutFunctionIntroductionAdapter adapter;


    @Override
    public int setLayoutId() {
        return R.layout.act_about_func_intrc;
    }

    /**
     * Static entry point so callers only need a Context to open this screen.
     */
    public static void open(Context mContext) {
        mContext.startActivity(new Intent(mContext, AboutFunctionIntrcAct.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);

        mTitle.setLeftImg(R.drawable.ic_title_back_black);
        mTitle.setmTeTitleColor(R.color.color_text_black);

        // The adapter keeps this same list, so later clear and addAll calls change what it shows.
        list = new ArrayList<>();

        adapter = new AboutFunctionIntroductionAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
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
                pageIndex++;
                getData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AboutFunctionIntroductionBean aboutFunctionIntroductionBean = list.get(position);
                String token = MyApplication.getInstance().getToken();

                // Only tokens that begin with the prefix are changed, and replace removes every
                // occurrence. bearer abc becomes abc, while abc is passed on unchanged.
                if (token.startsWith("bearer ")) {
                    token = token.replace("bearer ", "");
                }
                // The id is joined to an empty string so it is passed as text.
                WebAct.open(mContext, new WebExtraBean(MyConfig.getAppUpdate("" + aboutFunctionIntroductionBean.getId(), token), 2));
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    /**
     * Requests the current pageIndex; refresh and load-more set the page before calling this.
     */
    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getAboutFunctionIntrc(pageIndex));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));

        JSONObject page = GsonUtils.getJSONObject(result.result);
        // The last-page toast is skipped on the first page. With pages = 3 it shows when page 3
        // loads, and that page's records are still added below.
        if (pageIndex != MyConfig.START_SIZE &&
                pageIndex == GsonUtils.getInt(page, "pages")) {
            T.showToast("最后一页");
        }
        List<AboutFunctionIntroductionBean> results = GsonUtils.getList(
                GsonUtils.getString(page, "records"), AboutFunctionIntroductionBean.class);

        // An empty or missing records list never clears what is shown. The empty view appears only
        // when the list is still empty, for example when a first load returns no records.
        if (results != null && results.size() > 0) {
            if (pageIndex == MyConfig.START_SIZE) {
                list.clear();
            }
            mRecy.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            list.addAll(results);
            adapter.notifyDataSetChanged();
        } else if (list.size() == 0) {
            mRecy.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // A failed first page keeps pageIndex; a failed later page steps back so the next
        // load-more retries it.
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
