/*
 * Shows a web page described by a WebExtraBean. open() packs the bean into the launch intent.
 * init() reads the bean back to pick the status-bar colour and load its URL, and initEvent()
 * copies page titles into the title bar. Back presses, from the hardware key or the title's left
 * button, step back through web history. The web view is torn down in onDestroy.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.zp.data.R;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.ui.widget.MyWebView;
import com.zp.data.ui.widget.TitlewithX;

public class WebAct extends BaseAct {

    @BindView(R.id.id_web_title)
    TitlewithX mTitle;
    @BindView(R.id.id_web)
    MyWebView mWeb;
    @BindView(R.id.id_title_img2)
    ImageView back;

    /**
     * Only filled in init, so the activity must be started through open() for the extra to be
     * present.
     */
    private WebExtraBean mWebExtraBean;

    public static void open(Context context,WebExtraBean bean){
        Intent intent = new Intent(context,WebAct.class);
        // The key is the bean's class name, and init reads the extra back with the same key.
        intent.putExtra(WebExtraBean.class.getName(),bean);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mWebExtraBean = (WebExtraBean) getIntent().getSerializableExtra(WebExtraBean.class.getName());
        // titleState 0 gives the party theme colour, 1 gives colorPrimary, and 2 gives white with
        // a white-styled title. Any other value, such as 5, falls back to colorPrimary just like
        // 1.
        if(mWebExtraBean.getTitleState() == 0){
            setStatusBarBgColor(this, R.color.color_patry_theme);
        }else if(mWebExtraBean.getTitleState() == 1){
            setStatusBarBgColor(this, R.color.colorPrimary);
        }else if(mWebExtraBean.getTitleState() == 2){
            setStatusBarBgColor(this, R.color.white);
            mTitle.setBackgroundtResources(R.color.white);
            mTitle.setStyleWhite();
        }else{
            setStatusBarBgColor(this, R.color.colorPrimary);
        }

        mWeb.loadUrl(mWebExtraBean.getUrl());
        back.setVisibility(View.VISIBLE);
        // The title's back button always calls backTo, even with no history left, whereas the
        // hardware key below finishes the activity in that case.
        mTitle.setOnLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("luo","返回");
                mWeb.backTo();
            }
        });
    }

    @Override
    public void initEvent() {
        mWeb.setOnWebClient(new MyWebView.OnWebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every link itself instead of passing it
                // elsewhere.
                return false;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null) {
                    if (title.startsWith("http")) title = "";
                    if (title.startsWith("xzt")) title = "";
                }
                mTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_web;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //监听键盘事件
            // Finish only when there is no web history left. Returning true consumes the key so
            // the default back handling does not also close the screen.
            if(mWeb.getWeb().canGoBack()){
                mWeb.backTo();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is released before super.onDestroy runs.
        if(mWeb!=null){
            mWeb.destory();
        }
        super.onDestroy();
    }
}
