/*
 * Shows the progress of one application: init reads the application id from the Intent extra "id",
 * initEvent sets up two RecyclerViews (a vertical list of process nodes and a three-column photo
 * grid), and getData asks the presenter to fetch the detail for that id. Results come back through
 * the IBaseView callbacks. showSuccess fills the text fields from the detail bean and from the
 * form JSON it carries, then refreshes both lists. getData needs the id from init, and showSuccess
 * needs the lists and adapters from initEvent, so those two must run first.
 */
package com.zp.data.ui.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessDetailBean;
import com.zp.data.bean.BussinessDisabilityReq;
import com.zp.data.bean.ImgFilesBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ManagementApprovalPhotoAdapter;
import com.zp.data.ui.adapter.NodeEntityAdapter;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class BussinessProgressDetailForDisabilityActivity extends BaseIAct<IBaseView,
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

    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_register_type)
    TextView tvRegisterType;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_family_popu)
    TextView tvFamilyPopu;
    @BindView(R.id.tv_disability_grade)
    TextView tvDisabilityGrade;
    @BindView(R.id.tv_disability_type)
    TextView tvDisabilityType;
    @BindView(R.id.tv_disability_no)
    TextView tvDisabilityNo;
    @BindView(R.id.tv_subsidy_type)
    TextView tvSubsidyType;
    @BindView(R.id.tv_has_policy)
    TextView tvHasPolicy;
    @BindView(R.id.tv_need_care)
    TextView tvNeedCare;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    @BindView(R.id.tv_register_addr)
    TextView tvRegisterAddr;
    @BindView(R.id.tv_family_addr)
    TextView tvFamilyAddr;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_agent_id)
    TextView tvAgentId;
    @BindView(R.id.tv_agent_birth)
    TextView tvAgentBirth;
    @BindView(R.id.tv_agent_relation)
    TextView tvAgentRelation;

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Application id from the launching Intent; it stays null if the extra is absent and is passed
     * unchanged to the detail request.
     */
    private String id;
    private NodeEntityAdapter adapterNode;
    /**
     * Backing list shared with adapterNode; showSuccess changes it in place and then notifies the
     * adapter, so this same instance must stay bound to it.
     */
    private List<BussinessDetailBean.NodeEntitiesBean> listNode;

    private ManagementApprovalPhotoAdapter adapterPhoto;
    private List<ImgFilesBean> listPhoto;

    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_progress_detail_for_disability;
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

        listPhoto = new ArrayList<ImgFilesBean>();
        adapterPhoto = new ManagementApprovalPhotoAdapter(mContext, listPhoto);
        // Three columns with vertical scrolling turned off, so the grid does not scroll by itself;
        // for example, 7 photos fill rows of 3, 3 and 1.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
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
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));

        BussinessDetailBean bean = result.getObj(BussinessDetailBean.class);
        // The form fields arrive as a JSON string in formInfo and are decoded here into the
        // request bean; Gson returns null for a null string, so formInfo must be present before
        // the getters below run.
        BussinessDisabilityReq req = new Gson().fromJson(bean.getFormInfo(), BussinessDisabilityReq.class);

        tvName.setText(bean.getApplyUserName());
        tvTown.setText(bean.getLocation());
        tvId.setText(bean.getApplyUserNo());
        tvGender.setText(bean.getSex());
        //戶籍類別
        tvRegisterType.setText(req.getHouseholdTypeString());
        tvBirth.setText(bean.getBirth());
        //家庭人口数
        tvFamilyPopu.setText(req.getPopulation());
        //残疾等级
        tvDisabilityGrade.setText(req.getGradeString());
        //残疾类别
        tvDisabilityType.setText(req.getCategoryString());
        //补贴类别
        tvSubsidyType.setText(req.getSubsidyCategoryString());
        //是否參保
        tvHasPolicy.setText("");
        //是否长期护理
        tvNeedCare.setText(req.getIsNeedLongCare());
        tvBankName.setText(req.getOpenBank());
        tvBankNo.setText(req.getBankCardNum());
        tvRegisterAddr.setText("");
        tvFamilyAddr.setText(req.getAddress());
        tvContactPhone.setText(bean.getPhone());
        tvApplyTime.setText(bean.getApplyDate());
        //经办人信息
        tvAgentName.setText("");
        tvAgentId.setText("");
        tvAgentBirth.setText("");
        tvAgentRelation.setText("");

        // When the remark is null, the view keeps the text the layout gave it.
        if (bean.getRemark() != null)
            tvRemark.setText(bean.getRemark());

        /**
         * 动态列表
         */
        listNode.clear();
        listNode.addAll(bean.getNodeEntities());
        // The adapter is given the count separately from the list, so this step has to come after
        // addAll.
        adapterNode.setDataSize(listNode.size());
        adapterNode.notifyDataSetChanged();

        /**
         * 图片处理
         */
        List<ImgFilesBean> photo_list = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(bean.getFormInfo()), "files"), ImgFilesBean.class);
        if (photo_list != null && photo_list.size() > 0) {

            listPhoto.addAll(photo_list);
            adapterPhoto.notifyDataSetChanged();
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error payload as a toast; fields filled by an earlier success keep their
        // values.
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
