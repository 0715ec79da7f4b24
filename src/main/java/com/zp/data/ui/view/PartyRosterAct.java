/*
 * Lists the members of a party branch. open() may pass a branch name, and getData() requests that
 * branch's roster when the name is non-empty and the default roster otherwise. showSuccess() reads
 * the reply as a JSON object and passes its detailPermission flag to the adapter; when the flag is
 * true, tapping a member opens PartyRosterDetailAct. The partyRosterList array is appended to the
 * list the adapter was built on, and a header row shows partyBranch with the member count.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.PartyRosterBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PartyRosterAdapter;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PartyRosterAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>
        implements IBaseView {
    @BindView(R.id.id_party_roster_title)
    Title mTitle;
    @BindView(R.id.id_party_roster_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_party_roster_recy)
    RecyclerView mRecy;

    /**
     * Starts as "", but init() overwrites it with the extra, which is null for the no-argument
     * open(). getData() treats null and empty alike through TextUtils.isEmpty.
     */
    private String branchName = "";
    private List<PartyRosterBean> list;
    private PartyRosterAdapter adapter;

    public static void open(Context context) {
        context.startActivity(new Intent(context, PartyRosterAct.class));
    }

    public static void open(Context context, String branchName) {
        Intent intent = new Intent(context, PartyRosterAct.class);
        intent.putExtra("branchName", branchName);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        branchName = getIntent().getStringExtra("branchName");
        mRefresh.setPullNoneView();
        // The adapter holds this same list instance, so showSuccess() adds to it rather than
        // replacing it.
        list = new ArrayList<>();
        adapter = new PartyRosterAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager
                (mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_party_roster;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void getData() {
        // A non-empty name picks the branch-specific request; otherwise the request carries no
        // branch argument.
        if (!TextUtils.isEmpty(branchName)) {
            mPresent.fectch(ClientBeanUtils.getPartyRosterList(branchName));
        } else {
            mPresent.fectch(ClientBeanUtils.getPartyRosterList());
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(result.result);
        JSONObject jsonObject = GsonUtils.getJSONObject(result.result);
        // org.json's getBoolean throws if the key is absent or not a boolean, so showSuccess()
        // exits before the list is filled.
        boolean detailPermission = jsonObject.getBoolean("detailPermission");
        adapter.setPermit(detailPermission);
        // The click listener is attached only when permission is granted, so without it, rows do
        // not respond to taps.
        if (detailPermission) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Looks up the member at the clicked position in the shared list and passes
                    // that bean to the detail screen.
                    PartyRosterBean bean = list.get(i);
                    PartyRosterDetailAct.open(mContext, bean);
                }
            });
        }
        list.addAll(GsonUtils.getList
                (GsonUtils.getJSONArray(jsonObject, "partyRosterList"), PartyRosterBean.class));
        ItemView view = new ItemView(mContext);
        view.setSubTitle(GsonUtils.getString(jsonObject, "partyBranch"));
        // The count is taken after addAll. For example, with 12 members in the reply and none
        // before, the header reads "12人".
        view.setRightText(list.size() + "人");
        view.setStyle(1);
        // The header is added through the adapter, which places it above the member rows.
        adapter.addHeaderView(view);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        com.zp.data.utils.T.showToast(result.result);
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
