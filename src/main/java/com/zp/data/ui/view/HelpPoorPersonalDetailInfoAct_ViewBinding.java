/*
 * Finds the activity's six bound views by ID in the given root and stores them in its fields.
 * unbind sets them back to null. No click listeners are set, and a second unbind throws
 * IllegalStateException.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;

public class HelpPoorPersonalDetailInfoAct_ViewBinding implements Unbinder {
	private HelpPoorPersonalDetailInfoAct target;

	@UiThread
	public HelpPoorPersonalDetailInfoAct_ViewBinding(HelpPoorPersonalDetailInfoAct target) {
		// Uses the window's decor view as the root to search for the bound IDs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HelpPoorPersonalDetailInfoAct_ViewBinding(HelpPoorPersonalDetailInfoAct target, View source) {
		this.target = target;

		// Each lookup throws if the ID is missing or the view has another type, and names the
		// field in the message.
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_help_poor_personal_title, "field 'mTitle'", Title.class);
		target.mTeName = Utils.findRequiredViewAsType(source, R.id.id_help_poor_framilt_name, "field 'mTeName'", TextView.class);
		target.mTeAdd = Utils.findRequiredViewAsType(source, R.id.id_help_poor_personal_add, "field 'mTeAdd'", TextView.class);
		target.mTeCardId = Utils.findRequiredViewAsType(source, R.id.id_help_poor_personal_card_id, "field 'mTeCardId'", TextView.class);
		target.mIndicator = Utils.findRequiredViewAsType(source, R.id.id_help_poor_personal_indicator, "field 'mIndicator'", MagicIndicatorView.class);
		target.mPager = Utils.findRequiredViewAsType(source, R.id.id_help_poor_personal_pager, "field 'mPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HelpPoorPersonalDetailInfoAct target = this.target;
		// The target is cleared first, so any later unbind hits this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mTeName = null;
		target.mTeAdd = null;
		target.mTeCardId = null;
		target.mIndicator = null;
		target.mPager = null;
	}
}
