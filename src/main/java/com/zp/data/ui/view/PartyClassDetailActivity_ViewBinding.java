/*
 * Binds the detail screen's seventeen views to fields of PartyClassDetailActivity and releases
 * them again. A binder fills every field in its constructor and must be unbound exactly once,
 * after which all of those activity fields are null. It registers no listeners, so it handles only
 * field references.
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

public class PartyClassDetailActivity_ViewBinding implements Unbinder {
    private PartyClassDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so views are found only if the layout is
     * already inflated into the window.
     */
    @UiThread
    public PartyClassDetailActivity_ViewBinding(PartyClassDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyClassDetailActivity_ViewBinding(PartyClassDetailActivity target, View source) {
        // Each lookup below throws an exception naming the quoted field if source lacks the id or
        // the view is not of the given class. A layout change that drops or retypes one of these
        // views therefore fails at bind time rather than later.
        this.target = target;

        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
        target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", TextView.class);
        target.classTime = Utils.findRequiredViewAsType(source, R.id.class_time, "field 'classTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
        target.tvPopulation = Utils.findRequiredViewAsType(source, R.id.tv_population, "field 'tvPopulation'", TextView.class);
        target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
        target.tvMeetingArea = Utils.findRequiredViewAsType(source, R.id.tv_meeting_area, "field 'tvMeetingArea'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvViewPic = Utils.findRequiredViewAsType(source, R.id.rv_view_pic, "field 'rvViewPic'", RecyclerView.class);
        target.rvViewFile = Utils.findRequiredViewAsType(source, R.id.rv_view_file, "field 'rvViewFile'", RecyclerView.class);
        target.tvHostTitle = Utils.findRequiredViewAsType(source, R.id.tv_host_title, "field 'tvHostTitle'", TextView.class);
        target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_area_title, "field 'tvAreaTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second call hit the null
        // check and throw, instead of nulling the fields again.
        PartyClassDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views of the old layout.
        target.tvTheme = null;
        target.classType = null;
        target.classTime = null;
        target.tvName = null;
        target.tvRole = null;
        target.tvGroup = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvMeetingTime = null;
        target.tvPopulation = null;
        target.tvHost = null;
        target.tvMeetingArea = null;
        target.tvContent = null;
        target.rvViewPic = null;
        target.rvViewFile = null;
        target.tvHostTitle = null;
        target.tvAreaTitle = null;
    }
}
