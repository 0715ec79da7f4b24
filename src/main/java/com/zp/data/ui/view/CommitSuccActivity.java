/*
 * Confirms a successful submission; both the back image and the back button return through
 * MyApplication.closeToMainPage(1).
 */
package com.zp.data.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.MyApplication;
import com.zp.data.R;

public class CommitSuccActivity extends BaseAct {


    @BindView(R.id.id_title_text)
    TextView tvTitle;

    @Override
    public int setLayoutId() {
        return R.layout.activity_commit_succ;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        tvTitle.setText("提交成功");
    }

    @Override
    public void initEvent() {

    }

    /**
     * The two cases share one branch, so either click has the same effect.
     */
    @OnClick({R.id.id_title_img, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
            case R.id.tv_back:
                MyApplication.getInstance().closeToMainPage(1);
                break;
        }
    }
}
