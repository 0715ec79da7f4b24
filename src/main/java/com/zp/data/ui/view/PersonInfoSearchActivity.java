/*
 * Searches for people by a typed name and shows the results one page at a time in a list with
 * pull-to-refresh and load-more. A search-button click stores the text and resets the page number.
 * getDataByClick then hands the request to the presenter, which reports back through showLoad,
 * showSuccess or showErr, and showLoadDismiss. The listeners and these callbacks share sheachName
 * and pageIndex: the first page replaces the list, later pages append to it, and a failed later
 * page is rolled back. Tapping a row opens its detail screen, and two event-bus messages close
 * this screen.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.PersoninfoSearchBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PersoninfoSearchAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 人员信息搜索界面
 */

public class PersonInfoSearchActivity extends BaseIAct<IBaseView,BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_personinfo_search_title)
    Title mTitle;
    @BindView(R.id.id_personinfo_search_ed)
    EditText mSeachEd;
    @BindView(R.id.id_personinfo_search_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_personinfo_search_empty_view)
    LinearLayout emptyView;
    @BindView(R.id.id_personinfo_search_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_personinfo_search_empty_add_txt)
    TextView addTxt;
    private PersoninfoSearchAdapter adapter;
    /**
     * Owned jointly with the adapter, which was built on this same instance. showSuccess changes
     * it in place and then notifies, so it must never be reassigned.
     */
    private List<PersoninfoSearchBean.RecordsBean> list;
    /**
     * Text of the last search-button click. While it is empty, pull-down refresh sends no request.
     */
    private String sheachName ="";
    /**
     * Page number of the current request. Comparing it with START_SIZE decides whether results
     * replace the list or are appended to it.
     */
    private int pageIndex = MyConfig.START_SIZE;
    public static void open(Context mContext) {
        mContext.startActivity(new Intent(mContext,PersonInfoSearchActivity.class));
    }

    @Override
    protected void getData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.act_personinfosearch;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.white);
        EventBus.getDefault().register(this);
        mTitle.setBackgroundtResources(R.color.white);
        addTxt.setVisibility(View.GONE);
        addTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersoninfoSearchAddPersonAct.open(mContext);
            }
        });
        checkPermission();
        list = new ArrayList<>();
        adapter = new PersoninfoSearchAdapter(list);
        adapter.setSoucse(1);
        // The list itself never scrolls vertically, so scrolling and load-more come from the
        // container it sits in.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecy.setAdapter(adapter);
    }

    /**
     * Reads a stored permission flag whose default is an empty string. Only the values "1" and "2"
     * show the add entry in the empty view and add a right-hand title action, and both open the
     * add-person screen. Any other value, or no stored value, keeps them hidden.
     */
    private void checkPermission() {
        String permissionFlag = (String) SPUtils.get(mContext,"permissionFlag","");
        if ("1".equals(permissionFlag)||"2".equals(permissionFlag)) {
            addTxt.setVisibility(View.VISIBLE);
            mTitle.setRightText("新增",R.drawable.plus, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersoninfoSearchAddPersonAct.open(mContext);
                }
            });
        }
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                if (!"".equals(sheachName)) {
                    pageIndex = MyConfig.START_SIZE;
                    getDataByClick();
                }else{
                    hideLoading();
                    mRefresh.stopRefresh();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                pageIndex = pageIndex +1;
                getDataByClick();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list directly, because the adapter displays exactly this
                // list.
                PersoninfoSearchBean.RecordsBean mPersonInfoBean = list.get(position);
                PersoninfoSearchDetailAct.open(mContext,mPersonInfoBean);
            }
        });
    }
    @OnClick(R.id.id_personinfo_search_btu)
    public void onViewClicked() {
        sheachName = mSeachEd.getText().toString();
        if (!"".equals(sheachName)) {
            pageIndex = MyConfig.START_SIZE;
            getDataByClick();
        }
    }
    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }
    /**
     * The result does not come back as a return value. The presenter delivers it through the show
     * callbacks below.
     */
    protected void getDataByClick() {
        mPresent.fectch(ClientBeanUtils.getPersoninfoSearchList(sheachName,pageIndex));
    }
    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        JSONObject jsonObject = GsonUtils.getJSONObject(result.result);
        // The page count is checked only after the first page. For example, with pageIndex 3 and
        // pages 3, where 3 is not START_SIZE, the last-page toast appears.
        if (pageIndex != MyConfig.START_SIZE) {
            int pages = GsonUtils.getInt(jsonObject, "pages");
            if (pageIndex == pages) {
                com.zp.data.utils.T.showToast("最后一页");
            }
        }
        List<PersoninfoSearchBean.RecordsBean> records = GsonUtils.getList(GsonUtils.getString(jsonObject, "records"), PersoninfoSearchBean.RecordsBean.class);
        // A non-empty first page clears the old rows before adding the new ones, and later pages
        // append. An empty result switches to the empty view only on the first page, so an empty
        // later page leaves the current rows visible.
        if (records!=null&&records.size()>0) {
            if (pageIndex==MyConfig.START_SIZE) {
                list.clear();
            }
            mRecy.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            list.addAll(records);
            adapter.notifyDataSetChanged();
        } else {
            if (pageIndex==MyConfig.START_SIZE) {
                mRecy.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Steps back only past the first page, so pageIndex never drops below START_SIZE.
        if (pageIndex > MyConfig.START_SIZE) {
            pageIndex--;
        }
        com.zp.data.utils.T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        // Ends both the loading indicator and the refresh or load-more animation when the
        // presenter signals that the request is over.
        hideLoading();
        mRefresh.stop();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        if (carrier.getEventType().equals("finish_add_person_info")) {
            finish();
        }
        if (carrier.getEventType().equals("finish_add_person_tag")) {
            finish();
        }
    }
    @Override
    public void onDestroy() {
        // Unregisters before teardown, which balances the register call in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
