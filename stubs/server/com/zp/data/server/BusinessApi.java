// Back end's stand-in for tests and the README's start command: the paths of business handling.
// Applications live in the store "work" (shared with CoreApi's business tab); people are looked up by
// ID card in PersonApi's "persons", insurance enrolment in "insurance"; the service types are "workconfigure".
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class BusinessApi {

    static void register(StandInServer s) {
        for (JsonObject w : s.store("work").list()) complete(s, w);

        // Service types and the applicant looked up by ID card ("null" when unknown).
        s.on("POST /bs/workconfigure/List", r -> s.store("workconfigure").list());
        s.on("GET /bs/wx/work/getWorkConfigure", r -> config(s, r.num("id", -1)));
        s.on("GET /bs/wx/work/getPersonalInfoByIdCard", r -> {
            JsonObject p = person(s, r.str("idCard"));
            if (p == null) return "null";
            String no = PersonApi.str(p, "sfzh");
            String hjdz = PersonApi.str(p, "hjdz");
            int village = hjdz.matches("\\d+") ? Integer.parseInt(hjdz) : 0;
            JsonObject o = new JsonObject();
            o.addProperty("name", PersonApi.str(p, "xm"));
            o.addProperty("gmsfzhm", no);
            o.addProperty("gr-xb", sexCode(no));
            o.addProperty("gr-nl", age(no));
            o.addProperty("village", village);
            o.addProperty("villageTxt", villageTxt(s, village));
            o.addProperty("phone", PersonApi.str(p, "lxdh"));
            return o;
        });
        // Enrolment in the rural medical insurance ("null" when not enrolled).
        s.on("GET /bs/wx/work/getMedicalInsuranceByIdCard", r -> {
            for (JsonObject m : s.store("insurance").list(m -> m.get("idCard").getAsString().equalsIgnoreCase(String.valueOf(r.str("idCard"))))) {
                return m;
            }
            return "null";
        });

        // Form look-ups.
        s.on("GET /bs/mobile/work/isCurrentApprover/*", r -> String.valueOf(r.can("work_audit")));
        s.on("GET /bs/dictionary/values", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : s.store("dictionary").list(d -> r.eq(d, "dictionaryKey"))) {
                JsonObject o = d.deepCopy();
                if (Req.text(o.get("bewrite")).isEmpty()) o.add("bewrite", o.get("dictionaryValue"));
                list.add(o);
            }
            list.sort(Comparator.comparing(d -> d.get("dicOrder").getAsInt()));
            return list;
        });
        // County → town → village, the three wheels of the address picker.
        s.on("GET /hm/area/getXxcApp", r -> {
            List<JsonObject> areas = s.store("areas").list();
            JsonArray out = new JsonArray();
            for (JsonObject a : s.store("areas").list(a -> a.get("level").getAsInt() == 3)) {
                JsonObject c = a.deepCopy();
                c.add("children", Store.tree(areas, a.get("id").getAsInt()));
                out.add(c);
            }
            return out;
        });

        // The application: stored pending, with its timeline, for the first approver.
        s.on("POST /bs/wx/work/addWork", r -> {
            JsonObject cfg = config(s, r.num("workConfigureId", -1));
            if (!r.has("applyUserName") || !r.has("applyUserNo")) throw Req.fail("请填写办事人信息");
            JsonObject form;
            try {
                form = JsonParser.parseString(r.str("formInfo")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw Req.fail("表单信息有误");
            }
            String no = r.str("applyUserNo");
            if ("oldProcess".equals(cfg.get("wfInfoName").getAsString()) && age(no) < 80) throw Req.fail("年龄未满80周岁，无法办理");
            if (!s.store("work").list(w -> no.equals(Req.text(w.get("applyUserNo"))) && w.get("workConfigureId").getAsInt() == cfg.get("id").getAsInt()
                    && ("0".equals(state(w)) || "1".equals(state(w)))).isEmpty()) {
                throw Req.fail("该办事人已有同类业务正在办理");
            }
            String me = r.user.get("name").getAsString();
            JsonObject w = new JsonObject();
            w.add("workConfigureId", cfg.get("id"));
            w.add("name", cfg.get("name"));
            for (String k : new String[]{"applyUserName", "applyUserNo", "phone", "location", "locationId", "channel", "opinion"}) {
                w.addProperty(k, r.has(k) ? r.str(k) : "");
            }
            w.addProperty("formInfo", form.toString());
            w.addProperty("applyDate", StandInServer.now());
            w.addProperty("state", "0");
            w.addProperty("readFlag", 0);
            w.addProperty("option", "");
            w.addProperty("agentUserId", r.userId());
            w.addProperty("approverUserId", approver(s, r.userId()));
            JsonArray nodes = new JsonArray();
            nodes.add(node("提交申请", 3, "已提交", StandInServer.now(), me + "代办提交", me));
            if (r.can("work_audit") && r.has("opinion")) {
                // The agent is the first approver: the opinion given with the form is the first review.
                nodes.add(node("审核", 3, "已通过", StandInServer.now(), r.str("opinion"), me));
                nodes.add(node("复审", 0, "待审核", null, "", ""));
            } else {
                nodes.add(node("审核", 0, "待审核", null, "", ""));
            }
            nodes.add(node("办结", 0, "待办结", null, "", ""));
            w.add("nodeEntities", nodes);
            s.store("work").add(w);
            return complete(s, w).get("id");
        });

        // The applications I started, newest first.
        s.on("GET /bs/wx/work/getByWaitUserNo", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : CoreApi.newestFirst(s.store("work").list(w -> w.get("agentUserId").getAsInt() == r.userId()), "applyDate")) {
                JsonObject o = row(w);
                o.add("workConfigName", w.get("name"));
                o.add("opinion", w.get("option"));
                out.add(o);
            }
            return out;
        });
        s.on("GET /bs/work/info/*", r -> {
            JsonObject w = s.store("work").get(r.id());
            if (w == null) throw Req.notFound("办事记录不存在");
            boolean approver = w.get("approverUserId").getAsInt() == r.userId();
            if (!approver && w.get("agentUserId").getAsInt() != r.userId() && !r.can("work_audit")) throw Req.fail("无权查看该办事记录");
            if (approver) w.addProperty("readFlag", 1);
            return detail(s, w, approver);
        });

        // Applications I approve. status 0 all, 1 pending, 2 handled; param searches name / ID / service.
        s.on("POST /bs/wf/page", r -> {
            int status = r.num("status", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : CoreApi.newestFirst(s.store("work").list(w -> w.get("approverUserId").getAsInt() == r.userId()
                    && (status == 0 || (status == 1) == "0".equals(state(w)))
                    && r.like(w, "param", "applyUserName", "applyUserNo", "name")), "applyDate")) {
                list.add(row(w));
            }
            return Store.page(list, r.start(), r.length());
        });
        s.on("POST /bs/wf/operationStep", r -> {
            JsonObject w = mine(s, r, "0");
            JsonObject n = pendingReview(w);
            finish(n, 3, "已通过", r.has("opinion") ? r.str("opinion") : "同意", r);
            w.addProperty("state", "1");
            return true;
        });
        s.on("POST /bs/wf/reject", r -> {
            if (!r.has("opinion")) throw Req.fail("请填写审核意见");
            JsonObject w = mine(s, r, "0");
            finish(pendingReview(w), 4, "已驳回", r.str("opinion"), r);
            w.addProperty("state", "4");
            w.addProperty("option", r.str("opinion"));
            w.addProperty("readFlag", 0);
            return true;
        });
        s.on("POST /bs/wf/updateWork", r -> {
            if (!"3".equals(r.str("state"))) throw Req.fail("不支持的办理状态");
            JsonObject w = mine(s, r, "1");
            String remark = r.has("remark") ? r.str("remark") : "";
            for (JsonElement e : w.getAsJsonArray("nodeEntities")) {
                if ("办结".equals(e.getAsJsonObject().get("nodeName").getAsString())) finish(e.getAsJsonObject(), 3, "已办结", remark, r);
            }
            w.addProperty("state", "3");
            w.addProperty("remark", remark);
            return true;
        });

        // Report a business handled.
        s.on("GET /bs/biz/bizTypeList", r -> s.store("biztype").list());
        s.on("GET /bs/biz/app/itemList", r -> s.store("bizitem").list());
        s.on("GET /bs/area/getXzc", r -> s.store("areas").list(a -> a.get("level").getAsInt() == 5));
        s.on("POST /bs/biz/saveBizRecord", r -> {
            if (!r.has("idCard") || !r.has("name")) throw Req.fail("请填写身份证号和姓名");
            JsonObject area = s.store("areas").get(r.num("areaId", -1));
            if (area == null || area.get("level").getAsInt() != 5) throw Req.fail("请选择所在行政村");
            if (!hasValue(s, "biztype", r.str("bizType"))) throw Req.fail("请选择业务类型");
            if (!hasValue(s, "bizitem", r.str("item"))) throw Req.fail("请选择办事项目");
            JsonObject b = new JsonObject();
            for (String k : new String[]{"idCard", "name", "bizType", "item", "remark"}) b.addProperty(k, r.has(k) ? r.str(k) : "");
            b.add("areaId", area.get("id"));
            b.add("areaName", area.get("name"));
            b.addProperty("reportUserId", r.userId());
            b.addProperty("reportDate", StandInServer.now());
            return s.store("bizrecord").add(b);
        });
    }

    /** Fills what a record from the start data may lack (form, timeline, dates, evaluation). */
    private static JsonObject complete(StandInServer s, JsonObject w) {
        String[][] defaults = {{"formInfo", "{}"}, {"phone", ""}, {"location", ""}, {"remark", ""}, {"opinion", ""},
                {"evaluateStatus", "0"}, {"evaluate", ""}, {"option", ""}};
        for (String[] d : defaults) {
            if (!w.has(d[0])) w.addProperty(d[0], d[1]);
        }
        if (!w.has("insDate")) w.add("insDate", w.get("applyDate"));
        if (!w.has("agentName")) {
            JsonObject agent = s.store("users").get(w.get("agentUserId").getAsInt());
            w.addProperty("agentName", agent == null ? "" : agent.get("name").getAsString());
        }
        if (!w.has("nodeEntities")) {
            String st = state(w);
            JsonArray nodes = new JsonArray();
            nodes.add(node("提交申请", 3, "已提交", Req.text(w.get("applyDate")), w.get("agentName").getAsString() + "代办提交", w.get("agentName").getAsString()));
            nodes.add("0".equals(st) ? node("审核", 0, "待审核", null, "", "")
                    : "2".equals(st) ? node("审核", 4, "已驳回", Req.text(w.get("applyDate")), w.get("option").getAsString(), "")
                    : node("审核", 3, "已通过", Req.text(w.get("applyDate")), "同意", ""));
            nodes.add("3".equals(st) ? node("办结", 3, "已办结", Req.text(w.get("applyDate")), w.get("remark").getAsString(), "")
                    : node("办结", 0, "待办结", null, "", ""));
            w.add("nodeEntities", nodes);
        }
        return w;
    }

    /** The state as the app reads it outside the business tab: a rejection ("4") shows as "2". */
    private static String state(JsonObject w) {
        String st = Req.text(w.get("state"));
        return "4".equals(st) ? "2" : st;
    }

    private static JsonObject row(JsonObject w) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "applyUserName", "applyUserNo", "applyDate", "insDate", "readFlag"}) o.add(k, w.get(k));
        o.addProperty("state", state(w));
        return o;
    }

    private static JsonObject detail(StandInServer s, JsonObject w, boolean approver) {
        JsonObject o = w.deepCopy();
        String st = state(w);
        o.addProperty("state", st);
        o.addProperty("stateVal", st);
        o.add("workflowName", config(s, w.get("workConfigureId").getAsInt()).get("wfInfoName"));
        JsonObject checker = s.store("users").get(w.get("approverUserId").getAsInt());
        o.addProperty("examineUserName", checker == null ? "" : checker.get("name").getAsString());
        o.addProperty("isAudit", approver && "0".equals(st) ? "0" : "1");
        String no = Req.text(w.get("applyUserNo"));
        o.addProperty("sex", sexCode(no) == 1 ? "男" : sexCode(no) == 2 ? "女" : "");
        o.addProperty("birth", no.length() == 18 ? no.substring(6, 10) + "-" + no.substring(10, 12) + "-" + no.substring(12, 14) : "");
        o.addProperty("isAllowances", hasAllowanceProof(w) ? "是" : "否");
        // The applicant's tags as PersonApi keeps them: a tag exists when the person has one of its tables.
        JsonObject p = PersonApi.person(s, no);
        JsonArray tags = new JsonArray();
        for (JsonObject t : s.store("personTags").list()) {
            JsonObject tag = t.deepCopy();
            tag.add("tableCode", t.getAsJsonArray("tableCodeList").get(0));
            boolean exist = false;
            for (JsonElement c : t.getAsJsonArray("tableCodeList")) exist |= p != null && p.getAsJsonObject("data").has(c.getAsString());
            tag.addProperty("exist", exist);
            tags.add(tag);
        }
        o.add("tagList", tags);
        return o;
    }

    /** A 低保证 (file type 4 of the disability form) was sent with the application. */
    private static boolean hasAllowanceProof(JsonObject w) {
        JsonObject form = JsonParser.parseString(w.get("formInfo").getAsString()).getAsJsonObject();
        if (!form.has("files") || !form.get("files").isJsonArray()) return false;
        for (JsonElement f : form.getAsJsonArray("files")) {
            JsonObject file = f.getAsJsonObject();
            if (file.has("type") && file.get("type").getAsInt() == 4 && file.getAsJsonArray("imgs").size() > 0) return true;
        }
        return false;
    }

    /** The application of this request's id, if the user approves it and it is in the given state. */
    private static JsonObject mine(StandInServer s, Req r, String state) {
        JsonObject w = s.store("work").get(r.id());
        if (w == null) throw Req.notFound("办事记录不存在");
        if (w.get("approverUserId").getAsInt() != r.userId()) throw Req.fail("您不是该事项的审核人");
        if (!state.equals(state(w))) throw Req.fail("0".equals(state) ? "该事项已审核" : "该事项未通过审核，不能办结");
        return w;
    }

    private static JsonObject pendingReview(JsonObject w) {
        for (JsonElement e : w.getAsJsonArray("nodeEntities")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("status").getAsInt() == 0 && !"办结".equals(n.get("nodeName").getAsString())) return n;
        }
        throw Req.fail("该事项已审核");
    }

    private static void finish(JsonObject n, int status, String statusTxt, String idea, Req r) {
        n.addProperty("status", status);
        n.addProperty("statusTxt", statusTxt);
        n.addProperty("finishDate", StandInServer.now());
        n.addProperty("examineIdea", idea);
        n.addProperty("auditor", r.user.get("name").getAsString());
    }

    private static JsonObject node(String name, int status, String statusTxt, String finishDate, String idea, String auditor) {
        JsonObject n = new JsonObject();
        n.addProperty("nodeName", name);
        n.addProperty("status", status);
        n.addProperty("statusTxt", statusTxt);
        if (finishDate == null) n.add("finishDate", JsonNull.INSTANCE);
        else n.addProperty("finishDate", finishDate);
        n.addProperty("examineIdea", idea);
        n.addProperty("auditor", auditor);
        return n;
    }

    private static boolean hasValue(StandInServer s, String store, String value) {
        return !s.store(store).list(t -> t.get("value").getAsString().equals(value)).isEmpty();
    }

    /** The first other user who may approve business, else the submitter. */
    private static int approver(StandInServer s, int submitter) {
        for (JsonObject u : s.store("users").list()) {
            if (u.get("id").getAsInt() != submitter && Req.contains(u.getAsJsonArray("permissions"), "work_audit")) return u.get("id").getAsInt();
        }
        return submitter;
    }

    private static JsonObject config(StandInServer s, int id) {
        JsonObject c = s.store("workconfigure").get(id);
        if (c == null) throw Req.fail("办事类型不存在");
        return c;
    }

    /** The base table (81) of the person with this ID card in PersonApi's "persons", or null. */
    private static JsonObject person(StandInServer s, String idCard) {
        JsonObject p = idCard == null ? null : PersonApi.person(s, idCard.trim());
        return p == null ? null : p.getAsJsonObject("data").getAsJsonObject(PersonApi.BASE);
    }

    /** "城关镇红星村": the village with its town. */
    private static String villageTxt(StandInServer s, int areaId) {
        JsonObject v = s.store("areas").get(areaId);
        if (v == null) return "";
        JsonObject town = s.store("areas").get(v.get("parentId").getAsInt());
        return (town == null ? "" : town.get("name").getAsString()) + v.get("name").getAsString();
    }

    /** 1 male, 2 female, 0 unreadable (odd / even 17th digit of an 18-digit number). */
    private static int sexCode(String idCard) {
        if (idCard == null || idCard.length() != 18 || !Character.isDigit(idCard.charAt(16))) return 0;
        return (idCard.charAt(16) - '0') % 2 == 1 ? 1 : 2;
    }

    /** Whole years today from an 18-digit number's birth date; 0 when unreadable. */
    static int age(String idCard) {
        try {
            LocalDate birth = LocalDate.of(Integer.parseInt(idCard.substring(6, 10)), Integer.parseInt(idCard.substring(10, 12)),
                    Integer.parseInt(idCard.substring(12, 14)));
            return Period.between(birth, LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
