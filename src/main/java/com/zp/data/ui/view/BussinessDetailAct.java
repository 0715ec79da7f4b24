/*
 * Shows the details of one business record, identified by the "id" extra. init builds four
 * list/adapter pairs: process nodes, base info, recipient or agent info, and a three-column photo
 * grid. Their layout managers refuse vertical scrolling, so these lists do not scroll on their
 * own. getData asks the presenter for the record by id. showSuccess parses the record, gives the
 * node adapter the evaluation fields read from the raw JSON, and calls setData. setData fills the
 * header text and the nodes, chooses the info rows by workConfigureId "1" to "4", shows the
 * approval remark only for state 3, and builds the photos from the "files" entry of the form info.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 业务详情
 */
public class BussinessDetailAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_bussiness_detail_title)
    Title mTitle;
    @BindView(R.id.id_bussiness_detail_name)
    TextView mTeName;
    @BindView(R.id.id_bussiness_detail_card_id)
    TextView mTeCardId;
    @BindView(R.id.id_bussiness_detail_add)
    TextView mTeAdd;
    @BindView(R.id.id_bussiness_detail_recy_node)
    RecyclerView mRecyNode;
    @BindView(R.id.id_bussiness_detail_recy_base)
    RecyclerView mRecyBase;
    @BindView(R.id.id_bussiness_detail_agent_title)
    ItemView mAgentTitle;
    @BindView(R.id.id_bussiness_detail_agent_recy)
    RecyclerView mRecyAgent;
    @BindView(R.id.id_bussiness_detail_recy_photo)
    RecyclerView mRecyPhoto;
    @BindView(R.id.id_bussiness_detail_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_bussiness_detail_item_remark)
    ItemView mItemRemark;
    @BindView(R.id.id_bussiness_detail_te_remark)
    TextView mTeRemark;
    @BindView(R.id.id_bussiness_detail_item_photo)
    ItemView mItemPhoto;
    private NodeEntityAdapter adapterNode;
    private List<BussinessDetailBean.NodeEntitiesBean> listNode;
    private List<InfoShowBean> listBase;
    private ManagementApprovalAdapter adapterBase;
    private List<InfoShowBean> listAgent;
    private ManagementApprovalAdapter adapterAgent;
    private List<ImgFilesBean> listPhoto;
    private ManagementApprovalPhotoAdapter adapterPhoto;
    private BussinessDetailBean mBussinessDetailBean;
    private String id;

    /**
     * The id is stored under "id"; init reads it and getData sends it with the detail request.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, BussinessDetailAct.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_bussiness_detail;
    }

    @Override
    public void initEvent() {
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getBussinessDetail(id));
    }

    @Override
    public void init() {
        mRefresh.setPullNoneView();
        setStatusBarBgColor(this,R.color.colorPrimary);
        // getData uses this id, so a fetch before init runs would go out with a null id.
        id = getIntent().getStringExtra("id");

        //办事节点
        listNode = new ArrayList<>();
        adapterNode = new NodeEntityAdapter(mContext, listNode);
        // Returning false means this RecyclerView does not scroll vertically itself; the other
        // three lists use the same override.
        mRecyNode.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyNode.setAdapter(adapterNode);

        //基本信息
        listBase = new ArrayList<>();
        adapterBase = new ManagementApprovalAdapter(listBase);
        mRecyBase.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyBase.setAdapter(adapterBase);
        //收件人或代理人信息

        listAgent = new ArrayList<>();
        adapterAgent = new ManagementApprovalAdapter(listAgent);
        mRecyAgent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyAgent.setAdapter(adapterAgent);
        //照片
        listPhoto = new ArrayList<>();
        adapterPhoto = new ManagementApprovalPhotoAdapter(mContext, listPhoto);
        // Three photo cells per row: for example, 7 photo groups take three rows (3 + 3 + 1).
        mRecyPhoto.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyPhoto.setAdapter(adapterPhoto);

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // evaluateStatus and evaluate are read from the raw result JSON, not from the parsed bean.
        // They go to the node adapter before setData, so the node refresh inside setData already
        // uses them.
        mBussinessDetailBean = result.getObj(BussinessDetailBean.class);
        String evaluateStatus = GsonUtils.getString(GsonUtils.getJSONObject(result.result),"evaluateStatus");
        String evaluate = GsonUtils.getString(GsonUtils.getJSONObject(result.result),"evaluate");

        adapterNode.setEvaluateStatus(evaluateStatus,evaluate);

        setData();
    }

    private void setData() {
        // With no parsed record, only a toast appears and every section stays as init left it.
        if (mBussinessDetailBean == null) {
            T.showToast("获取数据异常");
            return;
        }
        mTeName.setText(mBussinessDetailBean.getApplyUserName());
        mTeCardId.setText(mBussinessDetailBean.getApplyUserNo());
        mTeAdd.setText(mBussinessDetailBean.getLocation());
        //办事节点
        listNode.clear();
        listNode.addAll(mBussinessDetailBean.getNodeEntities());
        // The adapter gets the node count as well as the change notification.
        adapterNode.setDataSize(listNode.size());
        adapterNode.notifyDataSetChanged();

        // The form fields are read by key from formInfo, which arrives as a JSON string inside the
        // record.
        JSONObject jsonObject = GsonUtils.getJSONObject(mBussinessDetailBean.getFormInfo());
        // workConfigureId chooses which rows are built; any other value adds no base or agent
        // rows, and base refreshes with whatever listBase already holds.
        if ("1".equals(mBussinessDetailBean.getWorkConfigureId()))
        {
            addBaseInfo("新生儿姓名", "newbornName", jsonObject, listBase);
            addBaseInfo("新生儿身份证号", "newbornIdCard", jsonObject, listBase);
            addBaseInfo("父亲身份证号", "fatherIdCard", jsonObject, listBase);
            addBaseInfo("父亲姓名", "fatherName", jsonObject, listBase);
            addBaseInfo("母亲身份证号", "motherIdCard", jsonObject, listBase);
            addBaseInfo("母亲姓名", "motherName", jsonObject, listBase);
        }else if ("2".equals(mBussinessDetailBean.getWorkConfigureId())){
            // The three-argument overload skips empty values, while the four-argument one always
            // adds a row. Here a missing applicant name drops the name row, but a phone missing
            // from formInfo still gives a phone row with an empty value.
            addBaseInfo("姓名", mBussinessDetailBean.getApplyUserName(), listBase);
            addBaseInfo("性别", "sex", jsonObject, listBase);
            addBaseInfo("籍贯", "nativePlace", jsonObject, listBase);
            addBaseInfo("民族", "nationString", jsonObject, listBase);
            addBaseInfo("联系电话", "phone", jsonObject, listBase);
            addBaseInfo("身份证号", mBussinessDetailBean.getApplyUserNo(), listBase);
            addBaseInfo("职业", "job", jsonObject, listBase);
            addBaseInfo("出生日期", "birth", jsonObject, listBase);
            addBaseInfo("年龄", "userAge", jsonObject, listBase);
            addBaseInfo("开户行(具体到支行)", "openBank", jsonObject, listBase);
            addBaseInfo("银行卡号", "bankCardNum", jsonObject, listBase);
            addBaseInfo("家庭住址", "curAddress", jsonObject, listBase);
        }else if ("3".equals(mBussinessDetailBean.getWorkConfigureId())){
            addBaseInfo("姓名", mBussinessDetailBean.getApplyUserName(), listBase);
            addBaseInfo("身份证号", mBussinessDetailBean.getApplyUserNo(), listBase);
            addBaseInfo("联系电话", mBussinessDetailBean.getPhone(), listBase);

            mAgentTitle.setTitle("收件人信息");
            addBaseInfo("收件人姓名", "receiptName", jsonObject, listAgent);
            addBaseInfo("收件人手机号", "receiptPhone", jsonObject, listAgent);
            // Province, city and area are joined with two spaces. The separators make the string
            // non-empty, so this row is always added, even when all three parts are missing.
            addBaseInfo("所在地区", GsonUtils.getString(jsonObject, "province")
                    + "  " + GsonUtils.getString(jsonObject, "city")
                    + "  " + GsonUtils.getString(jsonObject, "area"), listAgent);
            addBaseInfo("详细地址", "receiptAddress", jsonObject, listAgent);

            // The recipient section is made visible only when more than one row was collected;
            // otherwise its visibility is not changed here.
            if (listAgent.size() > 1) {
                mAgentTitle.setVisibility(View.VISIBLE);
                mRecyAgent.setVisibility(View.VISIBLE);
                adapterAgent.notifyDataSetChanged();
            }
        }else if ("4".equals(mBussinessDetailBean.getWorkConfigureId())){
            addBaseInfo("性别", mBussinessDetailBean.getSex(), listBase);
            addBaseInfo("户籍类别", "householdTypeString", jsonObject, listBase);
            addBaseInfo("出生年月", mBussinessDetailBean.getBirth(), listBase);
            addBaseInfo("家庭人口", "population", jsonObject, listBase);
            addBaseInfo("残疾等级", "gradeString", jsonObject, listBase);
            addBaseInfo("残疾类别", "categoryString", jsonObject, listBase);
            addBaseInfo("第二代残疾证号", "secondGenerationCard", jsonObject, listBase);
            addBaseInfo("补贴类别", "subsidyCategoryString", jsonObject, listBase);
            addBaseInfo("是否享受低保政策", mBussinessDetailBean.getIsAllowances(), listBase);
            addBaseInfo("是否需要长期照护", "isNeedLongCare", jsonObject, listBase);
            addBaseInfo("开户行(具体到支行)", "openBank", jsonObject, listBase);
            addBaseInfo("银行卡号", "bankCardNum", jsonObject, listBase);
            addBaseInfo("户籍地址", mBussinessDetailBean.getLocation(), listBase);
            addBaseInfo("家庭住址", "address", jsonObject, listBase);
            addBaseInfo("联系电话", mBussinessDetailBean.getPhone(), listBase);
            addBaseInfo("申请时间", mBussinessDetailBean.getApplyDate(), listBase);
            //代理人
            addBaseInfo("姓名", mBussinessDetailBean.getAgentName(), listAgent);
            addBaseInfo("身份证号", mBussinessDetailBean.getAgent(), listAgent);
            addBaseInfo("出生日期", mBussinessDetailBean.getAgentBirth(), listAgent);
            addBaseInfo("与补贴对象的关系", "relationship", jsonObject, listAgent);
            // The relationship row comes from the four-argument overload and is always added, so
            // for type "4" this check always passes and the agent section is shown.
            if (listAgent.size() > 0) {
                mAgentTitle.setVisibility(View.VISIBLE);
                mRecyAgent.setVisibility(View.VISIBLE);
                adapterAgent.notifyDataSetChanged();
            }
        }

        // A single refresh after the branch covers every listBase row added above.
        adapterBase.notifyDataSetChanged();
        //审批意见
        if (mBussinessDetailBean.getState() == 3){
            mItemRemark.setVisibility(View.VISIBLE);
            mTeRemark.setVisibility(View.VISIBLE);
            mTeRemark.setText(mBussinessDetailBean.getRemark());
        }else{
            mItemRemark.setVisibility(View.GONE);
            mTeRemark.setVisibility(View.GONE);
        }

        //照片
        String files = GsonUtils.getString(jsonObject, "files");
        List<ImgFilesBean> imgList = GsonUtils.getList(files,ImgFilesBean.class);
        if (imgList != null && imgList.size() > 0){
            for (ImgFilesBean bean:imgList){
                // Groups without images are skipped. A non-empty list whose groups are all empty
                // keeps the photo section visible but with no cells.
                if (bean.getImgs().size() != 0) {
                    listPhoto.add(bean);
                }
            }
            adapterPhoto.notifyDataSetChanged();
        }else{
            mRecyPhoto.setVisibility(View.GONE);
            mItemPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a row only for a non-empty value, so null or "" leaves no row for that title.
     */
    private void addBaseInfo(String title, String value, List<InfoShowBean> list) {
        if (!TextUtils.isEmpty(value)) {
            list.add(new InfoShowBean(title, value));
        }
    }

    /**
     * Looks up the key in the form JSON and always adds a row, with an empty value when the key is
     * missing or blank, so the title still appears.
     */
    private void addBaseInfo(String title, String key, JSONObject jsonObject, List<InfoShowBean> list) {
        String value = GsonUtils.getString(jsonObject, key);
        if (!TextUtils.isEmpty(value)) {
            list.add(new InfoShowBean(title, value));
        } else {
            list.add(new InfoShowBean(title, ""));
        }
    }

    @Override
    public void showErr(ClientErrorResult errMsg) throws Exception {
        // Errors show only a toast; the screen keeps whatever it displayed before.
        T.showToast(errMsg.result);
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
