// Back end's stand-in for tests and the README's start command: the paths of account, home, push entry.
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

final class AccountApi {

    /** How long a verification code stays valid. */
    static final long CODE_TTL_MS = 5 * 60 * 1000;

    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        // "sends" a 6-digit code to the phone; the code is kept in "verificationcodes".
        // Signed out (forgotten password) the phone must belong to a user.
        s.on("GET /bs/verificationcode", r -> {
            String phone = phone(r, "phone");
            if (r.user == null && userByPhone(s, phone) == null) throw Req.fail("该手机号未注册");
            JsonObject c = new JsonObject();
            c.addProperty("mobile", phone);
            c.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            c.addProperty("sentAt", System.currentTimeMillis());
            c.addProperty("verified", false);
            c.addProperty("used", false);
            s.store("verificationcodes").add(c);
            return "验证码已发送至" + phone;
        });
        // Step 1: checks the code; the phone may then set a new password.
        s.on("POST /bs/verificationcode", r -> {
            String phone = phone(r, "mobile");
            if (userByPhone(s, phone) == null) throw Req.fail("该手机号未注册");
            checkCode(s, r, phone).addProperty("verified", true);
            return true;
        });
        // Step 2: a verified code lets the phone's user set a new password (once).
        s.open("/admin/user/userForgetPassword");
        s.on("POST /admin/user/userForgetPassword", r -> {
            String phone = phone(r, "phone");
            JsonObject u = userByPhone(s, phone);
            if (u == null) throw Req.fail("该手机号未注册");
            JsonObject code = latestCode(s, phone);
            if (code == null || !code.get("verified").getAsBoolean() || code.get("used").getAsBoolean()) {
                throw Req.fail("请先验证手机号");
            }
            String pwd = newPassword(r, u);
            code.addProperty("used", true);
            u.addProperty("password", pwd);
            return true;
        });
        // The signed-in user replaces the initial password; sign-in then goes straight to the main screen.
        s.on("POST /admin/user/updateInitPassword", r -> {
            r.user.addProperty("password", newPassword(r, r.user));
            r.user.remove("initPassword");
            return true;
        });
        // The old password must match.
        s.on("POST /admin/user/userUpdPassword", r -> {
            if (!r.user.get("password").getAsString().equals(r.str("oldPassword"))) throw Req.fail("原密码错误");
            r.user.addProperty("password", newPassword(r, r.user));
            return true;
        });
        // The code sent to the new phone moves the signed-in user to it.
        s.on("POST /bs/verificationcode/phone/edit", r -> {
            String phone = phone(r, "mobile");
            if (phone.equals(Req.text(r.user.get("phone")))) throw Req.fail("新手机号与原手机号相同");
            if (userByPhone(s, phone) != null) throw Req.fail("该手机号已被其他账号使用");
            checkCode(s, r, phone).addProperty("used", true);
            r.user.addProperty("phone", phone);
            return true;
        });

        // The version history, newest first.
        s.on("POST /hm/appversion/page", r -> {
            List<JsonObject> list = CoreApi.newestFirst(s.store("appversion").list(v -> r.eq(v, "appType")), "insDate");
            return Store.page(list, r.start(), r.length());
        });

        // The user's home apps in their order; check = the user may open it.
        s.on("GET /bs/userhomeapp/getHomeApps", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement code : homeApps(s, r.userId()).getAsJsonArray("appCodes")) {
                JsonObject app = s.store("apps").get(code.getAsInt());
                if (app != null) out.add(appView(r, app));
            }
            return out;
        });
        // Every app, grouped as [{key, value[]}] in catalogue order.
        s.on("GET /bs/userhomeapp/getAppAuthFlag", r -> {
            JsonArray groups = new JsonArray();
            JsonObject group = null;
            for (JsonObject app : s.store("apps").list()) {
                if (group == null || !group.get("key").getAsString().equals(app.get("group").getAsString())) {
                    group = new JsonObject();
                    group.addProperty("key", app.get("group").getAsString());
                    group.add("value", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("value").add(appView(r, app));
            }
            return groups;
        });
        // Saves the home apps (known codes, at most 7, duplicates dropped).
        s.on("POST /bs/userhomeapp/updHomeApp", r -> {
            JsonArray codes = new JsonArray();
            for (JsonElement code : r.array("appCodes")) {
                String text = Req.text(code);
                if (!text.matches("\\d+") || s.store("apps").get(Integer.parseInt(text)) == null) throw Req.fail("应用不存在：" + text);
                if (!Req.contains(codes, text)) codes.add(Integer.parseInt(text));
            }
            if (codes.size() > 7) throw Req.fail("首页应用不能超过7个");
            homeApps(s, r.userId()).add("appCodes", codes);
            return true;
        });
    }

    /** The param as a mainland mobile number, or a failure. */
    private static String phone(Req r, String name) {
        String phone = r.has(name) ? r.str(name).trim() : "";
        if (phone.isEmpty()) throw Req.fail("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw Req.fail("手机号格式不正确");
        return phone;
    }

    static JsonObject userByPhone(StandInServer s, String phone) {
        for (JsonObject u : s.store("users").list()) {
            if (phone.equals(Req.text(u.get("phone")))) return u;
        }
        return null;
    }

    /** The last code sent to the phone, or null. */
    static JsonObject latestCode(StandInServer s, String phone) {
        List<JsonObject> sent = s.store("verificationcodes").list(c -> c.get("mobile").getAsString().equals(phone));
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** The phone's last unused code if it equals the "code" param and has not expired. */
    private static JsonObject checkCode(StandInServer s, Req r, String phone) {
        if (!r.has("code")) throw Req.fail("请输入验证码");
        JsonObject c = latestCode(s, phone);
        if (c == null || c.get("used").getAsBoolean()) throw Req.fail("请先获取验证码");
        if (System.currentTimeMillis() - c.get("sentAt").getAsLong() > CODE_TTL_MS) throw Req.fail("验证码已过期，请重新获取");
        if (!c.get("code").getAsString().equals(r.str("code").trim())) throw Req.fail("验证码错误");
        return c;
    }

    /** "newpassword1": at least 6 characters and not the user's current one. */
    private static String newPassword(Req r, JsonObject u) {
        String pwd = r.has("newpassword1") ? r.str("newpassword1") : "";
        if (pwd.isEmpty()) throw Req.fail("请输入新密码");
        if (pwd.length() < 6) throw Req.fail("密码长度不能少于6位");
        if (pwd.equals(u.get("password").getAsString())) throw Req.fail("新密码不能与原密码相同");
        return pwd;
    }

    /** The user's home-app record, created empty when missing. */
    private static JsonObject homeApps(StandInServer s, int userId) {
        for (JsonObject h : s.store("userhomeapps").list(h -> h.get("userId").getAsInt() == userId)) return h;
        JsonObject h = new JsonObject();
        h.addProperty("userId", userId);
        h.add("appCodes", new JsonArray());
        return s.store("userhomeapps").add(h);
    }

    /** {id, name, check}: check when the app needs nothing, or a permission or role the user holds. */
    private static JsonObject appView(Req r, JsonObject app) {
        String need = app.has("need") ? app.get("need").getAsString() : "";
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(app.get("id").getAsInt()));
        o.addProperty("name", app.get("name").getAsString());
        o.addProperty("check", need.isEmpty() || r.can(need) || r.hasRole(need));
        return o;
    }
}
