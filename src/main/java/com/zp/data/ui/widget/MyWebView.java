/*
 * Stacks a 2dp horizontal progress bar above a WebView that fills the rest of the height. It
 * enables JavaScript, DOM storage and wide-viewport fitting, and forwards page events to an
 * optional OnWebClient. The WebViewClient and WebChromeClient installed here update the bar and
 * then call the listener. Each callback reads mOnWebClient at the moment it fires, so the listener
 * can be set or replaced at any time. backTo walks back through page history before closing the
 * host activity, and destory tears the WebView down.
 */
package com.zp.data.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A WebView under a thin loading bar. Page events go to the OnWebClient set with setOnWebClient.
 */
public class MyWebView extends LinearLayout {

    private final ProgressBar mProgress;
    private final WebView mWeb;
    /**
     * May be null; each callback checks it before forwarding.
     */
    private OnWebClient mOnWebClient;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgress.setMax(100);
        int barHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        addView(mProgress, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        mWeb = new WebView(context);
        // Height 0 with weight 1 gives the WebView all the height left under the bar.
        addView(mWeb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lays pages out at their declared width and zooms them
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener this returns false, so the WebView loads every link itself.
                return mOnWebClient != null && mOnWebClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar even if the last progress report was below 100.
                mProgress.setVisibility(View.GONE);
                if (mOnWebClient != null) {
                    mOnWebClient.onPageFinished(view, url);
                }
            }
        });
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown while a load is in progress and hidden once progress reaches
                // 100.
                mProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                mProgress.setProgress(newProgress);
                if (mOnWebClient != null) {
                    mOnWebClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mOnWebClient != null) {
                    mOnWebClient.onReceivedTitle(view, title);
                }
            }
        });
    }

    public void setOnWebClient(OnWebClient onWebClient) {
        this.mOnWebClient = onWebClient;
    }

    public WebView getWeb() {
        return mWeb;
    }

    public void loadUrl(String url) {
        mWeb.loadUrl(url);
    }

    /**
     * Goes back one page; on the first page it closes the activity.
     */
    public void backTo() {
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            Context context = getContext();
            // A view's context can be a wrapper, such as a ContextThemeWrapper around the
            // activity. Base contexts are unwrapped until an Activity or a non-wrapper is reached;
            // if no Activity is found, nothing happens.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * Releases the WebView; call from the activity's onDestroy.
     */
    public void destory() {
        // The clients are detached before destroy so that no callback reaches the listener during
        // teardown, and the view is removed from this layout first. The WebView cannot be used
        // after this call.
        mWeb.stopLoading();
        mWeb.setWebChromeClient(null);
        mWeb.setWebViewClient(null);
        removeView(mWeb);
        mWeb.destroy();
    }

    public interface OnWebClient {

        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onReceivedTitle(WebView view, String title);

        void onProgressChanged(WebView view, int newProgress);

        void onPageFinished(WebView view, String url);
    }
}
