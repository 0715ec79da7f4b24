/*
 * Collects an application for an old-age allowance: it prefills applicant fields from the
 * launching intent, lets the user pick a nation and a home region, attach photos to four file
 * slots and scan a bank card, then posts the form. init and initEvent set up state, and getData
 * fires four lookups whose answers come back through showSuccess by request code. onViewClicked
 * drives the pickers, photo capture and submission. The tapped slot is kept in curPic and the
 * chosen image in file; onActivityResult uploads that file and adds the returned URL to the slot's
 * list in fileList. On submit, the form fields and fileList are serialized as JSON into the form
 * info of a second request object, which is sent with request code 1.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessAgeReq;
import com.zp.data.bean.BussinessReq;
import com.zp.data.bean.IdCardBean;
import com.zp.data.bean.ProvTreeBean;
import com.zp.data.bean.WorkInfoBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientFileListener;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PhotoItemAdapter;
import com.zp.data.ui.adapter.SelectItemBean;
import com.zp.data.ui.adapter.UploadFileBean;
import com.zp.data.utils.AuthImgUtil;
import com.zp.data.utils.DateUtils;
import com.zp.data.utils.IDCardUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.PermissionUtils;
import com.zp.data.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view for BasePersenter2, so the presenter's results, errors and loading state
 * come back through showSuccess, showErr and the two loading callbacks below.
 */
public class BussinessForOldAgeActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;

    //姓名
    @BindView(R.id.et_name)
    EditText etName;
    //性别
    @BindView(R.id.et_gender)
    EditText etGender;
    //籍贯
    @BindView(R.id.et_origin)
    EditText etOrigin;
    //民族
    @BindView(R.id.tv_nation)
    TextView tvNation;
    //手机号码
    @BindView(R.id.et_phone)
    EditText etPhone;
    //当前职业
    @BindView(R.id.et_job)
    EditText etJob;
    //出生日期
    @BindView(R.id.et_birth)
    EditText etBirth;
    //年龄
    @BindView(R.id.et_age)
    EditText etAge;
    //身份证
    @BindView(R.id.et_id)
    EditText etId;
    //详细住址
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    //意见建议
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    //图片
    @BindView(R.id.rv_a)
    RecyclerView rvA;
    /**
     * Grid adapters for slots 0, 1 and 2 of fileList; slot 3 has no adapter and is shown in ivD
     * instead.
     */
    private PhotoItemAdapter adapterA;
    @BindView(R.id.rv_b)
    RecyclerView rvB;
    private PhotoItemAdapter adapterB;
    @BindView(R.id.rv_c)
    RecyclerView rvC;
    private PhotoItemAdapter adapterC;
    @BindView(R.id.iv_d)
    ImageView ivD;
    @BindView(R.id.iv_del_bank)
    ImageView ivDelBank;

    //银行卡
    @BindView(R.id.tv_bank_name)
    EditText tvBankName;
    @BindView(R.id.tv_bank_no)
    EditText tvBankNo;

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_warn_tip)
    LinearLayout llWarnTip;
    @BindView(R.id.ll_suggestion_title)
    LinearLayout llSuggestionTitle;
    @BindView(R.id.ll_suggestion)
    LinearLayout llSuggestion;

    /**
     * Four file slots in a fixed order, created in initEvent; indexes 0 to 2 feed the three photo
     * grids and index 3 holds the single bank card photo. Submission requires every slot to hold
     * at least one URL, and the whole list is sent as the form's files.
     */
    private List<BussinessAgeReq.FilesBean> fileList;

    @BindView(R.id.et_content)
    TextView tvContent;//注意事项内容

    /**
     * Last selection from the address picker; an empty string stands for a missing city or
     * district level.
     */
    private String province;
    private String city;
    private String area;


    /**
     * Set from request 3's answer, together with the visibility of the opinion section.
     */
    private boolean isCurApprove = false;//是否是当前审批人
    private OptionsPickerView pickerAddr;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private final int REQUEST_CAMERA = 1;// 相机拍照
    private final int CHOOSE_PHOTO = 2;// 相册选照片
    private final int REQUEST_CODE_BANKCARD = 3;// 银行卡识别

    /**
     * Index into fileList of the slot the user last tapped, 0 to 3; set before the picker or
     * scanner opens and read when the upload starts.
     */
    private int curPic = 0;
    /**
     * Image waiting to be uploaded: set by the camera or gallery result, or created as the bank
     * card scanner's output path before the scanner opens.
     */
    private File file;
    /**
     * req is the envelope posted on submit; cReq holds the form's own fields and is embedded in
     * req as a JSON string.
     */
    private BussinessReq req;
    private BussinessAgeReq cReq;
    /**
     * Read from the intent, defaulting to 2, and sent as the work configuration id.
     */
    int workId;
    private List<SelectItemBean> listNation;
    private List<String> nations;
    /**
     * Becomes true once the user chooses from the nation list, so the dictionary value set then is
     * kept instead of being replaced by the display text on submit.
     */
    private boolean nationPicked = false;

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        tvTitle.setText("高龄老人长寿津贴");
        String userNo = getIntent().getStringExtra("userNo");
        IdCardBean info = (IdCardBean) getIntent().getSerializableExtra("info");
        workId = getIntent().getIntExtra("workId", 2);

        req = new BussinessReq();
        cReq = new BussinessAgeReq();
        req.setWorkConfigureId(workId + "");
        // These name and id values are overwritten at submit time from the editable fields.
        req.setApplyUserName(info.getName());
        req.setApplyUserNo(userNo);
        req.setLocationId(info.getVillage());
        req.setLocation(info.getVillageTxt());

        etName.setText(info.getName());
        // A gender code of 1 shows the first label; any other value shows the second.
        etGender.setText(info.getGrxb() == 1 ? "男" : "女");
        etJob.setText(info.getZy());
        etBirth.setText(DateUtils.getTime(IDCardUtils.getBirthDayById(userNo), DateUtils.DAY_TIME));
        etAge.setText(String.valueOf(info.getGrnl()));
        etId.setText(userNo);
        etOrigin.setText(info.getVillageTxt());
        tvNation.setText(info.getMz_desc());

        listNation = new ArrayList<>();
        nations = new ArrayList<>();
        provs = new ArrayList<>();
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();

        initAddrPicker();
    }

    @Override
    public void initEvent() {
        fileList = new ArrayList<>();
        fileList.add(new BussinessAgeReq.FilesBean("申请人照片", new ArrayList<>()));
        fileList.add(new BussinessAgeReq.FilesBean("申请人户口本", new ArrayList<>()));
        fileList.add(new BussinessAgeReq.FilesBean("申请人身份证", new ArrayList<>()));
        fileList.add(new BussinessAgeReq.FilesBean("银行卡正面", new ArrayList<>()));

        adapterA = new PhotoItemAdapter(fileList.get(0).getImgs(), this);
        adapterA.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int pos) {
                fileList.get(0).getImgs().remove(pos);
                adapterA.notifyDataSetChanged();
            }
        });
        adapterB = new PhotoItemAdapter(fileList.get(1).getImgs(), this);
        adapterB.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int pos) {
                fileList.get(1).getImgs().remove(pos);
                adapterB.notifyDataSetChanged();
            }
        });
        adapterC = new PhotoItemAdapter(fileList.get(2).getImgs(), this);
        adapterC.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int pos) {
                fileList.get(2).getImgs().remove(pos);
                adapterC.notifyDataSetChanged();
            }
        });

        // Three columns per photo grid.
        rvA.setLayoutManager(new GridLayoutManager(this, 3));
        rvA.setAdapter(adapterA);
        rvB.setLayoutManager(new GridLayoutManager(this, 3));
        rvB.setAdapter(adapterB);
        rvC.setLayoutManager(new GridLayoutManager(this, 3));
        rvC.setAdapter(adapterC);
    }

    @Override
    protected void getData() {
        mPresent.fectch(2, ClientBeanUtils.getWorkInfo(2));//注意事项
        mPresent.fectch(3, ClientBeanUtils.isCurApprover(2));//评议意见
        mPresent.fectch(4, ClientBeanUtils.getCityTree());
        mPresent.fectch(5, ClientBeanUtils.getBussinessSelect("minzu"));

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode != 4) KLog.d(new Gson().toJson(result));

        if (result.requestCode == 1) {
            startActivity(new Intent(this, CommitSuccActivity.class));
        }

        if (result.requestCode == 2) {
            WorkInfoBean bean = result.getObj(WorkInfoBean.class);
            String info = bean.getWorkInfo();
            Spanned fromHtml;
            // On API 24 and above the overload that takes a flag is used; older releases only
            // offer the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fromHtml = Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY);
            } else {
                fromHtml = Html.fromHtml(info);
            }
            tvContent.setText(fromHtml);
        }
        if (result.requestCode == 3) {
            // Only the exact string "true" counts as approval; any other value hides the opinion
            // input, whose text is still read as the opinion on submit.
            if ("true".equals(result.result)) {
                isCurApprove = true;
                llSuggestion.setVisibility(View.VISIBLE);
                llSuggestionTitle.setVisibility(View.VISIBLE);
            } else {
                isCurApprove = false;
                llSuggestion.setVisibility(View.GONE);
                llSuggestionTitle.setVisibility(View.GONE);
            }
        }
        if (result.requestCode == 4) {
            // Flattens the tree into the three parallel lists the picker expects: provinces[i] is
            // a province name, cities[i][j] the j-th city under it, and areas[i][j][k] the k-th
            // district under that city. For example, a province with two cities adds one name to
            // provinces, a two-item list to cities and a list of two lists to areas.
            provs.addAll(result.getList(ProvTreeBean.class));
            for (ProvTreeBean provBean : provs) {
                provinces.add(provBean.getName());
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                for (ProvTreeBean.ChildrenBeanX cityBean : provBean.getChildren()) {
                    cityNames.add(cityBean.getName());
                    List<String> areaNames = new ArrayList<>();
                    for (ProvTreeBean.ChildrenBeanX.ChildrenBean areaBean : cityBean.getChildren()) {
                        areaNames.add(areaBean.getName());
                    }
                    cityAreas.add(areaNames);
                }
                cities.add(cityNames);
                areas.add(cityAreas);
            }
            pickerAddr.setPicker(provinces, cities, areas);
        }
        if (result.requestCode == 5) {
            // nations holds the display text in the same order as listNation, so a position chosen
            // in the bottom list indexes listNation directly.
            listNation.clear();
            listNation.addAll(result.getList(SelectItemBean.class));
            for (SelectItemBean bean : listNation) {
                nations.add(bean.getBewrite());
            }
        }

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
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


    //回调结果
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            T.showToast("没有获取到相关文件");
            return;
        }

        //银行卡识别,并且添加到上传部分
        if (requestCode == REQUEST_CODE_BANKCARD) { // 银行卡识别
            // Runs recognition on the image the scanner wrote to file. On success the card number
            // and the bank name, with spaces removed, fill the bank fields and the warning tip
            // hides; on error the tip shows and the fields keep their text. The upload below is
            // started right after this call, whatever its outcome.
            BankCardParams param = new BankCardParams();
            param.setImageFile(file);
            OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {

                @Override
                public void onResult(BankCardResult result) {
                    KLog.d(" - - BankCardResult：" + result.getBankCardNumber());
                    KLog.d(" - - BankCardResult：" + result.getBankName());
                    tvBankNo.setText(result.getBankCardNumber());//银行卡
                    tvBankName.setText(result.getBankName().replaceAll(" ",""));//名称
                    llWarnTip.setVisibility(View.GONE);
                }

                @Override
                public void onError(OCRError error) {
                    KLog.d(" - - BankCardResult：" + error.getErrorCode());
                    llWarnTip.setVisibility(View.VISIBLE);
                }
            });
        }

        //拍照图片
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The in-app camera returns the saved image's path as the path extra.
            String path = data.getStringExtra("path");
            file = new File(path);
        }

        //相册图片
        if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Chooses the KitKat-or-later or the older way of turning the gallery result into a
            // file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                file = AuthImgUtil.handleImageFileOnKitKat(this, data);
            } else {
                file = AuthImgUtil.handleImageFileBeforeKitKat(this, data);
            }
        }
        // This upload runs for camera and gallery results that return OK with a file, and for the
        // bank card capture, so the captured card photo is uploaded into slot 3 after OCR starts.
        // file holds whatever the branches above, or an earlier pick, left in it.
        if (file == null || (requestCode != REQUEST_CODE_BANKCARD && resultCode != RESULT_OK)) {
            return;
        }
        final int slot = curPic;
        KLog.d(" - - - file: " + file.getAbsolutePath());
        KLog.d(" - - - fileName: " + file.getName());
        // The listener also gets progress calls; only the FINISH action is handled, and only then
        // is the response parsed.
        Client.upLoadFile(ClientBeanUtils.getUploadClient(), file, new ClientFileListener() {
            @Override
            public void listener(int action, float progress, String json) {
                // FINISH: upload finished, json holds the server response
                if (action == ClientFileListener.FINISH) {
                    UploadFileBean bean = new Gson().fromJson(json, UploadFileBean.class);
                    // curPic is read when the upload starts. The URL goes to the slot that was
                    // tapped for this pick.
                    fileList.get(slot).getImgs().add(bean.getData().getFileUrl());
                    // Slots 0 to 2 refresh their grid. Slot 3 shows the delete button, which also
                    // marks the bank slot as filled for the next ivD tap, and loads the uploaded
                    // image into ivD.
                    switch (slot) {
                        case 0:
                            adapterA.notifyDataSetChanged();
                            break;
                        case 1:
                            adapterB.notifyDataSetChanged();
                            break;
                        case 2:
                            adapterC.notifyDataSetChanged();
                            break;
                        case 3:
                            ivDelBank.setVisibility(View.VISIBLE);
                            Glide.with(BussinessForOldAgeActivity.this).load(bean.getData().getFileUrl()).into(ivD);
                            break;
                    }

                }
            }
        });
    }


    /**
     * Shows the photo source dialog only after the write permission is granted; a denial shows a
     * toast instead. The caller must set curPic first, since the slot is read later when the
     * chosen image is uploaded. btn_a opens the system gallery and btn_b the in-app camera; each
     * closes the dialog after starting its activity.
     */
    public void picAlert() {
        PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                AlertDialog.Builder builder = new AlertDialog.Builder(BussinessForOldAgeActivity.this);
                final View layout = View.inflate(BussinessForOldAgeActivity.this, R.layout.view_choose_pic, null);
                Button btn_a = layout.findViewById(R.id.btn_a);
                Button btn_b = layout.findViewById(R.id.btn_b);

                builder.setView(layout);
                final AlertDialog alertDialog = builder.create();
                btn_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
                        alertDialog.dismiss();
                    }
                });
                btn_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BussinessForOldAgeActivity.this, CameraActivity.class);
                        startActivityForResult(intent, REQUEST_CAMERA);
                        alertDialog.dismiss();
                    }
                });
                // Cancelling the dialog does nothing, so curPic keeps the tapped slot until the
                // next tap.
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                alertDialog.show();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                T.showToast("请允许读取内存权限");
            }
        });

    }

    @OnClick({R.id.id_title_img, R.id.ll_addr, R.id.iv_a, R.id.iv_b, R.id.iv_c, R.id.iv_d, R.id.tv_commit, R.id.iv_del_bank, R.id.ll_nation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.iv_a:
                curPic = 0;
                picAlert();

                break;
            case R.id.iv_b:
                curPic = 1;
                picAlert();
                break;
            case R.id.iv_c:
                curPic = 2;
                picAlert();
                break;
            case R.id.iv_d:
                curPic = 3;
                // A visible delete button means slot 3 already holds an upload, so the tap
                // previews its first URL instead of scanning again. Otherwise the scanner opens in
                // bank card mode with a new timestamp-named file under MyConfig.FILE_PATH, and the
                // folder is created if it is missing.
                if (ivDelBank.getVisibility() == View.VISIBLE) {
                    new XPopup.Builder(mContext)
                            .asImageViewer(ivD, fileList.get(curPic).getImgs().get(0), new PhotoItemAdapter.ImageLoader())
                            .isShowSaveButton(false)
                            .show();
                } else {
                    PermissionUtils.addWritePermission(BussinessForOldAgeActivity.this, new PermissionUtils.PermissionListener() {
                        @Override
                        public void onGranted() {
                            BankCardParams param = new BankCardParams();
                            // The same file is read later by the recognition call and uploaded in
                            // onActivityResult.
                            file = new File(MyConfig.FILE_PATH, System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            param.setImageFile(file);
                            Intent intent = new Intent(BussinessForOldAgeActivity.this, com.baidu.ocr.ui.camera.CameraActivity.class);
                            intent.putExtra("outputFilePath",
                                    file.getAbsolutePath());
                            intent.putExtra("contentType",
                                    "bankCard");
                            startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                        }
                    });
                }
                break;
            case R.id.iv_del_bank:
                // Removes the single bank card URL and restores the placeholder image; hiding the
                // button lets the next ivD tap scan again. The recognized bank fields keep their
                // text.
                ivDelBank.setVisibility(View.GONE);
                fileList.get(3).getImgs().remove(0);
                Glide.with(this).load(R.drawable.ic_take_photo).into(ivD);
                break;
            case R.id.ll_nation:

                // Positions in the list match listNation, so the chosen entry's dictionary value
                // goes into cReq and its text into the field.
                new XPopup.Builder(this)
                        .maxHeight(1000)
                        .asBottomList("", nations.toArray(new String[0]), new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tvNation.setText(listNation.get(position).getBewrite());
                                cReq.setNation(listNation.get(position).getDictionaryValue());
                                nationPicked = true;
                            }
                        }).show();

                break;
            case R.id.ll_addr:
                pickerAddr.show();
                break;
            case R.id.tv_commit:
                if (TextUtils.isEmpty(etName.getText())) {
                    T.showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etGender.getText())) {
                    T.showToast("请输入性别");
                    return;
                }
                if (TextUtils.isEmpty(etOrigin.getText())) {
                    T.showToast("请输入代办对象籍贯");
                    return;
                }
                if (TextUtils.isEmpty(tvNation.getText())) {
                    T.showToast("请选择民族");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    T.showToast("请填写代办对象联系电话");
                    return;
                }
                if (TextUtils.isEmpty(etJob.getText())) {
                    T.showToast("请输入职业");
                    return;
                }
                if (TextUtils.isEmpty(etBirth.getText())) {
                    T.showToast("请输入出生日期");
                    return;
                }
                if (TextUtils.isEmpty(etAge.getText())) {
                    T.showToast("请输入年龄");
                    return;
                }
                if (TextUtils.isEmpty(etId.getText())) {
                    T.showToast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(tvAddr.getText())) {
                    T.showToast("请选择家庭住址");
                    return;
                }
                //图片判断
                if (fileList.get(0).getImgs().size() <= 0 ||
                        fileList.get(1).getImgs().size() <= 0 ||
                        fileList.get(2).getImgs().size() <= 0 ||
                        fileList.get(3).getImgs().size() <= 0
                ) {
                    T.showToast("请完成材料提交");
                    return;
                }

                //银行卡
                if (TextUtils.isEmpty(tvBankName.getText())) {
                    T.showToast("请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(tvBankNo.getText())) {
                    T.showToast("请输入银行卡号");
                    return;
                }

                //公用参数
                cReq.setUserAge(etAge.getText().toString());
                cReq.setBirth(etBirth.getText().toString());
                cReq.setJob(etJob.getText().toString());
                cReq.setSex(etGender.getText().toString());
                cReq.setNativePlace(etOrigin.getText().toString());
                // Without a pick, the nation sent is the prefilled display text; after a pick it
                // is the dictionary value set in the list callback. The display text always goes
                // to nationString, so a prefilled label with no pick is sent in both fields.
                if (!nationPicked) cReq.setNation(tvNation.getText().toString());
                cReq.setNationString(tvNation.getText().toString());
                cReq.setPhone(etPhone.getText().toString());

                cReq.setCurAddress(tvAddr.getText().toString());//地址
                cReq.setOpenBank(tvBankName.getText().toString());//开户行
                cReq.setBankCardNum(tvBankNo.getText().toString());//银行卡号

                cReq.setFiles(fileList);


                req.setPhone(etPhone.getText().toString());
                // cReq is serialized only after all its setters have run, so formInfo carries the
                // full form and the file list.
                req.setFormInfo(new Gson().toJson(cReq));

                req.setApplyUserName(etName.getText().toString());
                req.setApplyUserNo(etId.getText().toString());
                req.setOpinion(etSuggestion.getText().toString());
                // The button stays disabled until showErr re-enables it; a success opens the
                // success screen without re-enabling it.
                mPresent.fectch(1, ClientBeanUtils.addBussiness(req));
                tvCommit.setEnabled(false);

                break;
        }
    }

    /**
     * Parallel lists behind the address picker, created in init and filled when request 4 returns.
     */
    private List<ProvTreeBean> provs = null;
    private List<String> provinces = null;
    private List<List<String>> cities = null;
    private List<List<List<String>>> areas = null;

    private void initAddrPicker() {
        // Builds the three-level address picker once; its options are set later, when request 4
        // returns.
        pickerAddr = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Before the tree arrives the lists are empty, so confirming the picker does
                // nothing.
                if (provinces.isEmpty()) {
                    return;
                }
                province = provinces.get(options1);
                // A province may have fewer cities, or a city fewer districts, than the selected
                // index, and the missing level becomes an empty string. For example, with options
                // 2, 0, 3 and only two districts under that city, area is empty and the address is
                // the province plus the city.
                city = cities.get(options1).size() > options2 ? cities.get(options1).get(options2) : "";
                area = areas.get(options1).size() > options2 && areas.get(options1).get(options2).size() > options3
                        ? areas.get(options1).get(options2).get(options3) : "";
                tvAddr.setText(province + city + area);
            }
        }).setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)//设置默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.LTGRAY)
                .setCancelColor(Color.BLUE)
                .setSubmitColor(Color.BLUE)
                .build();
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_for_old_age;
    }
}
