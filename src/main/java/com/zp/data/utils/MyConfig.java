/*
 * Holds global endpoints and paths. URL and PORTAL come from system properties with fallbacks, and
 * page addresses are built by appending query strings to URL.
 */
package com.zp.data.utils;

import android.os.Environment;

import java.io.File;

public class MyConfig {

    //网络异常
    public static final String REQUEST_ERROR = "网络错误";

    public static String URL = System.getProperty("zp.url", "https://m.portal.example");

    public static String IP;

    public static String JPUSH_ALIAS_PREFIXX = "";

    public static String PORTAL = System.getProperty("zp.portal", "http://www.portal.example");

    public static String getLookUrl(String token) {
        // Reads URL at each call, so a reassigned URL takes effect here.
        return MyConfig.URL + "/sgxzzb/h5/#/index?token=" + token;
    }

    public static String getAppUpdate(String id, String token) {
        return MyConfig.URL + "/h5/appUpdate.html?id=" + id + "&token=" + token;
    }

    /**
     * Built once when the class initializes, so later changes to URL do not reach this constant or
     * NOTICE_URL.
     */
    public final static String NEWS_URL = MyConfig.URL + "/h5/info/infode.html?id=";

    public final static String NOTICE_URL = MyConfig.URL + "/h5/notice/detail.html?id=";

    public static String getNoticeUrl(String id, String token) {
        return NOTICE_URL + id + "&token=" + token;
    }

    public static String getNewsUrl(String id) {
        return NEWS_URL + id;
    }

    public static int START_SIZE = 1;

    /**
     * 文件路径
     */

    public static String PHONE_ROOT = Environment.getExternalStorageDirectory()
            .getAbsolutePath();

    /**
     * Fixed at class initialization from the external storage root.
     */
    public static String FILE_PATH = PHONE_ROOT + File.separator + "BigDataFile";
}
