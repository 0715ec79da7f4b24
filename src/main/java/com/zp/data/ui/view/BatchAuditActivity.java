/*
 * Shows a paged list of user-info audit records with a checkbox on each row, and hands the ticked
 * ids to an AuditDialog for a batch decision. getData asks the presenter for page pageIndex.
 * showSuccess replaces the list on the first page or appends to it on later pages, then redraws
 * the adapter. The set of ticked ids lives in the adapter: the master checkbox fills or empties it
 * through selectAuditList, and the batch button reads a copy of it. A static reference to the live
 * instance lets finishActivity close the screen from elsewhere, and onDestroy releases that
 * reference.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zp.data.ui.widget.AuditDialog;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 批量审核
 */
public class BatchAuditActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

      
    @BindView(R.id.cb_userinfo_audit)
    CheckBox allSelect;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.cb_userinfo_audit_text)
    TextView allSelectText;
    @BindView(R.id.btn_batch_audit)
    Button btnBatchAudit;
    /**
     * The same list object is handed to the adapter at construction, so changes made here appear
     * once notifyDataSetChanged runs.
     */
    private List<UserInfoAuditBean.RecordsBean> list;
    private UserInfoAuditAdapter bAdapter;
    /**
     * The page sent with each request; showSuccess treats MyConfig.START_SIZE as the first page
     * and clears the list for it.
     */
    private int pageIndex = MyConfig.START_SIZE;
    /**
     * Page count reported by the latest response.
     */
    private int totalPages;

    /**
     * Points at the instance whose init ran last, so finishActivity can reach it; it is null when
     * none is alive.
     */
    private static BatchAuditActivity batchAuditActivity;


    public static void open(Context context) {
        context.startActivity(new Intent(context, BatchAuditActivity.class));
    }

    /**
     * Does nothing when no instance is registered.
     */
    public static void finishActivity() {
        if (batchAuditActivity != null) {
            batchAuditActivity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's registration from being wiped when an older
        // one is destroyed after it.
        if (batchAuditActivity == this) {
            batchAuditActivity = null;
        }
    }

    @Override
    public void init() {
        batchAuditActivity = this;
        setStatusBarBgColor(this, R.color.color_text_write);
        // The master checkbox is shown here, with the label that matches its unchecked state.
        allSelect.setVisibility(View.VISIBLE);
        allSelectText.setText("全选");
        
    }

    @Override
    public void initEvent() {
        list = new ArrayList<>();
        rvView.setLayoutManager(new LinearLayoutManager(this));
        bAdapter = new UserInfoAuditAdapter(this, list,true);
        rvView.setAdapter(bAdapter);
        bAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.d("bAdapter.onItemClick.position:" + position);
                // Each row tap opens the detail screen with the record's update type, its table
                // name and its id converted to a string.
                KLog.d("bAdapter.onItemClick.id:" + list.get(position).getId());
                //跳转到详情页面
                Intent intent = new Intent(mContext, UserInfoAuditDetailActivity.class);
                intent.putExtra("type", list.get(position).getUpdateType());
                intent.putExtra("id", String.valueOf(list.get(position).getId()));
                intent.putExtra("tableName", list.get(position).getTableName());
                startActivity(intent);
            }
        });

        btnBatchAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // The adapter keeps the ticked ids, rows scrolled out of view included.
                Set<String> hashSet = new HashSet<>(bAdapter.getCheckedIds());

                // An empty selection only shows a toast and opens no dialog.
                if(hashSet.size() == 0) {
                    T.showToast("请选择审核数据");
                    return;
                }
                new AuditDialog(mContext,hashSet).show();
                
            }
        });
        
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getUserInfoAuditList(pageIndex, 0, ""));

    }


    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        UserInfoAuditBean obj = result.getObj(UserInfoAuditBean.class);
        totalPages = obj.getPages();
        // The first page replaces earlier rows and later pages append. For example, pageIndex at
        // START_SIZE with two cached rows first empties the list and then adds the new records.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        // Records are added only while pageIndex is within the reported page count. If the server
        // reports 0 pages, the list stays as it was (empty on the first page), but it is still
        // redrawn.
        if (pageIndex <= obj.getPages()) {
            list.addAll(obj.getRecords());
        }
        bAdapter.notifyDataSetChanged();
        
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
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
        return R.layout.activity_batch_audit;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * The back icon closes the screen, and the master checkbox drives select-all or select-none.
     */
    @OnClick({R.id.id_title_img, R.id.cb_userinfo_audit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.cb_userinfo_audit:
                //全选或者反选
                if (allSelect.isChecked()) {
                    //如果当前选中，则点击反选
                    allSelectText.setText("反选");
                } else {
                    allSelectText.setText("全选");
                }
                // By the time the click arrives, isChecked already holds the new state, so
                // selectAuditList ticks everything when the box has just been checked.
                selectAuditList();
                break;
        }
    }

    /**
     * Ticks every record, or none, as the master box now is; the adapter keeps the ticks, so rows
     * out of view follow too.
     */
    private void selectAuditList() {
        KLog.i("click cb_userinfo_audit ");
        // Clearing first makes the result exactly all current records or none, and drops ids of
        // records no longer in the list.
        bAdapter.getCheckedIds().clear();
        if (allSelect.isChecked()) {
            for (UserInfoAuditBean.RecordsBean item : list) {
                // Ids are stored as strings, the same form the batch button passes to AuditDialog.
                bAdapter.getCheckedIds().add(String.valueOf(item.getId()));
            }
        }
        bAdapter.notifyDataSetChanged();
    }
  
}
