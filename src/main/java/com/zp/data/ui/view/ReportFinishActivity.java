/*
 * Shows a finishing screen: a white title bar with fixed text and a hidden back arrow, plus a
 * submit control that just closes the screen. It plugs into the BaseIAct/BasePersenter2 setup
 * through createPresent(), setLayoutId() and init(). Its IBaseView callbacks map loading state to
 * the base class's loading indicator and errors to a toast, and they ignore success results.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.utils.T;

public class ReportFinishActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    /**
     * Needs no extras, because init() reads nothing from the intent.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ReportFinishActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor( this, R.color.white);
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        tvTitle.setText("业务办理上报");
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        // The back arrow is styled and then hidden, so the submit control is the on-screen way to
        // leave.
        ivBack.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the getData() hook on every resume, so any loading added there will rerun each time
        // the screen returns to the foreground.
        getData();
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void getData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_report_finish;
    }


    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {
    }

    @Override
    public void showErr(ClientErrorResult clientErrorResult) throws Exception {
        // Shows the error's result text to the user as a toast.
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

    @OnClick(R.id.id_report_finish_submit_txt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The binding routes only the submit id here. It closes the activity without sending
            // anything.
            case R.id.id_report_finish_submit_txt:
                finish();
                break;
        }
    }
}
