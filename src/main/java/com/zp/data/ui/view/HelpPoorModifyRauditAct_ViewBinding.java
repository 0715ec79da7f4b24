/*
 * Finds the activity's views by ID, stores them in its fields, and wires the submit button to
 * onViewClicked through a debouncing click listener. unbind clears those fields and the listener,
 * and can run only once: a second call throws IllegalStateException.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.Title;

public class HelpPoorModifyRauditAct_ViewBinding implements Unbinder {
	private HelpPoorModifyRauditAct target;

	@UiThread
	public HelpPoorModifyRauditAct_ViewBinding(HelpPoorModifyRauditAct target) {
		// Uses the window's decor view as the root to search for the bound IDs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HelpPoorModifyRauditAct_ViewBinding(final HelpPoorModifyRauditAct target, View source) {
		this.target = target;

		// Throws if the ID is missing or the view has another type, and names the field in the
		// message.
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_modify_raudit_title, "field 'mTitle'", Title.class);
		target.mInfoName = Utils.findRequiredViewAsType(source, R.id.id_help_poor_modify_raudit_name, "field 'mInfoName'", TextView.class);
		target.mInfoAdd = Utils.findRequiredViewAsType(source, R.id.id_help_poor_modify_raudit_add, "field 'mInfoAdd'", TextView.class);
		target.mInfoCardId = Utils.findRequiredViewAsType(source, R.id.id_help_poor_modify_raudit_card_id, "field 'mInfoCardId'", TextView.class);
		target.mInfoItem = Utils.findRequiredViewAsType(source, R.id.id_help_poor_modify_raudit_item, "field 'mInfoItem'", ItemView.class);
		target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_help_poor_modify_raudit_recy, "field 'mRecy'", RecyclerView.class);
		View view;
		// The button is found once as a plain View so it can be cast into mBut and also kept in
		// butView for unbinding.
		view = Utils.findRequiredView(source, R.id.id_help_poor_modify_raudit_btu, "field 'mBut' and method 'onViewClicked'");
		target.mBut = Utils.castView(view, R.id.id_help_poor_modify_raudit_btu, "field 'mBut'", Button.class);
		butView = view;
		// The debouncing listener drops rapid repeat taps before they reach onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HelpPoorModifyRauditAct target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mInfoName = null;
		target.mInfoAdd = null;
		target.mInfoCardId = null;
		target.mInfoItem = null;
		target.mRecy = null;
		target.mBut = null;

		// Removing the listener stops the button from keeping a reference to the activity after
		// unbind.
		butView.setOnClickListener(null);
		butView = null;
	}

	private View butView;
}
