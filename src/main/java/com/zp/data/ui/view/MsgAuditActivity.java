/*
 * Shows pending audit work. On open it fetches the pending-review counts and permission flags,
 * then shows the total, each category count, and only the category rows the user may review.
 * getData starts the single request, and showSuccess reads every value from that one result.
 * Tapping a row opens the matching review screen, and the title image finishes the activity. Views
 * are injected by MsgAuditActivity_ViewBinding.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

/**
 * 功    能：消息审核
 */
public class MsgAuditActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_msg_audit_handle_count_txt)
    TextView countHandleTxt;
    @BindView(R.id.id_msg_audit_number_layout)
    LinearLayout countNumberLayout;
    @BindView(R.id.id_msg_audit_number_count_txt)
    TextView countNumberTxt;
    @BindView(R.id.id_msg_audit_poor_layout)
    LinearLayout countPoorLayout;
    @BindView(R.id.id_msg_audit_poor_count_txt)
    TextView countPoorTxt;
    @BindView(R.id.id_msg_audit_count_txt)
    TextView countTxt;
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;

    /**
     * Starts the screen from any Context; no extras are passed.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MsgAuditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Hides the title text and makes the title bar fully transparent, since the alpha byte of
        // #00ffffff is zero.
        setStatusBarBgColor(this, R.color.color_text_tranfer);
        tvTitle.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
        // Both permission-gated rows start hidden, so they never show before showSuccess knows the
        // flags. The handling row is not gated and stays visible.
        countPoorLayout.setVisibility(View.GONE);
        countNumberLayout.setVisibility(View.GONE);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_msg_audit;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void getData() {
        // Requests the counts and permission flags that showSuccess reads.
        mPresent.fectch(ClientBeanUtils.getInfoCheckCount());
    }

    @OnClick({R.id.id_title_img, R.id.id_msg_audit_handle_layout, R.id.id_msg_audit_number_layout, R.id.id_msg_audit_poor_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;

            case R.id.id_msg_audit_handle_layout: //群众办事
                // Each row passes the title for the screen it opens; the poor-household row passes
                // a type constant instead.
                BussinessCheckActivity.open(mContext, "群众办事审核");
                break;

            case R.id.id_msg_audit_number_layout: //人口信息审核
                UserInfoAuditActivity.open(mContext, "人口信息审核");
                break;

            case R.id.id_msg_audit_poor_layout: //贫困户改变审核
                HelpPooChangeRauditAct.open(mContext, HelpPooChangeRauditAct.TYPE_POOR);
                break;
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        //贫困户信息审核
        if (GsonUtils.getBoolean(GsonUtils.getJSONObject(result.result), "pkhxxPermision")) {
            countPoorLayout.setVisibility(View.VISIBLE);
        } else {
            countPoorLayout.setVisibility(View.GONE);
        }

        //人口信息审核
        if (GsonUtils.getBoolean(GsonUtils.getJSONObject(result.result), "rkxxshPermision")) {
            countNumberLayout.setVisibility(View.VISIBLE);
        } else {
            countNumberLayout.setVisibility(View.GONE);
        }

        //您有？条信息待审核
        int sum = GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "sum");
        countTxt.setText("您有" + sum + "条信息待审核");

        //贫困户信息审核条数
        int pkhxxCount = GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "pkhxxCount");
        // Appending an empty string turns the int into text, so 3 becomes "3". setText(int) would
        // instead treat the number as a resource id.
        countPoorTxt.setText(pkhxxCount + "");

        //人口信息审核数量
        int rkxxCount = GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "rkxxCount");
        countNumberTxt.setText(rkxxCount + "");

        //群众办事数量
        int qzbsCount = GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "qzbsCount");
        countHandleTxt.setText(qzbsCount + "");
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
    public void onDestroy() {
        super.onDestroy();
    }
}
