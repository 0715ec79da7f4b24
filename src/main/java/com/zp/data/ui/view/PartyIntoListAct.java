/*
 * Shows a vertical list of party applications grouped by year, and opens the detail screen for a
 * tapped row. init builds the adapter over the list field, and getData asks the presenter to run
 * the list request. showSuccess flattens the server's year groups into that same list and tags
 * each item with its year. It then rebuilds a floating group-header decoration, whose callback
 * walks the list to mark where the year changes, and refreshes the adapter. The loading and error
 * callbacks map to the base class's loading indicator and to a toast.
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
import com.zp.data.R;
import com.zp.data.bean.PartyIntoListBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PartyIntoListAdapter;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.ui.widget.itemdecoration.group.GroupItem;
import com.zp.data.ui.widget.itemdecoration.group.GroupItemDecoration;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyIntoListAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    /**
     * The adapter, the click handler and the group decoration all read this one instance, so it
     * must be changed in place and never replaced.
     */
    private List<PartyIntoListBean> list;
    private PartyIntoListAdapter adapter;
    private GroupItemDecoration groupItemDecoration;
    @BindView(R.id.id_party_into_list_title)
    Title mTitle;
    @BindView(R.id.id_party_into_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_party_into_list_recy)
    RecyclerView mRecy;

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        mRefresh.setPullNoneView();
        list = new ArrayList<>();
        adapter = new PartyIntoListAdapter(mContext, list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into list, which relies on the adapter
                // showing list in the same order.
                PartyIntoListBean bean = list.get(position);
                PartyIntoResultAct.open(mContext, bean);
            }
        });
    }

    /**
     * 添加悬浮
     */
    private void addItemDecoration() {
        // Removes the previous decoration before adding a new one, so repeated successful loads do
        // not stack duplicate headers.
        if (groupItemDecoration != null) {
            mRecy.removeItemDecoration(groupItemDecoration);
        }
        ItemView view = new ItemView(mContext);
        view.setStyle(1);
        groupItemDecoration = new GroupItemDecoration(this, view, new GroupItemDecoration.DecorationCallback() {
            @Override
            public void setGroup(List<GroupItem> groupList) {
                if (list == null || list.size() == 0) return;
                // mCurrentTag holds the current group's year. The empty start value makes index 0
                // open the first group, and the second check then sees an equal year and adds
                // nothing more. For example, years 2019, 2019, 2018 give group starts at 0 and 2.
                String mCurrentTag = "";
                for (int i = 0; i < list.size(); i++) {
                    PartyIntoListBean bean = list.get(i);
                    String time = bean.getYear();
                    if (TextUtils.isEmpty(mCurrentTag)) {
                        GroupItem item = new GroupItem(i);
                        item.setData("time", time);
                        groupList.add(item);
                        mCurrentTag = time;
                    }
                    if (!mCurrentTag.equals(time)) {
                        GroupItem item = new GroupItem(i);
                        item.setData("time", time);
                        groupList.add(item);
                        mCurrentTag = time;
                    }
                }
            }

            @Override
            public void buildGroupView(View header, GroupItem item) {
                ItemView view = (ItemView) header;
                // Shows the year that setGroup stored under the "time" key for this group.
                String time = item.getData("time").toString();
                view.setSubTitle(time);
            }
        });
        mRecy.addItemDecoration(groupItemDecoration);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        // The result arrives asynchronously in showSuccess or showErr.
        mPresent.fectch(ClientBeanUtils.getPartyIntoList());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // The response is a list of year groups, each holding that year's applications.
        List<PartyIntoListBean2> list2 = result.getList(PartyIntoListBean2.class);
        // An empty or missing response leaves the list, the decoration and the adapter untouched.
        if (list2 != null && list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                PartyIntoListBean2 bean2 = list2.get(i);
                List<PartyIntoListBean> list3 = bean2.getPartyApplyYearList();
                String year = bean2.getYear();
                for (PartyIntoListBean bean3 : list3) {
                    // The year is copied onto each item because setGroup reads years from the
                    // flattened items and not from the groups.
                    bean3.setYear(year);
                    list.add(bean3);
                }
            }
            // The decoration is rebuilt only after the list is filled, so that its grouping covers
            // the new items.
            addItemDecoration();
            adapter.notifyDataSetChanged();
        }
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
        return R.layout.act_party_into_list;
    }
    /**
     * One element of the list response: a year and its applications. It has no setters, so its
     * values come from result.getList.
     */
    class PartyIntoListBean2{
        private String year;
        private List<PartyIntoListBean> partyApplyYearList;

        public String getYear() {
            return year;
        }

        public List<PartyIntoListBean> getPartyApplyYearList() {
            return partyApplyYearList;
        }
    }
    /**
     * Starts this screen with no extras; its data comes entirely from the fetch.
     */
    public static void open(Context context){
        Intent intent=new Intent(context,PartyIntoListAct.class);
        context.startActivity(intent);
    }
}
