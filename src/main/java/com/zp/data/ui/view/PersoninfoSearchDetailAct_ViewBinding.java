/*
 * Binds the six view fields of PersoninfoSearchDetailAct to views found by id under a root view,
 * and clears them again in unbind. The one-argument constructor takes the window's decor view as
 * that root, so the activity's layout must already be set. Each lookup is required, so a missing
 * id or a wrong view type throws while binding. unbind may run only once per binding: it nulls its
 * own target first, so a second call throws IllegalStateException.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class PersoninfoSearchDetailAct_ViewBinding implements Unbinder {
    private PersoninfoSearchDetailAct target;

    @UiThread
    public PersoninfoSearchDetailAct_ViewBinding(PersoninfoSearchDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersoninfoSearchDetailAct_ViewBinding(PersoninfoSearchDetailAct target, View source) {
        this.target = target;

        // The quoted text only names the field in the error raised when the id is absent or the
        // view is not a Title.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_title, "field 'mTitle'", Title.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_party_roster_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
        target.mTePersonalName = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_name, "field 'mTePersonalName'", TextView.class);
        target.mTePersonalIdCard = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_id_card, "field 'mTePersonalIdCard'", TextView.class);
        target.mRecyTag = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_recy_tag, "field 'mRecyTag'", RecyclerView.class);
        target.mRecyBaseInfo = Utils.findRequiredViewAsType(source, R.id.id_personal_info_detail_recy_base_info, "field 'mRecyBaseInfo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersoninfoSearchDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes the null check above reject any repeat
        // call.
        this.target = null;

        target.mTitle = null;
        target.mRefresh = null;
        target.mTePersonalName = null;
        target.mTePersonalIdCard = null;
        target.mRecyTag = null;
        target.mRecyBaseInfo = null;
    }
}
