/*
 * Binds twelve input and display views of the publishing screen to fields of
 * PartyClassPubActivity. It also routes clicks from eight more views to the single
 * onViewClicked(View) handler. The constructor looks up every view and attaches a debouncing
 * listener to each clickable one, keeping a private reference to those eight so unbind can detach
 * them later. unbind must run once: it nulls the activity's fields, clears the listeners and drops
 * its own references, and a second call throws.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class PartyClassPubActivity_ViewBinding implements Unbinder {
    private PartyClassPubActivity target;

    /**
     * Click views are held here, not on the activity, because unbind needs them to remove
     * listeners; they are set in the constructor and nulled in unbind.
     */
    private View llTypeView;
    private View llStartTimeView;
    private View llEndTimeView;
    private View ivAddPicView;
    private View ivAddFileView;
    private View ivSaveDraftView;
    private View ivCommitView;
    private View llVoiceView;

    @UiThread
    public PartyClassPubActivity_ViewBinding(PartyClassPubActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyClassPubActivity_ViewBinding(final PartyClassPubActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view while its listener is attached.
        View view;
        // etTheme is filled from the view with id et_content, not from one named after the field,
        // so the id and the field must stay paired as written here.
        target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etTheme'", EditText.class);
        target.tvTextAccount = Utils.findRequiredViewAsType(source, R.id.tv_text_account, "field 'tvTextAccount'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
        target.etPopulation = Utils.findRequiredViewAsType(source, R.id.et_population, "field 'etPopulation'", EditText.class);
        target.etHost = Utils.findRequiredViewAsType(source, R.id.et_host, "field 'etHost'", EditText.class);
        target.etMeetingArea = Utils.findRequiredViewAsType(source, R.id.et_meeting_area, "field 'etMeetingArea'", EditText.class);
        target.etMeetingContent = Utils.findRequiredViewAsType(source, R.id.et_meeting_content, "field 'etMeetingContent'", EditText.class);
        target.rvViewPic = Utils.findRequiredViewAsType(source, R.id.rv_view_pic, "field 'rvViewPic'", RecyclerView.class);
        target.rvViewFile = Utils.findRequiredViewAsType(source, R.id.rv_view_file, "field 'rvViewFile'", RecyclerView.class);
        // findRequiredView throws, naming the handler method, if the clickable id is missing; it
        // checks no class, since only setOnClickListener is needed.
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        llTypeView = view;
        // The debouncing listener drops rapid repeat clicks until the main thread has handled the
        // previous one. It forwards the clicked view so the shared handler can tell the eight
        // sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
        llStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
        llEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_pic, "method 'onViewClicked'");
        ivAddPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_file, "method 'onViewClicked'");
        ivAddFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save_draft, "method 'onViewClicked'");
        ivSaveDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Commit and save-draft go to the same handler as the pickers, so that handler alone
        // decides what each button does.
        view = Utils.findRequiredView(source, R.id.iv_commit, "method 'onViewClicked'");
        ivCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onViewClicked'");
        llVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy and early null check make a repeat call throw before anything is touched.
        PartyClassPubActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTheme = null;
        target.tvTextAccount = null;
        target.tvType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvMeetingTime = null;
        target.etPopulation = null;
        target.etHost = null;
        target.etMeetingArea = null;
        target.etMeetingContent = null;
        target.rvViewPic = null;
        target.rvViewFile = null;

        // Each listener captures the activity, so clearing it stops the view from holding and
        // calling into that activity.
        llTypeView.setOnClickListener(null);
        llTypeView = null;
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
        ivAddPicView.setOnClickListener(null);
        ivAddPicView = null;
        ivAddFileView.setOnClickListener(null);
        ivAddFileView = null;
        ivSaveDraftView.setOnClickListener(null);
        ivSaveDraftView = null;
        ivCommitView.setOnClickListener(null);
        ivCommitView = null;
        llVoiceView.setOnClickListener(null);
        llVoiceView = null;
    }
}
