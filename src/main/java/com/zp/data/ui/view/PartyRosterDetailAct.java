/*
 * Shows the detail rows of one party roster entry. open packs the chosen PartyRosterBean into the
 * Intent, and init reads it back, builds the list and adapter, and adds a header with the entry's
 * name. getData then asks the presenter for details keyed by the entry's ID card number.
 * showSuccess, showErr, showLoad and showLoadDismiss are the IBaseView callbacks for the
 * presenter, which is built with this activity as its view. Rows from a successful reply are
 * appended to the shared list and the adapter is refreshed.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zp.data.R;
import com.zp.data.bean.InfoShowBean;
import com.zp.data.bean.PartyRosterBean;
import com.zp.data.bean.PartyRosterDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.InfoViewAdapter;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.L;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyRosterDetailAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    public static void open(Context mContext, PartyRosterBean mPartyRosterBean) {
        Intent intent = new Intent(mContext, PartyRosterDetailAct.class);
        // The extra key is the bean's class name; init must read it back with the same key, or
        // mPartyRosterBean ends up null.
        intent.putExtra(PartyRosterBean.class.getName(), mPartyRosterBean);
        mContext.startActivity(intent);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @BindView(R.id.id_party_roster_detail_title)
    Title mTitle;
    @BindView(R.id.id_party_roster_detail_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_party_roster_detail_recy)
    RecyclerView mRecy;
    private PartyRosterBean mPartyRosterBean;
    private PartyRosterDetailBean mPartyRosterDetailBean;
    private List<InfoShowBean> list;
    private InfoViewAdapter adapter;

    @Override
    protected void getData() {
        // Depends on init having already set mPartyRosterBean; if it were still null, this line
        // would throw before any request was made.
        mPresent.fectch(ClientBeanUtils.getPartyRosterDetail(mPartyRosterBean.getIdCard()));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        L.e(result.toString());
        // Rows are appended and never cleared, so each successful reply adds after whatever is
        // already shown. An empty or null list leaves the rows unchanged, but the adapter is still
        // notified.
        List<InfoShowBean> list1 = result.getList(InfoShowBean.class);
        if (list1 != null && list1.size() > 0) {
            list.addAll(list1);
        }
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
        return R.layout.act_party_roster_detail;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        mPartyRosterBean = (PartyRosterBean) getIntent().getSerializableExtra(PartyRosterBean.class.getName());
        mRefresh.setPullNoneView();
        list = new ArrayList<>();
        // The adapter is built over this list, and showSuccess adds to the same field before
        // calling notifyDataSetChanged.
        adapter = new InfoViewAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false));
        mRecy.setAdapter(adapter);
        // The entry's name is shown through a header view rather than a list item, so list holds
        // only fetched detail rows.
        ItemView view = new ItemView(mContext);
        view.setTitle(mPartyRosterBean.getName());
        view.setStyle(1);
        adapter.addHeaderView(view);
    }
}
