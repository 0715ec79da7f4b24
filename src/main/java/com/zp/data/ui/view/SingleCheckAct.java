/*
 * Shows a single-choice list whose rows come from one of three sources, and returns the picked row
 * to the caller. The open and openTabList helpers put a title, a mode in "code" and that mode's
 * input into the intent, and init reads them back. getData then loads the rows either straight
 * from the intent or through the presenter, and showSuccess adds the fetched rows. Tapping a row
 * makes it the only entry in listCheck and enables the button, whose click sends that row's name
 * and code back and closes the screen.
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
import com.zp.data.bean.SingleAreaBean;
import com.zp.data.bean.SingleBean;
import com.zp.data.bean.SingleEnumBean;
import com.zp.data.bean.TableTagListBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.SingleCheckAdapter;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单选选择界面
 */
public class SingleCheckAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    /**
     * These select the row source. CODE_ENUM and CODE_AREA are also used as request codes, so
     * showSuccess can tell which fetch answered.
     */
    public final static int CODE_TABLE = 1;
    public final static int CODE_ENUM = 3;
    public final static int CODE_AREA = 5;

    @BindView(R.id.id_single_check_title)
    Title mTitle;
    @BindView(R.id.id_single_check_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_single_check_but)
    Button mCheckBut;

    private SingleCheckAdapter adapter;
    private List<SingleBean> list;
    private List<SingleBean> listCheck;

    /**
     * 数据字典键值
     */
    private String dictionaryKey;

    private int code = CODE_ENUM;

    public static void open(Context context, String title, String dictionaryKey) {
        open(context, title, dictionaryKey, 0);
    }

    /**
     * Every opener casts context to Activity, so it must be an Activity or a ClassCastException is
     * thrown. The result reaches that activity with the given request code.
     */
    public static void open(Context context, String title, String dictionaryKey, int requestCode) {
        Intent intent = new Intent(context, SingleCheckAct.class);
        intent.putExtra("title", title);
        intent.putExtra("dictionaryKey", dictionaryKey);
        intent.putExtra("code", CODE_ENUM);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Without a dictionary key the screen runs in area mode. In the next overload the int is the
     * request code, not a key.
     */
    public static void open(Context context, String title) {
        open(context, title, 0);
    }

    public static void open(Context context, String title, int requestCode) {
        Intent intent = new Intent(context, SingleCheckAct.class);
        intent.putExtra("title", title);
        intent.putExtra("code", CODE_AREA);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The list must be Serializable at runtime or the cast throws. This opener always uses request
     * code 0.
     */
    public static void openTabList(Context context, String title, List<TableTagListBean> list) {
        Intent intent = new Intent(context, SingleCheckAct.class);
        intent.putExtra("title", title);
        intent.putExtra("code", CODE_TABLE);
        intent.putExtra("listTags", (Serializable) list);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        mTitle.setTitle(getIntent().getStringExtra("title"));
        dictionaryKey = getIntent().getStringExtra("dictionaryKey");
        code = getIntent().getIntExtra("code", CODE_ENUM);
        list = new ArrayList<>();
        listCheck = new ArrayList<>();
        // The adapter receives both lists. The activity later changes them in place and calls
        // notifyDataSetChanged instead of handing over new lists.
        adapter = new SingleCheckAdapter(list, listCheck);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing before adding keeps at most one selected row. The callback's adapter
                // parameter hides the field and is the adapter that raised the click.
                listCheck.clear();
                listCheck.add(list.get(position));
                adapter.notifyDataSetChanged();
                // The button stays disabled until the first pick, so onViewClicked normally finds
                // one entry.
                mCheckBut.setEnabled(true);
                mCheckBut.setBackgroundResource(R.drawable.btn_can_click);
            }
        });
    }

    @Override
    protected void getData() {
        switch (code) {
            case CODE_TABLE:
                // Table mode makes no request. Rows already flagged by isExist are skipped, so
                // three tags with one existing give two rows.
                List<TableTagListBean> listTags = (List<TableTagListBean>) getIntent().getSerializableExtra("listTags");
                if (listTags != null && listTags.size() > 0) {
                    for (TableTagListBean listBean : listTags) {
                        if(!listBean.isExist()){
                            list.add(listBean);
                        }
                    }
                }
                break;
            case CODE_ENUM:
                // Passing the mode as the request code routes the reply to the matching case in
                // showSuccess.
                mPresent.fectch(CODE_ENUM, ClientBeanUtils.getDictionary(dictionaryKey));
                break;
            case CODE_AREA:
                mPresent.fectch(CODE_AREA, ClientBeanUtils.getArea());
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_single_check;
    }

    @OnClick(R.id.id_single_check_but)
    public void onViewClicked() {
        // Nothing happens if no row was picked. Otherwise the single entry's name and code go back
        // as extras "name" and "code" with result code 0.
        if(listCheck.size()>0){
            Intent intent = new Intent();
            intent.putExtra("name", listCheck.get(0).getSingleName());
            intent.putExtra("code", listCheck.get(0).getSingleCode());
            setResult(0, intent);
            finish();
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult successResult) throws Exception {
        // Fetched rows are appended to list, never replacing it, and a null or empty reply leaves
        // it as it was. The adapter is refreshed once, after whichever case ran.
        switch (successResult.requestCode) {
            case CODE_TABLE: {
                List<TableTagListBean> listTags = successResult.getList(TableTagListBean.class);
                if (listTags != null && listTags.size() > 0) {
                    for (TableTagListBean listBean : listTags) {
                        if(!listBean.isExist()){
                            list.add(listBean);
                        }
                    }
                }
                break;
            }
            case CODE_ENUM:
                List<SingleEnumBean> enumList = successResult.getList(SingleEnumBean.class);
                if (enumList != null && enumList.size() > 0) {
                    list.addAll(enumList);
                }
                break;
            case CODE_AREA:
                List<SingleAreaBean> areaList = successResult.getList(SingleAreaBean.class);
                if (areaList != null && areaList.size() > 0) {
                    list.addAll(areaList);
                }
                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErr(ClientErrorResult errorResult) throws Exception {
        // A failure is only shown as a toast of the error text, and the list keeps whatever it
        // held.
        T.showToast(errorResult.result);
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
