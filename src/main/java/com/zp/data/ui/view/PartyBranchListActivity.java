/*
 * Lists the branches of one party committee. Tapping a row opens PartyRosterAct for that row's
 * branch. init creates an empty list and hands that same instance to PartyBranchListAdapter.
 * getData asks the presenter to fetch ClientBeanUtils.getPartyBranchList(). showSuccess then fills
 * the committee name and branch count and refills the shared list before notifying the adapter.
 * Loading and error callbacks only pass through to inherited helpers and T.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.PartyBranchBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PartyBranchListAdapter;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyBranchListActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.tv_party_name)
    TextView tvPartyName;
    @BindView(R.id.tv_branch_count)
    TextView tvBranchCount;
    @BindView(R.id.rv_view)
    RecyclerView rvView;

    /**
     * This exact instance backs the adapter, so it is changed in place and never reassigned.
     */
    private List<PartyBranchBean.PartyBranchDetailListBean> list;
    private PartyBranchListAdapter adapter;

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);

        list = new ArrayList<>();
        adapter = new PartyBranchListAdapter(list, this);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list the adapter displays. This holds because the list
                // changes only in place, followed by a notify.
                PartyRosterAct.open(mContext, list.get(position).getPartyBranch());
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getPartyBranchList());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(result.result);
        PartyBranchBean bean = result.getObj(PartyBranchBean.class);
        tvPartyName.setText(bean.getCommitteeName());
        // Label followed by the count: a count of 12 shows "支部数 12".
        tvBranchCount.setText("支部数 " + bean.getCount());

        // Clearing first makes a repeated fetch replace the rows rather than append to them.
        list.clear();
        list.addAll(bean.getPartyBranchDetailList());
        adapter.notifyDataSetChanged();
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
    public int setLayoutId() {
        return R.layout.activity_party_branch_list;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Needs no extras, because getData loads everything this screen shows.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, PartyBranchListActivity.class));
    }
}
