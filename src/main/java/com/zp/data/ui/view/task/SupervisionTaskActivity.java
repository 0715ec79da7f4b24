/*
 * Shows one tab page per supervision permission returned by the server, each page a
 * SupervisionFragment, and opens the search screen for the permission on the visible page. init()
 * sets up the title bar and binds the pager adapter to listFm. Every onResume fetches the
 * permissions again and rebuilds the titles, fragments and bean list in place before notifying the
 * adapter. currIndex is saved in onPause and applied again after each reload, so returning to the
 * screen keeps the same page unless a permission matches the "permission" extra.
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
import com.zp.data.bean.PermissionBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.SupervisionFragment;
import com.zp.data.ui.view.BaseAct;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 治理督查页面
 */

public class SupervisionTaskActivity extends BaseAct {
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_supervision_task_indicator_layout)
    LinearLayout mitIndicatorLayout;
    @BindView(R.id.id_supervision_task_indicator)
    MagicIndicatorView mitIndicator;
    @BindView(R.id.id_supervision_task_pager)
    CustomViewPager mPager;
    ViewPagerAdapter adapter;
    /**
     * Kept in the same order as listTitle and listFm, so one pager position indexes all three
     * lists.
     */
    private List<PermissionBean> permissionBeanList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> listFm = new ArrayList<>();
    /**
     * The page to show after a reload. onPause saves it, and a matching permission in getData
     * overrides it.
     */
    private int currIndex=0;
    /**
     * Value from the "permission" intent extra, used to choose the starting page.
     */
    private String permission="";

    public static void open(Context mContext) {
        Intent intent = new Intent(mContext, SupervisionTaskActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        permission=getIntent().getStringExtra("permission");
        tvTitle.setText("治理督查");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

        mitIndicator.setColorId(R.color.font_black_3, R.color.colorPrimary);
        mitIndicator.setTextBold(true);
        //设置Fragment and mPager
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        // The adapter holds listFm itself, so getData must refill that same list and then call
        // notifyDataSetChanged, not replace the list.
        mPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the search screen, so the tabs show
        // the latest permissions.
        getData();
    }

    private void getData() {
        Client.sendHttp(ClientBeanUtils.getPermission(), new ClientListener() {
            @Override
            public void onSuccess(String result) {
                // Reads the response's "data" field as a string and parses it as a list of
                // PermissionBean.
                result = GsonUtils.getString(GsonUtils.getJSONObject(result), "data");
                List<PermissionBean> permissionBeans = GsonUtils.getList(result, PermissionBean.class);
                // Clears the three lists together so their positions stay aligned after a reload.
                permissionBeanList.clear();
                listTitle.clear();
                listFm.clear();
                if (permissionBeans != null && permissionBeans.size() > 0) {
                    permissionBeanList.addAll(permissionBeans);
                }
                for (int i=0;i<permissionBeans.size();i++) {
                    PermissionBean bean=permissionBeans.get(i);
                    listTitle.add(bean.getMenuName());
                    listFm.add(SupervisionFragment.getInstance(bean));
                    // If several beans match, the last one wins. A reload with no match keeps the
                    // index saved in onPause.
                    if(bean.getPermission().equals(permission)){
                        currIndex=i;
                    }
                }
                // With zero or one permission the tab strip is hidden. With exactly one, its menu
                // name replaces the title.
                if(permissionBeans.size()<2){
                    mitIndicatorLayout.setVisibility(View.GONE);
                    if(listTitle.size()==1){
                        tvTitle.setText(listTitle.get(0));
                    }
                }
                mitIndicator.setData(mPager, listTitle);
                adapter.notifyDataSetChanged();
                // Keeps every page alive, so switching tabs does not recreate fragments.
                mPager.setOffscreenPageLimit(listFm.size());
                // Skips a saved index beyond the new page count. For example, index 2 after a
                // reload that returns two pages leaves the pager where it is.
                if(listFm.size()>currIndex){
                    mitIndicator.setCurrentItem(currIndex);
                    mPager.setCurrentItem(currIndex);
                }
            }

            @Override
            public void onFailure(String result) {
                String msg = GsonUtils.getString(GsonUtils.getJSONObject(result), "msg");
                // Shows the server's "msg" field, or MyConfig.REQUEST_ERROR when that field is
                // missing or empty.
                T.showToast(TextUtils.isEmpty(msg) ? MyConfig.REQUEST_ERROR : msg);
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_supervision_task;
    }

    @OnClick({R.id.id_title_img, R.id.id_supervision_task_content_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_supervision_task_content_txt:
                // The current pager position picks the bean, which relies on permissionBeanList
                // following the page order.
                if(permissionBeanList.size()>0){
                    SupervisionSearchActivity.open(mContext,permissionBeanList.get(mPager.getCurrentItem()));
                }
                break;
            case R.id.id_title_img:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remembers the visible page so the reload in onResume can return to it.
        currIndex=mPager.getCurrentItem();
    }
}
