/*
 * Backend stand-in: the CFA module (/tg/cfa/...). Catalogue records: "cfaCourses" (courseId,
 * courseName, bigcourseId, bigName, xiyi), "cfaStages" (courseId, stageid, sname, moCount),
 * "cfaModules" (courseId, stageid, mid, mname), "cfaReadings" (mid, readingid, rname),
 * "cfaPoints" (readingid, pointid, pname, type 1 video with ccvid and videototaltime, type 2 exam
 * with examid; orderNo), "cfaQuestions" (examid, quuid, the ExamQuestionBean fields). What users
 * do is kept per "userid": "cfaSeeRecords" (pointid, seetime, maxseetime, isfull, time),
 * "cfaQuestionRecords" (examid, quuid, userAnswer) and "cfaExamStates" (examid, lastQuuid,
 * totalTime) until the hand-in, "cfaReports" (hand-ins, answers of every question),
 * "cfaMistakes" (quuid, examid, wrongcount), "cfaCollects" (quuid, examid), "cfaMarks" (notes;
 * others' notes carry nickName/headUrl) and "cfaMarkGreats" (likes of notes), "cfaAsks" (askid,
 * quuid, status 1 once answered, hassee, nickname, image) with "cfaAskDetails" (askid, isMain,
 * content, reply...) and "cfaAskGreats", "cfaProtocols" and "cfaLastCourse".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CfaApi {

    private static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        b.on("/tg/cfa/myCourseIndex.htm", req -> {
            String uid = req.get("userid");
            JsonObject course = course(b, uid, req.get("courseId"));
            JsonObject o = answer("success", "成功");
            if (course == null) {
                return o.toString();
            }
            String courseId = Backend.str(course, "courseId");
            o.addProperty("courseName", Backend.str(course, "courseName"));
            o.addProperty("courseId", courseId);
            o.addProperty("bigcourseId", Backend.str(course, "bigcourseId"));
            JsonObject result = new JsonObject();
            result.addProperty("courseId", courseId);
            JsonArray stages = new JsonArray();
            for (JsonObject s : b.find("cfaStages", "courseId", courseId)) {
                stages.add(copy(s, "courseId"));
            }
            result.add("stages", stages);
            result.addProperty("xiyi", Backend.str(course, "xiyi"));
            result.addProperty("hasread", b.first("cfaProtocols", "userid", uid, "courseId", courseId) == null ? "0" : "1");
            o.add("result", result);
            return o.toString();
        });

        // 1100: every module of the stage; the one holding the last watched point (or the first)
        // comes with its readings and their points.
        b.on("/tg/cfa/getAllStageVideo.htm", req -> {
            String uid = req.get("userid");
            List<JsonObject> modules = b.find("cfaModules", "courseId", req.get("courseId"), "stageid", req.get("stageid"));
            JsonObject last = lastSeePoint(b, uid, modules);
            String openMid = last != null ? Backend.str(reading(b, Backend.str(last, "readingid")), "mid")
                    : modules.isEmpty() ? "" : Backend.str(modules.get(0), "mid");
            JsonArray result = new JsonArray();
            for (JsonObject m : modules) {
                JsonObject mo = new JsonObject();
                mo.addProperty("mid", Backend.str(m, "mid"));
                mo.addProperty("mname", Backend.str(m, "mname"));
                if (openMid.equals(Backend.str(m, "mid"))) {
                    JsonArray reads = new JsonArray();
                    for (JsonObject r : b.find("cfaReadings", "mid", Backend.str(m, "mid"))) {
                        JsonObject ro = readingOut(r);
                        ro.add("videos", points(b, uid, Backend.str(r, "readingid"), last));
                        reads.add(ro);
                    }
                    mo.add("reads", reads);
                }
                result.add(mo);
            }
            // The marquee over the video shows the user's phone.
            JsonObject user = b.first("users", "userid", uid);
            JsonObject o = answer("success", "成功");
            o.addProperty("danmu", user == null ? "" : Backend.str(user, "phone"));
            o.add("result", result);
            return o.toString();
        });
        b.on("/tg/cfa/getAllReading.htm", req -> {
            JsonArray result = new JsonArray();
            for (JsonObject r : b.find("cfaReadings", "mid", req.get("mid"))) {
                result.add(readingOut(r));
            }
            return Backend.ok(result);
        });
        b.on("/tg/cfa/getAllPoint.htm", req -> Backend.ok(points(b, req.get("userid"), req.get("readingid"), null)));
        b.on("/tg/cfa/saveUserSeeCfaCourseRecord.htm", req -> {
            String uid = req.get("userid");
            JsonObject r = b.first("cfaSeeRecords", "userid", uid, "pointid", req.get("pointid"));
            if (r == null) {
                r = b.add("cfaSeeRecords", new JsonObject());
                r.addProperty("userid", uid);
                r.addProperty("pointid", req.get("pointid"));
            }
            r.addProperty("seetime", req.get("seetime"));
            r.addProperty("maxseetime", req.get("maxseetime"));
            r.addProperty("isfull", req.get("isfull"));
            r.addProperty("time", now());
            return Backend.ok(null);
        });

        // 1108: the exam's questions with this user's saved answers, resuming where they left.
        b.on("/tg/cfa/examQuestion.htm", req -> {
            String uid = req.get("userid");
            String examid = req.get("examId");
            JsonArray result = new JsonArray();
            for (JsonObject q : b.find("cfaQuestions", "examid", examid)) {
                JsonObject qo = question(b, uid, q);
                JsonObject rec = b.first("cfaQuestionRecords", "userid", uid, "examid", examid, "quuid", Backend.str(q, "quuid"));
                if (rec != null) {
                    qo.addProperty("userAnswer", Backend.str(rec, "userAnswer"));
                }
                result.add(qo);
            }
            JsonObject state = b.first("cfaExamStates", "userid", uid, "examid", examid);
            JsonObject o = answer("success", "成功");
            o.addProperty("lastQuuid", state == null ? "" : Backend.str(state, "lastQuuid"));
            o.addProperty("totalTime", state == null ? "0" : Backend.str(state, "totalTime"));
            o.add("result", result);
            return o.toString();
        });
        b.on("/tg/cfa/saveQuestionRecord.htm", req -> {
            saveRecord(b, req.get("userid"), req.get("examId"), req.get("quuid"), req.get("userAnswer"));
            examState(b, req.get("userid"), req.get("examId")).addProperty("lastQuuid", req.get("quuid"));
            return Backend.ok(null);
        });
        b.on("/tg/cfa/saveSignOut.htm", req -> {
            String uid = req.get("userid");
            String examid = req.get("examId");
            String[] quuids = req.get("quuid").isEmpty() ? new String[0] : req.get("quuid").split(",");
            String[] answers = req.get("userAnswer").split("666@");
            for (int i = 0; i < quuids.length && i < answers.length; i++) {
                saveRecord(b, uid, examid, quuids[i], answers[i]);
            }
            JsonObject state = examState(b, uid, examid);
            if (quuids.length > 0) {
                state.addProperty("lastQuuid", quuids[quuids.length - 1]);
            }
            state.addProperty("totalTime", req.get("totaltime"));
            return Backend.ok(null);
        });

        // 1111: the hand-in becomes a report; the wrong answers go to the mistakes and the saved
        // answers of the exam are cleared.
        b.on("/tg/cfa/saveHandOver.htm", req -> {
            String uid = req.get("userid");
            String examid = req.get("examid");
            List<String> wrong = req.get("wrongQuuid").isEmpty() ? new ArrayList<>() : Arrays.asList(req.get("wrongQuuid").split(","));
            String[] wrongAnswers = req.get("wrongAnswer").split("666@");
            JsonObject answers = new JsonObject();
            for (JsonObject q : b.find("cfaQuestions", "examid", examid)) {
                String quuid = Backend.str(q, "quuid");
                int i = wrong.indexOf(quuid);
                answers.addProperty(quuid, i >= 0 && i < wrongAnswers.length ? wrongAnswers[i] : Backend.str(q, "answer"));
                if (i >= 0) {
                    JsonObject m = b.first("cfaMistakes", "userid", uid, "quuid", quuid);
                    if (m == null) {
                        m = b.add("cfaMistakes", new JsonObject());
                        m.addProperty("userid", uid);
                        m.addProperty("quuid", quuid);
                        m.addProperty("examid", examid);
                        m.addProperty("courseId", req.get("courseId"));
                        m.addProperty("stageid", req.get("stageid"));
                        m.addProperty("wrongcount", 0);
                    }
                    m.addProperty("wrongcount", m.get("wrongcount").getAsInt() + 1);
                }
            }
            JsonObject report = new JsonObject();
            String reportid = b.newId();
            report.addProperty("reportid", reportid);
            report.addProperty("userid", uid);
            for (String k : new String[]{"courseId", "stageid", "examid", "pointid", "pname", "totalcount", "rightcount", "totalscore", "rightpersent", "recordTotalTime"}) {
                report.addProperty(k, req.get(k));
            }
            report.addProperty("createtime", now());
            report.add("answers", answers);
            b.add("cfaReports", report);
            for (JsonObject rec : b.find("cfaQuestionRecords", "userid", uid, "examid", examid)) {
                b.remove("cfaQuestionRecords", rec);
            }
            JsonObject state = b.first("cfaExamStates", "userid", uid, "examid", examid);
            if (state != null) {
                b.remove("cfaExamStates", state);
            }
            JsonObject o = answer("success", "交卷成功");
            o.addProperty("result", Backend.str(report, "createtime"));
            o.addProperty("reportid", reportid);
            return o.toString();
        });
        b.on("/tg/cfa/answerReport.htm", req -> {
            String uid = req.get("userid");
            JsonObject report = b.first("cfaReports", "reportid", req.get("reportid"));
            if (report == null) {
                return Backend.fail("1", "报告不存在");
            }
            JsonObject r = new JsonObject();
            r.addProperty("courseId", Backend.str(report, "courseId"));
            r.addProperty("stageid", Backend.str(report, "stageid"));
            r.addProperty("examid", Backend.str(report, "examid"));
            r.addProperty("pname", Backend.str(report, "pname"));
            r.addProperty("createtime", Backend.str(report, "createtime"));
            r.addProperty("rightcount", Backend.str(report, "rightcount"));
            r.addProperty("totalscore", number(Backend.str(report, "totalscore")));
            JsonArray list = new JsonArray();
            JsonObject answers = report.getAsJsonObject("answers");
            for (JsonObject q : b.find("cfaQuestions", "examid", Backend.str(report, "examid"))) {
                JsonObject qo = question(b, uid, q);
                String quuid = Backend.str(q, "quuid");
                qo.addProperty("userAnswer", Backend.str(answers, quuid));
                qo.addProperty("isRight", Backend.str(answers, quuid).equals(Backend.str(q, "answer")));
                JsonObject m = b.first("cfaMistakes", "userid", uid, "quuid", quuid);
                qo.addProperty("wrongcount", m == null ? "0" : Backend.str(m, "wrongcount"));
                list.add(qo);
            }
            r.add("questionList", list);
            return Backend.ok(r);
        });

        b.on("/tg/cfa/userCollectOrCancel.htm", req -> {
            String uid = req.get("userid");
            JsonObject c = b.first("cfaCollects", "userid", uid, "quuid", req.get("quuid"));
            if ("1".equals(req.get("status")) && c == null) {
                c = b.add("cfaCollects", new JsonObject());
                c.addProperty("userid", uid);
                for (String k : new String[]{"courseId", "stageid", "examid", "quuid"}) {
                    c.addProperty(k, req.get(k));
                }
            } else if ("0".equals(req.get("status")) && c != null) {
                b.remove("cfaCollects", c);
            }
            return Backend.ok(null);
        });
        b.on("/tg/cfa/getCollectList.htm", req -> {
            Map<String, JsonObject> byExam = new LinkedHashMap<>();
            for (JsonObject c : b.find("cfaCollects", "userid", req.get("userid"), "courseId", req.get("courseId"))) {
                String examid = Backend.str(c, "examid");
                JsonObject e = byExam.get(examid);
                if (e == null) {
                    e = new JsonObject();
                    e.addProperty("courseId", Backend.str(c, "courseId"));
                    e.addProperty("stageId", Backend.str(c, "stageid"));
                    e.addProperty("examId", examid);
                    e.addProperty("pointName", Backend.str(b.first("cfaPoints", "examid", examid), "pname"));
                    e.addProperty("detailCount", 0);
                    byExam.put(examid, e);
                }
                e.addProperty("detailCount", e.get("detailCount").getAsInt() + 1);
            }
            JsonObject o = answer("success", "成功");
            o.addProperty("totalCount", byExam.size());
            o.add("result", page(new ArrayList<>(byExam.values()), req.getInt("pageNo", 1), PAGE_SIZE));
            return o.toString();
        });
        b.on("/tg/cfa/getCollectListDetail.htm", req -> {
            String uid = req.get("userid");
            JsonArray list = new JsonArray();
            for (JsonObject c : b.find("cfaCollects", "userid", uid, "examid", req.get("examid"))) {
                list.add(question(b, uid, b.first("cfaQuestions", "quuid", Backend.str(c, "quuid"))));
            }
            JsonObject r = new JsonObject();
            r.add("questionList", list);
            return Backend.ok(r);
        });
        b.on("/tg/cfa/mistakesCollection.htm", req -> {
            String uid = req.get("userid");
            Map<String, JsonObject> byExam = new LinkedHashMap<>();
            for (JsonObject m : b.find("cfaMistakes", "userid", uid, "courseId", req.get("courseId"))) {
                String examid = Backend.str(m, "examid");
                JsonObject e = byExam.get(examid);
                if (e == null) {
                    e = new JsonObject();
                    e.addProperty("examid", examid);
                    e.addProperty("stageid", Backend.str(m, "stageid"));
                    e.addProperty("examPname", Backend.str(b.first("cfaPoints", "examid", examid), "pname"));
                    e.addProperty("wrongtotalcount", 0);
                    e.add("questionList", new JsonArray());
                    byExam.put(examid, e);
                }
                JsonObject qo = question(b, uid, b.first("cfaQuestions", "quuid", Backend.str(m, "quuid")));
                qo.addProperty("wrongcount", Backend.str(m, "wrongcount"));
                e.getAsJsonArray("questionList").add(qo);
                e.addProperty("wrongtotalcount", e.get("wrongtotalcount").getAsInt() + 1);
            }
            JsonObject o = answer("success", "成功");
            o.addProperty("totalLimit", byExam.size());
            o.add("result", page(new ArrayList<>(byExam.values()), req.getInt("pageSize", 1), req.getInt("limit", 15)));
            return o.toString();
        });

        // 1114: the reports (type 1) and watched videos (type 0) grouped by day, newest first.
        b.on("/tg/cfa/learningHistory.htm", req -> {
            String uid = req.get("userid");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject r : b.find("cfaReports", "userid", uid, "courseId", req.get("courseId"))) {
                JsonObject h = new JsonObject();
                h.addProperty("type", 1);
                h.addProperty("reportid", Backend.str(r, "reportid"));
                h.addProperty("pname", Backend.str(r, "pname"));
                h.addProperty("time", Backend.str(r, "createtime"));
                h.addProperty("totalcount", number(Backend.str(r, "totalcount")));
                h.addProperty("rightpersent", Backend.str(r, "rightpersent"));
                h.addProperty("totalscore", Backend.str(r, "totalscore"));
                items.add(h);
            }
            for (JsonObject s : b.find("cfaSeeRecords", "userid", uid)) {
                JsonObject p = b.first("cfaPoints", "pointid", Backend.str(s, "pointid"));
                if (p != null && req.get("courseId").equals(Backend.str(module(b, p), "courseId"))) {
                    JsonObject h = new JsonObject();
                    h.addProperty("type", 0);
                    h.addProperty("pname", Backend.str(p, "pname"));
                    h.addProperty("time", Backend.str(s, "time"));
                    items.add(h);
                }
            }
            items.sort((x, y) -> Backend.str(y, "time").compareTo(Backend.str(x, "time")));
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonObject h : items) {
                String day = Backend.str(h, "time").substring(0, 10);
                if (!req.get("learningTime").isEmpty() && !req.get("learningTime").equals(day)) {
                    continue;
                }
                JsonObject d = days.get(day);
                if (d == null) {
                    d = new JsonObject();
                    d.addProperty("date", day);
                    d.add("historyList", new JsonArray());
                    days.put(day, d);
                }
                h.addProperty("time", Backend.str(h, "time").substring(11, 16));
                d.getAsJsonArray("historyList").add(h);
            }
            JsonObject o = answer("success", "成功");
            o.addProperty("totalLimit", days.size());
            o.add("result", page(new ArrayList<>(days.values()), req.getInt("pageSize", 1), req.getInt("limit", 3)));
            return o.toString();
        });
        // 1115: points learned of the course's video points; questions handed in and right;
        // the points whose questions were answered wrong.
        b.on("/tg/cfa/abilityReport.htm", req -> {
            String uid = req.get("userid");
            String courseId = req.get("courseId");
            int totalLearned = 0;
            int haveLearned = 0;
            for (JsonObject p : b.find("cfaPoints")) {
                if ("1".equals(Backend.str(p, "type")) && courseId.equals(Backend.str(module(b, p), "courseId"))) {
                    totalLearned++;
                    JsonObject s = b.first("cfaSeeRecords", "userid", uid, "pointid", Backend.str(p, "pointid"));
                    if (s != null && "1".equals(Backend.str(s, "isfull"))) {
                        haveLearned++;
                    }
                }
            }
            int total = 0;
            int right = 0;
            for (JsonObject r : b.find("cfaReports", "userid", uid, "courseId", courseId)) {
                total += (int) number(Backend.str(r, "totalcount"));
                right += (int) number(Backend.str(r, "rightcount"));
            }
            Map<String, int[]> wrongByExam = new LinkedHashMap<>();
            for (JsonObject m : b.find("cfaMistakes", "userid", uid, "courseId", courseId)) {
                wrongByExam.computeIfAbsent(Backend.str(m, "examid"), k -> new int[1])[0]++;
            }
            JsonArray pointout = new JsonArray();
            for (Map.Entry<String, int[]> e : wrongByExam.entrySet()) {
                JsonObject p = b.first("cfaPoints", "examid", e.getKey());
                JsonObject po = new JsonObject();
                po.addProperty("pointid", Backend.str(p, "pointid"));
                po.addProperty("pname", Backend.str(p, "pname"));
                po.addProperty("wrongpersent", String.format("%.2f", (double) e.getValue()[0] / b.find("cfaQuestions", "examid", e.getKey()).size()));
                pointout.add(po);
            }
            JsonObject r = new JsonObject();
            r.addProperty("totalQuestion", total);
            r.addProperty("haveLearned", haveLearned);
            r.addProperty("totalLearned", totalLearned);
            r.addProperty("rightpersent", total == 0 ? "" : String.valueOf((double) right / total));
            r.addProperty("rightQuestion", right);
            r.add("pointoutList", pointout);
            return Backend.ok(r);
        });

        // 1118-1120, 1136: notes on questions and the likes of others' notes.
        b.on("/tg/cfa/saveorUpdate_UserQuestionMark.htm", req -> {
            String uid = req.get("userid");
            JsonObject m = req.get("id").isEmpty() ? null : b.first("cfaMarks", "id", req.get("id"), "userid", uid);
            if (m == null) {
                m = b.add("cfaMarks", new JsonObject());
                m.addProperty("id", Integer.parseInt(b.newId()));
                m.addProperty("userid", uid);
                for (String k : new String[]{"courseId", "stageid", "examid", "quuid"}) {
                    m.addProperty(k, req.get(k));
                }
            }
            m.addProperty("mark", req.get("mark"));
            m.addProperty("updatetime", now());
            return Backend.ok(copy(m, "userid", "courseId", "stageid", "examid", "quuid"));
        });
        b.on("/tg/cfa/del_UserQuestionMark.htm", req -> {
            JsonObject m = b.first("cfaMarks", "id", req.get("id"), "userid", req.get("userid"));
            if (m == null) {
                return Backend.fail("1", "笔记不存在");
            }
            b.remove("cfaMarks", m);
            return Backend.ok(null);
        });
        b.on("/tg/cfa/myQuestionMark.htm", req -> {
            String uid = req.get("userid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : b.find("cfaMarks", "userid", uid, "courseId", req.get("courseId"))) {
                if (Backend.str(m, "mark").contains(req.get("keyWords"))) {
                    // In the note list a question's id is its note's id.
                    JsonObject qo = question(b, uid, b.first("cfaQuestions", "quuid", Backend.str(m, "quuid")));
                    qo.add("id", m.get("id"));
                    list.add(qo);
                }
            }
            list.sort((x, y) -> Backend.str(y.getAsJsonObject("questionMark"), "updatetime")
                    .compareTo(Backend.str(x.getAsJsonObject("questionMark"), "updatetime")));
            JsonObject o = answer("success", "成功");
            o.addProperty("total", list.size());
            o.add("result", page(list, req.getInt("pageNo", 1), PAGE_SIZE));
            return o.toString();
        });
        b.on("/tg/cfa/doOrRemoveMarkGreat.htm", req -> like(b, "cfaMarkGreats", "markid", req.get("id"), req));

        // 1122-1127: questions asked about a question, with their follow-ups.
        b.on("/tg/cfa/saveCfaUserAsk.htm", req -> {
            String uid = req.get("userid");
            JsonObject ask = req.get("askid").isEmpty() ? null : b.first("cfaAsks", "askid", req.get("askid"), "userid", uid);
            String time = now();
            if (ask == null) {
                ask = b.add("cfaAsks", new JsonObject());
                ask.addProperty("askid", b.newId());
                ask.addProperty("userid", uid);
                for (String k : new String[]{"quuid", "courseId", "stageid", "examid"}) {
                    ask.addProperty(k, req.get(k));
                }
                ask.addProperty("content", req.get("content"));
                ask.addProperty("createtime", time);
                ask.addProperty("dogreatNum", "0");
            }
            ask.addProperty("status", "0");
            ask.addProperty("hassee", "1");
            JsonObject d = b.add("cfaAskDetails", new JsonObject());
            d.addProperty("askid", Backend.str(ask, "askid"));
            d.addProperty("isMain", b.find("cfaAskDetails", "askid", Backend.str(ask, "askid")).size() == 1 ? "1" : "0");
            d.addProperty("content", req.get("content"));
            d.addProperty("createtime", time);
            JsonObject o = answer("success", "提问成功");
            o.addProperty("createtime", time);
            return o.toString();
        });
        b.on("/tg/cfa/findUserAskByUserId.htm", req -> {
            String uid = req.get("userid");
            JsonArray mine = new JsonArray();
            JsonArray great = new JsonArray();
            for (JsonObject ask : b.find("cfaAsks", "quuid", req.get("quuid"))) {
                String askid = Backend.str(ask, "askid");
                if (uid.equals(Backend.str(ask, "userid"))) {
                    for (JsonObject d : b.find("cfaAskDetails", "askid", askid)) {
                        JsonObject r = copy(d, "isMain");
                        r.add("imgs", new JsonArray());
                        mine.add(r);
                    }
                } else if ("1".equals(Backend.str(ask, "status"))) {
                    JsonObject g = new JsonObject();
                    g.addProperty("isDoGreat", b.first("cfaAskGreats", "userid", uid, "askid", askid) == null ? "0" : "1");
                    JsonObject user = new JsonObject();
                    user.addProperty("nickname", Backend.str(ask, "nickname"));
                    user.addProperty("image", Backend.str(ask, "image"));
                    g.add("user", user);
                    JsonArray details = new JsonArray();
                    for (JsonObject d : b.find("cfaAskDetails", "askid", askid)) {
                        JsonObject r = d.deepCopy();
                        r.addProperty("quuid", req.get("quuid"));
                        r.addProperty("dogreatNum", Backend.str(ask, "dogreatNum"));
                        r.add("imgs", new JsonArray());
                        details.add(r);
                    }
                    g.add("userAskDetail", details);
                    great.add(g);
                }
            }
            JsonObject o = answer("success", "成功");
            o.add("result", mine);
            o.add("greatUserAsk", great);
            return o.toString();
        });
        b.on("/tg/cfa/doOrCancelGreat.htm", req -> like(b, "cfaAskGreats", "askid", req.get("askid"), req));
        b.on("/tg/cfa/all_my_UserAsk.htm", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ask : b.find("cfaAsks", "userid", req.get("userid"), "status", req.get("type"))) {
                list.add(copy(ask, "userid", "dogreatNum", "nickname", "image"));
            }
            list.sort((x, y) -> Backend.str(y, "createtime").compareTo(Backend.str(x, "createtime")));
            JsonObject o = answer("success", "成功");
            o.addProperty("total", list.size());
            o.add("result", page(list, req.getInt("pageNo", 1), PAGE_SIZE));
            return o.toString();
        });
        b.on("/tg/cfa/hassee_UserAsk.htm", req -> {
            JsonObject ask = b.first("cfaAsks", "askid", req.get("askid"), "userid", req.get("userid"));
            if (ask != null) {
                ask.addProperty("hassee", "1");
            }
            return Backend.ok(null);
        });
        b.on("/tg/cfa/detail_UserAsk.htm", req -> {
            JsonObject ask = b.first("cfaAsks", "askid", req.get("askid"));
            if (ask == null) {
                return Backend.fail("1", "提问不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject d : b.find("cfaAskDetails", "askid", req.get("askid"))) {
                JsonObject r = copy(d, "isMain", "askid");
                r.add("imgs", new JsonArray());
                list.add(r);
            }
            JsonObject o = answer("success", "成功");
            o.add("question", question(b, req.get("userid"), b.first("cfaQuestions", "quuid", Backend.str(ask, "quuid"))));
            o.add("result", list);
            return o.toString();
        });

        b.on("/tg/cfa/cfasaveProtocol.htm", req -> {
            if (b.first("cfaProtocols", "userid", req.get("userid"), "courseId", req.get("courseId")) == null) {
                JsonObject p = b.add("cfaProtocols", new JsonObject());
                p.addProperty("userid", req.get("userid"));
                p.addProperty("courseId", req.get("courseId"));
            }
            return Backend.ok(null);
        });
        b.on("/tg/cfa/switchCfaCourse.htm", req -> {
            String selected = Backend.str(course(b, req.get("userid"), ""), "courseId");
            Map<String, JsonObject> byBig = new LinkedHashMap<>();
            for (JsonObject c : b.find("cfaCourses")) {
                JsonObject big = byBig.get(Backend.str(c, "bigcourseId"));
                if (big == null) {
                    big = new JsonObject();
                    big.addProperty("courseName", Backend.str(c, "bigName"));
                    big.add("banjis", new JsonArray());
                    byBig.put(Backend.str(c, "bigcourseId"), big);
                }
                JsonObject banji = new JsonObject();
                banji.addProperty("courseId", Backend.str(c, "courseId"));
                banji.addProperty("courseName", Backend.str(c, "courseName"));
                banji.addProperty("hasselect", selected.equals(Backend.str(c, "courseId")) ? "1" : "0");
                big.getAsJsonArray("banjis").add(banji);
            }
            JsonArray result = new JsonArray();
            byBig.values().forEach(result::add);
            return Backend.ok(result);
        });
        b.on("/tg/cfa/saveLastcfaCourse.htm", req -> {
            if (b.first("cfaCourses", "courseId", req.get("courseId")) == null) {
                return Backend.fail("1", "请选择课程");
            }
            JsonObject last = b.first("cfaLastCourse", "userid", req.get("userid"));
            if (last == null) {
                last = b.add("cfaLastCourse", new JsonObject());
                last.addProperty("userid", req.get("userid"));
            }
            last.addProperty("courseId", req.get("courseId"));
            return Backend.ok(null);
        });
    }

    /** The course asked for, else the user's last chosen course, else the first one. */
    private static JsonObject course(Backend b, String uid, String courseId) {
        JsonObject c = courseId.isEmpty() ? null : b.first("cfaCourses", "courseId", courseId);
        JsonObject last = b.first("cfaLastCourse", "userid", uid);
        if (c == null && last != null) {
            c = b.first("cfaCourses", "courseId", Backend.str(last, "courseId"));
        }
        return c != null ? c : b.first("cfaCourses");
    }

    private static JsonObject reading(Backend b, String readingid) {
        JsonObject r = b.first("cfaReadings", "readingid", readingid);
        return r == null ? new JsonObject() : r;
    }

    private static JsonObject module(Backend b, JsonObject point) {
        JsonObject m = b.first("cfaModules", "mid", Backend.str(reading(b, Backend.str(point, "readingid")), "mid"));
        return m == null ? new JsonObject() : m;
    }

    private static JsonObject readingOut(JsonObject r) {
        JsonObject ro = new JsonObject();
        ro.addProperty("mid", Backend.str(r, "mid"));
        ro.addProperty("readingid", Backend.str(r, "readingid"));
        ro.addProperty("rname", Backend.str(r, "rname"));
        return ro;
    }

    /** The point of these modules the user watched last, or null. */
    private static JsonObject lastSeePoint(Backend b, String uid, List<JsonObject> modules) {
        JsonObject last = null;
        String lastTime = "";
        for (JsonObject s : b.find("cfaSeeRecords", "userid", uid)) {
            JsonObject p = b.first("cfaPoints", "pointid", Backend.str(s, "pointid"));
            if (p != null && modules.contains(module(b, p)) && Backend.str(s, "time").compareTo(lastTime) > 0) {
                last = p;
                lastTime = Backend.str(s, "time");
            }
        }
        return last;
    }

    /** The points of a reading as VideoListVideosBean reads them, with the user's progress. */
    private static JsonArray points(Backend b, String uid, String readingid, JsonObject last) {
        JsonObject r = reading(b, readingid);
        JsonObject m = b.first("cfaModules", "mid", Backend.str(r, "mid"));
        JsonObject s = m == null ? null : b.first("cfaStages", "stageid", Backend.str(m, "stageid"));
        JsonArray out = new JsonArray();
        for (JsonObject p : b.find("cfaPoints", "readingid", readingid)) {
            JsonObject po = p.deepCopy();
            po.addProperty("mid", Backend.str(r, "mid"));
            po.addProperty("rname", Backend.str(r, "rname"));
            po.addProperty("mname", m == null ? "" : Backend.str(m, "mname"));
            po.addProperty("stageid", m == null ? "" : Backend.str(m, "stageid"));
            po.addProperty("sname", s == null ? "" : Backend.str(s, "sname"));
            po.addProperty("islastvideo", p == last ? "1" : "0");
            JsonObject see = b.first("cfaSeeRecords", "userid", uid, "pointid", Backend.str(p, "pointid"));
            if (see != null) {
                po.addProperty("seetime", Backend.str(see, "seetime"));
                po.addProperty("maxseetime", Backend.str(see, "maxseetime"));
            }
            if (p.has("examid")) {
                String examid = Backend.str(p, "examid");
                po.addProperty("totalQues", String.valueOf(b.find("cfaQuestions", "examid", examid).size()));
                po.addProperty("whichOne", String.valueOf(b.find("cfaQuestionRecords", "userid", uid, "examid", examid).size()));
            }
            out.add(po);
        }
        return out;
    }

    /** A question as ExamQuestionBean reads it: the user's note and collect flag, others' notes. */
    private static JsonObject question(Backend b, String uid, JsonObject q) {
        JsonObject qo = q.deepCopy();
        String quuid = Backend.str(q, "quuid");
        qo.addProperty("iscollect", b.first("cfaCollects", "userid", uid, "quuid", quuid) == null ? "0" : "1");
        JsonArray great = new JsonArray();
        for (JsonObject m : b.find("cfaMarks", "quuid", quuid)) {
            if (uid.equals(Backend.str(m, "userid"))) {
                qo.add("questionMark", copy(m, "userid"));
            } else {
                JsonObject g = new JsonObject();
                g.addProperty("id", Backend.str(m, "id"));
                g.addProperty("headUrl", Backend.str(m, "headUrl"));
                g.addProperty("nickName", Backend.str(m, "nickName"));
                g.addProperty("mark", Backend.str(m, "mark"));
                g.addProperty("dogreatNum", String.valueOf(b.find("cfaMarkGreats", "markid", Backend.str(m, "id")).size()));
                g.addProperty("isDoGreat", b.first("cfaMarkGreats", "markid", Backend.str(m, "id"), "userid", uid) == null ? "0" : "1");
                great.add(g);
            }
        }
        qo.add("greatQuestionMark", great);
        return qo;
    }

    private static void saveRecord(Backend b, String uid, String examid, String quuid, String userAnswer) {
        JsonObject rec = b.first("cfaQuestionRecords", "userid", uid, "examid", examid, "quuid", quuid);
        if (rec == null) {
            rec = b.add("cfaQuestionRecords", new JsonObject());
            rec.addProperty("userid", uid);
            rec.addProperty("examid", examid);
            rec.addProperty("quuid", quuid);
        }
        rec.addProperty("userAnswer", userAnswer);
    }

    private static JsonObject examState(Backend b, String uid, String examid) {
        JsonObject state = b.first("cfaExamStates", "userid", uid, "examid", examid);
        if (state == null) {
            state = b.add("cfaExamStates", new JsonObject());
            state.addProperty("userid", uid);
            state.addProperty("examid", examid);
            state.addProperty("totalTime", "0");
        }
        return state;
    }

    /** status "1" likes, "0" takes the like back; the likes are records of (userid, key). */
    private static String like(Backend b, String collection, String key, String value, Backend.Req req) {
        JsonObject g = b.first(collection, "userid", req.get("userid"), key, value);
        if ("1".equals(req.get("status")) && g == null) {
            g = b.add(collection, new JsonObject());
            g.addProperty("userid", req.get("userid"));
            g.addProperty(key, value);
        } else if ("0".equals(req.get("status")) && g != null) {
            b.remove(collection, g);
        }
        if ("cfaAskGreats".equals(collection)) {
            JsonObject ask = b.first("cfaAsks", "askid", value);
            if (ask != null) {
                ask.addProperty("dogreatNum", String.valueOf(b.find(collection, key, value).size()));
            }
        }
        return Backend.ok(null);
    }

    private static JsonArray page(List<JsonObject> all, int pageNo, int size) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(pageNo, 1) - 1) * size; i < all.size() && i < pageNo * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) {
            c.remove(k);
        }
        return c;
    }

    private static JsonObject answer(String stateCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", stateCode);
        o.addProperty("message", message);
        return o;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
