package com.zp.data.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.IndexBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.IndexNotifyAdapter;
import com.zp.data.ui.view.HelpPoorAct;
import com.zp.data.ui.view.NoticeActivity;
import com.zp.data.ui.view.NotifyListActivity;
import com.zp.data.ui.view.PartyAct;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.L;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Home screen fragment with a notice banner, a list of notice records and an unconfirmed-count
 * badge. The toolbar fades in as the app bar collapses.
 */
public class IndexFm extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.index_notice_txt)
    TextView tvNotice;

    @BindView(R.id.tv_notify_tip)
    TextView tvNotifyTip;
    @BindView(R.id.tv_notify_content)
    TextView tvNotifyContent;
    @BindView(R.id.tv_notify_status)
    TextView tvNotifyStatus;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.tv_notify_count)
    TextView tvCount;
    private List<IndexBean.PageBean.RecordsBean> list;
    private IndexNotifyAdapter adapter;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_top_notice)
    LinearLayout llTopNotice;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String param;

    /**
     * The param is stored under key "s". setArguments reads it back from that same key.
     */
    public static IndexFm getInstance(String param) {
        Bundle args = new Bundle();
        args.putString("s", param);
        IndexFm fragment = new IndexFm();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This runs for every setArguments call, so a null bundle throws here.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        param = bundle.getString("s");
    }

    /**
     * Fetches the unconfirmed count for the tvNotice badge. The badge is shown only for a positive
     * count. A failure response leaves the badge as it was. Parse errors are logged and never
     * rethrown.
     */
    private void unsurecount() {
        try {
            Client.sendHttp(ClientBeanUtils.unsurecount(), new ClientListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject js = GsonUtils.getJSONObject(result);
                        int num = GsonUtils.getInt(js, "data");
                        if (num > 0) {
                            tvNotice.setText(num + "");
                            tvNotice.setVisibility(View.VISIBLE);
                        } else {
                            tvNotice.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        L.e("更新版本出错" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(String result) {
                }
            });
        } catch (Exception e) {
            L.e("更新版本出错" + e.getMessage());
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void init() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset runs from 0 (fully expanded) to minus the total scroll range (fully
                // collapsed), so this gives 0..1. For example, range 200 and offset -50 give 0.25.
                // With a zero range, 0/0 is NaN, which changeAlpha rounds to alpha 0.
                float alpha = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                int rgb = getActivity().getResources().getColor(R.color.white);
                rgb = changeAlpha(rgb, alpha);
                toolbar.setBackgroundColor(rgb);
                // Expanded shows a white title. The subtraction below clears the colour bits only
                // if R.color.white has every RGB bit set. Any other colour would borrow across
                // channels.
                if (i == 0) {
                    tvTitle.setTextColor(Color.WHITE);
                } else {
                    // strips the RGB part, leaving black with the toolbar's alpha
                    tvTitle.setTextColor(rgb - 0xFFFFFF);
                }
            }
        });

        // The adapter holds this exact list. Refresh it in place and never reassign it.
        list = new ArrayList<>();
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IndexNotifyAdapter(list, getActivity());
        rvView.setAdapter(adapter);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    /**
     * Both requests are repeated on every resume, so returning from a pushed screen shows current
     * data.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresent.fectch(ClientBeanUtils.getAppHome());
        unsurecount();
    }


    /**
     * The banner appears only when getUnsureCount is positive. Its status reads 待确认 when getEnsure
     * is 0 and 已确认 for any other value.
     */
    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));
        IndexBean bean = result.getObj(IndexBean.class);
        if (bean.getUnsureCount() > 0) {
            llTopNotice.setVisibility(View.VISIBLE);
            tvNotifyContent.setText(bean.getNoticeBoardPageDetailAppVO().getContent());
            tvNotifyStatus.setText(bean.getNoticeBoardPageDetailAppVO().getEnsure() == 0 ? "待确认" : "已确认");
        } else {
            llTopNotice.setVisibility(View.GONE);
        }
        // Clear and addAll in place, because the adapter shares this list.
        list.clear();
        list.addAll(bean.getPage().getRecords());
        adapter.notifyDataSetChanged();
        // The positive branch sets the text and shows the count.
        if (bean.getUnsureCount() <= 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setText(String.valueOf(bean.getUnsureCount()));
            tvCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        com.zp.data.utils.T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();

    }

    /**
     * Scales the colour's existing alpha by fraction and keeps RGB unchanged. For example, alpha
     * 255 with fraction 0.25 gives round(63.75) = 64.
     */
    private int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        alpha = Math.round(fraction * alpha);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * The two notify rows open the same list screen.
     */
    @OnClick({R.id.ll_notify_more, R.id.ll_notify, R.id.ll_party_bussinss, R.id.ll_assist_bussiness})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notify_more:
                startActivity(new Intent(getActivity(), NotifyListActivity.class));
                break;
            case R.id.ll_notify:
                startActivity(new Intent(getActivity(), NotifyListActivity.class));
                break;
            case R.id.ll_party_bussinss:
                PartyAct.open(getActivity());
                break;
            case R.id.ll_assist_bussiness:
                HelpPoorAct.open(getActivity());
                break;
        }
    }

    @OnClick(R.id.index_notice_img)
    public void onClickNotice() {
        startActivity(new Intent(getActivity(), NoticeActivity.class));
    }
}
