/*
 * Lists the news items of one category with pull-to-refresh and load-more, and opens a tapped
 * item's news page in WebAct. The category ID and a display switch come in through the arguments;
 * init builds the adapter and listeners and starts with the empty view showing. Refresh resets
 * pageIndex to MyConfig.START_SIZE and load-more increments it, and both then call getData.
 * showSuccess parses the records from the raw JSON, clears the list on the first page and appends
 * on later ones, and sets the empty and content views from the resulting size. showErr steps
 * pageIndex back after a failed page.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.CategoryBean;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.RecyItemAdapter;
import com.zp.data.ui.view.WebAct;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.L;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyNewsFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    private String categoryId;//分类ID
    /**
     * Chooses the second argument of WebExtraBean when an item opens: 0 when true, 1 when false.
     */
    private boolean tobShowParty = true;
    private List<CategoryBean> list;
    private RecyItemAdapter adapter;
    private int pageIndex = MyConfig.START_SIZE;

    @BindView(R.id.id_fm_party_news_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_fm_party_news_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_fm_party_news_content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    public static PartyNewsFm getInstance(String categoryId, boolean show) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putBoolean("tobShowParty", show);
        PartyNewsFm partyNewsFm = new PartyNewsFm();
        partyNewsFm.setArguments(bundle);
        return partyNewsFm;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        categoryId = args.getString("categoryId");
        // When args lack the key this yields false, not the field's initial true.
        tobShowParty = args.getBoolean("tobShowParty", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_party_news;
    }


    @Override
    protected void init() {
        list = new ArrayList<>();
        adapter = new RecyItemAdapter(mContext, list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);

        // lazyLoad checks this inherited flag, so setting it here lets lazyLoad act only after the
        // adapter is attached.
        isInit = true;

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which lines up because the adapter was built on
                // this same list.
                CategoryBean bean = list.get(position);
                if (tobShowParty) {
                    WebAct.open(mContext, new WebExtraBean(MyConfig.getNewsUrl(bean.getId()), 0));
                } else {
                    WebAct.open(mContext, new WebExtraBean(MyConfig.getNewsUrl(bean.getId()), 1));
                }
            }
        });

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
                // There is no upper bound here; showSuccess reports the last page with a toast,
                // and showErr undoes the increment if the request fails.
                pageIndex++;
                getData();
            }
        });

        // Starts with the empty view until a response brings at least one item.
        emptyView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad() {
        // Only isFirst changes here, and only once init has set isInit.
        L.e("categoryId--->"+categoryId+"   isInit-->"+isInit+"   isVisible-->"+isVisible+"   isFirst-->"+isFirst);
        if (!isInit)
            return;
        isFirst = false;
    }

    @Override
    protected void getData() {
        // There is only one request kind, so no request code is passed and showSuccess does not
        // branch on one.
        mPresent.fectch(ClientBeanUtils.getPartyNewsList(categoryId, pageIndex));
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        // The last-page toast fires when a later page number equals the response's "pages" value;
        // for example, with pages 4 the toast shows at pageIndex 4, while the first page never
        // shows it, even when it is the only page.
        if (pageIndex != MyConfig.START_SIZE && pageIndex == GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "pages")) {
            T.showToast("最后一页");
        }
        List<CategoryBean> list1 = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(result.result), "records"), CategoryBean.class);
        // Null or empty records leave the list unchanged and skip the adapter refresh.
        if (list1 != null && list1.size() > 0) {
            list.addAll(list1);
            adapter.notifyDataSetChanged();
        }
        // Visibility is decided from the whole accumulated list, so an empty later page keeps the
        // earlier items visible.
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Stepping back lets the next load-more retry the failed page; after an error on the first
        // page, pageIndex stays at START_SIZE.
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
        mRefresh.stop();
    }
}
