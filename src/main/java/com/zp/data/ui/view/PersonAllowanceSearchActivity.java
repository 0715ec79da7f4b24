/*
 * Searches allowance records by name, page by page, and lists them. The search button, a pull-down
 * refresh or a load-more gesture sets sheachName and pageIndex and then calls getDataByClick,
 * which hands the request to the presenter. showSuccess and showErr then adjust list and pageIndex
 * from the reply. pageIndex is the shared state: it decides whether a reply replaces or extends
 * the list, and it is rolled back when a later page fails. Tapping a row opens
 * PersoninfoAllowanceDetailAct for that record.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.PersoninfoSearchBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PersoninfoSearchAdapter;
import com.zp.data.ui.widget.EmptyAllowanceView;
import com.zp.data.ui.widget.MyLinearLayoutManager;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *   番号津贴搜索匹配
 */
public class PersonAllowanceSearchActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    public static void open(Context mContext) {
        Intent intent=new Intent(mContext,PersonAllowanceSearchActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @BindView(R.id.id_personallowance_search_title)
    Title mTitle;
    @BindView(R.id.id_personallowance_search_ed)
    EditText mSeachEd;
    @BindView(R.id.id_personallowance_search_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_personallowance_search_recy)
    RecyclerView mRecy;
    private List<PersoninfoSearchBean.RecordsBean> list;
    private PersoninfoSearchAdapter adapter;

    /**
     * Stays empty until the first non-blank search; refresh and load-more reuse whatever name was
     * last searched.
     */
    private  String sheachName="";

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.colorPrimary);
        list = new ArrayList<>();
        adapter=new PersoninfoSearchAdapter(list);
        adapter.setSoucse(2);
        mRecy.setLayoutManager(new MyLinearLayoutManager(mContext, LinearLayout.VERTICAL, false));
        mRecy.setAdapter(adapter);
        // Built once here and handed to the adapter each time a reply has no records.
        mEmptyView=new EmptyAllowanceView(mContext);
    }


    /**
     * Field initializers run at construction, so this holds START_SIZE before init runs, even
     * though it is declared below it.
     */
    private int pageIndex=MyConfig.START_SIZE;
    private EmptyAllowanceView mEmptyView;


    @Override
    protected void getData() {

    }

    protected void getDataByClick() {
        mPresent.fectch(ClientBeanUtils.getPersoninfoSearchList(sheachName,pageIndex));
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down restarts at the first page, so showSuccess clears the old rows.
                pageIndex=MyConfig.START_SIZE;
                getDataByClick();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page is raised before the request. If the request fails, showErr lowers it
                // again, so the next load-more asks for the same page.
                pageIndex=pageIndex+1;
                getDataByClick();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into list, the collection the adapter was built
                // over.
                PersoninfoSearchBean.RecordsBean recordsBean=list.get(position);
                PersoninfoAllowanceDetailAct.open(mContext,recordsBean);
            }
        });
    }



    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        JSONObject jsonObject= GsonUtils.getJSONObject(result.result);
        // The notice fires only on a page after the first whose number equals the reply's "pages"
        // value. For example, if pages is 3 and load-more has raised pageIndex to 3, it shows; a
        // first-page reply never triggers it.
        if( pageIndex!=MyConfig.START_SIZE&&
                pageIndex==GsonUtils.getInt(jsonObject,"pages")){
            T.showToast("最后一页");
        }
        // A first-page reply, from a new search or a refresh, replaces the old rows instead of
        // extending them.
        if(pageIndex==MyConfig.START_SIZE){
            list.clear();
        }
        String records=GsonUtils.getString(jsonObject,"records");
        List<PersoninfoSearchBean.RecordsBean> list1=GsonUtils.getList(records,PersoninfoSearchBean.RecordsBean.class);
        if(list1!=null&&list1.size()>0){
            list.addAll(list1);
            adapter.notifyDataSetChanged();
        }else {
            // With no records, the empty view is set on the adapter; on a later page, the earlier
            // rows stay in list.
            adapter.setEmptyView(mEmptyView);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Undoes the increment from onLoadMore, so pageIndex again names the last page that
        // loaded. It is never lowered below START_SIZE.
        if(pageIndex>MyConfig.START_SIZE){
            pageIndex=pageIndex-1;
        }
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Ends the refresh view's pull or load-more state along with the loading indicator.
        mRefresh.stop();
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_personallowancesearch;
    }


    @OnClick(R.id.id_personallowance_search_btu)
    public void onViewClicked() {
        String name=mSeachEd.getText().toString();
        // Blank input is ignored and keeps the previous name and page; a new name always restarts
        // at the first page.
        if(!"".equals(name)) {
            sheachName=name;
            pageIndex=MyConfig.START_SIZE;
            getDataByClick();
        }
    }
}
