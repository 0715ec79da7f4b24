/*
 * Binds each release-notes entry to a row: the title joins the app name, the version with a
 * leading "v" and the suffix meaning "main updates", and a second text shows the entry's date.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.bean.AboutFunctionIntroductionBean;

import java.util.List;

public class AboutFunctionIntroductionAdapter extends BaseQuickAdapter<AboutFunctionIntroductionBean, BaseViewHolder> {
    public AboutFunctionIntroductionAdapter(@Nullable List<AboutFunctionIntroductionBean> data) {
        super(R.layout.adapter_about_func_intrc, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AboutFunctionIntroductionBean item) {
        // A version of "1.2" becomes "v1.2", while "v1.2" stays as it is; a null version would
        // throw on startsWith.
        String version = item.getVersion();
        if (!version.startsWith("v")) {
            version = "v" + version;
        }
        helper.setText(R.id.id_adapter_about_func_intrc_title, MyApplication.getInstance().getString(R.string.app_name)
                + version + "主要更新");
        helper.setText(R.id.id_adapter_about_func_intrc_date, item.getInsDate());
    }
}
