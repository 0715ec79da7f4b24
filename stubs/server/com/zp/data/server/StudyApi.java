// Back end's stand-in for tests and the README's start command: the paths of study, exams and video tutorials.
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Exams: a batch (exambatches) sets a paper (exampapers) to its users for a time window; each user's
 * sitting is an examrecords record (answers by question id, submitExamTime once handed in). Result
 * codes as the app reads them: 1 to take, 3 passed, 4 failed, 5 missed.
 * Videos: videoclassify (tree by parentId), videos, and uservideo viewing records.
 */
final class StudyApi {

    static void register(StandInServer s) {
        Store batches = s.store("exambatches");
        Store records = s.store("examrecords");
        Store videos = s.store("videos");
        Store views = s.store("uservideo");

        // The batches set to me, newest first.
        s.on("POST /bs/exam/myExamPage", r -> {
            List<JsonObject> mine = CoreApi.newestFirst(batches.list(b -> Req.contains(b.getAsJsonArray("userIds"), r.userId())), "startTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : mine) {
                JsonObject paper = paper(s, b);
                JsonObject rec = record(records, b, r.userId());
                JsonObject o = new JsonObject();
                o.addProperty("id", b.get("id").getAsString());
                o.add("examBatchId", b.get("id"));
                o.add("paperName", paper.get("paperName"));
                o.add("duration", b.get("duration"));
                o.addProperty("questionNum", questions(paper).size());
                o.addProperty("totalScore", totalScore(paper));
                o.addProperty("finished", records.list(x -> sameBatch(x, b) && submitted(x)).size());
                o.addProperty("result", resultOf(b, rec, paper));
                if (submitted(rec)) {
                    o.addProperty("score", String.valueOf(score(paper, rec)));
                    o.addProperty("usedTimeStr", duration(rec.get("usedTime").getAsInt()));
                    o.add("startExamTime", rec.get("startExamTime"));
                    o.add("submitExamTime", rec.get("submitExamTime"));
                }
                out.add(o);
            }
            return Store.page(out, r.start(), r.length());
        });

        // The paper without its answer key; the sitting starts now.
        s.on("POST /bs/exam/startExam", r -> {
            JsonObject b = batch(batches, r.str("examBatchId"), r.userId());
            JsonObject rec = record(records, b, r.userId());
            if (submitted(rec)) throw Req.fail("您已参加过本次考试");
            if (StandInServer.now().compareTo(b.get("endTime").getAsString()) > 0) throw Req.fail("考试已结束");
            if (StandInServer.now().compareTo(b.get("startTime").getAsString()) < 0) throw Req.fail("考试尚未开始");
            if (rec == null) {
                rec = new JsonObject();
                rec.add("examBatchId", b.get("id"));
                rec.addProperty("examUserId", r.userId());
                rec.addProperty("examUserName", r.user.get("name").getAsString());
                rec.addProperty("startExamTime", StandInServer.now());
                records.add(rec);
            }
            JsonObject paper = paper(s, b).deepCopy();
            for (JsonObject q : questions(paper)) q.remove("questionAnswer");
            paper.remove("passScore");
            JsonObject o = new JsonObject();
            o.add("examBatchId", b.get("id"));
            o.add("duration", b.get("duration"));
            o.add("paper", paper);
            return o;
        });

        // Marks the answers against the key; result 3 when the score reaches the pass mark.
        s.on("POST /bs/exam/submitExam", r -> {
            JsonObject b = batch(batches, r.str("examBatchId"), r.userId());
            JsonObject rec = record(records, b, r.userId());
            if (rec == null) throw Req.fail("请先开始考试");
            if (submitted(rec)) throw Req.fail("您已参加过本次考试");
            JsonObject answers = new JsonObject();
            for (JsonElement a : r.array("answers")) {
                JsonObject ao = a.getAsJsonObject();
                answers.add(Req.text(ao.get("id")), ao.has("submitAnswer") ? ao.get("submitAnswer") : new JsonArray());
            }
            String now = StandInServer.now();
            rec.add("answers", answers);
            rec.addProperty("submitExamTime", now);
            rec.addProperty("usedTime", seconds(rec.get("startExamTime").getAsString(), now));
            JsonObject paper = paper(s, b);
            JsonObject o = new JsonObject();
            o.addProperty("score", score(paper, rec));
            o.addProperty("totalScore", totalScore(paper));
            o.addProperty("result", resultOf(b, rec, paper));
            o.addProperty("usedTimeStr", duration(rec.get("usedTime").getAsInt()));
            return o;
        });

        // My handed-in paper, each question with the key, my answer, right (1) or not (0), and points.
        s.on("GET /bs/exam/myExamPaper", r -> {
            JsonObject b = batch(batches, r.str("id"), r.userId());
            JsonObject rec = record(records, b, r.userId());
            if (!submitted(rec)) throw Req.fail("您尚未完成本次考试");
            JsonObject paper = paper(s, b).deepCopy();
            JsonObject answers = rec.getAsJsonObject("answers");
            for (JsonElement set : paper.getAsJsonArray("scoreSetting")) {
                int points = set.getAsJsonObject().get("optionValue").getAsInt();
                for (JsonElement qe : set.getAsJsonObject().getAsJsonArray("examQuestions")) {
                    JsonObject q = qe.getAsJsonObject();
                    JsonArray given = answerOf(answers, q);
                    boolean right = right(q, given);
                    q.add("submitAnswer", given);
                    q.addProperty("result", right ? 1 : 0);
                    q.addProperty("score", right ? points : 0);
                    for (JsonElement opt : q.has("questionOptions") ? q.getAsJsonArray("questionOptions") : new JsonArray()) {
                        opt.getAsJsonObject().addProperty("checked", Req.contains(given, Req.text(opt.getAsJsonObject().get("optionKey"))));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("examBatchId", b.get("id"));
            o.addProperty("result", resultOf(b, rec, paper));
            o.addProperty("score", score(paper, rec));
            o.addProperty("usedTimeStr", duration(rec.get("usedTime").getAsInt()));
            o.add("paper", paper);
            return o;
        });

        // Everyone of the batch: handed in by score (then time), then those still to take it or who missed it.
        s.on("POST /bs/exam/examRange", r -> {
            JsonObject b = batches.get(r.num("examBatchId", -1));
            if (b == null) throw Req.notFound("考试不存在");
            JsonObject paper = paper(s, b);
            List<JsonObject> done = records.list(x -> sameBatch(x, b) && submitted(x));
            done.sort(Comparator.comparingInt((JsonObject x) -> -score(paper, x)).thenComparingInt(x -> x.get("usedTime").getAsInt()));
            List<JsonObject> all = new ArrayList<>();
            Set<Integer> seen = new HashSet<>();
            for (JsonObject x : done) {
                JsonObject o = rangeRow(b, paper, x, all.size() + 1);
                o.addProperty("score", String.valueOf(score(paper, x)));
                o.addProperty("usedTimeStr", duration(x.get("usedTime").getAsInt()));
                all.add(o);
                seen.add(x.get("examUserId").getAsInt());
            }
            for (JsonElement id : b.getAsJsonArray("userIds")) {
                if (seen.contains(id.getAsInt())) continue;
                JsonObject o = rangeRow(b, paper, null, all.size() + 1);
                o.addProperty("examUserId", id.getAsInt());
                o.addProperty("examUserName", NoticeApi.userName(s, id.getAsInt()));
                all.add(o);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : all) {
                if (r.like(o, "examUserName", "examUserName")) found.add(o);
            }
            return Store.page(found, r.start(), r.length());
        });

        // Categories as a tree; videos of a category and those below it.
        s.on("GET /hm/videoclassify/tree", r -> Store.tree(s.store("videoclassify").list(), 0));
        s.on("POST /hm/video/app/page", r -> {
            Set<Integer> ids = new HashSet<>();
            if (r.has("classifyId")) {
                ids.add(r.num("classifyId", -1));
                for (boolean grew = true; grew; ) {
                    grew = false;
                    for (JsonObject c : s.store("videoclassify").list()) {
                        if (ids.contains(c.get("parentId").getAsInt()) && ids.add(c.get("id").getAsInt())) grew = true;
                    }
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : videos.list(v -> ids.isEmpty() || ids.contains(v.get("classifyId").getAsInt()))) {
                list.add(videoView(s, v));
            }
            return Store.page(list, r.start(), r.length());
        });

        // One video with its view count and where I stopped last time (s).
        s.on("GET /hm/video/app/*", r -> {
            JsonObject v = videos.get(r.id());
            if (v == null) throw Req.notFound("视频不存在");
            JsonObject o = videoView(s, v);
            List<JsonObject> seen = views.list(x -> x.get("videoId").getAsInt() == r.id());
            o.addProperty("watchTimes", seen.size());
            int bar = 0;
            for (JsonObject x : seen) {
                if (x.get("userId").getAsInt() == r.userId()) bar = x.get("watchBar").getAsInt();
            }
            o.addProperty("watchBar", bar);
            return o;
        });
        s.on("POST /bs/uservideo/page", r -> {
            List<JsonObject> list = views.list(x -> r.eq(x, "videoId"));
            list.sort(Comparator.comparingLong((JsonObject x) -> x.get("watchStartTime").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : list) {
                JsonObject o = x.deepCopy();
                o.addProperty("watchElapsedString", duration(x.get("watchElapsed").getAsInt()));
                out.add(o);
            }
            return Store.page(out, r.start(), r.length());
        });
        // A viewing record starts when playback starts (returns its id) ...
        s.on("POST /bs/uservideo", r -> {
            if (videos.get(r.num("videoId", -1)) == null) throw Req.notFound("视频不存在");
            JsonObject x = new JsonObject();
            x.addProperty("videoId", r.num("videoId", -1));
            x.addProperty("userId", r.userId());
            x.addProperty("userName", r.user.get("name").getAsString());
            x.addProperty("watchStartTime", System.currentTimeMillis());
            int bar = 0;
            for (JsonObject y : views.list(y -> y.get("userId").getAsInt() == r.userId() && r.eq(y, "videoId"))) bar = y.get("watchBar").getAsInt();
            x.addProperty("watchBar", bar);
            x.addProperty("watchElapsed", 0);
            return views.add(x).get("id");
        });
        // ... and keeps the position (s) and the time spent when the viewer leaves.
        s.on("PUT /bs/uservideo", r -> {
            JsonObject x = views.get(r.id());
            if (x == null || x.get("userId").getAsInt() != r.userId()) throw Req.notFound("观看记录不存在");
            int bar = r.num("watchBar", -1);
            if (bar < 0) throw Req.fail("观看进度无效");
            x.addProperty("watchBar", bar);
            x.addProperty("watchElapsed", (int) ((System.currentTimeMillis() - x.get("watchStartTime").getAsLong()) / 1000));
            return true;
        });
    }

    /** The batch of this id set to the user. */
    private static JsonObject batch(Store batches, String id, int me) {
        JsonObject b = null;
        try {
            b = batches.get(Integer.parseInt(id == null ? "" : id.trim()));
        } catch (NumberFormatException e) {
            // answered below
        }
        if (b == null) throw Req.notFound("考试不存在");
        if (!Req.contains(b.getAsJsonArray("userIds"), me)) throw Req.fail("您不在本次考试人员中");
        return b;
    }

    private static JsonObject paper(StandInServer s, JsonObject batch) {
        return s.store("exampapers").get(batch.get("paperId").getAsInt());
    }

    private static JsonObject record(Store records, JsonObject batch, int me) {
        List<JsonObject> l = records.list(x -> sameBatch(x, batch) && x.get("examUserId").getAsInt() == me);
        return l.isEmpty() ? null : l.get(0);
    }

    private static boolean sameBatch(JsonObject rec, JsonObject batch) {
        return rec.get("examBatchId").getAsInt() == batch.get("id").getAsInt();
    }

    private static boolean submitted(JsonObject rec) {
        return rec != null && rec.has("submitExamTime");
    }

    private static int resultOf(JsonObject batch, JsonObject rec, JsonObject paper) {
        if (submitted(rec)) return score(paper, rec) >= paper.get("passScore").getAsInt() ? 3 : 4;
        return StandInServer.now().compareTo(batch.get("endTime").getAsString()) > 0 ? 5 : 1;
    }

    private static List<JsonObject> questions(JsonObject paper) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement set : paper.getAsJsonArray("scoreSetting")) {
            for (JsonElement q : set.getAsJsonObject().getAsJsonArray("examQuestions")) out.add(q.getAsJsonObject());
        }
        return out;
    }

    private static int totalScore(JsonObject paper) {
        int total = 0;
        for (JsonElement set : paper.getAsJsonArray("scoreSetting")) {
            JsonObject so = set.getAsJsonObject();
            total += so.get("optionValue").getAsInt() * so.getAsJsonArray("examQuestions").size();
        }
        return total;
    }

    /** Points of the handed-in answers: a question counts when the chosen set equals the key. */
    private static int score(JsonObject paper, JsonObject rec) {
        int sum = 0;
        for (JsonElement set : paper.getAsJsonArray("scoreSetting")) {
            JsonObject so = set.getAsJsonObject();
            for (JsonElement q : so.getAsJsonArray("examQuestions")) {
                if (right(q.getAsJsonObject(), answerOf(rec.getAsJsonObject("answers"), q.getAsJsonObject()))) {
                    sum += so.get("optionValue").getAsInt();
                }
            }
        }
        return sum;
    }

    private static JsonArray answerOf(JsonObject answers, JsonObject q) {
        JsonElement a = answers == null ? null : answers.get(Req.text(q.get("id")));
        return a == null || !a.isJsonArray() ? new JsonArray() : a.getAsJsonArray();
    }

    private static boolean right(JsonObject q, JsonArray given) {
        Set<String> key = new HashSet<>(), got = new HashSet<>();
        for (JsonElement e : q.getAsJsonArray("questionAnswer")) key.add(Req.text(e));
        for (JsonElement e : given) got.add(Req.text(e));
        return key.equals(got);
    }

    private static JsonObject rangeRow(JsonObject batch, JsonObject paper, JsonObject rec, int range) {
        JsonObject o = new JsonObject();
        o.add("examBatchId", batch.get("id"));
        o.add("paperName", paper.get("paperName"));
        o.addProperty("range", range);
        o.addProperty("result", resultOf(batch, rec, paper));
        if (rec != null) {
            o.add("id", rec.get("id"));
            o.add("examUserId", rec.get("examUserId"));
            o.add("examUserName", rec.get("examUserName"));
            o.add("startExamTime", rec.get("startExamTime"));
            o.add("submitExamTime", rec.get("submitExamTime"));
        }
        return o;
    }

    private static JsonObject videoView(StandInServer s, JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("title", v.get("title"));
        o.add("classifyId", v.get("classifyId"));
        o.add("imageUrlFile", file(s, v.get("imageUrl").getAsString()));
        o.add("urlFile", file(s, v.get("videoUrl").getAsString()));
        return o;
    }

    private static JsonObject file(StandInServer s, String url) {
        JsonObject f = new JsonObject();
        f.addProperty("fileUrl", url.startsWith("/") ? s.baseUrl() + url : url);
        return f;
    }

    private static int seconds(String from, String to) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return (int) ((f.parse(to).getTime() - f.parse(from).getTime()) / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** e.g. 200 → "3分20秒", 45 → "45秒". */
    static String duration(int seconds) {
        return seconds >= 60 ? seconds / 60 + "分" + seconds % 60 + "秒" : seconds + "秒";
    }
}
