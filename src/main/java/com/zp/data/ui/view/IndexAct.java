/*
 * Hosts the home screen: a four-page ViewPager of fragments with four bottom tabs kept in step
 * with it. init builds the pages and fires three independent requests through Client.sendHttp: one
 * reads the user id to set a push alias, one checks the app version, and one reports the device
 * push token. Tab clicks only move the pager, and onPageSelected then re-checks the tabs, so tab
 * state always follows the pager. A version mismatch opens an update dialog, and for the FORCE
 * type that dialog can only be left by opening the download link or closing the activity.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zp.data.R;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.push.HuaweiPushReceiver;
import com.zp.data.push.LocalOppoRegister;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.BussinessFm;
import com.zp.data.ui.fragment.IndexFragment;
import com.zp.data.ui.fragment.MineFm;
import com.zp.data.ui.fragment.SearchFm;
import com.zp.data.ui.widget.BottomNavigationView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.JPush.JPushUtils;
import com.zp.data.utils.L;
import com.zp.data.utils.MyConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/***首页
 */
public class IndexAct extends BaseAct {


 /**
  * Pager whose indices 0 to 3 line up with mBottom1 to mBottom4; ButterKnife.bind in onCreate
  * fills it and the tab fields.
  */
 @BindView(R.id.id_view_pager)
 ViewPager mPager;
 @BindView(R.id.id_index_bottom_1)
 BottomNavigationView mBottom1;
 @BindView(R.id.id_index_bottom_2)
 BottomNavigationView mBottom2;
 @BindView(R.id.id_index_bottom_3)
 BottomNavigationView mBottom3;
 @BindView(R.id.id_index_bottom_4)
 BottomNavigationView mBottom4;



    /**
     * Adds no "page" extra, so init skips its starting-tab block.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, IndexAct.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void init() {
        List<Fragment> list = new ArrayList<>();
        // The order of this list fixes the page indices 0 to 3. onViewClicked and onPageSelected
        // rely on the same order: 0 IndexFragment, 1 BussinessFm, 2 SearchFm, 3 MineFm.
        list.add(IndexFragment.getInstance("1"));
        list.add(BussinessFm.getInstance("2"));
        list.add(SearchFm.getInstance("3"));
        list.add(MineFm.getInstance("4"));
        // The adapter takes the fragments in list order. With four pages, the offscreen limit of 3
        // set below keeps every fragment alive from any position.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        mPager.setAdapter(adapter);
        //缓存界面数量
        mPager.setOffscreenPageLimit(3);

        //申请极光推送权限
        JPushUtils.requestPermission(mContext);

        //更新极光别名
        Client.sendHttp(ClientBeanUtils.getUserInfo(), new ClientListener() {
            @Override
            public void onSuccess(String data) {
                // Follows the path data.sysUser.userId in the response, and the alias becomes
                // MyConfig.JPUSH_ALIAS_PREFIXX followed by that id.
                JSONObject jsonObject = GsonUtils.getJSONObject(data);
                JSONObject object = GsonUtils.getJSONObject(jsonObject, "data");
                JSONObject sysUserObject= GsonUtils.getJSONObject(object, "sysUser");
                String userId=GsonUtils.getString(sysUserObject, "userId");
                JPushUtils.setAlias(mContext, MyConfig.JPUSH_ALIAS_PREFIXX + userId);
            }

            // A failed request is ignored, so this call sets no alias.
            @Override
            public void onFailure(String s) {

            }
        });

        // The "page" extra picks the starting tab, and -1 means it is absent. A caller must pass 0
        // to 3 to match the four-element tab array below. For example, 2 shows SearchFm and checks
        // mBottom3.
        int page = getIntent().getIntExtra("page", -1);
        if (page > -1) {
            mPager.setCurrentItem(page);
            // Clears all tabs before checking one, so only the chosen tab ends up checked.
            cleanBottomState();
            new BottomNavigationView[]{mBottom1, mBottom2, mBottom3, mBottom4}[page].setCheck(true);
        }

        updateVersion();

        pushToken();

    }

    /**
     * 更新版本
     */
    private void updateVersion() {
        // The outer try only covers building and sending the request. Parse errors inside
        // onSuccess are caught by the inner try.
        try {
            Client.sendHttp(ClientBeanUtils.getAppVersionInfo(), new ClientListener() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject object = GsonUtils.getJSONObject(data);
                        JSONObject jsonObject = GsonUtils.getJSONObject(object, "data");
                        // getString throws JSONException if any of the four keys is missing; the
                        // inner catch logs it and no dialog appears.
                        final String version = jsonObject.getString("version");
                        final String upgradeType = jsonObject.getString("upgradeType");
                        String content = jsonObject.getString("content");
                        final String downLoadUrl = jsonObject.getString("url");
                        // Prompts when the installed versionName is known and differs from the
                        // server string in any way. This is plain inequality, not ordering: a
                        // server "1.0" against an installed "1.1" still prompts, and so does a
                        // server "v1.1" against "1.1". An empty local name suppresses the prompt.
                        if (!TextUtils.isEmpty(getVersionName(mContext)) && !version.equals(getVersionName(mContext))) {
                            dialogShow(upgradeType, downLoadUrl, version, content);
                        }
                    } catch (Exception e) {
                        L.e("更新版本出错" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(String s) {
                }
            });
        } catch (Exception e) {
            L.e("更新版本出错" + e.getMessage());
        }
    }

    @Override
    public void initEvent() {
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Runs for swipes and for setCurrentItem calls from tab clicks. All four tabs are
            // cleared, then the tab at pageIndex is checked.
            @Override
            public void onPageSelected(int pageIndex) {
                cleanBottomState();
                switch (pageIndex) {
                    case 0:
                        mBottom1.setCheck(true);
                        break;
                    case 1:
                        mBottom2.setCheck(true);
                        break;
                    case 2:
                        mBottom3.setCheck(true);
                        break;
                    case 3:
                        mBottom4.setCheck(true);
                        break;
                }

            }
        });
    }

    @OnClick({R.id.id_index_bottom_1, R.id.id_index_bottom_2, R.id.id_index_bottom_3, R.id.id_index_bottom_4})
    public void onViewClicked(View view) {
        // Only moves the pager, and the check mark follows through onPageSelected. Clicking the
        // tab of the page already shown changes nothing, because ViewPager does not report a
        // reselected page.
        switch (view.getId()) {
            case R.id.id_index_bottom_1:
                mPager.setCurrentItem(0);
                break;
            case R.id.id_index_bottom_2:
                mPager.setCurrentItem(1);
                break;
            case R.id.id_index_bottom_3:
                mPager.setCurrentItem(2);
                break;
            case R.id.id_index_bottom_4:
                mPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks every tab. Callers check exactly one afterwards, so this must run first.
     */
    public void cleanBottomState() {
        mBottom1.setCheck(false);
        mBottom2.setCheck(false);
        mBottom3.setCheck(false);
        mBottom4.setCheck(false);
    }

    private void pushToken() {
        // Upper-casing makes the brand comparison ignore case. There are four brand branches, and
        // one needs its client to report support. Any other device is marked unsupported and
        // reports nothing.
        String brand = Build.BRAND.toUpperCase();
        String token = "";
        boolean support = true;
        if (brand.equals("HUAWEI") || brand.equals("HONOR")) {
            // The static token fields are read once, here during init. A token that arrives after
            // this point is not reported by this method.
            token = HuaweiPushReceiver.HuaweiToken;
        } else if (brand.equals("XIAOMI")) {
            token = MiPushClient.getRegId(mContext);
        } else if (brand.equals("OPPO")) {
            token = LocalOppoRegister.oppoToken;
        } else if (brand.equals("VIVO") && PushClient.getInstance(mContext).isSupport()) {
            token = PushClient.getInstance(mContext).getRegId();
        } else {
            support = false;
        }
        Log.i("设备信息", brand + " " + token);
        try {
            // Reports only for a supported brand with a non-empty token. The try also covers
            // exceptions while building or sending the request.
            if (support && !token.equals("")) {
                Client.sendHttp(ClientBeanUtils.updatePushToken(brand, token), new ClientListener() {
                    @Override
                    public void onSuccess(String data) {
                        Log.i("上报设备信息成功", data);
                    }

                    @Override
                    public void onFailure(String s) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the update prompt from view_dialog_version. With updateType FORCE, back and outside
     * touches are disabled and the cancel button closes the activity. With any other type, the
     * dialog closes like a normal one.
     */
    public void dialogShow(final String updateType,
                           final String downLoadUrl, String version, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.view_dialog_version, null);
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_version);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        // Adds a leading "v" only when it is missing: "2.1" shows as "v2.1" and "v2.1" stays as it
        // is. The check is case-sensitive, so "V2.1" becomes "vV2.1".
        tvVersion.setText(version.startsWith("v") ? version : "v" + version);
        tvContent.setText(content);

        builder.setView(view);
        // Created before the listeners are attached so they can dismiss it. It is final so the
        // anonymous classes can capture it.
        final AlertDialog alertDialog = builder.create();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not trigger the OnCancelListener, so the FORCE exit has to be
                // repeated here.
                alertDialog.dismiss();
                if ("FORCE".equals(updateType)) {
                    finish();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming never finishes the activity, even for FORCE. The dialog is dismissed
                // only once the URL has opened; if no app can handle it, a message is shown.
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(downLoadUrl));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                    alertDialog.dismiss();
                } catch (ActivityNotFoundException e) {
                    L.e("更新版本出错" + e.getMessage());
                    Toast.makeText(IndexAct.this, "无法打开下载地址", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Fires on back press or an outside touch. The FORCE settings below switch both off, so
        // this path is normally reached only for other types.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if ("FORCE".equals(updateType)) {
                    finish(); //强制更新时退出
                }
            }
        });
        if ("FORCE".equals(updateType)) {
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }
        alertDialog.show();

    }

    //获取版本号
    public static synchronized String getVersionName(Context context) {
        // Returns the installed versionName, or an empty string if the lookup throws.
        // TextUtils.isEmpty in updateVersion treats both empty and null as unknown and skips the
        // prompt.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            L.e("获取版本号出错" + e.getMessage());
            return "";
        }
    }


}
