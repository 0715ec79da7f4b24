/*
 * Shows the outcome of one party-fee payment. open() passes a PartyPayYearListBean in the Intent,
 * and init() reads it back and sets the headline, wait note, button and status text from that
 * bean's status string alone. getData() then asks the presenter for the full record by the bean's
 * id. On success, showSuccess() maps the reply into mPartyPayWaitBean, and setData() repaints the
 * status views and fills the detail rows. Errors appear as a toast, and the load callbacks show or
 * hide the base class's loading indicator.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.bean.PartyMoneyBean;
import com.zp.data.bean.PartyPayWaitBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.L;

public class PartyMoneyPayResultAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>
        implements IBaseView {
    @BindView(R.id.id_party_money_pay_result_title)
    Title mTitle;
    @BindView(R.id.id_party_money_pay_result_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_party_money_pay_result_state)
    TextView mTeState;
    @BindView(R.id.id_party_money_pay_result_wait)
    TextView mTeWait;
    @BindView(R.id.id_party_money_pay_result_jnmy)
    TextView mTePayJnmy;
    @BindView(R.id.id_party_money_pay_result_address)
    TextView mTeAddress;
    @BindView(R.id.id_party_money_pay_result_quarter)
    TextView mTePayQuarter;
    @BindView(R.id.id_party_money_pay_result_money)
    TextView mTePayMoney;
    @BindView(R.id.id_party_money_pay_result_pay_type)
    TextView mTePayType;
    @BindView(R.id.id_party_money_pay_result_pay_time)
    TextView mTePayTime;
    @BindView(R.id.id_party_money_pay_result_pay_state)
    TextView mTePayState;
    @BindView(R.id.id_party_money_pay_result_btu)
    Button mBtu;


    /**
     * Row passed in through open(). Its id keys the detail request, and its status sets the screen
     * state shown before any reply arrives.
     */
    private PartyMoneyBean.PartyPayYearListBean mPartyMoneyBean;
    /**
     * Detail record from the last successful reply. It stays null until then, and setData() does
     * nothing while it is null.
     */
    private PartyPayWaitBean mPartyPayWaitBean;

    /**
     * The bean goes in as a Serializable extra keyed by the class's full name, the same key init()
     * reads back, so the two must change together.
     */
    public static void open(Context context, PartyMoneyBean.PartyPayYearListBean bean) {
        Intent intent = new Intent(context, PartyMoneyPayResultAct.class);
        intent.putExtra(PartyMoneyBean.PartyPayYearListBean.class.getName(), bean);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        // getData() depends on this field, so init() must have filled it before the request is
        // built.
        mPartyMoneyBean = (PartyMoneyBean.PartyPayYearListBean) getIntent()
                .getSerializableExtra(PartyMoneyBean.PartyPayYearListBean.class.getName());
        mRefresh.setPullNoneView();
        // The literal is the receiver of equals, so a null status string takes the pending branch
        // instead of throwing. Any status other than exactly "已确认" is shown as pending.
        if ("已确认".equals(mPartyMoneyBean.getPayStatusString())) {
            mTeState.setText("交纳成功");
            // INVISIBLE rather than GONE keeps the space these views take, so the rows below stay
            // in place when the state flips between branches.
            mTeWait.setVisibility(View.INVISIBLE);
            mBtu.setVisibility(View.INVISIBLE);
            mTePayState.setText("已确认");
        } else {
            mTeState.setText("已提交交费信息");
            mTeWait.setVisibility(View.VISIBLE);
            mBtu.setVisibility(View.VISIBLE);
            mTePayState.setText("待确认");
        }
    }

    private void setData() {
        if (mPartyPayWaitBean == null) {
            return;
        }
        // Same branching as init(), but now driven by the server's status, so a record confirmed
        // since the list was loaded shows as confirmed here.
        if ("已确认".equals(mPartyPayWaitBean.getPayStatusString())) {
            mTeState.setText("交纳成功");
            mTeWait.setVisibility(View.INVISIBLE);
            mBtu.setVisibility(View.INVISIBLE);
            mTePayState.setText("已确认");
        } else {
            mTeState.setText("已提交交费信息");
            mTeWait.setVisibility(View.VISIBLE);
            mBtu.setVisibility(View.VISIBLE);
            mTePayState.setText("待确认");
        }
        mTePayJnmy.setText(mPartyPayWaitBean.getPayObjectString());
        mTeAddress.setText(mPartyPayWaitBean.getPartyBranchString());
        mTePayQuarter.setText(mPartyPayWaitBean.getPayQuarterString());
        // Whatever getPayAmount() returns is turned into text by string concatenation and followed
        // by "元".
        mTePayMoney.setText(mPartyPayWaitBean.getPayAmount() + "元");
        mTePayTime.setText(mPartyPayWaitBean.getTradeTime());
    }


    @Override
    public int setLayoutId() {
        return R.layout.act_party_money_pay_result;
    }

    @Override
    public void initEvent() {

    }

    /**
     * The button is visible only in the pending state, and tapping it just closes the screen.
     */
    @OnClick(R.id.id_party_money_pay_result_btu)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // The request is built from the id of the bean init() read. The presenter was given this
        // activity as its IBaseView, and the methods below receive its results.
        mPresent.fectch(ClientBeanUtils.getPartyPayMoneyPay(mPartyMoneyBean.getId()));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        L.e(result.toString());
        // getObj maps the reply onto PartyPayWaitBean; if that gives null, setData() leaves the
        // screen as init() set it.
        mPartyPayWaitBean = result.getObj(PartyPayWaitBean.class);
        setData();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // The error's result text is shown as it is, and the views keep whatever state they
        // already had.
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
