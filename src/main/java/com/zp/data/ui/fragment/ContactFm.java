/*
 * Shows a contact list built from one of two server responses, chosen by flag: with flag 0 a flat
 * list of users, otherwise groups each followed by their users. Pull-down refresh empties the
 * shared list and calls getData. showSuccess parses the raw JSON with GsonUtils into ContactBean
 * rows and appends them, so clearing happens only in the refresh listener. Each row carries its
 * own flag, 1 for a group row and 2 for a user row, and only user rows open a detail screen when
 * tapped.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.ContactBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ContactAdapter;
import com.zp.data.ui.view.ContactDetailActivity;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;

    /**
     * Chooses both the request and the parsing branch in showSuccess; 0 means the user list.
     */
    private int flag;
    private ContactAdapter adapter;
    private List<ContactBean> list;

    public static ContactFm getInstance(int s) {
        Bundle b = new Bundle();
        b.putInt("flag", s);
        ContactFm sf = new ContactFm();
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        flag = bundle.getInt("flag");
    }

    @Override
    protected void init() {
        // Pull-up loading is off because the whole list comes in one response.
        mRefresh.setPullLoadNone();
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Cleared before the new request because showSuccess only appends.
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
            }
        });
        list = new ArrayList<>();
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ContactAdapter(list, getActivity());
        rvView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ContactBean bean = list.get(position);
                // Only user rows (flag 2) open the detail screen, keyed by userId; tapping a group
                // row does nothing.
                if (bean.getFlag() == 2) {
                    ContactDetailActivity.open(mContext, bean.getUserId());
                }
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void getData() {
        // Any flag other than 0 is passed on as the argument to getNoticeReceiver.
        if (flag == 0) {
            mPresent.fectch(ClientBeanUtils.getUserList(""));
        } else {
            mPresent.fectch(ClientBeanUtils.getNoticeReceiver(flag));
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (flag == 0) {
            // Reads resultAll, the whole response, because the rows come from its "data" array.
            JSONObject obj = GsonUtils.getJSONObject(result.resultAll);
            JSONArray array = GsonUtils.getJSONArray(obj, "data");
            for (int i = 0; i < array.length(); i++) {
                ContactBean bean = new ContactBean();
                // In this branch every row is a user with parentId 0, meaning it sits under no
                // group row.
                bean.setFlag(2);
                bean.setParentId(0);
                String position = GsonUtils.getString(GsonUtils.getJSONObject(array, i), "post");
                // A missing post and the literal text "null" both become an empty string, so
                // position is never null or the word null.
                if (position == null) {
                    position = "";
                }
                if ("null".equals(position)) {
                    position = "";
                }
                bean.setPosition(position);
                bean.setDeptName(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "deptName"));
                bean.setUserId(GsonUtils.getInt(GsonUtils.getJSONObject(array, i), "userId"));
                bean.setUserName(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "realName"));
                list.add(bean);
            }
        } else {
            // The same "data" array, but here each element is a group that holds its users in
            // "userList".
            JSONObject obj = GsonUtils.getJSONObject(result.resultAll);
            JSONArray array = GsonUtils.getJSONArray(obj, "data");
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jobj = GsonUtils.getJSONObject(array, i);
                    ContactBean bean = new ContactBean();
                    // In a group row, userId holds the group's deptId, and position and deptName
                    // are blank.
                    bean.setFlag(1);
                    bean.setParentId(0);
                    bean.setPosition("");
                    bean.setUserId(GsonUtils.getInt(jobj, "deptId"));
                    bean.setDeptName("");
                    bean.setUserName(GsonUtils.getString(jobj, "name"));
                    list.add(bean);
                    JSONArray array2 = GsonUtils.getJSONArray(jobj, "userList");
                    for (int k = 0; k < array2.length(); k++) {
                        ContactBean bean2 = new ContactBean();
                        bean2.setFlag(2);
                        // Each user row stores the group's id as parentId, which links it to the
                        // group row added just before it. Example: two groups with 2 and 1 users
                        // give five rows in the order G1, U, U, G2, U.
                        bean2.setParentId(bean.getUserId());
                        String position = GsonUtils.getString(GsonUtils.getJSONObject(array2, k), "post");
                        if (position == null) {
                            position = "";
                        }
                        if ("null".equals(position)) {
                            position = "";
                        }
                        bean2.setPosition(position);
                        bean2.setUserId(GsonUtils.getInt(GsonUtils.getJSONObject(array2, k), "userId"));
                        bean2.setUserName(GsonUtils.getString(GsonUtils.getJSONObject(array2, k), "realName"));
                        bean2.setDeptName(GsonUtils.getString(GsonUtils.getJSONObject(array2, k), "deptName"));
                        list.add(bean2);
                    }
                }
            }
        }
        // The adapter is notified once, after every row has been added.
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
        // Stops the refresh animation after success and error alike.
        mRefresh.stop();
        hideLoading();
    }
}
