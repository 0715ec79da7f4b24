/*
 * Search tab screen. It has entry buttons to the person-info and allowance searches, plus a short
 * list of audit records with an unread-count badge. getData sends two requests, each tagged with
 * its own request code. showSuccess routes the responses by that code: the permission answer is
 * saved to SPUtils and toggles the audit group, while the search-check answer replaces the list
 * contents. init creates the list and adapter that every response relies on. onResume refetches
 * the list only after an earlier load produced records.
 */
package com.zp.data.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.SearchCheckBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.SearchCheckListAdapter;
import com.zp.data.ui.view.PersonAllowanceSearchActivity;
import com.zp.data.ui.view.PersonInfoSearchActivity;
import com.zp.data.ui.view.UserInfoAuditActivity;
import com.zp.data.ui.view.UserInfoAuditDetailActivity;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.SPUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class SearchFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    /**
     * Request code of the search-check list; showSuccess routes responses by it.
     */
    private static final int SEARCH_CODE = 1;
    /**
     * Shared with SearchCheckListAdapter; it is filled in place so that the adapter keeps seeing
     * the same list.
     */
    private List<SearchCheckBean.RecordsBean> checkListData;
    Unbinder unbinder;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.search_index_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.tv_search_check_group)
    LinearLayout mLinSearchCheckGroup;
    @BindView(R.id.tv_search_check_count)
    TextView tvSearchCheckCount;
    @BindView(R.id.id_fm_search_recy)
    RecyclerView recyVCheckList;

    private String searchKey;
    private SearchCheckListAdapter adapter;
    /**
     * Equals 2, so it differs from SEARCH_CODE (1), and showSuccess can tell the permission
     * response from the list response.
     */
    private final static int REQUEST_CODE_AUDIT_PERMISSIONS = 0x0002;

    public SearchFm() {
    }

    /**
     * The keyword is stored under "s" and copied into searchKey by the setArguments override.
     */
    public static SearchFm getInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("s", keyword);
        SearchFm mFm = new SearchFm();
        mFm.setArguments(bundle);
        return mFm;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        searchKey = bundle.getString("s");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_search;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Both requests go out on each call, including every pull-to-refresh, and each response
        // comes back with the code given here.
        mPresent.fectch(SEARCH_CODE, ClientBeanUtils.getSearchCheck(1, 5));
        mPresent.fectch(REQUEST_CODE_AUDIT_PERMISSIONS, ClientBeanUtils.getUserAuditPermissions());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the list is empty, so an earlier empty result also prevents a refresh on
        // resume.
        if (checkListData != null && checkListData.size() > 0) {//第一次进入不需要刷新
            mPresent.fectch(SEARCH_CODE, ClientBeanUtils.getSearchCheck(1, 5));
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        mRefresh.stop();
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // A null result is only logged; the adapter is not notified.
        if (result == null) {
            KLog.i("result is empty");
            return;
        }
        KLog.d("result.requestCode:" + result.requestCode);
        KLog.d(new Gson().toJson(result.result));
        // Responses with any other request code change nothing but still reach
        // notifyDataSetChanged below.
        if (result.requestCode == REQUEST_CODE_AUDIT_PERMISSIONS) {
            loadAuditPermissionsConfig(result.result);
        } else if (result.requestCode == SEARCH_CODE) {
            final SearchCheckBean bean;
            bean = result.getObj(SearchCheckBean.class);
            // Clearing and then adding keeps the adapter's list reference while replacing its
            // contents.
            checkListData.clear();
            checkListData.addAll(bean.getRecords());
            // The permission response also sets this group's visibility, so whichever of the two
            // responses is handled last decides it.
            if (checkListData.size() > 0) {
                mLinSearchCheckGroup.setVisibility(View.VISIBLE);
            } else {
                mLinSearchCheckGroup.setVisibility(View.GONE);
            }

            // Zero or a negative count hides the badge. For example, 3 is shown as the text "3".
            if (bean.getUnreadCnt() > 0) {
                tvSearchCheckCount.setText("" + bean.getUnreadCnt());
                tvSearchCheckCount.setVisibility(View.VISIBLE);
            } else {
                tvSearchCheckCount.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void init() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("信息查询");

        // These must exist before any response arrives, since showSuccess clears and fills this
        // list.
        checkListData = new ArrayList<>();
        adapter = new SearchCheckListAdapter(mContext, checkListData);
        recyVCheckList.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        recyVCheckList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the record's updateType, its id converted to a
                // String, and its tableName as extras.
                Intent intent = new Intent(getActivity(), UserInfoAuditDetailActivity.class);
                intent.putExtra("type", checkListData.get(position).getUpdateType());
                intent.putExtra("id", String.valueOf(checkListData.get(position).getId()));
                intent.putExtra("tableName", checkListData.get(position).getTableName());
                startActivity(intent);
            }

        });

        mRefresh.setPullLoadNone();
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Refreshing re-sends both requests; showLoadDismiss then stops the refresh
                // animation.
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);

            }
        });
    }

    /**
     * SearchFm_ViewBinding wires these three ids to this method; each id opens its own activity
     * with no extras.
     */
    @OnClick({R.id.search_personinfo, R.id.search_allowance, R.id.ll_search_check_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_personinfo: {
                Intent intent = new Intent(getActivity(), PersonInfoSearchActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.search_allowance: {
                Intent intent = new Intent(getActivity(), PersonAllowanceSearchActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_search_check_more:
                Intent intent = new Intent(getActivity(), UserInfoAuditActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Saves the raw result under "permissionFlag" and then sets the audit group's visibility. The
     * group is hidden first, so "0" or any unlisted value keeps it hidden. For example, "2" shows
     * it.
     */
    private void loadAuditPermissionsConfig(String result) {
        KLog.i("loadAuditPermissionsConfig start");
        SPUtils.put(mContext, "permissionFlag", result);
        mLinSearchCheckGroup.setVisibility(View.GONE);
        if ("0".equals(result)) {
            mLinSearchCheckGroup.setVisibility(View.GONE);
        } else if ("1".equals(result)) {
            mLinSearchCheckGroup.setVisibility(View.VISIBLE);
        } else if ("2".equals(result)) {
            mLinSearchCheckGroup.setVisibility(View.VISIBLE);
        }

    }
}
