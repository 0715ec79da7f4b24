/*
 * Shows one person's tags and base-info form fields for a record handed over in the launching
 * Intent. open() stores the record as a Serializable extra, and init() reads it back, fills in the
 * name and ID card, and sets up two adapters over lists the activity owns. getData() asks the
 * presenter for details by ID card. showSuccess() then appends the existing tags, one empty
 * trailing tag and all form fields to those lists and notifies the adapters. getData()
 * dereferences mRecordsBean, so init() must have read the extra before any fetch.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.FormFieldsBean;
import com.zp.data.bean.PersonalInfoSerachDetailBean;
import com.zp.data.bean.PersoninfoSearchBean;
import com.zp.data.bean.TableTagListBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PersonInfoSeachDetailBaseInfoAdapter;
import com.zp.data.ui.adapter.PersonInfoSeachDetailTagAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.L;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/***
 * 人员信息查询 act
 */
@Deprecated
public class PersoninfoSearchDetailTagInfoAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    /**
     * These fields are assigned directly by PersoninfoSearchDetailTagInfoAct_ViewBinding, so they
     * must stay visible to that class and must not be private.
     */
    @BindView(R.id.id_party_roster_detail_title)
    Title mTitle;
    @BindView(R.id.id_party_roster_detail_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_personal_info_detail_name)
    TextView mTePersonalName;
    @BindView(R.id.id_personal_info_detail_id_card)
    TextView mTePersonalIdCard;
    @BindView(R.id.id_personal_info_detail_recy_tag)
    RecyclerView mRecyTag;
    @BindView(R.id.id_personal_info_detail_recy_base_info)
    RecyclerView mRecyBaseInfo;

    /**
     * Each adapter is built over the same list instance as listTags or listFormFields, and
     * showSuccess mutates those lists in place. Assigning new lists to the fields would leave the
     * adapters showing the old ones.
     */
    private PersonInfoSeachDetailTagAdapter adapterTag;
    private PersonInfoSeachDetailBaseInfoAdapter adapterBaseInfo;
    private List<TableTagListBean> listTags;
    private List<FormFieldsBean> listFormFields;
    /**
     * Supplied only through open(). init() calls getName() on it with no null check, so starting
     * the activity without this extra fails at once.
     */
    private PersoninfoSearchBean.RecordsBean mRecordsBean;
    private PersonalInfoSerachDetailBean mDetailBean;

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getProseonInfoSearchDetail(mRecordsBean.getIdCard()));
    }

    public static void open(Context context, PersoninfoSearchBean.RecordsBean recordsBean) {
        Intent intent = new Intent(context, PersoninfoSearchDetailTagInfoAct.class);
        // The key is the record class's fully qualified name, and init() reads the extra back with
        // the same key, so both sides must keep using it.
        intent.putExtra(PersoninfoSearchBean.RecordsBean.class.getName(), recordsBean);
        context.startActivity(intent);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_personinfo_search_detail;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        mRecordsBean = (PersoninfoSearchBean.RecordsBean) getIntent().getSerializableExtra(PersoninfoSearchBean.RecordsBean.class.getName());

        mTitle.setRightText("修改", R.drawable.ic_pub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mRefresh.setPullNoneView();
        mTePersonalName.setText(mRecordsBean.getName());
        mTePersonalIdCard.setText(mRecordsBean.getIdCard());
        listTags = new ArrayList<>();
        adapterTag = new PersonInfoSeachDetailTagAdapter(listTags);
        // Four tags per row. For example, 5 existing tags plus the trailing empty one make 6
        // items: one row of 4 and one row of 2.
        mRecyTag.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        mRecyTag.setAdapter(adapterTag);

        listFormFields = new ArrayList<>();
        adapterBaseInfo = new PersonInfoSeachDetailBaseInfoAdapter(listFormFields);
        // Vertical scrolling is turned off for this list, so it does not scroll on its own inside
        // the page.
        mRecyBaseInfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyBaseInfo.setAdapter(adapterBaseInfo);
    }

    @Override
    public void initEvent() {

        adapterTag.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listTags.size() > 0) {
                    listTags.size();
                }
            }
        });
        adapterBaseInfo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {
        L.e(clientSuccessResult.toString());
        // If the result holds no detail object, nothing below runs and both lists stay as they
        // were.
        mDetailBean = clientSuccessResult.getObj(PersonalInfoSerachDetailBean.class);
        if (null != mDetailBean) {
            List<TableTagListBean> tempList = mDetailBean.getTagList();
            // Only tags whose isExist() is true are added. For example, a tagList of 3 with 2
            // existing adds 2 items.
            if (null != tempList && tempList.size() > 0) {
                for (TableTagListBean bean : tempList) {
                    if (bean.isExist())
                        listTags.add(bean);
                }
            }
            // One default-constructed tag is always appended after the existing ones, even when
            // the server sent none, so the grid shows at least one item. The lists are never
            // cleared, so a second successful response adds to what is already shown.
            listTags.add(new TableTagListBean());
            adapterTag.notifyDataSetChanged();

            // addAll throws NullPointerException if getFormFields() returns null.
            listFormFields.addAll(mDetailBean.getFormFields());
            adapterBaseInfo.notifyDataSetChanged();
        }
    }

    @Override
    public void showErr(ClientErrorResult clientErrorResult) throws Exception {
        T.showToast(clientErrorResult.result);
    }

    @Override
    public void showLoad() throws Exception {
        // showLoad and showLoadDismiss hand the presenter's loading state to BaseIAct's
        // showLoading and hideLoading.
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }
}
