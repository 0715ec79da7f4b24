// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk.OCR): the recognition service is remote and not available here, so every request ends in onError.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {
    /** Error code reported when no recognition service can be reached. */
    private static final int SERVICE_UNAVAILABLE = -1;
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** No service: reports an error so the user types the card details. */
    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        listener.onError(new OCRError(SERVICE_UNAVAILABLE, "识别服务不可用"));
    }
}
