/*
 * A screen that collects photos for one record, keyed by an ID card value, and submits them in one
 * request. The grid shows three columns over a shared list that begins with a type-0 placeholder;
 * each gallery pick or camera capture is uploaded and then appended as a type-1 entry. Entries are
 * removed through a confirm dialog or through an EventBus event that carries the entry's URL.
 * After each list change, checkInfoChange runs so that the submit button is enabled only when the
 * list holds more than the placeholder. On success the screen posts a refresh event and closes.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.PhotoBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientFileListener;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PictureAddAdapter;
import com.zp.data.ui.adapter.UploadFileBean;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.AuthImgUtil;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.PermissionUtils;
import com.zp.data.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class HelpPoorAddPictureAct extends BaseIAct<IBaseView,BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_help_poor_add_picture_title)
    Title mTitle;
    @BindView(R.id.id_help_poor_add_picture_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_help_poor_add_picture_btu)
    Button mBut;


    private PictureAddAdapter adapter;
    /**
     * The adapter is built on this same list, so the code edits it here and then calls
     * notifyDataSetChanged to redraw. Index 0 holds the placeholder that init adds.
     */
    private List<PhotoBean> list = new ArrayList<>();
    /**
     * Holds the file from the latest camera or gallery result until onActivityResult passes it to
     * the upload.
     */
    private File file;
    /**
     * The request codes let onActivityResult tell a camera result (16) from a gallery pick (17).
     */
    private final int REQUEST_CAMERA = 16;
    private final int CHOOSE_PHOTO = 17;
    /**
     * Replaced in init by the launch intent's "idCard" extra, and sent with the submit request.
     */
    private String idCard = "";

    /**
     * Starts this screen with idCard under the same "idCard" key that init reads back.
     */
    public static void open(Context context, String idCard) {
        Intent intent = new Intent(context, HelpPoorAddPictureAct.class);
        intent.putExtra("idCard", idCard);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_help_poor_add_picture;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.black);
        EventBus.getDefault().register(this);
        idCard = getIntent().getStringExtra("idCard");
        adapter = new PictureAddAdapter(list, this);
        mRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecy.setAdapter(adapter);
        mRecy.setNestedScrollingEnabled(false);
        // The type-0 entry is the placeholder. Submit skips type 0, and every size check treats a
        // size above 1 as having photos.
        PhotoBean bean = new PhotoBean();
        bean.setType(0);
        bean.setState(0);
        bean.setRemark("");
        bean.setRemark("");
        list.add(bean);
        adapter.notifyDataSetChanged();
        checkInfoChange();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(adapter.getData().size() > 1){
                quitPic();
            }else{
                finish();
            }
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Checks write permission first. Confirm dismisses the dialog and finishes the screen, while
     * cancel only dismisses. If permission is denied, a toast is shown and no dialog appears.
     */
    public void quitPic(){
        PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                AlertDialog.Builder builder = new AlertDialog.Builder(HelpPoorAddPictureAct.this);

                View dialogAdd = View.inflate(HelpPoorAddPictureAct.this, R.layout.view_dialog_pic, null);
                TextView title = dialogAdd.findViewById(R.id.tv_title);
                TextView tv_content = dialogAdd.findViewById(R.id.tv_content);
                TextView tv_cancel = dialogAdd.findViewById(R.id.tv_cancel);
                TextView tv_confirm = dialogAdd.findViewById(R.id.tv_confirm);

                title.setText("放弃上传");
                tv_content.setText("确定放弃上传图片？");

                builder.setView(dialogAdd);
                AlertDialog alertDialog = builder.create();

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        alertDialog.dismiss();
                        finish();
                    }
                });

                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {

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

    /**
     * Uses the same dialog layout with its default text. Confirm removes the given bean by list
     * equality, redraws the grid and re-runs checkInfoChange, so deleting the last photo disables
     * submit again.
     */
    public void delPic(PhotoBean photoBean) {
        PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                AlertDialog.Builder builder = new AlertDialog.Builder(HelpPoorAddPictureAct.this);

                View dialogAdd = View.inflate(HelpPoorAddPictureAct.this, R.layout.view_dialog_pic, null);
                TextView tv_cancel = dialogAdd.findViewById(R.id.tv_cancel);
                TextView tv_confirm = dialogAdd.findViewById(R.id.tv_confirm);
                builder.setView(dialogAdd);
                AlertDialog alertDialog = builder.create();

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        list.remove(photoBean);
                        adapter.notifyDataSetChanged();
                        alertDialog.dismiss();

                        checkInfoChange();
                    }
                });

                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {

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

    /**
     * Offers two routes: the gallery (ACTION_PICK over external images, CHOOSE_PHOTO) or
     * CameraActivity (REQUEST_CAMERA). Both results come back in onActivityResult, which uploads
     * the file.
     */
    public void picAlert() {
        PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                AlertDialog.Builder builder = new AlertDialog.Builder(HelpPoorAddPictureAct.this);

                View dialogAdd = View.inflate(HelpPoorAddPictureAct.this, R.layout.view_choose_pic, null);
                Button btna = dialogAdd.findViewById(R.id.btn_a);
                Button btnb = dialogAdd.findViewById(R.id.btn_b);
                builder.setView(dialogAdd);
                AlertDialog alertDialog = builder.create();

                btna.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, CHOOSE_PHOTO);
                        alertDialog.dismiss();
                    }
                });
                btnb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HelpPoorAddPictureAct.this, CameraActivity.class);
                        startActivityForResult(intent, REQUEST_CAMERA);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {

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

    @Override
    public void initEvent() {
        mBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Builds one object per non-placeholder entry, in list order, with its server id,
                // fileUrl and remark. These are sent with idCard through the presenter, and the
                // reply arrives in showSuccess or showErr.
                JSONArray jsonArray = new JSONArray();
                for(PhotoBean bean : list){
                    if(bean.getType() != 0){
                        JSONObject json = new JSONObject();
                        GsonUtils.put(json,"id",bean.getId());
                        GsonUtils.put(json,"fileUrl",bean.getUrl());
                        GsonUtils.put(json,"remark",bean.getRemark());
                        GsonUtils.put(jsonArray,json);
                    }
                }


                mPresent.fectch(ClientBeanUtils.postFamilyImgs(idCard,jsonArray));



            }
        });

        // The title's back icon follows the same rule as the hardware back key in onKeyUp.
        mTitle.setmImgBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapter.getData().size() > 1){
                    quitPic();
                }else{
                    finish();
                }
            }
        });

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        T.showToast("新增成功");
        EventBusCarrier carrier = new EventBusCarrier();
        carrier.setEventType("refresh_add_poor_family_picture");
        EventBus.getDefault().post(carrier);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        switch (carrier.getEventType()) {
            case "refresh_DEL_poor_family_picture":
                String url = (String)carrier.getObject();
                PhotoBean removeBean = null;
                for(PhotoBean bean : list){
                    if(url.equals(bean.getUrl())){
                        removeBean = bean;
                        break;
                    }
                }
                if(removeBean != null){
                    list.remove(removeBean);
                    adapter.notifyDataSetChanged();
                    checkInfoChange();
                }
                break;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            T.showToast("没有获取到相关文件");
            return;
        }


        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // CameraActivity returns the captured image's path in the "path" extra.
            String path = data.getStringExtra("path");
            file = new File(path);

        }

        if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 4.4及以上系统使用这个方法处理图片
                file = AuthImgUtil.handleImageFileOnKitKat(this, data);
            } else {
                // 4.4以下系统使用这个方法处理图片
                file = AuthImgUtil.handleImageFileBeforeKitKat(this, data);
            }

        }

        // This check comes after both file assignments, so the camera and gallery routes share a
        // single upload call.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_CAMERA && requestCode != CHOOSE_PHOTO)) {
            return;
        }

         // The upload runs only for an OK camera or gallery result, using the file chosen above.
         Client.upLoadFile(ClientBeanUtils.getUploadClient(), file, new ClientFileListener() {
            @Override
            public void listener(int type, float progress, String result) {
                // Only the FINISH callback is handled. The response is parsed into a new type-1,
                // deletable photo that is added after the placeholder.
                switch (type) {
                    case ClientFileListener.FINISH:
                        // The upload response is JSON. The id and fileUrl inside its data object
                        // become the new entry's id and url, which submit later sends back to the
                        // server.
                        UploadFileBean uploadFileBean = new Gson().fromJson(result, UploadFileBean.class);

                        PhotoBean photo = new PhotoBean();
                        photo.setId(uploadFileBean.getData().getId());
                        photo.setType(1);
                        photo.setState(0);
                        photo.setRemark("");
                        photo.setUrl(uploadFileBean.getData().getFileUrl());
                        photo.setDel(true);
                        list.add(photo);
                        adapter.notifyDataSetChanged();
                        checkInfoChange();
                        break;
                }
            }
        });
    }


    /**
     * Enables or disables submit by list size. For example, a size of 1 (only the placeholder)
     * gives the grey drawable and a disabled button, and a size of 2 gives the clickable drawable
     * and an enabled button.
     */
    private void checkInfoChange(){
        if(adapter.getData().size() > 1){
            mBut.setBackgroundResource(R.drawable.btn_can_click);
            mBut.setEnabled(true);
        }else{
            mBut.setBackgroundResource(R.drawable.btn_no_can_click);
            mBut.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so that no delete event reaches this screen once it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
