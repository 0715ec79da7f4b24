/*
 * Shows one person's allowances. The name and ID card come from the record passed in, and the list
 * comes from a summary fetched by that ID card. showSuccess flattens the nested response, which
 * holds subsidy types that each contain several subsidy configs, into one row per config. The
 * first row of each type is flagged with show 0 and the rest with 1. Tapping a row opens the
 * detail-info screen with that row and the person's ID card. getData and the click handler both
 * use the record that init reads from the intent.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.PersoninfoAllowanceBean;
import com.zp.data.bean.PersoninfoAllowanceTotalBean;
import com.zp.data.bean.PersoninfoSearchBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PersonInfoSeachDetailTotalAllowanceAdapter;
import com.zp.data.ui.widget.EmptyView;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.L;

import java.util.ArrayList;
import java.util.List;

public class PersoninfoAllowanceDetailAct extends BaseIAct<IBaseView,BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_party_roster_detail_title)
    Title mTitle;
    @BindView(R.id.id_party_roster_detail_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_personal_allowance_detail_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_personal_info_detail_name)
    TextView name;
    @BindView(R.id.id_personal_info_detail_id_card)
    TextView idCard;
    @BindView(R.id.id_personinfo_allowance_detail_title)
    ItemView allowanceTitle;

    private PersonInfoSeachDetailTotalAllowanceAdapter adapterTotalAllowances;
    /**
     * Read from the launching intent in init and dereferenced straight away, so this screen must
     * be started through open with a record.
     */
    private PersoninfoSearchBean.RecordsBean mRecordsBean;
    /**
     * Flattened rows shown by the adapter. Each successful response rebuilds them from scratch.
     */
    private List<PersoninfoAllowanceBean> listTotalAllowances;
    /**
     * Handed to the adapter when a response contains no subsidy types.
     */
    private EmptyView mEmptyView;
    private PersoninfoAllowanceTotalBean mDetailBean;

    /**
     * The key is the record class's name, the same key init uses to read it back. The record
     * travels as a Serializable extra.
     */
    public static void open(Context context, PersoninfoSearchBean.RecordsBean mRecordsBean) {
        Intent intent = new Intent(context, PersoninfoAllowanceDetailAct.class);
        intent.putExtra(PersoninfoSearchBean.RecordsBean.class.getName(), mRecordsBean);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Requests the allowance summary using the ID card of the record passed in.
        mPresent.fectch(ClientBeanUtils.getProseonInfoTotalAllowance(mRecordsBean.getIdCard()));
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_personinfo_allowance_detail;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.white);
        mRecordsBean = (PersoninfoSearchBean.RecordsBean) getIntent().getSerializableExtra(PersoninfoSearchBean.RecordsBean.class.getName());
        // Blanks the section header's subtitle and right text until data arrives.
        allowanceTitle.setSubTitle("");
        allowanceTitle.setRightText("");
        mRefresh.setPullNoneView();
        name.setText(mRecordsBean.getName());
        idCard.setText(mRecordsBean.getIdCard());
        listTotalAllowances = new ArrayList<>();
        adapterTotalAllowances = new PersonInfoSeachDetailTotalAllowanceAdapter(listTotalAllowances);
        // The list itself never scrolls vertically, so it moves with its container.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecy.setAdapter(adapterTotalAllowances);
        mEmptyView = new EmptyView(mContext);
    }



    @Override
    public void initEvent() {
        adapterTotalAllowances.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes listTotalAllowances directly, because the adapter was built
                // on that list.
                PersoninfoAllowanceBean personinfoAllowanceBean = listTotalAllowances.get(position);
                PersoninfoAllowanceDetailInfoAct.open(mContext,personinfoAllowanceBean,mRecordsBean.getIdCard());
            }
        });
    }
    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }
    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        L.e(result.toString());
        // Clears the old rows and header text first, so a repeated response replaces the rows
        // instead of adding duplicates.
        listTotalAllowances.clear();
        allowanceTitle.setSubTitle("");
        allowanceTitle.setRightText("");
        mDetailBean = result.getObj(PersoninfoAllowanceTotalBean.class);
        if (mDetailBean!=null) {
            List<PersoninfoAllowanceTotalBean.SubsidyTypeList> subsidyTypeLists = mDetailBean.getSubsidyTypeList();
            if (subsidyTypeLists!=null&&subsidyTypeLists.size()>0) {
                for (PersoninfoAllowanceTotalBean.SubsidyTypeList subsidyTypeList : subsidyTypeLists) {
                    // For example, a type with three configs produces three rows with show values
                    // 0, 1, 1 and allowanceSize 3 on each. Every row also carries the summary's
                    // year and the type's code and name.
                    for (int i = 0;i<subsidyTypeList.getSubsidyConfigList().size();i++) {
                        PersoninfoAllowanceTotalBean.SubsidyTypeList.SubsidyConfigList subsidyConfigList = subsidyTypeList.getSubsidyConfigList().get(i);
                        PersoninfoAllowanceBean bean = new PersoninfoAllowanceBean();
                        if (i==0) {
                            bean.setShow(0);
                        } else {
                            bean.setShow(1);
                        }
                        bean.setYear(mDetailBean.getYear());
                        bean.setType(subsidyTypeList.getType());
                        bean.setTypeName(subsidyTypeList.getTypeName());
                        bean.setAllowanceSize(subsidyTypeList.getSubsidyConfigList().size());
                        bean.setDelFlag(subsidyConfigList.getDelFlag());
                        bean.setInsUser(subsidyConfigList.getInsUser());
                        bean.setInsDate(subsidyConfigList.getInsDate());
                        bean.setUpdUser(subsidyConfigList.getUpdUser());
                        bean.setUpdUser(subsidyConfigList.getUpdUser());
                        bean.setId(subsidyConfigList.getId());
                        bean.setSubsidyName(subsidyConfigList.getSubsidyName());
                        bean.setSubsidyType(subsidyConfigList.getSubsidyType());
                        bean.setSubsidyTypeName(subsidyConfigList.getSubsidyTypeName());
                        bean.setRemark(subsidyConfigList.getRemark());
                        bean.setSubsidyList(subsidyConfigList.getSubsidyList());
                        bean.setUserList(subsidyConfigList.getUserList());
                        listTotalAllowances.add(bean);
                    }
                }
            } else {
                // An empty or missing type list hides the section header and shows the empty view
                // instead.
                allowanceTitle.setVisibility(View.GONE);
                adapterTotalAllowances.setEmptyView(mEmptyView);
            }
            adapterTotalAllowances.notifyDataSetChanged();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // An error only shows a toast, and the rows already on screen stay as they are.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields once the base onCreate has run.
        ButterKnife.bind(this);
    }
}
