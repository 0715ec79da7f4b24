/*
 * Shows the About screen with the installed version name and offers a manual update check. Tapping
 * the version row sends an app-version request. onSuccess reads version, upgradeType, content and
 * url from the response's data object, and calls dialogShow only when the server version differs
 * from a non-empty local version name. dialogShow builds a custom AlertDialog whose confirm button
 * opens the download URL in any app that can view it. An upgradeType of FORCE hides the cancel
 * option, makes the dialog uncancelable and ties every cancel path to finishing the activity.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.L;

import org.json.JSONObject;

/**
 * 关于
 */

public class AboutActivity extends BaseAct {
    @BindView(R.id.id_about_version)
    TextView tvVersion;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public void init() {
        tvTitle.setText("关于");
        ivBack.setVisibility(View.VISIBLE);
        tvVersion.setText("version " + IndexAct.getVersionName(this));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * The back arrow finishes the screen, the intro row opens the feature list and the version row
     * starts the update check.
     */
    @OnClick({R.id.iv_back, R.id.rl_version_update, R.id.rl_function_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_function_introduce:
                startActivity(new Intent(this, AboutFunctionIntrcAct.class));
                break;
            case R.id.rl_version_update:
                updateVersion();
                break;

        }
    }

    // 版本更新
    private void updateVersion() {
        try {
            // The outer catch covers exceptions from building or sending the request; the inner
            // one covers parsing inside the callback.
            Client.sendHttp(ClientBeanUtils.getAppVersionInfo(), new ClientListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // JSONObject.getString throws a JSONException when a key is missing. That
                        // lands in the catch below and is only logged, so no dialog appears.
                        JSONObject response = GsonUtils.getJSONObject(result);
                        JSONObject data = GsonUtils.getJSONObject(response, "data");
                        final String version = data.getString("version");
                        final String type = data.getString("upgradeType");
                        String content = data.getString("content");
                        final String url = data.getString("url");

                        if (!TextUtils.isEmpty(IndexAct.getVersionName(mContext))) {
                            // Plain string equality decides this. Server 1.3.0 against local 1.2.0
                            // shows the dialog, 1.2.0 against 1.2.0 does not, and any difference
                            // counts, newer or older.
                            if (!version.equals(IndexAct.getVersionName(mContext))) {
                                dialogShow(type, url, version, content);
                            }
                        }
                    } catch (Exception e) {
                        L.e("更新版本出错" + e.getMessage());
                    }
                }

                // A failed request changes nothing on screen.
                @Override
                public void onFailure(String err) {

                }
            });
        } catch (Exception e) {
            L.e("更新版本出错" + e.getMessage());
        }
    }

    /**
     * updateType decides whether the dialog can be skipped, and downLoadUrl is what the confirm
     * button opens.
     */
    public void dialogShow(final String updateType, final String downLoadUrl, String version, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = View.inflate(this, R.layout.view_dialog_version, null);
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_version);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        final TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvBlank = (TextView) view.findViewById(R.id.tv_blank);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        // The prefix is only for display: 1.3.0 is shown as v1.3.0, while v1.3.0 is shown as is.
        if (!version.startsWith("v")) {
            version = "v" + version;
        }

        tvVersion.setText(version);
        tvContent.setText(content);

        builder.setView(view);
        final AlertDialog alertDialog = builder.create();

        // Dismissing through this button also leaves the screen when the update is forced.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if ("FORCE".equals(updateType)) {
                    finish();
                }
            }
        });

        // For FORCE, the cancel button and the spacer beside it are hidden, leaving confirm as the
        // only visible choice.
        if ("FORCE".equals(updateType)) {
            tvCancle.setVisibility(View.GONE);
            tvBlank.setVisibility(View.GONE);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only once the URL has opened. If no app can handle it, a message is
                // shown and the dialog remains.
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(downLoadUrl));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                    alertDialog.dismiss();
                } catch (ActivityNotFoundException e) {
                    L.e("更新版本出错" + e.getMessage());
                    Toast.makeText(AboutActivity.this, "无法打开下载地址", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs when the dialog is cancelled rather than dismissed, such as by back or an outside
        // touch. Only a FORCE update finishes the activity here.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if ("FORCE".equals(updateType)) {
                    finish();
                }
            }
        });

        // 强制更新
        if ("FORCE".equals(updateType)) {
            // Together these stop back and outside touches from closing a forced dialog, so it
            // closes only through confirm once the URL has opened.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }

        alertDialog.show();
    }


}
