/*
 * Looks up the views of SupervisionTaskDetailActivity's layout, stores them in the activity's
 * fields, and routes clicks on three of them to the activity's onViewClicked; unbind undoes both.
 * The one-argument constructor passes the window's decor view as the search root, and the
 * two-argument constructor does all the lookups. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind may run only once, because it clears target
 * first and a second call finds it null and throws.
 */
package com.zp.data.ui.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.PullRefreshView;

public class SupervisionTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and later uses that to detect a repeated
     * unbind.
     */
    private SupervisionTaskDetailActivity target;

    /**
     * These three fields exist only so unbind can remove the click listeners. The title image at
     * the end of the constructor has no field on the activity, so this is its only reference.
     */
    private View viewQuestionImg;
    private View viewSubmitLayout;
    private View viewTitleImg;

    @UiThread
    public SupervisionTaskDetailActivity_ViewBinding(SupervisionTaskDetailActivity target) {
        // The decor view holds the whole window, so the activity's content must already be
        // inflated; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupervisionTaskDetailActivity_ViewBinding(final SupervisionTaskDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the same View object is needed both for the cast into
        // the field and for attaching the listener.
        View view;
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_root, "field 'rootLayout'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.id_title_right_group, "field 'rightLayout'", LinearLayout.class);
        // Lookup and cast are separate steps so the uncast View can be kept in viewQuestionImg and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.id_title_img_right, "field 'questionImg' and method 'onViewClicked'");
        target.questionImg = Utils.castView(view, R.id.id_title_img_right, "field 'questionImg'", ImageView.class);
        viewQuestionImg = view;
        // The debouncing listener suppresses rapid repeated taps, so one quick double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same method, so the activity must tell the sources
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_title_layout_right2, "field 'submitLayout' and method 'onViewClicked'");
        target.submitLayout = Utils.castView(view, R.id.id_title_layout_right2, "field 'submitLayout'", LinearLayout.class);
        viewSubmitLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only submitLayout gets a listener; submitImg and submitTxt are bound as fields only.
        target.submitImg = Utils.findRequiredViewAsType(source, R.id.id_title_img_right2, "field 'submitImg'", ImageView.class);
        target.submitTxt = Utils.findRequiredViewAsType(source, R.id.id_title_text_right, "field 'submitTxt'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_refresh, "field 'mRefresh'", PullRefreshView.class);
        target.selfScopeKeyTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_self_scope_key, "field 'selfScopeKeyTxt'", TextView.class);
        target.selfScopeValueTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_self_scope_value, "field 'selfScopeValueTxt'", TextView.class);
        target.scopeLayout = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_scope_layout, "field 'scopeLayout'", LinearLayout.class);
        target.scopeKeyTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_scope_key, "field 'scopeKeyTxt'", TextView.class);
        target.scopeValueTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_scope_value, "field 'scopeValueTxt'", TextView.class);
        target.totalScopeLayout = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_total_scope_layout, "field 'totalScopeLayout'", LinearLayout.class);
        target.totalScopeKeyTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_total_scope_key, "field 'totalScopeKeyTxt'", TextView.class);
        target.totalScopeValueTxt = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_total_scope_value, "field 'totalScopeValueTxt'", TextView.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_supervision_task_detail_recy, "field 'mRecy'", RecyclerView.class);
        // This view is bound only for its click, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.id_title_img, "method 'onViewClicked'");
        viewTitleImg = view;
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
        SupervisionTaskDetailActivity target = this.target;
        // Clearing target before the fields are nulled means a second call throws here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the activity holds no references to its views after
        // unbinding.
        target.rootLayout = null;
        target.tvTitle = null;
        target.rightLayout = null;
        target.questionImg = null;
        target.submitLayout = null;
        target.submitImg = null;
        target.submitTxt = null;
        target.mRefresh = null;
        target.selfScopeKeyTxt = null;
        target.selfScopeValueTxt = null;
        target.scopeLayout = null;
        target.scopeKeyTxt = null;
        target.scopeValueTxt = null;
        target.totalScopeLayout = null;
        target.totalScopeKeyTxt = null;
        target.totalScopeValueTxt = null;
        target.mRecy = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        viewQuestionImg.setOnClickListener(null);
        viewQuestionImg = null;
        viewSubmitLayout.setOnClickListener(null);
        viewSubmitLayout = null;
        viewTitleImg.setOnClickListener(null);
        viewTitleImg = null;
    }
}
