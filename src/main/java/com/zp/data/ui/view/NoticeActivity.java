/*
 * Shows a paged list of system notices that reloads from the first page on every onResume and on
 * pull-down, and appends pages on load-more. Each response's "records" are copied field by field
 * into NoticeBean objects held in the adapter's list. Tapping a notice opens it in WebAct with a
 * URL built from the notice id and the user's token.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.bean.NoticeBean;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.NoticeAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NoticeActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_party_into_title)
    Title mTitle;
    @BindView(R.id.id_personal_allowance_detail_recy)
    RecyclerView recyclerView;
    @BindView(R.id.id_party_into_refresh)
    PullRefreshView mRefresh;
    private NoticeAdapter adapter;
    /**
     * Shared with the adapter, so showSuccess changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<NoticeBean> list = new ArrayList<>();
    private int pageIndex = MyConfig.START_SIZE;

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // The page number is sent as a string; the result comes back through showSuccess or
        // showErr.
        mPresent.fectch(ClientBeanUtils.getSystemNotices(pageIndex + ""));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_notice;
    }


    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        mTitle.setLeftImg(R.drawable.ic_title_back_black);
        mTitle.setmTeTitleColor(R.color.color_text_black);
        adapter = new NoticeAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Refresh restarts paging so showSuccess clears the list before it adds rows.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilent) {
                super.onLoadMore(isSilent);
                // Load-more moves to the next page; showErr moves back if the request fails.
                pageIndex++;
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeBean bean = list.get(position);
                String token = MyApplication.getInstance().getToken();
                // Strips a leading "bearer " prefix so the URL carries only the bare token; a
                // token without the prefix passes unchanged.
                if (token.startsWith("bearer ")) {
                    token = token.replace("bearer ", "");
                }
                WebAct.open(mContext, new WebExtraBean(MyConfig.getNoticeUrl(bean.getId() + "", token), 2));
            }
        });
    }


    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result));
        // The list is cleared only for the first page, so later pages are appended after the
        // existing rows.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        // Toasts once a load-more page reaches the server's "pages" total. For example, pages = 4
        // shows the notice on page 4.
        if (pageIndex != MyConfig.START_SIZE && pageIndex == GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "pages")) {
            T.showToast("最后一页");
        }
        JSONArray jsonArray = GsonUtils.getJSONArray(GsonUtils.getJSONObject(result.result), "records");
        // Builds each bean from id, title, noticeTime, noticeTimeString and ensure, read from the
        // record at index i.
        for (int i = 0; i < jsonArray.length(); i++) {
            NoticeBean bean = new NoticeBean();
            bean.setId(GsonUtils.getInt(GsonUtils.getJSONObject(jsonArray, i), "id"));
            bean.setTitle(GsonUtils.getString(GsonUtils.getJSONObject(jsonArray, i), "title"));
            bean.setNoticeTime(GsonUtils.getString(GsonUtils.getJSONObject(jsonArray, i), "noticeTime"));
            bean.setNoticeTimeString(GsonUtils.getString(GsonUtils.getJSONObject(jsonArray, i), "noticeTimeString"));
            bean.setEnsure(GsonUtils.getInt(GsonUtils.getJSONObject(jsonArray, i), "ensure"));
            list.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // Because onResume reloads from the first page, coming back from a notice shows fresh data
        // in place of the pages loaded earlier.
        super.onResume();
        pageIndex = MyConfig.START_SIZE;
        getData();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
        // Undoes a failed load-more increment so the next attempt asks for the same page again.
        if (pageIndex > MyConfig.START_SIZE) {
            pageIndex--;
        }
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Ends the refresh view's pull or load-more state after every response.
        mRefresh.stop();
    }

}
