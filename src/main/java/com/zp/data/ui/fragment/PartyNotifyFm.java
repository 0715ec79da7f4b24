/*
 * Shows either a party news list or a paged notice list in one RecyclerView, chosen by the string
 * flag from the arguments. With flag "news", init wires RecyItemAdapter over newsList, and getData
 * sends request code 1, whose PartyIndexBean response is flattened from all its categories into
 * newsList. Any other flag wires PartyNotifyAdapter with the adapter's own load-more trigger, and
 * getData sends request code 2 for page pageIndex with that flag. showSuccess branches on the
 * request code, and showErr rolls back a failed load-more only in notice mode, where adapter is
 * not null.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.CategoryBean;
import com.zp.data.bean.CategoryBean2;
import com.zp.data.bean.PartyIndexBean;
import com.zp.data.bean.PartyNotifyBean;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIFm;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PartyNotifyAdapter;
import com.zp.data.ui.adapter.RecyItemAdapter;
import com.zp.data.ui.view.PartyNewsAct;
import com.zp.data.ui.view.WebAct;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的介绍：党建通知与新闻列表
 */
public class PartyNotifyFm extends BaseIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    private String flag;
    private List<PartyNotifyBean.RecordsBean> list;
    private PartyNotifyAdapter adapter;
    private List<CategoryBean> newsList;
    private RecyItemAdapter newsAdapter;
    /**
     * Public and shared by both modes; within this class only the notice-mode load-more and its
     * error path change it.
     */
    public int pageIndex = MyConfig.START_SIZE;
    /**
     * Page count from the last code-2 response, compared with pageIndex to decide between
     * appending and ending load-more.
     */
    private int totalPages;
    private PartyIndexBean mPatryIndexBean;

    public static PartyNotifyFm getInstance(String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        PartyNotifyFm partyNotifyFm = new PartyNotifyFm();
        partyNotifyFm.setArguments(bundle);
        return partyNotifyFm;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        flag = args.getString("flag");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party_notify;
    }

    @Override
    protected void init() {
        if ("news".equals(flag)) {
            newsList = new ArrayList<>();
            newsAdapter = new RecyItemAdapter(getActivity(), newsList);
            newsAdapter.setShowItemView(true, 0);
            rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvView.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CategoryBean bean = newsList.get(position);
                    WebAct.open(mContext, new WebExtraBean(MyConfig.getNewsUrl(bean.getId()), 1));
                }
            });
            // A tap on a child view opens the item's whole category in PartyNewsAct, while a tap
            // on the row opens the single item in WebAct.
            newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CategoryBean bean = newsList.get(position);
                    // Appending "" turns the category ID into the string that PartyNewsAct.open
                    // takes.
                    PartyNewsAct.open(mContext, bean.getCategoryName(), bean.getCategoryId() + "", true);
                }
            });
        } else {
            list = new ArrayList<>();
            adapter = new PartyNotifyAdapter(list, getActivity());
            rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvView.setAdapter(adapter);

            // The adapter calls this when the list scrolls to its end; the result is reported back
            // through loadMoreComplete, loadMoreEnd or loadMoreFail in the callbacks below.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageIndex++;
                    getData();
                }
            }, rvView);
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void getData() {
        if ("news".equals(flag)) {
            mPresent.fectch(1, ClientBeanUtils.getParty());
        } else {
            mPresent.fectch(2, ClientBeanUtils.getPartyLists(pageIndex, flag));
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(result.result);
        if (result.requestCode == 1) {
            mPatryIndexBean = result.getObj(PartyIndexBean.class);
            // A null parse result leaves the current news list and adapter untouched.
            if (mPatryIndexBean == null) {
                return;
            }
            if (pageIndex == MyConfig.START_SIZE) {
                newsList.clear();
            }
            List<CategoryBean2> category = mPatryIndexBean.getCategory();
            if (category != null && category.size() > 0) {
                // The infos of each category are joined in category order into one flat list.
                for (CategoryBean2 bean2 : category) {
                    newsList.addAll(bean2.getInfos());
                }
                newsAdapter.notifyDataSetChanged();
            }
        }
        if (result.requestCode == 2) {
            PartyNotifyBean notifyBean = result.getObj(PartyNotifyBean.class);
            totalPages = notifyBean.getPages();
            // The first page replaces the content; later pages are appended through
            // adapter.addData.
            if (pageIndex == MyConfig.START_SIZE) {
                list.clear();
            }
            if (pageIndex <= totalPages) {
                adapter.addData(notifyBean.getRecords());
                // loadMoreComplete is called only after a load-more page, since the first page was
                // not started by the load-more trigger.
                if (pageIndex != MyConfig.START_SIZE) {
                    adapter.loadMoreComplete();
                }
            } else {
                // Once pageIndex passes the page count, nothing is added and load-more is ended so
                // the trigger stops firing.
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
        // A failed first page keeps pageIndex, while a failed later page steps back and marks
        // load-more as failed, so the next scroll retries the same page.
        if (!"news".equals(flag) && adapter != null && pageIndex != MyConfig.START_SIZE) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }
}
