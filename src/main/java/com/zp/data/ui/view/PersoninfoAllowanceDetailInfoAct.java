/*
 * Shows the detailed entries of one allowance for one person. open passes the chosen row and the
 * ID card. init reads both, sets the title to the type name plus a detail suffix, and shows the
 * subsidy name. getData then requests the entries using the ID card and the row's id, and
 * showSuccess replaces the list with what comes back.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zp.data.R;
import com.zp.data.bean.PersoninfoAllowanceBean;
import com.zp.data.bean.PriceRemarkBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PersonInfoSeachDetailAllowanceDetailAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.L;

import java.util.ArrayList;
import java.util.List;

public class PersoninfoAllowanceDetailInfoAct extends BaseIAct<IBaseView,BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_party_roster_detail_title)
    Title mTitle;
    @BindView(R.id.id_party_roster_detail_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_personal_allowance_detail_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_personalinfo_detail_allowance_name)
    TextView name;




    private PersonInfoSeachDetailAllowanceDetailAdapter adapterAllowanceDetail;
    private PersoninfoAllowanceBean mRecordsBean;
    private List<PriceRemarkBean> listAllowanceDetail;
    private List<PriceRemarkBean> mDetailBean;
    private String idCard;
    /**
     * Puts two extras: the row under its class name and the ID card under "idCard". init reads
     * both back with the same keys.
     */
    public static void open(Context context, PersoninfoAllowanceBean mRecordsBean, String idCard) {
        Intent intent = new Intent(context, PersoninfoAllowanceDetailInfoAct.class);
        intent.putExtra(PersoninfoAllowanceBean.class.getName(), mRecordsBean);
        intent.putExtra("idCard", idCard);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Joining the row id to an empty string turns it into text for the request.
        mPresent.fectch(ClientBeanUtils.getProseonInfoTotalAllowance(idCard,""+mRecordsBean.getId()));
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_personinfo_allowance_detail_info;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.white);
        mRecordsBean = (PersoninfoAllowanceBean) getIntent().getSerializableExtra(PersoninfoAllowanceBean.class.getName());
        mRefresh.setPullNoneView();
        mTitle.setTitle(mRecordsBean.getTypeName()+"明细");
        name.setText(mRecordsBean.getSubsidyName());
        // Joining the extra to an empty string turns a missing extra into the text "null" instead
        // of a null reference.
        idCard = ""+getIntent().getSerializableExtra("idCard");
        listAllowanceDetail = new ArrayList<>();
        adapterAllowanceDetail = new PersonInfoSeachDetailAllowanceDetailAdapter(listAllowanceDetail);
        // This list keeps its own vertical scrolling, unlike the lists on the two screens above.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapterAllowanceDetail);
    }

    @Override
    public void initEvent() {

    }
    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        L.e(result.toString());
        // Clears the list first. If the response yields no list, it stays empty but the adapter is
        // still notified, so the old rows disappear.
        listAllowanceDetail.clear();
        mDetailBean = result.getList(PriceRemarkBean.class);
        if (mDetailBean!=null) {
            listAllowanceDetail.addAll(mDetailBean);
            adapterAllowanceDetail.notifyDataSetChanged();
        } else {
            adapterAllowanceDetail.notifyDataSetChanged();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // An error only shows a toast and leaves the current rows in place.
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
