/*
 * Builds a dialog whose text is set once in init from the constructor argument and whose single
 * button only dismisses it. Unlike the audit dialogs, show sets full width but does not change the
 * gravity, so the window keeps the position that the theme gives it.
 */
package com.zp.data.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zp.data.R;

/**
 * Read-only dialog that shows the given text verbatim. It is not parsed.
 */
public class AuditShowQuestionDialog extends Dialog {
    Context mContext;
    private Button mBut;
    /**
     * Read only once, in init, when onCreate runs; changing it after the dialog has been created
     * does not update the view.
     */
    String errorInfo;
    private TextView tvQuestion;

    public AuditShowQuestionDialog(Context context, String question) {
        super(context, R.style.MyDialog);
        mContext = context;
        errorInfo = question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_audit_show_question_dialog);
        init();
    }

    private void init() {
        tvQuestion = (TextView) findViewById(R.id.aqd_question);
        // Set before the button is wired up; a null question leaves the TextView empty.
        tvQuestion.setText(errorInfo);
        mBut = (Button) findViewById(R.id.id_view_audit_dialog_but);

        mBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only the width is changed here; the vertical position comes from the R.style.MyDialog theme.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
    }
}
