/*
 * Shows a list of business progress records and lets the user start a new request from the header.
 * Pull-down refresh calls getData, which sends the ClientBeanUtils progress request through the
 * presenter. The presenter reports back through showLoad/showLoadDismiss and then showSuccess or
 * showErr. showSuccess replaces the contents of the list shared with the adapter and switches
 * between the list and the empty view. The heading comes from the "title" extra passed to open,
 * with a built-in default when that extra is missing.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessProgressBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.BussinessProgressAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务进度
 */
public class BussinessCommissionProgressActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_right_group)
    LinearLayout rightLayout;
    @BindView(R.id.id_title_text_right)
    TextView rightTxt;
    @BindView(R.id.id_title_img_right2)
    ImageView rightImg;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private List<BussinessProgressBean> list;
    private BussinessProgressAdapter adapter;
    private String title = "";

    /**
     * The title is passed under the "title" key, which initEvent reads; a null or empty title
     * keeps the default heading.
     */
    public static void open(Context context, String title) {
        Intent intent = new Intent(context, BussinessCommissionProgressActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void init() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_commission_progress;
    }

    @Override
    public void initEvent() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("代办进度");

        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // the same as an empty string.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title) && !"".equals(title)) {
            tvTitle.setText(title);
        }

        rightLayout.setVisibility(View.VISIBLE);
        rightTxt.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.VISIBLE);
        rightTxt.setText("发起代办");
        rightImg.setImageResource(R.drawable.ic_title_change);
        mRefresh.setPullLoadNone();
        // onLoadMore only calls super, so nothing is paged; every refresh reloads the whole list
        // through getData.
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilent) {
                super.onLoadMore(isSilent);
            }
        });
        // The adapter holds this same list instance, so later updates must change it in place;
        // assigning a new list would leave the adapter showing the old rows.
        list = new ArrayList<>();
        adapter = new BussinessProgressAdapter(this, list);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getBussinessProgress());
    }

    @Override
    public void showSuccess(ClientSuccessResult resBean) throws Exception {
        KLog.d(new Gson().toJson(resBean));
        // The refresh indicator is stopped before the rows change, whatever the result size.
        mRefresh.stop();
        // Clearing before addAll replaces the rows rather than appending to them: a refresh that
        // returns 3 records after an earlier 5 shows exactly 3.
        list.clear();
        list.addAll(resBean.getList(BussinessProgressBean.class));
        adapter.notifyDataSetChanged();

        // An empty result hides the RecyclerView and shows the empty view; any rows bring the list
        // back, so a later non-empty refresh reverses an earlier empty one.
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            rvView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rvView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    public void showErr(ClientErrorResult errMsg) throws Exception {
        // An error ends the refresh indicator and shows a toast, and the rows already on screen are kept.
        mRefresh.stop();
        T.showToast(errMsg.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @OnClick({R.id.id_title_img, R.id.id_title_right_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            // The right header group, which holds the new-request text and icon, opens
            // BussinessCommissionActivity and leaves this screen on the back stack.
            case R.id.id_title_right_group:
                mContext.startActivity(new Intent(mContext,BussinessCommissionActivity.class));
                break;
        }
    }
}
