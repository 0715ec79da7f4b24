/*
 * Screen for the first step of password recovery: the user enters a phone number, requests a
 * verification code, then submits phone and code. Both requests go through the presenter's fectch
 * with a request code, 1 for sending the code and 2 for checking it, and results come back to
 * showSuccess or showErr, which branch on that same code. A successful send locks the code button
 * and runs a 60-second TimeCount countdown that relabels the button each second and re-enables it
 * at the end. A successful check opens ResetPwdActivity with the phone number and closes this
 * screen.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zp.data.utils.T;

public class ForgetPwdActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_del_phone)
    ImageView ivDelPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;


    public static void open(Context activity) {

        activity.startActivity(new Intent(activity, ForgetPwdActivity.class));

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void init() {

    }

    @Override
    protected void getData() {

    }

    @Override
    public void initEvent() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the phone field holds text, so it hides both
                // when the last character is deleted and after the clear button's own setText("").
                ivDelPhone.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {

        KLog.json(new Gson().toJson(clientSuccessResult));
        // Request code 1 is the send-code request made from the tv_verify_code click; the server
        // message is shown and the countdown begins.
        if (clientSuccessResult.requestCode == 1) {
            T.showToast(clientSuccessResult.result);
            // The timer is created once and reused, so a later successful send restarts it from 60
            // s.
            if (time == null)
                time = new TimeCount(60000, 1000);
            tvVerifyCode.setEnabled(false);
            tvVerifyCode.setBackground(getResources().getDrawable(R.drawable.bg_gray_rec));
            tvVerifyCode.setTextSize(13);
            tvVerifyCode.setTextColor(Color.WHITE);
            time.start();
        }
        if (clientSuccessResult.requestCode == 2) {
            // Request code 2 is the code check from tv_next; the trimmed phone and the
            // isFromForget flag are passed on, and finish removes this screen so back does not
            // return to it.
            Intent intent = new Intent(this, ResetPwdActivity.class);
            intent.putExtra("isFromForget", true);
            intent.putExtra("phone", etPhone.getText().toString().trim());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showErr(ClientErrorResult error) throws Exception {
        T.showToast(error.result);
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
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching views after the activity is gone.
        if (time != null)
            time.cancel();
        super.onDestroy();
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            //参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Skips ticks that arrive after the bound views have been set to null.
            if (tvVerifyCode == null)
                return;
            // Integer division drops the remainder, e.g. 45999 ms left shows 45.
            tvVerifyCode.setText(millisUntilFinished / 1000 + "s后再次获取");

        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (tvVerifyCode == null)
                return;
            // Restores the enabled look and label the button had before the countdown started.
            tvVerifyCode.setBackground(getResources().getDrawable(R.drawable.bg_primary_rec_stroke));
            tvVerifyCode.setTextSize(14);
            tvVerifyCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvVerifyCode.setText("获取验证码");
            tvVerifyCode.setEnabled(true);
        }
    }

    private TimeCount time;


    @OnClick({R.id.ll_back, R.id.iv_del_phone, R.id.tv_verify_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_del_phone:
                etPhone.setText("");
                ivDelPhone.setVisibility(View.GONE);
                break;
            case R.id.tv_verify_code:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    T.showToast("请输入手机号");
                    return;
                }
                // Only emptiness is checked here, and the untrimmed phone text is sent, while
                // request 2's success handler passes the trimmed text on.
                mPresent.fectch(1, ClientBeanUtils.getVerifyCode(etPhone.getText().toString()));
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    T.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etVerifyCode.getText())) {
                    T.showToast("请输入验证码");
                    return;
                }
                mPresent.fectch(2, ClientBeanUtils.doVerifyCode(etVerifyCode.getText().toString(), etPhone.getText().toString()));
                break;
        }
    }
}
