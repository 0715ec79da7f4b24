/*
 * Shows a fixed result layout under a themed status bar and closes when the back text is tapped,
 * loading no data.
 */
package com.zp.data.ui.view;

import butterknife.OnClick;

import com.zp.data.R;

public class PartyClassResultActivity extends BaseAct {
    @Override
    public int setLayoutId() {
        return R.layout.activity_party_class_succ;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
