/*
 * Shows a list of party payment entries grouped by year, and opens either a result screen or a pay
 * screen for the entry the user taps. Each onResume fetches the list through the presenter.
 * showSuccess flattens the year-keyed response into one list, stamps every entry with its year,
 * rebuilds the year-header decoration and refreshes the adapter. The list field is shared by the
 * adapter, the click handler and the decoration callback, so it is cleared and refilled in place
 * rather than replaced.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.PartyMoneyBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PartyMoneyListAdapter;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.ui.widget.itemdecoration.group.GroupItem;
import com.zp.data.ui.widget.itemdecoration.group.GroupItemDecoration;
import com.zp.data.utils.L;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyMoneyListAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_party_money_title)
    Title mTitle;
    @BindView(R.id.id_party_money_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_party_money_recy)
    RecyclerView mRecy;
    /**
     * This is the same instance given to the adapter in init, so refilling it in showSuccess
     * updates the rows without building a new adapter.
     */
    private List<PartyMoneyBean.PartyPayYearListBean> list;
    private PartyMoneyListAdapter adapter;
    /**
     * Kept so the previous decoration can be removed before a new one is added on each reload;
     * otherwise header sets would stack.
     */
    private GroupItemDecoration groupItemDecoration;

    /**
     * Starts the screen with no extras; the data comes from the fetch in onResume.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, PartyMoneyListAct.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        mRefresh.setPullNoneView();
        list = new ArrayList<>();
        adapter = new PartyMoneyListAdapter(mContext, list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mRecy.setAdapter(adapter);

    }

    /**
     * Left empty because loading happens in onResume, which also reloads the statuses when the
     * user returns from the pay or result screen.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the flattened list, which matches the adapter rows because both
                // share the same list.
                PartyMoneyBean.PartyPayYearListBean bean = list.get(position);
                // Two specific status strings send the entry to the result screen. Any other
                // status opens the pay screen, including null, since equals is called on the
                // literal.
                if ("\u5df2\u786e\u8ba4".equals(bean.getPayStatusString()) || "\u5f85\u786e\u8ba4".equals(bean.getPayStatusString())) {
                    PartyMoneyPayResultAct.open(mContext, bean);
                } else {
                    PartyMoneyPayAct.open(mContext, bean);
                }

            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with no request code. Finishing a payment and coming back therefore
        // refreshes the list.
        mPresent.fectch(ClientBeanUtils.getPartyPayMoneyList());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        L.e(result.toString());
        // Clearing first keeps repeated resumes from duplicating rows.
        list.clear();
        // Each response element holds one year and its entries. For example, two years with 3 and
        // 2 entries become 5 rows, rows 0 to 2 carrying the first year.
        for (PartyMoneyBean bean : result.getList(PartyMoneyBean.class)) {
            for (PartyMoneyBean.PartyPayYearListBean partyPayYearListBean : bean.getPartyPayYearList()) {
                // The year is copied onto each entry because the group decoration reads it row by
                // row.
                partyPayYearListBean.setYear(bean.getYear());
                list.add(partyPayYearListBean);
            }
        }
        // The decoration is rebuilt before notifying, so the headers are computed from the new
        // rows.
        addItemDecoration();
        adapter.notifyDataSetChanged();
    }

    private void addItemDecoration() {
        if (groupItemDecoration != null) {
            mRecy.removeItemDecoration(groupItemDecoration);
        }
        ItemView itemView = new ItemView(mContext);
        itemView.setStyle(1);
        groupItemDecoration = new GroupItemDecoration(mContext, itemView, new GroupItemDecoration.DecorationCallback() {
            @Override
            public void setGroup(List<GroupItem> list) {
                if (PartyMoneyListAct.this.list == null || PartyMoneyListAct.this.list.size() == 0) return;
                String mDate = "";
                for (int i = 0; i < PartyMoneyListAct.this.list.size(); i++) {
                    String time = PartyMoneyListAct.this.list.get(i).getYear();
                    // On the first row mDate is empty, so a group opens at index 0. The inequality
                    // check below then sees equal values and does not add it twice.
                    if (TextUtils.isEmpty(mDate)) {
                        GroupItem groupItem = new GroupItem(i);
                        groupItem.setData("time", time);
                        list.add(groupItem);
                        mDate = time;
                    }
                    if (!mDate.equals(time)) {
                        GroupItem groupItem = new GroupItem(i);
                        groupItem.setData("time", time);
                        list.add(groupItem);
                        mDate = time;
                    }

                }

            }

            @Override
            public void buildGroupView(View view, GroupItem groupItem) {
                ItemView itemView = (ItemView) view;
                // view is the ItemView passed to the decoration; its subtitle is filled from the
                // "time" value stored in setGroup.
                itemView.setSubTitle(groupItem.getData("time").toString());
            }
        });
        mRecy.addItemDecoration(groupItemDecoration);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // On error only a toast is shown; the rows from any earlier load stay visible.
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
        return R.layout.act_party_money_list;
    }


}
