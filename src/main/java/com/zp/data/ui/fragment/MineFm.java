/*
 * Shows the profile tab. init sets up the title bar with two right-hand icons and the app version.
 * getData asks the presenter for the user's profile, and showSuccess fills name, department and
 * role from it, keeping the bean for the person-info screen. On lazyLoad, a guide overlay
 * highlights the right icon group until the user taps its button, which saves the "isfirst"
 * preference as "false". onViewClicked routes taps by view id to other screens, to help and robot
 * web pages carrying the user token, or to a logout confirmation.
 */
package com.zp.data.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.yuyh.library.EasyGuide;
import com.yuyh.library.support.OnStateChangedListener;
import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.bean.MineBean;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.view.AboutActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.PersonInfoActivity;
import com.zp.data.ui.view.StudyListActivity;
import com.zp.data.ui.view.TaskListActivity;
import com.zp.data.ui.view.TaskMyActivity;
import com.zp.data.ui.view.VideoTutorialActivity;
import com.zp.data.ui.view.WebAct;
import com.zp.data.utils.SPUtils;
import com.zp.data.utils.T;

/**
 * 我的
 */
public class MineFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_img_right)
    ImageView id_title_img_right;
    @BindView(R.id.id_title_img_right2)
    ImageView id_title_img_right2;
    @BindView(R.id.id_title_right_group)
    LinearLayout id_title_right_group;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_town_name)
    TextView tvTownName;
    @BindView(R.id.tv_town_job)
    TextView tvTownJob;
    @BindView(R.id.tv_assist_people)
    TextView tvAssistPeople;
    @BindView(R.id.tv_finished_work)
    TextView tvFinishedWork;
    @BindView(R.id.tv_party_member)
    TextView tvPartyMember;
    @BindView(R.id.rl_about_xzt_version)
    TextView tv_app_version;
    /**
     * This is null until showSuccess runs. A person-info tap before then puts null into the
     * bundle.
     */
    private MineBean bean;
    private String str;

    public static MineFm getInstance(String str) {
        Bundle bundle = new Bundle();
        // setArguments reads the string back under the same "s" key.
        bundle.putString("s", str);
        MineFm fragment = new MineFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        str = bundle.getString("s");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("我的");
        id_title_right_group.setVisibility(View.VISIBLE);
        id_title_img_right.setVisibility(View.VISIBLE);
        id_title_img_right.setImageResource(R.drawable.q);
        id_title_img_right2.setVisibility(View.VISIBLE);
        id_title_img_right2.setImageResource(R.drawable.robot);
        // The version name gets a "v" prefix, so a version name of 1.0 shows as v1.0.
        tv_app_version.setText("v"+IndexAct.getVersionName(mContext));
    }

    /**
     * Any guide still showing is dismissed first, so only one overlay exists at a time. The tips
     * view is placed full-width at the highlighted view's screen top (location[1]).
     * dismissAnyWhere(false) means only the tips view's button can close it.
     */
    private void ShowGuide(View view){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        View tipsView = createTipsView();
        if (easyGuide != null && easyGuide.isShowing()) {
            easyGuide.dismiss();
        }
        easyGuide = new EasyGuide.Builder(getActivity())
                .addHightArea(view, 1)
                .addView(tipsView, 0, location[1], new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
                .dismissAnyWhere(false)
                .build();
        easyGuide.setOnStateChangedListener(new OnStateChangedListener() {

            @Override
            public void onShow() {
            }

            @Override
            public void onHeightlightViewClick(View v) {
            }

            @Override
            public void onDismiss() {
            }

        });
        easyGuide.show();
    }
    /**
     * Shared by ShowGuide, the tips button and onDestroyView, each of which checks it for null
     * before use.
     */
    EasyGuide easyGuide;
    private View createTipsView() {
        // The layout is inflated without a parent, so the EasyGuide builder supplies its layout
        // params when adding it.
        View tipsView = LayoutInflater.from(getContext()).inflate(R.layout.tips_view, null);
        Button button = (Button)tipsView.findViewById(R.id.ivIsee);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(easyGuide != null) {
                    easyGuide.dismiss();
                    // The preference is only stored after a button tap, so leaving the screen
                    // without tapping shows the guide again on the next lazyLoad.
                    SPUtils.put(getContext(),"isfirst","false");
                }
            }
        });
        return tipsView;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void lazyLoad() {
        // The stored value is compared as a string and defaults to "true", so the guide appears
        // until the button writes "false".
        if(SPUtils.get(getActivity(),"isfirst","true").equals("true")){
            ShowGuide(id_title_right_group);
        }
    }
    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getMine());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));
        // The result is parsed into a MineBean, whose name, department and role fill the three
        // text views.
        bean = result.getObj(MineBean.class);
        tvName.setText(bean.getRealName());
        tvTownName.setText(bean.getDeptName());
        tvTownJob.setText(bean.getRoleName());
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @OnClick({R.id.rl_person_info, R.id.rl_mydb_xzt, R.id.rl_rwdb_xzt, R.id.rl_spjc_xzt, R.id.rl_xxks_xzt, R.id.rl_about_xzt, R.id.ll_quit_app, R.id.id_title_img_right, R.id.id_title_img_right2})
    public void onViewClicked(View view) {
        // Each case matches one of the ids listed in @OnClick, and taps on any other id do
        // nothing.
        switch (view.getId()) {
            case R.id.ll_quit_app:
                exitApp();
                break;
            case R.id.rl_about_xzt:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.rl_mydb_xzt:
                TaskMyActivity.open(mContext);
                break;
            case R.id.rl_rwdb_xzt:
                TaskListActivity.open(mContext);
                break;
            case R.id.rl_spjc_xzt:
                VideoTutorialActivity.open(mContext);
                break;
            case R.id.rl_xxks_xzt:
                StudyListActivity.open(mContext);
                break;
            case R.id.rl_person_info:
                Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                Bundle bundle = new Bundle();
                // The profile bean is passed as a Serializable extra under "personInfo".
                bundle.putSerializable("personInfo", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.id_title_img_right:
                // The "bearer " prefix is removed from the stored token, and the rest is appended
                // as the flag query parameter of the portal help page.
                WebAct.open(mContext,new WebExtraBean(Client.PORTAL + "/help.html?flag="+MyApplication.getInstance().getToken().replace("bearer ",""), 1));
                // the token is kept out of the log
                Log.d("MineFm",Client.PORTAL + "/help.html");
                break;
            case R.id.id_title_img_right2:
                WebAct.open(mContext,new WebExtraBean(Client.PORTAL + "/mcs.html?flag="+MyApplication.getInstance().getToken().replace("bearer ",""), 1));
                Log.d("MineFm",Client.PORTAL + "/mcs.html");
                break;
        }
    }

    private void exitApp() {
        // The negative button only closes the dialog. The positive button calls exitToLogin on the
        // application.
        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setTitle("退出登录")
                .setMessage("是否退出登录?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.getInstance().exitToLogin();
                    }
                })
                .create()
                .show();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guide is dismissed when the view is destroyed, so the overlay does not outlive the
        // fragment's views.
        if (easyGuide != null && easyGuide.isShowing()) {
            easyGuide.dismiss();
        }
    }


}
