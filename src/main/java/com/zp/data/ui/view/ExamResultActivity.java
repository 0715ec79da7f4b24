/*
 * Shows the outcome of a submitted exam together with the user's profile. The submit reply JSON
 * and the exam ID come in through the intent. init reads the result code and score from that JSON
 * to set the pass or fail text and the score color. getData requests the user's profile, and
 * showSuccess fills in the name, department and role. The back buttons close the screen, and the
 * score image opens StudyDetailActivity for the same exam ID.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zp.data.R;
import com.zp.data.bean.MineBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

/**
 * 考试成绩
 */
public class ExamResultActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBackBtn;

    @BindView(R.id.iv_look_scope)
    ImageView ivLookScope;

    @BindView(R.id.tv_town_name)
    TextView tvTownName;
    @BindView(R.id.tv_town_job)
    TextView tvTownJob;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.tv_exam_result_status)
    TextView tvStatus;

    /**
     * Raw JSON string from the submit reply, parsed in init for the result code and the score.
     */
    private String result;
    /**
     * Exam ID, only passed on to StudyDetailActivity.
     */
    private String id;

    /**
     * Stored under "result" and "id", the keys init reads back.
     */
    public static void open(Context context, String result, String id) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        tvTitle.setText("考试结果");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

        result = getIntent().getStringExtra("result");
        id = getIntent().getStringExtra("id");
        //3 表示考试已通过
        if (3 == GsonUtils.getInt(GsonUtils.getJSONObject(result), "result")) {
            tvStatus.setText("恭喜您！考试通过");
            tvScope.setTextColor(Color.parseColor("#435BFF"));
        } else {
            tvStatus.setText("很遗憾，考试未通过");
            tvScope.setTextColor(Color.parseColor("#FF3C3C"));
        }
        // The score is shown as the raw string value of "score", in blue on a pass and red
        // otherwise.
        tvScope.setText(GsonUtils.getString(GsonUtils.getJSONObject(result), "score"));
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The score image opens StudyDetailActivity with the same exam ID and closes this screen.
        ivLookScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudyDetailActivity.open(mContext, id);
                finish();
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // A single request with no request code, so every success reply here is treated as the
        // profile.
        mPresent.fectch(ClientBeanUtils.getMine());
    }


    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // The reply must parse into a MineBean, whose fields go straight into the three text
        // views.
        MineBean bean = result.getObj(MineBean.class);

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
}
