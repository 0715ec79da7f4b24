/*
 * Shows one contact's details fetched by user id and lets the user dial the short code or the
 * phone number. open() passes the id as an intent extra, init() reads it and hides both number
 * rows, and a request is sent only when the id is non-zero. The success handler fills in name,
 * department and post, and shows each number row only if its value is present. The dial icons read
 * the text currently shown in those rows and pass it to call(), which checks the CALL_PHONE
 * permission before placing the call.
 */
package com.zp.data.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import org.json.JSONObject;

public class ContactDetailActivity extends BaseAct {
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_town_name)
    TextView tvTownName;
    @BindView(R.id.tv_town_job)
    TextView tvTownJob;
    @BindView(R.id.layout_number)
    RelativeLayout layoutNumber;
    @BindView(R.id.tv_number_value)
    TextView tvNumberValue;
    @BindView(R.id.number_view)
    View numberView;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.tv_phone_value)
    TextView tvPhoneValue;
    @BindView(R.id.phone_view)
    View phoneView;
    /**
     * User id read from the "id" extra in init(); 0 means none was passed, and then no request is
     * made.
     */
    int id;

    /**
     * Entry point for callers; the extra key "id" must match the key init() reads.
     */
    public static void open(Context context, int id) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // Defaults to 0 when the extra is absent, which skips the request below.
        id = getIntent().getIntExtra("id", 0);
        tvTitle.setText("通讯录");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // Both number rows and their divider views start hidden so nothing empty shows before the
        // response arrives; getData's success handler re-shows only the rows that have a value.
        layoutNumber.setVisibility(View.GONE);
        numberView.setVisibility(View.GONE);
        layoutPhone.setVisibility(View.GONE);
        phoneView.setVisibility(View.GONE);
        if (id != 0) {
            getData(id);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_contact_detail;
    }

    /**
     * Handles the back icon and the two dial icons. The dial icons pass the trimmed text of the
     * value views, which stays empty if that row was never filled, so call() then takes its
     * empty-number branch.
     */
    @OnClick({R.id.id_title_img, R.id.im_number_call, R.id.im_phone_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.im_number_call:
                call(tvNumberValue.getText().toString().trim());
                break;
            case R.id.im_phone_call:
                call(tvPhoneValue.getText().toString().trim());
                break;
        }
    }

    /**
     * Has three outcomes. An empty number shows a message and returns. Without CALL_PHONE, it
     * opens this app's system settings page when a rationale should be shown, and otherwise asks
     * for the permission with request code 1. With the permission granted, it starts ACTION_CALL
     * on "tel:" plus the number, for example "tel:6123". The permission result is not handled
     * here, so after granting, the user must tap again.
     */
    public void call(String number) {
        // Callers pass trimmed text, so a value of only spaces also lands here.
        if ("".equals(number)) {
            T.showToast("号码为空！");
            return;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                T.showToast("请授权拨打电话！");
                // Builds the application-details settings screen for this package, using a
                // "package" URI with getPackageName().
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package",
                        getPackageName(), null);
                intent.setData(uri);
                this.startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    /**
     * Requests the user record for the id and binds the response's "data" object to the views; on
     * failure it shows the server's "msg", or MyConfig.REQUEST_ERROR when that is empty.
     */
    private void getData(int id) {
        Client.sendHttp(ClientBeanUtils.getUserById(id), new ClientListener() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = GsonUtils.getJSONObject(GsonUtils.getJSONObject(response), "data");
                tvName.setText(GsonUtils.getString(object, "realName"));
                tvTownName.setText(GsonUtils.getString(object, "deptName"));
                tvTownJob.setText(GsonUtils.getString(object, "post"));
                String number = GsonUtils.getString(object, "shortCode");
                String phone = GsonUtils.getString(object, "phone");
                // A missing value can come back empty or as the literal string "null"; both hide
                // the row and its divider, so shortCode "null" with a real phone leaves only the
                // phone row visible.
                if (TextUtils.isEmpty(number) || "null".equals(number)) {
                    layoutNumber.setVisibility(View.GONE);
                    numberView.setVisibility(View.GONE);
                } else {
                    layoutNumber.setVisibility(View.VISIBLE);
                    numberView.setVisibility(View.VISIBLE);
                    tvNumberValue.setText(number);
                }
                if (TextUtils.isEmpty(phone) || "null".equals(phone)) {
                    layoutPhone.setVisibility(View.GONE);
                    phoneView.setVisibility(View.GONE);
                } else {
                    layoutPhone.setVisibility(View.VISIBLE);
                    phoneView.setVisibility(View.VISIBLE);
                    tvPhoneValue.setText(phone);
                }
            }

            @Override
            public void onFailure(String response) {
                // Falls back to the fixed error text when the failure body has no usable "msg".
                String msg = GsonUtils.getString(GsonUtils.getJSONObject(response), "msg");
                T.showToast(TextUtils.isEmpty(msg) ? MyConfig.REQUEST_ERROR : msg);
            }
        });
    }
}
