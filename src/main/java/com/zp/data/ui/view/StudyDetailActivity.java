/*
 * Shows the result of one exam paper, chosen by the "id" extra, and lets the user open its
 * ranking. init restyles the shared title bar with a white background and hides its right-hand
 * ranking group. getData asks the presenter for the paper on every onResume. showSuccess fills in
 * the title, pass status, score and per-item score list from the JSON reply, then shows the
 * ranking group. The back image and the ranking group both route to onViewClicked.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.StudyDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.StudyDetailAdapter;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述学习试卷详情页
 */
public class StudyDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>
        implements IBaseView{
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_text_right)
    TextView tvRight;
    @BindView(R.id.id_title_img_right)
    ImageView ivRight;
    @BindView(R.id.id_title_right_group)
    LinearLayout llStartBussiness;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.rv_recy)
    RecyclerView mRecy;


    private String id="";
    private List<StudyDetailBean> list;
    private StudyDetailAdapter adapter;
    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        tvRight.setText("排名");
        // The ranking group stays hidden until showSuccess has loaded data, so it cannot be tapped
        // while the screen is empty.
        llStartBussiness.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivRight.setImageResource(R.drawable.icon_pai_ming);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

        // Replaces the empty default. getStringExtra yields null when the intent has no "id"
        // extra.
        id=getIntent().getStringExtra("id");
        list=new ArrayList<>();
        adapter=new StudyDetailAdapter(list,mContext);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mRecy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {

    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_study_detail;
    }

    public static void open(Context context,String id){
        Intent intent=new Intent(context, StudyDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @OnClick({R.id.id_title_img, R.id.id_title_right_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_right_group:// 排名
                // Passes the same paper id to the ranking screen.
                RankingActivity.open(mContext,id);
                break;
            case R.id.id_title_img:
                finish();
                break;
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.myExamPaper(id));
    }

    @Override
    public void showSuccess(ClientSuccessResult successResult) throws Exception {
        KLog.json(new Gson().toJson(successResult));
        // The fetch repeats on each resume, so clearing first keeps rows from doubling.
        list.clear();
        llStartBussiness.setVisibility(View.VISIBLE);
        JSONObject jsonObject = GsonUtils.getJSONObject(successResult.result);
        String result=GsonUtils.getString(jsonObject,"result");
        // The paper name sits in the nested "paper" object, next to the "scoreSetting" read below.
        String title=GsonUtils.getString(GsonUtils.getJSONObject(jsonObject,"paper"),"paperName");
        tvTitle.setText(title);
        // Only the exact string "3" in "result" shows the pass text. Any other value, or a missing
        // field, shows the fail text.
        if("3".equals(result)){
            tvStatus.setText("考试通过");
        }else {
            tvStatus.setText("考试不通过");
        }
        // The score is shown as received, after a fixed prefix.
        tvScope.setText("得分  "+ GsonUtils.getString(jsonObject,"score"));

        // "scoreSetting" holds a JSON string, so it is read as text and parsed again into
        // StudyDetailBean rows. A null or empty parse leaves the list empty.
        List<StudyDetailBean> otherlist = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(jsonObject,"paper"),"scoreSetting"),StudyDetailBean.class);
        if (otherlist != null) {
            if (otherlist.size() > 0) {
                list.addAll(otherlist);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // Calling getData here makes a return from the ranking screen reload the result.
        super.onResume();
        getData();
    }

    @Override
    public void showErr(ClientErrorResult errorResult) throws Exception {
        T.showToast(errorResult.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }
}
