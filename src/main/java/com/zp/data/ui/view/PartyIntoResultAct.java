/*
 * Shows one applicant's details and the progress of their application through three stages. init
 * reads the list item that open placed in the intent, resets the three stage views to a neutral
 * icon and sets up a non-scrolling list of label-value rows. getData requests the detail for that
 * item's id. When the response parses to a detail object, showSuccess calls setData, which updates
 * the stages from the audit records and fills the rows, address and remark.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zp.data.R;
import com.zp.data.bean.InfoShowBean;
import com.zp.data.bean.PartyIntoDetailBean;
import com.zp.data.bean.PartyIntoListBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PartyIntoResultAdapter;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.ProcessView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyIntoResultAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_party_into_result_title)
    Title mTitle;
    @BindView(R.id.id_party_into_result_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_party_into_result_name)
    ItemView mItemName;
    private PartyIntoListBean mPartyRosterBean;
    private PartyIntoDetailBean mPartyIntoDetailBean;
    @BindView(R.id.id_party_into_result_process1)
    ProcessView mProcess1;
    @BindView(R.id.id_party_into_result_process2)
    ProcessView mProcess2;
    @BindView(R.id.id_party_into_result_process3)
    ProcessView mProcess3;
    @BindView(R.id.id_party_into_result_address)
    InfoView mInfoAddress;
    @BindView(R.id.id_party_into_result_bz)
    InfoView mInfoBz;
    @BindView(R.id.id_party_into_result_recy)
    RecyclerView mRecy;
    private List<InfoShowBean> list;
    private PartyIntoResultAdapter adapter;

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        mRefresh.setPullNoneView();
        // The key is PartyIntoListBean's class name, the same key open writes; if the extra is
        // absent, this field stays null and getData cannot read an id.
        mPartyRosterBean = (PartyIntoListBean) getIntent().getSerializableExtra(PartyIntoListBean.class.getName());
        // All stages start neutral; setData changes only the stages that have an audit record.
        mProcess1.setTitle("正式党员");
        mProcess1.setImgState(R.drawable.ic_praty_process_nomol);
        mProcess2.setTitle("预备党员");
        mProcess2.setImgState(R.drawable.ic_praty_process_nomol);
        mProcess3.setTitle("入党积极分子");
        mProcess3.setImgState(R.drawable.ic_praty_process_nomol);
        list = new ArrayList<>();
        adapter = new PartyIntoResultAdapter(mContext, list);
        // Overrides canScrollVertically so the RecyclerView never scrolls vertically by itself.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {

    }

    private void setData() {
        mItemName.setTitle("申请人：" + mPartyIntoDetailBean.getName());
        //变更党员进度
        List<PartyIntoDetailBean.PartyApplyAuditListBean> processList = mPartyIntoDetailBean.getPartyApplyAuditList();
        // Nodes map to the stage views in reverse order: 0 updates the activist stage (mProcess3),
        // 1 the probationary stage (mProcess2) and 2 the full-member stage (mProcess1). Other node
        // values are ignored, and if two records share a node, the later one wins.
        for (PartyIntoDetailBean.PartyApplyAuditListBean processBean : processList) {
            switch (processBean.getNode()) {
                case 2:
                    changeProcess(mProcess1, processBean);
                    break;
                case 1:
                    changeProcess(mProcess2, processBean);
                    break;
                case 0:
                    changeProcess(mProcess3, processBean);
                    break;
            }
        }
        // Rows are added in this fixed order, which is the order the adapter shows them; age is
        // turned into text by string concatenation.
        list.add(new InfoShowBean("身份证",mPartyIntoDetailBean.getIdCard()));
        list.add(new InfoShowBean("性别", mPartyIntoDetailBean.getSexStr()));
        list.add(new InfoShowBean("出生日期",mPartyIntoDetailBean.getBirthday()));
        list.add(new InfoShowBean("年龄", mPartyIntoDetailBean.getAge() + ""));
        list.add(new InfoShowBean("民族",mPartyIntoDetailBean.getNationString()));
        list.add(new InfoShowBean("学历", mPartyIntoDetailBean.getEducation()));
        list.add(new InfoShowBean("职业",mPartyIntoDetailBean.getCareer()));
        list.add(new InfoShowBean("工作单位", mPartyIntoDetailBean.getCompany()));
        list.add(new InfoShowBean("申请时间", mPartyIntoDetailBean.getApplyBookDate()));
        list.add(new InfoShowBean("培养参考人", mPartyIntoDetailBean.getTeacher()));
        list.add(new InfoShowBean("联系电话", mPartyIntoDetailBean.getPhone()));
        adapter.notifyDataSetChanged();
        // The address and remark views are made visible only once the details have arrived.
        mInfoAddress.setVisibility(View.VISIBLE);
        mInfoAddress.setContent(mPartyIntoDetailBean.getAddress());
        mInfoBz.setVisibility(View.VISIBLE);
        mInfoBz.setContent(mPartyIntoDetailBean.getRemark());
    }

    /**
     * 变更具体党员步骤
     */
    public void changeProcess(ProcessView processView, PartyIntoDetailBean.PartyApplyAuditListBean processBean) {
        // Status 0 shows the success icon, 1 the error icon and any other value the neutral icon.
        // The audit time is set in every case, and the reason becomes the subtitle only for status
        // 1 with a non-empty reason.
        if (processBean.getAuditStatus() == 0) {
            processView.setImgState(R.drawable.ic_praty_process_success);
        } else if (1 == processBean.getAuditStatus()) {
            processView.setImgState(R.drawable.ic_praty_process_error);
        } else {
            processView.setImgState(R.drawable.ic_praty_process_nomol);
        }
        processView.setTime(processBean.getAuditTime());
        if (!TextUtils.isEmpty(processBean.getReason()) && 1 == processBean.getAuditStatus())
            processView.setSubTitle(processBean.getReason());
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        // Needs mPartyRosterBean from init; the detail request is keyed by that item's id.
        mPresent.fectch(ClientBeanUtils.getPartyIntoDetail(mPartyRosterBean.getId()));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // A null parse result skips setData, which leaves the screen in its initial neutral state.
        mPartyIntoDetailBean = result.getObj(PartyIntoDetailBean.class);
        if (mPartyIntoDetailBean != null) {
            setData();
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
        return R.layout.act_party_into_result;
    }

    /**
     * Passes the bean as a Serializable extra under its class name, the key init reads back.
     */
    public static void open(Context context, PartyIntoListBean bean) {
        Intent intent = new Intent(context, PartyIntoResultAct.class);
        intent.putExtra(PartyIntoListBean.class.getName(), bean);
        context.startActivity(intent);
    }
}
