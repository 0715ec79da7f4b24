/*
 * Binds the activity's title, button and list by id into its fields, and releases them again. The
 * one-argument constructor binds from the window's decor view; the two-argument one searches the
 * given root and fails if a view is missing or of the wrong type. unbind clears the target and
 * those fields, and a second call throws.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.Title;

public class HelpPoorAddMemberActivity_ViewBinding implements Unbinder {
    private HelpPoorAddMemberActivity target;

    @UiThread
    public HelpPoorAddMemberActivity_ViewBinding(HelpPoorAddMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpPoorAddMemberActivity_ViewBinding(HelpPoorAddMemberActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_add_member_title, "field 'mTitle'", Title.class);
        target.mBut = Utils.findRequiredViewAsType(source, R.id.id_help_poor_add_member_btu, "field 'mBut'", Button.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_help_poor_add_member_recy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpPoorAddMemberActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBut = null;
        target.mRecy = null;
    }
}
