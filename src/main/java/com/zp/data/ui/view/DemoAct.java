/*
 * Minimal activity that shows the act_demo layout with a plain BasePersenter2 built over itself.
 * Its setup, data loading and result callbacks are all empty, so it sends no requests and ignores
 * any success, error or loading event it receives.
 */
package com.zp.data.ui.view;

import com.zp.data.R;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;

public class DemoAct extends BaseIAct<IBaseView,BasePersenter2<IBaseView>> implements IBaseView {
    @Override
    public void initEvent() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.act_demo;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        // The presenter gets this activity as its view, so its callbacks arrive at the empty
        // methods below.
        return new BasePersenter2<>(this);
    }

    @Override
    public void init() {

    }

    @Override
    protected void getData() {

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {

    }

    @Override
    public void showLoad() throws Exception {

    }

    @Override
    public void showLoadDismiss() throws Exception {

    }
}
