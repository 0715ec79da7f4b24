/*
 * Changes the account password. Tapping the modify button checks the three inputs locally and, if
 * they pass, sends a password-change request through the presenter. The presenter is built with
 * this activity as its IBaseView. Its callbacks show or hide loading, toast an error, or on
 * success close the other screens and open the login screen.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

/**
 * 功    能：修改密码
 */
public class ModifyPwdActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements
        IBaseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_check_pwd)
    EditText etCheckPwd;


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init() {
        // Makes the back arrow visible; a tap on it finishes the activity.
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result));
        T.showToast("修改成功");
        // The other screens are closed before LoginActivity starts, so after the change the user
        // goes on from the login screen.
        MyApplication.getInstance().removeAllActivities();//关闭其他所有的界面
        startActivity(new Intent(this, LoginActivity.class));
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

    @OnClick({R.id.iv_back, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_modify:
                // The checks run in order, and the first failure shows its toast and stops.
                // TextUtils.isEmpty treats null and zero length as empty, so input of only spaces
                // passes.
                if (TextUtils.isEmpty(etOldPwd.getText())) {
                    T.showToast("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(etNewPwd.getText())) {
                    T.showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(etCheckPwd.getText())) {
                    T.showToast("请输入确认密码");
                    return;
                }
                // The strings must match exactly, so "abc" and "abc " count as different.
                if (!etNewPwd.getText().toString().equals(etCheckPwd.getText().toString())) {
                    T.showToast("确认密码与新密码不一致");
                    return;
                }
                // The new password is passed first and the old one second.
                mPresent.fectch(ClientBeanUtils.modifyPwd(etNewPwd.getText().toString(),etOldPwd.getText().toString()));
                break;
        }
    }
}
