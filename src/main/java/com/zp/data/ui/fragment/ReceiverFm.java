/*
 * Shows a list of possible receivers and pre-checks those already picked in
 * ChooseReceiverActivity.receiverList. When flag is 0 it shows a flat user list; otherwise it
 * shows departments, each followed by its users. Either way the rows go into one flat list, with
 * flag and parentId markers that ReceiverAdapter reads. getData sends the request through the
 * presenter, which then calls showLoad, showSuccess or showErr, and showLoadDismiss. init must run
 * before any response, because it creates the list and adapter that showSuccess fills.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zp.data.R;
import com.zp.data.bean.ReceiverBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ReceiverAdapter;
import com.zp.data.ui.view.ChooseReceiverActivity;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiverFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView{

    /**
     * The same instance is handed to ReceiverAdapter in init, so rows added or cleared here appear
     * after notifyDataSetChanged.
     */
    private List<ReceiverBean> list;
    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    private ReceiverAdapter adapter;
    /**
     * Chooses the request in getData and the row layout in showSuccess: 0 loads plain users, and
     * any other value is passed to getNoticeReceiver.
     */
    private int flag;

    /**
     * The flag travels in the arguments Bundle under "flag", and the setArguments override copies
     * it into the field.
     */
    public static ReceiverFm getInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag",flag);
        ReceiverFm receiverFm = new ReceiverFm();
        receiverFm.setArguments(bundle);
        return receiverFm;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Reading the flag here, rather than in a later lifecycle method, sets it as soon as
        // getInstance assigns the arguments.
        flag = bundle.getInt("flag");
    }

    @Override
    protected void init() {
        mRefresh.setPullLoadNone();
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // showSuccess appends rows instead of replacing them, so the list must be emptied
                // before refetching or every row would appear twice.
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
        // The adapter keeps this list reference; replacing the field with a new list later would
        // disconnect it from the adapter.
        adapter = new ReceiverAdapter(list,getActivity());
        rvView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receiver;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void getData() {
        if(flag == 0){
            mPresent.fectch(ClientBeanUtils.getUserList(""));
        }else{
            mPresent.fectch(ClientBeanUtils.getNoticeReceiver(flag));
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
        // Ends the pull-to-refresh animation as well as the loading indicator, so a refresh never
        // stays spinning after a response.
        mRefresh.stop();
        hideLoading();
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    /**
     * Appends rows in display order. ReceiverBean.flag marks the row kind: 0 for the header, 1 for
     * a department, 2 for a user. parentId links each row to the row above it in the tree.
     */
    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if(flag == 0){
            ArrayList<ReceiverBean> tempList = new ArrayList<>();
            // The header row always comes first in this branch, even when the data array is empty.
            // It uses userId 0 and parentId -1, and plain users point to it with parentId 0.
            ReceiverBean bean1 = new ReceiverBean();
            bean1.setCheck(false);
            bean1.setFlag(0);
            bean1.setParentId(-1);
            bean1.setPosition("");
            bean1.setUserId(0);
            bean1.setDeptName("");
            bean1.setUserName("全部选择");
            list.add(bean1);

            JSONArray array = GsonUtils.getJSONArray(GsonUtils.getJSONObject(result.resultAll), "data");
            for (int i = 0; i < array.length(); i++) {
                ReceiverBean childbean = new ReceiverBean();
                childbean.setCheck(false);
                childbean.setFlag(2);
                childbean.setParentId(0);
                String post = GsonUtils.getString(GsonUtils.getJSONObject(array,i),"post");
                // Both a missing post and the literal text "null" become an empty string, so the
                // adapter never shows the word null.
                if (post == null) {
                    post = "";
                }
                if ("null".equals(post)) {
                    post = "";
                }
                childbean.setPosition(post);
                childbean.setDeptName(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "deptName"));
                childbean.setUserId(GsonUtils.getInt(GsonUtils.getJSONObject(array, i), "userId"));
                childbean.setUserName(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "realName"));

                // A user is checked when its userId matches any entry already in receiverList.
                // Each match is also collected into tempList.
                for (ReceiverBean receiverBean : ChooseReceiverActivity.receiverList) {
                    if(receiverBean.getUserId()== childbean.getUserId()){
                        childbean.setCheck(true);
                        tempList.add(childbean);
                    }
                }
                ((ChooseReceiverActivity)getActivity()).setReceiverBeanSelected(tempList,true);
                list.add(childbean);
            }
        }else{
            JSONArray jsonArray = GsonUtils.getJSONArray(GsonUtils.getJSONObject(result.resultAll), "data");
            // Unlike the flat branch, the header is added only when at least one department came
            // back. An empty response therefore leaves the list empty.
            if(jsonArray.length()>0){
                ReceiverBean bean1 = new ReceiverBean();
                bean1.setCheck(false);
                bean1.setFlag(0);
                bean1.setParentId(-1);
                bean1.setPosition("");
                bean1.setUserId(0);
                bean1.setDeptName("");
                bean1.setUserName("全部选择");
                list.add(bean1);
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = GsonUtils.getJSONObject(jsonArray,i);
                ReceiverBean bean = new ReceiverBean();
                bean.setCheck(false);
                // A department row keeps its deptId in the userId field and hangs under the header
                // through parentId 0.
                bean.setFlag(1);
                bean.setParentId(0);
                bean.setPosition("");
                bean.setUserId(GsonUtils.getInt(json,"deptId"));
                bean.setDeptName("");
                bean.setUserName(GsonUtils.getString(json, "name"));
                list.add(bean);

                JSONArray userArray = GsonUtils.getJSONArray(json,"userList");
                for(int j=0;j<userArray.length();j++){
                    ReceiverBean beanChild = new ReceiverBean();
                    beanChild.setCheck(false);
                    beanChild.setFlag(2);
                    // Children point at their department's id. For example, a department with
                    // deptId 7 and two users gives rows (flag 1, userId 7, parentId 0), then (flag
                    // 2, parentId 7) twice.
                    beanChild.setParentId(bean.getUserId());
                    String post = GsonUtils.getString(GsonUtils.getJSONObject(userArray,j),"post");
                    if (post == null) {
                        post = "";
                    }
                    if ("null".equals(post)) {
                        post = "";
                    }
                    beanChild.setPosition(post);
                    beanChild.setUserId(GsonUtils.getInt(GsonUtils.getJSONObject(userArray, j), "userId"));
                    beanChild.setUserName(GsonUtils.getString(GsonUtils.getJSONObject(userArray, j), "realName"));
                    beanChild.setDeptName(GsonUtils.getString(GsonUtils.getJSONObject(userArray, j), "deptName"));

                    // Matches are only marked as checked here; this branch does not report them to
                    // the activity.
                    for (ReceiverBean receiverBean : ChooseReceiverActivity.receiverList) {
                        if(receiverBean.getUserId()== beanChild.getUserId()){
                            beanChild.setCheck(true);
                        }
                    }
                    list.add(beanChild);
                }
            }

        }

        adapter.notifyDataSetChanged();
    }
}
