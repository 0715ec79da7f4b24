/*
 * Looks up the five views of TaskResultSearchActivity's layout, stores them in its fields, and
 * nulls them again in unbind. No click listeners are attached, so unbinding only needs to clear
 * target and the fields.
 */
package com.zp.data.ui.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;

public class TaskResultSearchActivity_ViewBinding implements Unbinder {
    private TaskResultSearchActivity target;

    @UiThread
    public TaskResultSearchActivity_ViewBinding(TaskResultSearchActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskResultSearchActivity_ViewBinding(TaskResultSearchActivity target, View source) {
        this.target = target;

        // Each lookup is required, so the layout must contain every one of these ids with a
        // matching view type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_task_result_search_title, "field 'mTitle'", Title.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_task_result_search_refresh, "field 'mRefresh'", PullRefreshView.class);
        target.numberTxt = Utils.findRequiredViewAsType(source, R.id.id_task_result_search_number, "field 'numberTxt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_task_result_search_recy, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskResultSearchActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRefresh = null;
        target.numberTxt = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
