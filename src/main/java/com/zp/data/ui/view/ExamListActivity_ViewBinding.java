/*
 * Binds ExamListActivity's annotated fields to views found by resource ID under a root view, and
 * connects two clicks to the activity. The back image and the submit layout both get debounced
 * listeners that call onViewClicked, which switches on the view ID. unbind clears every field,
 * removes both listeners and drops the target. It works only once; a second call throws.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.NoScrollViewPager;

public class ExamListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value here means the bindings are already gone.
     */
    private ExamListActivity target;

    /**
     * Held only so unbind can remove the listener from the back image after the activity's own
     * field is nulled.
     */
    private View viewIvBack;

    /**
     * Serves the same purpose for the submit layout.
     */
    private View viewSubmitLayout;

    @UiThread
    public ExamListActivity_ViewBinding(ExamListActivity target) {
        // Without an explicit root, the search starts from the window's decor view, so the whole
        // layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
        // A missing ID makes ButterKnife throw IllegalStateException with this description, so the
        // layout and the annotated fields must stay in step.
        view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
        target.topicItem = Utils.findRequiredViewAsType(source, R.id.exam_list_topic_item, "field 'topicItem'", ItemView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.exam_list_time_txt, "field 'timeTxt'", TextView.class);
        target.progressTxt = Utils.findRequiredViewAsType(source, R.id.exam_list_progress_txt, "field 'progressTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exam_list_submit_layout, "field 'submitLayout' and method 'onViewClicked'");
        target.submitLayout = Utils.castView(view, R.id.exam_list_submit_layout, "field 'submitLayout'", LinearLayout.class);
        viewSubmitLayout = view;
        // Clicks on the submit layout reach onViewClicked, which submits with request code 2.
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.submitImg = Utils.findRequiredViewAsType(source, R.id.exam_list_submit_img, "field 'submitImg'", ImageView.class);
        target.submitTxt = Utils.findRequiredViewAsType(source, R.id.exam_list_submit_txt, "field 'submitTxt'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.id_exam_list_pager, "field 'mPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.topicItem = null;
        target.timeTxt = null;
        target.progressTxt = null;
        target.submitLayout = null;
        target.submitImg = null;
        target.submitTxt = null;
        target.mPager = null;

        // The listeners are removed through the views kept in this object, because the target's
        // fields were nulled above.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewSubmitLayout.setOnClickListener(null);
        viewSubmitLayout = null;
    }
}
