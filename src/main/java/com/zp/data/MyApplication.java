/*
 * Process-wide keeper of the login credential and of the list of live activities. onCreate
 * publishes the singleton, opens the "user" preferences, copies the saved token into
 * MainActivity.token, starts JPush and registers callbacks that track each created and destroyed
 * activity. setToken and exitToLogin update the preferences and the static field together.
 * closeToMainPage and exitToLogin finish every tracked activity before starting their target.
 * getInstance returns null until onCreate has run.
 */
package com.zp.data;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.LoginActivity;
import com.zp.data.utils.JPush.JPushUtils;
import com.zp.data.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：应用入口，保存登录凭证并管理打开的界面
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Mirrors the activities alive in this process; only the lifecycle callbacks below change it.
     */
    private final List<Activity> activities = new ArrayList<>();

    private SharedPreferences sp;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sp = getSharedPreferences("user", MODE_PRIVATE);
        // The fallback here is null, so the static field is null when nothing is saved, while
        // getToken reports "default" for the same state.
        MainActivity.token = sp.getString("token", null);
        JPushUtils.init(this, L.SHOW_LOG);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    /**
     * 登录凭证，如 "bearer xxx"；未登录时为 "default"
     */
    public String getToken() {
        return sp.getString("token", "default");
    }

    public void setToken(String token) {
        MainActivity.token = token;
        sp.edit().putString("token", token).apply();
    }

    public void setPwd(String pwd) {
        sp.edit().putString("pwd", pwd).apply();
    }

    public void removeAllActivities() {
        // Loops over a copy because each finish leads to onActivityDestroyed, which removes that
        // entry from the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 关闭其他界面，回到首页的第 page 个标签
     */
    public void closeToMainPage(int page) {
        removeAllActivities();
        // NEW_TASK is required because this start comes from the Application context, not from an
        // Activity.
        startActivity(new Intent(this, IndexAct.class).putExtra("page", page)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 退出登录：清除凭证，关闭所有界面，回到登录页
     */
    public void exitToLogin() {
        sp.edit().remove("token").remove("pwd").apply();
        MainActivity.token = null;
        removeAllActivities();
        // CLEAR_TASK with NEW_TASK empties the task first, so Back cannot return to screens from
        // the old session.
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
