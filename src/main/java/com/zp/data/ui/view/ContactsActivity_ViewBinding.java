/*
 * Binds ContactsActivity's views from a root view into the activity's fields, and sends two kinds
 * of click back to the activity. The constructor looks up each view by resource ID and casts it to
 * the field's type. It also puts click listeners on the back image and the search field, and both
 * call target.onViewClicked. unbind undoes this: it clears the fields, removes the listeners and
 * drops the target, so it can run once, after binding, on the UI thread.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;

public class ContactsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here is how a second unbind call is caught.
     */
    private ContactsActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back image after the activity's
     * field is cleared.
     */
    private View viewIvBack;

    private View viewSearchEdt;

    @UiThread
    public ContactsActivity_ViewBinding(ContactsActivity target) {
        // Without an explicit root, the search starts at the window's decor view, so the whole
        // layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_bg, "field 'titleLayout'", RelativeLayout.class);
        // ButterKnife throws IllegalStateException with this description if the ID is not in the
        // layout, so the layout and the fields must stay in step.
        view = Utils.findRequiredView(source, R.id.id_title_img, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.id_title_img, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Both listeners share onViewClicked, which has to tell them apart by the clicked view's
        // ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_contacts_search_ed, "field 'searchEdt' and method 'onViewClicked'");
        target.searchEdt = Utils.castView(view, R.id.id_contacts_search_ed, "field 'searchEdt'", EditText.class);
        viewSearchEdt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.magicView = Utils.findRequiredViewAsType(source, R.id.contacts_magic_view, "field 'magicView'", MagicIndicatorView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.contacts_view_pager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.searchEdt = null;
        target.magicView = null;
        target.viewPager = null;

        // The listeners are removed through the views kept in this object, because the target's
        // fields have already been nulled above.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewSearchEdt.setOnClickListener(null);
        viewSearchEdt = null;
    }
}
