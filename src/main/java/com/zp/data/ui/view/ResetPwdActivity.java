/*
 * Lets the user set a new password in one of two modes, chosen by the "isFromForget" intent extra.
 * In forgot mode, the "phone" extra is sent along with the password and the notice is hidden.
 * Otherwise the notice is shown and only the password is sent. onViewClicked validates both fields
 * before calling the presenter's fectch with request code 2 or 1, and showSuccess uses that same
 * code to decide where to go next. Text watchers keep each clear icon visible only while its field
 * has text.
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.utils.T;

public class ResetPwdActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.iv_del_new_pwd)
    ImageView ivDelNewPwd;
    @BindView(R.id.et_check_pwd)
    EditText etCheckPwd;
    @BindView(R.id.iv_del_check_pwd)
    ImageView ivDelCheckPwd;
    @BindView(R.id.txt_pwd_notice)
    TextView txtNotice;
    @BindView(R.id.tv_modify)
    TextView modifyTxt;

    /**
     * Set once in init() from the intent, and false when the extra is absent.
     */
    private boolean isFromForget=false;
    private String phone="";

    @Override
    public int setLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void init() {
        isFromForget=getIntent().getBooleanExtra("isFromForget",false);
        if(isFromForget){
            // phone is read only in forgot mode and keeps its empty default otherwise.
            phone=getIntent().getStringExtra("phone");
            txtNotice.setVisibility(View.GONE);
            modifyTxt.setText("下一步");
        }else{
            txtNotice.setVisibility(View.VISIBLE);
            modifyTxt.setText("确定修改");
        }
    }

    @Override
    public void initEvent() {
        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the clear icon when the field becomes empty, for example after the last
                // character is deleted, and shows it again on the first typed one.
                ivDelNewPwd.setVisibility(TextUtils.isEmpty(editable)?View.GONE:View.VISIBLE);
            }
        });
        etCheckPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivDelCheckPwd.setVisibility(TextUtils.isEmpty(editable)?View.GONE:View.VISIBLE);
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {
        KLog.json(new Gson().toJson(clientSuccessResult));
        T.showToast("操作成功");
        // Stores the confirmed password on the application object. It equals etNewPwd, because
        // onViewClicked checks that the two match before fetching.
        MyApplication.getInstance().setPwd(etCheckPwd.getText().toString());
        // Code 1 is the request sent when not in forgot mode, and it returns to the main page.
        // Code 2 is the forgot-password request, and it opens the login screen.
        if(clientSuccessResult.requestCode==1)
        MyApplication.getInstance().closeToMainPage(0);
        if(clientSuccessResult.requestCode==2)
            startActivity(new Intent(ResetPwdActivity.this, LoginActivity.class));
    }

    @Override
    public void showErr(ClientErrorResult clientErrorResult) throws Exception {
        T.showToast(clientErrorResult.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @OnClick({R.id.ll_back, R.id.tv_modify,R.id.iv_del_new_pwd,R.id.iv_del_check_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_modify:
                // Checks run in order: new password empty, confirmation empty, then mismatch. Each
                // failure shows a toast and returns before any request is sent. For example, "abc"
                // against "abd" passes the first two checks and stops at the third.
                if(TextUtils.isEmpty( etNewPwd.getText().toString())){
                    T.showToast("请输入新密码");
                    return;
                }
                if(TextUtils.isEmpty( etCheckPwd.getText().toString())){
                    T.showToast("请输入确认密码");
                    return;
                }
                if(!etNewPwd.getText().toString().equals(etCheckPwd.getText().toString())){
                    T.showToast("输入的密码不一致，请重新输入");
                    return;
                }
                if(isFromForget){
                    // Both requests send the confirmation text, which at this point equals the new
                    // password.
                    mPresent.fectch(2, ClientBeanUtils.userForgetPassword(phone, etCheckPwd.getText().toString()));
                }else {
                    mPresent.fectch(1, ClientBeanUtils.resetPwd(etCheckPwd.getText().toString()));
                }
                break;
            case R.id.iv_del_new_pwd:
                // setText("") also fires the watcher, which hides the icon as well.
                etNewPwd.setText("");
                ivDelNewPwd.setVisibility(View.GONE);
                break;
            case R.id.iv_del_check_pwd:
                etCheckPwd.setText("");
                ivDelCheckPwd.setVisibility(View.GONE);
                break;
        }
    }
}
