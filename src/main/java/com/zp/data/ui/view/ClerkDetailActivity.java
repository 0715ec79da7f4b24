/*
 * Shows the report entries a clerk submitted for a task table and lets a supervisor reject them.
 * open packs status, ids and the supervisor flag into the intent, and init reads them back, sets
 * up the title bar and binds the adapter to clerKDetailBeanList. Pull-to-refresh calls getData,
 * which sends viewTaskReportInfo through the presenter tagged CODE_GET; showSuccess then rebuilds
 * the list from the response. Tapping the reject group opens AuditClerkDialog, and an
 * "audit_supervise_clerk" event on the EventBus closes the screen. EventBus registration in init
 * is paired with unregistration in onDestroy.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zp.data.R;
import com.zp.data.bean.ClerKDetailBean;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ClerkDetailAdapter;
import com.zp.data.ui.widget.AuditClerkDialog;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class ClerkDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>
    implements IBaseView {

  @BindView(R.id.id_title_text)
  TextView tvTitle;
  @BindView(R.id.id_title_img)
  ImageView ivBack;
  @BindView(R.id.id_title_text_right)
  TextView tvRight;
  @BindView(R.id.id_title_img_right)
  ImageView ivRight;
  @BindView(R.id.id_title_bg)
  RelativeLayout titleLayout;
  @BindView(R.id.id_title_right_group)
  LinearLayout llStartBussiness;
  @BindView(R.id.clerk_detail_refresh)
  PullRefreshView mRefresh;
  @BindView(R.id.clerk_detail_recy)
  RecyclerView mRecy;
  private ClerkDetailAdapter adapterBaseInfo;
  private List<ClerKDetailBean> clerKDetailBeanList;

  /**
   * The request tag lets showSuccess handle only the response to its own request.
   */
  private final int CODE_GET = 0;
  private String nameId = "", valueId = "";

  String status;
  /**
   * Taken from the intent in init; each is 0 when its extra is missing.
   */
  int taskId, taskTableId, clerkId;

  boolean isSuperviser;

  /**
   * Extra keys here must match the keys init reads.
   */
  public static void open(Context context, String status, int taskId, int taskTableId, int clerkId,
      boolean isSuperviser) {
    Intent intent =
        new Intent(context, ClerkDetailActivity.class);
    intent.putExtra("status", status);
    intent.putExtra("taskId", taskId);
    intent.putExtra("taskTableId", taskTableId);
    intent.putExtra("clerkId", clerkId);
    intent.putExtra("isSuperviser", isSuperviser);
    context.startActivity(intent);
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_clerk_detail;
  }

  @Override
  public void init() {
    setStatusBarBgColor(this, R.color.white);
    // The object registered here is the one unregistered in onDestroy, so the two calls must stay
    // paired.
    EventBus.getDefault().register(mContext);
    mRefresh.setPullLoadNone();
    status = getIntent().getStringExtra("status");
    taskId = getIntent().getIntExtra("taskId",0);
    clerkId = getIntent().getIntExtra("clerkId",0);
    taskTableId = getIntent().getIntExtra("taskTableId",0);
    isSuperviser = getIntent().getBooleanExtra("isSuperviser",false);
    tvTitle.setText("汇报详情");
    tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
    ivBack.setImageResource(R.drawable.ic_title_back_black);
    tvRight.setText("驳回");
    // The reject group appears only when the viewer is a supervisor and the status is exactly
    // "已汇报"; every other case hides it.
    if (isSuperviser){
      if ("已汇报".equals(status)){
        llStartBussiness.setVisibility(View.VISIBLE);
      }else{
        llStartBussiness.setVisibility(View.GONE);
      }
    }else{
      llStartBussiness.setVisibility(View.GONE);
    }
    tvRight.setVisibility(View.VISIBLE);
    ivRight.setVisibility(View.GONE);
    tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
    titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
    clerKDetailBeanList = new ArrayList<>();
    adapterBaseInfo = new ClerkDetailAdapter(clerKDetailBeanList,0);
    // This layout manager disables vertical scrolling, so the RecyclerView itself never scrolls
    // and any scrolling must come from a parent.
    mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false){
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mRecy.setAdapter(adapterBaseInfo);
  }

  @Override
  public void initEvent() {
    // Each pull-down refresh re-requests the report through getData.
    mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
      @Override
      public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        getData();
      }
    });
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    llStartBussiness.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog receives the ids it needs to act on this report.
        new AuditClerkDialog(mContext,taskId,clerkId,taskTableId).show();
      }
    });
  }

  @Override
  protected BasePersenter2<IBaseView> createPresent() {
    return new BasePersenter2<>(this);
  }

  @Override
  protected void getData() {
    mPresent.fectch(CODE_GET, ClientBeanUtils.viewTaskReportInfo(clerkId,taskTableId));
  }

  @Override
  public void showSuccess(ClientSuccessResult result) throws Exception {
    // The list is cleared first so that a refresh replaces entries rather than appending to them.
    // Each array element supplies parallel colName and colValue arrays, and pairing starts at
    // index 1, skipping index 0 in both. Example: colName [a, b, c] with colValue [x, y, z] yields
    // details b=y and c=z under the group "汇报信息1".
    if (result.requestCode == CODE_GET) {
      clerKDetailBeanList.clear();
      JSONArray array = GsonUtils.getJSONArray(result.result);
      for (int i = 0; i < array.length(); i++) {
        ClerKDetailBean bean = new ClerKDetailBean();
        JSONArray colNames = GsonUtils.getJSONArray(GsonUtils.getJSONObject(array, i), "colName");
        JSONArray colValues =
                GsonUtils.getJSONArray(GsonUtils.getJSONObject(array, i), "colValue");
        bean.setName("汇报信息" + (i+1));
        List<ClerKDetailBean.Detail> detailList = new ArrayList<>();
        for (int k = 1; k < colNames.length(); k++) {
          ClerKDetailBean.Detail detail = new ClerKDetailBean.Detail();
          detail.setKey(GsonUtils.getString(colNames, k));
          detail.setValue(GsonUtils.getString(colValues, k));
          detailList.add(detail);
        }
        bean.setDetailList(detailList);
        clerKDetailBeanList.add(bean);
      }
      // An empty report hides the reject group, even for a supervisor.
      if (clerKDetailBeanList.size() == 0){
        llStartBussiness.setVisibility(View.GONE);
      }
      adapterBaseInfo.notifyDataSetChanged();
    }
  }

  @Override
  public void showErr(ClientErrorResult result) throws Exception {
    T.showToast(result.result);
  }

  @Override
  public void showLoad() throws Exception {
    showLoading();
  }

  /**
   * The refresh indicator is stopped whenever loading is dismissed, so a pull-refresh ends
   * together with the request.
   */
  @Override
  public void showLoadDismiss() throws Exception {
    hideLoading();
    mRefresh.stop();
  }

  /**
   * Delivered on the main thread, so finish is safe to call here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEvent(EventBusCarrier carrier) {
    if (carrier.getEventType().equals("audit_supervise_clerk")){
      finish();
    }
  }

  /**
   * Unregistering before super.onDestroy stops events from reaching a destroyed screen.
   */
  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(mContext);
    super.onDestroy();
  }
}
