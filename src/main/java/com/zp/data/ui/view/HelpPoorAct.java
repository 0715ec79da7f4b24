/*
 * Builds a poverty-relief home screen that shows a banner, a tile grid of actions the user's roles
 * allow, and a flat list of articles. Startup runs init to create both adapters over the field
 * lists and initEvent to wire clicks and refresh. getData asks the presenter for the index data,
 * and showSuccess stores the parsed HelpPoorBean and calls setData. setData fills the banner,
 * rebuilds the article and tile lists in place and notifies their adapters. The tile click handler
 * maps a tile's title back to a screen, so the titles in setData and in that switch must match
 * exactly.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.AdvertiseBean;
import com.zp.data.bean.CategoryBean;
import com.zp.data.bean.CategoryBean2;
import com.zp.data.bean.HelpPoorBean;
import com.zp.data.bean.RoleInfoBean;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.RecyItemAdapter;
import com.zp.data.ui.adapter.RoleInfoAdapter;
import com.zp.data.ui.widget.Banner;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own IBaseView, so the presenter made in createPresent reports results back
 * through showSuccess, showErr, showLoad and showLoadDismiss.
 */
public class HelpPoorAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_help_poor_title)
    Title mTitle;
    @BindView(R.id.id_help_poor_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_help_poor_banner)
    Banner mBanner;
    @BindView(R.id.id_help_poor_role_recy)
    RecyclerView mRecyRole;
    @BindView(R.id.id_help_poor_fpdt_recy)
    RecyclerView mRecy;

    /**
     * The adapters hold the very list objects below, so setData edits those lists in place and
     * then calls notifyDataSetChanged; replacing a list object would detach it from its adapter.
     */
    private RoleInfoAdapter adapterRole;
    private RecyItemAdapter adapter;
    private List<RoleInfoBean> listRole;
    private List<CategoryBean> list;

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, HelpPoorAct.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.colorPrimary);
        // Only the pull-down refresh callback in initEvent is wired to reload data.
        mRefresh.setPullLoadNone();

        listRole = new ArrayList<>();
        adapterRole = new RoleInfoAdapter(listRole);
        // Role tiles sit in a four-column grid, so one to four tiles fit in a single row.
        mRecyRole.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        mRecyRole.setAdapter(adapterRole);

        list = new ArrayList<>();
        adapter = new RecyItemAdapter(mContext, list);
        adapter.setShowItemView(true, 1);
        // Vertical scrolling is turned off for the article list, so this RecyclerView does not
        // consume vertical scroll gestures itself.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                getData();
            }
        });

        // A row tap builds a news URL from the article id and opens it in WebAct with the flag
        // value 1.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryBean bean = list.get(position);
                WebExtraBean webBean = new WebExtraBean(MyConfig.getNewsUrl(bean.getId()), 1);
                WebAct.open(mContext, webBean);
            }
        });
        // A child-view tap opens the article's category by name and id; the id is turned into a
        // String by concatenating an empty string.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryBean bean = list.get(position);
                PartyNewsAct.open(mContext, bean.getCategoryName(), bean.getCategoryId() + "", false);
            }
        });
        // Maps the tapped tile's title to a code: "扶贫审核" is 0 and "扶贫变更" is 1, both passed
        // straight to HelpPooChangeRauditAct; "贫困户信息" is 2 and "帮扶对象" is 3, which open
        // HelpPoorVillageListActivity with "0" and "1". An unmatched title leaves -1 and opens
        // nothing.
        adapterRole.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = -1;
                switch (listRole.get(position).getTitle()) {
                    case "扶贫审核":
                        type = 0;
                        break;
                    case "扶贫变更":
                        type = 1;
                        break;
                    case "贫困户信息":
                        type = 2;
                        break;
                    case "帮扶对象":
                        type = 3;
                        break;
                }
                if (type == 0 || type == 1) {
                    HelpPooChangeRauditAct.open(mContext, type);
                } else if (type == 2) {
                    HelpPoorVillageListActivity.open(mContext, "0");
                } else if (type == 3) {
                    HelpPoorVillageListActivity.open(mContext, "1");
                }
            }
        });
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getHelpPoorIndex());
    }

    /**
     * Returns early on null; each section below is refreshed independently from the stored bean.
     */
    private void setData() {
        if (mHelpPoorBean == null) {
            return;
        }
        //轮播图
        List<String> listBanner = new ArrayList<>();
        List<AdvertiseBean> advertises = mHelpPoorBean.getAdvertise();
        // Images are collected in advert order; an empty or null advert list leaves the banner
        // showing its previous images.
        if (advertises != null && advertises.size() > 0) {
            for (AdvertiseBean bean : advertises) {
                listBanner.add(bean.getAdvertiseImg().getUrl());
            }
            mBanner.setData(listBanner);
        }
        //文章
        List<CategoryBean2> categories = mHelpPoorBean.getCategory();
        // Flattens the infos of every category, in order, into one list; for example, categories
        // with 2 and 3 infos give 5 rows. A null or empty category list keeps the old rows.
        if (categories != null && categories.size() > 0) {
            list.clear();
            for (CategoryBean2 bean : categories) {
                list.addAll(bean.getInfos());
            }
            adapter.notifyDataSetChanged();
        }

        // Unlike the other sections, the tiles are always cleared and rebuilt, so a response with
        // no matching roles empties the grid.
        listRole.clear();
        //权限
        List<String> matchedRoles = new ArrayList<>();
        // Keeps only the four recognised role codes, in the order the server sent them; every
        // other code is ignored.
        for (String role : mHelpPoorBean.getRoleList()){
            if(role.equals("role_fpb")||role.equals("czz")||
                    role.equals("role_bfgb")||role.equals("zld")){
                matchedRoles.add(role);
            }
        }

        // With one matched role the tiles come from that role alone; for example, "czz" gives
        // "扶贫审核", "贫困户信息" and "扶贫变更", in that order.
        if (matchedRoles.size() == 1) {
            if ("czz".equals(matchedRoles.get(0))) {
                listRole.add(new RoleInfoBean("扶贫审核", R.drawable.ic_help_poor_sh));
                listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
            }
            if ("role_bfgb".equals(matchedRoles.get(0))) {
                listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                listRole.add(new RoleInfoBean("帮扶对象", R.drawable.ic_help_poor_bf));
            }
            if ("role_fpb".equals(matchedRoles.get(0))) {
                listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
            }
            if ("zld".equals(matchedRoles.get(0))) {
                listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
            }
        } else {

            // The flags record which codes appear, so the combinations below do not depend on
            // their order in matchedRoles.
            boolean has_fpb = false;
            boolean has_czz = false;
            boolean has_bfgb = false;
            boolean has_zl = false;
            for (String role : matchedRoles) {
                if (role.equals("role_fpb")) has_fpb = true;
                if (role.equals("czz")) has_czz = true;
                if (role.equals("role_bfgb")) has_bfgb = true;
                if (role.equals("zld")) has_zl = true;
            }
            // Each pair adds its own fixed tile sequence; for example, "role_fpb" with "role_bfgb"
            // gives "扶贫变更", "贫困户信息" and "帮扶对象".
            if (matchedRoles.size() == 2) {
                if (has_fpb && has_czz) {
                    listRole.add(new RoleInfoBean("扶贫审核", R.drawable.ic_help_poor_sh));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));//扶贫对象变更
                }
                if (has_fpb && has_bfgb) {
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("帮扶对象", R.drawable.ic_help_poor_bf));
                }
                if (has_bfgb && has_czz) {
                    listRole.add(new RoleInfoBean("扶贫审核", R.drawable.ic_help_poor_sh));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                    listRole.add(new RoleInfoBean("帮扶对象", R.drawable.ic_help_poor_bf));
                }
                if (has_zl && has_czz) {
                    listRole.add(new RoleInfoBean("扶贫审核", R.drawable.ic_help_poor_sh));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));//扶贫对象变更
                }
                if (has_zl && has_bfgb) {
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("帮扶对象", R.drawable.ic_help_poor_bf));
                }
                if (has_zl && has_fpb) {
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                }
            }
            // Three roles are matched as a set; for example, "role_bfgb", "zld" and "role_fpb"
            // give three tiles with no "扶贫审核".
            if (matchedRoles.size() == 3) {
                if (has_bfgb && has_czz && has_zl) {
                    listRole.add(new RoleInfoBean("扶贫审核", R.drawable.ic_help_poor_sh));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                    listRole.add(new RoleInfoBean("帮扶对象", R.drawable.ic_help_poor_bf));
                }
                if (has_bfgb && has_czz && has_fpb) {
                    listRole.add(new RoleInfoBean("扶贫审核", R.drawable.ic_help_poor_sh));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                    listRole.add(new RoleInfoBean("帮扶对象", R.drawable.ic_help_poor_bf));
                }
                if (has_bfgb && has_zl && has_fpb) {
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                    listRole.add(new RoleInfoBean("帮扶对象", R.drawable.ic_help_poor_bf));
                }
                if (has_zl && has_czz && has_fpb) {
                    listRole.add(new RoleInfoBean("扶贫审核", R.drawable.ic_help_poor_sh));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                }
            }
            //四个
            if (matchedRoles.size() == 4) {
                if (has_bfgb && has_czz && has_zl && has_fpb) {
                    listRole.add(new RoleInfoBean("扶贫审核", R.drawable.ic_help_poor_sh));
                    listRole.add(new RoleInfoBean("贫困户信息", R.drawable.ic_help_poor_pkh));
                    listRole.add(new RoleInfoBean("扶贫变更", R.drawable.ic_help_poor_jl));
                    listRole.add(new RoleInfoBean("帮扶对象", R.drawable.ic_help_poor_bf));
                }
            }
        }
        // With zero matched roles no branch adds anything, so the grid is hidden.
        mRecyRole.setVisibility(listRole.size() > 0 ? View.VISIBLE : View.GONE);
        adapterRole.notifyDataSetChanged();
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_help_poor;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    /**
     * Written by showSuccess and read by setData; it holds the last non-null response.
     */
    private HelpPoorBean mHelpPoorBean;

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        mHelpPoorBean = result.getObj(HelpPoorBean.class);
        if (mHelpPoorBean != null)
            setData();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // The server's error text is shown as a toast and the displayed data is left unchanged.
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        // Also stops the pull-refresh animation, so a refresh started from the pull gesture
        // finishes together with the loading dialog.
        hideLoading();
        mRefresh.stop();
    }
}
