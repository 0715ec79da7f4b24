/*
 * Launch router: asks MyApplication for the saved credential, then starts the home screen if one
 * exists and the login screen if not, and finishes itself.
 */
package com.zp.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.LoginActivity;

/**
 * 功    能：启动页，已登录进入首页，否则进入登录页
 */
public class MainActivity extends AppCompatActivity {

    /**
     * 每个请求的 authorization 请求头
     */
    public static String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user counts as logged out when getToken falls back to "default", which happens when
        // no token key is stored.
        boolean login = !"default".equals(MyApplication.getInstance().getToken());
        startActivity(new Intent(this, login ? IndexAct.class : LoginActivity.class));
        finish();
    }
}
