/*
 * Lets a user write a notice, fill it from a saved draft, and send it either as published (status
 * 1) or as a draft (status 0). On start the presenter fetches the draft under request code 1.
 * showSuccess then copies the draft's fields into the views and into req. Submit and save both
 * post req under request code 2, and a success closes the screen. Type, tag and receivers are
 * picked through popups or a child screen and are written both to their labels and to req, while
 * each attachment is uploaded at once and kept in fileList, which the adapter shows. Meeting time
 * and place rows are visible only for type 1.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.PubNotifyReq;
import com.zp.data.bean.ReceiverBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientFileListener;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.FileItemAdapter;
import com.zp.data.ui.adapter.UploadFileBean;
import com.zp.data.utils.DateUtils;
import com.zp.data.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotifyPubActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    /**
     * The position in array_type is the type code stored in req: 0 is a work notice with no
     * meeting fields, and 1 is a meeting notice. The label text is also compared literally in
     * onViewClicked to decide whether meeting fields are required.
     */
    private String[] array_type = new String[]{"工作通知", "会议通知"};
    /**
     * The position in array_tag is the tag code stored in req, and it is used to restore the label
     * from a draft.
     */
    private String[] array_tag = new String[]{"党建", "扶贫"};
    private String[] array_member = new String[]{"所有村干部", "所有村书记", "所有镇干部", "所有党员", "所有扶贫干部"};
    /**
     * Receivers currently chosen, rebuilt from a draft's ids or from the chooser's result, and
     * handed back to the chooser so it starts from the current choice.
     */
    private ArrayList<ReceiverBean> receiverBeanList = new ArrayList<>();
    /**
     * Id of the loaded draft; it stays empty for a new notice and is copied into req before each
     * post.
     */
    private String id = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private DatePickDialog dateDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_switch)
    CheckBox cbSwitch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.iv_add_file)
    ImageView ivAddFile;
    @BindView(R.id.rl_meeting_time)
    RelativeLayout rlMeetingTime;
    @BindView(R.id.rl_meeting_area)
    RelativeLayout rlMeetingArea;
    /**
     * Request body filled in by the popups, the receiver chooser and the submit handlers; it is
     * replaced as a whole when a draft arrives.
     */
    private PubNotifyReq req;
    private FileItemAdapter adapter;
    /**
     * Attachments shared with the adapter. The same list object is put into req on submit, so rows
     * added after an upload or removed by delete are what gets sent.
     */
    private List<PubNotifyReq.FileListBean> fileList;

    @Override
    public void init() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("发布通知");
        req = new PubNotifyReq();
        fileList = new ArrayList<>();
        adapter = new FileItemAdapter(fileList, this);
        // The delete callback removes the row at the adapter position and redraws the whole list.
        adapter.setListener(new FileItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int position) {
                fileList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(adapter);

        //隐藏在会议通知
        rlMeetingArea.setVisibility(View.GONE);
        rlMeetingTime.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        initDateDialog();
    }

    /**
     * Built once in initEvent so ll_time only has to show it. It picks down to the minute and
     * writes the choice to tvTime as yyyy-MM-dd HH:mm, which submit later extends with ":00"
     * seconds.
     */
    public void initDateDialog() {
        dateDialog = new DatePickDialog(NotifyPubActivity.this);
        dateDialog.setYearLimt(5);
        dateDialog.setType(DateType.TYPE_YMDHM);
        dateDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                tvTime.setText(DateUtils.getTime(date, "yyyy-MM-dd HH:mm"));
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Request code 1 marks the draft fetch so showSuccess can tell it apart from the submit
        // response, which uses code 2.
        mPresent.fectch(1, ClientBeanUtils.getDraft());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));
        // When the result body is the literal text "null", the handler returns without touching
        // the views or closing the screen.
        if ("null".equals(result.result)) {
            return;
        }
        //返回草稿
        if (result.requestCode == 1) {
            // The draft object replaces req, so values held only in req, such as the receiver ids
            // and the tag, carry into the next submit.
            req = result.getObj(PubNotifyReq.class);
            id = req.getId();
            etContent.setText(req.getContent());
            // A topFlag of 0 leaves the box unchecked; any other value checks it.
            cbSwitch.setChecked(req.getTopFlag() == 0 ? false : true);
            if (req.getType() != null) {
                // Type and tag index the label arrays directly, so a draft must hold 0 or 1 for
                // each.
                tvType.setText(array_type[req.getType()]);
            }
            if (req.getTag() != null) {
                tvTag.setText(array_tag[req.getTag()]);
            }
            //先Id后名字
            receiverBeanList.clear();
            if (req.getReceiverList() != null) {
                for (int id : req.getReceiverList()) {
                    ReceiverBean bean = new ReceiverBean();
                    bean.setUserId(id);
                    receiverBeanList.add(bean);
                }
                tvReceiver.setText(req.getReceiverName());
            }
            if (req.getReceiverNameList() != null) {
                StringBuffer item = new StringBuffer();
                for (String name : req.getReceiverNameList()) {
                    if (item.length() > 0) {
                        item.append(",");
                    }
                    item.append(name);
                }
                tvReceiver.setText(item.toString());
            }
            adapter.notifyDataSetChanged();
            //工作通知不显示会议时间和地点
            if (req.getType() == null || req.getType() == 0) {
                rlMeetingArea.setVisibility(View.GONE);
                rlMeetingTime.setVisibility(View.GONE);
            } else {
                rlMeetingArea.setVisibility(View.VISIBLE);
                rlMeetingTime.setVisibility(View.VISIBLE);
                if (req.getMeetingTime() != null) {
                    // The stored time has seconds. It is parsed as yyyy-MM-dd HH:mm:ss and shown
                    // without them, in the same form the date dialog writes.
                    tvTime.setText(DateUtils.getTime(DateUtils.getDate(req.getMeetingTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
                }
                etArea.setText(req.getMeetingPlace());
            }
            if (req.getFileList() != null) {
                fileList.addAll(req.getFileList());
            }
        }
        //提交/保存草稿
        if (result.requestCode == 2) {
            // Request code 2 covers both submit and draft save, so either success ends the screen.
            T.showToast("操作成功");
            finish();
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

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_notify_pub;
    }

    /**
     * All eight bound clickable views come here and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_type, R.id.ll_tag, R.id.ll_time, R.id.ll_receiver, R.id.iv_commit,
            R.id.iv_save_draft, R.id.iv_add_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_file:
                openAssignFolder();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_commit:
                // Checks run in this order and stop at the first failure: content, then type, then
                // time and place for a meeting notice, then at least one receiver id.
                if (TextUtils.isEmpty(etContent.getText())) {
                    T.showToast("请输入您要发布的内容");
                    return;
                }
                if (TextUtils.isEmpty(tvType.getText())) {
                    T.showToast("请选择公告类型");
                    return;
                }
                if ("会议通知".equals(tvType.getText()) && TextUtils.isEmpty(tvTime.getText())) {
                    T.showToast("请选择会议时间");
                    return;
                }
                if ("会议通知".equals(tvType.getText()) && TextUtils.isEmpty(etArea.getText())) {
                    T.showToast("请输入会议地点");
                    return;
                }
                // Receivers are checked on req, which the chooser result or a loaded draft fills,
                // not on the label text.
                if (req.getReceiverList() == null || req.getReceiverList().size() <= 0) {
                    T.showToast("请选择发送对象");
                    return;
                }
                if (id.length() > 0) {
                    req.setId(id);
                }
                // Submit trims the content, while draft save keeps it as typed.
                req.setContent(etContent.getText().toString().trim());
                req.setTopFlag(cbSwitch.isChecked() ? 1 : 0);
                // Meeting time and place are written only for a meeting notice; for a work notice,
                // whatever req already holds is sent unchanged.
                if ("会议通知".equals(tvType.getText()) && !TextUtils.isEmpty(tvTime.getText())) {
                    // tvTime holds minutes only, so ":00" is added to match the yyyy-MM-dd
                    // HH:mm:ss form read back from drafts.
                    req.setMeetingTime(tvTime.getText().toString() + ":00");
                }
                if ("会议通知".equals(tvType.getText()) && !TextUtils.isEmpty(etArea.getText())) {
                    req.setMeetingPlace(etArea.getText().toString());
                }
                req.setFileList(fileList);
                // Status 1 publishes; the draft branch sends the same request with status 0.
                req.setStatus(1);
                mPresent.fectch(2, ClientBeanUtils.doPubNotify(req));
                break;
            case R.id.iv_save_draft:
                // Saving is refused only when content, type, time and place are all empty and no
                // receiver list was ever set. The top flag, tag and attachments on their own do
                // not count.
                if (TextUtils.isEmpty(etContent.getText()) && TextUtils.isEmpty(tvType.getText()) && TextUtils.isEmpty(tvTime.getText())
                        && TextUtils.isEmpty(etArea.getText()) && req.getReceiverList() == null) {
                    T.showToast("当前没有填写任何信息");
                    return;
                }
                if (id.length() > 0) {
                    req.setId(id);
                }
                req.setContent(etContent.getText().toString());
                req.setTopFlag(cbSwitch.isChecked() ? 1 : 0);
                if ("会议通知".equals(tvType.getText()) && !TextUtils.isEmpty(tvTime.getText())) {
                    req.setMeetingTime(tvTime.getText().toString() + ":00");
                }
                if ("会议通知".equals(tvType.getText()) && !TextUtils.isEmpty(etArea.getText())) {
                    req.setMeetingPlace(etArea.getText().toString());
                }
                req.setFileList(fileList);
                req.setStatus(0);
                mPresent.fectch(2, ClientBeanUtils.doPubNotify(req));
                break;
            case R.id.ll_receiver:
                // The current choice is sent under the key "receiver". The chooser's reply returns
                // to onActivityResult with request code 32 and result code 33.
                Intent intentList = new Intent(NotifyPubActivity.this, ChooseReceiverActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("receiver", receiverBeanList);
                intentList.putExtras(bundle2);
                startActivityForResult(intentList, 32);
                break;
            case R.id.ll_tag:
                new XPopup.Builder(this).asBottomList("", array_tag, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tvTag.setText(array_tag[position]);
                        // The popup position is stored directly as the tag code.
                        req.setTag(position);
                    }
                }).show();
                break;
            case R.id.ll_time:
                dateDialog.show();
                break;
            case R.id.ll_type:
                new XPopup.Builder(this).asBottomList("", array_type, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tvType.setText(array_type[position]);
                        req.setType(position);
                        // Type 0 hides the meeting rows, and any other type shows them.
                        if ("工作通知".equals(array_type[position])) {
                            rlMeetingArea.setVisibility(View.GONE);
                            rlMeetingTime.setVisibility(View.GONE);
                        } else {
                            rlMeetingArea.setVisibility(View.VISIBLE);
                            rlMeetingTime.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    //选择文件
    private void openAssignFolder() {
        // One file at a time, limited to the listed extensions; the result arrives in
        // onActivityResult under request code 16.
        FilePicker.from(this)
                .chooseForMimeType()
                .setMaxCount(1)
                //设置需要的格式类型
                .setFileTypes("jpg", "xlsx", "xls", "doc", "docx", "pdf")
                .requestCode(16)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回的是空
        if (data == null) {
            T.showToast("没有获取到相关文件");
            return;
        }
        if (requestCode == 16 && resultCode == RESULT_OK) {
            ArrayList<EssFile> picQuestTemps = data.getParcelableArrayListExtra("extra_result_selection");
            StringBuilder builder = new StringBuilder();
            String path = "";
            // Only the path of the last file is kept; with a maximum count of 1, that is the
            // single file picked.
            for (EssFile dwFile : picQuestTemps) {
                builder.append(dwFile.getMimeType());
                builder.append(" | ");
                builder.append(dwFile.getName());
                builder.append("\n\n");
                path = dwFile.getAbsolutePath();
            }
            File file = new File(path);
            KLog.d(" - - - file: " + file.getAbsolutePath());
            KLog.d(" - - - fileName: " + file.getName());
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, and a larger file is rejected
            // before any upload.
            if (file.length() > 10 * 1024 * 1024) {
                T.showToast("文件大小不能超过10M");
                return;
            }
            Client.upLoadFile(ClientBeanUtils.getUploadClient(), file, new ClientFileListener() {
                @Override
                public void listener(int load, float progress, String json) {
                    // The listener may fire more than once. Only when load is 5 is the json parsed
                    // into an attachment, added to fileList and shown.
                    if (load == 5) {
                        UploadFileBean fileBean = new Gson().fromJson(json, UploadFileBean.class);
                        //上传成功后
                        fileList.add(new PubNotifyReq.FileListBean(fileBean.getData().getFileName(), fileBean.getData().getFileUrl(), fileBean.getData().getFileType()));
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        //选择接收人
        if (requestCode == 32 && resultCode == 33) {
            // The chooser result replaces the previous selection entirely. Each receiver becomes
            // "dept-user" in a comma list, so two receivers give "D1-u1,D2-u2", and their user ids
            // become req's receiver list, which submit checks.
            receiverBeanList.clear();
            receiverBeanList.addAll((ArrayList<ReceiverBean>) data.getSerializableExtra("receiverBean"));
            StringBuffer item = new StringBuffer();
            ArrayList<Integer> itemId = new ArrayList<>();
            for (ReceiverBean receiver : receiverBeanList) {
                if (item.length() > 0) {
                    item.append(",");
                }
                item.append(receiver.getDeptName() + "-" + receiver.getUserName());
                itemId.add(receiver.getUserId());
            }
            tvReceiver.setText(item.toString());
            req.setReceiverList(itemId);
        }
    }

}
