/*
 * Collects an application for a disability subsidy: it fills pick lists and an info text from
 * server requests, uploads photos of supporting documents, and submits the whole form as one
 * request. getData sends numbered requests, and showSuccess uses each request code to route the
 * reply into the option lists, the approver flag, the HTML text or the three-level region picker.
 * Each photo tap sets curPic and opens the gallery, the camera or the bank-card OCR camera;
 * onActivityResult then uploads the resulting file into the fileList slot chosen at tap time. The
 * commit click checks the fields and images, serializes cReq to JSON inside req and sends it with
 * request code 4.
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
import com.zp.data.bean.BussinessDisabilityReq;
import com.zp.data.bean.BussinessReq;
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
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.PermissionUtils;
import com.zp.data.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * showSuccess writes into lists created in initEvent and into the picker built in init, so server
 * replies can only be handled after both of those have run.
 */
public class BussinessForDisabilityActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.ll_warn_tip)
    LinearLayout llWarnTip;
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    @BindView(R.id.ll_suggestion)
    LinearLayout llSuggestion;
    @BindView(R.id.ll_suggestion_title)
    LinearLayout llSuggestionTitle;


    /**
     * Each bean list holds the server items, and each item carries a display description and a
     * dictionary value. The selection popups use the index they return to look up the bean here.
     */
    private List<SelectItemBean> listSubsidy;
    private List<SelectItemBean> listType;
    private List<SelectItemBean> listGrade;
    private List<SelectItemBean> listRegister;

    /**
     * Each list holds the descriptions of the matching bean list in the same order, so popup row i
     * shows the label of bean i. The popups take their rows from these lists.
     */
    private List<String> arrSubsidy;
    private List<String> arrType;
    private List<String> arrGrade;
    private List<String> arrRegister;


    //拍照
    private final int REQUEST_CAMERA = 0x10;
    /**
     * onActivityResult tells the gallery pick and the bank-card OCR capture apart from the camera
     * result (REQUEST_CAMERA) by these codes.
     */
    private final int CHOOSE_PHOTO = 0x11;
    private final int REQUEST_CODE_BANKCARD = 0x12;
    /**
     * Holds the most recent image to upload. The camera and gallery results set it, and the
     * bank-card branch creates it before launching the OCR camera, which writes its capture there
     * for onActivityResult to read back.
     */
    private File file;
    /**
     * Five upload slots, addressed by index: 0 applicant photo, 1 household register, 2 ID card, 3
     * low-income certificate, 4 bank card front. curPic values and the switch after each upload
     * use these same indexes.
     */
    private List<BussinessDisabilityReq.FilesBean> fileList;


    /**
     * Dictionary keys passed to getBussinessSelect. Their replies come back under request codes 7,
     * 1, 2 and 3 respectively.
     */
    private final String REGISTER_TYPE = "leibie";
    private final String SUBSIDY_TYPE = "btlb";
    private final String DISABILITY_TYPE = "dc";
    private final String DISABILITY_GRADE = "hd";

    /**
     * req carries the applicant and workflow data, while cReq collects the form fields; at commit
     * cReq is turned into JSON and stored in req's form info.
     */
    private BussinessReq req;
    private BussinessDisabilityReq cReq;

    @BindView(R.id.tv_disability_type)
    TextView tvDisabilityType;
    @BindView(R.id.tv_disability_grade)
    TextView tvDisabilityGrade;

    /**
     * Set by the reply to request 6. When true, the opinion box is shown and the commit click
     * requires it to be filled.
     */
    private boolean isCurApprove = false;


    @BindView(R.id.tv_register_type)
    TextView tvRegisterType;

    @BindView(R.id.et_family_count)
    EditText etFamilyCount;
    @BindView(R.id.et_agent_phone)
    EditText etAgentPhone;
    @BindView(R.id.tv_subsidy_type)
    TextView tvSubsidyType;
    @BindView(R.id.et_disability_no)
    EditText etDisabilityNo;

    @BindView(R.id.iv_d)
    ImageView ivD;

    @BindView(R.id.tv_bank_name)
    EditText tvBankName;
    @BindView(R.id.tv_bank_no)
    EditText tvBankNo;
    @BindView(R.id.rv_a)
    RecyclerView rvA;
    @BindView(R.id.rv_b)
    RecyclerView rvB;
    @BindView(R.id.rv_c)
    RecyclerView rvC;

    @BindView(R.id.rv_allowances)
    RecyclerView rvAllowances;


    private PhotoItemAdapter adapterA;
    private PhotoItemAdapter adapterB;
    private PhotoItemAdapter adapterC;
    private PhotoItemAdapter adapterAllowances;

    @BindView(R.id.tv_need_care)
    TextView tvNeedCare;
    @BindView(R.id.iv_del_bank)
    ImageView ivDelBank;
    @BindView(R.id.tv_allowances_star)
    TextView tvAllowancesStar;

    /**
     * Options for the long-term care popup; the chosen text itself, not an index, is stored in
     * cReq.
     */
    private String[] arrNeedCare = {"是", "否"};

    @BindView(R.id.tv_addr)
    TextView tvAddr;
    /**
     * Built in initAddrPicker with no data; showSuccess case 8 supplies its three option levels.
     */
    private OptionsPickerView pickerAddr;

    /**
     * Last region picked; onOptionsSelect joins the three parts into tvAddr.
     */
    private String province;
    private String city;
    private String area;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Index into fileList picked by the last tapped image button (0 to 4); onActivityResult copies
     * it when the upload starts.
     */
    private int curPic = 0;

    /**
     * Raw region tree from request 8; the three lists below are built from it.
     */
    private List<ProvTreeBean> provs = null;

    /**
     * Parallel lists in the shape the options picker expects: cities.get(i) holds the cities of
     * province i, and areas.get(i).get(j) holds the areas of city j in province i.
     */
    private List<String> provinces = null;
    private List<List<String>> cities = null;
    private List<List<List<String>>> areas = null;


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        // Presenter whose fectch calls report back through showSuccess, showErr and the loading
        // callbacks of this activity.
        return new BasePersenter2<>(this);
    }

    @Override
    public void init() {

        setStatusBarBgColor(this, R.color.colorPrimary);
        tvTitle.setText("残疾人两项补贴");

        // Applicant and village data passed in by the starting screen; they go straight into req.
        String userName = getIntent().getStringExtra("userName");
        String userNo = getIntent().getStringExtra("userNo");
        String village = getIntent().getStringExtra("village");
        String villageTxt = getIntent().getStringExtra("villageTxt");
        int workId = getIntent().getIntExtra("workId", 4);


        req = new BussinessReq();
        cReq = new BussinessDisabilityReq();

        req.setWorkConfigureId("" + workId);
        req.setApplyUserName(userName);
        req.setApplyUserNo(userNo);
        req.setLocationId(village);
        req.setLocation(villageTxt);


        // Allocated before initAddrPicker because the picker's select listener reads these lists,
        // and showSuccess case 8 appends to them.
        provs = new ArrayList<>();

        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();
        initAddrPicker();

    }

    @Override
    public void initEvent() {
        // Creates the lists that showSuccess and the upload callback later append to.
        listSubsidy = new ArrayList<>();
        listType = new ArrayList<>();
        listGrade = new ArrayList<>();
        listRegister = new ArrayList<>();
        fileList = new ArrayList<>();


        arrSubsidy = new ArrayList<>();
        arrType = new ArrayList<>();
        arrGrade = new ArrayList<>();
        arrRegister = new ArrayList<>();


        // The order of these adds fixes the slot indexes used by curPic; the first argument (1 to
        // 5) is sent with each file group on submit.
        fileList.add(new BussinessDisabilityReq.FilesBean(1, "申请人照片", new ArrayList<String>()));
        fileList.add(new BussinessDisabilityReq.FilesBean(2, "申请人户口本", new ArrayList<String>()));
        fileList.add(new BussinessDisabilityReq.FilesBean(3, "申请人身份证", new ArrayList<String>()));
        fileList.add(new BussinessDisabilityReq.FilesBean(4, "申请人低保证", new ArrayList<String>()));
        fileList.add(new BussinessDisabilityReq.FilesBean(5, "银行卡正面", new ArrayList<String>()));

        // The adapter is given slot 0's image list. Deleting removes from that same fileList entry
        // and then refreshes the adapter so the grid matches.
        adapterA = new PhotoItemAdapter(fileList.get(0).getImgs(), this);

        adapterA.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int position) {
                // remove(int) removes by index, so position is the grid cell that was tapped.
                fileList.get(0).getImgs().remove(position);
                adapterA.notifyDataSetChanged();
            }
        });

        adapterB = new PhotoItemAdapter(fileList.get(1).getImgs(), this);
        adapterB.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int position) {
                fileList.get(1).getImgs().remove(position);
                adapterB.notifyDataSetChanged();
            }
        });


        adapterC = new PhotoItemAdapter(fileList.get(2).getImgs(), this);
        adapterC.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int position) {
                fileList.get(2).getImgs().remove(position);
                adapterC.notifyDataSetChanged();
            }
        });

        // The low-income certificate grid shows slot 3. Slot 4 (bank card) has no grid and is
        // shown through ivD instead.
        adapterAllowances = new PhotoItemAdapter(fileList.get(3).getImgs(), this);
        adapterAllowances.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int position) {
                fileList.get(3).getImgs().remove(position);
                adapterAllowances.notifyDataSetChanged();
            }
        });

        // Each photo grid lays out three images per row.
        rvA.setLayoutManager(new GridLayoutManager(this, 3));
        rvA.setAdapter(adapterA);
        rvB.setLayoutManager(new GridLayoutManager(this, 3));
        rvB.setAdapter(adapterB);
        rvC.setLayoutManager(new GridLayoutManager(this, 3));
        rvC.setAdapter(adapterC);

        rvAllowances.setLayoutManager(new GridLayoutManager(this, 3));
        rvAllowances.setAdapter(adapterAllowances);


    }

    @Override
    protected void getData() {
        // Each fetch carries a request code that showSuccess switches on: 6 approver check, 1
        // subsidy types, 2 disability types, 3 grades, 5 info text, 7 register types, 8 region
        // tree. Code 4 is used only by the submit in onViewClicked.
        mPresent.fectch(6, ClientBeanUtils.isCurApprover(4));
        mPresent.fectch(1, ClientBeanUtils.getBussinessSelect(SUBSIDY_TYPE));
        mPresent.fectch(2, ClientBeanUtils.getBussinessSelect(DISABILITY_TYPE));
        mPresent.fectch(3, ClientBeanUtils.getBussinessSelect(DISABILITY_GRADE));
        mPresent.fectch(5, ClientBeanUtils.getWorkInfo(4));
        mPresent.fectch(7, ClientBeanUtils.getBussinessSelect(REGISTER_TYPE));
        mPresent.fectch(8, ClientBeanUtils.getCityTree());

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Logs every reply as JSON before it is dispatched.
        KLog.d(new Gson().toJson(result));
        switch (result.requestCode) {
            case 1:
                // Replaces the bean list, then appends each description to arrSubsidy so that
                // popup position i maps to listSubsidy.get(i); cases 2, 3 and 7 follow the same
                // pattern.
                listSubsidy.clear();
                listSubsidy.addAll(result.getList(SelectItemBean.class));
                for (SelectItemBean bean : listSubsidy) {
                    arrSubsidy.add(bean.getBewrite());
                }
                break;
            case 2:
                listType.clear();
                listType.addAll(result.getList(SelectItemBean.class));
                for (SelectItemBean bean : listType) {
                    arrType.add(bean.getBewrite());
                }
                break;
            case 3:
                listGrade.clear();
                listGrade.addAll(result.getList(SelectItemBean.class));
                for (SelectItemBean bean : listGrade) {
                    arrGrade.add(bean.getBewrite());
                }
                break;
            case 4:
                // The submit (request 4) succeeded, so the success screen opens.
                startActivity(new Intent(this, CommitSuccActivity.class));
                break;
            case 5:
                WorkInfoBean bean = result.getObj(WorkInfoBean.class);
                // The info text is HTML. API 24 and above use the overload with a mode flag, and
                // older versions use the single-argument form.
                String txt = bean.getWorkInfo();
                Spanned spanned = null;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    spanned = Html.fromHtml(txt);
                }

                tvContent.setText(spanned);
                break;
            case 6:
                // Comparing on the literal means a null result counts as false and hides the
                // opinion section.
                if ("true".equals(result.result)) {
                    isCurApprove = true;
                    llSuggestion.setVisibility(View.VISIBLE);
                    llSuggestionTitle.setVisibility(View.VISIBLE);
                } else {
                    isCurApprove = false;
                    llSuggestion.setVisibility(View.GONE);
                    llSuggestionTitle.setVisibility(View.GONE);
                }
                break;
            case 7:
                listRegister.clear();
                listRegister.addAll(result.getList(SelectItemBean.class));
                for (SelectItemBean itemBean : listRegister) {
                    arrRegister.add(itemBean.getBewrite());
                }
                break;
            case 8:
                // Builds the three parallel picker lists from the tree. For example, a province
                // with 2 cities of 3 areas each adds one name to provinces, a 2-name list to
                // cities, and a list holding two 3-name lists to areas.
                provs.addAll(result.getList(ProvTreeBean.class));
                for (ProvTreeBean item : provs) {
                    provinces.add(item.getName());

                    List<String> cityNames = new ArrayList<>();
                    List<List<String>> cityAreas = new ArrayList<>();
                    for (ProvTreeBean.ChildrenBeanX cityBean : item.getChildren()) {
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
                // The picker gets its data only here, so until this reply arrives its select
                // listener sees an empty provinces list and returns.
                pickerAddr.setPicker(provinces, cities, areas);
                break;
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Any failed request shows its message and re-enables the commit button, which the submit
        // disabled, so the user can try again.
        T.showToast(result.result);
        tvCommit.setEnabled(true);
    }

    @Override
    public void showLoad() throws Exception {
        // Loading overlay shown while a presenter request runs; showLoadDismiss hides it.
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent ends handling for every request code, bank card included, after a toast.
        if (data == null) {
            T.showToast("没有获取到相关文件");
            return;
        }
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // CameraActivity returns the saved photo's path in the "path" extra.
            String path = data.getStringExtra("path");
            file = new File(path);
        }

        if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {

            // The helper that resolves the picked image into a File depends on the API level;
            // KitKat and later use their own path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                file = AuthImgUtil.handleImageFileOnKitKat(this, data);
            } else {
                file = AuthImgUtil.handleImageFileBeforeKitKat(this, data);
            }
        }

        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == RESULT_OK) {

            // For the bank-card capture, file already points at the path given to the OCR camera
            // as outputFilePath, so recognition reads the image from there.
            BankCardParams param = new BankCardParams();

            param.setImageFile(file);

            // Recognition runs asynchronously, so the upload below starts without waiting for the
            // OCR result.
            OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                @Override
                public void onResult(BankCardResult result) {
                    KLog.d(" - - BankCardResult：" + result.getBankCardNumber());
                    KLog.d(" - - BankCardResult：" + result.getBankName());
                    tvBankNo.setText(result.getBankCardNumber());
                    // Fills the card number as returned and strips spaces from the bank name
                    // before writing it into the editable fields.
                    tvBankName.setText(result.getBankName().replaceAll(" ", ""));

                    // A successful recognition hides the warning tip; onError shows it, leaving
                    // the fields for manual entry.
                    llWarnTip.setVisibility(View.GONE);
                }

                @Override
                public void onError(OCRError error) {
                    KLog.d(" - - BankCardResult：" + error.getErrorCode());
                    llWarnTip.setVisibility(View.VISIBLE);
                }
            });


        }

        // The upload runs after whichever branch above ran, using the current value of file, for
        // camera and gallery results that return OK with a file and for the bank card capture.
        if (file == null || (requestCode != REQUEST_CODE_BANKCARD && resultCode != RESULT_OK)) {
            return;
        }
        final int slot = curPic;
        KLog.d(" - - - file: " + file.getAbsolutePath());
        KLog.d(" - - - fileName: " + file.getName());

        // Uploads file to the upload client; the listener reports a code, a progress value and a
        // message, and only the finished code is acted on.
        Client.upLoadFile(ClientBeanUtils.getUploadClient(), file, new ClientFileListener() {
            @Override
            public void listener(int code, float progress, String msg) {
                // FINISH: upload finished
                if (code == ClientFileListener.FINISH) {
                    // On finish, msg holds the server's JSON reply, which is parsed to get the
                    // stored file URL.
                    UploadFileBean bean = new Gson().fromJson(msg, UploadFileBean.class);

                    // curPic is read when the upload starts, so the URL goes to the slot tapped for
                    // this pick.
                    fileList.get(slot).getImgs().add(bean.getData().getFileUrl());

                    // Slots 0 to 3 refresh their grids. Slot 4 loads the single image into ivD and
                    // reveals the delete button, and the iv_d click checks that button to choose
                    // between the viewer and a new capture.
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
                            adapterAllowances.notifyDataSetChanged();
                            break;
                        case 4:
                            ivDelBank.setVisibility(View.VISIBLE);
                            Glide.with(BussinessForDisabilityActivity.this).load(bean.getData().getFileUrl()).into(ivD);
                            break;
                    }
                }

            }
        });


    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_for_disability;
    }

    /**
     * Asks for write permission, then offers a gallery or camera choice. Both options start an
     * activity for result, so the file arrives in onActivityResult with curPic already set by the
     * caller.
     */
    public void picAlert() {
        PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                AlertDialog.Builder builder = new AlertDialog.Builder(BussinessForDisabilityActivity.this);

                View v = View.inflate(BussinessForDisabilityActivity.this, R.layout.view_choose_pic, null);

                Button btnA = v.findViewById(R.id.btn_a);
                Button btnB = v.findViewById(R.id.btn_b);

                builder.setView(v);

                // The dialog is created before the listeners so both buttons can dismiss it after
                // launching their activity.
                AlertDialog alertDialog = builder.create();

                btnA.setOnClickListener(new View.OnClickListener() {//打开相册
                    @Override
                    public void onClick(View v) {

                        Intent intentPic = new Intent();
                        intentPic.setAction(Intent.ACTION_PICK);
                        intentPic.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intentPic, CHOOSE_PHOTO);
                        alertDialog.dismiss();

                    }
                });

                btnB.setOnClickListener(new View.OnClickListener() {//打开相机
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(BussinessForDisabilityActivity.this, CameraActivity.class);
                        startActivityForResult(intent, REQUEST_CAMERA);
                        alertDialog.dismiss();

                    }
                });

                // Cancelling does nothing, and curPic keeps the slot the user tapped.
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


    @OnClick({R.id.id_title_img, R.id.tv_commit, R.id.iv_b, R.id.iv_a, R.id.iv_d, R.id.iv_c, R.id.iv_allowances,
            R.id.iv_del_bank,
            R.id.ll_register_type,
            R.id.ll_subsidy_type,
            R.id.ll_disability_type,
            R.id.ll_disability_grade,
            R.id.ll_addr,
            R.id.ll_need_care
    })
    public void onViewClicked(View view) {
        // Image buttons set curPic before opening a picker, selection rows open popups that fill
        // cReq, and tv_commit validates and submits.
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.iv_a://申请人照片
                // Must be set before picAlert so that the later upload goes into slot 0.
                curPic = 0;
                picAlert();


                break;
            case R.id.iv_b://申请人户口本
                curPic = 1;
                picAlert();
                break;
            case R.id.iv_c://身份证
                curPic = 2;
                picAlert();

                break;
            case R.id.iv_d://银行卡

                // Slot 4 holds the bank card. A visible delete button means an image is already
                // uploaded, so the tap opens a viewer on its first URL instead of capturing again.
                curPic = 4;

                if (ivDelBank.getVisibility() == View.VISIBLE) {
                    new XPopup.Builder(mContext)
                            .asImageViewer(ivD, fileList.get(curPic).getImgs().get(0), new PhotoItemAdapter.ImageLoader())
                            .isShowSaveButton(false)
                            .show();
                } else {

                    PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
                        @Override
                        public void onGranted() {
                            BankCardParams param = new BankCardParams();

                            // Names the capture with the current milliseconds plus .jpg and
                            // creates missing parent folders so the OCR camera can write there.
                            file = new File(MyConfig.FILE_PATH, System.currentTimeMillis() + ".jpg");

                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }

                            param.setImageFile(file);

                            Intent intent = new Intent(BussinessForDisabilityActivity.this, com.baidu.ocr.ui.camera.CameraActivity.class);

                            // outputFilePath tells the OCR camera where to save the image, and
                            // contentType "bankCard" selects its bank-card mode.
                            intent.putExtra("outputFilePath", file.getAbsolutePath());

                            intent.putExtra("contentType", "bankCard");
                            startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {

                        }
                    });
                }


                break;
            case R.id.iv_allowances://申请人低保证
                // Slot 3 is the low-income certificate, required at commit only when
                // tvAllowancesStar is visible.
                curPic = 3;
                picAlert();
                break;
            case R.id.ll_subsidy_type:
                new XPopup.Builder(this).asBottomList("", arrSubsidy.toArray(new String[0]), new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Shows the label and stores both the dictionary value and the label in
                        // cReq; the other selection popups do the same.
                        tvSubsidyType.setText(listSubsidy.get(position).getBewrite());
                        cReq.setSubsidyCategory(listSubsidy.get(position).getDictionaryValue());
                        cReq.setSubsidyCategoryString(listSubsidy.get(position).getBewrite());
                    }
                }).show();
                break;
            case R.id.ll_disability_grade:
                new XPopup.Builder(this).asBottomList("", arrGrade.toArray(new String[0]), new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // A grade whose description is "3" or "4" shows the star, which makes the
                        // commit check require slot 3 as well.
                        if ("3".equals(listGrade.get(position).getBewrite())) {
                            tvAllowancesStar.setVisibility(View.VISIBLE);
                        } else if ("4".equals(listGrade.get(position).getBewrite())) {
                            tvAllowancesStar.setVisibility(View.VISIBLE);
                        } else {
                            tvAllowancesStar.setVisibility(View.GONE);
                        }
                        tvDisabilityGrade.setText(listGrade.get(position).getBewrite());
                        cReq.setGrade(listGrade.get(position).getDictionaryValue());
                        cReq.setGradeString(listGrade.get(position).getBewrite());
                    }
                }).show();
                break;
            case R.id.ll_register_type:
                new XPopup.Builder(this).asBottomList("", arrRegister.toArray(new String[0]), new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tvRegisterType.setText(listRegister.get(position).getBewrite());
                        cReq.setHouseholdType(listRegister.get(position).getDictionaryValue());
                        cReq.setHouseholdTypeString(listRegister.get(position).getBewrite());
                    }
                }).show();
                break;
            case R.id.ll_disability_type:
                new XPopup.Builder(this).asBottomList("", arrType.toArray(new String[0]), new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tvDisabilityType.setText(listType.get(position).getBewrite());
                        cReq.setCategory(listType.get(position).getDictionaryValue());
                        cReq.setCategoryString(listType.get(position).getBewrite());
                    }
                }).show();

                break;

            case R.id.ll_need_care:
                new XPopup.Builder(this).asBottomList("", arrNeedCare, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String s) {
                        // Stores the chosen text itself as the care answer.
                        tvNeedCare.setText(arrNeedCare[position]);
                        cReq.setIsNeedLongCare(arrNeedCare[position]);
                    }
                }).show();
                break;
            case R.id.ll_addr:
                // Opens the region picker; its listener fills tvAddr.
                pickerAddr.show();
                break;
            case R.id.iv_del_bank:
                // Hides the delete button, removes the only URL from slot 4 and restores the
                // placeholder, so the next ivD tap starts a new capture.
                ivDelBank.setVisibility(View.GONE);
                fileList.get(4).getImgs().remove(0);
                Glide.with(this).load(R.drawable.ic_take_photo).into(ivD);
                break;
            case R.id.tv_commit:
                // The checks run in screen order; the first empty field shows its prompt and stops
                // the submit.
                if (TextUtils.isEmpty(tvRegisterType.getText())) {
                    T.showToast("请选择户籍类别");
                    return;
                }
                if (TextUtils.isEmpty(etFamilyCount.getText())) {
                    T.showToast("请输入家庭人口数");
                    return;
                }
                if (TextUtils.isEmpty(etAgentPhone.getText())) {
                    T.showToast("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(tvAddr.getText())) {
                    T.showToast("请输入家庭住址");
                    return;
                }
                if (TextUtils.isEmpty(tvDisabilityGrade.getText())) {
                    T.showToast("请选择残疾等级");
                    return;
                }
                if (TextUtils.isEmpty(tvDisabilityType.getText())) {
                    T.showToast("请选择残疾类别");
                    return;
                }
                if (TextUtils.isEmpty(etDisabilityNo.getText())) {
                    T.showToast("请输入第二代残疾证号");
                    return;
                }
                if (TextUtils.isEmpty(tvSubsidyType.getText())) {
                    T.showToast("请选择补贴类别");
                    return;
                }
                if (TextUtils.isEmpty(tvNeedCare.getText())) {
                    T.showToast("请选择是否需要长期照护");
                    return;
                }
                if (TextUtils.isEmpty(tvBankName.getText())) {
                    T.showToast("请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(tvBankNo.getText())) {
                    T.showToast("请输入银行卡号");
                    return;
                }
                // The opinion is required only when request 6 marked the current user as approver.
                if (isCurApprove && TextUtils.isEmpty(etSuggestion.getText())) {
                    T.showToast("请输入初审意见");
                    return;
                }
                // With the star visible (grade 3 or 4), all five slots need at least one image;
                // otherwise slot 3 may stay empty.
                if (tvAllowancesStar.getVisibility() == View.VISIBLE) {
                    if (fileList.get(0).getImgs().size() <= 0 ||
                            fileList.get(1).getImgs().size() <= 0 ||
                            fileList.get(2).getImgs().size() <= 0 ||
                            fileList.get(3).getImgs().size() <= 0 ||
                            fileList.get(4).getImgs().size() <= 0) {
                        T.showToast("请完成材料提交");
                        return;
                    }
                } else {
                    if (fileList.get(0).getImgs().size() <= 0 ||
                            fileList.get(1).getImgs().size() <= 0 ||
                            fileList.get(2).getImgs().size() <= 0 ||
                            fileList.get(4).getImgs().size() <= 0) {
                        T.showToast("请完成材料提交");
                        return;
                    }
                }

                cReq.setPopulation(etFamilyCount.getText().toString());
                cReq.setAddress(tvAddr.getText().toString());
                cReq.setContactNum(etAgentPhone.getText().toString());
                cReq.setPhone(etAgentPhone.getText().toString());
                cReq.setBankCardNum(tvBankNo.getText().toString());
                cReq.setOpenBank(tvBankName.getText().toString());
                cReq.setSecondGenerationCard(etDisabilityNo.getText().toString());
                // The relationship is always sent as this fixed text.
                cReq.setRelationship("村委会干部代办");
                // All five slots are sent, including any that are still empty.
                cReq.setFiles(fileList);

                req.setPhone(etAgentPhone.getText().toString());
                // cReq is serialized at this moment, so form changes made after this point would
                // need another submit to reach the server.
                req.setFormInfo(new Gson().toJson(cReq));
                req.setOpinion(etSuggestion.getText().toString());

                // Request code 4; showSuccess opens the success screen and showErr re-enables the
                // button.
                mPresent.fectch(4, ClientBeanUtils.addBussiness(req));

                // Disabled right after sending to block a second submit while this one is in
                // flight.
                tvCommit.setEnabled(false);

                break;
        }
    }

    /**
     * Builds the region picker once with no options; showSuccess case 8 later supplies them
     * through setPicker.
     */
    private void initAddrPicker() {
        pickerAddr = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (provinces.isEmpty()) {
                    return;
                }
                // The guards cover provinces with no cities or cities with no areas: for example,
                // a province with an empty city list gives city and area as empty strings, and
                // tvAddr shows the province name alone.
                province = provinces.get(options1);
                city = cities.get(options1).size() > options2 ? cities.get(options1).get(options2) : "";
                area = areas.get(options1).size() > options2 && areas.get(options1).get(options2).size() > options3
                        ? areas.get(options1).get(options2).get(options3) : "";

                // The three names are joined with no separator and shown; this text is what commit
                // checks and sends as the address.
                tvAddr.setText(province + city + area);
            }
        })
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.LTGRAY)
                .setCancelColor(Color.BLUE)
                .setSubmitColor(Color.BLUE)
                .build();

    }


}
