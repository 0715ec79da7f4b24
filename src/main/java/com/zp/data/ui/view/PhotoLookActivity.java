/*
 * Full-screen viewer for one photo, with an optional delete action. A non-empty "url" extra shows
 * that image with no remark, and deleting it only notifies other screens over EventBus. Otherwise
 * a PhotoBean extra supplies the image and remark. In that mode delete sends a server request with
 * idCard and a JSON array, and a successful response posts a refresh event and closes the screen.
 * Delete always needs write permission and a confirmation dialog first.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.PhotoBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.PermissionUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/***
 *  图片显示界面
 */
public class PhotoLookActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    private String idCard = "";
    private PhotoBean photoBean = null;
    private String url = "";
    /**
     * Stays at its default true in url mode, because init() reads the extra only in the PhotoBean
     * branch.
     */
    boolean isSHowDel = true;

    @BindView(R.id.id_title_right_group)
    LinearLayout delLayout;
    @BindView(R.id.id_content_img)
    ImageView contentImg;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    public static void open(Context cxt, String url) {
        Intent intent = new Intent(cxt, PhotoLookActivity.class);
        intent.putExtra("url", url);
        cxt.startActivity(intent);
    }

    /**
     * This overload always stores false under "isSHowDel", so screens opened through it never show
     * the delete control.
     */
    public static void open(Context cxt, PhotoBean bean, boolean isShow) {
        Intent intent = new Intent(cxt, PhotoLookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoBean", bean);
        bundle.putBoolean("isSHowDel", false);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * No "isSHowDel" extra is stored here, so init() falls back to true and shows the delete
     * control; the idCard stored here is what the delete request later sends.
     */
    public static void open(Context cxt, String idCard, PhotoBean bean) {
        Intent intent = new Intent(cxt, PhotoLookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoBean", bean);
        bundle.putString("idCard", idCard);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_photo_look;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        url = getIntent().getStringExtra("url");
        //移动端json制作的
        if (null != url && !"".equals(url)) {
            tvRemark.setVisibility(View.GONE);
            // delLayout's visibility is not changed in this branch.
            Glide.with(this).load(url).into(contentImg);
        } else {
            //接口返回的
            isSHowDel = getIntent().getBooleanExtra("isSHowDel", true);
            if (isSHowDel) {
                delLayout.setVisibility(View.VISIBLE);
                idCard = getIntent().getStringExtra("idCard");
            } else {
                delLayout.setVisibility(View.GONE);
            }
            // In this branch the photoBean extra is required; getUrl() is called on it with no
            // null check.
            photoBean = (PhotoBean) getIntent().getSerializableExtra("photoBean");
            Glide.with(this).load(photoBean.getUrl()).into(contentImg);
            tvRemark.setText(photoBean.getRemark());
            tvRemark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.id_title_img, R.id.id_title_right_group})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.id_title_right_group:
                delPic();
                break;
        }
    }

    public void delPic() {
        // The confirmation dialog is built only after the permission is granted. If it is denied,
        // a message is shown and nothing is deleted.
        PermissionUtils.addWritePermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                AlertDialog.Builder builder = new AlertDialog.Builder(PhotoLookActivity.this);
                View view = View.inflate(PhotoLookActivity.this, R.layout.view_dialog_pic, null);
                TextView tvCancl = (TextView) view.findViewById(R.id.tv_cancel);
                TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                builder.setView(view);
                // Declared final so the two button listeners below can dismiss it.
                final AlertDialog alertDialog = builder.create();
                tvCancl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // In url mode no server call is made: the url travels as the event object
                        // under type "refresh_DEL_poor_family_picture", and the screen closes at
                        // once.
                        if (null != url && !"".equals(url)) {
                            EventBusCarrier carrier = new EventBusCarrier();
                            carrier.setEventType("refresh_DEL_poor_family_picture");
                            carrier.setObject(url);
                            EventBus.getDefault().post(carrier);
                            finish();
                        } else {
                            // The array holds at most one entry. A bean whose getType() is 0 sends
                            // an empty array; any other type sends one object with fileUrl, remark
                            // and id.
                            JSONArray jsonArray = new JSONArray();
                            List<PhotoBean> photoBeanList = new ArrayList<>();
                            if (photoBean.getType() != 0) {
                                JSONObject jo = new JSONObject();
                                GsonUtils.put(jo, "fileUrl", photoBean.getUrl());
                                GsonUtils.put(jo, "remark", photoBean.getRemark());
                                GsonUtils.put(jo, "id", photoBean.getId());
                                GsonUtils.put(jsonArray, jo);
                            }
                            // The response comes back through showSuccess or showErr below.
                            mPresent.fectch(ClientBeanUtils.delFamilyImgs(idCard, jsonArray));
                        }
                    }
                });
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                alertDialog.show();
            }

            @Override
            public void onDenied(List<String> deniedList) {
                T.showToast("请允许读取内存权限");
            }
        });
    }


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {
        KLog.d(new Gson().toJson(clientSuccessResult.result));
        // The success event carries no object, only the "refresh_add_poor_family_picture" type,
        // and the screen closes after the message.
        EventBusCarrier carrier = new EventBusCarrier();
        carrier.setEventType("refresh_add_poor_family_picture");
        EventBus.getDefault().post(carrier);
        T.showToast("删除成功");
        finish();
    }

    @Override
    public void showErr(ClientErrorResult clientErrorResult) throws Exception {
        // On error the screen stays open, so the user can try the delete again.
        T.showToast(clientErrorResult.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }
}
