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
 * Lazy MVP fragment (for ViewPager tabs). init() runs once the view exists; each time the fragment
 * is shown to the user, getData() runs the first time after the view was made, then lazyLoad().
 */
public abstract class CustomIFm<V extends IBaseView, P extends BasePersenter2<V>> extends Fragment {

    protected Context mContext;
    protected P mPresent;
    /** True once the view exists and init() has run. */
    protected boolean isInit;
    /** True while the fragment is shown to the user. */
    protected boolean isVisible;
    /** True until getData() has run for the current view. */
    protected boolean isFirst = true;
    private Unbinder mUnbinder;
    private LoadIngDialog mLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mPresent = createPresent();
        isFirst = true;
        init();
        isInit = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isVisible = getUserVisibleHint();
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads here only if it was not done when the fragment became visible.
        if (isFirst) {
            onVisible();
        }
    }

    private void onVisible() {
        if (!isInit || !isVisible || getActivity() == null) {
            return;
        }
        if (isFirst) {
            isFirst = false;
            getData();
        }
        lazyLoad();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresent();

    protected abstract void init();

    protected abstract void getData();

    /** Runs each time the fragment is shown, after the first getData(). */
    protected abstract void lazyLoad();

    public void showLoading() {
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
        mLoading = null;
        isInit = false;
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
