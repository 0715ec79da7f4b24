/*
 * Shows an approval screen with two modes. By default it shows a tabbed pager of three
 * BussinessItemFm pages indexed 0 to 2. In search mode, a RecyclerView inside a scroll view shows
 * the results. Tapping the search text sends a query through the presenter; its showSuccess
 * callback hides the pager and tabs, shows the result list, and refills the list the adapter
 * displays. Tapping again returns to the pager. A non-empty title passed to open replaces the
 * default heading.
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
import com.zp.data.bean.BussinessWorkBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.BussinessWorkAdapter;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.BussinessItemFm;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.utils.MyConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own IBaseView, so the presenter made in createPresent reports back through
 * showSuccess, showErr, showLoad and showLoadDismiss.
 */
public class BussinessCheckActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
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

    /**
     * Tab labels and fragments are matched by index, so both lists must keep the same order and
     * length.
     */
    private List<String> listTitle;
    private List<Fragment> listFm;

    /**
     * Starts the screen with a "title" extra, which init uses as the heading when it is non-empty.
     */
    public static void open(Context context, String title) {
        Intent intent = new Intent(context, BussinessCheckActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private String title = "";
    private BussinessWorkAdapter bAdapter;
    /**
     * Backing list for bAdapter. It is changed in place and the adapter notified, so it must not
     * be replaced after initEvent.
     */
    private List<BussinessWorkBean.RecordsBean> list;
    private int totalPages, flag;
    /**
     * Page sent with the search; old results are cleared only when this equals
     * MyConfig.START_SIZE.
     */
    private int pageIndex = MyConfig.START_SIZE;

    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_check;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("办事审批");

        // getStringExtra returns null when the extra is missing, and TextUtils.isEmpty treats null
        // as empty, so the default heading stays.
        title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title) && !"".equals(title))
            tvTitle.setText(title);
    }

    @Override
    public void initEvent() {

        listTitle = new ArrayList<>();
        listTitle.add("全部");
        listTitle.add("待审核");
        listTitle.add("已审核");

        listFm = new ArrayList<>();
        // Each fragment gets the index of its tab in listTitle.
        listFm.add(BussinessItemFm.getInstance(0));
        listFm.add(BussinessItemFm.getInstance(1));
        listFm.add(BussinessItemFm.getInstance(2));

        magicView.setColorId(R.color.font_black_3, R.color.colorPrimary);// 设置字体颜色ID
        magicView.setData(viewPager, listTitle);

        viewPager.setCanMove(true);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (3), so every page stays alive offscreen and switching
        // tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(listFm.size());

        list = new ArrayList<>();
        rvView.setLayoutManager(new LinearLayoutManager(this));
        bAdapter = new BussinessWorkAdapter(this, list);
        rvView.setAdapter(bAdapter);
        bAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the approval detail for the tapped record's ID; position indexes the same
                // list the adapter shows.
                ManagementApprovalAct.open(mContext, list.get(position).getId());
            }
        });
    }

    /**
     * Empty: nothing loads here, and results appear only after a search.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        nsView.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        magicView.setVisibility(View.GONE);

        // getObj parses the response into a BussinessWorkBean; totalPages keeps its reported page
        // count.
        BussinessWorkBean bean = result.getObj(BussinessWorkBean.class);
        totalPages = bean.getPages();
        if (pageIndex == MyConfig.START_SIZE) list.clear();
        if (pageIndex <= bean.getPages())
            list.addAll(bean.getRecords());
        bAdapter.notifyDataSetChanged();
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

    @OnClick({R.id.id_title_img, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.tv_search:
                // The button's own label records the mode: the first label means a search can
                // start, the second means results are showing and a tap cancels.
                if ("搜索".equals(tvSearch.getText().toString())) {
                    // Empty input shows a toast and returns before the label changes, so the mode
                    // is unchanged.
                    if (TextUtils.isEmpty(etSearch.getText())) {
                        com.zp.data.utils.T.showToast("请输入需要搜索的内容");
                        return;
                    }
                    tvSearch.setText("取消");
                    // Sends the trimmed query for pageIndex through the presenter; the answer
                    // arrives in showSuccess or showErr, with the loading callbacks around it.
                    mPresent.fectch(ClientBeanUtils.searchBussinessWork(pageIndex, 0, etSearch.getText().toString().trim()));
                } else if ("取消".equals(tvSearch.getText().toString())) {
                    // Cancelling clears the query and restores the tabbed pager. The result list
                    // keeps its old items until the next search refills it.
                    tvSearch.setText("搜索");
                    etSearch.setText("");
                    nsView.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    magicView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
