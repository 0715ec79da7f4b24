/*
 * Lets the user change their phone number in two requests: tapping tv_verify_code sends request 1
 * for a code to the entered number, and tapping tv_modify sends request 2 with that code and
 * number. Success on request 1 disables the code button and starts a 60-second TimeCount, which
 * rewrites the button's label each second and restores it when done. Success on request 2 shows a
 * toast and closes the screen, and onDestroy cancels any running timer.
 */
package com.zp.data.ui.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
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

public class ModifyPhoneActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;

    /**
     * Created on the first successful code request and reused afterwards; it stays null until
     * then, which is why onDestroy checks it.
     */
    private TimeCount time;

    @Override
    public void initEvent() {

    }

    @Override
    public void init() {
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result));
        if (result.requestCode == 1) {
            if (time == null) {
                // 60000 ms counted down in 1000 ms steps; onTick divides by 1000 with integer
                // division, so 42700 ms remaining shows as 42s, and the button stays disabled
                // until onFinish.
                time = new TimeCount(60000, 1000);
            }
            tvVerifyCode.setEnabled(false);
            tvVerifyCode.setBackground(getResources().getDrawable(R.drawable.bg_gray_rec));
            tvVerifyCode.setTextSize(13);
            tvVerifyCode.setTextColor(Color.WHITE);

            time.start();
        }
        if (result.requestCode == 2) {
            T.showToast("修改成功");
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

    @OnClick({R.id.iv_back, R.id.tv_verify_code, R.id.tv_modify})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_verify_code:
                // Only emptiness is checked; any non-empty text is sent as the number.
                if (TextUtils.isEmpty(etNewPhone.getText())) {
                    T.showToast("请输入手机号");
                    return;
                }
                mPresent.fectch(1, ClientBeanUtils.getVerifyCode(etNewPhone.getText().toString()));
                break;
            case R.id.tv_modify:
                if (TextUtils.isEmpty(etNewPhone.getText())) {
                    T.showToast("请输入新手机号");
                    return;
                }
                if (TextUtils.isEmpty(etVerifyCode.getText())) {
                    T.showToast("请输入验证码");
                    return;
                }
                // The code is passed first, then the new number.
                mPresent.fectch(2, ClientBeanUtils.modifyPhone(etVerifyCode.getText().toString(), etNewPhone.getText().toString()));
                break;
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) {
            // Ticks do nothing once tvVerifyCode is null, so a tick after the views are cleared
            // does not throw.
            if (tvVerifyCode == null) return;
            tvVerifyCode.setText(millisUntilFinished / 1000 + "s后再次获取");
        }

        /**
         * Puts back the idle button's look and enables it, so a new code can be requested.
         */
        public void onFinish() {
            if (tvVerifyCode == null) return;
            tvVerifyCode.setBackground(getResources().getDrawable(R.drawable.bg_primary_rec_stroke));
            tvVerifyCode.setTextSize(14);
            tvVerifyCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvVerifyCode.setText("获取验证码");
            tvVerifyCode.setEnabled(true);
        }
    }
}
