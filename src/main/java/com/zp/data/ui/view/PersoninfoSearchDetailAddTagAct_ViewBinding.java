/*
 * Binds eight view fields of PersoninfoSearchDetailAddTagAct by id under a root view and routes
 * clicks on the tag chooser row and the submit button to onViewClicked. The one-argument
 * constructor uses the window's decor view as root. The two clickable views are kept in their own
 * fields so unbind can detach their listeners. unbind may run only once, since it nulls the target
 * first and a repeat call throws.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.Title;

public class PersoninfoSearchDetailAddTagAct_ViewBinding implements Unbinder {
    private PersoninfoSearchDetailAddTagAct target;

    private View viewInfo;
    private View viewBut;

    @UiThread
    public PersoninfoSearchDetailAddTagAct_ViewBinding(PersoninfoSearchDetailAddTagAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersoninfoSearchDetailAddTagAct_ViewBinding(final PersoninfoSearchDetailAddTagAct target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_title, "field 'mTitle'", Title.class);
        // Found and cast in two steps because the same view also gets a listener; the message
        // names both the field and the method for the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.id_party_roster_detail_info, "field 'mInfoView' and method 'onViewClicked'");
        target.mInfoView = Utils.castView(view, R.id.id_party_roster_detail_info, "field 'mInfoView'", InfoView.class);
        viewInfo = view;
        // ButterKnife's debouncing listener ignores further clicks on any such listener until the
        // main thread has run once after the first, so a double tap does not call onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mNameGroup = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_info_name_group, "field 'mNameGroup'", RelativeLayout.class);
        target.mTeName = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_name, "field 'mTeName'", TextView.class);
        target.mTeIdCard = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_id_card, "field 'mTeIdCard'", TextView.class);
        target.mButGroup = Utils.findRequiredViewAsType(source, R.id.id_approval_result_but_group, "field 'mButGroup'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.id_approval_result_but, "field 'mBut' and method 'onViewClicked'");
        target.mBut = Utils.castView(view, R.id.id_approval_result_but, "field 'mBut'", Button.class);
        viewBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_recy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersoninfoSearchDetailAddTagAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mInfoView = null;
        target.mNameGroup = null;
        target.mTeName = null;
        target.mTeIdCard = null;
        target.mButGroup = null;
        target.mBut = null;
        target.mRecy = null;

        // Removing the listeners drops the anonymous classes' hold on the target activity, which
        // they capture as the final constructor parameter.
        viewInfo.setOnClickListener(null);
        viewInfo = null;
        viewBut.setOnClickListener(null);
        viewBut = null;
    }
}
