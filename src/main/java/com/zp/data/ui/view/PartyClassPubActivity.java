/*
 * Screen for creating or editing a meeting record. The user picks a type and start and end times,
 * fills text fields, attaches documents and images, and can dictate content by speech recognition.
 * All chosen values collect in one PartyClassPubReq, which is sent either as a draft (request code
 * 2) or, after a confirm dialog, as a submitted record (request code 3). In edit mode an id from
 * the intent first triggers a detail fetch (code 4) that refills the form, and meeting types load
 * once (code 1) into two parallel key/label lists used by the type picker. Each attachment is kept
 * twice, as a display bean for an adapter and as a request bean, and the two copies stay
 * index-aligned.
 */
package com.zp.data.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.bumptech.glide.Glide;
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
import com.zp.data.bean.AsrFinishJsonData;
import com.zp.data.bean.AsrPartialJsonData;
import com.zp.data.bean.FilesBean;
import com.zp.data.bean.PartyClassDetailBean;
import com.zp.data.bean.PartyClassPubReq;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientFileListener;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PartyFileItemAdapter;
import com.zp.data.ui.adapter.UploadFileBean;
import com.zp.data.utils.DateUtils;
import com.zp.data.utils.PermissionUtils;
import com.zp.data.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class PartyClassPubActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView, EventListener {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_population)
    EditText etPopulation;
    @BindView(R.id.et_host)
    EditText etHost;
    @BindView(R.id.et_meeting_area)
    EditText etMeetingArea;
    @BindView(R.id.et_content)
    EditText etTheme;
    @BindView(R.id.et_meeting_content)
    EditText etMeetingContent;
    @BindView(R.id.tv_text_account)
    TextView tvTextAccount;
    @BindView(R.id.rv_view_file)
    RecyclerView rvViewFile;
    @BindView(R.id.rv_view_pic)
    RecyclerView rvViewPic;
    @BindView(R.id.tv_meeting_time)
    TextView tvMeetingTime;
    private DatePickDialog startDateDialog;
    private DatePickDialog endDateDialog;
    /**
     * One request object is reused for the whole screen. Setters run only for fields that have
     * values, so anything set earlier, by the detail load or a previous save attempt, is kept.
     */
    private PartyClassPubReq req;
    /**
     * Parallel lists filled by request code 1. Index i of typeKeys is the id sent to the server
     * and index i of typeValues is the label shown, so the picker needs both in the same order and
     * of the same length.
     */
    private List<String> typeKeys;
    private List<String> typeValues;
    /**
     * Stays -1 in create mode; getData fetches details only when this is above -1.
     */
    private int id = -1;
    /**
     * Read from the "flag" extra. When true, saves go through savePartyClass; when false, through
     * editPartyClass.
     */
    private boolean isCreateState;
    /**
     * Toggled by the record button in the voice sheet and reset to false when the sheet is closed.
     */
    private boolean isVoiceRecording = false;
    private EventManager asr;
    /**
     * Holds the last best_result whose result_type was final_result; it is appended to the meeting
     * content when recognition finishes successfully.
     */
    private String final_result;
    private BottomSheetDialog dialog;
    /**
     * fileAdapter shows fileList, while files holds the same attachments as request beans in the
     * same order; every add and delete touches both lists.
     */
    private PartyFileItemAdapter fileAdapter;
    private List<FilesBean> fileList;
    /**
     * imageList and images follow the same pairing as fileList and files, for pictures.
     */
    private PartyFileItemAdapter imageAdapter;
    private List<FilesBean> imageList;
    private List<PartyClassPubReq.FilesBean> files;
    private List<PartyClassPubReq.ImagesBean> images;

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        typeKeys = new ArrayList<>();
        typeValues = new ArrayList<>();
        files = new ArrayList<>();
        images=new ArrayList<>();
        req = new PartyClassPubReq();
        // Creates the speech engine and registers this activity, so recognition callbacks arrive
        // in onEvent; onDestroy cancels it.
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(this);
        // Without the "flag" extra this defaults to edit mode. The id then defaults to -1, in
        // which case no detail is fetched.
        isCreateState = getIntent().getBooleanExtra("flag", false);
        if (!isCreateState) {
            id = getIntent().getIntExtra("id", -1);
            req.setId(id);
        }
        fileList = new ArrayList<>();
        fileAdapter = new PartyFileItemAdapter(fileList, this);
        // Deleting by adapter position removes the entry from both parallel lists, keeping them
        // aligned. For example, deleting position 1 of three attachments leaves the former entries
        // 0 and 2 in both lists.
        fileAdapter.setListener(new PartyFileItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int position) {
                fileList.remove(position);
                files.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        rvViewFile.setLayoutManager(new LinearLayoutManager(this));
        rvViewFile.setAdapter(fileAdapter);

        imageList = new ArrayList<>();
        imageAdapter = new PartyFileItemAdapter(imageList, this);
        // Same pairing for images: imageList drives the shown list and images is what gets sent.
        imageAdapter.setListener(new PartyFileItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int position) {
                imageList.remove(position);
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        rvViewPic.setLayoutManager(new LinearLayoutManager(this));
        rvViewPic.setAdapter(imageAdapter);
    }

    @Override
    public void initEvent() {
        // Both date dialogs must exist before any click reaches onViewClicked, which calls show on
        // them.
        initStartDateDialog();
        initEndDateDialog();
        etTheme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current theme length against 25, for example "7/25" after seven
                // characters. The watcher itself does not cut the text.
                tvTextAccount.setText(s.length() + "/25");
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Request codes route replies in showSuccess: 1 for meeting types, 4 for the stored
        // record. The type list must arrive before the type picker has anything to show.
        mPresent.fectch(1, ClientBeanUtils.getMeetingType());
        if (id > -1) mPresent.fectch(4, ClientBeanUtils.getClassDetail(id));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_party_class_pub;
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        // The result is read as a JSON list of maps, and every entry of every map adds one
        // key/label pair. For example, [{"a":"X"},{"b":"Y"}] gives keys [a, b] and labels [X, Y];
        // values are cast to String.
        if (result.requestCode == 1) {
            for (Map item : (List<Map>) new Gson().fromJson(result.result, List.class)) {
                for (String k : (Set<String>) item.keySet()) {
                    String v = (String) item.get(k);
                    typeKeys.add(k);
                    typeValues.add(v);
                }
            }
        }
        // Code 2 is the draft save; the screen closes after the toast.
        if (result.requestCode == 2) {
            T.showToast("保存成功");
            finish();
        }
        // Code 3 is the confirmed submit; it opens the result screen and closes this one.
        if (result.requestCode == 3) {
            startActivity(new Intent(this, PartyClassResultActivity.class));
            finish();
        }
        // Code 4 refills the form from stored data, copying each field only if it is non-empty.
        // The type id and the start and end times also go into req, so a later save keeps them
        // without the user picking them again.
        if (result.requestCode == 4) {
            PartyClassDetailBean bean = result.getObj(PartyClassDetailBean.class);
            if (!TextUtils.isEmpty(bean.getTheme())) etTheme.setText(bean.getTheme());
            if (!TextUtils.isEmpty(bean.getMeetingType())) req.setMeetingType(bean.getMeetingType());
            if (!TextUtils.isEmpty(bean.getMeetingTypeString())) tvType.setText(bean.getMeetingTypeString());
            if (!TextUtils.isEmpty(bean.getMeetingStartTime())) {
                tvStartTime.setText(bean.getMeetingStartTime());
                req.setMeetingStartTime(bean.getMeetingStartTime());
            }
            if (!TextUtils.isEmpty(bean.getMeetingEndTime())) {
                tvEndTime.setText(bean.getMeetingEndTime());
                req.setMeetingEndTime(bean.getMeetingEndTime());
            }
            // Recomputes the elapsed label from the times just filled; it does nothing unless both
            // are present.
            setMeetingTime();
            // A count of zero or less leaves the population field empty.
            if (bean.getMeetingCount() > 0) etPopulation.setText(String.valueOf(bean.getMeetingCount()));
            if (!TextUtils.isEmpty(bean.getMeetingHost())) etHost.setText(bean.getMeetingHost());
            if (!TextUtils.isEmpty(bean.getMeetingPlace())) etMeetingArea.setText(bean.getMeetingPlace());
            if (!TextUtils.isEmpty(bean.getMeetingContent())) etMeetingContent.setText(bean.getMeetingContent());
            // Stored attachments are added to the display list and the request list in the same
            // order, matching what uploads and deletes do.
            if (bean.getFiles().size() > 0) {
                for (PartyClassDetailBean.FilesBean item : bean.getFiles()) {
                    fileList.add(new FilesBean(item.getFileName(), item.getFileType(), item.getFileUrl()));
                    files.add(new PartyClassPubReq.FilesBean(item.getFileName(), item.getFileType(), item.getFileUrl()));
                    fileAdapter.notifyDataSetChanged();
                }
            }
            if (bean.getImages().size() > 0) {
                for (PartyClassDetailBean.ImagesBean item : bean.getImages()) {
                    imageList.add(new FilesBean(item.getFileName(), item.getFileType(), item.getFileUrl()));
                    images.add(new PartyClassPubReq.ImagesBean(item.getFileName(), item.getFileType(), item.getFileUrl()));
                    imageAdapter.notifyDataSetChanged();
                }
            }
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

    @OnClick({R.id.ll_type, R.id.ll_start_time, R.id.ll_end_time, R.id.iv_commit, R.id.iv_save_draft, R.id.ll_voice, R.id.iv_add_file, R.id.iv_add_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                // The bottom list shows labels, and the chosen position indexes typeKeys to store
                // the matching id in req. Until code 1 returns, the list is empty.
                new XPopup.Builder(this)
                        .asBottomList("",
                                typeValues.toArray(new String[typeValues.size()]),
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvType.setText(typeValues.get(position));
                                        req.setMeetingType(typeKeys.get(position));
                                    }
                                })
                        .show();
                break;
            case R.id.ll_start_time:
                startDateDialog.show();
                break;
            case R.id.ll_end_time:
                endDateDialog.show();
                break;
            case R.id.iv_commit:
                // Submit checks the required fields in this order and stops at the first empty one
                // with a toast; host and place are optional.
                if (TextUtils.isEmpty(etTheme.getText())) {
                    T.showToast("请输入会议主题");
                    break;
                }
                if (TextUtils.isEmpty(tvType.getText())) {
                    T.showToast("请选择会议类型");
                    break;
                }
                if (TextUtils.isEmpty(tvStartTime.getText())) {
                    T.showToast("请选择开始时间");
                    break;
                }
                if (TextUtils.isEmpty(tvEndTime.getText())) {
                    T.showToast("请选择结束时间");
                    break;
                }
                if (TextUtils.isEmpty(etPopulation.getText())) {
                    T.showToast("请填写参会人数");
                    break;
                }
                if (TextUtils.isEmpty(etMeetingContent.getText())) {
                    T.showToast("请输入会议内容");
                    break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view1 = View.inflate(this, R.layout.view_pub_confirm, null);
                TextView tv_cancel = (TextView) view1.findViewById(R.id.tv_cancel);
                TextView tv_confirm = (TextView) view1.findViewById(R.id.tv_confirm);
                builder.setView(view1);
                AlertDialog alertDialog = builder.create();
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                // The request is filled at confirm time from the current field values. Meeting
                // status 1 marks this path, the draft path uses 0, and the reply comes back under
                // code 3.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(etHost.getText())) {
                            req.setMeetingHost(etHost.getText().toString());
                        }
                        if (!TextUtils.isEmpty(etMeetingArea.getText())) {
                            req.setMeetingPlace(etMeetingArea.getText().toString());
                        }
                        req.setTheme(etTheme.getText().toString());
                        req.setMeetingContent(etMeetingContent.getText().toString());
                        req.setMeetingElapsed(tvMeetingTime.getText().toString());
                        // Integer.valueOf needs the population text to be a whole number within
                        // int range; otherwise it throws NumberFormatException.
                        req.setMeetingCount(Integer.valueOf(etPopulation.getText().toString()));
                        req.setFiles(files);
                        req.setImages(images);
                        req.setMeetingStatus(1);
                        if (isCreateState) mPresent.fectch(3, ClientBeanUtils.savePartyClass(req));
                        else mPresent.fectch(3, ClientBeanUtils.editPartyClass(req));
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            case R.id.iv_save_draft:
                // A draft save is refused only when all seven of these fields are empty. Host and
                // place are not part of this check, so text in only those still gives the toast.
                if (TextUtils.isEmpty(etTheme.getText())
                        && TextUtils.isEmpty(tvType.getText())
                        && TextUtils.isEmpty(tvStartTime.getText())
                        && TextUtils.isEmpty(tvEndTime.getText())
                        && TextUtils.isEmpty(tvMeetingTime.getText())
                        && TextUtils.isEmpty(etPopulation.getText())
                        && TextUtils.isEmpty(etMeetingContent.getText())
                ) {
                    T.showToast("请输入内容后保存");
                    break;
                }
                // For a draft each field is copied only when present, so a value set earlier on
                // req stays when its field is now empty.
                if (!TextUtils.isEmpty(etPopulation.getText())) {
                    req.setMeetingCount(Integer.valueOf(etPopulation.getText().toString()));
                }
                if (!TextUtils.isEmpty(etHost.getText())) {
                    req.setMeetingHost(etHost.getText().toString());
                }
                if (!TextUtils.isEmpty(etMeetingArea.getText())) {
                    req.setMeetingPlace(etMeetingArea.getText().toString());
                }
                if (!TextUtils.isEmpty(etTheme.getText())) {
                    req.setTheme(etTheme.getText().toString());
                }
                if (!TextUtils.isEmpty(etMeetingContent.getText())) {
                    req.setMeetingContent(etMeetingContent.getText().toString());
                }
                if (!TextUtils.isEmpty(tvMeetingTime.getText())) {
                    req.setMeetingElapsed(tvMeetingTime.getText().toString());
                }
                req.setFiles(files);
                req.setImages(images);
                req.setMeetingStatus(0);
                // Draft replies arrive under code 2; as on the submit path, isCreateState chooses
                // between the create and edit calls.
                if (isCreateState) mPresent.fectch(2, ClientBeanUtils.savePartyClass(req));
                else mPresent.fectch(2, ClientBeanUtils.editPartyClass(req));
                break;
            case R.id.ll_voice:
                // The voice sheet opens only after the permission helper reports the grant; a
                // denial does nothing.
                PermissionUtils.addVoicePermission(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted() {
                        openVoiceSheet();
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {

                    }
                });
                break;
            // Both pickers use request code 16 and share one onActivityResult branch. Which list
            // an upload lands in depends on the file type the server reports, not on which button
            // was pressed.
            case R.id.iv_add_file:
                openAssignFolder();
                break;
            case R.id.iv_add_pic:
                openImageFolder();
                break;
        }
    }

    public void initStartDateDialog() {
        startDateDialog = new DatePickDialog(this);
        startDateDialog.setYearLimt(5);
        startDateDialog.setType(DateType.TYPE_YMDHM);
        // The picked date is formatted to the minute and then read back from the label into req,
        // so the text shown and the value sent match. The elapsed label is refreshed each time.
        startDateDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                tvStartTime.setText(DateUtils.getTime(date, "yyyy-MM-dd HH:mm"));
                req.setMeetingStartTime(tvStartTime.getText().toString());
                setMeetingTime();
            }
        });
    }

    public void initEndDateDialog() {
        endDateDialog = new DatePickDialog(this);
        endDateDialog.setYearLimt(5);
        endDateDialog.setType(DateType.TYPE_YMDHM);
        // Mirrors the start dialog for the end time, and also refreshes the elapsed label.
        endDateDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                tvEndTime.setText(DateUtils.getTime(date, "yyyy-MM-dd HH:mm"));
                req.setMeetingEndTime(tvEndTime.getText().toString());
                setMeetingTime();
            }
        });
    }

    public void setMeetingTime() {
        // DateUtils.getTimeLag receives both strings in the yyyy-MM-dd HH:mm form supplied by the
        // dialogs or the stored record. When either is empty, the old elapsed text stays.
        if (!TextUtils.isEmpty(tvStartTime.getText()) && !TextUtils.isEmpty(tvEndTime.getText()))
            tvMeetingTime.setText(DateUtils.getTimeLag(tvStartTime.getText().toString(), tvEndTime.getText().toString()));
    }

    /**
     * Opens the picker for one office or PDF document; the choice comes back through
     * onActivityResult with code 16.
     */
    private void openAssignFolder() {
        FilePicker
                .from(this)
                .chooseForMimeType()
                .setMaxCount(1)
                .setFileTypes("xlsx", "xls", "doc", "docx", "pdf")
                .requestCode(16)
                .start();
    }

    /**
     * Same picker and request code, limited to one jpg file.
     */
    private void openImageFolder() {
        FilePicker
                .from(this)
                .chooseForMimeType()
                .setMaxCount(1)
                .setFileTypes("jpg")
                .requestCode(16)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice can return no intent, so that case ends here before any
        // extras are read.
        if (data == null) return;
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            List<EssFile> essFileList = data.getParcelableArrayListExtra("extra_result_selection");
            StringBuilder builder = new StringBuilder();
            String str = "";
            // The loop keeps only the last selected path; with setMaxCount(1) that is the one file
            // chosen.
            for (EssFile file : essFileList) {
                builder.append(file.getMimeType()).append(" | ").append(file.getName()).append("\n\n");
                str = file.getAbsolutePath();
            }
            File file = new File(str);
            KLog.d(" - - - file: " + file.getAbsolutePath());
            KLog.d(" - - - fileName: " + file.getName());
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A larger file only triggers a
            // toast and is not uploaded.
            if (file.length() > 10 * 1024 * 1024) {
                T.showToast("文件大小不能超过10M");
            } else {
                Client.upLoadFile(ClientBeanUtils.getUploadClient(), file, new ClientFileListener() {
                    @Override
                    public void listener(int requestCode, float progress, String s) {
                        // Only callbacks carrying code 5 are parsed as the upload response; others
                        // are ignored here.
                        if (requestCode == 5) {
                            UploadFileBean bean = new Gson().fromJson(s, UploadFileBean.class);
                            // Server-reported types doc, docx, xls, xlsx and pdf go to the
                            // attachment lists. Any other type, such as jpg, goes to the image
                            // lists.
                            if ("doc".equals(bean.getData().getFileType())
                                    || "docx".equals(bean.getData().getFileType())
                                    || "xls".equals(bean.getData().getFileType())
                                    || "xlsx".equals(bean.getData().getFileType())
                                    || "pdf".equals(bean.getData().getFileType())) {
                                fileList.add(new FilesBean(bean.getData().getFileName(), bean.getData().getFileType(), bean.getData().getFileUrl()));
                                files.add(new PartyClassPubReq.FilesBean(bean.getData().getFileName(), bean.getData().getFileType(), bean.getData().getFileUrl()));
                                fileAdapter.notifyDataSetChanged();
                            } else {
                                imageList.add(new FilesBean(bean.getData().getFileName(), bean.getData().getFileType(), bean.getData().getFileUrl()));
                                images.add(new PartyClassPubReq.ImagesBean(bean.getData().getFileName(), bean.getData().getFileType(), bean.getData().getFileUrl()));
                                imageAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        }
    }


    public void openVoiceSheet() {
        // Builds a fresh bottom sheet on each call. Back presses and outside taps cannot dismiss
        // it, so the close button ends it, and that button stops the timer and the engine and
        // clears the recording flag.
        View view = View.inflate(this, R.layout.view_voice, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        Chronometer tv_time = (Chronometer) view.findViewById(R.id.tv_time);
        ImageView iv_btn = (ImageView) view.findViewById(R.id.iv_btn);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_time.stop();
                voiceStop();
                isVoiceRecording = false;
                dialog.dismiss();
            }
        });
        // The record button toggles between starting and stopping; the flag, icon, hint text,
        // chronometer and engine all switch together.
        iv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVoiceRecording) {
                    isVoiceRecording = false;
                    Glide.with(PartyClassPubActivity.this)
                            .load(R.drawable.ic_voice_start)
                            .into(iv_btn);
                    tv_tip.setText("点击开始说话");
                    tv_time.stop();
                    voiceStop();
                } else {
                    isVoiceRecording = true;
                    Glide.with(PartyClassPubActivity.this)
                            .load(R.drawable.ic_voice_stop)
                            .into(iv_btn);
                    tv_tip.setText("点击停止录音");
                    tv_time.setBase(SystemClock.elapsedRealtime()); //计时器清零
                    // The base was set on the line above, so the difference is close to zero and
                    // the format becomes "00:%s", a fixed prefix in front of the chronometer's own
                    // text.
                    int hour = (int) ((SystemClock.elapsedRealtime() - tv_time.getBase()) / 1000 / 60);
                    tv_time.setFormat("0" + String.valueOf(hour) + ":%s");
                    tv_time.start();
                    voiceStart();
                }
            }
        });

        dialog.show();
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String result = "";
        if (length > 0 && data.length > 0) {
            result += ", a.语义解析结果：" + new String(data, offset, length);
        }
        if (name.equals("asr.ready")) {
            // 引擎准备就绪，可以开始说话
            result += "b.引擎准备就绪，可以开始说话";
        } else if (name.equals("asr.begin")) {
            // 检测到用户的已经开始说话
            result += "c.检测到用户的已经开始说话";
        } else if (name.equals("asr.end")) {
            // 检测到用户的已经停止说话
            result += "d.检测到用户的已经停止说话";
            if (params != null && !params.isEmpty()) {
                result += "params :" + params + "\n";
            }
        } else if (name.equals("asr.partial")) {
            result += "e.识别临时识别结果";
            if (params != null && !params.isEmpty()) {
                result += "params :" + params + "\n";
            }
            parseAsrPartialJsonData(params);
        } else if (name.equals("asr.finish")) {
            result += "f.识别结束";
            asr.send("asr.stop", null, null, 0, 0); //发送停止识别
            if (params != null && !params.isEmpty()) {
                result += "params :" + params + "\n";
            }
            parseAsrFinishJsonData(params);
        }
    }

    private void voiceStart() {
        // LinkedHashMap keeps the keys in insertion order when they are turned into the JSON start
        // parameters sent with asr.start.
        Map<String, Object> params = new LinkedHashMap<>();

        params.put("pid", 1536);
        params.put("decoder", 0);
        params.put("vad", "dnn");
        params.put("vad.endpoint-timeout", 2000);
        params.put("accept-audio-data", false);
        params.put("accept-audio-volume", false);

        String json = new JSONObject(params).toString();

        asr.send("asr.start", json, null, 0, 0);
        KLog.d(" - - - 输入参数：" + json);
    }

    private void voiceStop() {
        asr.send("asr.stop", null, null, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends asr.cancel as the screen is destroyed, which also covers a voice sheet left
        // recording.
        asr.send("asr.cancel", "{}", null, 0, 0);
    }

    private void parseAsrPartialJsonData(String data) {
        KLog.d(" - - - parse：", "parseAsrPartialJsonData data:" + data);
        AsrPartialJsonData parseAsrData = new Gson().fromJson(data, AsrPartialJsonData.class);
        String resultType = parseAsrData.getResult_type();
        KLog.d(" - - - parse：", "resultType:" + resultType);
        // Partial callbacks also carry interim results. Only one whose result_type is final_result
        // replaces the stored text, so interim guesses are never appended.
        if (resultType != null) {
            if (resultType.equals("final_result"))
                final_result = parseAsrData.getBest_result();
        }
    }

    private void parseAsrFinishJsonData(String data) {
        KLog.d(" - - - parse：", "parseAsrFinishJsonData data:" + data);
        AsrFinishJsonData parseAsrFinishJsonData = new Gson().fromJson(data, AsrFinishJsonData.class);
        String finishDesc = parseAsrFinishJsonData.getDesc();
        // Only this exact success description appends text, adding the stored final_result after
        // the existing content; for example, "Agenda: " plus "review" gives "Agenda: review". Any
        // other outcome only logs the error codes and leaves the field unchanged.
        if (finishDesc != null && finishDesc.equals("Speech Recognize success.")) {
            KLog.d(" - - - onEvent: " + final_result);
            etMeetingContent.setText(etMeetingContent.getText().toString() + final_result);
        } else {
            String errorCode = "\n错误码:" + parseAsrFinishJsonData.getError();
            String errorSubCode = "\n错误子码:" + parseAsrFinishJsonData.getSub_error();
            String error = errorCode + errorSubCode;
            KLog.d(" - - - parse: " + finishDesc + "\n" + error);
        }
    }
}
