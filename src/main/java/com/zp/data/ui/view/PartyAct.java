/*
 * Party home screen. A refresh fetches the index data under request code 1, fills the banner with
 * advertisement image urls and flattens each category's info items into one list. Tapping a row
 * opens its article page, and tapping a row's child view opens that category's news. Four shortcut
 * buttons and the title's right text send a permission check, each with its own request code from
 * 2 to 5, and showSuccess opens the screen that matches the code. The codes in onViewClicked and
 * in showSuccess must therefore change together.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.AdvertiseBean;
import com.zp.data.bean.CategoryBean;
import com.zp.data.bean.CategoryBean2;
import com.zp.data.bean.PartyIndexBean;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.RecyItemAdapter;
import com.zp.data.ui.widget.Banner;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.ui.widget.itemdecoration.group.GroupItem;
import com.zp.data.ui.widget.itemdecoration.group.GroupItemDecoration;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_party_banner)
    Banner mBanner;
    @BindView(R.id.id_party_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_party_title)
    Title mTitle;
    @BindView(R.id.id_party_recy)
    RecyclerView mRecy;
    /**
     * The adapter and both click listeners read this one list instance by position, so showSuccess
     * refills it in place and does not reassign it.
     */
    private List<CategoryBean> list;
    private RecyItemAdapter adapter;
    private PartyIndexBean mPatryIndexBean;

    public static void open(Context context) {
        context.startActivity(new Intent(context, PartyAct2.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        mRefresh.setPullLoadNone();
        mTitle.setRightText("三会一课", null);
        list = new ArrayList<>();
        adapter = new RecyItemAdapter(mContext, list);
        adapter.setShowItemView(true, 0);
        // The layout manager reports that it cannot scroll vertically, so the list never scrolls
        // on its own inside the page.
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
                // A pull-down reloads the index data through request code 1.
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes straight into list. The item's id builds the news
                // url that WebAct opens.
                CategoryBean bean = list.get(position);
                WebAct.open(mContext, new WebExtraBean(MyConfig.getNewsUrl(bean.getId()), 1));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryBean bean = list.get(position);
                // categoryId + "" turns the id into the string form the open call takes, and the
                // true flag is passed through as given.
                PartyNewsAct.open(mContext, bean.getCategoryName(), bean.getCategoryId() + "", true);
            }
        });
    }

    @Override
    public void getData() {
        // Request code 1 routes the reply to the index branch of showSuccess.
        mPresent.fectch(1, ClientBeanUtils.getParty());
    }

    /**
     * The title's right-hand text is bound here because init set it to "三会一课" with a null
     * listener.
     */
    @OnClick({R.id.id_party_dymc, R.id.id_party_dzxw, R.id.id_party_dyjf, R.id.id_party_jjfz, R.id.id_title_text_right})
    public void onViewClicked(View view) {

        // Every case except the news button first asks the server for permission. Nothing opens
        // directly from here; the target screen is started only in showSuccess under the matching
        // code.
        switch (view.getId()) {
            case R.id.id_party_dymc:
                mPresent.fectch(4, ClientBeanUtils.verifyRosterPermission());
                break;
            case R.id.id_party_dzxw:
                PartyNewsAct.open(mContext);
                break;
            case R.id.id_party_dyjf:
                mPresent.fectch(2, ClientBeanUtils.verifyPayPermission());
                break;
            case R.id.id_party_jjfz:
                mPresent.fectch(3, ClientBeanUtils.verifyApplyPermission());
                break;
            case R.id.id_title_text_right:
                mPresent.fectch(5, ClientBeanUtils.verifyClassPermission());
                break;
        }
    }

    /**
     * Holds the last decoration added, so a rebuild can remove it before adding a new one and
     * headers do not stack.
     */
    private GroupItemDecoration groupItemDecoration;

    /**
     * Builds group headers, starting a group at each position where the category name differs from
     * the one before it. For example, names [A, A, B] give groups at 0 and 2.
     */
    private void addItemDecoration() {
        if (groupItemDecoration != null) {
            mRecy.removeItemDecoration(groupItemDecoration);
        }
        ItemView view = new ItemView(mContext);
        view.setStyle(1);
        groupItemDecoration = new GroupItemDecoration(this, view, new GroupItemDecoration.DecorationCallback() {
            @Override
            public void setGroup(List<GroupItem> list) {
                // An empty or null list yields no groups at all.
                if (PartyAct.this.list == null || PartyAct.this.list.size() == 0) {
                    return;
                }
                String date = "";

                for (int i = 0; i < PartyAct.this.list.size(); i++) {
                    String broadcastDate = PartyAct.this.list.get(i).getCategoryName();

                    // The first row always opens a group. After that, date is set, so the check
                    // below does not add the same position twice.
                    if (TextUtils.isEmpty(date)) {
                        GroupItem groupItem = new GroupItem(i);
                        groupItem.setData("time", broadcastDate);
                        list.add(groupItem);
                        date = broadcastDate;
                    }

                    if (!(date.equals(broadcastDate))) {
                        GroupItem groupItem = new GroupItem(i);
                        groupItem.setData("time", broadcastDate);
                        list.add(groupItem);
                        date = broadcastDate;
                    }
                }
            }

            @Override
            public void buildGroupView(View groupView, GroupItem groupItem) {
                ItemView itemView = (ItemView) groupView;
                // The header title is the stored category name, and its "更多" action only shows
                // that name in a toast.
                itemView.setTitle(groupItem.getData("time").toString());
                itemView.setRightText("更多", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        T.showToast(groupItem.getData("time").toString());
                    }
                });
            }
        });
        mRecy.addItemDecoration(groupItemDecoration);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        if (result.requestCode == 1) {
            mPatryIndexBean = result.getObj(PartyIndexBean.class);
            // A body that does not parse to PartyIndexBean ends handling here; the other branches
            // test different codes, so nothing else applies.
            if (mPatryIndexBean == null) {
                return;
            }
            List<String> banners = new ArrayList<>();
            List<AdvertiseBean> bannerBean = mPatryIndexBean.getAdvertise();
            // The banner is updated only when ads exist; otherwise the earlier images stay.
            if (bannerBean != null && bannerBean.size() > 0) {
                for (AdvertiseBean b : bannerBean) {
                    banners.add(b.getAdvertiseImg().getUrl());
                }
                mBanner.setData(banners);
            }

            List<CategoryBean2> categoryBean = mPatryIndexBean.getCategory();
            if (categoryBean != null && categoryBean.size() > 0) {
                // The list is replaced only when categories exist, so an empty reply leaves the
                // old rows showing. For example, two categories with 3 and 2 infos give a 5-row
                // list in category order.
                list.clear();
                for (CategoryBean2 b : categoryBean) {
                    list.addAll(b.getInfos());
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Codes 2 to 5 answer the permission checks sent from onViewClicked, and a success reply
        // opens the matching screen.
        if (result.requestCode == 2) {
            PartyMoneyListAct.open(mContext);
        }
        if (result.requestCode == 3) {
            PartyIntoAct.open(mContext);
        }
        if (result.requestCode == 4) {
            PartyRosterAct.open(mContext);
        }
        if (result.requestCode == 5) {
            startActivity(new Intent(this, PartyClassAct.class));
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        String msg = result.result;
        T.showToast(msg);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Also stops the pull-refresh animation along with the loading dialog.
        mRefresh.stop();
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_party;
    }
}
