// Back end's stand-in for tests and the README's start command: the paths of poverty relief:
// home, villages and households, household detail (members, subsidies, photos), the form of table 69
// (poor persons) with its look-ups, adding a member, change requests and their audit.
// Households and persons are seen by users whose area holds their village; a change or a photo set
// becomes a change request, applied (or, for photos, kept) when an auditor (poverty_audit) passes it.
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class PovertyApi {

    /** Fields of table 69 that a change request may not touch. */
    private static final List<String> LOCKED = Arrays.asList("hbh", "gmsfzhm");

    static void register(StandInServer s) {
        s.open("/bs/poverty/image");
        s.on("GET /bs/poverty/image", r -> new StandInServer.Raw(200, "image/png", image(r.str("text"))));

        // Home: banners, the poverty news categories with their latest items, the user's roles.
        s.on("POST /bs/poverty/app/index", r -> {
            JsonArray ads = new JsonArray();
            for (JsonObject a : s.store("povertyAdvertise").list()) {
                JsonObject o = a.deepCopy();
                o.getAsJsonObject("advertiseImg").addProperty("url", abs(s, Req.text(a.getAsJsonObject("advertiseImg").get("url"))));
                ads.add(o);
            }
            JsonArray cats = new JsonArray();
            for (JsonObject c : s.store("categories").list(c -> "poverty".equals(str(c, "group")))) {
                JsonArray infos = new JsonArray();
                List<JsonObject> news = CoreApi.newestFirst(s.store("information").list(i ->
                        i.get("categoryId").getAsInt() == c.get("id").getAsInt()), "publishDate");
                for (JsonObject i : news.subList(0, Math.min(3, news.size()))) {
                    JsonObject o = i.deepCopy();
                    o.addProperty("categoryName", c.get("categoryName").getAsString());
                    o.addProperty("informationImg", abs(s, str(i, "informationImg")));
                    infos.add(o);
                }
                JsonObject o = c.deepCopy();
                o.add("infos", infos);
                cats.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("advertise", ads);
            o.add("category", cats);
            o.add("roleList", r.user.get("roles"));
            return o;
        });

        // Villages holding households ("0" all I may see, otherwise those I help), then their households.
        s.on("GET /bs/poverty/village/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : s.store("areas").list(a -> a.get("level").getAsInt() == 5)) {
                int n = families(s, r, v.get("id").getAsString(), r.str("queryType")).size();
                if (n == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("village", v.get("id").getAsString());
                o.addProperty("villageName", v.get("name").getAsString());
                o.addProperty("remark", ("0".equals(r.str("queryType")) ? "贫困户 " : "帮扶 ") + n + " 户");
                out.add(o);
            }
            return out;
        });
        s.on("POST /bs/poverty/poorInfoPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : families(s, r, r.str("familyVillage"), r.str("queryType"))) {
                List<JsonObject> members = members(s, f);
                if (r.has("name") && members.stream().noneMatch(p -> str(p, "name").contains(r.str("name")))) continue;
                JsonObject head = head(members);
                JsonObject o = new JsonObject();
                o.addProperty("hbh", f.get("hbh").getAsString());
                o.addProperty("village", areaName(s, f.get("village").getAsString()));
                o.addProperty("name", head == null ? "" : head.get("name").getAsString());
                o.addProperty("gmsfzhm", head == null ? "" : head.get("gmsfzhm").getAsString());
                rows.add(o);
            }
            return Store.page(rows, r.start(), r.length());
        });

        // Household detail, subsidies ("2" of the household, "1" of the person), photos.
        s.on("GET /bs/poverty/poorFamilyInfo", r -> {
            JsonObject f = family(s, visiblePerson(s, r, r.str("idCard")));
            List<JsonObject> members = members(s, f);
            JsonObject head = head(members);
            JsonObject o = new JsonObject();
            o.addProperty("name", head == null ? "" : head.get("name").getAsString());
            o.addProperty("area", areaPath(s, f.get("village").getAsString()));
            o.addProperty("areaId", f.get("village").getAsInt());
            for (String k : new String[]{"income", "personInCharge", "personPhoneInCharge", "unitInCharge"}) o.add(k, f.get(k));
            JsonArray list = new JsonArray();
            for (JsonObject p : members) list.add(memberView(s, p));
            o.add("familyMembers", list);
            return o;
        });
        s.on("GET /bs/subsidy/subsidyList", r -> {
            JsonObject p = visiblePerson(s, r, r.str("idCard"));
            boolean household = "2".equals(r.str("subsidyType"));
            List<JsonObject> grants = s.store("poorSubsidies").list(g -> r.eq(g, "subsidyType") && (household
                    ? g.get("hbh").equals(p.get("hbh")) : g.get("idCard").equals(p.get("gmsfzhm"))));
            grants.sort(Comparator.comparing((JsonObject g) -> g.get("grantTime").getAsString()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject g : grants) {
                JsonObject group = null;
                for (JsonElement e : out) {
                    if (e.getAsJsonObject().get("subsidyName").equals(g.get("subsidyName"))) group = e.getAsJsonObject();
                }
                if (group == null) {
                    group = new JsonObject();
                    group.add("subsidyName", g.get("subsidyName"));
                    group.add("subsidyList", new JsonArray());
                    out.add(group);
                }
                group.getAsJsonArray("subsidyList").add(g);
            }
            return out;
        });
        s.on("GET /bs/poverty/familyimgs", r -> {
            JsonObject p = visiblePerson(s, r, r.str("idCard"));
            JsonArray out = new JsonArray();
            for (JsonObject i : s.store("poorImgs").list(i -> i.get("hbh").equals(p.get("hbh")))) {
                JsonObject o = i.deepCopy();
                o.addProperty("fileUrl", abs(s, i.get("fileUrl").getAsString()));
                if (!o.has("auditStatus")) o.add("auditStatus", null);
                out.add(o);
            }
            return out;
        });
        // The uploaded set is kept pending as one request (dataType "1") until audited.
        s.on("POST /bs/poverty/familyimgs", r -> {
            JsonObject p = visiblePerson(s, r, r.str("idCard"));
            JsonArray imgs = r.array("imgsDTOList");
            if (imgs.size() == 0) throw Req.fail("请添加图片");
            JsonObject rec = newRecord(s, r, p, "0", "1");
            JsonArray value = new JsonArray();
            for (JsonElement e : imgs) {
                JsonObject in = e.getAsJsonObject();
                if (str(in, "fileUrl").isEmpty()) throw Req.fail("图片地址不能为空");
                JsonObject img = new JsonObject();
                img.add("hbh", p.get("hbh"));
                img.addProperty("fileUrl", rel(s, str(in, "fileUrl")));
                img.addProperty("remark", str(in, "remark"));
                img.addProperty("auditStatus", "0");
                img.add("applyRecordId", rec.get("id"));
                s.store("poorImgs").add(img);
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "fileUrl", "remark"}) v.add(k, img.get(k));
                value.add(v);
            }
            JsonObject d = detail(rec, 0, "imgs", "家庭图片", 0, "", "", value.toString(), value.size() + "张图片");
            rec.getAsJsonArray("applyRecordDetailList").add(d);
            return rec.get("id");
        });
        // Approved photos of the household are removed at once.
        s.on("DELETE /bs/poverty/familyimgs", r -> {
            JsonObject p = visiblePerson(s, r, r.str("idCard"));
            JsonArray imgs = r.array("imgsDTOList");
            if (imgs.size() == 0) throw Req.fail("请选择要删除的图片");
            int removed = 0;
            for (JsonElement e : imgs) {
                JsonObject in = e.getAsJsonObject();
                for (JsonObject i : s.store("poorImgs").list(i -> i.get("hbh").equals(p.get("hbh")) && !i.has("auditStatus")
                        && (i.get("id").equals(in.get("id")) || rel(s, str(in, "fileUrl")).equals(i.get("fileUrl").getAsString())))) {
                    s.store("poorImgs").remove(i.get("id").getAsInt());
                    removed++;
                }
            }
            if (removed == 0) throw Req.fail("图片不存在或正在审核");
            return removed;
        });

        // Form of table 69 and its look-ups.
        s.on("GET /bs/table/field/device/getByTableCode", r -> {
            List<JsonObject> list = s.store("poorTableFields").list(f -> r.eq(f, "tableCode"));
            list.sort(Comparator.comparing(f -> f.get("sort").getAsInt()));
            return list;
        });
        // A record of table 69 (poor persons) or 81 (population, kept under data["81"] with the ID card as sfzh,
        // the name as xm) whose field equals the value; {} when none.
        s.on("POST /bs/info/byCond", r -> {
            List<JsonObject> rows = new ArrayList<>();
            if ("69".equals(r.str("tableCode"))) rows = s.store("poorPersons").list();
            if ("81".equals(r.str("tableCode"))) {
                for (JsonObject p : s.store("persons").list(p -> p.getAsJsonObject("data").has("81"))) {
                    JsonObject o = p.getAsJsonObject("data").getAsJsonObject("81").deepCopy();
                    o.add("gmsfzhm", o.get("sfzh"));
                    o.add("name", o.get("xm"));
                    rows.add(o);
                }
            }
            if (!r.has("tableFieldCode") || !r.has("tableFieldValue")) throw Req.fail("查询条件不能为空");
            for (JsonObject x : rows) {
                if (str(x, r.str("tableFieldCode")).equals(r.str("tableFieldValue"))) return x;
            }
            return new JsonObject();
        });
        // Area picker (SingleCheckAct): the villages of my township. (getXxcApp, the county → township → village
        // picker of AddressCheckUtils, is served by BusinessApi.)
        s.on("GET /hm/area/allTree", r -> {
            JsonObject a = s.store("areas").get(r.user.get("areaId").getAsInt());
            int root = a.get("level").getAsInt() >= 5 ? a.get("parentId").getAsInt() : a.get("id").getAsInt();
            return Store.tree(s.store("areas").list(), root);
        });
        s.on("POST /bs/poverty/addPoorInfo", r -> {
            JsonObject f = null;
            for (JsonObject x : s.store("poorFamilies").list(x -> x.get("hbh").getAsString().equals(r.str("familyNo")))) f = x;
            if (f == null || !inScope(s, r, f.get("village").getAsInt())) throw Req.fail("户编号不存在");
            String idCard = r.has("idCard") ? r.str("idCard") : "";
            if (!idCard.matches("\\d{17}[\\dXx]")) throw Req.fail("请输入正确的身份证号码");
            if (person(s, idCard) != null) throw Req.fail("该人员已在贫困人口信息中");
            JsonObject p = new JsonObject();
            for (JsonObject field : fields(s)) p.addProperty(field.get("tableFieldCode").getAsString(), "");
            JsonArray in = r.array("applyRecordDetailList");
            for (JsonElement e : in) {
                JsonObject d = e.getAsJsonObject();
                JsonObject field = field(s, str(d, "tableFieldCode"));
                p.addProperty(field.get("tableFieldCode").getAsString(), check(s, field, str(d, "newValue")));
            }
            p.add("hbh", f.get("hbh"));
            p.addProperty("gmsfzhm", idCard);
            if (p.get("jtszxzc").getAsString().isEmpty()) p.addProperty("jtszxzc", f.get("village").getAsString());
            for (JsonObject field : fields(s)) {
                if ("1".equals(field.get("pcRequired").getAsString()) && p.get(field.get("tableFieldCode").getAsString()).getAsString().isEmpty()) {
                    throw Req.fail("请填写" + field.get("tableFieldName").getAsString());
                }
            }
            s.store("poorPersons").add(p);
            JsonObject rec = newRecord(s, r, p, "0", "0");
            for (JsonObject field : fields(s)) {
                String code = field.get("tableFieldCode").getAsString();
                if (p.get(code).getAsString().isEmpty()) continue;
                rec.getAsJsonArray("applyRecordDetailList").add(detail(rec, rec.getAsJsonArray("applyRecordDetailList").size(), code,
                        field.get("tableFieldName").getAsString(), field.get("dataType").getAsInt(), str(field, "dicKey"),
                        "", p.get(code).getAsString(), display(s, field, p.get(code).getAsString())));
            }
            return "新增成功";
        });

        // A person's form with current values; a change request of the differing fields.
        s.on("GET /bs/poverty/poorInfoDetail", r -> {
            JsonObject p = visiblePerson(s, r, r.str("idCard"));
            JsonArray formFields = new JsonArray();
            for (JsonObject field : fields(s)) {
                JsonObject o = field.deepCopy();
                String v = str(p, field.get("tableFieldCode").getAsString());
                o.addProperty("tableFieldValue", v);
                o.addProperty("displayTableFieldValue", display(s, field, v));
                formFields.add(o);
            }
            JsonObject base = new JsonObject();
            base.addProperty("exist", true);
            base.addProperty("tableCode", "69");
            base.add("dataValue", p);
            base.add("formFields", formFields);
            JsonObject o = new JsonObject();
            o.add("baseInfo", base);
            o.add("povertyInfo", new JsonArray());
            return o;
        });
        s.on("POST /bs/poverty/updatePoorInfo", r -> {
            JsonObject p = visiblePerson(s, r, r.str("idCard"));
            if (!s.store("poorApplyRecords").list(a -> a.get("idCard").equals(p.get("gmsfzhm"))
                    && "0".equals(a.get("auditStatus").getAsString()) && "0".equals(a.get("dataType").getAsString())).isEmpty()) {
                throw Req.fail("该人员有待审核的变更申请，请审核后再提交");
            }
            JsonArray in = r.array("applyRecordDetailList");
            List<JsonObject> changes = new ArrayList<>();
            for (JsonElement e : in) {
                JsonObject d = e.getAsJsonObject();
                JsonObject field = field(s, str(d, "tableFieldCode"));
                String code = field.get("tableFieldCode").getAsString();
                if (LOCKED.contains(code)) throw Req.fail(field.get("tableFieldName").getAsString() + "不允许修改");
                String v = check(s, field, str(d, "newValue"));
                if (!v.equals(str(p, code))) {
                    JsonObject c = field.deepCopy();
                    c.addProperty("newValue", v);
                    changes.add(c);
                }
            }
            if (changes.isEmpty()) throw Req.fail("信息未修改");
            JsonObject rec = newRecord(s, r, p, "1", "0");
            for (JsonObject field : changes) {
                String code = field.get("tableFieldCode").getAsString(), v = field.get("newValue").getAsString();
                rec.getAsJsonArray("applyRecordDetailList").add(detail(rec, rec.getAsJsonArray("applyRecordDetailList").size(), code,
                        field.get("tableFieldName").getAsString(), field.get("dataType").getAsInt(), str(field, "dicKey"),
                        display(s, field, str(p, code)), v, display(s, field, v)));
            }
            return "提交成功，等待审核";
        });

        // Change requests: queryType 1 = those I audit (poverty_audit), 0 = those I submitted.
        s.on("POST /bs/poverty/applyRecordPage", r -> {
            boolean audit = !"0".equals(r.str("queryType"));
            if (audit && !r.can("poverty_audit")) throw Req.fail("您暂无扶贫审核权限");
            JsonArray status = r.array("auditStatus");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.store("poorApplyRecords").list(a -> (audit ? inScope(s, r, family(s, a).get("village").getAsInt())
                    : a.get("applyUserId").getAsInt() == r.userId())
                    && (status.size() == 0 || Req.contains(status, a.get("auditStatus").getAsString())))) {
                JsonObject o = a.deepCopy();
                o.remove("applyRecordDetailList");
                list.add(o);
            }
            list.sort(Comparator.comparing((JsonObject a) -> a.get("applyDate").getAsString())
                    .thenComparing(a -> a.get("id").getAsInt()).reversed());
            return Store.page(list, r.start(), r.length());
        });
        s.on("GET /bs/poverty/applyRecord", r -> {
            JsonObject a = record(s, r);
            JsonObject o = a.deepCopy();
            o.addProperty("modifyFlag", "2".equals(a.get("auditStatus").getAsString()) && "0".equals(a.get("dataType").getAsString())
                    && a.get("applyUserId").getAsInt() == r.userId());
            if ("1".equals(a.get("dataType").getAsString())) {
                for (JsonElement e : o.getAsJsonArray("applyRecordDetailList")) {
                    JsonArray imgs = JsonParser.parseString(e.getAsJsonObject().get("newValue").getAsString()).getAsJsonArray();
                    for (JsonElement i : imgs) i.getAsJsonObject().addProperty("fileUrl", abs(s, i.getAsJsonObject().get("fileUrl").getAsString()));
                    e.getAsJsonObject().addProperty("newValue", imgs.toString());
                }
            }
            return o;
        });
        s.on("POST /bs/poverty/applyAudit", r -> {
            if (!r.can("poverty_audit")) throw Req.fail("您暂无扶贫审核权限");
            JsonObject a = record(s, r);
            if (!"0".equals(a.get("auditStatus").getAsString())) throw Req.fail("该申请已审核");
            String status = r.str("auditStatus");
            if (!"1".equals(status) && !"2".equals(status)) throw Req.fail("请选择审核结果");
            String comment = r.has("auditorComment") ? r.str("auditorComment").trim() : "";
            if ("2".equals(status) && comment.isEmpty()) throw Req.fail("请填写驳回原因");
            boolean photos = "1".equals(a.get("dataType").getAsString());
            if ("1".equals(status) && !photos) {
                JsonObject p = person(s, a.get("idCard").getAsString());
                if (p == null) throw Req.fail("该人员已不在贫困人口信息中");
                for (JsonElement e : a.getAsJsonArray("applyRecordDetailList")) {
                    JsonObject d = e.getAsJsonObject();
                    p.add(d.get("tableFieldCode").getAsString(), d.get("newValue"));
                }
            }
            for (JsonObject i : s.store("poorImgs").list(i -> photos && i.has("applyRecordId") && i.get("applyRecordId").equals(a.get("id")))) {
                if ("1".equals(status)) i.remove("auditStatus");
                else s.store("poorImgs").remove(i.get("id").getAsInt());
            }
            a.addProperty("auditStatus", status);
            a.addProperty("auditorComment", comment);
            a.add("auditor", r.user.get("name"));
            a.addProperty("auditDate", StandInServer.now());
            return true;
        });
        // New values for a returned request of mine; it goes back to pending.
        s.on("POST /bs/poverty/updApplyRecordDetail", r -> {
            JsonObject a = record(s, r);
            if (a.get("applyUserId").getAsInt() != r.userId() || !"2".equals(a.get("auditStatus").getAsString())
                    || !"0".equals(a.get("dataType").getAsString())) {
                throw Req.fail("只能修改本人被退回的申请");
            }
            JsonArray in = r.array("applyRecordDetailList");
            if (in.size() == 0) throw Req.fail("信息未修改");
            for (JsonElement e : in) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject d = null;
                for (JsonElement x : a.getAsJsonArray("applyRecordDetailList")) {
                    if (x.getAsJsonObject().get("id").equals(sent.get("id"))) d = x.getAsJsonObject();
                }
                if (d == null) throw Req.fail("变更项不存在");
                JsonObject field = field(s, d.get("tableFieldCode").getAsString());
                if (LOCKED.contains(d.get("tableFieldCode").getAsString())) throw Req.fail(field.get("tableFieldName").getAsString() + "不允许修改");
                String v = check(s, field, str(sent, "newDisplayValue"));
                d.addProperty("newValue", v);
                d.addProperty("newDisplayValue", display(s, field, v));
            }
            a.addProperty("auditStatus", "0");
            a.addProperty("applyDate", StandInServer.now());
            for (String k : new String[]{"auditor", "auditDate", "auditorComment"}) a.addProperty(k, "");
            return true;
        });
    }

    /** Households of the village that the user may see; queryType other than "0": only those the user helps. */
    private static List<JsonObject> families(StandInServer s, Req r, String village, String queryType) {
        return s.store("poorFamilies").list(f -> f.get("village").getAsString().equals(village)
                && inScope(s, r, f.get("village").getAsInt())
                && ("0".equals(queryType) || f.get("helperUserId").getAsInt() == r.userId()));
    }

    private static List<JsonObject> members(StandInServer s, JsonObject family) {
        return s.store("poorPersons").list(p -> p.get("hbh").equals(family.get("hbh")));
    }

    /** The head of household (relation "01"), else the first member. */
    private static JsonObject head(List<JsonObject> members) {
        for (JsonObject p : members) {
            if ("01".equals(str(p, "rwh"))) return p;
        }
        return members.isEmpty() ? null : members.get(0);
    }

    private static JsonObject person(StandInServer s, String idCard) {
        for (JsonObject p : s.store("poorPersons").list(p -> p.get("gmsfzhm").getAsString().equals(idCard))) return p;
        return null;
    }

    private static JsonObject family(StandInServer s, JsonObject personOrRecord) {
        for (JsonObject f : s.store("poorFamilies").list(f -> f.get("hbh").equals(personOrRecord.get("hbh")))) return f;
        throw Req.notFound("未找到该户信息");
    }

    /** The person of this ID card if the user's area holds the household. */
    private static JsonObject visiblePerson(StandInServer s, Req r, String idCard) {
        if (idCard == null || idCard.isEmpty()) throw Req.fail("身份证号码不能为空");
        JsonObject p = person(s, idCard);
        if (p == null || !inScope(s, r, family(s, p).get("village").getAsInt())) throw Req.notFound("未找到该贫困人口信息");
        return p;
    }

    /** Whether the area is the user's area or lies under it. */
    private static boolean inScope(StandInServer s, Req r, int areaId) {
        int mine = r.user.get("areaId").getAsInt();
        for (JsonObject a = s.store("areas").get(areaId); a != null; a = s.store("areas").get(a.get("parentId").getAsInt())) {
            if (a.get("id").getAsInt() == mine) return true;
        }
        return false;
    }

    private static JsonObject record(StandInServer s, Req r) {
        JsonObject a = s.store("poorApplyRecords").get(r.id());
        if (a == null || a.get("applyUserId").getAsInt() != r.userId()
                && !(r.can("poverty_audit") && inScope(s, r, family(s, a).get("village").getAsInt()))) {
            throw Req.notFound("申请记录不存在");
        }
        return a;
    }

    private static JsonObject newRecord(StandInServer s, Req r, JsonObject p, String updateType, String dataType) {
        JsonObject a = new JsonObject();
        a.add("idCard", p.get("gmsfzhm"));
        a.add("hbh", p.get("hbh"));
        a.add("targetUserName", p.get("name"));
        a.addProperty("targetUserArea", areaPath(s, family(s, p).get("village").getAsString()));
        a.addProperty("applyUserId", r.userId());
        a.add("applyUserName", r.user.get("name"));
        a.addProperty("applyDate", StandInServer.now());
        a.addProperty("auditStatus", "0");
        for (String k : new String[]{"auditor", "auditDate", "auditorComment"}) a.addProperty(k, "");
        a.addProperty("updateType", updateType);
        a.addProperty("dataType", dataType);
        a.add("applyRecordDetailList", new JsonArray());
        return s.store("poorApplyRecords").add(a);
    }

    private static JsonObject detail(JsonObject rec, int index, String code, String name, int dataType, String dicKey,
                                     String oldDisplay, String newValue, String newDisplay) {
        JsonObject d = new JsonObject();
        d.addProperty("id", rec.get("id").getAsInt() * 100 + index + 1);
        d.addProperty("tableCode", "69");
        d.addProperty("tableFieldCode", code);
        d.addProperty("tableFieldName", name);
        d.addProperty("dataType", dataType);
        d.addProperty("dicKey", dicKey);
        d.addProperty("oldDisplayValue", oldDisplay);
        d.addProperty("newValue", newValue);
        d.addProperty("newDisplayValue", newDisplay);
        return d;
    }

    private static List<JsonObject> fields(StandInServer s) {
        List<JsonObject> list = s.store("poorTableFields").list(f -> "69".equals(f.get("tableCode").getAsString()));
        list.sort(Comparator.comparing(f -> f.get("sort").getAsInt()));
        return list;
    }

    private static JsonObject field(StandInServer s, String code) {
        for (JsonObject f : fields(s)) {
            if (f.get("tableFieldCode").getAsString().equals(code)) return f;
        }
        throw Req.fail("字段不存在：" + code);
    }

    /** The value checked against its field: a known dictionary code, an area id, a date, a phone or ID number. */
    private static String check(StandInServer s, JsonObject field, String v) {
        v = v == null ? "" : v.trim();
        String name = field.get("tableFieldName").getAsString(), code = field.get("tableFieldCode").getAsString();
        if (v.isEmpty()) return v;
        int type = field.get("dataType").getAsInt();
        boolean ok = type == 3 ? !display(s, field, v).equals(v)
                : type == 5 ? v.matches("\\d+") && s.store("areas").get(Integer.parseInt(v)) != null
                : type == 4 ? v.matches("\\d{4}-\\d{2}-\\d{2}.*")
                : type == 7 ? v.matches("\\d{17}[\\dXx]")
                : !"lxdh".equals(code) || v.matches("1\\d{10}");
        if (!ok) throw Req.fail(name + "格式不正确");
        return v;
    }

    /** A stored value as shown: dictionary label, area name, or the value itself. */
    private static String display(StandInServer s, JsonObject field, String v) {
        if (v == null || v.isEmpty()) return "";
        int type = field.get("dataType").getAsInt();
        if (type == 3) {
            for (JsonObject d : s.store("dictionary").list(d -> str(d, "dictionaryKey").equals(str(field, "dicKey"))
                    && str(d, "dictionaryValue").equals(v))) {
                return str(d, "bewrite");
            }
        }
        return type == 5 && v.matches("\\d+") ? areaName(s, v) : v;
    }

    /** A member row: the person with display values and the area path. */
    private static JsonObject memberView(StandInServer s, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("id");
        for (JsonObject field : fields(s)) {
            String code = field.get("tableFieldCode").getAsString();
            if (p.has(code)) o.addProperty(code, display(s, field, str(p, code)));
        }
        o.addProperty("area", areaPath(s, str(p, "jtszxzc")));
        return o;
    }

    private static String areaName(StandInServer s, String id) {
        JsonObject a = id.matches("\\d+") ? s.store("areas").get(Integer.parseInt(id)) : null;
        return a == null ? "" : a.get("name").getAsString();
    }

    /** Township and village, e.g. 城关镇红星村. */
    private static String areaPath(StandInServer s, String id) {
        JsonObject a = id.matches("\\d+") ? s.store("areas").get(Integer.parseInt(id)) : null;
        if (a == null) return "";
        JsonObject parent = s.store("areas").get(a.get("parentId").getAsInt());
        return (parent == null ? "" : parent.get("name").getAsString()) + a.get("name").getAsString();
    }

    /** The field as text, "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : Req.text(v);
    }

    private static String abs(StandInServer s, String url) {
        return url.startsWith("/") ? s.baseUrl() + url : url;
    }

    private static String rel(StandInServer s, String url) {
        return url.startsWith(s.baseUrl()) ? url.substring(s.baseUrl().length()) : url;
    }

    /** A plain picture for banners and seeded photos: one colour drawn from the text. */
    private static byte[] image(String text) throws Exception {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(String.valueOf(text).hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
