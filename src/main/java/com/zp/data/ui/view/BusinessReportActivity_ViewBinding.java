/*
 * Connects a BusinessReportActivity to its layout. The constructor looks up each required view by
 * resource ID, casts it, stores it in the activity's fields, and attaches debounced click
 * listeners that all forward to the activity's single onViewClicked method. The three clickable
 * views are also kept here so that unbind can detach their listeners. unbind undoes this work
 * once, nulling both the activity's fields and this object's references, and a second call throws.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.InfoView;

public class BusinessReportActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private BusinessReportActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can clear them.
     */
    private View viewSubmit;
    private View viewVillage;
    private View viewTitleImg;

    @UiThread
    public BusinessReportActivity_ViewBinding(BusinessReportActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity view
        // tree; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessReportActivity_ViewBinding(final BusinessReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the ID is absent or of another type,
        // so a layout change fails here at bind time rather than as a later null.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
        // The back image is both a field and a click target, so it is fetched once as a plain
        // View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
        viewTitleImg = view;
        // The debouncing listener ignores further taps until the current one has been handled, so
        // one double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
        target.cardNoInfo = Utils.findRequiredViewAsType(source, R.id.id_business_report_content_edt, "field 'cardNoInfo'", EditText.class);
        target.nameInfo = Utils.findRequiredViewAsType(source, R.id.id_business_report_name, "field 'nameInfo'", InfoView.class);
        view = Utils.findRequiredView(source, R.id.id_business_report_village, "field 'villageInfo' and method 'onViewClicked'");
        target.villageInfo = Utils.castView(view, R.id.id_business_report_village, "field 'villageInfo'", InfoView.class);
        viewVillage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.typeRecy = Utils.findRequiredViewAsType(source, R.id.id_business_report_type_recy, "field 'typeRecy'", RecyclerView.class);
        target.projectRecy = Utils.findRequiredViewAsType(source, R.id.id_business_report_project_recy, "field 'projectRecy'", RecyclerView.class);
        target.remarkEdt = Utils.findRequiredViewAsType(source, R.id.id_business_report_remark_edt, "field 'remarkEdt'", EditText.class);
        // The submit text has no field; it is looked up only to receive the click listener.
        view = Utils.findRequiredView(source, R.id.id_business_report_submit_txt, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared first, so any second call hits
        // the IllegalStateException.
        BusinessReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.cardNoInfo = null;
        target.nameInfo = null;
        target.villageInfo = null;
        target.typeRecy = null;
        target.projectRecy = null;
        target.remarkEdt = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        viewTitleImg.setOnClickListener(null);
        viewTitleImg = null;
        viewVillage.setOnClickListener(null);
        viewVillage = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
