/*
 * View lifecycle for presenter-less fragments: bindings live exactly as long as the view. They are
 * made in onCreateView and released in onDestroyView, so a fragment that comes back from the back
 * stack binds afresh.
 */
package com.zp.data.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments without a presenter: inflates getLayoutId(), binds the views, then runs
 * init().
 */
public abstract class BaseFm extends Fragment {

    protected Context mContext;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Set from the host activity, and it stays set after the view is destroyed.
        mContext = getActivity();
        // Runs after binding, so bound fields are ready in init().
        init();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulling makes a repeated destroy call harmless.
            mUnbinder = null;
        }
    }
}
