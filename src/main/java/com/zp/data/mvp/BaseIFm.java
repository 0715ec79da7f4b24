/*
 * Base fragment for presenter-backed screens. Each time the view is built, it is inflated, bound
 * and given a fresh presenter before init() and onViewReady() run. A single loading dialog tied to
 * the host activity is shown on request and dropped along with the view.
 */
package com.zp.data.mvp;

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

import com.zp.data.ui.widget.LoadIngDialog;

/**
 * Base of the MVP fragments: inflates getLayoutId(), binds the views, creates the presenter, then
 * runs init() and getData().
 */
public abstract class BaseIFm<V extends IBaseView, P extends BasePersenter2<V>> extends Fragment {

    protected Context mContext;
    protected P mPresent;
    private Unbinder mUnbinder;
    private LoadIngDialog mLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // A new presenter is made every time the view is created, for example when the fragment
        // returns from the back stack.
        mPresent = createPresent();
        init();
        onViewReady();
        return view;
    }

    /** Runs after init(): loads the data at once (the lazy tabs of CustomIFm wait until shown). */
    protected void onViewReady() {
        getData();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresent();

    protected abstract void init();

    protected abstract void getData();

    public void showLoading() {
        // Skipped when the fragment is detached or the host activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new LoadIngDialog(getActivity());
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        // Dropped so that a rebuilt view creates a dialog for the current activity.
        mLoading = null;
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
