/*
 * Shows the record of the person whose ID number was entered on the previous screen and starts the
 * workflow named by the wfInfoName extra. init copies the extras into fields, and getData requests
 * the person's record by that number. showSuccess parses the reply into bean, fills the labels,
 * and keeps village, villageTxt and phone for later. The start click then picks a form screen by
 * wfInfoName, passing the displayed name and number along with the saved fields. The elderly
 * branch also requires an age of at least 80, computed from the ID number itself.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.IdCardBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.IDCardUtils;
import com.zp.data.utils.T;

import org.json.JSONObject;

/**
 * 身份确认页面（办事人身份证确认）
 */
public class BussinessIdVerifyActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_town)
    TextView tvTown;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_start)
    TextView tvStart;
    String wfInfoName;
    private String id;
    private int workId;
    private int sex;
    private int age;
    /**
     * Filled field by field in showSuccess; for the elderly branch it is handed on whole as a
     * Serializable extra.
     */
    private IdCardBean bean = new IdCardBean();
    /**
     * village, villageTxt and phone stay null until showSuccess copies them from bean.
     */
    private String village;
    private String villageTxt;
    private String phone;//联系方式
    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_id_verify;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("身份确认");
        id = getIntent().getStringExtra("id");
        workId = getIntent().getIntExtra("workId", 0);
        // Missing extras fall back to sex 1 and age 0.
        sex = getIntent().getIntExtra("sex",1);
        age = getIntent().getIntExtra("age",0);
        wfInfoName = getIntent().getStringExtra("wfInfoName");
        // A switch on a null String throws NullPointerException, so null becomes the empty string,
        // which matches no case and makes the start button do nothing.
        if(wfInfoName == null){
            wfInfoName = "";
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getPersonInfoById(id));
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {
        KLog.d(new Gson().toJson(clientSuccessResult));
        // Fields are read one key at a time from the JSON text in result; the two hyphenated keys
        // feed the gender and age labels.
        JSONObject object = GsonUtils.getJSONObject(clientSuccessResult.result);
        bean.setName(GsonUtils.getString(object,"name"));
        bean.setVillageTxt(GsonUtils.getString(object,"villageTxt"));
        bean.setGmsfzhm(GsonUtils.getString(object,"gmsfzhm"));
        bean.setGrxb(GsonUtils.getInt(object,"gr-xb"));
        bean.setGrnl(GsonUtils.getInt(object,"gr-nl"));
        bean.setVillage(GsonUtils.getString(object,"village"));
        bean.setPhone(GsonUtils.getString(object,"phone"));
        tvName.setText(bean.getName());
        tvTown.setText(bean.getVillageTxt());
        tvId.setText(bean.getGmsfzhm());
        // Only the value 1 shows 男; every other value shows 女.
        tvGender.setText(bean.getGrxb() == 1 ? "男" : "女");
        tvAge.setText(String.valueOf(bean.getGrnl()));
        // Copied out so the start click can pass them on without reading bean again.
        village = bean.getVillage();
        villageTxt = bean.getVillageTxt();
        phone = bean.getPhone();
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

    @OnClick({R.id.id_title_img, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.tv_start:
                // Each case starts a different form screen, and every case passes the number shown
                // in tvId, as filled from the reply, rather than the id extra.
                switch (wfInfoName) {
                    case "neonatusProcess":
                        //去填写信息
                        Intent intent = new Intent(BussinessIdVerifyActivity.this, BussinessForNewChildActivity.class);
                        intent.putExtra("userName", tvName.getText().toString());
                        intent.putExtra("userNo", tvId.getText().toString());//办事人身份证号码
                        intent.putExtra("village", village);//办事人区划代码
                        intent.putExtra("villageTxt", villageTxt);//办事人村名
                        intent.putExtra("workId",workId);//类型标记
                        intent.putExtra("sex", sex);
                        startActivity(intent);
                        break;
                    case "flowPopuProcess":
                        //去填写登记信息
                        Intent marriageIntent = new Intent(BussinessIdVerifyActivity.this, BussinessForMarriageActivity.class);
                        marriageIntent.putExtra("userName", tvName.getText().toString());
                        marriageIntent.putExtra("userNo", tvId.getText().toString());//办事人身份证号码
                        marriageIntent.putExtra("village", village);//办事人区划代码
                        // Unlike the other forms, this one also receives the phone number from the
                        // reply.
                        marriageIntent.putExtra("workId", workId);
                        marriageIntent.putExtra("villageTxt", villageTxt);//办事人村名
                        marriageIntent.putExtra("phone", phone);//办事人联系方式
                        startActivity(marriageIntent);
                        break;
                    case "oldProcess":
                        //年龄未满80周岁则弹窗提示无法办理；否则进入下一步
                        int ageTmp = 0;
                        if(IDCardUtils.isVerify(id)){
                            // Length picks the helper; a valid number of any other length leaves
                            // ageTmp at 0, which falls into the refusal below.
                            if(id.length() == 15){
                                ageTmp = IDCardUtils.getAge15(id);
                            }else if(id.length() == 18){
                                ageTmp = IDCardUtils.getAge18(id);
                            }
                            // Worked case: an 18-digit number giving 79 shows the dialog and stays
                            // on this screen; one giving 80 opens the elderly form.
                            if(ageTmp < 80) {
                                //年龄未满80周岁，弹窗提示
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setMessage("年龄未满80周岁，无法办理");
                                // The empty handler only lets the button close the dialog.
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }else{
                                //否则进入下一步
                                Intent oldAgeIntent = new Intent(BussinessIdVerifyActivity.this, BussinessForOldAgeActivity.class);
                                // The whole bean goes into the bundle under "info", and workId
                                // goes into the same bundle rather than through putExtra.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("info",bean);
                                bundle.putInt("workId",workId);
                                oldAgeIntent.putExtras(bundle);
                                oldAgeIntent.putExtra("userNo", tvId.getText().toString());//办事人身份证号码
                                startActivity(oldAgeIntent);
                            }
                        }else{
                            T.showToast( "身份证校验错误");
                        }

                        break;
                    case "deformedProcess":
                        //去填写表单
                        Intent disabilityIntent = new Intent(BussinessIdVerifyActivity.this, BussinessForDisabilityActivity.class);
                        disabilityIntent.putExtra("userName", tvName.getText().toString());
                        disabilityIntent.putExtra("userNo",tvId.getText().toString());
                        disabilityIntent.putExtra("village", village);//办事人区划代码
                        disabilityIntent.putExtra("villageTxt", villageTxt);//办事人村
                        disabilityIntent.putExtra("workId",workId);
                        startActivity(disabilityIntent);
                        break;
                }

                break;
        }
    }
}
