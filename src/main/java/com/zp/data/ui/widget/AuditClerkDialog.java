/*
 * Shows a bottom-anchored, full-width dialog where a reviewer types a reason and sends a reject
 * request for one clerk's task. The three ids given to the constructor are passed unchanged to
 * ClientBeanUtils.auditTask when the mTeBh view is tapped. On a successful reply the dialog closes
 * and an EventBus event is posted so that other screens can react. If the request fails, the
 * dialog stays open so the user can try again.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.utils.T;

import org.greenrobot.eventbus.EventBus;

public class AuditClerkDialog extends Dialog {
    /**
     * Kept only for looking up colours in init; the ids below are stored as given and are not
     * checked here.
     */
    Context mContext;
    int taskId;
    int clerkId;
    int taskTableId;
    private ImageView mImgClose;
    private TextView mTeTg;
    private TextView mTeBh;
    private EditText mEdAudit;

    public AuditClerkDialog(Context context, int taskId, int clerkId, int taskTableId) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.taskId = taskId;
        this.clerkId = clerkId;
        this.taskTableId = taskTableId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_audit_clerk_dialog);
        init();
    }

    private void init() {
        mImgClose = (ImageView) findViewById(R.id.id_view_audit_dialog_close);
        mTeTg = (TextView) findViewById(R.id.id_view_audit_dialog_tg);
        mTeBh = (TextView) findViewById(R.id.id_view_audit_dialog_bh);
        mEdAudit = (EditText) findViewById(R.id.id_view_audit_dialog_ed);
        mTeTg.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_write));
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // In this dialog mTeTg only dismisses: no request is sent and nothing is posted.
        mTeTg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTeBh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces counts as empty, shows a toast
                // and keeps the dialog open.
                String content = mEdAudit.getText().toString().trim();
                if (content == null || "".equals(content)) {
                    T.showToast("请填写驳回原因");
                    return;
                }
                Client.sendHttp(ClientBeanUtils.auditTask(taskId, clerkId, taskTableId, content), new ClientListener() {
                    @Override
                    public void onSuccess(String data) {
                        KLog.i("audit onSuccess：" + data);
                        T.showToast("驳回成功");
                        dismiss();
                        EventBusCarrier carrier=new EventBusCarrier();
                        // Subscribers tell this event apart by the type string
                        // "audit_supervise_clerk", so that string must match theirs exactly.
                        carrier.setEventType("audit_supervise_clerk");
                        EventBus.getDefault().post(carrier);
                        
                    }

                    @Override
                    public void onFailure(String errorMsg) {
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
     * Bottom gravity and MATCH_PARENT width are applied again on every show call, after
     * super.show.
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
