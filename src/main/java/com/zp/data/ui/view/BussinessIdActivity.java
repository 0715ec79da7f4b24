/*
 * Lets a user type a resident ID number, checks it locally, and asks the server for that person's
 * record before moving on to the confirmation screen. init reads the title, workId and wfInfoName
 * extras, and initEvent ties the clear icon's visibility to whether the field has text. The search
 * click validates the number and sends a request through the presenter built in createPresent. The
 * reply lands in showSuccess or showErr. Only a non-null result opens BussinessIdVerifyActivity,
 * carrying the number, the two flags, and the sex and age derived from the number.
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
import com.zp.data.R;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.utils.IDCardUtils;
import com.zp.data.utils.T;

/**
 * 身份证页面（办事人身份证）
 */
public class BussinessIdActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_id)
    EditText etId;
    @BindView(R.id.iv_del_id)
    ImageView ivDelId;
    private String title;
    private int workId;//类型标记
    private String wfInfoName;//新生儿：neonatusProcess；流动人口：flowPopuProcess；老年人：oldProcess；残疾人：deformedProcess
    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_id;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        ivBack.setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // Defaults to 0 when the extra is absent; only the value 1 changes the hint, asking for a
        // parent's ID number instead.
        workId = getIntent().getIntExtra("workId",0);
        if(workId == 1) {
            etId.setHint("请输入父/母亲身份证号");
        }
        // May be null if the caller sets no such extra; it is forwarded unchanged, and the next
        // screen turns null into an empty string.
        wfInfoName = getIntent().getStringExtra("wfInfoName");

    }

    @Override
    protected void getData() {

    }

    @Override
    public void initEvent() {
        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear click below, so the delete icon shows
                // only while the field holds at least one character.
                ivDelId.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {
        KLog.d(new Gson().toJson(clientSuccessResult));
        // The result is rejected both when it is a Java null and when it is the four-letter text
        // "null", so either form of an empty reply shows a toast and stays on this screen.
        if(null == clientSuccessResult.result || "null".equals(clientSuccessResult.result)) {
            T.showToast("查询身份证信息失败");
            return;
        }
        Intent intent = new Intent(this, BussinessIdVerifyActivity.class);
        intent.putExtra("id", etId.getText().toString());
        intent.putExtra("workId", workId);
        intent.putExtra("wfInfoName",wfInfoName);
        // Sex and age are computed from the number as typed, with the 18-digit helpers; the next
        // screen reads them with getIntExtra, falling back to 1 and 0 if they are absent or not
        // ints.
        intent.putExtra("sex",IDCardUtils.getGender(etId.getText().toString()));
        intent.putExtra("age",IDCardUtils.getAge18(etId.getText().toString()));
        startActivity(intent);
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

    @OnClick({R.id.id_title_img, R.id.iv_del_id, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.iv_del_id:
                etId.setText("");
                ivDelId.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                if(!IDCardUtils.isVerify(etId.getText().toString())) {
                    T.showToast("身份证校验失败");
                    return;
                }
                // The presenter was built with this activity as its view, so its reply is expected
                // through showSuccess or showErr rather than as a return value.
                mPresent.fectch(ClientBeanUtils.getPersonInfoById(etId.getText().toString().trim()));
                break;
        }
    }
}
