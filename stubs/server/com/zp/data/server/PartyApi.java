// Back end's stand-in for tests and the README's start command: the paths of party building:
// party home and news, roster, membership fees, applications to join, branch meeting records.
// Also the news-by-category path (party and poverty news); the join application's dictionary values come from BusinessApi.
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PartyApi {

    static final String UNPAID = "待交纳", PENDING = "待确认", CONFIRMED = "已确认";

    static void register(StandInServer s) {
        // News of one category, newest first (party and poverty news). Dictionary values: BusinessApi.
        s.on("GET /bs/information/getInformationByCategoryIdWithPage", r -> {
            if (!r.has("categoryId")) throw Req.fail("请选择资讯分类");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject i : CoreApi.newestFirst(s.store("information").list(i -> r.eq(i, "categoryId")), "publishDate")) {
                list.add(info(s, i));
            }
            return Store.page(list, r.start(), r.length());
        });
        s.open("/bs/party/image");
        s.on("GET /bs/party/image", r -> new StandInServer.Raw(200, "image/png", png(r.str("text"))));

        // Party home: banner and the party categories with their latest news.
        s.on("POST /bs/party/app/index", r -> {
            JsonArray ads = new JsonArray();
            for (JsonObject a : s.store("partyAdvertise").list()) {
                JsonObject o = a.deepCopy();
                o.getAsJsonObject("advertiseImg").addProperty("url", abs(s, a.getAsJsonObject("advertiseImg").get("url").getAsString()));
                ads.add(o);
            }
            JsonArray cats = new JsonArray();
            for (JsonObject c : partyCategories(s)) {
                JsonObject o = c.deepCopy();
                JsonArray infos = new JsonArray();
                List<JsonObject> news = CoreApi.newestFirst(s.store("information").list(i ->
                        i.get("categoryId").getAsInt() == c.get("id").getAsInt()), "publishDate");
                for (JsonObject i : news.subList(0, Math.min(3, news.size()))) infos.add(info(s, i));
                o.add("infos", infos);
                cats.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("advertise", ads);
            o.add("category", cats);
            return o;
        });
        s.on("POST /bs/party/app/news", r -> partyCategories(s));

        // Permission gates of the party home's buttons.
        s.on("GET /bs/party/apply/permission", r -> gate(r, "party_apply", "您暂无入党申请权限"));
        s.on("GET /bs/party/pay/permission", r -> gate(r, "party_pay", "您暂无党费交纳权限"));
        s.on("GET /bs/partymeetings/permission", r -> gate(r, "party_class", "您暂无三会一课权限"));
        // "true": may see every branch; false: a member sees his own branch; others are refused.
        s.on("GET /bs/party/roster/permission", r -> {
            if (r.can("party_roster")) return true;
            myMember(s, r, "您不是党员，暂无查看党员名册权限");
            return false;
        });

        // Roster.
        s.on("GET /bs/party/roster/branch", r -> {
            if (!r.can("party_roster")) throw Req.fail("您暂无查看党支部权限");
            JsonArray detail = new JsonArray();
            List<JsonObject> branches = s.store("partyBranches").list();
            for (JsonObject b : branches) {
                JsonObject o = new JsonObject();
                o.addProperty("partyBranch", b.get("code").getAsString());
                o.addProperty("partyBranchString", b.get("name").getAsString());
                o.addProperty("memberCount", members(s, b.get("code").getAsString()).size());
                detail.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("committeeName", branches.isEmpty() ? "" : branches.get(0).get("committee").getAsString());
            o.addProperty("count", branches.size());
            o.add("partyBranchDetailList", detail);
            return o;
        });
        s.on("GET /bs/party/roster/get", r -> {
            String code;
            if (r.has("partyBranch")) {
                code = r.str("partyBranch");
                if (!r.can("party_roster") && !code.equals(myBranch(s, r))) throw Req.fail("您暂无查看该党支部名册权限");
            } else {
                code = myMember(s, r, "您不是党员，暂无查看党员名册权限").get("partyBranch").getAsString();
            }
            JsonObject branch = branch(s, code);
            if (branch == null) throw Req.notFound("党支部不存在");
            JsonArray list = new JsonArray();
            for (JsonObject m : members(s, code)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"name", "idCard", "phone", "hamlet", "roleName"}) o.add(k, m.get(k));
                o.addProperty("partyAge", String.valueOf(years(m.get("joinDate").getAsString())));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("detailPermission", r.can("party_roster"));
            o.addProperty("partyBranch", branch.get("name").getAsString());
            o.add("partyRosterList", list);
            return o;
        });
        s.on("GET /bs/party/roster/getDetail", r -> {
            if (!r.can("party_roster")) throw Req.fail("您暂无查看党员详情权限");
            JsonObject m = first(s.store("partyMembers").list(x -> r.eq(x, "idCard") && r.has("idCard")));
            if (m == null) throw Req.notFound("未找到该党员");
            String id = m.get("idCard").getAsString();
            JsonArray rows = new JsonArray();
            row(rows, "姓名", m.get("name").getAsString());
            row(rows, "身份证号", id);
            row(rows, "性别", sexStr(id));
            row(rows, "出生日期", birthday(id));
            row(rows, "学历", m.get("education").getAsString());
            row(rows, "所在支部", branch(s, m.get("partyBranch").getAsString()).get("name").getAsString());
            row(rows, "党内职务", m.get("roleName").getAsString());
            row(rows, "入党时间", m.get("joinDate").getAsString());
            row(rows, "党龄", years(m.get("joinDate").getAsString()) + "年");
            row(rows, "所在村组", m.get("hamlet").getAsString());
            row(rows, "联系电话", m.get("phone").getAsString());
            return rows;
        });

        // Membership fees of the signed-in member, by year (newest first).
        s.on("GET /bs/party/pay/page/app", r -> {
            JsonObject me = myMember(s, r, "您不是党员，无需交纳党费");
            Map<String, JsonArray> years = new LinkedHashMap<>();
            List<JsonObject> pays = s.store("partyPays").list(p -> p.get("memberId").getAsInt() == me.get("id").getAsInt());
            pays.sort(Comparator.comparing((JsonObject p) -> p.get("payQuarterDate").getAsString()).reversed());
            for (JsonObject p : pays) years.computeIfAbsent(p.get("year").getAsString(), k -> new JsonArray()).add(p);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : years.entrySet()) {
                JsonObject y = new JsonObject();
                y.addProperty("year", e.getKey());
                y.add("partyPayYearList", e.getValue());
                out.add(y);
            }
            return out;
        });
        s.on("GET /bs/party/pay/*", r -> {
            JsonObject p = myPay(s, r);
            JsonObject m = s.store("partyMembers").get(p.get("memberId").getAsInt());
            JsonObject o = p.deepCopy();
            o.addProperty("idCard", m.get("idCard").getAsString());
            o.addProperty("payer", m.get("name").getAsString());
            o.addProperty("partyBranchString", branch(s, m.get("partyBranch").getAsString()).get("name").getAsString());
            String qr = "党费|" + o.get("partyBranchString").getAsString() + "|" + p.get("id").getAsInt() + "|" + p.get("payAmount").getAsString();
            o.addProperty("url", s.baseUrl() + "/bs/party/image?text=" + URLEncoder.encode(qr, StandardCharsets.UTF_8));
            return o;
        });
        s.on("PUT /bs/party/pay/paid", r -> {
            JsonObject p = myPay(s, r);
            if (!UNPAID.equals(p.get("payStatusString").getAsString())) throw Req.fail("该季度党费已交纳");
            p.addProperty("payStatusString", PENDING);
            p.addProperty("payMethodString", "微信");
            p.addProperty("tradeTime", StandInServer.now());
            return true;
        });

        // Apply to join: ID-card look-up, then the application; my applications.
        s.on("GET /bs/party/apply/user/info", r -> {
            JsonObject p = resident(s, r.str("idCard"));
            String id = p.get("idCard").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("name", p.get("name").getAsString());
            o.addProperty("idCard", id);
            o.addProperty("sex", sex(id));
            o.addProperty("sexStr", sexStr(id));
            o.addProperty("birthday", birthday(id));
            o.addProperty("age", years(birthday(id)));
            o.addProperty("nation", p.get("nation").getAsString());
            o.addProperty("nationString", dictName(s, "minzu", p.get("nation").getAsString()));
            return o;
        });
        s.on("POST /bs/party/apply", r -> {
            if (!r.can("party_apply")) throw Req.fail("您暂无入党申请权限");
            JsonObject p = resident(s, r.str("idCard"));
            for (String k : new String[]{"nation", "education", "career", "company", "address", "teacher", "phone", "applyBookDate", "activeDate"}) {
                if (!r.has(k)) throw Req.fail("请填写完整的申请信息");
            }
            if (!r.str("phone").matches("1\\d{10}")) throw Req.fail("联系电话格式不正确");
            String today = LocalDate.now().toString();
            if (r.str("applyBookDate").compareTo(today) > 0) throw Req.fail("写申请书时间不能晚于今天");
            if (r.str("activeDate").compareTo(r.str("applyBookDate")) < 0) throw Req.fail("成为积极分子时间不能早于写申请书时间");
            String id = p.get("idCard").getAsString();
            for (JsonObject a : s.store("partyApplies").list(a -> a.get("idCard").getAsString().equals(id))) {
                if (!rejected(a)) throw Req.fail("该人员已提交入党申请");
            }
            JsonObject a = new JsonObject();
            a.addProperty("applyUserId", r.userId());
            a.addProperty("idCard", id);
            a.addProperty("name", p.get("name").getAsString());
            a.addProperty("sex", sex(id));
            a.addProperty("birthday", birthday(id));
            a.addProperty("age", years(birthday(id)));
            for (String k : new String[]{"nation", "education", "career", "company", "address", "teacher", "phone", "applyBookDate", "activeDate", "remark"}) {
                a.addProperty(k, r.has(k) ? r.str(k) : "");
            }
            a.addProperty("applyTime", StandInServer.now());
            a.addProperty("node", 0);
            a.add("partyApplyAuditList", new JsonArray());
            s.store("partyApplies").add(a);
            return true;
        });
        s.on("GET /bs/party/apply/page/app", r -> {
            Map<String, JsonArray> years = new LinkedHashMap<>();
            for (JsonObject a : CoreApi.newestFirst(s.store("partyApplies").list(a -> a.get("applyUserId").getAsInt() == r.userId()), "applyTime")) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "applyTime", "node", "partyApplyAuditList"}) o.add(k, a.get(k));
                years.computeIfAbsent(a.get("applyTime").getAsString().substring(0, 4), k -> new JsonArray()).add(o);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : years.entrySet()) {
                JsonObject y = new JsonObject();
                y.addProperty("year", e.getKey());
                y.add("partyApplyYearList", e.getValue());
                out.add(y);
            }
            return out;
        });
        s.on("GET /bs/party/apply/*", r -> {
            JsonObject a = s.store("partyApplies").get(r.id());
            if (a == null || a.get("applyUserId").getAsInt() != r.userId()) throw Req.notFound("申请记录不存在");
            JsonObject o = a.deepCopy();
            o.addProperty("sexStr", sexStr(a.get("idCard").getAsString()));
            o.addProperty("nationString", dictName(s, "minzu", a.get("nation").getAsString()));
            o.addProperty("education", dictName(s, "xl", a.get("education").getAsString()));
            o.addProperty("career", dictName(s, "gzgw", a.get("career").getAsString()));
            return o;
        });

        // Meeting records (三会一课): drafts are the releaser's own, published ones the branch's.
        s.on("GET /bs/partymeetings/meetingtype", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.store("partyMeetingTypes").list()) {
                JsonObject o = new JsonObject();
                o.addProperty(t.get("key").getAsString(), t.get("name").getAsString());
                out.add(o);
            }
            return out;
        });
        s.on("GET /bs/partymeetings/app/partyBranch", r -> branch(s, myBranch(s, r)).get("name").getAsString());
        s.on("POST /bs/partymeetings/app/page", r -> {
            if (!r.can("party_class")) throw Req.fail("您暂无三会一课权限");
            String code = myBranch(s, r);
            int status = r.num("meetingStatus", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : CoreApi.newestFirst(s.store("partyMeetings").list(m -> m.get("meetingStatus").getAsInt() == status
                    && (status == 0 ? m.get("releaserUserId").getAsInt() == r.userId() : m.get("partyBranch").getAsString().equals(code))),
                    "meetingReleaseTime")) {
                list.add(meetingView(s, m));
            }
            return Store.page(list, r.start(), r.length());
        });
        s.on("POST /bs/partymeetings/app/home/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : CoreApi.newestFirst(s.store("partyMeetings").list(m ->
                    m.get("meetingStatus").getAsInt() == 1 && r.eq(m, "meetingType")), "meetingReleaseTime")) {
                list.add(meetingView(s, m));
            }
            return Store.page(list, r.start(), r.length());
        });
        s.on("GET /bs/partymeetings/app/home/*", r -> {
            JsonObject m = s.store("partyMeetings").get(r.id());
            if (m == null || m.get("meetingStatus").getAsInt() != 1) throw Req.notFound("会议记录不存在");
            return meetingView(s, m);
        });
        s.on("GET /bs/partymeetings/app/*", r -> meetingView(s, ownMeeting(s, r, r.id())));
        s.on("POST /bs/partymeetings/app", r -> {
            if (!r.can("party_class")) throw Req.fail("您暂无三会一课权限");
            String code = myBranch(s, r);
            JsonObject m = meetingFields(s, r);
            JsonObject u = CoreApi.userView(s, r.user);
            m.addProperty("partyBranch", code);
            m.addProperty("releaserUserId", r.userId());
            m.addProperty("meetingReleaserName", u.get("realName").getAsString());
            m.addProperty("meetingReleaserArea", u.get("areaName").getAsString());
            m.addProperty("meetingReleaserPost", u.get("roleName").getAsString());
            return s.store("partyMeetings").add(m).get("id").getAsInt();
        });
        s.on("PUT /bs/partymeetings/app", r -> {
            JsonObject old = ownMeeting(s, r, r.num("id", -1));
            if (old.get("meetingStatus").getAsInt() != 0) throw Req.fail("已发布的会议记录不能修改");
            s.store("partyMeetings").update(old.get("id").getAsInt(), meetingFields(s, r));
            return old.get("id").getAsInt();
        });
        s.on("DELETE /bs/partymeetings/app/*", r -> s.store("partyMeetings").remove(ownMeeting(s, r, r.id()).get("id").getAsInt()));
    }

    private static Object gate(Req r, String permission, String refusal) {
        if (!r.can(permission)) throw Req.fail(refusal);
        return true;
    }

    private static List<JsonObject> partyCategories(StandInServer s) {
        List<JsonObject> list = s.store("categories").list(c -> "party".equals(c.get("group").getAsString()));
        list.sort(Comparator.comparing(c -> c.get("sort").getAsInt()));
        return list;
    }

    /** A news item with its category name and absolute image address. */
    private static JsonObject info(StandInServer s, JsonObject i) {
        JsonObject o = i.deepCopy();
        JsonObject c = s.store("categories").get(i.get("categoryId").getAsInt());
        o.addProperty("categoryName", c == null ? "" : c.get("categoryName").getAsString());
        o.addProperty("informationImg", abs(s, Req.text(i.get("informationImg"))));
        return o;
    }

    private static String abs(StandInServer s, String url) {
        return url.startsWith("/") ? s.baseUrl() + url : url;
    }

    private static JsonObject first(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static JsonObject myMember(StandInServer s, Req r, String refusal) {
        JsonObject m = first(s.store("partyMembers").list(x -> x.has("userId") && x.get("userId").getAsInt() == r.userId()));
        if (m == null) throw Req.fail(refusal);
        return m;
    }

    private static String myBranch(StandInServer s, Req r) {
        return myMember(s, r, "您不是党支部成员").get("partyBranch").getAsString();
    }

    private static JsonObject branch(StandInServer s, String code) {
        return first(s.store("partyBranches").list(b -> b.get("code").getAsString().equals(code)));
    }

    private static List<JsonObject> members(StandInServer s, String code) {
        return s.store("partyMembers").list(m -> m.get("partyBranch").getAsString().equals(code));
    }

    private static void row(JsonArray rows, String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        rows.add(o);
    }

    private static JsonObject myPay(StandInServer s, Req r) {
        JsonObject p = s.store("partyPays").get(r.id());
        JsonObject m = p == null ? null : s.store("partyMembers").get(p.get("memberId").getAsInt());
        if (m == null || !m.has("userId") || m.get("userId").getAsInt() != r.userId()) throw Req.notFound("党费记录不存在");
        return p;
    }

    /** The resident with this (valid) ID number; party members are refused. */
    private static JsonObject resident(StandInServer s, String idCard) {
        if (idCard == null || !validId(idCard)) throw Req.fail("身份证号码错误，请重新输入");
        String id = idCard.toUpperCase();
        if (!s.store("partyMembers").list(m -> m.get("idCard").getAsString().equals(id)).isEmpty()) throw Req.fail("该人员已是党员");
        JsonObject p = first(s.store("partyResidents").list(x -> x.get("idCard").getAsString().equals(id)));
        if (p == null) throw Req.notFound("未查询到该身份证号码的人员信息");
        return p;
    }

    private static boolean validId(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11);
    }

    private static String birthday(String id) {
        return id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);
    }

    private static String sex(String id) {
        return (id.charAt(16) - '0') % 2 == 1 ? "1" : "2";
    }

    private static String sexStr(String id) {
        return "1".equals(sex(id)) ? "男" : "女";
    }

    /** Whole years from a yyyy-MM-dd date to today. */
    private static int years(String date) {
        return Period.between(LocalDate.parse(date.substring(0, 10)), LocalDate.now()).getYears();
    }

    /** The label of a dictionary code (bewrite, or the value itself where there is none). */
    private static String dictName(StandInServer s, String key, String code) {
        for (JsonObject d : s.store("dictionary").list(d -> key.equals(d.get("dictionaryKey").getAsString()))) {
            if (d.get("dictionaryValue").getAsString().equals(code)) {
                String label = Req.text(d.get("bewrite"));
                return label.isEmpty() ? code : label;
            }
        }
        return code;
    }

    private static boolean rejected(JsonObject a) {
        for (JsonElement e : a.getAsJsonArray("partyApplyAuditList")) {
            if (e.getAsJsonObject().get("auditStatus").getAsInt() == 1) return true;
        }
        return false;
    }

    private static JsonObject ownMeeting(StandInServer s, Req r, int id) {
        JsonObject m = s.store("partyMeetings").get(id);
        if (m == null) throw Req.notFound("会议记录不存在");
        if (m.get("releaserUserId").getAsInt() != r.userId()) throw Req.fail("只能操作本人的会议记录");
        return m;
    }

    /** The form's fields, checked (a record to publish needs all of them). */
    private static JsonObject meetingFields(StandInServer s, Req r) {
        int status = r.num("meetingStatus", 0);
        String theme = r.has("theme") ? r.str("theme") : "";
        if (theme.length() > 25) throw Req.fail("会议主题不能超过25个字");
        String type = r.has("meetingType") ? r.str("meetingType") : "";
        if (!type.isEmpty() && typeName(s, type) == null) throw Req.fail("会议类型不存在");
        String start = r.has("meetingStartTime") ? r.str("meetingStartTime") : "";
        String end = r.has("meetingEndTime") ? r.str("meetingEndTime") : "";
        if (!start.isEmpty() && !end.isEmpty() && end.compareTo(start) < 0) throw Req.fail("结束时间不能早于开始时间");
        int count = r.num("meetingCount", 0);
        String content = r.has("meetingContent") ? r.str("meetingContent") : "";
        if (status == 1 && (theme.isEmpty() || type.isEmpty() || start.isEmpty() || end.isEmpty() || count <= 0 || content.isEmpty())) {
            throw Req.fail("请填写完整的会议信息");
        }
        JsonObject m = new JsonObject();
        m.addProperty("meetingStatus", status);
        m.addProperty("theme", theme);
        m.addProperty("meetingType", type);
        m.addProperty("meetingStartTime", start);
        m.addProperty("meetingEndTime", end);
        m.addProperty("meetingElapsed", r.has("meetingElapsed") ? r.str("meetingElapsed") : "");
        m.addProperty("meetingCount", count);
        m.addProperty("meetingHost", r.has("meetingHost") ? r.str("meetingHost") : "");
        m.addProperty("meetingPlace", r.has("meetingPlace") ? r.str("meetingPlace") : "");
        m.addProperty("meetingContent", content);
        m.add("files", r.array("files"));
        m.add("images", r.array("images"));
        m.addProperty("meetingReleaseTime", StandInServer.now());
        return m;
    }

    private static String typeName(StandInServer s, String key) {
        JsonObject t = first(s.store("partyMeetingTypes").list(x -> x.get("key").getAsString().equals(key)));
        return t == null ? null : t.get("name").getAsString();
    }

    private static JsonObject meetingView(StandInServer s, JsonObject m) {
        JsonObject o = m.deepCopy();
        String type = typeName(s, m.get("meetingType").getAsString());
        o.addProperty("meetingTypeString", type == null ? "" : type);
        JsonObject b = branch(s, m.get("partyBranch").getAsString());
        o.addProperty("partyBranchString", b == null ? "" : b.get("name").getAsString());
        o.addProperty("meetingReleaseTimeString", m.get("meetingReleaseTime").getAsString());
        for (String k : new String[]{"files", "images"}) {
            JsonArray files = new JsonArray();
            for (JsonElement e : m.getAsJsonArray(k)) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("fileUrl", abs(s, f.get("fileUrl").getAsString()));
                files.add(f);
            }
            o.add(k, files);
        }
        return o;
    }

    /** A QR-like PNG (21×21 modules with the three finder squares) drawn from the text's hash. */
    static byte[] png(String text) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        int n = 21, scale = 8;
        BufferedImage img = new BufferedImage(n * scale, n * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                boolean dark;
                int fx = x < 7 ? x : x >= n - 7 ? x - (n - 7) : -1, fy = y < 7 ? y : y >= n - 7 ? y - (n - 7) : -1;
                if (fx >= 0 && fy >= 0 && !(x >= n - 7 && y >= n - 7)) {
                    int d = Math.max(Math.abs(fx - 3), Math.abs(fy - 3));
                    dark = d != 2;
                } else {
                    int bit = (y * n + x) % (h.length * 8);
                    dark = (h[bit / 8] >> (bit % 8) & 1) == 1;
                }
                for (int i = 0; i < scale * scale; i++) img.setRGB(x * scale + i % scale, y * scale + i / scale, dark ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
