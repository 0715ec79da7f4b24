// Back end's stand-in for tests and the README's start command: the paths of task supervision and governance inspection.
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TaskApi {
    /** A handler's report status code → its name. */
    static final String[] REPORT = {"", "待汇报", "已汇报", "不同意", "已完结", "草稿"};
    static final String[][] PHASES = {{"11", "自评中"}, {"22", "督查中"}, {"33", "已完成"}};
    static final String[][] MENUS = {{"1", "自评任务"}, {"2", "督查任务"}, {"4", "查看任务"}};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StandInServer s) {
        registerTasks(s);
        registerSupervision(s);
    }

    // ---------------------------------------------------------------- supervised tasks

    private static void registerTasks(StandInServer s) {
        // flag: none = all I may see, 1 I handle, 2 I supervise, 3 I lead; newest first.
        s.on("POST /bs/task/getTaskMissionList", r -> {
            int me = r.userId();
            String flag = r.has("flag") ? r.str("flag") : "0";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.store("tasks").list()) {
                boolean keep;
                if (flag.equals("0")) keep = r.can("supervision") || related(t, me);
                else if (flag.equals("1")) keep = clerk(t, me) != null;
                else if (flag.equals("2")) keep = is(t, "supervisorId", me);
                else if (flag.equals("3")) keep = is(t, "leaderId", me);
                else throw Req.fail("任务类型不正确");
                if (keep) out.add(0, taskInfo(s, t, me));
            }
            return Store.page(out, r.start(), r.length());
        });
        s.on("GET /bs/task/viewTaskInfoApp", r -> {
            JsonObject t = task(s, r.num("id", -1));
            int me = r.userId();
            if (!r.can("supervision") && !related(t, me)) throw Req.fail("无权查看该任务");
            JsonObject o = new JsonObject();
            o.add("taskInfo", taskInfo(s, t, me));
            o.addProperty("urgeFlag", is(t, "supervisorId", me) || is(t, "leaderId", me) ? 1 : 0);
            o.addProperty("operateFlag", is(t, "supervisorId", me) ? 1 : 0);
            JsonArray clerks = new JsonArray();
            for (JsonElement c : t.getAsJsonArray("clerks")) clerks.add(clerkView(s, c.getAsJsonObject()));
            o.add("taskClerkslist", clerks);
            return o;
        });
        // Urging notifies (system notice) every handler who has not reported yet.
        s.on("POST /bs/task/urgeTask", r -> {
            JsonArray ids = r.array("taskIds");
            if (ids.size() == 0) throw Req.fail("请选择要催办的任务");
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject t = task(s, (int) Double.parseDouble(Req.text(id)));
                if (!is(t, "supervisorId", r.userId()) && !is(t, "leaderId", r.userId())) throw Req.fail("只有督办人或分管领导可以催办");
                if (finished(t)) throw Req.fail("任务已完结，无需催办");
                for (JsonElement e : t.getAsJsonArray("clerks")) {
                    JsonObject c = e.getAsJsonObject();
                    if (status(c) == 1 || status(c) == 3 || status(c) == 5) {
                        JsonObject n = new JsonObject();
                        n.addProperty("userId", c.get("clerkId").getAsInt());
                        n.addProperty("title", "任务催办");
                        n.addProperty("content", "请尽快汇报任务：" + t.get("taskTitle").getAsString());
                        n.addProperty("readFlag", 0);
                        n.addProperty("insDate", StandInServer.now());
                        notices.add(n);
                    }
                }
            }
            if (notices.isEmpty()) throw Req.fail("具办人均已汇报，无需催办");
            for (JsonObject n : notices) s.store("systemnotice").add(n);
            return notices.size();
        });
        s.on("POST /bs/task/addClerks", r -> {
            JsonObject t = ownTask(s, r, r.num("taskId", -1));
            JsonArray ids = r.array("clerkIds");
            if (ids.size() == 0) throw Req.fail("请选择新的具办人");
            for (JsonElement id : ids) {
                if (s.store("users").get(id.getAsInt()) == null) throw Req.fail("人员不存在");
            }
            for (JsonElement id : ids) {
                if (clerk(t, id.getAsInt()) != null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("clerkId", id.getAsInt());
                c.addProperty("reportStatus", 1);
                c.addProperty("reportReason", "");
                c.addProperty("reportTime", "");
                t.getAsJsonArray("clerks").add(c);
            }
            return true;
        });
        // Removing a handler also drops the rows they reported.
        s.on("POST /bs/task/delClerks", r -> {
            JsonObject t = ownTask(s, r, r.num("taskId", -1));
            JsonArray ids = r.array("clerkIds");
            if (ids.size() == 0) throw Req.fail("请选择要删除的具办人");
            for (JsonElement id : ids) {
                if (clerk(t, id.getAsInt()) == null) throw Req.fail("该人员不是具办人");
            }
            for (JsonElement id : ids) {
                t.getAsJsonArray("clerks").remove(clerk(t, id.getAsInt()));
                for (JsonObject row : rows(s, t, id.getAsInt())) s.store("taskReports").remove(row.get("id").getAsInt());
            }
            return true;
        });
        s.on("POST /bs/task/finishTask", r -> {
            JsonObject t = ownTask(s, r, r.num("taskId", -1));
            if (t.getAsJsonArray("clerks").size() == 0) throw Req.fail("任务还没有具办人");
            t.addProperty("finished", true);
            t.addProperty("finishTime", StandInServer.now());
            for (JsonElement c : t.getAsJsonArray("clerks")) c.getAsJsonObject().addProperty("reportStatus", 4);
            return true;
        });
        // One handler's report rows (drafts stay private), each led by its "_id" column.
        s.on("GET /bs/task/viewTaskReportInfo", r -> {
            int clerkId = r.num("clerkId", -1);
            JsonObject t = byTable(s, r.num("taskTableId", -1));
            if (!r.can("supervision") && !is(t, "supervisorId", r.userId()) && !is(t, "leaderId", r.userId()) && clerkId != r.userId()) {
                throw Req.fail("无权查看该汇报");
            }
            JsonObject c = clerk(t, clerkId);
            if (c == null) throw Req.fail("该人员不是具办人");
            return status(c) == 5 ? new JsonArray() : reportRows(s, t, clerkId);
        });
        // The supervisor sends a reported report back with a reason.
        s.on("POST /bs/task/auditTask", r -> {
            JsonObject t = ownTask(s, r, r.num("taskId", -1));
            if (t.get("taskTableId").getAsInt() != r.num("taskTableId", -1)) throw Req.fail("汇报表与任务不符");
            if (!r.has("reason") || r.str("reason").trim().isEmpty()) throw Req.fail("请填写驳回原因");
            JsonObject c = clerk(t, r.num("clerkId", -1));
            if (c == null) throw Req.fail("该人员不是具办人");
            if (status(c) != 2) throw Req.fail("只能驳回已汇报的汇报");
            c.addProperty("reportStatus", 3);
            c.addProperty("reportReason", r.str("reason").trim());
            return true;
        });
        s.on("GET /bs/task/viewMyTaskReportInfo", r -> {
            JsonObject t = task(s, r.num("taskId", -1));
            JsonObject c = clerk(t, r.userId());
            if (c == null) throw Req.fail("您不是该任务的具办人");
            JsonObject info = taskInfo(s, t, r.userId());
            info.add("taskClerks", clerkView(s, c));
            JsonObject o = new JsonObject();
            o.add("taskInfo", info);
            o.add("dlist", reportRows(s, t, r.userId()));
            o.add("colNameList", t.get("columns"));
            return o;
        });
        // flag 1 submits, 2 saves a draft; the rows sent replace my rows ("_id" keeps a row).
        s.on("POST /bs/task/reportTask", r -> {
            JsonObject t = task(s, r.num("taskId", -1));
            JsonObject c = clerk(t, r.userId());
            if (c == null) throw Req.fail("您不是该任务的具办人");
            if (finished(t)) throw Req.fail("任务已完结，不能汇报");
            if (status(c) == 2) throw Req.fail("已汇报，请等待督办人审核");
            int flag = r.num("flag", 0);
            if (flag != 1 && flag != 2) throw Req.fail("提交类型不正确");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement table : r.array("reportDTOList")) {
                JsonObject tb = table.getAsJsonObject();
                if (tb.get("tableId").getAsInt() != t.get("taskTableId").getAsInt()) throw Req.fail("汇报表与任务不符");
                for (JsonElement row : tb.getAsJsonArray("taskReportDTOList")) {
                    JsonObject values = new JsonObject();
                    JsonObject rec = new JsonObject();
                    for (JsonElement cell : row.getAsJsonArray()) {
                        String name = Req.text(cell.getAsJsonObject().get("colName"));
                        JsonElement v = cell.getAsJsonObject().get("colValue");
                        String value = v == null || v.isJsonNull() ? "" : Req.text(v);
                        if (name.equals("_id")) {
                            JsonObject old = s.store("taskReports").get(Integer.parseInt(value));
                            if (old == null || old.get("clerkId").getAsInt() != r.userId() || old.get("taskId").getAsInt() != t.get("id").getAsInt()) {
                                throw Req.fail("汇报信息不存在");
                            }
                            rec.addProperty("id", old.get("id").getAsInt());
                        } else if (Req.contains(t.getAsJsonArray("columns"), name)) {
                            values.addProperty(name, value);
                        } else {
                            throw Req.fail("汇报字段不存在：" + name);
                        }
                    }
                    rec.addProperty("taskId", t.get("id").getAsInt());
                    rec.addProperty("clerkId", r.userId());
                    rec.add("values", values);
                    rows.add(rec);
                }
            }
            if (flag == 1 && rows.isEmpty()) throw Req.fail("请填写汇报信息");
            for (JsonObject old : rows(s, t, r.userId())) s.store("taskReports").remove(old.get("id").getAsInt());
            for (JsonObject rec : rows) s.store("taskReports").add(rec);
            c.addProperty("reportStatus", flag == 1 ? 2 : 5);
            if (flag == 1) c.addProperty("reportTime", StandInServer.now());
            return true;
        });
    }

    static JsonObject task(StandInServer s, int id) {
        JsonObject t = s.store("tasks").get(id);
        if (t == null) throw Req.notFound("任务不存在");
        return t;
    }

    static JsonObject byTable(StandInServer s, int tableId) {
        for (JsonObject t : s.store("tasks").list()) {
            if (t.get("taskTableId").getAsInt() == tableId) return t;
        }
        throw Req.notFound("汇报表不存在");
    }

    /** The task if I supervise it and it is still open. */
    static JsonObject ownTask(StandInServer s, Req r, int id) {
        JsonObject t = task(s, id);
        if (!is(t, "supervisorId", r.userId())) throw Req.fail("只有督办人可以操作");
        if (finished(t)) throw Req.fail("任务已完结");
        return t;
    }

    static boolean is(JsonObject t, String field, int userId) {
        return t.get(field).getAsInt() == userId;
    }

    static boolean related(JsonObject t, int me) {
        return is(t, "supervisorId", me) || is(t, "leaderId", me) || clerk(t, me) != null;
    }

    static boolean finished(JsonObject t) {
        return t.get("finished").getAsBoolean();
    }

    static JsonObject clerk(JsonObject t, int userId) {
        for (JsonElement c : t.getAsJsonArray("clerks")) {
            if (c.getAsJsonObject().get("clerkId").getAsInt() == userId) return c.getAsJsonObject();
        }
        return null;
    }

    static int status(JsonObject clerk) {
        return clerk.get("reportStatus").getAsInt();
    }

    static String userName(StandInServer s, int id) {
        JsonObject u = s.store("users").get(id);
        return u == null ? "" : u.get("name").getAsString();
    }

    static JsonObject clerkView(StandInServer s, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject u = s.store("users").get(c.get("clerkId").getAsInt());
        o.addProperty("clerkName", u == null ? "" : u.get("name").getAsString());
        o.addProperty("positionNm", u == null ? "" : Req.text(u.get("roleName")));
        o.addProperty("reportStatus", String.valueOf(status(c)));
        o.addProperty("reportStatusName", REPORT[status(c)]);
        return o;
    }

    /** The task as lists and details show it: names, progress (reported share), status by the end time. */
    static JsonObject taskInfo(StandInServer s, JsonObject t, int me) {
        JsonObject o = t.deepCopy();
        o.remove("clerks");
        o.remove("columns");
        o.addProperty("supervisorName", userName(s, t.get("supervisorId").getAsInt()));
        o.addProperty("leaderName", userName(s, t.get("leaderId").getAsInt()));
        JsonArray clerks = t.getAsJsonArray("clerks");
        int done = 0;
        for (JsonElement c : clerks) {
            if (status(c.getAsJsonObject()) == 2 || status(c.getAsJsonObject()) == 4) done++;
        }
        o.addProperty("taskProgress", finished(t) ? 100 : clerks.size() == 0 ? 0 : done * 100 / clerks.size());
        long minutes = Duration.between(LocalDateTime.now(), LocalDateTime.parse(t.get("endTime").getAsString(), TIME)).toMinutes();
        o.addProperty("taskStatus", finished(t) ? "4" : minutes < 0 ? "1" : minutes <= 72 * 60 ? "2" : "3");
        o.addProperty("leftTime", minutes < 0 ? "" : minutes >= 24 * 60 ? "剩余" + minutes / (24 * 60) + "天" : "剩余" + minutes / 60 + "小时");
        JsonObject mine = clerk(t, me);
        o.addProperty("myReportStatusName", mine == null ? "" : REPORT[status(mine)]);
        JsonArray files = new JsonArray();
        for (JsonElement f : t.getAsJsonArray("attachmentList")) {
            JsonObject file = f.getAsJsonObject().deepCopy();
            if (file.get("fileUrl").getAsString().startsWith("/")) file.addProperty("fileUrl", s.baseUrl() + file.get("fileUrl").getAsString());
            files.add(file);
        }
        o.add("attachmentList", files);
        return o;
    }

    static List<JsonObject> rows(StandInServer s, JsonObject t, int clerkId) {
        int taskId = t.get("id").getAsInt();
        return s.store("taskReports").list(row -> row.get("taskId").getAsInt() == taskId && row.get("clerkId").getAsInt() == clerkId);
    }

    /** [{colName: ["_id", columns…], colValue: [id, values…]}] */
    static JsonArray reportRows(StandInServer s, JsonObject t, int clerkId) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows(s, t, clerkId)) {
            JsonArray names = new JsonArray();
            JsonArray values = new JsonArray();
            names.add("_id");
            values.add(String.valueOf(row.get("id").getAsInt()));
            for (JsonElement col : t.getAsJsonArray("columns")) {
                JsonElement v = row.getAsJsonObject("values").get(col.getAsString());
                names.add(col.getAsString());
                values.add(v == null ? "" : v.getAsString());
            }
            JsonObject o = new JsonObject();
            o.add("colName", names);
            o.add("colValue", values);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- governance inspection

    private static void registerSupervision(StandInServer s) {
        // Menus: 1 when my area is a target (self-assessment), 2 when I inspect a target, 4 with "supervision".
        s.on("GET /bs/supervisiontask/permission", r -> {
            JsonArray out = new JsonArray();
            for (String[] m : MENUS) {
                if (!menus(s, r).contains(m[0])) continue;
                JsonObject o = new JsonObject();
                o.addProperty("permission", m[0]);
                o.addProperty("menuName", m[1]);
                JsonArray statusList = new JsonArray();
                for (String[] p : PHASES) {
                    JsonObject st = new JsonObject();
                    st.addProperty("taskStatus", p[0]);
                    st.addProperty("taskStatusDesc", p[1]);
                    statusList.add(st);
                }
                o.add("statusList", statusList);
                out.add(o);
            }
            return out;
        });
        // Tasks of one menu, filtered by name, status and publish day range; newest first.
        s.on("POST /bs/supervisiontask/page", r -> {
            String p = menu(s, r);
            String from = r.has("startPublishTime") ? r.str("startPublishTime") : "";
            String to = r.has("endPublishTime") ? r.str("endPublishTime") : "\uffff";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.store("supervisionTasks").list()) {
                String day = t.get("publishTime").getAsString().substring(0, 10);
                if (allowed(s, r, t, p) && r.like(t, "taskName", "taskName") && r.eq(t, "taskStatus")
                        && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                    JsonObject o = taskView(s, t);
                    JsonObject mine = p.equals("1") ? target(s, t, r.user.get("areaId").getAsInt()) : null;
                    o.add("areaId", mine == null ? JsonNull.INSTANCE : mine.get("areaId"));
                    out.add(o);
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> o.get("publishTime").getAsString()).reversed());
            return Store.page(out, r.start(), r.length());
        });
        s.on("GET /bs/supervisiontask/get", r -> {
            JsonObject t = sTask(s, r.num("id", -1));
            if (menus(s, r).isEmpty()) throw Req.fail("您暂无治理相关权限");
            return taskView(s, t);
        });
        // A task's targets for the map: status is whether the part the menu looks at is submitted.
        s.on("POST /bs/supervisiontask/myTask", r -> {
            String p = menu(s, r);
            JsonObject t = sTask(s, r.num("taskId", -1));
            if (!allowed(s, r, t, p)) throw Req.fail("无权查看该督查任务");
            List<JsonObject> out = new ArrayList<>();
            int finished = 0;
            for (JsonObject target : targets(s, t)) {
                if (p.equals("1") && target.get("areaId").getAsInt() != r.user.get("areaId").getAsInt()) continue;
                JsonObject sub = p.equals("2") ? inspection(s, target, r.userId()) : selfSubtask(s, target);
                if (sub == null) continue;
                boolean done;
                if (p.equals("4") && !phase(t).equals("11")) {
                    List<JsonObject> checks = inspections(s, target);
                    done = !checks.isEmpty();
                    for (JsonObject c : checks) done &= submitted(c);
                } else {
                    done = submitted(sub);
                }
                if (done) finished++;
                JsonObject o = new JsonObject();
                o.addProperty("taskId", t.get("id").getAsInt());
                o.addProperty("areaId", target.get("areaId").getAsInt());
                o.addProperty("areaName", areaName(s, target));
                o.addProperty("coordinate", target.get("coordinate").getAsString());
                o.addProperty("subtaskId", String.valueOf(sub.get("id").getAsInt()));
                o.addProperty("status", done ? "1" : "0");
                o.addProperty("statusDesc", done ? "已提交" : "未提交");
                out.add(o);
            }
            JsonObject page = Store.page(out, r.start(), r.length());
            JsonObject ext = new JsonObject();
            ext.addProperty("finished", finished);
            page.add("ext", ext);
            return page;
        });
        // One target's scoring tree as the menu sees it, with its totals.
        s.on("GET /bs/supervisiontask/targetInfo", r -> {
            String p = menu(s, r);
            JsonObject t = sTask(s, r.num("taskId", -1));
            JsonObject target = target(s, t, r.num("areaId", -1));
            if (target == null) throw Req.notFound("督查对象不存在");
            if (!allowed(s, r, t, p) || p.equals("1") && target.get("areaId").getAsInt() != r.user.get("areaId").getAsInt()) {
                throw Req.fail("无权查看该督查对象");
            }
            JsonObject self = selfSubtask(s, target);
            JsonObject mine = p.equals("2") ? inspection(s, target, r.userId()) : self;
            if (mine == null) throw Req.fail("您不是该对象的督查人");
            List<JsonObject> norms = s.store("supervisionNorms").list(n -> n.get("taskId").getAsInt() == t.get("id").getAsInt());
            Double selfSum = null, checkSum = null;
            int leaves = 0, filled = 0;
            JsonArray tree = new JsonArray();
            for (JsonObject top : children(norms, 0)) {
                JsonObject group = new JsonObject();
                group.addProperty("no", top.get("no").getAsString());
                group.addProperty("normName", top.get("normName").getAsString());
                JsonArray items = new JsonArray();
                for (JsonObject second : children(norms, top.get("id").getAsInt())) {
                    List<JsonObject> thirds = children(norms, second.get("id").getAsInt());
                    JsonArray sub = new JsonArray();
                    for (JsonObject n : thirds.isEmpty() ? java.util.Collections.singletonList(second) : thirds) {
                        JsonObject item = item(s, n, target, self, p.equals("2") ? mine : null, phase(t));
                        if (!thirds.isEmpty()) sub.add(item);
                        leaves++;
                        if (detail(s, mine, n) != null) filled++;
                        selfSum = add(selfSum, item.get("selfMark"));
                        checkSum = add(checkSum, item.get("supervisionMark"));
                    }
                    JsonObject entity = thirds.isEmpty() ? item(s, second, target, self, p.equals("2") ? mine : null, phase(t)) : normView(second);
                    entity.add("children", sub);
                    items.add(entity);
                }
                group.add("children", items);
                tree.add(group);
            }
            String status = phase(t);
            if (p.equals("1") && status.equals("11") && submitted(self)) status = "12";
            if (p.equals("2") && status.equals("22") && submitted(mine)) status = "23";
            JsonObject o = new JsonObject();
            o.addProperty("id", target.get("id").getAsInt());
            o.addProperty("subtaskId", mine.get("id").getAsInt());
            o.addProperty("areaName", areaName(s, target));
            o.addProperty("taskStatus", status);
            o.addProperty("mode", t.get("mode").getAsString());
            o.addProperty("normNum", leaves);
            o.addProperty("submitNormNum", filled);
            o.addProperty("selfMark", selfSum == null ? null : fmt(selfSum));
            o.addProperty("supervisionMark", checkSum == null ? null : fmt(checkSum));
            int ratio = t.get("selfMarkRatio").getAsInt();
            o.addProperty("finalMark", selfSum == null || checkSum == null ? null : fmt(selfSum * ratio / 100 + checkSum * (100 - ratio) / 100));
            o.add("supervisionNormTree", tree);
            return o;
        });
        // Saves one indicator's score on my subtask (a new one, or the one with this id).
        s.on("POST /bs/supervisionTaskApp/postScore", r -> {
            JsonObject sub = ownSubtask(s, r);
            JsonObject norm = s.store("supervisionNorms").get(r.num("normId", -1));
            if (norm == null || norm.get("taskId").getAsInt() != sub.get("taskId").getAsInt()
                    || !children(s.store("supervisionNorms").list(), norm.get("id").getAsInt()).isEmpty()) {
                throw Req.fail("指标不存在");
            }
            if (!r.has("mark")) throw Req.fail("请输入分数");
            double mark;
            try {
                mark = Double.parseDouble(r.str("mark"));
            } catch (NumberFormatException e) {
                throw Req.fail("分数格式不正确");
            }
            double max = norm.get("score").getAsDouble();
            if (mark < 0 || mark > max) throw Req.fail("分数应在0到" + fmt(max) + "分之间");
            JsonObject d = detail(s, sub, norm);
            if (r.has("id")) {
                d = s.store("supervisionDetails").get(r.num("id", -1));
                if (d == null || d.get("subtaskId").getAsInt() != sub.get("id").getAsInt()) throw Req.fail("评分记录不存在");
            }
            if (d == null) {
                d = new JsonObject();
                d.addProperty("subtaskId", sub.get("id").getAsInt());
                d.addProperty("normId", norm.get("id").getAsInt());
                s.store("supervisionDetails").add(d);
            }
            d.addProperty("mark", fmt(mark));
            d.addProperty("remark", r.has("remark") ? r.str("remark") : "");
            d.add("fileList", r.array("fileList"));
            return d;
        });
        s.on("POST /bs/supervisionTaskApp/postAllScore", r -> {
            JsonObject sub = ownSubtask(s, r);
            int missing = 0;
            List<JsonObject> norms = s.store("supervisionNorms").list(n -> n.get("taskId").getAsInt() == sub.get("taskId").getAsInt());
            for (JsonObject n : norms) {
                if (children(norms, n.get("id").getAsInt()).isEmpty() && n.get("level").getAsInt() > 1 && detail(s, sub, n) == null) missing++;
            }
            if (missing > 0) throw Req.fail("还有" + missing + "项指标未评分");
            sub.addProperty("submitted", true);
            sub.addProperty("submitTime", StandInServer.now());
            return true;
        });
        // One indicator of one target: each inspector's mark, and their average.
        s.on("GET /bs/supervisiontask/normMark", r -> {
            JsonObject norm = s.store("supervisionNorms").get(r.num("normId", -1));
            JsonObject target = s.store("supervisionTargets").get(r.num("targetId", -1));
            if (norm == null || target == null || norm.get("taskId").getAsInt() != target.get("taskId").getAsInt()) {
                throw Req.notFound("评分指标不存在");
            }
            if (menus(s, r).isEmpty()) throw Req.fail("您暂无治理相关权限");
            JsonArray list = new JsonArray();
            double sum = 0;
            int n = 0;
            for (JsonObject c : inspections(s, target)) {
                JsonObject d = detail(s, c, norm);
                JsonObject o = new JsonObject();
                o.addProperty("supervisionName", c.get("supervisionName").getAsString());
                o.addProperty("subtaskId", d == null ? null : String.valueOf(c.get("id").getAsInt()));
                o.addProperty("mark", d == null ? null : d.get("mark").getAsString());
                o.addProperty("remark", d == null ? null : d.get("remark").getAsString());
                o.add("attachmentList", d == null ? new JsonArray() : d.get("fileList"));
                list.add(o);
                if (d != null) {
                    sum += d.get("mark").getAsDouble();
                    n++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("supervisionMark", n == 0 ? null : fmt(sum / n));
            o.addProperty("remark", norm.get("remark").getAsString());
            o.addProperty("score", fmt(norm.get("score").getAsDouble()));
            o.add("supervisionSubtaskDetailList", list);
            return o;
        });
    }

    static List<String> menus(StandInServer s, Req r) {
        List<String> out = new ArrayList<>();
        int area = r.user.has("areaId") ? r.user.get("areaId").getAsInt() : -1;
        if (!s.store("supervisionTargets").list(t -> t.get("areaId").getAsInt() == area).isEmpty()) out.add("1");
        if (!s.store("supervisionSubtasks").list(c -> "2".equals(Req.text(c.get("type"))) && c.get("userId").getAsInt() == r.userId()).isEmpty()) out.add("2");
        if (r.can("supervision")) out.add("4");
        return out;
    }

    /** The request's permission, if it is one of my menus. */
    static String menu(StandInServer s, Req r) {
        String p = r.has("permission") ? r.str("permission") : "";
        if (!menus(s, r).contains(p)) throw Req.fail("无权查看该类督查任务");
        return p;
    }

    /** Whether the task belongs to menu p for me. */
    static boolean allowed(StandInServer s, Req r, JsonObject t, String p) {
        if (p.equals("1")) return target(s, t, r.user.get("areaId").getAsInt()) != null;
        if (p.equals("2")) {
            for (JsonObject target : targets(s, t)) {
                if (inspection(s, target, r.userId()) != null) return true;
            }
            return false;
        }
        return p.equals("4") && r.can("supervision");
    }

    static JsonObject sTask(StandInServer s, int id) {
        JsonObject t = s.store("supervisionTasks").get(id);
        if (t == null) throw Req.notFound("督查任务不存在");
        return t;
    }

    static String phase(JsonObject t) {
        return t.get("taskStatus").getAsString();
    }

    static JsonObject taskView(StandInServer s, JsonObject t) {
        JsonObject o = t.deepCopy();
        for (String[] p : PHASES) {
            if (p[0].equals(phase(t))) o.addProperty("taskStatusDesc", p[1]);
        }
        JsonArray list = new JsonArray();
        for (JsonObject target : targets(s, t)) {
            JsonObject e = new JsonObject();
            e.addProperty("id", target.get("id").getAsInt());
            e.addProperty("taskId", t.get("id").getAsInt());
            e.addProperty("areaId", target.get("areaId").getAsInt());
            e.addProperty("areaName", areaName(s, target));
            list.add(e);
        }
        o.add("supervisionTargetList", list);
        return o;
    }

    static List<JsonObject> targets(StandInServer s, JsonObject t) {
        return s.store("supervisionTargets").list(g -> g.get("taskId").getAsInt() == t.get("id").getAsInt());
    }

    static JsonObject target(StandInServer s, JsonObject t, int areaId) {
        for (JsonObject g : targets(s, t)) {
            if (g.get("areaId").getAsInt() == areaId) return g;
        }
        return null;
    }

    static String areaName(StandInServer s, JsonObject target) {
        JsonObject a = s.store("areas").get(target.get("areaId").getAsInt());
        return a == null ? "" : a.get("name").getAsString();
    }

    static List<JsonObject> subtasks(StandInServer s, JsonObject target, String type) {
        return s.store("supervisionSubtasks").list(c -> c.get("targetId").getAsInt() == target.get("id").getAsInt() && type.equals(Req.text(c.get("type"))));
    }

    static JsonObject selfSubtask(StandInServer s, JsonObject target) {
        return subtasks(s, target, "1").get(0);
    }

    static List<JsonObject> inspections(StandInServer s, JsonObject target) {
        return subtasks(s, target, "2");
    }

    static JsonObject inspection(StandInServer s, JsonObject target, int userId) {
        for (JsonObject c : inspections(s, target)) {
            if (c.get("userId").getAsInt() == userId) return c;
        }
        return null;
    }

    static boolean submitted(JsonObject sub) {
        return sub != null && sub.has("submitted") && sub.get("submitted").getAsBoolean();
    }

    /** The subtask of the request that I may still score now. */
    static JsonObject ownSubtask(StandInServer s, Req r) {
        JsonObject sub = s.store("supervisionSubtasks").get(r.num("subtaskId", -1));
        if (sub == null) throw Req.notFound("子任务不存在");
        JsonObject target = s.store("supervisionTargets").get(sub.get("targetId").getAsInt());
        boolean self = "1".equals(Req.text(sub.get("type")));
        boolean mine = self ? target.get("areaId").getAsInt() == r.user.get("areaId").getAsInt() : sub.get("userId").getAsInt() == r.userId();
        if (!mine) throw Req.fail("无权为该对象评分");
        if (!phase(sTask(s, sub.get("taskId").getAsInt())).equals(self ? "11" : "22")) throw Req.fail(self ? "当前不在自评阶段" : "当前不在督查阶段");
        if (submitted(sub)) throw Req.fail("评分已提交，不能修改");
        return sub;
    }

    static JsonObject detail(StandInServer s, JsonObject sub, JsonObject norm) {
        if (sub == null) return null;
        for (JsonObject d : s.store("supervisionDetails").list()) {
            if (d.get("subtaskId").getAsInt() == sub.get("id").getAsInt() && d.get("normId").getAsInt() == norm.get("id").getAsInt()) return d;
        }
        return null;
    }

    static List<JsonObject> children(List<JsonObject> norms, int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : norms) {
            if (n.get("parentId").getAsInt() == parentId) out.add(n);
        }
        return out;
    }

    static JsonObject normView(JsonObject n) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "level", "parentId", "no", "normName", "remark"}) o.add(k, n.get(k));
        o.addProperty("score", fmt(n.get("score").getAsDouble()));
        return o;
    }

    /**
     * One scored indicator: the self score, and either my own inspection score (check != null) or
     * the inspectors' average; the inspection part reads "未开始" in the self phase.
     */
    static JsonObject item(StandInServer s, JsonObject n, JsonObject target, JsonObject self, JsonObject check, String phase) {
        JsonObject o = normView(n);
        JsonObject d = detail(s, self, n);
        o.addProperty("selfSubtaskId", String.valueOf(self.get("id").getAsInt()));
        o.addProperty("selfSubtaskDetailId", d == null ? null : String.valueOf(d.get("id").getAsInt()));
        o.addProperty("selfMark", d == null ? null : d.get("mark").getAsString());
        o.addProperty("markRemark", d == null ? null : d.get("remark").getAsString());
        o.add("attachmentList", d == null ? new JsonArray() : d.get("fileList"));
        o.addProperty("selfMsg", d == null ? "未填报" : null);
        o.addProperty("selfEditStatus", phase.equals("11") && !submitted(self) ? "1" : "0");
        o.addProperty("supervisionMsg", phase.equals("11") ? "未开始" : null);
        if (check != null) {
            JsonObject c = detail(s, check, n);
            o.addProperty("subtaskId", String.valueOf(check.get("id").getAsInt()));
            o.addProperty("subtaskDetailId", c == null ? null : String.valueOf(c.get("id").getAsInt()));
            o.addProperty("supervisionMark", c == null ? null : c.get("mark").getAsString());
            o.addProperty("supervisionRemark", c == null ? null : c.get("remark").getAsString());
            o.add("supervisionAttachmentList", c == null ? new JsonArray() : c.get("fileList"));
            o.addProperty("supervisionEditStatus", phase.equals("22") && !submitted(check) ? "1" : "0");
        } else {
            double sum = 0;
            int count = 0;
            for (JsonObject c : inspections(s, target)) {
                JsonObject cd = detail(s, c, n);
                if (cd != null) {
                    sum += cd.get("mark").getAsDouble();
                    count++;
                }
            }
            o.addProperty("supervisionMark", count == 0 ? null : fmt(sum / count));
        }
        return o;
    }

    static Double add(Double sum, JsonElement mark) {
        if (mark == null || mark.isJsonNull()) return sum;
        return (sum == null ? 0 : sum) + mark.getAsDouble();
    }

    /** 8.0 → "8", 8.25 → "8.3". */
    static String fmt(double d) {
        double v = Math.round(d * 10) / 10.0;
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
