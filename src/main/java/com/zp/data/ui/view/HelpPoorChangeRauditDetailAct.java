/*
 * Shows one change-audit record and lets a reviewer approve or reject it. A caller starts the
 * screen through open with an audit mode, a type string and a PoorBean. init reads those extras
 * and gives the adapter an empty list, and initEvent uses the bean's status to decide whether to
 * offer modify or the audit controls. getData requests the detail under CODE_GET, showSuccess
 * stores the PoorDetailBean, and setData fills the header and the adapter's list. The submit
 * button sends auditStatus and the comment under CODE_UPDATA, and a successful reply closes the
 * screen.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XScrollView;
import com.zp.data.R;
import com.zp.data.bean.PoorBean;
import com.zp.data.bean.PoorDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.HelpPoorChangeRauditDetailAdapter;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 变更审核详情
 */
public class HelpPoorChangeRauditDetailAct extends BaseIAct<IBaseView,BasePersenter2<IBaseView>> implements IBaseView {

    /**
     * Request codes passed to fectch come back on the result, and showSuccess uses them to tell a
     * detail load from an audit submit, so the two values must differ.
     */
    private final int CODE_GET=0;
    private final int CODE_UPDATA=1;
    @BindView(R.id.id_help_poor_change_raudit_detail_title)
    Title mTitle;

    @BindView(R.id.id_help_poor_change_raudit_detail_refresh)
    PullRefreshView mRefresh;

    @BindView(R.id.id_help_poor_change_raudit_detail_scroll)
    XScrollView mScroll;

    /*内容*/
    @BindView(R.id.id_help_poor_change_raudit_detail_name)
    TextView mTeName;
    @BindView(R.id.id_help_poor_change_raudit_detail_add)
    TextView mTeAdd;
    @BindView(R.id.id_help_poor_change_raudit_detail_card_id)
    TextView mTeCardId;
    @BindView(R.id.id_help_poor_change_raudit_detail_type)
    TextView mTeType;
    @BindView(R.id.id_help_poor_change_raudit_detail_state)
    TextView mTeState;

    @BindView(R.id.id_help_poor_change_raudit_detail_shr_state)
    TextView mTeShrState;//提交人 or审核人
    @BindView(R.id.id_help_poor_change_raudit_detail_shr_name)
    TextView mTeShrName;

    /**
     * Holds the rejection comment; setData makes it visible only when the loaded status is "2".
     */
    @BindView(R.id.id_help_poor_change_raudit_detail_back_group)
    LinearLayout mTeBackGroup;
    @BindView(R.id.id_help_poor_change_raudit_detail_back)
    TextView mTeBack;

    @BindView(R.id.id_help_poor_change_raudit_detail_time_state)
    TextView mTeTimeState;//申请时间、审核时间
    @BindView(R.id.id_help_poor_change_raudit_detail_time)
    TextView mTeTime;

    /**
     * Its subtitle names the kind of update, and setData sets it from the update type.
     */
    @BindView(R.id.id_help_poor_change_raudit_detail_item_yy)
    ItemView mItemYy;

    @BindView(R.id.id_help_poor_change_raudit_detail_rey)
    RecyclerView mRecy;

    /**
     * Group holding the pass and reject controls, made visible by initEvent only in audit mode for
     * a pending record.
     */
    @BindView(R.id.id_help_poor_change_raudit_detail_raudit_group)
    LinearLayout mLinRauditGroup;
    @BindView(R.id.id_help_poor_change_raudit_detail_item_jg)
    ItemView mItemJg;
    @BindView(R.id.id_help_poor_change_raudit_detail_btu_tg)
    TextView mTeBtuTg;//通过
    @BindView(R.id.id_help_poor_change_raudit_detail_btu_bh)
    TextView mTeBtuBh;//驳回
    @BindView(R.id.id_help_poor_change_raudit_detail_btu_group)
    RelativeLayout mBtuGroup;//按钮

    @BindView(R.id.id_help_poor_change_raudit_detail_comment)
    InfoView mInfoComment;//驳回理由
    @BindView(R.id.id_help_poor_change_raudit_detail_btu)
    TextView mTeBtu;

    private HelpPoorChangeRauditDetailAdapter adapter;

    /**
     * Record passed in by the caller: its id drives the detail request and its status drives
     * initEvent, so it must be non-null.
     */
    private PoorBean mPoorBean;
    /**
     * Shared with the adapter; setData refills this same instance instead of replacing it.
     */
    private List<PoorDetailBean.ApplyRecordDetailListBean>list;
    /**
     * Null until the CODE_GET reply arrives; both the modify click and submit return early while
     * it is null.
     */
    private PoorDetailBean mPoorDetailBean;
    private String type;
    /**
     * Compared in initEvent against HelpPooChangeRauditAct.TYPE_CHANGE and TYPE_RAUDIT to choose
     * between modify and audit controls.
     */
    private  int changeRauditType;



    /**
     * Stores the arguments under the keys init reads back: "type", "changeRauditType", and the
     * PoorBean under its class name.
     */
    public static void open(Context context,int changeRauditType,String type, PoorBean mPoorBean){
        Intent intent=new Intent(context,HelpPoorChangeRauditDetailAct.class);
        intent.putExtra("type",type);
        intent.putExtra("changeRauditType",changeRauditType);
        intent.putExtra(PoorBean.class.getName(),mPoorBean);
        context.startActivity(intent);
    }





    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.colorPrimary);
        mRefresh.setPullNoneView();
        type=getIntent().getStringExtra("type");
        // When the extra is absent this defaults to TYPE_CHANGE, which is the value initEvent
        // tests before offering the modify action.
        changeRauditType=getIntent().getIntExtra("changeRauditType",HelpPooChangeRauditAct.TYPE_CHANGE);
        mPoorBean=(PoorBean)getIntent().getSerializableExtra(PoorBean.class.getName());
        // The modify action starts hidden, and setData later shows or hides it from the loaded
        // detail's modifyFlag.
        mTitle.setRightVisible(View.GONE);

        list=new ArrayList<>();
        adapter =new HelpPoorChangeRauditDetailAdapter(list);
        // Vertical scrolling is switched off on the list so that only the enclosing XScrollView
        // scrolls.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecy.setAdapter(adapter);
        // Starts the outer scroll view at its top.
        mScroll.smoothScrollTo(0,0);

        // auditStatus starts as "2" (reject), so the comment is mandatory on first show, matching
        // the reject branch of onViewClicked.
        if("2".equals(auditStatus)){
            mInfoComment.setMandatory(true);
        }else{
            mInfoComment.setMandatory(false);
        }
    }

    @Override
    public void initEvent() {
        // Both checks use the status of the PoorBean passed in, not the loaded detail. Modify is
        // offered only when changeRauditType is TYPE_CHANGE and the status is "2". The audit
        // controls appear only when changeRauditType is TYPE_RAUDIT and the status is "0".
        if(HelpPooChangeRauditAct.TYPE_CHANGE==changeRauditType&&"2".equals(mPoorBean.getAuditStatus())){
            // The handler ignores taps until the detail has loaded, because
            // HelpPoorModifyRauditAct.open is given the PoorDetailBean.
            mTitle.setRightText("修改", R.drawable.ic_title_change, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null==mPoorDetailBean){
                        return;
                    }
                    HelpPoorModifyRauditAct.open(mContext,mPoorDetailBean);
                }
            });
        }

        if(HelpPooChangeRauditAct.TYPE_RAUDIT==changeRauditType&&"0".equals(mPoorBean.getAuditStatus())){
            mLinRauditGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders mPoorDetailBean into the header, the status block and the record list, and does
     * nothing before a detail has loaded. Status and update type are matched as the strings "0",
     * "1" and "2"; any other value leaves that label empty, and a null value throws, as any switch
     * on a null String does.
     */
    private void setData(){
        if(null==mPoorDetailBean){
            return;
        }
        mTeName.setText(mPoorDetailBean.getTargetUserName());
        mTeAdd.setText(mPoorDetailBean.getTargetUserArea());
        mTeCardId.setText(mPoorDetailBean.getIdCard());
        /**
         * 0未审核:提交人、提交时司
         1通过：审核人 、 审核时间
         2驳回：审核人、审核时间、审核意见**/

        if(mPoorDetailBean.isModifyFlag()){
            mTitle.setRightVisible(View.VISIBLE);
        }else{
            mTitle.setRightVisible(View.GONE);
        }

        String stateStr="";
        switch (mPoorDetailBean.getAuditStatus()){

            case "0":
                stateStr="待审核";
                mTeTimeState.setText("提交时间");
                mTeTime.setText(mPoorDetailBean.getApplyDate());
                mTeShrState.setText("提交人");
                mTeShrName.setText(mPoorDetailBean.getApplyUserName());
                // Only the pending branch recolours the state text; the other branches keep
                // whatever colour it already has.
                mTeState.setTextColor(getResources().getColor(R.color.color_text_primary));
                break;
            case "1":
                stateStr="已通过";
                mTeTimeState.setText("审核时间");
                mTeTime.setText(mPoorDetailBean.getAuditDate());
                mTeShrState.setText("审核人");
                mTeShrName.setText(mPoorDetailBean.getAuditor());
                break;
            case "2":
                stateStr="已退回";
                mTeTimeState.setText("审核时间");
                mTeTime.setText(mPoorDetailBean.getAuditDate());
                mTeShrState.setText("审核人");
                mTeShrName.setText(mPoorDetailBean.getAuditor());

                // Only a rejected record shows the back group together with the auditor's comment.
                mTeBackGroup.setVisibility(View.VISIBLE);
                mTeBack.setText(mPoorDetailBean.getAuditorComment());
                break;
        }
        mTeState.setText(stateStr);

        String typeStr="";
        //0新增、1变更、2删除
        switch (mPoorDetailBean.getUpdateType()){
            case "0":
                typeStr="新增";
                mItemYy.setSubTitle("新增信息如下");
                break;
            case "1":
                typeStr="修改";
                mItemYy.setSubTitle("变更信息如下");
                break;
            case "2":
                typeStr="删除";
                mItemYy.setSubTitle("删除信息如下");
                break;
        }

        // The adapter gets the data type (with this activity as context) and the type label before
        // notifyDataSetChanged, so rows rebound after that see both values.
        adapter.setDataType(this,mPoorDetailBean.getDataType());
        mTeType.setText(typeStr);
        adapter.setState(typeStr);
        // This refills the same list object the adapter was built with in init, so no new
        // adapter is needed. The record list must not be null.
        list.clear();
        list.addAll(mPoorDetailBean.getApplyRecordDetailList());
        adapter.notifyDataSetChanged();
    }

    /**默认为 驳回*/
    private String auditStatus="2";
    /**
     * Handles the pass, reject and submit buttons. Pass and reject only swap the two buttons'
     * styles, set whether the comment is mandatory and store auditStatus as "1" or "2"; nothing is
     * sent to the server until submit is pressed.
     */
    @OnClick({R.id.id_help_poor_change_raudit_detail_btu_tg, R.id.id_help_poor_change_raudit_detail_btu_bh
            , R.id.id_help_poor_change_raudit_detail_btu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**通过*/
            case R.id.id_help_poor_change_raudit_detail_btu_tg:
                mInfoComment.setMandatory(false);
                mInfoComment.setTitle("审核意见");
                mInfoComment.setContentHint("请填写审核意见");
                mTeBtuBh.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_primary));
                mTeBtuBh.setBackgroundResource(R.drawable.bg_primary_rec_stroke);
                mTeBtuTg.setBackgroundResource(R.drawable.bg_help_poor_raudit);
                mTeBtuTg.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
                auditStatus="1";
                break;
            /**驳回*/
            case R.id.id_help_poor_change_raudit_detail_btu_bh:
                mInfoComment.setMandatory(true);
                mInfoComment.setTitle("审核意见");
                mInfoComment.setContentHint("请填写审核意见");
                mTeBtuTg.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_primary));
                mTeBtuTg.setBackgroundResource(R.drawable.bg_primary_rec_stroke);
                mTeBtuBh.setBackgroundResource(R.drawable.bg_help_poor_raudit);
                mTeBtuBh.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
                auditStatus="2";
                break;
            case R.id.id_help_poor_change_raudit_detail_btu:
                // A comment is required only for a rejection: with auditStatus "2" and an empty
                // comment it toasts and stops, while an approval may be sent with an empty
                // comment.
                if("2".equals(auditStatus)&&TextUtils.isEmpty(mInfoComment.getContrntString())){
                    T.showToast("请填写驳回原因");
                    return;
                }
                // Without a loaded detail there is no record id to audit.
                if(null==mPoorDetailBean){
                    return;
                }
                // Sends the id of the loaded detail (not of the PoorBean), the chosen status and
                // the comment; the reply reaches showSuccess under CODE_UPDATA.
                mPresent.fectch(CODE_UPDATA, ClientBeanUtils.getHelpPoorChangeRauditDetailAudit(mPoorDetailBean.getId()
                        , auditStatus, mInfoComment.getContrntString()));

                break;
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Requests the detail by the PoorBean's id; the reply reaches showSuccess tagged CODE_GET.
        mPresent.fectch(CODE_GET,ClientBeanUtils.getHelpPoorChangeRauditDetail(mPoorBean.getId()));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // A CODE_GET reply stores the detail and renders it; a CODE_UPDATA reply toasts success
        // and closes the screen. A reply with any other code is ignored.
        if(result.requestCode==CODE_GET){
            mPoorDetailBean=result.getObj(PoorDetailBean.class);
            setData();
        }else if(result.requestCode==CODE_UPDATA){
            T.showToast("审核成功");
            finish();
        }

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error text carried in the result for either request and leaves the screen as
        // it was.
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Also stops any refresh animation on the pull view once a request finishes.
        mRefresh.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads when both codes are 0; the new reply goes back through showSuccess and setData,
        // which clears and refills the list.
        if(requestCode==0&&resultCode==0){
            getData();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_help_poor_change_raudit_detail;
    }

}
