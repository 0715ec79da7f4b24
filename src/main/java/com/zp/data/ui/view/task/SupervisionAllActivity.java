/*
 * Shows one scoring detail screen for a pair of ids. open() puts normId and targetId into an
 * Intent. init() styles the title bar, reads the ids back and sends one HTTP request through
 * Client. On success, the response's inner data object fills the overall mark and an optional
 * remark. Each entry of its subtask list then becomes one tab title plus one
 * SupervisionScopeFragment, and the titles drive MagicIndicatorView while the fragments drive the
 * pager. On failure, a toast shows the server's msg or a fallback text.
 */
package com.zp.data.ui.view.task;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.bean.SupervisionAllBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.SupervisionScopeFragment;
import com.zp.data.ui.view.BaseAct;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SupervisionAllActivity extends BaseAct {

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
    @BindView(R.id.id_supervision_all_scope_key)
    TextView scopeKeyTxt;
    @BindView(R.id.id_supervision_all_scope_value)
    TextView scopeValueTxt;
    @BindView(R.id.id_supervision_all_remark)
    TextView remarkTxt;
    @BindView(R.id.id_supervision_all_magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.id_supervision_all_view_pager)
    CustomViewPager viewPager;

    /**
     * listTitle and listFm are appended together, one pair per subtask, so index i in each belongs
     * to the same tab.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Integer> listId = new ArrayList<>();
    private List<Fragment> listFm = new ArrayList<>();

    private int normId, targetId;

    /**
     * The extra keys must match the ones read in init(). A mismatch makes getIntExtra fall back to
     * -1.
     */
    public static void open(Context context, int normId, int targetId) {
        Intent intent = new Intent(context, SupervisionAllActivity.class);
        intent.putExtra("normId", normId);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_supervision_all;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        tvTitle.setText("评分详情");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        llStartBussiness.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

        scopeKeyTxt.setText("督查综合分");

        // A missing extra gives -1, which is passed to getNormMark unchanged.
        normId = getIntent().getIntExtra("normId", -1);
        targetId = getIntent().getIntExtra("targetId", -1);
        Client.sendHttp(ClientBeanUtils.getNormMark(normId, targetId), new ClientListener() {
            @Override
            public void onSuccess(String data) {
                // The response is expected as an outer object whose "data" member holds every
                // field read below.
                JSONObject jsonObjectSource = GsonUtils.getJSONObject(data);
                JSONObject jsonObject = GsonUtils.getJSONObject(jsonObjectSource, "data");

                String supervisionMark = GsonUtils.getString(jsonObject, "supervisionMark");
                // Both an empty value and the literal text "null" count as no mark and are shown
                // as "/".
                if (TextUtils.isEmpty(supervisionMark) || "null".equals(supervisionMark))
                    supervisionMark = "/";
                scopeValueTxt.setText(supervisionMark);

                String remark = GsonUtils.getString(jsonObject, "remark");
                // The remark is shown only when it has real text; otherwise GONE removes it from
                // the layout so it takes no space.
                if (!TextUtils.isEmpty(remark) && !"null".equals(remark)) {
                    remarkTxt.setVisibility(View.VISIBLE);
                    remarkTxt.setText(remark);
                } else
                    remarkTxt.setVisibility(View.GONE);

                // The subtask list is read as a raw JSON string and then parsed into beans. The
                // single top-level score is handed to every fragment.
                String supervisionSubtaskDetailList = GsonUtils.getString(jsonObject, "supervisionSubtaskDetailList");
                String score = GsonUtils.getString(jsonObject, "score");
                List<SupervisionAllBean> list = GsonUtils.getList(supervisionSubtaskDetailList, SupervisionAllBean.class);
                // Titles and fragments are added in list order, so tab i shows subtask i. An empty
                // list leaves the indicator and pager with no pages.
                for (SupervisionAllBean bean : list) {
                    listTitle.add(bean.getSupervisionName());
                    Fragment fragment = SupervisionScopeFragment.getInstance(bean, score);
                    listFm.add(fragment);
                }

                magicView.setColorId(R.color.font_black_3, R.color.colorPrimary);
                magicView.setTextBold(true);
                // The titles must be complete before this call, because setData links the
                // indicator to the pager using this list.
                magicView.setData(viewPager, listTitle);

                viewPager.setCanMove(true);
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
                viewPager.setAdapter(viewPagerAdapter);
                // The limit equals the page count so every fragment stays alive while tabs are
                // switched. For example, 3 subtasks give a limit of 3.
                viewPager.setOffscreenPageLimit(listFm.size());
            }

            @Override
            public void onFailure(String msg) {
                // The failure text is itself parsed as JSON for a "msg" field. If that is empty,
                // MyConfig.REQUEST_ERROR is shown instead.
                String err = GsonUtils.getString(GsonUtils.getJSONObject(msg), "msg");
                T.showToast(TextUtils.isEmpty(err) ? MyConfig.REQUEST_ERROR : err);
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.id_title_img)
    public void onViewClicked(View view) {
        // The listener is bound only to the back icon, so any click that reaches this method
        // closes the screen.
        if (view.getId() == R.id.id_title_img) {
            finish();
        }

    }
}
