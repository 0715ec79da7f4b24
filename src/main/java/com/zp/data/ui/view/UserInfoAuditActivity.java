/*
 * Shows user-information audit records in four tabs, each a UserInfoAuditItemFm built with a
 * status code (-1 for all, then 0, 1 and 2), plus a keyword search whose results appear in a
 * RecyclerView inside a NestedScrollView. The search label's text is the mode state: "搜索" sends a
 * request through the presenter, showSuccess fills the shared list and swaps the tab views for the
 * result list, and "取消" swaps them back. The stored "permissionFlag" preference decides whether
 * the batch-audit controls show and how the second tab is labelled. A static reference to the live
 * instance lets finishActivity close it from other screens.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.UserInfoAuditBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.UserInfoAuditAdapter;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.UserInfoAuditItemFm;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.SPUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 用户信息列表
 * </p>
 *
 */
public class UserInfoAuditActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.id_title_text)
    TextView titleTxt;
    @BindView(R.id.id_title_text_right)
    TextView batchAuditText;
    @BindView(R.id.id_title_img_right)
    ImageView batchImageView;

    /**
     * Parallel lists: title i labels fragment i, and the indicator and the pager both read them by
     * index.
     */
    private List<Fragment> listFm = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    /**
     * Set in init and cleared in onDestroy only while it still points to this instance, so
     * destroying an older instance cannot null out a newer one.
     */
    private static UserInfoAuditActivity userInfoAuditActivity;

    private UserInfoAuditAdapter bAdapter;
    /**
     * Backing list of bAdapter, which is built with this same reference; the item click handler
     * indexes into it, so it must match what the adapter shows.
     */
    private List<UserInfoAuditBean.RecordsBean> list = new ArrayList<>();
    /**
     * Nothing in this class reassigns pageIndex, so every search asks for the start page and
     * showSuccess always replaces the list rather than appending to it.
     */
    private int pageIndex = MyConfig.START_SIZE;
    private int totalPages;
    private String title = "";

    public static void open(Context context) {
        Intent intent = new Intent(context, UserInfoAuditActivity.class);
        context.startActivity(intent);
    }

    /**
     * The title extra is read back in init and replaces the layout's title text when it is
     * non-empty.
     */
    public static void open(Context context, String title) {
        Intent intent = new Intent(context, UserInfoAuditActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void finishActivity(){
        if(userInfoAuditActivity!=null){
            userInfoAuditActivity.finish();
        }
    }


    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_text_write);
        userInfoAuditActivity = this;
        title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty is true for both null and "", so opening through open(Context) keeps
        // the layout's default title.
        if (!TextUtils.isEmpty(title) && !"".equals(title)) {
            titleTxt.setText(title);
        }

    }

    @Override
    public void initEvent() {
        listTitle.add("全部");
        listTitle.add("待审核");
        listTitle.add("已通过");
        listTitle.add("已退回");
        // The ints follow the tab order and match the audit status values "0", "1" and "2" that
        // the detail screen reads; -1 stands for all statuses, the same value the search request
        // uses.
        listFm.add(UserInfoAuditItemFm.getInstance(-1));
        listFm.add(UserInfoAuditItemFm.getInstance(0));
        listFm.add(UserInfoAuditItemFm.getInstance(1));
        listFm.add(UserInfoAuditItemFm.getInstance(2));

        // Hidden by default, so a permissionFlag other than "0", "1" or "2" keeps the batch
        // controls hidden and leaves the second tab labelled "待审核".
        batchAuditText.setVisibility(View.GONE);
        batchImageView.setVisibility(View.GONE);
        String permissionFlag = SPUtils.get(mContext, "permissionFlag", "0").toString();

        // Only flag "1" shows batch audit and labels the second tab "待审核"; flags "0" and "2" label
        // it "审核中".
        if ("0".equals(permissionFlag)) {
            batchAuditText.setVisibility(View.GONE);
            batchImageView.setVisibility(View.GONE);
            listTitle.set(1, "审核中");
        }else if("1".equals(permissionFlag)){
            batchAuditText.setVisibility(View.VISIBLE);
            batchImageView.setVisibility(View.VISIBLE);
            listTitle.set(1, "待审核");
        }else if("2".equals(permissionFlag)){
            listTitle.set(1, "审核中");
            batchAuditText.setVisibility(View.GONE);
            batchImageView.setVisibility(View.GONE);
        }

        magicView.setColorId(R.color.font_black_3, R.color.colorPrimary);
        // Runs after the permission branch so the indicator gets the final second-tab label.
        magicView.setData(viewPager, listTitle);
        viewPager.setCanMove(true);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        viewPager.setAdapter(adapter);
        // A limit equal to the fragment count (4) keeps every tab's fragment alive while swiping.
        viewPager.setOffscreenPageLimit(listFm.size());

        rvView.setLayoutManager(new LinearLayoutManager(this));
        bAdapter = new UserInfoAuditAdapter(this,list,false);
        rvView.setAdapter(bAdapter);
        bAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.d("bAdapter.onItemClick.position:"+position);
                // UserInfoAuditDetailActivity reads these extras: "type" picks its row layout,
                // "id" keys its detail request and "tableName" becomes its subtitle.
                KLog.d("bAdapter.onItemClick.id:"+list.get(position).getId());
                Intent intent = new Intent(mContext,UserInfoAuditDetailActivity.class);
                intent.putExtra("type",list.get(position).getUpdateType());
                intent.putExtra("id",String.valueOf(list.get(position).getId()));
                intent.putExtra("tableName",list.get(position).getTableName());
                startActivity(intent);
            }
        });


    }

    @Override
    protected void getData() {
        KLog.i("getData start");

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    /**
     * Only the search request goes through this presenter, so any non-null result switches the
     * screen into search-result mode. Since pageIndex always equals START_SIZE, the list is
     * cleared first; records are added only when pageIndex is not above the reported page count,
     * so a response with zero pages leaves the list empty.
     */
    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result == null) {
            return;
        }
        KLog.d(new Gson().toJson(result.result));


        nsView.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        magicView.setVisibility(View.GONE);


        UserInfoAuditBean bean = result.getObj(UserInfoAuditBean.class);
        totalPages = bean.getPages();

        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }

        if ((pageIndex <= bean.getPages())) {
            list.addAll(bean.getRecords());
        }

        // The list is changed in place, so the adapter must be told to redraw.
        bAdapter.notifyDataSetChanged();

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

    @Override
    public int setLayoutId() {
        return R.layout.activity_user_info_audit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onDestroy() {
        // Compares against this instance so a newer instance's registration survives this one's
        // teardown.
        if (userInfoAuditActivity == this) {
            userInfoAuditActivity = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.id_title_img, R.id.tv_search, R.id.id_title_right_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                //返回
                finish();
                break;
            case R.id.tv_search:
                // The label's current text decides whether this click starts a search or cancels
                // one.
                if ("搜索".equals(tvSearch.getText().toString())) {
                    String key = etSearch.getText().toString();
                    // Whitespace-only input counts as empty, and the request sends the trimmed
                    // keyword.
                    if (key == null || "".equals(key) || TextUtils.isEmpty(key.trim())) {
                        //关键字段为空
                        T.showToast("请输入需要搜索的内容");
                    } else {
                        // The label flips before any response arrives, so cancel is offered even
                        // when the request fails and the tabs are still showing.
                        tvSearch.setText("取消");
                        //请求搜索接口
                        mPresent.fectch(ClientBeanUtils.getUserInfoAuditList(pageIndex, -1, key.trim()));
                    }
                } else if ("取消".equals(tvSearch.getText().toString())) {
                    tvSearch.setText("搜索");
                    etSearch.setText("");
                    //显示切换对象进行搜索
                    nsView.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    magicView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.id_title_right_group:
                //批量审核
                KLog.i("click id_title_right_group");
                BatchAuditActivity.open(mContext);
                break;
        }
    }

}
