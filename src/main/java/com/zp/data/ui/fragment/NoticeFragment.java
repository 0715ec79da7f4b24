/*
 * Shows a paged, pull-to-refresh list of system notices and opens a web page for the one tapped.
 * onResume and pull-down reset pageIndex to MyConfig.START_SIZE and call getData, while load-more
 * increments it first. The presenter reports back through showSuccess, showErr and
 * showLoadDismiss. showSuccess parses the "records" array of the response into NoticeBeans,
 * clearing the shared list only for the first page, so later pages append. showErr rolls the page
 * counter back so a failed load-more can be retried.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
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
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.NoticeAdapter;
import com.zp.data.ui.view.WebAct;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NoticeFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_party_into_title)
    Title mTitle;
    @BindView(R.id.id_party_into_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_personal_allowance_detail_recy)
    RecyclerView recyclerView;


    /**
     * One list instance is handed to the adapter, so it must be mutated in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<NoticeBean> list = new ArrayList<>();
    private NoticeAdapter adapter;
    private String argument;
    /**
     * The page number of the most recent request; each callback compares it with START_SIZE to
     * decide between replacing and appending.
     */
    private int pageIndex = MyConfig.START_SIZE;

    /**
     * Stores the string under key "s", which setArguments reads back into argument.
     */
    public static NoticeFragment getInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("s", s);
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Runs for every setArguments call, including the one from getInstance; a null args would
        // fail here.
        argument = args.getString("s");
    }

    @Override
    protected void init() {
        mTitle.setLeftVisibility();
        mTitle.setmTeTitleColor(R.color.white);
        adapter = new NoticeAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Both callbacks only adjust pageIndex and reissue getData; the spinner is stopped later
        // in showLoadDismiss.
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
                // position indexes straight into list, which the adapter also displays, so the two
                // stay aligned.
                NoticeBean bean = list.get(position);
                int id = bean.getId();
                String token = MyApplication.getInstance().getToken();
                // A token such as "bearer abc" becomes "abc" before it is placed in the notice
                // URL.
                if (token.startsWith("bearer ")) {
                    token = token.replace("bearer ", "");
                }
                WebAct.open(mContext, new WebExtraBean(MyConfig.getNoticeUrl(id + "", token), 2));
            }
        });
    }


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    /**
     * Left empty because loading is driven by onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getSystemNotices(pageIndex + ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    /**
     * Every return to the fragment reloads from the first page, discarding anything loaded further
     * down.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = MyConfig.START_SIZE;
        getData();
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        // Only a first-page result replaces the list; any other page is appended below the current
        // rows.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        if (pageIndex != MyConfig.START_SIZE){
            // The "pages" total is compared by equality, so the toast appears only when the loaded
            // page is exactly the last one, e.g. pageIndex 3 with pages 3.
            int pages = GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "pages");
            if (pageIndex == pages) {
                T.showToast("最后一页");
            }
        }
        // Each record is read field by field into a new NoticeBean rather than deserialized as a
        // whole.
        JSONArray array = GsonUtils.getJSONArray(GsonUtils.getJSONObject(result.result), "records");
        for(int i = 0; i < array.length(); i++) {
            NoticeBean bean = new NoticeBean();
            bean.setId(GsonUtils.getInt(GsonUtils.getJSONObject(array, i), "id"));
            bean.setTitle(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "title"));
            bean.setNoticeTime(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "noticeTime"));
            bean.setNoticeTimeString(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "noticeTimeString"));
            bean.setEnsure(GsonUtils.getInt(GsonUtils.getJSONObject(array, i), "ensure"));
            list.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Undoes the increment from a failed load-more, e.g. page 4 fails and drops back to 3, so
        // the next load-more asks for page 4 again; a failed first page is left alone.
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
        // Also ends any pull-down or load-more animation started by the refresh listener.
        hideLoading();
        mRefresh.stop();
    }
}
