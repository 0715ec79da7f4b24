// Back end's stand-in for tests and the README's start command: the paths of notices, contacts and mailbox.
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NoticeApi {

    static void register(StandInServer s) {
        Store notices = s.store("noticeboard");
        Store letters = s.store("letterbox");

        // Whether the user may publish notices.
        s.on("GET /bs/noticeboard/releaseFlag", r -> r.can("notice_release"));

        // A published notice I receive or sent; opening it as a receiver marks it read.
        s.on("GET /bs/noticeboard/*", r -> {
            JsonObject n = notices.get(r.id());
            int me = r.userId();
            if (n == null || n.get("status").getAsInt() != 1) throw Req.notFound("通知不存在");
            boolean mine = n.get("releaseUserId").getAsInt() == me;
            JsonArray receivers = n.getAsJsonArray("receivers");
            if (!mine && !Req.contains(receivers, me)) throw Req.fail("您不是该通知的接收人");
            JsonArray ensured = n.getAsJsonArray("ensured");
            if (Req.contains(receivers, me) && !Req.contains(ensured, me)) ensured.add(me);
            List<String> all = new ArrayList<>(), read = new ArrayList<>(), unread = new ArrayList<>();
            for (JsonElement id : receivers) {
                String name = userName(s, id.getAsInt());
                all.add(name);
                (Req.contains(ensured, id.getAsInt()) ? read : unread).add(name);
            }
            JsonObject o = CoreApi.noticeView(n, me);
            o.addProperty("releaseFlag", mine);
            o.addProperty("releaseUserName", Req.text(n.get("releaseUser")));
            o.addProperty("receiverName", String.join(",", all));
            o.addProperty("ensureName", String.join(",", read));
            o.addProperty("unsureName", String.join(",", unread));
            if (!o.has("fileList")) o.add("fileList", new JsonArray());
            for (JsonElement f : o.getAsJsonArray("fileList")) {
                String url = Req.text(f.getAsJsonObject().get("fileUrl"));
                if (url.startsWith("/")) f.getAsJsonObject().addProperty("fileUrl", s.baseUrl() + url);
            }
            return o;
        });

        // Only the publisher removes a notice.
        s.on("DELETE /bs/noticeboard/app/remove", r -> {
            JsonObject n = notices.get(r.id());
            if (n == null) throw Req.notFound("通知不存在");
            if (n.get("releaseUserId").getAsInt() != r.userId()) throw Req.fail("只能删除自己发布的通知");
            notices.remove(r.id());
            return true;
        });

        // My saved draft (status 0), or "null" (the text NotifyPubActivity checks for) when there is none.
        s.on("GET /bs/noticeboard/draft", r -> {
            JsonObject d = draftOf(notices, r.userId());
            if (d == null) return "null";
            JsonObject o = d.deepCopy();
            o.addProperty("tag", d.get("tag").isJsonNull() ? null : d.get("tag").getAsInt());
            o.add("receiverList", d.get("receivers"));
            JsonArray names = new JsonArray();
            for (JsonElement id : d.getAsJsonArray("receivers")) names.add(userName(s, id.getAsInt()));
            o.add("receiverNameList", names);
            List<String> list = new ArrayList<>();
            for (JsonElement name : names) list.add(name.getAsString());
            o.addProperty("receiverName", String.join(",", list));
            return o;
        });

        // Publish (status 1) or save the draft (status 0); an id names my draft to update.
        s.on("POST /bs/noticeboard", r -> {
            if (!r.can("notice_release")) throw Req.fail("您没有发布通知的权限");
            int status = r.num("status", 1);
            JsonArray receivers = r.array("receiverList");
            for (JsonElement id : receivers) {
                if (s.store("users").get(id.getAsInt()) == null) throw Req.fail("接收人不存在");
            }
            if (status == 1) {
                if (!r.has("content")) throw Req.fail("请输入通知内容");
                if (!r.has("type")) throw Req.fail("请选择通知类型");
                if (r.num("type", 0) != 0 && (!r.has("meetingTime") || !r.has("meetingPlace"))) {
                    throw Req.fail("请填写会议时间和地点");
                }
                if (receivers.size() == 0) throw Req.fail("请选择发送对象");
            }
            JsonObject n = null;
            if (r.has("id")) {
                n = notices.get(r.num("id", -1));
                if (n == null || n.get("status").getAsInt() != 0 || n.get("releaseUserId").getAsInt() != r.userId()) {
                    throw Req.notFound("草稿不存在");
                }
            } else if (status == 0) {
                n = draftOf(notices, r.userId());
            }
            if (n == null) n = notices.add(new JsonObject());
            String content = r.has("content") ? r.str("content").trim() : "";
            n.addProperty("title", content.length() > 20 ? content.substring(0, 20) : content);
            n.addProperty("content", content);
            n.addProperty("type", r.has("type") ? r.num("type", 0) : null);
            n.addProperty("tag", r.has("tag") ? r.str("tag") : null);
            n.addProperty("topFlag", r.num("topFlag", 0));
            n.addProperty("status", status);
            n.addProperty("meetingTime", r.str("meetingTime"));
            n.addProperty("meetingPlace", r.str("meetingPlace"));
            n.addProperty("releaseUserId", r.userId());
            n.addProperty("releaseUser", r.user.get("name").getAsString());
            n.addProperty("releaseTime", StandInServer.now());
            n.add("receivers", receivers);
            n.add("ensured", new JsonArray());
            n.add("fileList", r.array("fileList"));
            return n.get("id");
        });

        // My system messages, newest first; ensure = read.
        s.on("POST /bs/systemnotice/page", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : CoreApi.newestFirst(s.store("systemnotice").list(n -> n.get("userId").getAsInt() == r.userId()), "insDate")) {
                JsonObject o = new JsonObject();
                o.add("id", n.get("id"));
                o.add("title", n.get("title"));
                o.add("noticeTime", n.get("insDate"));
                o.addProperty("noticeTimeString", n.get("insDate").getAsString().substring(0, 16));
                o.add("ensure", n.get("readFlag"));
                mine.add(o);
            }
            return Store.page(mine, r.start(), r.length());
        });

        // Departments below parentId, depth first.
        s.on("GET /admin/dept/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : subtree(s, r.num("parentId", 0))) out.add(dept(d));
            return out;
        });
        // Users whose name contains realName (all when empty).
        s.on("POST /admin/user/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : s.store("users").list(u -> r.like(u, "realName", "name"))) out.add(contact(s, u));
            return out;
        });
        // The department and those below it that have users, each with its users.
        s.on("GET /admin/dept/app/noticeReceiver/list", r -> {
            int deptId = r.num("deptId", 0);
            List<JsonObject> depts = subtree(s, deptId);
            if (s.store("depts").get(deptId) != null) depts.add(0, s.store("depts").get(deptId));
            JsonArray out = new JsonArray();
            for (JsonObject d : depts) {
                JsonArray users = new JsonArray();
                for (JsonObject u : s.store("users").list(u -> u.get("deptId").getAsInt() == d.get("id").getAsInt())) {
                    users.add(contact(s, u));
                }
                if (users.size() == 0) continue;
                JsonObject o = dept(d);
                o.add("userList", users);
                out.add(o);
            }
            return out;
        });
        // One colleague.
        s.on("GET /admin/user/*", r -> {
            JsonObject u = s.store("users").get(r.id());
            if (u == null) throw Req.notFound("用户不存在");
            return contact(s, u);
        });

        // Letters, unreplied (replyFlag 2) or replied (1), newest first; for mailbox keepers only.
        s.on("POST /bs/open/letterbox/page", r -> {
            if (!r.can("mailbox")) throw Req.fail("您没有查看代表信箱的权限");
            boolean replied = "1".equals(r.str("replyFlag"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : CoreApi.newestFirst(letters.list(l -> l.has("reply") == replied), "releaseTime")) {
                JsonObject o = letterView(l);
                o.remove("fileList");
                o.remove("letterBoxReplyVO");
                list.add(o);
            }
            return Store.page(list, r.start(), r.length());
        });
        // One letter with its reply; each read counts a view.
        s.on("GET /bs/open/letterbox/info", r -> {
            JsonObject l = letters.get(r.id());
            if (l == null) throw Req.notFound("信件不存在");
            if (!r.can("mailbox")) throw Req.fail("您没有查看代表信箱的权限");
            l.addProperty("viewTimes", l.get("viewTimes").getAsInt() + 1);
            JsonObject o = letterView(l);
            o.addProperty("deleteFlag", true);
            o.addProperty("replyFlag", !l.has("reply"));
            return o;
        });
        // Deletes a letter.
        s.on("POST /bs/open/letterbox/remove", r -> {
            if (!r.can("mailbox")) throw Req.fail("您没有删除信件的权限");
            if (!letters.remove(r.id())) throw Req.notFound("信件不存在");
            return true;
        });
        // One reply per letter, text up to 200 characters, public ("1") or not ("0"), photos.
        s.on("POST /bs/open/letterbox/reply", r -> {
            if (!r.can("mailbox")) throw Req.fail("您没有回复信件的权限");
            JsonObject l = letters.get(r.num("letterBoxId", -1));
            if (l == null) throw Req.notFound("信件不存在");
            if (l.has("reply")) throw Req.fail("该信件已回复");
            String text = r.has("replyContent") ? r.str("replyContent").trim() : "";
            if (text.isEmpty()) throw Req.fail("请输入回复内容");
            if (text.length() > 200) throw Req.fail("回复内容不能超过200字");
            JsonObject reply = new JsonObject();
            reply.addProperty("replyContent", text);
            reply.addProperty("replyTime", StandInServer.now());
            reply.addProperty("replyUserId", r.userId());
            reply.addProperty("praiseCount", 0);
            reply.add("fileList", r.array("fileList"));
            l.add("reply", reply);
            l.addProperty("status", "1".equals(r.str("status")) ? "1" : "0");
            return true;
        });
    }

    static String userName(StandInServer s, int id) {
        JsonObject u = s.store("users").get(id);
        return u == null ? "" : u.get("name").getAsString();
    }

    private static JsonObject draftOf(Store notices, int me) {
        JsonObject d = null;
        for (JsonObject n : notices.list(n -> n.get("status").getAsInt() == 0 && n.get("releaseUserId").getAsInt() == me)) d = n;
        return d;
    }

    /** The departments below parentId, each followed by its own, in sort order. */
    private static List<JsonObject> subtree(StandInServer s, int parentId) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> children = s.store("depts").list(d -> d.get("parentId").getAsInt() == parentId);
        children.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        for (JsonObject d : children) {
            out.add(d);
            out.addAll(subtree(s, d.get("id").getAsInt()));
        }
        return out;
    }

    private static JsonObject dept(JsonObject d) {
        JsonObject o = new JsonObject();
        o.add("deptId", d.get("id"));
        o.add("name", d.get("name"));
        o.add("parentId", d.get("parentId"));
        return o;
    }

    /** A user as contacts and receiver pickers read them: post is the role name unless one is set. */
    private static JsonObject contact(StandInServer s, JsonObject u) {
        JsonObject o = CoreApi.userView(s, u);
        o.remove("roles");
        o.remove("permissions");
        if (!o.has("post")) o.add("post", u.get("roleName"));
        if (!o.has("shortCode")) o.addProperty("shortCode", "");
        return o;
    }

    /** A letter as the app reads it: anonymous senders lose name and area; the reply as letterBoxReplyVO. */
    private static JsonObject letterView(JsonObject l) {
        JsonObject o = l.deepCopy();
        if ("1".equals(Req.text(l.get("anonymousFlag")))) {
            o.addProperty("name", "");
            o.addProperty("area", "");
        }
        o.addProperty("releaseTimeString", l.get("releaseTime").getAsString().substring(0, 16));
        o.add("letterBoxReplyVO", o.has("reply") ? o.remove("reply") : JsonNull.INSTANCE);
        o.addProperty("replyFlag", l.has("reply") ? "1" : "2");
        return o;
    }
}
