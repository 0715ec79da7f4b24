/*
 * Shows one supervision target of a task: a header whose score rows and submit action depend on
 * the permission extra, and an indicator tree loaded from the server into a RecyclerView adapter.
 * Item actions come back as EventBus events, and handleEvent opens a bottom dialog where a score
 * is entered by text or seek bar and photos are taken or picked and uploaded. Request code 1 loads
 * the target. Code 2 posts one indicator score and reloads. Code 3 submits the whole subtask and
 * closes the screen. The dialog, the attachment lists and the two sync flags are fields shared
 * across these callbacks.
 */
package com.zp.data.ui.view.task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessDisabilityReq;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.PictureBean;
import com.zp.data.bean.SupervisionDetailBean;
import com.zp.data.bean.SupervisionTaskBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientFileListener;
import com.zp.data.client.ClientListener;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PhotoItemNewAdapter;
import com.zp.data.ui.adapter.SupervisionDetailAdapter;
import com.zp.data.ui.adapter.SupervisionObjectAdapter;
import com.zp.data.ui.adapter.UploadFileBean;
import com.zp.data.ui.view.CameraActivity;
import com.zp.data.ui.view.picture.SelectPictureActivity;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.PermissionUtils;
import com.zp.data.utils.T;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the view of its own BasePersenter2: each fetch goes out through mPresent with a request
 * code, and the answer returns to showSuccess or showErr carrying that code, while showLoad and
 * showLoadDismiss wrap each call.
 */
public class SupervisionTaskDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    /**
     * The first key/value pair of the header is reused: it shows fill progress or a score
     * depending on permission and on which marks exist.
     */
    @BindView(R.id.id_supervision_task_detail_self_scope_key)
    TextView selfScopeKeyTxt;
    @BindView(R.id.id_supervision_task_detail_self_scope_value)
    TextView selfScopeValueTxt;
    @BindView(R.id.id_supervision_task_detail_scope_key)
    TextView scopeKeyTxt;
    @BindView(R.id.id_supervision_task_detail_scope_value)
    TextView scopeValueTxt;
    @BindView(R.id.id_supervision_task_detail_total_scope_key)
    TextView totalScopeKeyTxt;
    @BindView(R.id.id_supervision_task_detail_total_scope_value)
    TextView totalScopeValueTxt;
    @BindView(R.id.id_supervision_task_detail_root)
    LinearLayout rootLayout;
    @BindView(R.id.id_supervision_task_detail_recy)
    RecyclerView mRecy;
    /**
     * Backing list of the indicator adapter; showSuccess clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private List<SupervisionDetailBean> list;
    private SupervisionDetailAdapter adapter;
    @BindView(R.id.id_supervision_task_detail_refresh)
    PullRefreshView mRefresh;

    /**
     * Rows for the second and third score pairs; showSuccess shows or hides each row as a whole.
     */
    @BindView(R.id.id_supervision_task_detail_scope_layout)
    LinearLayout scopeLayout;
    @BindView(R.id.id_supervision_task_detail_total_scope_layout)
    LinearLayout totalScopeLayout;

    @BindView(R.id.id_title_text)
    TextView tvTitle;
    /**
     * Title-bar icon that opens the task explanation popup.
     */
    @BindView(R.id.id_title_img_right)
    ImageView questionImg;
    @BindView(R.id.id_title_text_right)
    TextView submitTxt;
    @BindView(R.id.id_title_right_group)
    LinearLayout rightLayout;
    /**
     * Clickable group around the submit image and text; its click posts request 3, and showSuccess
     * makes it unclickable until every indicator has been filled.
     */
    @BindView(R.id.id_title_layout_right2)
    LinearLayout submitLayout;
    @BindView(R.id.id_title_img_right2)
    ImageView submitImg;

    /**
     * Filled from the request 1 result and left at -1 until that load succeeds.
     */
    private int subtaskId = -1;
    private int targetId = -1;
    /**
     * taskId and areaId come from the launching intent and are the keys of the request 1 query.
     */
    private int taskId = -1;
    private int areaId = -1;

    /**
     * Tested only in onActivityResult to recognise album results.
     */
    private final static int SELECT_IMAGE_REQUEST = 17;


    /**
     * Role string from the intent; showSuccess branches on "1", "2" and "4", and the list adapter
     * also receives it.
     */
    private String permission = "";

    /**
     * Rebuilt each time the score dialog opens; upload callbacks notify whichever adapter is
     * current.
     */
    PhotoItemNewAdapter adapterPhoto;
    private final int REQUEST_CAMERA = 16;
    private final int CHOOSE_PHOTO = 17;

    /**
     * Score dialog currently open; request 2's success dismisses it.
     */
    AlertDialog alertDialog;
    private File file;
    /**
     * Holds a single entry whose image list is the URL list shown by adapterPhoto.
     */
    List<BussinessDisabilityReq.FilesBean> fileList;
    /**
     * Upload records sent with the score. They stay index-aligned with the URL list in
     * fileList.get(0), and the delete callback relies on this when it removes the same position
     * from both.
     */
    private List<UploadFileBean.DataBean> files = new ArrayList<>();
    /**
     * Album selection passed back to the picker as its preselection, and used to skip images that
     * were already uploaded.
     */
    private ArrayList<PictureBean> mSelectImages = new ArrayList<>();

    /**
     * Reads the intent extras and creates the adapter over an empty list, which showSuccess fills
     * later.
     */
    @Override
    public void init() {
        setStatusBarBgColor(SupervisionTaskDetailActivity.this, R.color.white);
        // Only pull-down refresh is used; loading more is turned off.
        mRefresh.setPullLoadNone();
        // The check avoids a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
        taskId = getIntent().getIntExtra("taskId", -1);
        areaId = getIntent().getIntExtra("areaId", -1);
        // May be null if the extra is absent; showSuccess compares with the literal first, so a
        // null permission matches no branch there.
        permission = getIntent().getStringExtra("permission");
        list = new ArrayList<>();
        adapter = new SupervisionDetailAdapter(list, permission);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mRecy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // Each pull-down re-runs getData and so reloads the whole target; showLoadDismiss stops
        // the refresh animation.
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                getData();
            }
        });
    }

    /**
     * Entry point for other screens. The three extras it puts are the ones init reads, and areaId
     * goes unchanged into the request 1 query.
     */
    public static void open(Context context, int taskId, int areaId, String permission) {
        Intent intent = new Intent(context, SupervisionTaskDetailActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("areaId", areaId);
        intent.putExtra("permission", permission);
        context.startActivity(intent);
    }

    /**
     * Request code 1 routes the answer to the first branch of showSuccess.
     */
    @Override
    protected void getData() {
        mPresent.fectch(1, ClientBeanUtils.getSupervisionTargetInfo(taskId, areaId, permission));
    }

    /**
     * The presenter gets this activity as its view, so results come back to showSuccess and
     * showErr.
     */
    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }


    /**
     * Dispatches on requestCode with separate ifs, one block for each of the three codes.
     */
    @Override
    public void showSuccess(ClientSuccessResult t) throws Exception {
        KLog.d(new Gson().toJson(t));
        if (t.requestCode == 1) {
            // subtaskId is kept for every score post and for the final submit; targetId is kept
            // for the view-all screen.
            JSONObject object = GsonUtils.getJSONObject(t.result);
            targetId = GsonUtils.getInt(object, "id");
            subtaskId = GsonUtils.getInt(object, "subtaskId");
            //title
            tvTitle.setText(GsonUtils.getString(object, "areaName"));
            String taskStatus = GsonUtils.getString(object, "taskStatus");
            // The status is handed to the adapter together with permission and mode.
            adapter.setTaskStatus(taskStatus);

            //问号&&自评提交按钮显示
            if ("1".equals(permission)) {
                // Permission "1": submit shows only while taskStatus is "11", and the first header
                // pair starts as fill progress.
                rightLayout.setVisibility(View.VISIBLE);
                questionImg.setVisibility(View.VISIBLE);
                questionImg.setImageResource(R.drawable.icon_supervision_explain);
                submitLayout.setVisibility(View.VISIBLE);
                submitImg.setVisibility(View.VISIBLE);
                submitTxt.setVisibility(View.VISIBLE);
                submitTxt.setText("提交");
                if (!("11").equals(taskStatus)) {//非自评任务状态时隐藏提交
                    submitLayout.setVisibility(View.GONE);
                }
                // Submit stays grey and unclickable while indicators remain unfilled. For example,
                // normNum 8 with submitNormNum 5 gives grey and "5/8", while 8 of 8 turns it
                // active and blue.
                int normNum = GsonUtils.getInt(object, "normNum");
                int submitNormNum = GsonUtils.getInt(object, "submitNormNum");
                if (submitNormNum < normNum) {
                    submitImg.setImageResource(R.drawable.ic_pub_gray);
                    submitLayout.setClickable(false);
                    submitTxt.setTextColor(Color.parseColor("#999999"));
                } else {
                    submitImg.setImageResource(R.drawable.icon_task_submit);
                    submitLayout.setClickable(true);
                    submitTxt.setTextColor(Color.parseColor("#435BFF"));
                }
                // This progress label is overwritten with a score label further down when a
                // supervision mark exists.
                selfScopeKeyTxt.setText("填报指标进度" + submitNormNum + "/" + normNum);

                String selfScoreValue = GsonUtils.getString(object, "selfMark");
                // The server may send a literal "null" string, so both that and an empty value
                // show as a slash.
                if (TextUtils.isEmpty(selfScoreValue) || "null".equals(selfScoreValue)) {
                    selfScoreValue = "/";
                }
                selfScopeValueTxt.setText(selfScoreValue);
                // With no supervision mark the second and third rows stay hidden; once one exists,
                // all three scores are shown.
                String checkScoreValue = GsonUtils.getString(object, "supervisionMark");
                if (TextUtils.isEmpty(checkScoreValue) || "null".equals(checkScoreValue)) {
                    scopeLayout.setVisibility(View.GONE);
                    totalScopeLayout.setVisibility(View.GONE);
                } else {
                    scopeLayout.setVisibility(View.VISIBLE);
                    totalScopeLayout.setVisibility(View.VISIBLE);
                    selfScopeKeyTxt.setText("自评分");
                    scopeKeyTxt.setText("督查分");
                    scopeValueTxt.setText(checkScoreValue);
                    totalScopeKeyTxt.setText("综合分");
                    String totalValue = GsonUtils.getString(object, "finalMark");
                    if (TextUtils.isEmpty(totalValue) || "null".equals(totalValue)) {
                        totalValue = "/";
                    }
                    totalScopeValueTxt.setText(totalValue);
                }

            } else if ("2".equals(permission)) {
                // Permission "2": the same submit rules, keyed to status "22". The first header
                // pair shows the supervision mark and the other two rows stay hidden.
                rightLayout.setVisibility(View.VISIBLE);
                questionImg.setVisibility(View.VISIBLE);
                questionImg.setImageResource(R.drawable.icon_supervision_explain);
                submitLayout.setVisibility(View.VISIBLE);
                submitImg.setVisibility(View.VISIBLE);
                submitTxt.setVisibility(View.VISIBLE);
                submitImg.setImageResource(R.drawable.icon_task_submit);
                submitTxt.setText("提交");
                if (!("22").equals(taskStatus)) {//非督查任务状态时隐藏提交
                    submitLayout.setVisibility(View.GONE);
                }
                int normNum = GsonUtils.getInt(object, "normNum");
                int submitNormNum = GsonUtils.getInt(object, "submitNormNum");
                if (submitNormNum < normNum) {
                    submitImg.setImageResource(R.drawable.ic_pub_gray);
                    submitLayout.setClickable(false);
                    submitTxt.setTextColor(Color.parseColor("#999999"));
                } else {
                    submitImg.setImageResource(R.drawable.icon_task_submit);
                    submitLayout.setClickable(true);
                    submitTxt.setTextColor(Color.parseColor("#435BFF"));
                }
                selfScopeKeyTxt.setText("填报指标进度" + submitNormNum + "/" + normNum);

                String checkScoreValue = GsonUtils.getString(object, "supervisionMark");
                if (TextUtils.isEmpty(checkScoreValue) || "null".equals(checkScoreValue)) {
                    checkScoreValue = "/";
                }
                selfScopeValueTxt.setText(checkScoreValue);
                scopeLayout.setVisibility(View.GONE);
                totalScopeLayout.setVisibility(View.GONE);
            } else if ("4".equals(permission)) {
                // Permission "4" is read-only: submit is hidden and all three score rows are
                // shown, with a slash for any missing mark.
                rightLayout.setVisibility(View.VISIBLE);
                questionImg.setVisibility(View.VISIBLE);
                questionImg.setImageResource(R.drawable.icon_supervision_explain);
                //查看
                submitLayout.setVisibility(View.GONE);

                selfScopeKeyTxt.setText("自评分");
                String selfScoreValue = GsonUtils.getString(object, "selfMark");
                if (TextUtils.isEmpty(selfScoreValue) || "null".equals(selfScoreValue)) {
                    selfScoreValue = "/";
                }
                selfScopeValueTxt.setText(selfScoreValue);

                scopeLayout.setVisibility(View.VISIBLE);
                scopeKeyTxt.setText("督查分");
                String checkScoreValue = GsonUtils.getString(object, "supervisionMark");
                if (TextUtils.isEmpty(checkScoreValue) || "null".equals(checkScoreValue)) {
                    checkScoreValue = "/";
                }
                scopeValueTxt.setText(checkScoreValue);

                totalScopeLayout.setVisibility(View.VISIBLE);
                totalScopeKeyTxt.setText("综合分");
                String totalValue = GsonUtils.getString(object, "finalMark");
                if (TextUtils.isEmpty(totalValue) || "null".equals(totalValue)) {
                    totalValue = "/";
                }
                totalScopeValueTxt.setText(totalValue);

            }

            // Runs for every permission value, including ones that matched no branch above, so the
            // list is always reloaded.
            list.clear();
            //指标
            List<SupervisionDetailBean> datas = GsonUtils.getList(GsonUtils.getString(object, "supervisionNormTree"), SupervisionDetailBean.class);
            // The tree arrives as a JSON string field and is parsed into beans; a missing or empty
            // tree leaves the list empty.
            if (datas != null && datas.size() > 0) {
                list.addAll(datas);
                // Every parent and every child is marked shown after each load.
                for (SupervisionDetailBean bean : list) {
                    bean.setShow(true);
                    if (bean.getChildren() != null) {
                        for (SupervisionDetailBean.ChildrenEntity childBean : bean.getChildren()) {
                            childBean.setShow(true);
                        }
                    }
                }
            }
            // Mode is set before the notify, so the redraw uses it.
            String mode = GsonUtils.getString(object, "mode");
            adapter.setMode(mode);
            adapter.notifyDataSetChanged();


        }
        // Request 2 is a single score post: the dialog closes and the whole target reloads, so
        // progress and scores refresh.
        if (t.requestCode == 2) {
            T.showToast("操作成功！");
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            getData();
        }
        // Request 3 is the full submit; on success the screen closes.
        if (t.requestCode == 3) {
            T.showToast("提交成功");
            finish();
        }
    }

    /**
     * Shows the error text for any request code; a failed score post leaves the dialog open.
     */
    @Override
    public void showErr(ClientErrorResult t) throws Exception {
        T.showToast(t.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    /**
     * Also ends a pull refresh, so both the first load and later refreshes stop here.
     */
    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        mRefresh.stop();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_supervision_task_detail;
    }

    /**
     * The back icon, the explanation icon and the submit group share this handler.
     */
    @OnClick({R.id.id_title_img, R.id.id_title_img_right, R.id.id_title_layout_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.id_title_img_right://问号
                showDialogWindow();
                break;
            case R.id.id_title_layout_right2:
                // Depends on the clickable state set in showSuccess to keep incomplete subtasks
                // from being submitted.
                mPresent.fectch(3, ClientBeanUtils.postAllScope(subtaskId));
                break;
            default:
                break;
        }
    }


    /**
     * Shows a full-screen popup at once with empty fields; the explanation request for taskId
     * fills the texts and the target grid when it answers. Each tap creates a new popup and sends
     * a new request.
     */
    public void showDialogWindow() {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        View view = View.inflate(mContext, R.layout.view_dialog_task_explain, null);
        TextView titleTxt = view.findViewById(R.id.id_dialog_task_explain_title);
        TextView dateTxt = view.findViewById(R.id.id_dialog_task_explain_date);
        TextView typeTxt = view.findViewById(R.id.id_dialog_task_explain_type);
        TextView remarkTxt = view.findViewById(R.id.id_dialog_task_explain_remark);
        TextView selfTxt = view.findViewById(R.id.id_dialog_task_explain_self);
        TextView inspectTxt = view.findViewById(R.id.id_dialog_task_explain_inspect);
        TextView totalTxt = view.findViewById(R.id.id_dialog_task_explain_total);
        TextView inspectPersonTxt = view.findViewById(R.id.id_dialog_task_explain_inspect_person);

        RecyclerView explainRecy = view.findViewById(R.id.id_dialog_task_explain_recy);
        ImageView closeImg = view.findViewById(R.id.id_dialog_task_explain_close);

        // List owned by the grid adapter; the response callback appends to it and then notifies.
        List<SupervisionTaskBean.SupervisionTargetListEntity> tempList = new ArrayList<>();
        tempList.clear();
        SupervisionObjectAdapter tempAdapter = new SupervisionObjectAdapter(tempList);
        // Targets are laid out four per row.
        explainRecy.setLayoutManager(new GridLayoutManager(mContext, 4, OrientationHelper.VERTICAL, false));
        explainRecy.setAdapter(tempAdapter);

        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
        // With focus and a background drawable set, the popup can be dismissed by a tap outside
        // its content.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        popupWindow.setContentView(view);
        popupWindow.showAtLocation(rootLayout, Gravity.RIGHT, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Sent directly through Client rather than the presenter, so no loading indicator or
        // request code is involved.
        Client.sendHttp(ClientBeanUtils.getSupervisionTaskExplain(taskId), new ClientListener() {
            @Override
            public void onSuccess(String json) {
                JSONObject jsonObject0 = GsonUtils.getJSONObject(json);
                // The payload sits under the data key of the response.
                JSONObject object = GsonUtils.getJSONObject(jsonObject0, "data");
                titleTxt.setText(GsonUtils.getString(object, "taskName"));
                String date = GsonUtils.getString(object, "publishTime");
                // A missing or literal "null" time becomes empty, and a longer value keeps only
                // its first ten characters.
                if (date == null || "null".equals(date)) {
                    date = "";
                }
                if (date.length() > 10) {
                    date = date.substring(0, 10);
                }
                dateTxt.setText(date);
                typeTxt.setText(GsonUtils.getString(object, "taskType"));
                remarkTxt.setText(GsonUtils.getString(object, "remark"));
                // The start and end of each period are joined into one text.
                selfTxt.setText(GsonUtils.getString(object, "evaluationStart") + "至" + GsonUtils.getString(object, "evaluationEnd"));
                inspectTxt.setText(GsonUtils.getString(object, "supervisionStart") + "至" + GsonUtils.getString(object, "supervisionEnd"));
                // Shows the self-mark ratio as a percentage label.
                totalTxt.setText("自评分占比" + GsonUtils.getInt(object, "selfMarkRatio") + "%");

                JSONArray array = GsonUtils.getJSONArray(object, "supervisionTargetList");
                // The count label uses the array length before the items are copied.
                inspectPersonTxt.setText("督查对象" + " （" + array.length() + "）");
                //督查对象
                SupervisionTaskBean temp = new SupervisionTaskBean();
                for (int i = 0; i < array.length(); i++) {
                    // Inner class entities need an enclosing SupervisionTaskBean, so a throwaway
                    // instance supplies it; only areaName is copied.
                    SupervisionTaskBean.SupervisionTargetListEntity itemEntity = temp.new SupervisionTargetListEntity();
                    JSONObject itemObj = GsonUtils.getJSONObject(array, i);
                    itemEntity.setAreaName(GsonUtils.getString(itemObj, "areaName"));
                    tempList.add(itemEntity);
                }
                tempAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {
                // Falls back to the shared error text when the failure body has no msg.
                String msg = GsonUtils.getString(GsonUtils.getJSONObject(json), "msg");
                T.showToast(TextUtils.isEmpty(msg) ? MyConfig.REQUEST_ERROR : msg);
            }
        });


    }

    /**
     * Builds the bottom score dialog for one indicator. Types 1 and 3 are new self and supervision
     * entries; types 2 and 4 edit existing ones and prefill remark, score, bar and attachments
     * from childBean. The text field and the seek bar stay in step through a watcher and a
     * listener guarded by isSeek and isWrite. Submit posts request 2 with the score, remark and
     * files, and the alertDialog field lets request 2's success dismiss it.
     */
    private void showSelfDialog(int dialogType, SupervisionDetailBean.ChildrenEntity.ChildrenObj childBean, int subtaskId, int taskId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = View.inflate(this, R.layout.view_dialog_self_write, null);

        TextView titleTxt = view.findViewById(R.id.id_dialog_self_write_title);
        ImageView closeImg = view.findViewById(R.id.id_dialog_self_write_close);
        TextView explainTxt = view.findViewById(R.id.id_dialog_self_write_explain);
        TextView scopeTypeTxt = view.findViewById(R.id.id_dialog_self_write_type_scope);
        SeekBar progressBar = view.findViewById(R.id.id_dialog_self_write_progress_bar);
        EditText scopeEdt = view.findViewById(R.id.id_dialog_self_write_scope);
        EditText remarkEdt = view.findViewById(R.id.id_dialog_self_write_remark);
        ImageView pictureImg = view.findViewById(R.id.id_dialog_self_write_picture);
        RecyclerView picRecy = view.findViewById(R.id.id_dialog_self_write_recy);
        TextView submitBtnTxt = view.findViewById(R.id.id_dialog_self_write_submit);

        builder.setView(view);

        // Stored in the field, replacing any earlier dialog reference.
        alertDialog = builder.create();
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        // The attachment state lives in shared fields, so it is reset for every new dialog before
        // the edit types reload saved attachments.
        files.clear();
        mSelectImages.clear();
        if (dialogType == 1) {
            titleTxt.setText("自评填报");
            scopeTypeTxt.setText("自评打分");
        }
        // Edit mode: the bar position is the saved score as a percentage of the maximum. For
        // example, score "10" with selfMark "7.5" gives progress 75, and the field shows 7.5.
        if (dialogType == 2) {
            titleTxt.setText("自评填报");
            scopeTypeTxt.setText("自评打分");
            //根据最大分，自评分，算出进度条
            String remark1 = childBean.getMarkRemark();
            remark1 = remark1 == null ? "" : remark1;
            remarkEdt.setText(remark1);
            String selfScoreStr = childBean.getSelfMark();
            String maxScoreStr = childBean.getScore();
            double selfScore = 0, maxScore = 0;
            // A null maximum parses as 0 and a bad number keeps 0; either way the zero-progress
            // branch below is taken.
            try {
                maxScoreStr = maxScoreStr == null ? "0" : maxScoreStr;
                maxScore = Double.parseDouble(maxScoreStr);
            } catch (NumberFormatException e) {
            }
            // A null self mark becomes an empty string, which fails to parse and leaves selfScore
            // at 0.
            try {
                selfScoreStr = selfScoreStr == null ? "" : selfScoreStr;
                selfScore = Double.parseDouble(selfScoreStr);
            } catch (NumberFormatException e) {
            }
            if (maxScore > 0) {
                progressBar.setProgress((int) (selfScore * 100 / maxScore));
                // The field shows the stored string as it is, or 0 when that string is empty or
                // "null".
                if (!TextUtils.isEmpty(selfScoreStr) && !"null".equals(selfScoreStr)) {
                    scopeEdt.setText(selfScoreStr);
                } else {
                    scopeEdt.setText("0");
                }
            } else {
                progressBar.setProgress(0);
                scopeEdt.setText("0");
            }
        }
        if (dialogType == 3) {
            titleTxt.setText("督查填报");
            scopeTypeTxt.setText("督查打分");
        }
        // Same prefill as type 2, but from the supervision remark, mark and attachments.
        if (dialogType == 4) {
            titleTxt.setText("督查填报");
            scopeTypeTxt.setText("督查打分");
            //根据最大分，督查分，算出进度条
            String remark = childBean.getSupervisionRemark();
            remark = remark == null ? "" : remark;
            remarkEdt.setText(remark);
            String supervisionScoreStr = childBean.getSupervisionMark();
            String maxScoreStr = childBean.getScore();
            double supervisionScore = 0, maxScore = 0;
            try {
                maxScoreStr = maxScoreStr == null ? "0" : maxScoreStr;
                maxScore = Double.parseDouble(maxScoreStr);
            } catch (NumberFormatException e) {
            }
            try {
                supervisionScoreStr = supervisionScoreStr == null ? "" : supervisionScoreStr;
                supervisionScore = Double.parseDouble(supervisionScoreStr);
            } catch (NumberFormatException e) {
            }
            if (maxScore > 0) {
                progressBar.setProgress((int) (supervisionScore * 100 / maxScore));
                if (!TextUtils.isEmpty(supervisionScoreStr) && !"null".equals(supervisionScoreStr)) {
                    scopeEdt.setText(supervisionScoreStr);
                } else {
                    scopeEdt.setText("0");
                }
            } else {
                progressBar.setProgress(0);
                scopeEdt.setText("0");
            }
        }
        //填报说明
        String remark = childBean.getRemark();
        // Instructions for the indicator; hidden when absent or "null".
        if (TextUtils.isEmpty(remark) || "null".equals(remark)) {
            explainTxt.setVisibility(View.GONE);
        } else {
            explainTxt.setVisibility(View.VISIBLE);
            explainTxt.setText(remark);
        }
        // The bar always runs 0 to 100, a percentage of the indicator maximum.
        progressBar.setMax(100);

        // Handles typing: it first trims extra decimals. Then, only while isWrite is true, it
        // moves the bar with isSeek off, so the bar listener does not write back into the field.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只保留一位小数
                String substr = s.toString();
                // Keeps one decimal digit. For "3.45" the dot is at index 1 and two digits follow,
                // so the character at index 3 is deleted, giving "3.4". That edit fires this
                // watcher again, hence the early return. A dot at index 0 is not trimmed.
                int index = substr.indexOf(".");
                if (index > 0) {
                    int pointUnit = substr.length() - index - 1;
                    if (pointUnit > 1) {
                        s.delete(index + 2, index + 3);
                        return;
                    }
                }
                if (isWrite) {
                    isSeek = false;

                    String maxScoreStr = childBean.getScore();
                    double selfscope = 0;
                    double maxScore = 0;
                    try {
                        // Here the maximum is parsed as a double, as in the dialog setup. A null
                        // or non-numeric score string leaves it 0.
                        maxScore = Double.parseDouble(maxScoreStr == null ? "0" : maxScoreStr);
                    } catch (NumberFormatException e) {
                    }
                    try {
                        // When the maximum is positive, text that is not a number leaves selfscope
                        // at 0, so the bar moves to 0.
                        selfscope = Double.parseDouble(s.toString());
                        // A score above the maximum is replaced by the maximum.
                        // That setText runs this watcher again, and that call moves the bar, so
                        // this call returns early.
                        if (selfscope > maxScore) {
                            scopeEdt.setText(maxScoreStr);
                            return;
                        }
                    } catch (NumberFormatException e) {
                    }

                    // For example, typing 4 with a maximum of 8 sets progress 50.
                    progressBar.setProgress((int) (selfscope * 100 / maxScore));

                    isSeek = true;
                }
            }
        };

        // Turns a bar position into a score. The watcher is detached and isWrite cleared while the
        // text is set, so the new text cannot push the bar back.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isSeek) {
                    isWrite = false;

                    scopeEdt.removeTextChangedListener(textWatcher);

                    String maxScoreStr = childBean.getScore();
                    double maxScore = 0;
                    try {
                        maxScore = Double.parseDouble(maxScoreStr == null ? "0" : maxScoreStr);
                    } catch (NumberFormatException e) {
                    }
                    // For example, progress 33 with maximum 10 gives 3.3; BigDecimal rounds the
                    // double half-up to one decimal, so floating-point noise never reaches the
                    // field.
                    double selfscope = progress * maxScore / 100;
                    BigDecimal bigDecimal = new BigDecimal(selfscope);
                    BigDecimal bigDecimal1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                    scopeEdt.setText(bigDecimal1 + "");

                    // Re-adds the same watcher instance so later typing is tracked again.
                    isWrite = true;
                    scopeEdt.addTextChangedListener(textWatcher);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        scopeEdt.addTextChangedListener(textWatcher);

        // One entry whose image list backs the photo strip.
        fileList = new ArrayList<>();
        fileList.clear();
        fileList.add(new BussinessDisabilityReq.FilesBean(1, "上传图片", new ArrayList<String>()));

        // Only the edit types load saved attachments; each adds its URL to the strip and a
        // matching record to files, keeping the two lists aligned.
        if (dialogType == 2) {
            if (childBean.getAttachmentList() != null) {
                for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : childBean.getAttachmentList()) {
                    fileList.get(0).getImgs().add(attachment.getFileUrl());
                    UploadFileBean.DataBean dataBean = new UploadFileBean.DataBean();
                    dataBean.setId(attachment.getId());
                    dataBean.setFileName(attachment.getFileName());
                    dataBean.setFileType(attachment.getFileType());
                    dataBean.setFileUrl(attachment.getFileUrl());
                    files.add(dataBean);
                }
            }
        } else if (dialogType == 4) {
            if (childBean.getSupervisionAttachmentList() != null) {
                for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : childBean.getSupervisionAttachmentList()) {
                    fileList.get(0).getImgs().add(attachment.getFileUrl());
                    UploadFileBean.DataBean dataBean = new UploadFileBean.DataBean();
                    dataBean.setId(attachment.getId());
                    dataBean.setFileName(attachment.getFileName());
                    dataBean.setFileType(attachment.getFileType());
                    dataBean.setFileUrl(attachment.getFileUrl());
                    files.add(dataBean);
                }
            }
        }

        adapterPhoto = new PhotoItemNewAdapter(fileList.get(0).getImgs(), mContext);

        adapterPhoto.setListener(new PhotoItemNewAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int position) {
                // Removes the same position from both lists so URLs and upload records stay
                // paired.
                fileList.get(0).getImgs().remove(position);
                files.remove(position);
                adapterPhoto.notifyDataSetChanged();
            }

        });
        picRecy.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
        picRecy.setAdapter(adapterPhoto);
        // The photo icon opens the camera-or-album chooser after the permission check.
        pictureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picAlert();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Types 1 and 3 send "-1" as the detail id; types 2 and 4 send the id of the existing self
        // or supervision entry.
        submitBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every current upload record is serialised into the JSON array sent with the
                // score, including saved ones the user kept.
                JSONArray fileArr = GsonUtils.getJSONArray(new Gson().toJson(files));
                String subtaskDetailId = "-1";
                if (dialogType == 2) {
                    subtaskDetailId = childBean.getSelfSubtaskDetailId();
                }
                if (dialogType == 4) {
                    subtaskDetailId = childBean.getSubtaskDetailId();
                }
                // The score text is sent as typed, only trimmed.
                String score = scopeEdt.getText().toString().trim();

                mPresent.fectch(2, ClientBeanUtils.postScore(subtaskDetailId, score, childBean.getId(),
                        remarkEdt.getText().toString().trim(), subtaskId, taskId, fileArr));
            }
        });

        // Only the close icon or a successful post ends the dialog; outside taps and back are
        // ignored.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        // With padding removed and width set to match, the dialog spans the screen width at the
        // bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        alertDialog.show();

    }

    /**
     * Asks for the write permission first. Only when it is granted does a bottom chooser appear,
     * offering camera or album, and each starts an activity whose result returns to
     * onActivityResult.
     */
    public void picAlert() {
        PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                AlertDialog.Builder pickerBuilder = new AlertDialog.Builder(SupervisionTaskDetailActivity.this, R.style.TransparentDialog);
                View picker = View.inflate(SupervisionTaskDetailActivity.this, R.layout.dialog_choose_pic, null);
                Button btnOne = (Button) picker.findViewById(R.id.btn_a); //相机
                Button btnTwo = (Button) picker.findViewById(R.id.btn_b); //相册
                Button btnCancel = (Button) picker.findViewById(R.id.btn_cancel); //取消
                pickerBuilder.setView(picker);


                final AlertDialog dialog2 = pickerBuilder.create();

                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 启动相册
                        Intent intent = new Intent(mContext, SelectPictureActivity.class);
                        // 恢复上次已经选中的图片
                        intent.putParcelableArrayListExtra("selected_images", mSelectImages);

                        startActivityForResult(intent, CHOOSE_PHOTO);
                        dialog2.dismiss();
                    }
                });
                btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //启动相机
                        Intent intent2 = new Intent(mContext, CameraActivity.class);
                        // onActivityResult reads the taken picture's location from the path extra
                        // of this screen's result.
                        startActivityForResult(intent2, REQUEST_CAMERA);
                        dialog2.dismiss();

                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.setCancelable(false);
                Window window = dialog2.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
                dialog2.show();
            }

            @Override
            public void onDenied(List<String> deniedList) {
                // On denial only a toast is shown and nothing is opened.
                T.showToast("请允许读取内存权限");
            }
        });
    }


    /**
     * Uploads each new image, and on each upload callback of type 5 it appends the server record
     * and URL to the open dialog's lists. A null intent shows a toast and returns before the
     * result code is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            T.showToast("没有获取到相关文件");
            return;
        }
        if (resultCode == RESULT_OK) {
            // The album is opened with CHOOSE_PHOTO. Its result lands here because CHOOSE_PHOTO
            // and SELECT_IMAGE_REQUEST are both 17. The returned selection replaces mSelectImages,
            // and only images not in the previous selection are uploaded.
            if (requestCode == SELECT_IMAGE_REQUEST && data != null) {
                // 选中的图片
                ArrayList<PictureBean> selectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
                // Paths of the previous selection, captured before it is replaced.
                List<String> oldPaths = new ArrayList<>();
                for (PictureBean old : mSelectImages) {
                    oldPaths.add(old.getPath());
                }
                mSelectImages.clear();
                mSelectImages.addAll(selectImages);
                // For example, a previous selection A, B followed by a new one B, C uploads only
                // C.
                for (PictureBean bean : mSelectImages) {
                    if (oldPaths.contains(bean.getPath())) {
                        continue;
                    }
                    File file = new File(bean.getPath());

                    // Each image gets its own upload and listener; callbacks of any type other
                    // than 5 are ignored.
                    Client.upLoadFile(ClientBeanUtils.getUploadClient(), file, new ClientFileListener() {
                        @Override
                        public void listener(int type, float what, String json) {
                            if (type == 5) {
                                UploadFileBean bean = new Gson().fromJson(json, UploadFileBean.class);
                                files.add(bean.getData());
                                // The record and the URL are appended together, keeping both lists
                                // index-aligned for deletion.
                                fileList.get(0).getImgs().add(bean.getData().getFileUrl());
                                adapterPhoto.notifyDataSetChanged();
                            }

                        }
                    });
                }
            }

            if (requestCode == REQUEST_CAMERA) {
                // The camera result carries a file path, which is uploaded the same way as an
                // album image.
                String path = data.getStringExtra("path");
                file = new File(path);
                Client.upLoadFile(ClientBeanUtils.getUploadClient(), file, new ClientFileListener() {
                    @Override
                    public void listener(int type, float what, String json) {
                        if (type == 5) {
                            UploadFileBean bean = new Gson().fromJson(json, UploadFileBean.class);
                            files.add(bean.getData());
                            fileList.get(0).getImgs().add(bean.getData().getFileUrl());
                            adapterPhoto.notifyDataSetChanged();
                        }

                    }
                });

            }


        }
    }

    /**
     * Guards shared by the score dialog's watcher and seek listener. With isSeek off, bar moves
     * caused by typing are not written back to the text. With isWrite off, text set from the bar
     * does not move the bar again.
     */
    boolean isSeek = true;
    boolean isWrite = true;

    /**
     * Receives item actions from the list on the main thread. The event object is cast to the
     * indicator child bean before the type is checked, and each type string maps to one dialog
     * type or to the view-all screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        SupervisionDetailBean.ChildrenEntity.ChildrenObj childBean = null;
        childBean = (SupervisionDetailBean.ChildrenEntity.ChildrenObj) event.getObject();
        if (event.getEventType().equals("supervision_task_self_scope")) {//自评打分
            showSelfDialog(1, childBean, subtaskId, taskId);
        }
        if (event.getEventType().equals("supervision_task_self_scope_modify")) {//修改自评分数
            showSelfDialog(2, childBean, subtaskId, taskId);
        }
        if (event.getEventType().equals("supervision_task_scope")) {//督查打分
            showSelfDialog(3, childBean, subtaskId, taskId);
        }
        if (event.getEventType().equals("supervision_task_scope_modify")) {//修改督查分数
            showSelfDialog(4, childBean, subtaskId, taskId);
        }
        if (event.getEventType().equals("supervision_look_all_scope")) {//查看
            // Opens the full score view for this indicator and the target loaded by request 1.
            SupervisionAllActivity.open(mContext, childBean.getId(), targetId);
        }

    }

    /**
     * Unregisters from EventBus before teardown so events stop reaching this screen.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
