/*
 * Shows one user-information audit record and, for a user whose permissionFlag is "1" and a
 * pending record, lets them pass it or return it. getData requests the detail under CODE_GET using
 * the "id" extra, and showSuccess fills the field list and the header, choosing labels by audit
 * status "0", "1" or "2". The pass and return buttons set isTg and restyle each other. Submit
 * sends the record id from the detail response, the comment text and result 1 for pass or 2 for
 * return under CODE_AUDIT, and a successful submit closes the screen. The "type" extra picks the
 * row layout in init.
 */
package com.zp.data.ui.view;

import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.UserInfoAuditDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.UserInfoAuditDetailAdapter;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.utils.SPUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * 用户信息详情
 * </p>
 *
 */
public class UserInfoAuditDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.itv_info)
    ItemView itvInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.id_act_user_info_audit_tetail_bh)
    TextView mAuditButBh;
    @BindView(R.id.id_act_user_info_audit_tetail_tg)
    TextView mAuditButTg;
    @BindView(R.id.id_act_user_info_audit_tetail_yj)
    EditText mAuditYj;
    @BindView(R.id.id_act_user_info_audit_tetail_group)
    LinearLayout mAuditGroup;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_audit_person)
    TextView tvAuditPerson;
    @BindView(R.id.tv_audit_person_name)
    TextView tvAuditPersonName;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_audit_time_value)
    TextView tvAuditTimeValue;
    @BindView(R.id.ll_return_reason)
    LinearLayout llReturnReason;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;


    /**
     * Request codes passed to fectch and matched in showSuccess.
     */
    private final int CODE_GET = 0;
    private final int CODE_AUDIT = 1;

    private UserInfoAuditDetailAdapter adapter;
    /**
     * Created in init and passed to the adapter, so showSuccess refreshes rows by mutating this
     * list rather than replacing it.
     */
    private List<UserInfoAuditDetailBean.TableApplyRecordDetailListBean> list;
    /**
     * Defaults to true, so submitting without tapping either button passes the record.
     */
    private boolean isTg = true;
    /**
     * Filled from the detail response in showSuccess, not from the intent, so the submit sends the
     * id the server returned.
     */
    private String id;
    private String table = "";

    @Override
    public void init() {
        list = new ArrayList<>();

        String type = getIntent().getStringExtra("type");
        table = getIntent().getStringExtra("tableName");
        itvInfo.setSubTitle(table);
        // "0" uses the new-record row layout with mode 0, and "1" uses the change row layout with
        // mode 1.
        if ("0".equals(type)) {
            tvTitle.setText("新增信息详情");
            adapter = new UserInfoAuditDetailAdapter(R.layout.adapter_user_info_audit_base_detail, list,0);
        }
        if ("1".equals(type)) {
            tvTitle.setText("变更信息详情");
            adapter = new UserInfoAuditDetailAdapter(R.layout.adapter_user_info_audit_change_detail, list,1);
        }

        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(adapter);

    }

    @Override
    public void initEvent() {


    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // This local shadows the field; the intent extra only keys the request, and the field is
        // set from the response.
        String id = getIntent().getStringExtra("id");
        mPresent.fectch(CODE_GET, ClientBeanUtils.getUserInfoAuditDetail(id));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        // CODE_GET loads the detail. CODE_AUDIT is the audit submit, after which the screen closes.
        if (result.requestCode == CODE_GET) {
            UserInfoAuditDetailBean bean = result.getObj(UserInfoAuditDetailBean.class);
            // Kept for the submit handler, which wraps it in a one-element set.
            id = String.valueOf(bean.getId());
            list.clear();
            list.addAll(bean.getTableApplyRecordDetailList());
            adapter.notifyDataSetChanged();

            tvName.setText(bean.getTargetUserName());
            tvId.setText(bean.getIdCard());
            // Pending record: the status text follows the same permission rule as the list
            // screen's second tab, the person and time rows keep their layout labels but show the
            // applicant and apply date, and only flag "1" reveals the audit controls.
            if("0".equals(bean.getAuditStatus())){
                String permissionFlag = (String)SPUtils.get(mContext,"permissionFlag",  "0");
               if("0".equals(permissionFlag)){
                   tvAuditStatus.setText("审核中");
               }else  if("1".equals(permissionFlag)){
                   tvAuditStatus.setText("待审核");
               }else  if("2".equals(permissionFlag)){
                   tvAuditStatus.setText("审核中");
               }
                tvAuditStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvAuditPersonName.setText(bean.getApplyUserName());
                tvAuditTimeValue.setText(bean.getApplyDate());
                if("1".equals(permissionFlag)){
                    mAuditGroup.setVisibility(View.VISIBLE);
                }
            }
            // Passed record: both rows are relabelled to auditor and audit time, and the audit
            // controls stay hidden.
            if("1".equals(bean.getAuditStatus())){
                tvAuditStatus.setText("已通过");
                tvAuditPerson.setText("审核人");
                tvAuditTime.setText("审核时间");
                tvAuditPersonName.setText(bean.getAuditor());
                tvAuditTimeValue.setText(bean.getAuditDate());
            }
            // Returned record: same relabelling as passed, plus the return-reason row filled from
            // the auditor's comment.
            if("2".equals(bean.getAuditStatus())){
                tvAuditStatus.setText("已退回");
                tvAuditPerson.setText("审核人");
                tvAuditPersonName.setText(bean.getAuditor());
                tvAuditTime.setText("审核时间");
                tvAuditTimeValue.setText(bean.getAuditDate());
                llReturnReason.setVisibility(View.VISIBLE);
                tvReturnReason.setText(bean.getAuditorComment());
            }

        } else if (result.requestCode == CODE_AUDIT) {
            // The detail screen closes on a successful submit; nothing in this class passes a
            // result back to the screen that opened it.
            finish();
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
        return R.layout.activity_user_info_audit_detail;
    }

    @OnClick({R.id.id_act_user_info_audit_tetail_bh, R.id.id_act_user_info_audit_tetail_but, R.id.id_act_user_info_audit_tetail_tg, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_act_user_info_audit_tetail_bh:
                //----------------退回------------------
                mAuditButTg.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_primary));
                mAuditButTg.setBackgroundResource(R.drawable.bg_primary_rec_stroke);
                mAuditButBh.setBackgroundResource(R.drawable.bg_help_poor_raudit);
                mAuditButBh.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
                isTg = false;
                break;
            case R.id.id_act_user_info_audit_tetail_but:
                //------------------------提交数据，审核-------------------------------
                if (!isTg && TextUtils.isEmpty(mAuditYj.getText().toString())) {
                    //退回的时候，审核意见必须要有
                    T.showToast("请填写审核意见");
                    return;
                }
                // applyAudit takes a set of ids, so a single review sends a one-element set; for
                // example, returning with comment "x" calls applyAudit({id}, "x", 2).
                Set<String> list = new HashSet<>();
                list.add(id);
                mPresent.fectch(CODE_AUDIT, ClientBeanUtils.applyAudit(list, mAuditYj.getText().toString(), isTg ? 1 : 2));
                break;
            case R.id.id_act_user_info_audit_tetail_tg:
                // Mirror of the return branch: highlights pass and resets return's style, so only
                // one choice ever looks selected.
                mAuditButBh.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_primary));
                mAuditButBh.setBackgroundResource(R.drawable.bg_primary_rec_stroke);
                mAuditButTg.setBackgroundResource(R.drawable.bg_help_poor_raudit);
                mAuditButTg.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
                isTg = true;
                //------------------审核通过---------------------------
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
