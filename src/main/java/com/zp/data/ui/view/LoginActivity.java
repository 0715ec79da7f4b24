/*
 * Login screen: it checks that the account and password are filled in, then sends them while a
 * loading dialog is shown. On a reply with an access token, it stores the token and password in
 * MyApplication, opens the password reset screen or the home screen, and closes itself. A reply
 * without a token, or a failed request, shows the server's msg or a generic error. The clear
 * buttons beside both inputs appear only while their input has text.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.widget.LoadIngDialog;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import org.json.JSONObject;

/**
 * 功    能：登录
 */
public class LoginActivity extends BaseAct {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_del_phone)
    ImageView ivDelPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_del_pwd)
    ImageView ivDelPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_phone_line)
    TextView tvPhoneLine;
    @BindView(R.id.tv_pwd_line)
    TextView tvPwdLine;

    /**
     * Made anew on each login attempt and dismissed in that request's onDismiss.
     */
    private LoadIngDialog loadIngDialog;

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        watchClear(etPhone, ivDelPhone);
        watchClear(etPwd, ivDelPwd);
    }

    @Override
    public void initEvent() {
    }

    /**
     * 输入框有内容时显示清除按钮
     */
    private void watchClear(EditText editText, final ImageView clear) {
        // Hidden at start; only afterTextChanged shows it again, once text is entered.
        clear.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty is true only for null or length 0, so a single space already
                // shows the button.
                clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del_phone:
                // Clearing the text fires afterTextChanged, which hides the clear button again.
                etPhone.setText("");
                break;
            case R.id.iv_del_pwd:
                etPwd.setText("");
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdActivity.open(this);
                break;
            case R.id.tv_user:
                WebAct.open(this, new WebExtraBean(Client.PORTAL + "/agreement.html", 1));
                break;
            default:
                break;
        }
    }

    private void login() {
        // Only empty input is rejected; whitespace-only values are sent as they are.
        if (TextUtils.isEmpty(etPhone.getText())) {
            T.showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText())) {
            T.showToast("请输入密码");
            return;
        }
        // Kept in a final local so the callback can store the password that was actually sent.
        final String pwd = etPwd.getText().toString();
        loadIngDialog = new LoadIngDialog(this);
        loadIngDialog.show();
        Client.sendHttp(ClientBeanUtils.doLogin(etPhone.getText().toString(), pwd), new ClientListener() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = GsonUtils.getJSONObject(response);
                String token = GsonUtils.getString(object, "access_token");
                // A success reply without access_token is handled exactly like a failed request.
                if (TextUtils.isEmpty(token)) {
                    onFailure(response);
                    return;
                }
                // Stored as the type and the token joined by a space; for example, token_type
                // "bearer" and access_token "abc" give "bearer abc".
                MyApplication.getInstance().setToken(GsonUtils.getString(object, "token_type") + " " + token);
                MyApplication.getInstance().setPwd(pwd);
                if (GsonUtils.getBoolean(object, "initPassword")) {
                    // 初始密码须先修改，改后由 ResetPwdActivity 进入主页
                    startActivity(new Intent(LoginActivity.this, ResetPwdActivity.class));
                } else {
                    IndexAct.open(LoginActivity.this);
                }
                // Runs in both branches, so pressing back from the next screen does not return to
                // login.
                finish();
            }

            @Override
            public void onFailure(String response) {
                String msg = GsonUtils.getString(GsonUtils.getJSONObject(response), "msg");
                // Falls back to MyConfig.REQUEST_ERROR when msg is empty or absent.
                T.showToast(TextUtils.isEmpty(msg) ? MyConfig.REQUEST_ERROR : msg);
            }

            @Override
            public void onDismiss() {
                loadIngDialog.dismiss();
            }
        });
    }
}
