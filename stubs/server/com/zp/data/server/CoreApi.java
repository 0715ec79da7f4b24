// Back end's stand-in for tests and the README's start command: the paths of the start (IndexAct)
// and the four main tabs (IndexFm, BussinessFm, SearchFm, MineFm, AboutActivity).
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CoreApi {

    static void register(StandInServer s) {
        s.on("GET /admin/user/info", r -> {
            JsonObject o = new JsonObject();
            o.add("sysUser", userView(s, r.user));
            o.add("roles", r.user.get("roles"));
            o.add("permissions", r.user.get("permissions"));
            return o;
        });
        s.on("GET /admin/user/current/get", r -> userView(s, r.user));
        s.on("POST /admin/user/updateDevice", r -> {
            r.user.addProperty("device", r.str("device"));
            r.user.addProperty("deviceToken", r.str("token"));
            return true;
        });
        s.on("GET /hm/appversion/app/new", r -> {
            JsonObject current = null;
            for (JsonObject v : s.store("appversion").list(v -> r.eq(v, "appType") && v.get("current").getAsBoolean())) {
                current = v;
            }
            if (current == null) throw Req.fail("暂无版本信息");
            JsonObject o = current.deepCopy();
            if (o.get("url").getAsString().startsWith("/")) o.addProperty("url", s.baseUrl() + o.get("url").getAsString());
            return o;
        });

        // Home tab: notices sent to or by me, pinned first, newest first; "tag" filters 0 党建 / 1 扶贫.
        s.on("POST /bs/noticeboard/page/app", r -> {
            int me = r.userId();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : s.store("noticeboard").list(n -> n.get("status").getAsInt() == 1 && r.eq(n, "tag")
                    && (Req.contains(n.getAsJsonArray("receivers"), me) || n.get("releaseUserId").getAsInt() == me))) {
                mine.add(noticeView(n, me));
            }
            mine.sort(Comparator.comparing((JsonObject n) -> n.get("topFlag").getAsInt()).reversed()
                    .thenComparing(n -> n.get("releaseTime").getAsString(), Comparator.reverseOrder()));
            int unsure = 0;
            JsonObject first = null;
            for (JsonObject n : mine) {
                if (n.get("ensure").getAsInt() == 0 && Req.contains(n.getAsJsonArray("receivers"), me)) {
                    unsure++;
                    if (first == null) first = n;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("unsureCount", unsure);
            o.addProperty("releaseFlag", r.can("notice_release"));
            o.add("noticeBoardPageDetailAppVO", first != null ? first : mine.isEmpty() ? null : mine.get(0));
            o.add("page", Store.page(mine, r.start(), r.length()));
            return o;
        });
        s.on("GET /bs/systemnotice/unsurecount", r ->
                s.store("systemnotice").list(n -> n.get("userId").getAsInt() == r.userId() && n.get("readFlag").getAsInt() == 0).size());

        // Business tab: work[0] = pending items I approve (num = their count), work[1] = my agency items.
        s.on("POST /bs/wf/page/app", r -> {
            List<JsonObject> todo = newestFirst(s.store("work").list(w ->
                    "0".equals(Req.text(w.get("state"))) && w.get("approverUserId").getAsInt() == r.userId()), "applyDate");
            List<JsonObject> mine = newestFirst(s.store("work").list(w -> w.get("agentUserId").getAsInt() == r.userId()), "applyDate");
            JsonArray work = new JsonArray();
            work.add(workGroup(todo));
            work.add(workGroup(mine));
            JsonObject o = new JsonObject();
            o.add("work", work);
            return o;
        });

        // Search tab: population-info change requests; auditors see all, others their own.
        s.on("POST /bs/tableapplyrecord/page", r -> {
            JsonArray status = r.array("auditStatus");
            List<JsonObject> list = newestFirst(s.store("tableapplyrecord").list(a ->
                    (r.can("info_audit") || a.get("applyUserId").getAsInt() == r.userId())
                            && (status.size() == 0 || Req.contains(status, Req.text(a.get("auditStatus"))))
                            && r.like(a, "nameOrIdCard", "targetUserName", "idCard")), "applyDate");
            int unread = 0;
            for (JsonObject a : list) {
                if (!"1".equals(Req.text(a.get("readFlag")))) unread++;
            }
            JsonObject o = Store.page(list, r.start(), r.length());
            o.addProperty("unreadCnt", unread);
            return o;
        });
        // "1" may audit, "2" may apply, "0" neither.
        s.on("GET /bs/tableapplyrecord/permission", r -> r.can("info_audit") ? "1" : r.can("info_apply") ? "2" : "0");
    }

    /** The user as the app reads it (sysUser / MineBean): no password, with names looked up. */
    static JsonObject userView(StandInServer s, JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("userId", u.get("id").getAsInt());
        o.addProperty("realName", u.get("name").getAsString());
        JsonObject dept = s.store("depts").get(u.get("deptId").getAsInt());
        o.addProperty("deptName", dept == null ? "" : dept.get("name").getAsString());
        JsonObject area = u.has("areaId") ? s.store("areas").get(u.get("areaId").getAsInt()) : null;
        o.addProperty("areaName", area == null ? "" : area.get("name").getAsString());
        return o;
    }

    /** A notice for user me: ensure 1 once confirmed, ensurePercent over its receivers. */
    static JsonObject noticeView(JsonObject n, int me) {
        JsonObject o = n.deepCopy();
        JsonArray receivers = n.getAsJsonArray("receivers");
        JsonArray ensured = n.getAsJsonArray("ensured");
        o.addProperty("ensure", Req.contains(ensured, me) ? 1 : 0);
        o.addProperty("ensurePercent", receivers.size() == 0 ? "0%" : (100 * ensured.size() / receivers.size()) + "%");
        return o;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list, String dateField) {
        list.sort(Comparator.comparing((JsonObject o) -> Req.text(o.get(dateField))).reversed());
        return list;
    }

    private static JsonObject workGroup(List<JsonObject> items) {
        JsonObject g = new JsonObject();
        g.addProperty("num", items.size());
        JsonArray detail = new JsonArray();
        for (JsonElement w : items.subList(0, Math.min(5, items.size()))) detail.add(w);
        g.add("workDetail", detail);
        return g;
    }
}
