/*
 * Shows villages from the server as a single-choice list and hands the chosen one back to the
 * screen that opened it. getData requests the list, and showSuccess turns each array element's id
 * and name into a bean. A tap replaces listCheck with the tapped bean and enables the button. The
 * button returns that bean's name and code as extras with result code 0 and finishes.
 */
package com.zp.data.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.VillageSelectBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.VillageSelectAdapter;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 行政村单选
 */

public class VillageSelectActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_single_check_title)
    Title mTitle;
    @BindView(R.id.id_single_check_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_single_check_but)
    Button mCheckBut;

    /**
     * Rows shown by the adapter, filled only by showSuccess.
     */
    private List<VillageSelectBean> list;
    /**
     * The current choice; it is cleared before each add, so it holds at most one bean. The adapter
     * is given it alongside list.
     */
    private List<VillageSelectBean> listCheck;
    private VillageSelectAdapter adapter;


    /**
     * Uses request code 0.
     */
    public static void open(Context mContext) {
        open(mContext, 0);
    }

    /**
     * mContext must be an Activity, since it is cast for startActivityForResult; any other Context
     * throws ClassCastException.
     */
    public static void open(Context mContext, int requestCode) {
        Intent intent = new Intent(mContext, VillageSelectActivity.class);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getVillageList());

    }

    @Override
    public void init() {
        setStatusBarBgColor(VillageSelectActivity.this, R.color.colorPrimary);
        mTitle.setTitle("选择所在行政村");

        list = new ArrayList<>();
        listCheck = new ArrayList<>();
        adapter = new VillageSelectAdapter(list, listCheck);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing first keeps the choice to a single bean.
                listCheck.clear();
                listCheck.add(list.get(position));
                adapter.notifyDataSetChanged();
                // The button is enabled, and its background changed, only by a tap on a row.
                mCheckBut.setEnabled(true);
                mCheckBut.setBackgroundResource(R.drawable.btn_can_click);
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_single_check;
    }

    @OnClick(R.id.id_single_check_but)
    public void onViewClicked() {
        // Does nothing until a village has been tapped.
        if (listCheck.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("name", listCheck.get(0).getName());
            intent.putExtra("code", listCheck.get(0).getCode());
            setResult(0, intent);
            finish();
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        JSONArray array = GsonUtils.getJSONArray(result.result);
        for (int i = 0; i < array.length(); i++) {
            VillageSelectBean bean = new VillageSelectBean();
            // The server's id field is stored as the bean's code, which later goes back to the
            // caller.
            bean.setCode(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "id"));
            bean.setName(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "name"));
            // Rows are appended to list rather than replacing it.
            list.add(bean);
        }
        adapter.notifyDataSetChanged();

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
}
