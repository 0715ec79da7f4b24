/*
 * Collects a newborn enrollment application from six text fields and seven photo slots, then posts
 * it as one request. Each presenter call carries an integer code, and showSuccess branches on it:
 * 1 is the submit, 2 the agreement text, 3 and 4 look up the father and mother by ID and chain
 * into the insurance lookups 5 and 6, which alone set isFatherJoin and isMotherJoin. The child ID
 * watcher turns the commit button on or off from the child's age. A photo tap stores its slot in
 * curPic and calls picAlert, and onActivityResult uploads the chosen file. The returned URL is
 * appended to that slot's list in fileList, which is the same list the slot's adapter displays.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessChildReq;
import com.zp.data.bean.BussinessReq;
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
import com.zp.data.ui.adapter.UploadFileBean;
import com.zp.data.utils.AuthImgUtil;
import com.zp.data.utils.DateUtils;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.IDCardUtils;
import com.zp.data.utils.PermissionUtils;
import com.zp.data.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 新生儿参合
public class BussinessForNewChildActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.et_child_name)
    EditText etChildName;
    @BindView(R.id.et_child_id)
    EditText etChildId;
    @BindView(R.id.et_father_name)
    EditText etFatherName;
    @BindView(R.id.et_father_id)
    EditText etFatherId;
    @BindView(R.id.et_mother_name)
    EditText etMotherName;
    @BindView(R.id.et_mother_id)
    EditText etMotherId;
    @BindView(R.id.rv_a)
    RecyclerView rvA;
    @BindView(R.id.rv_b)
    RecyclerView rvB;
    @BindView(R.id.rv_c)
    RecyclerView rvC;
    @BindView(R.id.rv_d)
    RecyclerView rvD;
    @BindView(R.id.rv_e)
    RecyclerView rvE;
    @BindView(R.id.rv_f)
    RecyclerView rvF;
    @BindView(R.id.rv_g)
    RecyclerView rvG;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_father_join_tip)
    TextView tvFatherJoinTip;
    @BindView(R.id.tv_mother_join_tip)
    TextView tvMotherJoinTip;

    /**
     * Request codes passed to startActivityForResult from picAlert, compared in onActivityResult
     * to tell a camera result from a gallery pick.
     */
    private final int REQUEST_CAMERA = 1;//拍摄页面
    private final int CHOOSE_PHOTO=2;//从本地选择图片

    /**
     * Each adapter wraps the imgs list of the fileList entry at the same position (A is index 0
     * through G at index 6), so adding to that list and notifying the adapter is enough to show a
     * new photo.
     */
    private PhotoItemAdapter adapterA;
    private PhotoItemAdapter adapterB;
    private PhotoItemAdapter adapterC;
    private PhotoItemAdapter adapterD;
    private PhotoItemAdapter adapterE;
    private PhotoItemAdapter adapterF;
    private PhotoItemAdapter adapterG;

    /**
     * req is the outer envelope filled from the intent in init; cReq holds the form and is
     * serialized to JSON into req's formInfo at commit time.
     */
    private BussinessReq req;
    private BussinessChildReq cReq;
    /**
     * The file picked or shot in the latest activity result, reset to null at the start of each
     * result.
     */
    private File file;

    /**
     * Seven entries in a fixed order: the list position is the slot index used by curPic and the
     * adapters, while the first constructor argument is a separate type code (1 to 6, then 9).
     */
    private List<BussinessChildReq.FilesBean> fileList;
    /**
     * These flags become true only when the insurance lookup (code 5 or 6) returns a record; any
     * edit to the matching ID field sets them back to false. While a flag is true, commit does not
     * require that parent's proof photos.
     */
    private boolean isFatherJoin=false;
    private boolean isMotherJoin=false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_for_new_child;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        tvTitle.setText("新生儿参合");

        // Applicant details from the launching intent; workId falls back to 1 when the extra is
        // absent.
        String userName = getIntent().getStringExtra("userName");
        String userNo = getIntent().getStringExtra("userNo");
        String village = getIntent().getStringExtra("village");
        String villageTxt = getIntent().getStringExtra("villageTxt");
        workId = getIntent().getIntExtra("workId",1);
        PreInputMessage();

        req = new BussinessReq();
        cReq= new BussinessChildReq();

        // The work id is sent as a string, so it is concatenated with an empty string.
        req.setWorkConfigureId(workId+"");
        req.setApplyUserName(userName);
        req.setApplyUserNo(userNo);
        req.setLocationId(village);
        req.setLocation(villageTxt);
    }

    /**
     * Prefills the applicant as a parent: sex 1 fills the father fields and sex 2 the mother
     * fields from the userNo and userName extras. Any other value fills neither. A missing extra
     * defaults to 1, so the applicant is then treated as the father.
     */
    private void PreInputMessage() {
        sex = getIntent().getIntExtra("sex",1);
        if (sex == 1 ){
            etFatherId.setText(getIntent().getStringExtra("userNo"));
            etFatherName.setText(getIntent().getStringExtra("userName"));
        }else if (sex == 2){
            etMotherId.setText(getIntent().getStringExtra("userNo"));
            etMotherName.setText(getIntent().getStringExtra("userName"));
        }
    }

    /**
     * Stays 0 until PreInputMessage reads the intent; getData uses it to pick which parent's
     * insurance to query.
     */
    int sex = 0;
    int workId =1;

    @Override
    public void initEvent() {
        fileList= new ArrayList<>();
        // The order here fixes the slot mapping that onViewClicked, the adapters and the commit
        // checks all index by position.
        fileList.add(new BussinessChildReq.FilesBean(1,"新生儿户口本",new ArrayList<String>()));
        fileList.add(new BussinessChildReq.FilesBean(2,"新生儿出生证明",new ArrayList<String>()));
        fileList.add(new BussinessChildReq.FilesBean(3,"父亲户口本",new ArrayList<String>()));
        fileList.add(new BussinessChildReq.FilesBean(4,"父亲参合证明",new ArrayList<String>()));
        fileList.add(new BussinessChildReq.FilesBean(5,"母亲户口本",new ArrayList<String>()));
        fileList.add(new BussinessChildReq.FilesBean(6,"母亲参合证明",new ArrayList<String>()));
        // The last slot sits at index 6 but carries type code 9, so slot index and type code must
        // not be mixed up.
        fileList.add(new BussinessChildReq.FilesBean(9,"其他",new ArrayList<String>()));

        // Each delete callback removes by position from the shared list and then refreshes the
        // whole grid, keeping list and display in step.
        adapterA = new PhotoItemAdapter(fileList.get(0).getImgs(),this);
        adapterA.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int index) {
                fileList.get(0).getImgs().remove(index);
                adapterA.notifyDataSetChanged();
            }
        });
        adapterB = new PhotoItemAdapter(fileList.get(1).getImgs(),this);
        adapterB.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int index) {
                fileList.get(1).getImgs().remove(index);
                adapterB.notifyDataSetChanged();
            }
        });
        adapterC = new PhotoItemAdapter(fileList.get(2).getImgs(),this);
        adapterC.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int index) {
                fileList.get(2).getImgs().remove(index);
                adapterC.notifyDataSetChanged();
            }
        });
        adapterD = new PhotoItemAdapter(fileList.get(3).getImgs(),this);
        adapterD.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int index) {
                fileList.get(3).getImgs().remove(index);
                adapterD.notifyDataSetChanged();
            }
        });
        adapterE = new PhotoItemAdapter(fileList.get(4).getImgs(),this);
        adapterE.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int index) {
                fileList.get(4).getImgs().remove(index);
                adapterE.notifyDataSetChanged();
            }
        });
        adapterF = new PhotoItemAdapter(fileList.get(5).getImgs(),this);
        adapterF.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int index) {
                fileList.get(5).getImgs().remove(index);
                adapterF.notifyDataSetChanged();
            }
        });
        adapterG = new PhotoItemAdapter(fileList.get(6).getImgs(),this);
        adapterG.setListener(new PhotoItemAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int index) {
                fileList.get(6).getImgs().remove(index);
                adapterG.notifyDataSetChanged();
            }
        });
        // Every slot is shown as a three-column grid.
        rvA.setLayoutManager(new GridLayoutManager(this,3));
        rvA.setAdapter(adapterA);
        rvB.setLayoutManager(new GridLayoutManager(this,3));
        rvB.setAdapter(adapterB);
        rvC.setLayoutManager(new GridLayoutManager(this,3));
        rvC.setAdapter(adapterC);
        rvD.setLayoutManager(new GridLayoutManager(this,3));
        rvD.setAdapter(adapterD);
        rvE.setLayoutManager(new GridLayoutManager(this,3));
        rvE.setAdapter(adapterE);
        rvF.setLayoutManager(new GridLayoutManager(this,3));
        rvF.setAdapter(adapterF);
        rvG.setLayoutManager(new GridLayoutManager(this,3));
        rvG.setAdapter(adapterG);
        // Editing the father ID first clears isFatherJoin, so proof can only be waived by a lookup
        // for the current text. Input shorter than 18 characters is ignored. A verified ID sends
        // request 3, whose success handler goes on to request 5.
        etFatherId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isFatherJoin = false;
                if (s.length()<18){
                    return;
                }
                if (IDCardUtils.isVerify(s.toString())){//校验
                    mPresent.fectch(3, ClientBeanUtils.getPersonInfoById(s.toString()));
                }else{
                    T.showToast("身份证校验错误");
                }
            }
        });
        // Same flow for the mother: any edit clears isMotherJoin, and a verified ID of 18 or more
        // characters sends request 4, which chains to request 6.
        etMotherId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isMotherJoin = false;
                if (s.length()<18){
                    return;
                }
                if (IDCardUtils.isVerify(s.toString())){//校验
                    mPresent.fectch(4, ClientBeanUtils.getPersonInfoById(s.toString()));
                }else{
                    T.showToast("身份证校验错误");
                }
            }
        });

        // The child ID watcher changes no join flag. It only drives the commit button from the age
        // check below, and an ID that fails verification leaves the button as it was.
        etChildId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()<18){
                    return;
                }
                if (IDCardUtils.isVerify(s.toString())){//校验
                    // Age is judged on calendar fields, not elapsed days. The month difference
                    // counts each year between as 12 months. A
                    // month difference under 3 enables submit, and more than 3 rejects. Exactly 3
                    // falls to the day: current month 5 day 11 against birth month 2 day 10 gives
                    // a day difference of 1, so it rejects, while day 10 against day 10 passes.
                    int d = IDCardUtils.getDateOfDay(IDCardUtils.getBirthDay(s.toString()));
                    // The birth date is parsed from the ID once for each of day, month and year.
                    int m = IDCardUtils.getDateOfMonth(IDCardUtils.getBirthDay(s.toString()));
                    int y = IDCardUtils.getDateOfYear(IDCardUtils.getBirthDay(s.toString()));
                    // Example: birth month 11 of year Y and current month 2 of year Y+1 give
                    // (1)*12 + 2 - 11 = 3, which then goes to the day comparison.
                    int diff = (DateUtils.getCurYear()-y)*12+DateUtils.getCurMonth()-m;
                    //先判断年，,年份之差
                    if (diff>3){
                        //大于三个月
                        AlertDialog.Builder builder = new AlertDialog.Builder(BussinessForNewChildActivity.this);
                        builder.setMessage("新生儿年龄大于3个月，需缴费办理参合，请前往乡镇政府大厅办理");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvCommit.setEnabled(false);
                                tvCommit.setBackgroundResource(R.drawable.bg_gray_rec_round);
                            }
                        });
                        builder.show();
                        return;
                    }else if(diff<3){
                        tvCommit.setEnabled(true);
                        tvCommit.setBackgroundResource(R.drawable.bg_primary_rec);
                    }else if(diff==3){
                        // Only a current day strictly after the birth day counts as over three
                        // months; an equal or earlier day enables submit.
                        if(DateUtils.getCurDay()-d>0){
                            AlertDialog.Builder builder = new AlertDialog.Builder(BussinessForNewChildActivity.this);
                            builder.setMessage("新生儿年龄大于3个月，需缴费办理参合，请前往乡镇政府大厅办理");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    tvCommit.setEnabled(false);
                                    tvCommit.setBackgroundResource(R.drawable.bg_gray_rec_round);
                                }
                            });

                            builder.show();
                            return;
                        }else{
                            tvCommit.setEnabled(true);
                            tvCommit.setBackgroundResource(R.drawable.bg_primary_rec);
                        }
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(BussinessForNewChildActivity.this);
                        builder.setMessage("新生儿年龄大于3个月，需缴费办理参合，请前往乡镇政府大厅办理");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvCommit.setEnabled(false);
                                tvCommit.setBackgroundResource(R.drawable.bg_gray_rec_round);
                            }
                        });

                        builder.show();
                        return;
                    }
                }else{
                    T.showToast("身份证校验错误");
                }
            }
        });
    }

    @Override
    protected void getData() {
        // Request 2 fetches the agreement text. The prefilled parent's insurance is then queried
        // directly with code 5 or 6 using the ID already in the field, skipping the person lookup
        // 3 or 4.
        mPresent.fectch(2,ClientBeanUtils.getWorkInfo(1));
        if (sex == 1 ){
            mPresent.fectch(5, ClientBeanUtils.getPersonInsuranceById(etFatherId.getText().toString()));
        }else if (sex == 2){
            mPresent.fectch(6, ClientBeanUtils.getPersonInsuranceById(etMotherId.getText().toString()));
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Every success body is logged as JSON before any branching.
        KLog.d(new Gson().toJson(result.result));
        if (result.requestCode == 1) {
            // A successful submit opens the confirmation screen.
            startActivity(new Intent(this,CommitSuccActivity.class));
        }
        //获取办理协议
        if(result.requestCode == 2){
            // The agreement is HTML. On Android N and later the flag overload of fromHtml is used,
            // because the single-argument form is deprecated there.
            WorkInfoBean bean =result.getObj(WorkInfoBean.class);
            String info = bean.getWorkInfo();
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned =  Html.fromHtml(info);
            }
            tvContent.setText(spanned);
        }
        //根据父亲身份证号获取父亲信息
        if (result.requestCode == 3){
            // A body equal to the text "null" means no record was found. The tip is then shown and
            // request 5 is not sent. A found record fills the name from its "name" field and then
            // queries insurance with the ID currently in the field.
            if ("null".equals(result.result)){
                isFatherJoin = false;
                tvFatherJoinTip.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("未查询到父亲的参合信息，请提供父亲参合证明，或者前往乡镇府办事大厅办理");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }else{
                etFatherName.setText(GsonUtils.getString(GsonUtils.getJSONObject(result.result),"name"));
                //查询父亲参合信息
                mPresent.fectch(5, ClientBeanUtils.getPersonInsuranceById(etFatherId.getText().toString()));
            }
        }
        // Mother lookup, handled like code 3 but chaining to request 6.
        if (result.requestCode == 4){
            if ("null".equals(result.result)) {
                isMotherJoin = false;
                tvMotherJoinTip.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("未查询到母亲的参合信息，请提供母亲参合证明，或者前往乡镇府办事大厅办理");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }else{
                etMotherName.setText(GsonUtils.getString(GsonUtils.getJSONObject(result.result),"name"));
                mPresent.fectch(6, ClientBeanUtils.getPersonInsuranceById(etMotherId.getText().toString()));
            }
        }
        // Code 5 is the only place isFatherJoin becomes true; a found record also hides the tip
        // and overwrites the father name with the record's name.
        if (result.requestCode == 5){
            if ("null".equals(result.result)) {
                isFatherJoin = false;
                tvFatherJoinTip.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("未查询到父亲的参合信息，请提供父亲参合证明，或者前往乡镇府办事大厅办理");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }else{
                tvFatherJoinTip.setVisibility(View.GONE);
                isFatherJoin = true;
                etFatherName.setText(GsonUtils.getString(GsonUtils.getJSONObject(result.result),"name"));
            }
        }
        // Code 6 mirrors code 5 for the mother, setting isMotherJoin and hiding the mother tip.
        if (result.requestCode == 6){
            if ("null".equals(result.result)) {
                isMotherJoin = false;
                tvMotherJoinTip.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("未查询到母亲的参合信息，请提供母亲参合证明，或者前往乡镇府办事大厅办理");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }else{
                isMotherJoin = true;
                tvMotherJoinTip.setVisibility(View.GONE);
                etMotherName.setText(GsonUtils.getString(GsonUtils.getJSONObject(result.result),"name"));
            }
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        // The presenter is bound to this activity as its view, so its results come back through
        // showSuccess and showErr.
        return new BasePersenter2<>(this);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Any failed request, not only the submit, re-enables the commit button so the user can
        // try again.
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

    /**
     * Slot index 0 to 6 chosen by the last photo tap; onActivityResult copies it when a result
     * arrives.
     */
    private int curPic =0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent stops here before the request code is checked, so no upload starts.
        if (data == null) {
            T.showToast("没有获取到相关文件");
            return;
        }
        // Cleared so that an unknown request code or a non-OK result leaves it null and returns at
        // the null check below.
        file = null;
        if (requestCode == REQUEST_CAMERA && resultCode==RESULT_OK){
            // CameraActivity hands back the saved image through the "path" extra.
            String picSrc = data.getStringExtra("path");
            file = new File(picSrc);
        }
        if (requestCode == CHOOSE_PHOTO && resultCode==RESULT_OK){
            //判断SDK版本，是否支持图片处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                file = AuthImgUtil.handleImageFileOnKitKat(this,data);
            } else {
                file = AuthImgUtil.handleImageFileBeforeKitKat(this,data);
            }
        }
        if (file == null) {
            return;
        }
        KLog.d(" - - - file: "+file.getAbsolutePath());
        KLog.d(" - - - fileName: "+file.getName());
        // The finished upload is placed into the slot that curPic named when this result
        // arrived, kept in slot so later taps on other slots do not move it.
        final int slot = curPic;
        // The upload runs through Client with a listener that may be called several times with
        // different codes.
        Client.upLoadFile(ClientBeanUtils.getUploadClient(), file, new ClientFileListener() {
            @Override
            public void listener(int code, float progress, String result) {
                // Only FINISH carries a body, which is parsed as UploadFileBean. Other codes and
                // their progress values are ignored here.
                if (code == ClientFileListener.FINISH) {
                    UploadFileBean bean = new Gson().fromJson(result,UploadFileBean.class);
                    // The URL from the upload response is appended to the captured slot's list,
                    // which its adapter shows after the switch below notifies it.
                    fileList.get(slot).getImgs().add(bean.getData().getFileUrl());
                    // Each slot has its own adapter field, so the matching one is notified by
                    // index; indexes outside 0 to 6 notify nothing.
                    switch (slot){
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
                            adapterD.notifyDataSetChanged();
                            break;
                        case 4:
                            adapterE.notifyDataSetChanged();
                            break;
                        case 5:
                            adapterF.notifyDataSetChanged();
                            break;
                        case 6:
                            adapterG.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Asks for camera permission first. Once it is granted, a dialog offers two buttons: btnA
     * opens the system gallery pick with CHOOSE_PHOTO and btnB opens CameraActivity with
     * REQUEST_CAMERA, and each closes the dialog after starting. curPic is already set by the
     * caller, so the later result goes to that slot.
     */
    public void picAlert(){
        PermissionUtils.addCamerPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                final AlertDialog.Builder builder = new AlertDialog.Builder(BussinessForNewChildActivity.this);
                View view = View.inflate(BussinessForNewChildActivity.this,R.layout.view_choose_pic,null);
                Button btnA = (Button) view.findViewById(R.id.btn_a);
                Button btnB = (Button) view.findViewById(R.id.btn_b);
                builder.setView(view);

                final AlertDialog alertDialog = builder.create();
                btnA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent  = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent,CHOOSE_PHOTO);
                        alertDialog.dismiss();
                    }
                });

                btnB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BussinessForNewChildActivity.this,CameraActivity.class);
                        startActivityForResult(intent,REQUEST_CAMERA);
                        alertDialog.dismiss();
                    }
                });
                // Cancelling the dialog does nothing; curPic keeps the slot that was tapped.
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                alertDialog.show();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // On denial no dialog opens and no picker starts.
                T.showToast("请允许读取权限");
            }
        });

    }

    /**
     * The back arrow finishes the activity. Each photo icon stores its slot index and opens the
     * picker, and the commit button validates and submits.
     */
    @OnClick({R.id.id_title_img, R.id.tv_commit,R.id.iv_a,R.id.iv_b,R.id.iv_c,R.id.iv_d,R.id.iv_e,R.id.iv_f,R.id.iv_g})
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
                picAlert();
                break;
            case R.id.iv_e:
                curPic = 4;
                picAlert();
                break;
            case R.id.iv_f:
                curPic = 5;
                picAlert();
                break;
            case R.id.iv_g:
                curPic = 6;
                picAlert();
                break;
            case R.id.tv_commit:
                //校验数据
                if (TextUtils.isEmpty(etChildName.getText())){
                    T.showToast("请输入新生儿姓名");
                    return;
                }
                if (TextUtils.isEmpty(etChildId.getText())){
                    T.showToast("请输入新生儿身份证号");
                    return;
                }
                if (TextUtils.isEmpty(etFatherId.getText())){
                    T.showToast("请输入父亲身份证号");
                    return;
                }
                if (TextUtils.isEmpty(etFatherName.getText())){
                    T.showToast("请输入父亲姓名");
                    return;
                }
                if (TextUtils.isEmpty(etMotherId.getText())){
                    T.showToast("请输入母亲身份证号");
                    return;
                }
                if (TextUtils.isEmpty(etMotherName.getText())){
                    T.showToast("请输入母亲姓名");
                    return;
                }
                // Slots 0, 1, 2 and 4 (child household, birth certificate, father household,
                // mother household) always need at least one photo; slot 6 is optional.
                if(fileList.get(0).getImgs().size() <=0 || fileList.get(1).getImgs().size() <=0 || fileList.get(2).getImgs().size() <=0 ||fileList.get(4).getImgs().size() <=0){
                    T.showToast("请完成材料提交");
                    return;
                }
                // Father proof in slot 3 is required only while isFatherJoin is false; slot 5 is
                // handled the same way for the mother just below.
                if(!isFatherJoin && fileList.get(3).getImgs().size() <=0){
                    T.showToast("请完成父亲参合材料的提交");
                    return;
                }
                if(!isMotherJoin && fileList.get(5).getImgs().size() <=0){
                    T.showToast("请完成母亲参合材料的提交");
                    return;
                }

                // The form is filled from the current field text, not from the lookup results, so
                // manual edits are sent as typed.
                cReq.setNewbornName(etChildName.getText().toString());
                cReq.setNewbornIdCard(etChildId.getText().toString());
                cReq.setFatherName(etFatherName.getText().toString());
                cReq.setFatherIdCard(etFatherId.getText().toString());
                cReq.setMotherName(etMotherName.getText().toString());
                cReq.setMotherIdCard(etMotherId.getText().toString());
                // All seven file entries are sent, including empty ones, each with its type code.
                cReq.setFiles(fileList);
                // The form travels as a JSON string inside req's formInfo rather than as nested
                // fields.
                req.setFormInfo(new Gson().toJson(cReq));
                mPresent.fectch(1, ClientBeanUtils.addBussiness(req));
                // The button is disabled after sending to block a double submit; showErr enables
                // it again, while success leaves it disabled and opens the confirmation screen.
                tvCommit.setEnabled(false);
                    break;
        }
    }
}
