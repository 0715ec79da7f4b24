/*
 * Shows a paged, pull-to-refresh list of change-audit records filtered by audit status and change
 * type, and opens a detail screen on tap. getInstance packs the status and type into arguments,
 * and setArguments copies them to fields. init wires the adapter and the refresh callbacks, and
 * getData sends the request through the presenter with the current page number. showSuccess merges
 * the page into list, replacing it on the first page, and showErr rolls the page counter back so a
 * failed load can be retried.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.PoorBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIFm;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.HelpPoorChangeRauditAdapter;
import com.zp.data.ui.view.HelpPoorChangeRauditDetailAct;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮扶脱贫变更审核
 */
public class HelpPoorChangeRauditFm extends BaseIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    /**
     * 类型全部
     */
    public static final String TYPE_ALL = "";
    /**
     * 待审核
     */
    public static final String TYPE_WAIT = "0";
    /**
     * 已通过
     */
    public static final String TYPE_SUCCESS = "1";
    /**
     * 未通过
     */
    public static final String TYPE_ERROR = "2";


    @BindView(R.id.id_fm_help_poor_change_raudit_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_fm_help_poor_change_raudit_refresh)
    PullRefreshView mRefresh;

    private HelpPoorChangeRauditAdapter adapter;
    private List<PoorBean> list;
    /**
     * Page number sent with each request; reset to MyConfig.START_SIZE on refresh and raised by
     * one on each load-more.
     */
    private int pageIndex = MyConfig.START_SIZE;
    /**
     * Change type passed through to both the list request and the detail screen.
     */
    private int changeRauditType = 1;
    private String type = "";//审核状态


    public static HelpPoorChangeRauditFm getInstance(int changeRauditType,String auditStatus){
        HelpPoorChangeRauditFm fm = new HelpPoorChangeRauditFm();
        Bundle bundle = new Bundle();
        bundle.putString("type",auditStatus);
        bundle.putInt("changeRauditType",changeRauditType);
        fm.setArguments(bundle);
        return fm;
    }

    public void setArguments(Bundle args) {
        super.setArguments(args);
        type = args.getString("type");
        changeRauditType = args.getInt("changeRauditType");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fm_help_poor_change_raudit;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        adapter = new HelpPoorChangeRauditAdapter(mContext,list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, the same list the adapter was built on, so the
                // tapped row maps to its PoorBean.
                PoorBean bean = list.get(position);
                HelpPoorChangeRauditDetailAct.open(mContext,changeRauditType,type,bean);
            }
        });
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Resetting before the request makes showSuccess treat the response as the first
                // page and clear the old rows.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                pageIndex++;
                getData();
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getHelpPoorChangeRauditList(type,changeRauditType,String.valueOf(pageIndex)));
    }

    @Override
    public void showSuccess(ClientSuccessResult res) throws Exception {
        // The rows are read from the "records" array inside the result object.
        List<PoorBean> tempList = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(res.result),"records"),PoorBean.class);
        // Only the first page replaces the list, and later pages append. An empty or missing page
        // adds nothing, so a refresh with no records ends with an empty list.
        if(pageIndex == MyConfig.START_SIZE)
            list.clear();
        if(tempList != null && tempList.size() > 0)
            list.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErr(ClientErrorResult res) throws Exception {
        T.showToast(res.result);
        // Undoes the load-more increment. E.g. a failed load at START_SIZE+2 falls back to
        // START_SIZE+1, so the next load-more asks for START_SIZE+2 again; a failed refresh stays
        // at START_SIZE.
        if (pageIndex > MyConfig.START_SIZE)
            pageIndex--;
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Stops the pull-to-refresh or load-more indicator together with the loading dialog.
        mRefresh.stop();
    }
}
