/*
 * Shows the detail of one supervised task, identified by the id passed to open, and lets the user
 * urge the task, add or delete assigned clerks, and finish it. Every server call goes through
 * mPresent.fectch with a request code (1 load, 2 urge, 3 add clerk, 4 delete clerk, 5 finish), and
 * showSuccess or showErr dispatches the reply on that code. Successful codes 3, 4 and 5 call
 * getData again, so the screen is rebuilt from the server rather than patched. Clerks picked in
 * ChooseReceiverActivity appear in the list at once and are kept in pendingClerks until the add
 * request answers. Clerk delete and clerk detail actions arrive as EventBus events, so
 * registration in init must stay paired with unregistration in onDestroy.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.FilesBean;
import com.zp.data.bean.ReceiverBean;
import com.zp.data.bean.TaskClerksBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ClerkAdapter;
import com.zp.data.ui.adapter.PartyClassFileItemAdapter;
import com.zp.data.ui.widget.SwipeItemLayout;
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
 * 任务督办详情
 */
public class SuperviseDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_img_right)
    ImageView ivRight;
    @BindView(R.id.id_title_right_group)
    LinearLayout llStartBussiness;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_text_right)
    TextView tvRight;
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.supervise_detail_status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.supervise_detail_status_txt)
    TextView statusTxt;
    @BindView(R.id.supervise_detail_surplus_txt)
    TextView surplusTxt;
    @BindView(R.id.supervise_detail_progress_bar)
    SeekBar progressBar;
    @BindView(R.id.supervise_detail_progress_txt)
    TextView progressTxt;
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
    @BindView(R.id.supervise_detail_file_list_layout)
    LinearLayout fileListLayout;
    @BindView(R.id.supervise_detail_add_member_layout)
    LinearLayout addMemberLayout;
    @BindView(R.id.add_member_btn)
    Button addMemberBtn;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Task id read from the "id" extra; it is sent with every request and parsed to an int when
     * opening ClerkDetailActivity.
     */
    private String id;
    /**
     * Set from operateFlag on each load and forwarded to ClerkDetailActivity.
     */
    private boolean isSuperviser = false;//判断是否为该任务督办人
    private PartyClassFileItemAdapter filesAdapter;
    /**
     * Backing list shared with filesAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<FilesBean> fileList;
    /**
     * Backing list shared with clerkAdapter; it holds server clerks plus any locally appended,
     * unconfirmed ones.
     */
    private List<TaskClerksBean> clerksBeanList;
    private ClerkAdapter clerkAdapter;
    /**
     * Clerks appended locally after the chooser returns. They are cleared once code 3 succeeds,
     * and on any error they are removed from clerksBeanList.
     */
    private List<TaskClerksBean> pendingClerks = new ArrayList<>();
    /**
     * Read from taskInfo on each load and only forwarded to ClerkDetailActivity; it stays 0 until
     * the first load succeeds.
     */
    private int taskTableId;


    /**
     * Puts the task id under the "id" key that init reads back.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, SuperviseDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_supervise_detail;
    }

    /**
     * Add-member and finish controls start hidden; only the load response decides whether they
     * appear. The lists are created before their adapters because the adapters keep these same
     * list objects.
     */
    @Override
    public void init() {
        setStatusBarBgColor(SuperviseDetailActivity.this, R.color.white);
        EventBus.getDefault().register(mContext);
        tvTitle.setText("任务督办");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        tvRight.setText("催办");
        llStartBussiness.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        progressBar.setEnabled(false);//让进度条只能查看，不能点击拖动
        addMemberLayout.setVisibility(View.GONE);//默认添加具办人布局隐藏
        tvCommit.setVisibility(View.GONE);//默认结束任务按钮隐藏


        id = getIntent().getStringExtra("id");
        fileList = new ArrayList<>();
        filesAdapter = new PartyClassFileItemAdapter(fileList, this);
        clerksBeanList = new ArrayList<>();
        clerkAdapter = new ClerkAdapter(mContext, clerksBeanList);
        fileRecy.setLayoutManager(new LinearLayoutManager(this));
        clerkRecy.setLayoutManager(new LinearLayoutManager(this));
        fileRecy.setAdapter(filesAdapter);
        // Lets clerk rows be swiped, which works with the SwipeItemLayout rows of the clerk list.
        clerkRecy.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        clerkRecy.setAdapter(clerkAdapter);

    }

    @Override
    public void initEvent() {

    }

    /**
     * Request code 1. Besides the first load, it is called again after a clerk is added, deleted,
     * or the task is finished, and on the audit event.
     */
    @Override
    protected void getData() {
        mPresent.fectch(1, ClientBeanUtils.viewTaskInfoApp(id));
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    /**
     * Each block tests result.requestCode separately, so exactly one branch runs per reply.
     */
    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));
        if (result.requestCode == 1) {
            // The load reply's result is a JSON object with taskInfo nested inside and urgeFlag,
            // operateFlag and taskClerkslist at its top level.
            JSONObject taskInfoJObj = GsonUtils.getJSONObject(GsonUtils.getJSONObject(result.result), "taskInfo");
            taskTableId = GsonUtils.getInt(taskInfoJObj, "taskTableId");
            //显示进度
            progressBar.setProgress(GsonUtils.getInt(taskInfoJObj, "taskProgress"));

            //任务状态
            switch (GsonUtils.getString(taskInfoJObj, "taskStatus")) {
                // Status codes "1" to "4" map to a label and a background. Any other value leaves
                // the previous label and colour in place.
                case "1"://已逾期
                    statusTxt.setText("已逾期");
                    surplusTxt.setVisibility(View.GONE);
                    statusLayout.setBackgroundResource(R.drawable.shape_corner_red);
                    break;
                case "2"://时间紧张
                    statusTxt.setText("时间紧张");
                    surplusTxt.setVisibility(View.VISIBLE);
                    statusLayout.setBackgroundResource(R.drawable.shape_corner_yellow);
                    surplusTxt.setText(GsonUtils.getString(taskInfoJObj, "leftTime"));
                    break;
                case "3"://进行中
                    statusTxt.setText("进行中");
                    surplusTxt.setVisibility(View.VISIBLE);
                    statusLayout.setBackgroundResource(R.drawable.shape_corner_green);
                    surplusTxt.setText(GsonUtils.getString(taskInfoJObj, "leftTime"));
                    break;
                case "4"://已完结
                    statusTxt.setText("已完结");
                    surplusTxt.setVisibility(View.GONE);
                    statusLayout.setBackgroundResource(R.drawable.shape_corner_gray);
                    break;
            }
            //任务进度
            progressTxt.setText("任务进度" + GsonUtils.getInt(taskInfoJObj, "taskProgress") + "%");
            //任务标题
            titleTxt.setText(GsonUtils.getString(taskInfoJObj, "taskTitle"));
            //班子领导
            leadershipTxt.setText(GsonUtils.getString(taskInfoJObj, "leaderName"));
            //任务督办类型
            taskTypeTxt.setText(GsonUtils.getString(taskInfoJObj, "typeName"));
            //期望结束时间
            String endTime = GsonUtils.getString(taskInfoJObj, "endTime");
            // Keeps only the first 10 characters. A 19-character value is shortened to its first
            // 10, and a 7-character value is shown unchanged.
            if (endTime.length() >= 10) {
                endTime = endTime.substring(0, 10);
            }
            endDateTxt.setText(endTime);
            //任务督办目标
            taskTargetTxt.setText(GsonUtils.getString(taskInfoJObj, "taskContent"));
            //督办文件列表
            fileList.clear();
            // Re-reads the same taskInfo object from result.result.
            taskInfoJObj = GsonUtils.getJSONObject(GsonUtils.getJSONObject(result.result), "taskInfo");
            // attachmentList is read as a string and parsed into FilesBean items. A null or empty
            // result hides the whole file section.
            List<FilesBean> arrayList = GsonUtils.getList(GsonUtils.getString(taskInfoJObj, "attachmentList"), FilesBean.class);
            if (arrayList != null && arrayList.size() > 0) {
                fileListLayout.setVisibility(View.VISIBLE);
                fileList.addAll(arrayList);
                filesAdapter.notifyDataSetChanged();
            } else {
                fileListLayout.setVisibility(View.GONE);
            }

            //是否显示催办按钮
            if (GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "urgeFlag") == 1) {
                llStartBussiness.setVisibility(View.VISIBLE);
                //任务状态为已完结时，催办按钮隐藏
                if ("4".equals(GsonUtils.getString(taskInfoJObj, "taskStatus"))) {
                    addMemberLayout.setVisibility(View.GONE);
                    addMemberBtn.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.GONE);
                    llStartBussiness.setVisibility(View.GONE);
                    clerkAdapter.setDel(false);
                }
            } else {
                llStartBussiness.setVisibility(View.GONE);
            }
            //是否显示添加具办人
            if (GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "operateFlag") == 1) {
                isSuperviser = true;
                addMemberLayout.setVisibility(View.VISIBLE);
                addMemberBtn.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setEnabled(true);
                clerkAdapter.setDel(true);
                //任务状态为已完结时，结束任务按钮隐藏
                if ("4".equals(GsonUtils.getString(taskInfoJObj, "taskStatus"))) {
                    addMemberLayout.setVisibility(View.GONE);
                    addMemberBtn.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.GONE);
                    llStartBussiness.setVisibility(View.GONE);
                    clerkAdapter.setDel(false);
                }
            } else {
                isSuperviser = false;
                addMemberLayout.setVisibility(View.GONE);
                addMemberBtn.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
                clerkAdapter.setDel(false);
            }
            //任务督办具办人列表
            clerksBeanList.clear();
            // The clerk list also comes from the top-level object. With no clerks the finish
            // button is hidden even for a superviser, and the empty view replaces the list.
            // Clearing first also drops any locally appended entries.
            List<TaskClerksBean> taskClerkslist = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(result.result), "taskClerkslist"), TaskClerksBean.class);
            if (taskClerkslist != null && taskClerkslist.size() > 0) {
                clerkRecy.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                clerksBeanList.addAll(taskClerkslist);
                clerkAdapter.notifyDataSetChanged();
            } else {
                tvCommit.setVisibility(View.GONE);
                clerkRecy.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

        }
        // Urge success only shows a toast; nothing is reloaded.
        if (result.requestCode == 2) {
            //催办成功
            T.showToast("催办成功");
        }
        // Pending clerks are cleared before reloading so that a later error does not remove clerks
        // the server has already accepted.
        if (result.requestCode == 3) {
            T.showToast("添加具办人成功");
            pendingClerks.clear();
            getData();
        }
        if (result.requestCode == 4) {
            T.showToast("删除具办人成功");
            getData();
        }
        // Re-enables the finish button that was disabled on click, then reloads to show the
        // finished status.
        if (result.requestCode == 5) {
            T.showToast("督办完结");
            tvCommit.setEnabled(true);
            getData();
        }
    }

    /**
     * Shared by every request code. It re-enables the finish button and rolls back locally
     * appended clerks, whichever request failed.
     */
    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
        tvCommit.setEnabled(true);
        if (!pendingClerks.isEmpty()) {
            clerksBeanList.removeAll(pendingClerks);
            pendingClerks.clear();
            clerkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    /**
     * One handler for the back icon, the urge group, both add-member views and the finish button.
     */
    @OnClick({R.id.id_title_img, R.id.id_title_right_group, R.id.supervise_detail_add_member_layout, R.id.add_member_btn, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.id_title_right_group://催办
                // The urge request takes an array of task ids; here it holds only this task's id.
                JSONArray array = new JSONArray();
                GsonUtils.put(array, id);
                mPresent.fectch(2, ClientBeanUtils.urgeTask(array));
                break;
            case R.id.supervise_detail_add_member_layout:
                addMember();
                break;
            case R.id.add_member_btn:
                addMember();
                break;
            case R.id.tv_commit://结束任务
                // Disabled until the finish reply arrives, so repeated taps cannot send more
                // finish requests. Success or error re-enables it.
                tvCommit.setEnabled(false);
                mPresent.fectch(5, ClientBeanUtils.finishTask(id));
                break;
        }
    }

    /**
     * 添加具办人
     */
    public void addMember() {
        // The current clerks are passed to the chooser as ReceiverBean items carrying only the
        // user id. The flag isNotice is false, and request code 32 ties the reply to
        // onActivityResult.
        Intent intent = new Intent(this, ChooseReceiverActivity.class);
        ArrayList<ReceiverBean> receiverBeanList = new ArrayList<>();
        for (TaskClerksBean taskClerksBean : clerksBeanList) {
            ReceiverBean receiverBean = new ReceiverBean();
            //用户id
            receiverBean.setUserId(taskClerksBean.getClerkId());
            receiverBeanList.add(receiverBean);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("receiver", receiverBeanList);
        bundle.putBoolean("isNotice", false);
        intent.putExtras(bundle);
        startActivityForResult(intent, 32);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 32 with result code 33 is handled; other results are ignored.
        if (requestCode == 32) {
            if (resultCode == 33) {
                ArrayList<ReceiverBean> receiverBeanList = (ArrayList<ReceiverBean>) data.getSerializableExtra("receiverBean");
                JSONArray jArr = new JSONArray();
                pendingClerks.clear();
                for (ReceiverBean receiverBean : receiverBeanList) {
                    // Chosen users who are already clerks (same clerkId) are skipped. For example,
                    // choosing users 5 and 7 when 5 is already a clerk sends only 7 and appends
                    // only 7.
                    int receiverUid = receiverBean.getUserId();
                    boolean isSave = false;
                    for (TaskClerksBean clerksBean : clerksBeanList) {
                        if (receiverUid == clerksBean.getClerkId()) {
                            isSave = true;
                            break;
                        }
                    }
                    if (!isSave) {
                        GsonUtils.put(jArr, receiverBean.getUserId());

                        TaskClerksBean taskClerksBean = new TaskClerksBean();
                        taskClerksBean.setClerkId(receiverBean.getUserId());
                        taskClerksBean.setClerkName(receiverBean.getUserName());
                        taskClerksBean.setPositionNm(receiverBean.getPosition());
                        // A new row shows report status "1", named "待汇报", until the reload after
                        // success replaces it with server data.
                        taskClerksBean.setReportStatus("1");
                        taskClerksBean.setReportStatusName("待汇报");
                        clerksBeanList.add(taskClerksBean);
                        pendingClerks.add(taskClerksBean);
                    }
                }
                clerkAdapter.notifyDataSetChanged();
                // Sent even when every chosen user was already a clerk, in which case the array is
                // empty.
                mPresent.fectch(3, ClientBeanUtils.addClerk(id, jArr));
            }
        }
    }

    /**
     * Runs on the main thread because it touches views and opens screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier info) {
        //删除具办人
        if (info.getEventType().equals("detail_supervise_clerk_del")) {
            TaskClerksBean taskClerksBean = (TaskClerksBean) info.getObject();

            JSONArray clerks = new JSONArray();
            GsonUtils.put(clerks, taskClerksBean.getClerkId());

            // Deletion waits for the confirmation dialog; the request is sent only when the user
            // confirms.
            saveInfoDialog(clerks);
        }
        //进入任务督办汇报详情
        if (info.getEventType().equals("detail_supervise_clerk")) {
            TaskClerksBean taskClerksBean = (TaskClerksBean) info.getObject();
            // id is parsed to an int here, while it is sent as a string in the other requests.
            ClerkDetailActivity.open(mContext, taskClerksBean.getReportStatusName(), Integer.parseInt(id), taskTableId, taskClerksBean.getClerkId(), isSuperviser);
        }

        //刷新详情
        if (info.getEventType().equals("audit_supervise_clerk")) {
            getData();
        }
    }

    /**
     * Unregisters before super.onDestroy, matching the registration in init.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(mContext);
        super.onDestroy();
    }

    /**
     * The dialog is built only after the write permission is granted. Confirm sends request 4 with
     * the given clerk ids, cancel only dismisses the dialog, and a denial shows a toast.
     */
    public void saveInfoDialog(JSONArray clerks) {
        PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View view = View.inflate(mContext, R.layout.view_dialog_pic, null);
                final TextView dialogTitle = view.findViewById(R.id.tv_title);
                final TextView tvContent = view.findViewById(R.id.tv_content);
                final TextView tvCancel = view.findViewById(R.id.tv_cancel);
                final TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                dialogTitle.setText("温馨提示");
                tvContent.setText("是否确定删除该具办人？");
                tvCancel.setText("否");
                tvConfirm.setText("是");
                builder.setView(view);
                final AlertDialog alertDialog = builder.create();
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        mPresent.fectch(4, ClientBeanUtils.delClerks(id, clerks));
                    }
                });
                // Cancelling by back or an outside tap just closes the dialog without sending
                // anything.
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                });
                alertDialog.show();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                T.showToast("请允许读取内存权限");
            }
        });
    }
}
