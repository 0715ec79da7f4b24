/*
 * Shows an application's progress with applicant fields only: init reads the id from the Intent
 * extra "id", initEvent sets up the node list, and getData requests the detail. showSuccess fills
 * the name, location, id number and phone from the detail bean and reloads the nodes. Unlike the
 * disability screen, it decodes no form JSON and shows no photos.
 */
package com.zp.data.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.NodeEntityAdapter;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class BussinessProgressDetailForMarriageActivity extends BaseIAct<IBaseView,
        BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_town)
    TextView tvTown;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.rv_view_node)
    RecyclerView rvViewNode;

    @BindView(R.id.tv_apply_name)
    TextView tvApplyName;
    @BindView(R.id.tv_apply_id)
    TextView tvApplyId;
    @BindView(R.id.tv_apply_phone)
    TextView tvApplyPhone;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Read in init and sent in the detail request by getData, so init must run before getData.
     */
    private String id;
    private NodeEntityAdapter adapterNode;
    /**
     * Created in initEvent and changed in place by showSuccess, which depends on initEvent having
     * run.
     */
    private List<BussinessDetailBean.NodeEntitiesBean> listNode;

    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_progress_detail_for_marrage;
    }

    @Override
    public void init() {

        setStatusBarBgColor(this, R.color.colorPrimary);
        tvTitle.setText("办事进度");


        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initEvent() {


        listNode = new ArrayList<BussinessDetailBean.NodeEntitiesBean>();
        adapterNode = new NodeEntityAdapter(mContext, listNode);

        rvViewNode.setLayoutManager(new LinearLayoutManager(this));
        rvViewNode.setAdapter(adapterNode);

    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getBussinessDetail(id));

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));

        BussinessDetailBean bean = result.getObj(BussinessDetailBean.class);

        tvName.setText(bean.getApplyUserName());
        tvTown.setText(bean.getLocation());
        tvId.setText(bean.getApplyUserNo());

        // The applicant section repeats the name and id number shown in the header and adds the
        // phone.
        tvApplyName.setText(bean.getApplyUserName());
        tvApplyId.setText(bean.getApplyUserNo());
        tvApplyPhone.setText(bean.getPhone());

        // When the remark is null, the view keeps its layout text.
        if (bean.getRemark() != null)
            tvRemark.setText(bean.getRemark());

        // Clearing first means a repeated success replaces the nodes; getNodeEntities must be
        // non-null, and the size is passed only after the list is filled.
        listNode.clear();
        listNode.addAll(bean.getNodeEntities());
        adapterNode.setDataSize(listNode.size());
        adapterNode.notifyDataSetChanged();


    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error payload as a toast.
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

    /**
     * Tapping the title image closes this screen.
     */
    @OnClick(R.id.id_title_img)
    public void onViewClicked() {
        this.finish();
    }
}
