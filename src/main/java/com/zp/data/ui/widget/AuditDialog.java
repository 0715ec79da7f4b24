/*
 * Shows a bottom-anchored dialog for approving or rejecting a set of records in one request. Two
 * option views, mTeTg and mTeBh, act like a radio pair that sets status and swaps their highlight
 * styles. The submit button sends paramSet, the comment text and status through
 * ClientBeanUtils.applyAudit. On success it closes the two audit screens and opens
 * UserInfoAuditActivity again.
 */
package com.zp.data.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.view.BatchAuditActivity;
import com.zp.data.ui.view.UserInfoAuditActivity;
import com.zp.data.utils.T;

import java.util.Set;

public class AuditDialog extends Dialog {
    Context mContext;
    /**
     * Sent as-is in the request and logged with toString, so it must not be null when submit is
     * tapped.
     */
    Set<String> paramSet;
    /**
     * Starts at 1 to match mTeTg, which init highlights first. mTeBh sets it to 2, and only status
     * 2 requires a comment.
     */
    int status = 1;
    private ImageView mImgClose;
    private TextView mTeTg;
    private TextView mTeBh;
    private InfoView mEdAudit;
    private Button mBut;

    public AuditDialog(Context context, Set<String> paramSet) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.paramSet = paramSet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_audit_dialog);
        init();
    }

    private void init() {
        mImgClose = (ImageView) findViewById(R.id.id_view_audit_dialog_close);
        mTeTg = (TextView) findViewById(R.id.id_view_audit_dialog_tg);
        mTeBh = (TextView) findViewById(R.id.id_view_audit_dialog_bh);
        mEdAudit = (InfoView) findViewById(R.id.id_view_audit_dialog_ed);
        mBut = (Button) findViewById(R.id.id_view_audit_dialog_but);
        // Sets up the highlighted look for the default status 1; mTeBh keeps its layout style
        // until the user taps one of the options.
        mTeTg.setBackgroundResource(R.drawable.bg_help_poor_raudit);
        mTeTg.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTeTg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sets status and also swaps both views' background and text colour,
                // so only one of them ever looks selected.
                status = 1;
                mTeTg.setBackgroundResource(R.drawable.bg_help_poor_raudit);
                mTeTg.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
                mTeBh.setBackgroundResource(R.drawable.bg_primary_rec_stroke);
                mTeBh.setTextColor(ActivityCompat.getColor(mContext, R.color.colorPrimary));
            }
        });
        mTeBh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 2;
                mTeBh.setBackgroundResource(R.drawable.bg_help_poor_raudit);
                mTeBh.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
                mTeTg.setBackgroundResource(R.drawable.bg_primary_rec_stroke);
                mTeTg.setTextColor(ActivityCompat.getColor(mContext, R.color.colorPrimary));
            }
        });

        mBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=mEdAudit.getContrntString();
                // With status 2, a comment that is null, empty or exactly the placeholder text
                // "请输入审核意见" counts as missing. With status 1, any content is sent, even null or
                // empty.
                if (status == 2 && (content == null || "".equals(content) || "请输入审核意见".equals(content))) {
                    T.showToast("请填写驳回原因");
                    return;
                }
                KLog.i("audit content："+content);
                KLog.i("audit id paramSet："+paramSet.toString());
                Client.sendHttp(ClientBeanUtils.applyAudit(paramSet,content,status), new ClientListener() {
                    @Override
                    public void onSuccess(String data) {
                        KLog.i("audit onSuccess："+data);
                        // Both finishActivity calls run before UserInfoAuditActivity.open, which
                        // is given the dialog's stored context.
                        dismiss();
                        BatchAuditActivity.finishActivity();
                        UserInfoAuditActivity.finishActivity();
                        UserInfoAuditActivity.open(mContext);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // An empty errorMsg gives the retry toast and anything else gives the
                        // contact-support toast; the dialog stays open either way.
                        if (TextUtils.isEmpty(errorMsg)) {
                            T.showToast("数据获取失败，请重试");
                        } else {
                            T.showToast("数据获取异常，请联系客服");
                        }
                    }
                });
            }
        });
    }

    /**
     * Anchors the window to the bottom and stretches it to full width each time it is shown.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
    }
}
