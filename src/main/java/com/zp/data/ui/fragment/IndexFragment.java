package com.zp.data.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.AppBean;
import com.zp.data.bean.IndexBean;
import com.zp.data.bean.PermissionBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.CustomIFm;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.AppAdapter;
import com.zp.data.ui.adapter.IndexNotifyAdapter;
import com.zp.data.ui.view.ContactsActivity;
import com.zp.data.ui.view.HelpPoorAct;
import com.zp.data.ui.view.MsgAuditActivity;
import com.zp.data.ui.view.MsgSearchActivity;
import com.zp.data.ui.view.NoticeActivity;
import com.zp.data.ui.view.NotifyListActivity;
import com.zp.data.ui.view.NotifyPubActivity;
import com.zp.data.ui.view.PartyAct2;
import com.zp.data.ui.view.task.SupervisionTaskActivity;
import com.zp.data.utils.AppUtil;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home screen variant with an app grid. Parts of the screen are shown according to release flag,
 * role, permissions and site.
 */
public class IndexFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.toolbar)
    Toolbar topLayout;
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
    @BindView(R.id.layout_type)
    LinearLayout typeLayout;
    @BindView(R.id.im_send_notice)
    ImageView sendNoticeImg;
    @BindView(R.id.index_notice_txt)
    TextView tvNotice;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;

    private AppAdapter adapterApp;
    private List<AppBean> appBeanList;

    private String param;

    /**
     * The param is stored under key "s". setArguments reads it back from that same key.
     */
    public static IndexFragment getInstance(String param) {
        Bundle args = new Bundle();
        args.putString("s", param);
        IndexFragment fragment = new IndexFragment();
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

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void init() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Same 0..1 fade fraction as the offset/range formula. Only the toolbar background
                // changes here.
                float alpha = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                int rgb = getActivity().getResources().getColor(R.color.colorPrimary);
                rgb = changeAlpha(rgb, alpha);
                topLayout.setBackgroundColor(rgb);
            }
        });

        // Stays hidden until the home response has isReleaseFlag true.
        sendNoticeImg.setVisibility(View.GONE);

        // Until request 2 returns, the grid holds only the "all apps" entry with id "0".
        appBeanList = new ArrayList<>();
        AppBean all = new AppBean();
        all.setCheck(true);
        all.setId("0");
        all.setName("全部应用");
        all.setIcon(R.drawable.icon_app_all);
        appBeanList.add(all);
        adapterApp = new AppAdapter(appBeanList);
        // Grid of 4 columns.
        rvApp.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        rvApp.setAdapter(adapterApp);
        initEvent();

        list = new ArrayList<>();
        rvView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IndexNotifyAdapter(list, getActivity());
        rvView.setAdapter(adapter);

        // Both branches in showSuccess also set GONE, so this badge never becomes visible. Only
        // its text is updated.
        tvCount.setVisibility(View.GONE);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_main;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    /**
     * All six requests are repeated on every resume. Responses are told apart by requestCode, not
     * by arrival order.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresent.fectch(1, ClientBeanUtils.getAppHome());
        mPresent.fectch(2, ClientBeanUtils.getHomeApps());
        mPresent.fectch(3, ClientBeanUtils.getUserAuditPermissions());
        mPresent.fectch(4, ClientBeanUtils.getPermission());
        mPresent.fectch(5, ClientBeanUtils.getUserInfo());
        mPresent.fectch(6, ClientBeanUtils.unsurecount());
    }

    /**
     * Stays false until request 4 reports a non-empty permission list. The index_handle click
     * reads it.
     */
    private boolean permission = false;

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));
        if (result.requestCode == 1) {
            IndexBean bean = result.getObj(IndexBean.class);
            if (bean.isReleaseFlag()) {
                sendNoticeImg.setVisibility(View.VISIBLE);
            } else {
                sendNoticeImg.setVisibility(View.GONE);
            }
            if (bean.getUnsureCount() > 0) {
                llTopNotice.setVisibility(View.VISIBLE);
                tvNotifyContent.setText(bean.getNoticeBoardPageDetailAppVO().getContent());
                tvNotifyStatus.setText(bean.getNoticeBoardPageDetailAppVO().getEnsure() == 0 ? "待确认" : "已确认");
            } else {
                llTopNotice.setVisibility(View.GONE);
            }
            list.clear();
            list.addAll(bean.getPage().getRecords());
            adapter.notifyDataSetChanged();

            if (bean.getUnsureCount() <= 0) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.GONE);
                tvCount.setText(String.valueOf(bean.getUnsureCount()));
            }
        }
        // The grid is emptied and notified together in the nested user-info callback, on success
        // or failure.
        if (result.requestCode == 2) {
            final List<AppBean> list = result.getList(AppBean.class);

            // A separate user-info call that reads roles, apart from request 5.
            Client.sendHttp(ClientBeanUtils.getUserInfo(), new ClientListener() {
                @Override
                public void onSuccess(String result) {
                    JSONObject jRes = GsonUtils.getJSONObject(result);
                    JSONObject object = GsonUtils.getJSONObject(jRes, "data");
                    JSONArray array = GsonUtils.getJSONArray(object, "roles");
                    boolean kpr = false;
                    for (int i = 0; i < array.length(); i++) {
                        String role = GsonUtils.getString(array, i);
                        if ("kpr".equals(role)) {
                            kpr = true;
                            break;
                        }
                    }
                    // Holders of the "kpr" role get a fixed entry with id "000" first, then at
                    // most 6 server apps. For example, 9 server apps give 1 + 6 + "all" = 8
                    // entries, which is two full rows of 4. Without the role, every server app is
                    // added.
                    appBeanList.clear();
                    if (kpr) {
                        AppBean bean = new AppBean();
                        bean.setCheck(true);
                        bean.setId("000");
                        bean.setName("干部考察");
                        bean.setIcon(R.drawable.icon_app_gbkc);
                        appBeanList.add(bean);
                        if (list.size() > 6) {
                            List<AppBean> firstSix = new ArrayList<>();
                            for (int i = 0; i < 6; i++) {
                                firstSix.add(list.get(i));
                            }
                            appBeanList.addAll(AppUtil.addIcon(firstSix));
                        } else {
                            appBeanList.addAll(AppUtil.addIcon(list));
                        }
                    } else {
                        if (list.size() > 0) {
                            appBeanList.addAll(AppUtil.addIcon(list));
                        }
                    }
                    // The "all apps" entry always ends the grid.
                    AppBean all = new AppBean();
                    all.setCheck(true);
                    all.setId("0");
                    all.setName("全部应用");
                    all.setIcon(R.drawable.icon_app_all);
                    appBeanList.add(all);
                    adapterApp.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String result) {
                    // On failure the full server list is used, with no role entry.
                    appBeanList.clear();
                    if (list.size() > 0) {
                        appBeanList.addAll(AppUtil.addIcon(list));
                    }
                    AppBean all = new AppBean();
                    all.setCheck(true);
                    all.setId("0");
                    all.setName("全部应用");
                    all.setIcon(R.drawable.icon_app_all);
                    appBeanList.add(all);
                    adapterApp.notifyDataSetChanged();
                }
            });
        } else if (result.requestCode == 3) {
            // The raw response string is stored unparsed under "permissionFlag".
            loadAuditPermissionsConfig(result.result);
        } else if (result.requestCode == 4) {
            // Any non-empty list grants access. A null or empty list revokes it.
            List<PermissionBean> list = GsonUtils.getList(result.result, PermissionBean.class);
            if (list != null && list.size() > 0) {
                permission = true;
            } else {
                permission = false;
            }
        } else if (result.requestCode == 5) {
            JSONObject js = GsonUtils.getJSONObject(result.result);
            JSONObject object = GsonUtils.getJSONObject(js, "sysUser");
            // siteId 32 or 40 hides the type row. Any other value shows it.
            int siteId = GsonUtils.getInt(object, "siteId");

            if (siteId == 32 || siteId == 40) {
                typeLayout.setVisibility(View.GONE);
            } else {
                typeLayout.setVisibility(View.VISIBLE);
            }

        } else if (result.requestCode == 6) {
            // 未读系统消息数，大于 0 时显示在铃铛上
            int num = Integer.parseInt(result.result);
            tvNotice.setText(num + "");
            tvNotice.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void loadAuditPermissionsConfig(String result) {
        KLog.i("loadAuditPermissionsConfig start");
        SPUtils.put(mContext, "permissionFlag", result);
    }

    /**
     * Keeps RGB and scales the existing alpha. For example, alpha 255 with fraction 0.5 gives 128.
     */
    private int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        alpha = Math.round(fraction * alpha);
        return Color.argb(alpha, red, green, blue);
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

    @OnClick({R.id.ll_notify_more, R.id.ll_notify, R.id.im_send_notice, R.id.index_dang_layout, R.id.index_pin_layout, R.id.index_handle_layout, R.id.index_msg_layout, R.id.im_mail_list, R.id.layout_search, R.id.index_notice_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notify_more:
                startActivity(new Intent(getActivity(), NotifyListActivity.class));
                break;
            case R.id.ll_notify:
                startActivity(new Intent(getActivity(), NotifyListActivity.class));
                break;
            case R.id.im_send_notice:
                startActivity(new Intent(mContext, NotifyPubActivity.class));
                break;
            case R.id.index_dang_layout:
                PartyAct2.open(getActivity());
                break;
            case R.id.index_pin_layout:
                HelpPoorAct.open(getActivity());
                break;
            // Until request 4 has set permission, this shows the toast instead of opening the
            // screen.
            case R.id.index_handle_layout:
                if (permission) {
                    SupervisionTaskActivity.open(mContext);
                } else {
                    com.zp.data.utils.T.showToast("您暂无治理相关权限!");
                }
                break;
            case R.id.index_msg_layout:
                MsgAuditActivity.open(mContext);
                break;
            case R.id.im_mail_list:
                ContactsActivity.open(mContext);
                break;
            case R.id.layout_search:
                MsgSearchActivity.open(mContext, 0);
                break;
            case R.id.index_notice_img:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
        }
    }

    public void initEvent() {
    }
}
