/*
 * Maps app entries, keyed by a string ID, to their icon and to the screen each one opens. addIcon
 * sets a drawable on each entry whose ID it knows, and jumpActivity switches on the same IDs to
 * start an activity, either through a static open helper or through a plain Intent. The two
 * switches are matched only by ID, so an ID added to one needs a case in the other if its entry is
 * both to show an icon and to respond to a tap. An unlisted ID keeps its icon and does nothing
 * when tapped.
 */
package com.zp.data.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.bean.AppBean;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.view.AllAppActivity;
import com.zp.data.ui.view.BusinessReportActivity;
import com.zp.data.ui.view.BussinessCheckActivity;
import com.zp.data.ui.view.BussinessCommissionActivity;
import com.zp.data.ui.view.BussinessCommissionProgressActivity;
import com.zp.data.ui.view.HelpPooChangeRauditAct;
import com.zp.data.ui.view.HelpPoorVillageListActivity;
import com.zp.data.ui.view.MailBoxActivity;
import com.zp.data.ui.view.MsgSearchActivity;
import com.zp.data.ui.view.NotifyListActivity;
import com.zp.data.ui.view.PartyBranchListActivity;
import com.zp.data.ui.view.PartyClassAct;
import com.zp.data.ui.view.PartyIntoAct;
import com.zp.data.ui.view.PartyMoneyListAct;
import com.zp.data.ui.view.PartyNewsAct;
import com.zp.data.ui.view.PartyRosterAct;
import com.zp.data.ui.view.PersoninfoSearchAddPersonAct;
import com.zp.data.ui.view.StudyListActivity;
import com.zp.data.ui.view.TaskListActivity;
import com.zp.data.ui.view.TaskMyActivity;
import com.zp.data.ui.view.UserInfoAuditActivity;
import com.zp.data.ui.view.VideoTutorialActivity;
import com.zp.data.ui.view.WebAct;

import java.util.ArrayList;
import java.util.List;

public class AppUtil {

    /**
     * 增加图标
     */
    public static List<AppBean> addIcon(List<AppBean> list) {
        // Null and empty input both return a new empty list, so callers get a non-null list; any
        // other list is changed in place.
        if (null == list || list.size() == 0) {
            return new ArrayList<>();
        }
        for (AppBean bean : list) {
            // A String switch matches with equals, so the match is exact: "101" sets
            // icon_app_party_name, while an unlisted ID such as "999" keeps whatever icon the bean
            // already had.
            switch (bean.getId()) {
                case "101":
                    bean.setIcon(R.drawable.icon_app_party_name);
                    break;
                case "102":
                    bean.setIcon(R.drawable.icon_app_party_third);
                    break;
                case "103":
                    bean.setIcon(R.drawable.icon_app_party_money);
                    break;
                case "104":
                    bean.setIcon(R.drawable.icon_app_party_person);
                    break;
                case "105":
                    bean.setIcon(R.drawable.icon_app_party_news);
                    break;
                case "201":
                    bean.setIcon(R.drawable.icon_app_poor_new);
                    break;
                case "202":
                    bean.setIcon(R.drawable.icon_app_poor_msg);
                    break;
                case "203":
                    bean.setIcon(R.drawable.icon_app_poor_changed);
                    break;
                case "204":
                    bean.setIcon(R.drawable.icon_app_poor_state);
                    break;
                case "205":
                    bean.setIcon(R.drawable.icon_app_poor_object);
                    break;
                case "301":
                    bean.setIcon(R.drawable.icon_app_handle_bssp);
                    break;
                case "302":
                    bean.setIcon(R.drawable.icon_app_handle_fqdb);
                    break;
                case "303":
                    bean.setIcon(R.drawable.icon_app_handle_dbjd);
                    break;
                case "304":
                    bean.setIcon(R.drawable.icon_app_handle_wdrw);
                    break;
                case "305":
                    bean.setIcon(R.drawable.icon_app_handle_notice);
                    break;
                case "306":
                    bean.setIcon(R.drawable.icon_app_handle_rwdb);
                    break;
                case "307":
                    bean.setIcon(R.drawable.icon_app_handle_xzrk);
                    break;
                case "308":
                    bean.setIcon(R.drawable.icon_app_handle_ywsb);
                    break;
                case "309":
                    bean.setIcon(R.drawable.icon_app_handle_rksh);
                    break;
                case "310":
                    bean.setIcon(R.drawable.icon_app_handle_dbxx);
                    break;
                case "401":
                    bean.setIcon(R.drawable.icon_app_study_exam);
                    break;
                case "402":
                    bean.setIcon(R.drawable.icon_app_study_video);
                    break;
                case "501":
                    bean.setIcon(R.drawable.icon_app_search_person);
                    break;
                case "502":
                    bean.setIcon(R.drawable.icon_app_search_btcx);
                    break;
            }
        }
        // Returns the same list instance that was passed in, now with icons set, not a copy.
        return list;
    }

    /**
     * Starts the screen for the entry's ID. Every branch except "101" opens its screen at once;
     * "101" asks the server first and opens a screen only when the reply arrives, so nothing opens
     * if the request fails. An ID with no case passes through the switch and nothing happens.
     */
    public static void jumpActivity(Context context, AppBean bean) {
        switch (bean.getId()) {
            // "0" and "000" have no case in addIcon, so addIcon leaves their icons as they were.
            case "0":
                AllAppActivity.open(context);
                break;
            case "000":
                // String.replace removes every occurrence of "bearer " and is case-sensitive, so
                // "bearer abc123" becomes "abc123" before it goes into MyConfig.getLookUrl, while
                // a token starting "Bearer " passes through unchanged.
                String token = MyApplication.getInstance().getToken().replace("bearer ", "");
                WebAct.open(context, new WebExtraBean(MyConfig.getLookUrl(token), 2));
                break;

            // 党建
            case "101":
                // 名册状态
                Client.sendHttp(ClientBeanUtils.verifyRosterPermission(), new ClientListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Only a data field equal to the exact string "true" opens the branch
                        // list; "false", a missing field or any other value opens the roster
                        // screen.
                        if ("true".equals(GsonUtils.getString(GsonUtils.getJSONObject(result), "data"))) {
                            // 有支部负权限
                            PartyBranchListActivity.open(context);
                        } else {
                            PartyRosterAct.open(context);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The error text is parsed as JSON for its msg field, and when that is
                        // null or empty the fixed MyConfig.REQUEST_ERROR text is shown instead.
                        String msg = GsonUtils.getString(GsonUtils.getJSONObject(error), "msg");
                        T.showToast(TextUtils.isEmpty(msg) ? MyConfig.REQUEST_ERROR : msg);
                    }
                });
                break;
            case "102":
                // This is started with a plain Intent that carries no extras, unlike the cases
                // that use a static open helper.
                context.startActivity(new Intent(context, PartyClassAct.class));
                break;
            case "103":
                PartyMoneyListAct.open(context);
                break;
            case "104":
                PartyIntoAct.open(context);
                break;
            case "105":
                PartyNewsAct.open(context);
                break;

            case "201":
                // This reuses the screen opened by "105", but passes the entry's own name, a fixed
                // string and false, where "105" passes none of these.
                PartyNewsAct.open(context, bean.getName(), "3027512", false);
                break;
            case "202":
                // "202" and "205" open the same village list screen and differ only in the "0" or
                // "1" string passed to it.
                HelpPoorVillageListActivity.open(context, "0");
                break;
            case "203":
                // 203 and 204 share one screen, told apart only by TYPE_CHANGE and TYPE_RAUDIT.
                HelpPooChangeRauditAct.open(context, HelpPooChangeRauditAct.TYPE_CHANGE);
                break;
            case "204":
                HelpPooChangeRauditAct.open(context, HelpPooChangeRauditAct.TYPE_RAUDIT);
                break;
            case "205":
                HelpPoorVillageListActivity.open(context, "1");
                break;

            case "301":
                context.startActivity(new Intent(context, BussinessCheckActivity.class));
                break;
            case "302":
                context.startActivity(new Intent(context, BussinessCommissionActivity.class));
                break;
            case "303":
                context.startActivity(new Intent(context, BussinessCommissionProgressActivity.class));
                break;
            case "304":
                TaskMyActivity.open(context);
                break;
            case "305":
                context.startActivity(new Intent(context, NotifyListActivity.class));
                break;
            case "306":
                TaskListActivity.open(context);
                break;
            case "307":
                PersoninfoSearchAddPersonAct.open(context);
                break;
            case "308":
                BusinessReportActivity.open(context);
                break;
            case "309":
                // A fixed string is passed here, while "201" passes the entry's name from the
                // AppBean.
                UserInfoAuditActivity.open(context, "人口信息审核");
                break;
            case "310":
                MailBoxActivity.open(context);
                break;

            case "401":
                StudyListActivity.open(context);
                break;
            case "402":
                VideoTutorialActivity.open(context);
                break;

            case "501":
                // "501" and "502" share MsgSearchActivity and differ only in the int 0 or 1
                // passed, so both need matching icon cases in addIcon.
                MsgSearchActivity.open(context, 0);
                break;
            case "502":
                MsgSearchActivity.open(context, 1);
                break;
        }
    }
}
