// Back end's stand-in for tests and the README's start command: the paths of person-information search and audit.
// A person keeps one value object per table ("data": {tableCode: {fieldCode: code}}); table 81 is the basic
// information (sfzh = ID card), the other tables belong to tags. Every change a user submits becomes a
// tableapplyrecord (the store CoreApi lists): an auditor's (info_audit) is applied and passed at once, an
// applicant's (info_apply) waits and is applied when an auditor passes it.
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PersonApi {

    static final String BASE = "81";
    static final String ID_CARD = "sfzh";
    static final String NAME = "xm";
    static final String ADDRESS = "hjdz";

    static void register(StandInServer s) {
        // People whose name or ID card contains the keyword.
        s.on("POST /bs/infoquery/infoQueryPage", r -> {
            String key = r.has("keyword") ? r.str("keyword").trim() : "";
            if (key.isEmpty()) throw Req.fail("请输入姓名或身份证号");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.store("persons").list()) {
                JsonObject v = base(p);
                if (str(v, NAME).contains(key) || str(v, ID_CARD).contains(key)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", str(v, NAME));
                    o.addProperty("idCard", str(v, ID_CARD));
                    o.addProperty("area", areaPath(s, str(v, ADDRESS)));
                    list.add(o);
                }
            }
            return Store.page(list, r.start(), r.length());
        });

        // The basic information and which tags the person has.
        s.on("GET /bs/infoquery/infoDetail", r -> {
            JsonObject p = found(s, r.str("idCard"));
            JsonArray tags = new JsonArray();
            for (JsonObject t : s.store("personTags").list()) {
                JsonObject o = new JsonObject();
                o.add("label", t.get("label"));
                o.add("tableCode", t.getAsJsonArray("tableCodeList").get(0));
                o.add("tableCodeList", t.get("tableCodeList"));
                boolean exist = false;
                for (JsonElement c : t.getAsJsonArray("tableCodeList")) exist |= p.getAsJsonObject("data").has(c.getAsString());
                o.addProperty("exist", exist);
                tags.add(o);
            }
            JsonObject o = form(s, BASE, p);
            o.add("tagList", tags);
            return o;
        });

        // The forms of the given tables, filled with the person's values when idCard is given.
        s.on("POST /bs/infoquery/dataForm", r -> {
            JsonObject p = r.has("idCard") ? found(s, r.str("idCard")) : null;
            JsonArray codes = r.array("tableCodeList");
            if (codes.size() == 0) throw Req.fail("请选择要填写的信息");
            JsonArray out = new JsonArray();
            for (JsonElement c : codes) out.add(form(s, c.getAsString(), p));
            return out;
        });

        // New or edited basic information (addPersonal true, table 81), new or edited tag records (tag tables): one
        // change request per changed table.
        s.on("POST /bs/infoquery/infoUpdate", r -> {
            boolean auditor = r.can("info_audit");
            if (!auditor && !r.can("info_apply")) throw Req.fail("您没有修改人口信息的权限");
            JsonObject p = r.has("idCard") ? found(s, r.str("idCard")) : null;
            String idCard = p == null ? null : str(base(p), ID_CARD);
            String name = p == null ? null : str(base(p), NAME);
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : r.array("dataValueList")) {
                JsonObject table = table(s, Req.text(e.getAsJsonObject().get("tableCode")));
                String code = table.get("tableCode").getAsString();
                JsonObject old = p == null ? null : p.getAsJsonObject("data").getAsJsonObject(code);
                Map<String, String> sent = new LinkedHashMap<>();
                JsonArray given = e.getAsJsonObject().getAsJsonArray("formFields");
                for (JsonElement f : given == null ? new JsonArray() : given) {
                    JsonObject o = f.getAsJsonObject();
                    sent.put(Req.text(o.get("tableFieldCode")), o.has("tableFieldValue") && !o.get("tableFieldValue").isJsonNull()
                            ? Req.text(o.get("tableFieldValue")).trim() : "");
                }
                JsonArray details = new JsonArray();
                for (JsonObject f : fields(s, code)) {
                    String field = f.get("tableFieldCode").getAsString();
                    String was = old == null ? "" : str(old, field);
                    String now = sent.containsKey(field) ? sent.remove(field) : was;
                    if (old == null && now.isEmpty() && "1".equals(str(f, "pcRequired"))) {
                        throw Req.fail("请填写" + f.get("tableFieldName").getAsString());
                    }
                    if (now.equals(was)) continue;
                    if (old != null && ID_CARD.equals(field)) throw Req.fail("身份证号不能修改");
                    check(s, f, now);
                    JsonObject d = new JsonObject();
                    for (String k : new String[]{"tableCode", "tableFieldCode", "tableFieldName", "dataType", "dicKey"}) d.add(k, f.get(k));
                    d.addProperty("oldValue", was);
                    d.addProperty("oldDisplayValue", display(s, f, was));
                    d.addProperty("newValue", now);
                    d.addProperty("newDisplayValue", display(s, f, now));
                    details.add(d);
                }
                if (!sent.isEmpty()) throw Req.fail("字段不存在：" + sent.keySet().iterator().next());
                if (details.size() == 0) continue;
                if (p == null) {
                    if (!BASE.equals(code)) throw Req.fail("请先填写人口基本信息");
                    idCard = newValue(details, ID_CARD);
                    name = newValue(details, NAME);
                    String card = idCard;
                    if (person(s, card) != null || !s.store("tableapplyrecord").list(a -> card.equals(str(a, "idCard"))
                            && "0".equals(str(a, "updateType")) && "0".equals(str(a, "auditStatus")) && BASE.equals(str(a, "tableCode"))).isEmpty()) {
                        throw Req.fail("该身份证号已登记");
                    }
                }
                JsonObject a = new JsonObject();
                a.addProperty("targetUserName", name);
                a.addProperty("idCard", idCard);
                a.addProperty("applyDate", StandInServer.now());
                a.addProperty("auditStatus", "0");
                a.addProperty("readFlag", "0");
                a.addProperty("updateType", old == null ? "0" : "1");
                a.add("tableName", table.get("tableName"));
                a.addProperty("tableCode", code);
                a.addProperty("applyUserId", r.userId());
                a.add("applyUserName", r.user.get("name"));
                a.addProperty("auditor", "");
                a.addProperty("auditDate", "");
                a.addProperty("auditorComment", "");
                a.add("tableApplyRecordDetailList", details);
                records.add(a);
            }
            if (records.isEmpty()) throw Req.fail("信息未修改");
            for (JsonObject a : records) {
                s.store("tableapplyrecord").add(a);
                if (auditor) pass(s, r, a, "1", "");
            }
            return records.size();
        });

        // One change request with its field changes; reading it marks it read.
        s.on("GET /bs/tableapplyrecord/tableApplyRecord", r -> {
            JsonObject a = record(s, r, r.num("id", -1));
            a.addProperty("readFlag", "1");
            JsonObject o = a.deepCopy();
            if (!o.has("tableApplyRecordDetailList")) o.add("tableApplyRecordDetailList", new JsonArray());
            return o;
        });

        // Pass ("1", applies the changes) or return ("2", opinion required) pending requests.
        s.on("POST /bs/tableapplyrecord/applyAudit", r -> {
            if (!r.can("info_audit")) throw Req.fail("您没有审核权限");
            String status = r.str("auditStatus");
            if (!"1".equals(status) && !"2".equals(status)) throw Req.fail("请选择审核结果");
            String comment = r.has("auditorComment") ? r.str("auditorComment").trim() : "";
            if ("2".equals(status) && comment.isEmpty()) throw Req.fail("请填写审核意见");
            JsonArray ids = r.array("idList");
            if (ids.size() == 0) throw Req.fail("请选择审核数据");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject a = record(s, r, (int) Double.parseDouble(Req.text(id)));
                if (!"0".equals(str(a, "auditStatus"))) throw Req.fail(a.get("targetUserName").getAsString() + "的申请已审核");
                list.add(a);
            }
            for (JsonObject a : list) pass(s, r, a, status, comment);
            return list.size();
        });

        // Pending counts of the three audit kinds, each only where the user may audit it.
        s.on("GET /bs/userhomeapp/getInfoCheckCount", r -> {
            int work = s.store("work").list(w -> "0".equals(str(w, "state")) && w.get("approverUserId").getAsInt() == r.userId()).size();
            boolean info = r.can("info_audit");
            boolean poor = r.can("poverty_audit");
            int infoCount = info ? s.store("tableapplyrecord").list(a -> "0".equals(str(a, "auditStatus"))).size() : 0;
            int poorCount = 0;
            for (JsonObject a : s.store("poorApplyRecords").list(a -> "0".equals(str(a, "auditStatus")))) {
                for (JsonObject f : s.store("poorFamilies").list(f -> str(f, "hbh").equals(str(a, "hbh")))) {
                    if (poor && inArea(s, f.get("village").getAsInt(), r.user.get("areaId").getAsInt())) poorCount++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("sum", work + infoCount + poorCount);
            o.addProperty("qzbsCount", work);
            o.addProperty("rkxxCount", infoCount);
            o.addProperty("pkhxxCount", poorCount);
            o.addProperty("rkxxshPermision", info);
            o.addProperty("pkhxxPermision", poor);
            return o;
        });

        // The person's allowances of the latest year with grants, grouped by type.
        s.on("GET /bs/subsidysubject/mySubsidy/get", r -> {
            String idCard = str(base(found(s, r.str("idCard"))), ID_CARD);
            List<JsonObject> grants = s.store("subsidyGrants").list(g -> idCard.equals(str(g, "idCard")));
            String year = grants.isEmpty() ? String.valueOf(java.time.Year.now().getValue()) : latestYear(grants);
            JsonArray types = new JsonArray();
            for (JsonObject c : s.store("subsidyConfigs").list()) {
                JsonArray mine = new JsonArray();
                for (JsonObject g : grants) {
                    if (g.get("subsidyConfigId").getAsInt() == c.get("id").getAsInt() && year.equals(str(g, "year"))) mine.add(g);
                }
                if (mine.size() == 0) continue;
                JsonObject type = null;
                for (JsonElement t : types) {
                    if (str(t.getAsJsonObject(), "type").equals(str(c, "subsidyType"))) type = t.getAsJsonObject();
                }
                if (type == null) {
                    type = new JsonObject();
                    type.add("type", c.get("subsidyType"));
                    type.add("typeName", c.get("subsidyTypeName"));
                    type.add("subsidyConfigList", new JsonArray());
                    types.add(type);
                }
                JsonObject o = c.deepCopy();
                o.add("subsidyList", mine);
                o.add("userList", new JsonArray());
                type.getAsJsonArray("subsidyConfigList").add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("year", year);
            o.add("subsidyTypeList", types);
            return o;
        });
        // The grants of one allowance to the person, newest first.
        s.on("GET /bs/subsidysubject/mySubsidy/detail/get", r -> {
            String idCard = str(base(found(s, r.str("idCard"))), ID_CARD);
            JsonObject c = s.store("subsidyConfigs").get(r.num("subsidyConfigId", -1));
            if (c == null) throw Req.notFound("补贴项目不存在");
            List<JsonObject> list = CoreApi.newestFirst(s.store("subsidyGrants").list(g -> idCard.equals(str(g, "idCard"))
                    && g.get("subsidyConfigId").getAsInt() == c.get("id").getAsInt()), "grantDate");
            return list;
        });
    }

    /** Sets the audit result; a passed request's new values go into the person (created for a new one). */
    private static void pass(StandInServer s, Req r, JsonObject a, String status, String comment) {
        a.addProperty("auditStatus", status);
        a.add("auditor", r.user.get("name"));
        a.addProperty("auditDate", StandInServer.now());
        a.addProperty("auditorComment", comment);
        a.addProperty("readFlag", "0");
        if (!"1".equals(status) || !a.has("tableApplyRecordDetailList")) return;
        JsonObject p = person(s, str(a, "idCard"));
        if (p == null) {
            p = new JsonObject();
            p.add("data", new JsonObject());
            s.store("persons").add(p);
        }
        JsonObject data = p.getAsJsonObject("data");
        String code = str(a, "tableCode");
        if (!data.has(code)) data.add(code, new JsonObject());
        for (JsonElement d : a.getAsJsonArray("tableApplyRecordDetailList")) {
            data.getAsJsonObject(code).add(str(d.getAsJsonObject(), "tableFieldCode"), d.getAsJsonObject().get("newValue"));
        }
    }

    /** One table's form: tableCode, tableName and its fields with the person's values (none for null). */
    private static JsonObject form(StandInServer s, String code, JsonObject p) {
        JsonObject table = table(s, code);
        JsonObject values = p == null ? null : p.getAsJsonObject("data").getAsJsonObject(code);
        JsonArray fields = new JsonArray();
        for (JsonObject f : fields(s, code)) {
            JsonObject o = f.deepCopy();
            o.remove("id");
            String v = values == null ? "" : str(values, f.get("tableFieldCode").getAsString());
            o.addProperty("tableFieldValue", v);
            o.addProperty("displayTableFieldValue", display(s, f, v));
            // The ID card is the person's key: it is given once, when the person is added.
            o.addProperty("edit", p != null && ID_CARD.equals(f.get("tableFieldCode").getAsString()) ? 0 : 1);
            fields.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("tableCode", table.get("tableCode"));
        o.add("tableName", table.get("tableName"));
        o.add("formFields", fields);
        return o;
    }

    /** Rejects a value its field cannot hold: unknown dictionary entry or area, bad ID card or date. */
    private static void check(StandInServer s, JsonObject f, String v) {
        String name = f.get("tableFieldName").getAsString();
        int type = f.get("dataType").getAsInt();
        if (v.isEmpty()) {
            if ("1".equals(str(f, "pcRequired"))) throw Req.fail("请填写" + name);
        } else if (type == 3 && s.store("dictionary").list(d -> str(d, "dictionaryKey").equals(str(f, "dicKey"))
                && str(d, "dictionaryValue").equals(v)).isEmpty()) {
            throw Req.fail(name + "的取值无效");
        } else if (type == 5 && areaPath(s, v).isEmpty()) {
            throw Req.fail(name + "的取值无效");
        } else if (type == 7 && !v.matches("\\d{17}[0-9Xx]|\\d{15}")) {
            throw Req.fail(name + "格式不正确");
        } else if (type == 4 && !v.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw Req.fail(name + "格式不正确");
        }
    }

    /** Shown text of a stored code: dictionary text, area path (town and village), else the code. */
    private static String display(StandInServer s, JsonObject f, String v) {
        if (v.isEmpty()) return "";
        int type = f.get("dataType").getAsInt();
        if (type == 3) {
            for (JsonObject d : s.store("dictionary").list(d -> str(d, "dictionaryKey").equals(str(f, "dicKey"))
                    && str(d, "dictionaryValue").equals(v))) {
                return str(d, "bewrite").isEmpty() ? v : str(d, "bewrite");
            }
        }
        if (type == 5) {
            String path = areaPath(s, v);
            return path.isEmpty() ? v : path;
        }
        return v;
    }

    /** Names from the town down to the area of this id ("" when there is none). */
    private static String areaPath(StandInServer s, String id) {
        String path = "";
        try {
            for (JsonObject a = s.store("areas").get(Integer.parseInt(id)); a != null && a.get("level").getAsInt() >= 4;
                 a = s.store("areas").get(a.get("parentId").getAsInt())) {
                path = a.get("name").getAsString() + path;
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return path;
    }

    private static boolean inArea(StandInServer s, int areaId, int within) {
        for (JsonObject a = s.store("areas").get(areaId); a != null; a = s.store("areas").get(a.get("parentId").getAsInt())) {
            if (a.get("id").getAsInt() == within) return true;
        }
        return false;
    }

    /** A change request the user may see: auditors all, applicants their own. */
    private static JsonObject record(StandInServer s, Req r, int id) {
        JsonObject a = s.store("tableapplyrecord").get(id);
        if (a == null || !r.can("info_audit") && a.get("applyUserId").getAsInt() != r.userId()) throw Req.notFound("申请记录不存在");
        return a;
    }

    private static JsonObject table(StandInServer s, String code) {
        for (JsonObject t : s.store("personTables").list(t -> str(t, "tableCode").equals(code))) return t;
        throw Req.fail("信息表不存在：" + code);
    }

    private static List<JsonObject> fields(StandInServer s, String code) {
        List<JsonObject> list = s.store("personFields").list(f -> str(f, "tableCode").equals(code));
        list.sort(Comparator.comparing(f -> f.get("sort").getAsInt()));
        return list;
    }

    static JsonObject person(StandInServer s, String idCard) {
        for (JsonObject p : s.store("persons").list(p -> str(base(p), ID_CARD).equalsIgnoreCase(idCard))) return p;
        return null;
    }

    private static JsonObject found(StandInServer s, String idCard) {
        JsonObject p = idCard == null ? null : person(s, idCard.trim());
        if (p == null) throw Req.notFound("人员不存在");
        return p;
    }

    private static JsonObject base(JsonObject p) {
        JsonObject v = p.getAsJsonObject("data").getAsJsonObject(BASE);
        return v == null ? new JsonObject() : v;
    }

    private static String newValue(JsonArray details, String field) {
        for (JsonElement d : details) {
            if (field.equals(str(d.getAsJsonObject(), "tableFieldCode"))) return str(d.getAsJsonObject(), "newValue");
        }
        return "";
    }

    private static String latestYear(List<JsonObject> grants) {
        String year = "";
        for (JsonObject g : grants) if (str(g, "year").compareTo(year) > 0) year = str(g, "year");
        return year;
    }

    /** The field as text, "" when absent or null. */
    static String str(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : Req.text(v);
    }
}
