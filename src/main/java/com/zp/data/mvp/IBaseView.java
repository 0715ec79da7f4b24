package com.zp.data.mvp;

/**
 * The screen side of a request sent by BasePersenter2: showLoad before sending, then showSuccess or
 * showErr, then showLoadDismiss.
 */
public interface IBaseView {

    void showLoad() throws Exception;

    void showLoadDismiss() throws Exception;

    void showSuccess(ClientSuccessResult result) throws Exception;

    void showErr(ClientErrorResult result) throws Exception;
}
