/*
 * Shows the details of one supervised task and lets the user add, edit and submit report rows for
 * it. init builds the attachment and report-row lists and their adapters. getData sends request
 * code 1 for the task named by the "id" extra, and showSuccess fills the header, attachments and
 * rows from that reply. Request code 2 is the reply to submit, which sends the rows either as a
 * formal submission (flag 1) or as a draft (flag 2). The isChanged and isAdd flags are set by the
 * adapter listener and by addItemClerk, and checkItem reads them to enable or gray out the commit
 * button.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.ClerKDetailBean;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.FilesBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ClerkDetailAdapter;
import com.zp.data.ui.adapter.PartyClassFileItemAdapter;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.PermissionUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The presenter comes from createPresent; replies to fectch calls come back through showSuccess,
 * showErr and the two loading callbacks.
 */
public class TaskDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.supervise_detail_progress_bar)
    SeekBar progressBar;
    @BindView(R.id.supervise_detail_progress_txt)
    TextView progressTxt;
    @BindView(R.id.supervise_detail_surplus_txt)
    TextView surplusTxt;
    @BindView(R.id.supervise_detail_status_txt)
    TextView statusTxt;
    @BindView(R.id.supervise_detail_title_txt)
    TextView titleTxt;
    @BindView(R.id.supervise_detail_leadership_txt)
    TextView leadershipTxt;
    @BindView(R.id.supervise_detail_task_type_txt)
    TextView taskTypeTxt;
    @BindView(R.id.supervise_detail_end_date_txt)
    TextView endDateTxt;
    @BindView(R.id.supervise_detail_task_target_txt)
    TextView taskTargetTxt;
    @BindView(R.id.supervise_detail_file_list_recy)
    RecyclerView fileRecy;
    @BindView(R.id.supervise_detail_clerk_recy)
    RecyclerView clerkRecy;
    @BindView(R.id.id_supervise_detail_add_report)
    ImageView addReportImg;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.supervise_detail_status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.supervise_detail_file_list_layout)
    LinearLayout fileListLayout;
    @BindView(R.id.supervise_detail_report_status_layout)
    LinearLayout reportStatusLayout;
    @BindView(R.id.supervise_detail_report_status_txt)
    TextView reportStatusTxt;
    @BindView(R.id.supervise_detail_audit_layout)
    LinearLayout auditLayout;
    @BindView(R.id.supervise_detail_audit_reason_txt)
    TextView auditReasonTxt;

    /**
     * Task id read from the "id" extra in init and sent with both the load request and the report
     * request.
     */
    private String id;
    /**
     * Copied from taskInfo on the load reply and written as "tableId" by submit, so it is 0 if
     * submit runs before the first reply.
     */
    private int taskTableId;

    private List<FilesBean> fileList;
    private PartyClassFileItemAdapter filesAdapter;

    private List<ClerKDetailBean> clerksBeanList;
    private ClerkDetailAdapter clerkAdapter;
    /**
     * Column template rebuilt from colNameList on each load, with every value empty; addItemClerk
     * copies its keys into each new row.
     */
    private List<ClerKDetailBean.Detail> needDetailList = new ArrayList<>();

    /**
     * Empty until the first reply arrives; back() treats an empty value as nothing worth saving
     * and just finishes.
     */
    String reportStatusName = "";

    /**
     * Stored by submit and read when the request-2 reply arrives, to choose the toast and whether
     * to post the refresh event.
     */
    private int flag = 1; //1正式提交 2草稿
    /**
     * True while a row loaded from the server holds a value that differs from its loaded oldValue.
     */
    private boolean isChanged = false;
    /**
     * True while at least one locally added row (one without the "_id" id) exists.
     */
    private boolean isAdd = false;

    /**
     * The id travels as the "id" extra, which init reads back.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // Paired with the unregister in onDestroy on the same mContext; the two calls must stay
        // matched.
        EventBus.getDefault().register(mContext);
        tvTitle.setText("任务督办");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // The SeekBar only displays taskProgress, so it is disabled to stop the user dragging it.
        progressBar.setEnabled(false);
        tvCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Read before the lists are built; getData later sends this id.
        id = getIntent().getStringExtra("id");
        fileList = new ArrayList<>();
        filesAdapter = new PartyClassFileItemAdapter(fileList, this);

        clerksBeanList = new ArrayList<>();
        clerkAdapter = new ClerkDetailAdapter(clerksBeanList, 1);

        fileRecy.setLayoutManager(new LinearLayoutManager(this));
        clerkRecy.setLayoutManager(new LinearLayoutManager(this));

        fileRecy.setAdapter(filesAdapter);
        clerkRecy.setAdapter(clerkAdapter);
    }

    @Override
    public void initEvent() {
        // Both callbacks recompute one of the two flags from the whole row list and then refresh
        // the commit button.
        clerkAdapter.setListener(new ClerkDetailAdapter.OnChangeListener() {
            @Override
            public void change() {
                // Only rows that carry the "_id" column (loaded from the server) are checked for
                // edits. Rows added locally are tracked by isAdd instead. The break only leaves
                // the inner loop, but changed stays true once set.
                boolean changed = false;
                for (ClerKDetailBean bean : clerksBeanList) {
                    if ("_id".equals(bean.getId())) {
                        for (ClerKDetailBean.Detail detail : bean.getDetailList()) {
                            if (!detail.getValue().equals(detail.getOldValue())) {
                                changed = true;
                                break;
                            }
                        }
                    }
                }
                isChanged = changed;
                checkItem();
            }

            @Override
            public void delete() {
                // After a deletion, isAdd stays true only if some remaining row lacks the "_id"
                // id, so deleting the last new row grays out commit unless edits remain.
                boolean hasLocalRow = false;
                for (ClerKDetailBean bean : clerksBeanList) {
                    if (!"_id".equals(bean.getId())) {
                        hasLocalRow = true;
                        break;
                    }
                }
                isAdd = hasLocalRow;
                checkItem();
            }
        });
    }

    @Override
    protected void getData() {
        // Request code 1 routes the reply to the loading branch of showSuccess.
        mPresent.fectch(1, ClientBeanUtils.viewMyTaskReportInfo(id));
    }

    @Override
    public void showSuccess(ClientSuccessResult successResult) throws Exception {

        KLog.d(new Gson().toJson(successResult));

        if (successResult.requestCode == 1) {
            // taskInfo holds the header fields, the attachment list and the taskClerks report
            // status.
            JSONObject taskInfo = GsonUtils.getJSONObject(GsonUtils.getJSONObject(successResult.result), "taskInfo");
            progressBar.setProgress(GsonUtils.getInt(taskInfo, "taskProgress"));
            taskTableId = GsonUtils.getInt(taskInfo, "taskTableId");
            String str = GsonUtils.getString(taskInfo, "taskStatus");
            // Statuses "1" and "4" hide the remaining-time text and "2" and "3" show leftTime; any
            // other value leaves the status views as they were.
            switch (str) {
                case "1":
                    statusTxt.setText("已逾期");
                    surplusTxt.setVisibility(View.GONE);
                    statusLayout.setBackgroundResource(R.drawable.shape_corner_red);
                    break;
                case "2":
                    statusTxt.setText("时间紧张");
                    surplusTxt.setVisibility(View.VISIBLE);
                    statusLayout.setBackgroundResource(R.drawable.shape_corner_yellow);
                    surplusTxt.setText(GsonUtils.getString(taskInfo, "leftTime"));
                    break;
                case "3":
                    statusTxt.setText("进行中");
                    surplusTxt.setVisibility(View.VISIBLE);
                    statusLayout.setBackgroundResource(R.drawable.shape_corner_green);
                    surplusTxt.setText(GsonUtils.getString(taskInfo, "leftTime"));
                    break;
                case "4":
                    statusTxt.setText("已完结");
                    surplusTxt.setVisibility(View.GONE);
                    statusLayout.setBackgroundResource(R.drawable.shape_corner_gray);
                    break;
            }
            progressTxt.setText("任务进度" + GsonUtils.getInt(taskInfo, "taskProgress") + "%");
            titleTxt.setText(GsonUtils.getString(taskInfo, "taskTitle"));
            leadershipTxt.setText(GsonUtils.getString(taskInfo, "leaderName"));
            taskTypeTxt.setText(GsonUtils.getString(taskInfo, "typeName"));
            String endTime = GsonUtils.getString(taskInfo, "endTime");
            // A longer timestamp is cut to its first 10 characters; a shorter string is shown
            // unchanged.
            if (endTime.length() >= 10) {
                endTime = endTime.substring(0, 10);
            }
            endDateTxt.setText(endTime);
            taskTargetTxt.setText(GsonUtils.getString(taskInfo, "taskContent"));
            fileList.clear();
            // The attachment list arrives as a string inside taskInfo and is parsed into FilesBean
            // items; an empty or missing list hides the whole section.
            List<FilesBean> files = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(GsonUtils.getJSONObject(successResult.result), "taskInfo"), "attachmentList"), FilesBean.class);
            if (files != null && files.size() > 0) {
                fileListLayout.setVisibility(View.VISIBLE);
                fileList.addAll(files);
                filesAdapter.notifyDataSetChanged();
            } else {
                fileListLayout.setVisibility(View.GONE);
            }
            JSONObject taskClerks = GsonUtils.getJSONObject(taskInfo, "taskClerks");
            reportStatusName = GsonUtils.getString(taskClerks, "reportStatusName");
            // "待汇报" and "草稿" allow editing with a "提交" button, and "不同意" also shows the audit
            // reason with "重新提交". "已汇报" and "已完结" hide both the add icon and the commit button.
            // Any other name leaves visibility unchanged.
            if ("待汇报".equals(reportStatusName)) {
                reportStatusLayout.setVisibility(View.GONE);
                addReportImg.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("提交");
            } else if ("不同意".equals(reportStatusName)) {
                reportStatusLayout.setVisibility(View.VISIBLE);
                reportStatusTxt.setText(reportStatusName);
                auditLayout.setVisibility(View.VISIBLE);
                auditReasonTxt.setText(GsonUtils.getString(taskClerks, "reportReason"));
                addReportImg.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("重新提交");
            } else if ("已汇报".equals(reportStatusName)) {
                reportStatusLayout.setVisibility(View.VISIBLE);
                reportStatusTxt.setText(reportStatusName);
                auditLayout.setVisibility(View.GONE);
                addReportImg.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
                tvCommit.setText("重新提交");
            } else if ("已完结".equals(reportStatusName)) {
                reportStatusLayout.setVisibility(View.VISIBLE);
                reportStatusTxt.setText(reportStatusName);
                auditLayout.setVisibility(View.GONE);
                addReportImg.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
            } else if ("草稿".equals(reportStatusName)) {
                reportStatusLayout.setVisibility(View.GONE);
                addReportImg.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("提交");
            }
            clerksBeanList.clear();
            // Each dlist entry carries parallel colName and colValue arrays paired by index. For
            // colName ["_id","A","B"] and colValue ["7","x","y"], the bean gets id "_id" and
            // idValue "7", plus details A=x and B=y whose oldValue equals their value, so change()
            // sees no edit yet.
            JSONArray dlist = GsonUtils.getJSONArray(GsonUtils.getJSONObject(successResult.result), "dlist");
            for (int i = 0; i < dlist.length(); i++) {
                JSONArray colName = GsonUtils.getJSONArray(GsonUtils.getJSONObject(dlist, i), "colName");
                JSONArray colValue = GsonUtils.getJSONArray(GsonUtils.getJSONObject(dlist, i), "colValue");
                ClerKDetailBean bean = new ClerKDetailBean();
                bean.setName("汇报信息" + (i + 1));
                List<ClerKDetailBean.Detail> detailList = new ArrayList<>();
                for (int j = 0; j < colName.length(); j++) {
                    if (!"_id".equals(GsonUtils.getString(colName, j))) {
                        ClerKDetailBean.Detail detail = new ClerKDetailBean.Detail();
                        detail.setKey(GsonUtils.getString(colName, j));
                        detail.setValue(GsonUtils.getString(colValue, j));
                        detail.setOldValue(GsonUtils.getString(colValue, j));
                        detailList.add(detail);
                    } else if ("_id".equals(GsonUtils.getString(colName, j))) {
                        bean.setId(GsonUtils.getString(colName, j));
                        bean.setIdValue(GsonUtils.getString(colValue, j));
                    }
                }
                // Loaded rows are deletable only while the report is a draft.
                if ("草稿".equals(reportStatusName)) {
                    bean.setDel(true);
                } else {
                    bean.setDel(false);
                }
                bean.setDetailList(detailList);

                clerksBeanList.add(bean);
            }

            clerkAdapter.notifyDataSetChanged();

            needDetailList.clear();
            // colNameList gives the columns a new row must have; it is rebuilt after the rows
            // because addItemClerk below depends on it.
            JSONArray colNameList = GsonUtils.getJSONArray(GsonUtils.getJSONObject(successResult.result), "colNameList");
            for (int i = 0; i < colNameList.length(); i++) {
                ClerKDetailBean.Detail detail = new ClerKDetailBean.Detail();
                detail.setKey(colNameList.getString(i));
                detail.setValue("");
                needDetailList.add(detail);
            }
            // With no saved rows, one empty row is added. This sets isAdd, so commit is enabled
            // right away.
            if (clerksBeanList.size() == 0) {
                addItemClerk();
            }
            // The flags are not reset here; a reload keeps any earlier isChanged or isAdd value
            // until the listener or addItemClerk recomputes it.
            checkItem();
        }

        // The button was disabled in onViewClicked; it is re-enabled here before the screen closes
        // in both cases.
        if (successResult.requestCode == 2) {
            tvCommit.setEnabled(true);
            if (flag == 1) {
                T.showToast("提交成功");
                EventBusCarrier carrier = new EventBusCarrier();
                // Only a formal submission posts "my_task_report" to EventBus subscribers; a saved
                // draft posts nothing.
                carrier.setEventType("my_task_report");
                EventBus.getDefault().post(carrier);
            } else {
                T.showToast("草稿保存成功");
            }
            finish();
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showErr(ClientErrorResult errorResult) throws Exception {
        T.showToast(errorResult.result);
        // Re-enables the commit button that onViewClicked disabled, so the user can retry after an
        // error.
        tvCommit.setEnabled(true);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @OnClick({R.id.id_title_img, R.id.id_supervise_detail_add_report, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                back();
                break;
            case R.id.id_supervise_detail_add_report:
                addItemClerk();
                break;
            case R.id.tv_commit:
                // Disabled before sending so a second tap cannot submit twice. It is re-enabled by
                // showErr, showSuccess or a failed row check in submit.
                tvCommit.setEnabled(false);
                submit(1);
                break;
        }
    }

    /**
     * A new row copies only the keys of needDetailList with empty values and no "_id" id, so
     * delete() counts it as local. Its label uses the current row count plus one, so with 2 rows
     * it becomes "汇报信息3". If the template is empty, no row is added but isAdd is still set to
     * true.
     */
    private void addItemClerk() {
        List<ClerKDetailBean.Detail> list = new ArrayList<>();
        for (ClerKDetailBean.Detail detail : needDetailList) {
            ClerKDetailBean.Detail detail1 = new ClerKDetailBean.Detail();
            detail1.setKey(detail.getKey());
            detail1.setValue("");
            list.add(detail1);
        }
        if (list.size() > 0) {
            ClerKDetailBean bean = new ClerKDetailBean();
            bean.setName("汇报信息" + (clerksBeanList.size() + 1));
            bean.setDetailList(list);
            bean.setDel(true);
            clerkAdapter.addData(bean);
        }
        isAdd = true;
        checkItem();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only passes the result to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {

    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, pairing the registration made in init.
        EventBus.getDefault().unregister(mContext);
        super.onDestroy();
    }

    /**
     * The dialog appears only after write permission is granted. "不需要" closes the screen without
     * saving, and "需要" submits a draft; the screen then closes on the success reply. The empty
     * cancel listener means that dismissing the dialog any other way just leaves the user on the
     * screen.
     */
    public void saveInfoDialog() {
        PermissionUtils.addWritePermission(TaskDetailActivity.this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View DialogView = View.inflate(mContext, R.layout.view_dialog_pic, null);
                TextView tv_title = (TextView) DialogView.findViewById(R.id.tv_title);
                TextView tv_content = (TextView) DialogView.findViewById(R.id.tv_content);
                TextView tv_cancel = (TextView) DialogView.findViewById(R.id.tv_cancel);
                TextView tv_confirm = (TextView) DialogView.findViewById(R.id.tv_confirm);
                tv_title.setText("温馨提示");
                tv_content.setText("是否要把汇报信息保存为草稿？");
                tv_cancel.setText("不需要");
                tv_confirm.setText("需要");
                builder.setView(DialogView);
                final AlertDialog alertDialog = builder.create();
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        finish();
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        submit(2);
                    }
                });
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                });
                alertDialog.show();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // On denial only a toast appears and the screen stays open.
                T.showToast("请允许读取内存权限");
            }
        });

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key-up and routed through back(), which may show the draft dialog
        // instead of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * 判断软键盘是否弹出
     * true代表弹出
     */
    private boolean isSoftShowing() {
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        //获取屏幕的可用工作区
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown when the visible frame ends above two-thirds of the window
        // height. With a height of 1920 the limit is 1280, so a bottom of 1100 means shown.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * With the keyboard up, a back press only hides it. Otherwise the screen finishes when the
     * status is empty, "已汇报" or "已完结", or when there are no rows; in any other case the draft
     * dialog is shown.
     */
    private void back() {
        if (isSoftShowing()) {
            View view = getWindow().peekDecorView();
            if (view != null) {
                if (view.getWindowToken() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } else {
            if (reportStatusName != null && !"".equals(reportStatusName)) {
                if ("已汇报".equals(reportStatusName) || "已完结".equals(reportStatusName)) {
                    finish();
                } else {
                    if (clerksBeanList.size() > 0) {
                        saveInfoDialog();
                    } else {
                        finish();
                    }
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Sends a one-element array whose object holds tableId and taskReportDTOList. The list has one
     * array per row, each holding colName/colValue pairs, with the "_id" pair first for rows
     * loaded from the server.
     */
    private void submit(int flag) {
        // Stored before the checks so the request-2 reply knows which kind of send it answers.
        this.flag = flag;
        JSONArray JSONArray = new JSONArray();
        JSONObject JSONObject = new JSONObject();
        GsonUtils.put(JSONObject, "tableId", taskTableId);
        JSONArray dlist = new JSONArray();
        for (ClerKDetailBean bean : clerksBeanList) {
            JSONArray list = new JSONArray();
            int n = 0;
            if ("_id".equals(bean.getId())) {
                JSONObject detailJSONObject = new JSONObject();
                GsonUtils.put(detailJSONObject, "colName", bean.getId());
                GsonUtils.put(detailJSONObject, "colValue", bean.getIdValue());
                GsonUtils.put(list, detailJSONObject);
            }
            for (ClerKDetailBean.Detail detail : bean.getDetailList()) {
                JSONObject detailJSONObject = new JSONObject();
                GsonUtils.put(detailJSONObject, "colName", detail.getKey());
                GsonUtils.put(detailJSONObject, "colValue", detail.getValue());
                GsonUtils.put(list, detailJSONObject);
                if ("".equals(detail.getValue())) {
                    n++;
                }
            }

            // One row with every value empty aborts the whole send, drafts included. A row with 3
            // details all empty gives n=3, which equals the size, so it stops here; 2 empty out of
            // 3 is sent. A row with no details has n=0 and passes.
            if (n != 0 && bean.getDetailList().size() == n) {
                T.showToast("您的" + bean.getName() + "所有信息都没有填");
                tvCommit.setEnabled(true);
                return;
            }
            GsonUtils.put(dlist, list);
        }
        GsonUtils.put(JSONObject, "taskReportDTOList", dlist);
        GsonUtils.put(JSONArray, JSONObject);
        // The reply returns with request code 2 to showSuccess, or to showErr on failure.
        mPresent.fectch(2, ClientBeanUtils.reportTask(flag, id, JSONArray));
    }

    /**
     * Commit is usable only while there are edits to loaded rows or at least one new row.
     */
    private void checkItem() {
        if (isChanged || isAdd) {
            tvCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setEnabled(true);
        } else {
            // Gray and disabled when there is nothing to send.
            tvCommit.setBackgroundColor(Color.parseColor("#999999"));
            tvCommit.setEnabled(false);
        }
    }
}
