/*
 * Shows one application's progress as a label and value list, a header, an optional remark, a node
 * list and a photo grid. init reads the "id" extra and builds the base-info list. initEvent builds
 * the node and photo lists. getData asks the presenter for the detail. showSuccess parses formInfo
 * as a JSON object and fills every list; most base-info rows come from keys in that object, and
 * the name and ID number come from the bean. Photo entries with no images are dropped.
 */
package com.zp.data.ui.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessDetailBean;
import com.zp.data.bean.ImgFilesBean;
import com.zp.data.bean.InfoShowBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ManagementApprovalAdapter;
import com.zp.data.ui.adapter.ManagementApprovalPhotoAdapter;
import com.zp.data.ui.adapter.NodeEntityAdapter;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BussinessProgressDetailForOldAgeActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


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

    @BindView(R.id.rv_view)
    RecyclerView rvView;



    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.id_tv_remark_group)
    LinearLayout linRemark;


    /**
     * 基础信息的适配器
     */
    private List<InfoShowBean> lisBase;
    /**
     * Wraps lisBase; rows are added to that list and then a single notify shows them.
     */
    private ManagementApprovalAdapter adapterBase;
    @BindView(R.id.id_recy_base)
    RecyclerView mRecyBase;

    private String id;


    private List<BussinessDetailBean.NodeEntitiesBean> listNode;
    private NodeEntityAdapter adapterNode;
    private ManagementApprovalPhotoAdapter adapterPhoto;
    private List<ImgFilesBean> listPhoto;


    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        tvTitle.setText("办事进度");
        id = getIntent().getStringExtra("id");

        // Unlike the node and photo lists, the base-info list and its adapter are set up in init.
        lisBase = new ArrayList<>();
        adapterBase = new ManagementApprovalAdapter(lisBase);

        // A vertical, non-scrolling list, so its rows lay out at full height inside the page.
        mRecyBase.setLayoutManager(new LinearLayoutManager(mContext,  LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });
        mRecyBase.setAdapter(adapterBase);

    }

    @Override
    public void initEvent() {

        listNode = new ArrayList<>();
        adapterNode = new NodeEntityAdapter(mContext, listNode);
        rvViewNode.setLayoutManager(new LinearLayoutManager(this));
        rvViewNode.setAdapter(adapterNode);

        listPhoto = new ArrayList<>();
        adapterPhoto = new ManagementApprovalPhotoAdapter(mContext,listPhoto);
        rvView.setLayoutManager(new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });

        rvView.setAdapter(adapterPhoto);

    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getBussinessDetail(id));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_progress_detail_for_high_age;
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        Gson gson = new Gson();
        KLog.d(gson.toJson(result.result));
        BussinessDetailBean bean = result.getObj(BussinessDetailBean.class);

        // formInfo is parsed once here, and the resulting object is reused for the field lookups.
        JSONObject jsonObject = GsonUtils.getJSONObject(bean.getFormInfo());
        // The name and the ID number use the three-argument overload, which adds a row only for a
        // non-empty value. If the name is empty, the list therefore starts with the 性别 row and has
        // 11 rows instead of 12.
        addBaseInfo("姓名",bean.getApplyUserName(),lisBase);
        // Rows with a key always appear, with an empty value when the key is missing, so their
        // order stays fixed.
        addBaseInfo("性别","sex",jsonObject,lisBase);
        addBaseInfo("籍贯","nativePlace",jsonObject,lisBase);
        addBaseInfo("民族","nationString",jsonObject,lisBase);
        addBaseInfo("联系电话","phone",jsonObject,lisBase);
        addBaseInfo("身份证号",bean.getApplyUserNo(),lisBase);
        addBaseInfo("职业","job",jsonObject,lisBase);
        addBaseInfo("出生日期","birth",jsonObject,lisBase);
        addBaseInfo("年龄","userAge",jsonObject,lisBase);
        addBaseInfo("开户行(具体到支行)","openBank",jsonObject,lisBase);
        addBaseInfo("银行卡号","bankCardNum",jsonObject,lisBase);
        addBaseInfo("家庭住址","curAddress",jsonObject,lisBase);
        // One notify after all rows are added.
        adapterBase.notifyDataSetChanged();

        // Each header view is set only for a non-null value, so a null leaves the text the layout
        // already had.
        if (bean.getApplyUserName() != null) {
            tvName.setText(bean.getApplyUserName());
        }
        if (bean.getLocation() != null) {
            tvTown.setText(bean.getLocation());
        }
        if (bean.getApplyUserNo() != null) {
            tvId.setText(bean.getApplyUserNo());
        }

        // The remark group is shown only for a non-empty remark and hidden with GONE otherwise, so
        // it takes no space when hidden.
        if (!TextUtils.isEmpty(bean.getRemark())){
            linRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(bean.getRemark());
        }else {
            linRemark.setVisibility(View.GONE);
        }


        ///节点
        listNode.clear();
        // Clearing first makes a repeated response replace the nodes; setDataSize then gets the
        // new count.
        listNode.addAll(bean.getNodeEntities());
        adapterNode.setDataSize(listNode.size());
        adapterNode.notifyDataSetChanged();


        // formInfo is parsed again to read its "files" value as a list of ImgFilesBean.
        List<ImgFilesBean> listBean = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(bean.getFormInfo()), "files"),ImgFilesBean.class);
        if (listBean != null && listBean.size() > 0){
            for(ImgFilesBean b:listBean){
                // Entries without images are skipped: for example, three entries with 2, 0 and 1
                // images add two entries to the grid.
                if (b.getImgs().size() != 0){
                    listPhoto.add(b);
                }
            }

            // The notify runs whenever listBean is non-empty, even if every entry was skipped.
            adapterPhoto.notifyDataSetChanged();

        }



    }


    /**
     * Here key holds the value itself, which is shown beside title, and the row is added only when
     * that value is non-empty.
     */
    private void addBaseInfo(String title,String key,List<InfoShowBean> list) {
        if (!TextUtils.isEmpty(key)) {
            list.add(new InfoShowBean(title, key));
        }
    }

    /**
     * Looks key up in jsonObject and always adds a row, with an empty value when the lookup
     * returns null or an empty string.
     */
    private void addBaseInfo(String title,String key,JSONObject jsonObject,List<InfoShowBean> list) {
        String value = GsonUtils.getString(jsonObject,key);
        if (!TextUtils.isEmpty(value)) {
            list.add(new InfoShowBean(title, value));
        } else {
            list.add(new InfoShowBean(title, ""));
        }
    }


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error text as a toast; the lists keep whatever they already held.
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
     * Tapping the title image closes the screen.
     */
    @OnClick(R.id.id_title_img)
    public void onViewClicked() {
        finish();
    }

}
