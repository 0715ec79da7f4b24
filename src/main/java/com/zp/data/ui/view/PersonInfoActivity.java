/*
 * Shows a user's name, role, department, area and phone, taken from a MineBean passed in the
 * Intent. It also opens the screens for changing the phone number or password.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.bean.MineBean;

public class PersonInfoActivity extends BaseAct {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public int setLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void init() {
        tvTitle.setText("个人信息");
        ivBack.setVisibility(View.VISIBLE);
        // The extra key is the literal "personInfo". Without that extra, only the title and back
        // button set above change, and every other view keeps the layout's defaults.
        MineBean bean = (MineBean) getIntent().getSerializableExtra("personInfo");
        if (bean == null) {
            return;
        }
        // Each field is set only when its value is non-empty, so a blank value keeps whatever the
        // layout shows there.
        if (!TextUtils.isEmpty(bean.getRealName())) {
            tvName.setText(bean.getRealName());
        }
        if (!TextUtils.isEmpty(bean.getAreaName())) {
            tvArea.setText(bean.getAreaName());
        }
        if (!TextUtils.isEmpty(bean.getDeptName())) {
            tvDept.setText(bean.getDeptName());
        }
        if (!TextUtils.isEmpty(bean.getRoleName())) {
            tvJob.setText(bean.getRoleName());
        }
        if (!TextUtils.isEmpty(bean.getPhone())) {
            tvPhone.setText(bean.getPhone());
        }
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.iv_back, R.id.rl_phone, R.id.rl_pwd})
    public void onViewClicked(View view) {
        // All three bound click ids route to this method, so any added id needs its own case; ids
        // with no case do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.rl_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
        }
    }
}
