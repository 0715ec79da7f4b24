package com.zp.data.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Lazy MVP fragment (for ViewPager tabs). init() runs once the view exists; each time the fragment
 * is shown to the user, getData() runs the first time after the view was made, then lazyLoad().
 */
public abstract class CustomIFm<V extends IBaseView, P extends BasePersenter2<V>> extends BaseIFm<V, P> {

    /** True once the view exists and init() has run. */
    protected boolean isInit;
    /** True while the fragment is shown to the user. */
    protected boolean isVisible;
    /** True until getData() has run for the current view. */
    protected boolean isFirst = true;

    @Override
    protected void onViewReady() {
        isFirst = true;
        isInit = true;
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

    /** Runs each time the fragment is shown, after the first getData(). */
    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        isInit = false;
        super.onDestroyView();
    }
}
