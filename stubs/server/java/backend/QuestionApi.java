/*
 * Backend stand-in: the question bank. Records it serves from its data:
 * "qChapters" (subjectId, chapterId, chapterName), "qPapers" (subjectId, uuid, name, type 1/2/3),
 * "questions" (shared with StudyApi: uuid, subjectId, chapterId or exampaperId, questiontype,
 * content, answer, answerdetail, score, rule, exampointId, exampointName, options
 * [{id, optionCode, opctionContent}]), "qTariffs" (subjectId, name, url), "qCourseClasses"
 * (courseName, courseImg, color, classChildren [{courseCode, courseName, hasBuy}]).
 * Records it keeps from what the app sends (the app grades a hand-in, the server stores it):
 * "qProgress" (userid, chapterId, exampaperId, answers {questionId: answer}, whichOne, totaltime,
 * lastquestionid, seq) from 1086/1032; "qRecords" (reportid, userid, subjectId, chapterId,
 * chapterName, exampaperId, exampaperName, rightpersent, totalscore, record_total_time,
 * questionIds, answers, totalquestionNum, createtime) and "qWrongs" (userid, subjectId,
 * questionId, useranswer) from 1034; "qCollects" (userid, subjectId, questionId) from 1031;
 * "asks" (StudyApi's: askid, userid, questionId, name, status, hassee, thread) from 1133 and
 * "askGreats" (userid, askid) from 1134; "qSignups"; "qExamCalcs" (userid, courseId, caldate,
 * hasexam). Notes ("notes", "noteGreats") are written by StudyApi; 1090/1137 list them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class QuestionApi {

    private static final int PAGE_SIZE = 10;
    /** The order of the question types on the answer sheet: single, judge, completion, multi, case. */
    private static final List<Integer> TYPE_ORDER = Arrays.asList(0, 1, 3, 4, 5);

    static void register(Backend b) {
        b.on("/tg/app/newquestionIndex.htm", req -> Backend.ok(new JsonObject()));
        b.on("/tg/app/chapterIndex.htm", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : b.find("qChapters", "subjectId", req.get("subjectId"))) {
                rows.add(progressRow(b, req.get("userid"), c, "chapterId", Backend.str(c, "chapterId"), ""));
            }
            return listAnswer(b, req, rows, "chapterId", "lastChapter");
        });
        b.on("/tg/app/examPaperIndex.htm", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : b.find("qPapers", "subjectId", req.get("subjectId"), "type", req.get("type"))) {
                rows.add(progressRow(b, req.get("userid"), p, "uuid", "", Backend.str(p, "uuid")));
            }
            return listAnswer(b, req, rows, "uuid", "lastExampaper");
        });
        b.on("/tg/app/ChapterQuestion.htm", req ->
                questionList(b, req, questionsOf(b, req.get("chapterId"), ""), true));
        b.on("/tg/app/ExamperQuestion.htm", req ->
                questionList(b, req, questionsOf(b, "", req.get("exampaperId")), true));
        b.on("/tg/app/getAllwrongQuestion.htm", req ->
                questionList(b, req, only(b, questionsOf(b, req.get("chapterId"), req.get("exampaperId")), "qWrongs", req.get("userid")), false));
        b.on("/tg/app/getAllmyCollectQuestion.htm", req ->
                questionList(b, req, only(b, questionsOf(b, req.get("chapterId"), req.get("exampaperId")), "qCollects", req.get("userid")), false));
        b.on("/tg/app/wrongQuestion.htm", req -> groups(b, req, "qWrongs"));
        b.on("/tg/app/myCollect.htm", req -> groups(b, req, "qCollects"));
        b.on("/tg/app/userCollectOrCancel.htm", req -> {
            JsonObject q = b.first("questions", "uuid", req.get("questionId"));
            if (q == null) {
                return Backend.fail("1", "试题不存在");
            }
            for (JsonObject c : b.find("qCollects", "userid", req.get("userid"), "questionId", req.get("questionId"))) {
                b.remove("qCollects", c);
            }
            if ("1".equals(req.get("status"))) {
                JsonObject c = new JsonObject();
                c.addProperty("userid", req.get("userid"));
                c.addProperty("subjectId", Backend.str(q, "subjectId"));
                c.addProperty("questionId", req.get("questionId"));
                b.add("qCollects", c);
            }
            return Backend.answer("success", "1".equals(req.get("status")) ? "收藏成功" : "取消收藏成功", null);
        });
        b.on("/tg/app/OneuncompleteQuestion.htm", req -> {
            JsonObject p = progress(b, req);
            p.getAsJsonObject("answers").addProperty(req.get("questionId"), req.get("useranswer"));
            return Backend.ok(null);
        });
        b.on("/tg/app/uncompleteQuestion.htm", req -> {
            JsonObject p = progress(b, req);
            JsonObject answers = new JsonObject();
            String[] ids = req.get("questionId").split(",");
            String[] values = req.get("useranswer").split("666@");
            for (int i = 0; i < ids.length && i < values.length; i++) {
                answers.addProperty(ids[i], values[i]);
            }
            p.add("answers", answers);
            return Backend.answer("success", "保存成功", null);
        });
        b.on("/tg/app/completeQuestion.htm", req -> handIn(b, req));
        b.on("/tg/app/questionReport.htm", req -> report(b, req));
        b.on("/tg/app/ReportDetail.htm", req -> {
            JsonObject r = b.first("qRecords", "reportid", req.get("reportid"));
            if (r == null) {
                return Backend.fail("1", "报告不存在");
            }
            List<String> wrongIds = Arrays.asList(Backend.str(r, "questionIds").split(","));
            String[] wrongAnswers = Backend.str(r, "answers").split("666@");
            JsonArray result = new JsonArray();
            double total = 0;
            for (JsonObject q : questionsOf(b, Backend.str(r, "chapterId"), Backend.str(r, "exampaperId"))) {
                JsonObject o = question(b, q, Backend.str(r, "userid"), null);
                int i = wrongIds.indexOf(Backend.str(q, "uuid"));
                // The report marks a right answer by an empty user answer.
                o.addProperty("useranswer", i >= 0 && i < wrongAnswers.length ? wrongAnswers[i] : "");
                total += Double.parseDouble(Backend.str(q, "score"));
                result.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("message", "成功");
            o.addProperty("totalfen", total);
            o.add("result", result);
            return o.toString();
        });
        b.on("/tg//app/SubjectTableList.htm", req -> list(b.find("qTariffs", "subjectId", req.get("subjectId"))));
        b.on("/tg/app/SignupExam.htm", req -> {
            JsonObject s = new JsonObject();
            for (String k : new String[]{"userid", "subjectId", "courseId", "examid", "type"}) {
                s.addProperty(k, req.get(k));
            }
            b.add("qSignups", s);
            return Backend.answer("success", "报名成功", null);
        });
        b.on("/tg/app/myQuestionMark.htm", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : b.find("notes", "userid", req.get("userid"), "subjectId", req.get("subjectId"))) {
                JsonObject q = b.first("questions", "uuid", Backend.str(n, "questionId"));
                if (q == null || !Backend.str(n, "mark").contains(req.get("keyWords"))) {
                    continue;
                }
                JsonObject o = n.deepCopy();
                o.remove("userid");
                o.addProperty("name", groupName(b, q));
                o.add("question", question(b, q, req.get("userid"), null));
                rows.add(0, o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("message", "成功");
            o.addProperty("total", rows.size());
            o.add("result", page(rows, req.getInt("pageNo", 1)));
            return o.toString();
        });
        b.on("/tg/app/findUserAskByUserId.htm", req -> asks(b, req));
        b.on("/tg/app/save_UserAsk_new.htm", req -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("content", req.get("content"));
            entry.addProperty("createtime", now("yyyy-MM-dd HH:mm"));
            JsonObject ask = b.first("asks", "askid", req.get("askid"), "userid", req.get("userid"));
            if (ask == null) {
                JsonObject q = b.first("questions", "uuid", req.get("questionId"));
                ask = new JsonObject();
                ask.addProperty("askid", b.newId());
                ask.addProperty("userid", req.get("userid"));
                ask.addProperty("questionId", req.get("questionId"));
                ask.addProperty("name", q == null ? "" : groupName(b, q));
                ask.addProperty("hassee", "1");
                ask.add("thread", new JsonArray());
                b.add("asks", ask);
            }
            // A new ask or a follow-up waits for the teacher's answer.
            ask.addProperty("status", "0");
            ask.getAsJsonArray("thread").add(entry);
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("message", "提问成功");
            o.add("createtime", entry.get("createtime"));
            return o.toString();
        });
        b.on("/tg/app/doOrCancelGreat.htm", req -> {
            toggle(b, "askGreats", "askid", req.get("askid"), req.get("userid"), req.get("status"));
            return Backend.ok(null);
        });
        b.on("/tg/app/newswitchCourseClass.htm", req -> list(b.find("qCourseClasses")));
        b.on("/tg/app/hasbuyquestionIndex.htm", req -> {
            JsonArray bigClass = new JsonArray();
            for (JsonObject c : b.find("qCourseClasses")) {
                JsonObject o = c.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("classChildren")) {
                    if ("1".equals(Backend.str(e.getAsJsonObject(), "hasBuy"))) {
                        children.add(e);
                    }
                }
                o.add("classChildren", children);
                if (children.size() > 0) {
                    bigClass.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("message", "成功");
            o.add("bigClass", bigClass);
            return o.toString();
        });
        b.on("/tg/app/setExamCalc.htm", req -> {
            String[] d = req.get("caldate").split("-");
            if (d.length != 3) {
                return Backend.fail("1", "日期格式错误");
            }
            JsonObject c = b.first("qExamCalcs", "userid", req.get("userid"));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("userid", req.get("userid"));
                b.add("qExamCalcs", c);
            }
            c.addProperty("courseId", req.get("courseId"));
            c.addProperty("caldate", String.format(Locale.CHINA, "%04d-%02d-%02d 00:00:00",
                    Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])));
            c.addProperty("hasexam", req.get("hasexam"));
            JsonObject result = new JsonObject();
            result.addProperty("bigcourseId", req.get("courseId"));
            result.add("hasexam", c.get("hasexam"));
            result.add("caldate", c.get("caldate"));
            return Backend.answer("success", "设置成功", result);
        });
        b.on("/tg/app/getMyExamCalc.htm", req -> {
            JsonObject c = b.first("qExamCalcs", "userid", req.get("userid"));
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("message", "成功");
            o.addProperty("hasdata", c == null ? "0" : "1");
            if (c != null) {
                o.add("courseId", c.get("courseId"));
                o.addProperty("courseName", "");
                o.add("hasexam", c.get("hasexam"));
                o.add("cdate", c.get("caldate"));
                o.addProperty("pm1", rankOf(studyRanking(b, "2"), req.get("userid")));
                o.addProperty("pm2", rankOf(examRanking(b), req.get("userid")));
                o.addProperty("day", daysTo(Backend.str(c, "caldate")));
            }
            return o.toString();
        });
        b.on("/tg/app/getStudyPM.htm", req -> ranking(b, req, studyRanking(b, req.get("istoday")), true));
        b.on("/tg/app/getExamStudyPM.htm", req -> ranking(b, req, examRanking(b), false));
    }

    // ---- chapters, papers and questions ----

    /** A chapter or paper row with the user's progress on it. */
    private static JsonObject progressRow(Backend b, String userid, JsonObject item, String idKey, String chapterId, String paperId) {
        JsonObject o = new JsonObject();
        o.add(idKey, item.get(idKey));
        o.add("chapterId".equals(idKey) ? "chapterName" : "name", item.get("chapterId".equals(idKey) ? "chapterName" : "name"));
        o.addProperty("totalcount", questionsOf(b, chapterId, paperId).size());
        JsonObject p = b.first("qProgress", "userid", userid, "chapterId", chapterId, "exampaperId", paperId);
        if (p != null) {
            o.add("whichOne", p.get("whichOne"));
            o.add("totaltime", p.get("totaltime"));
            o.add("lastquestionid", p.get("lastquestionid"));
            o.add("seq", p.get("seq"));
        }
        return o;
    }

    /** A page of chapter or paper rows, and the one the user worked on last. */
    private static String listAnswer(Backend b, Backend.Req req, List<JsonObject> rows, String idKey, String lastKey) {
        JsonObject last = null;
        for (JsonObject r : rows) {
            if (r.has("seq") && (last == null || r.get("seq").getAsLong() > last.get("seq").getAsLong())) {
                last = r;
            }
        }
        JsonArray lastList = new JsonArray();
        if (last != null) {
            lastList.add(last);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "成功");
        o.addProperty("mtext", "上次做题");
        o.addProperty("total", rows.size());
        o.add("result", page(rows, req.getInt("pageNo", 1)));
        o.add(lastKey, lastList);
        return o.toString();
    }

    /** The questions of a chapter (or of a paper), in the order of the answer sheet. */
    private static List<JsonObject> questionsOf(Backend b, String chapterId, String paperId) {
        List<JsonObject> list = !"".equals(chapterId) ? b.find("questions", "chapterId", chapterId)
                : b.find("questions", "exampaperId", paperId);
        list.sort((x, y) -> TYPE_ORDER.indexOf(x.get("questiontype").getAsInt()) - TYPE_ORDER.indexOf(y.get("questiontype").getAsInt()));
        return list;
    }

    /** Those of the questions that the user has in a collection (wrongs, collects). */
    private static List<JsonObject> only(Backend b, List<JsonObject> questions, String collection, String userid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions) {
            if (b.first(collection, "userid", userid, "questionId", Backend.str(q, "uuid")) != null) {
                out.add(q);
            }
        }
        return out;
    }

    private static String questionList(Backend b, Backend.Req req, List<JsonObject> questions, boolean withProgress) {
        JsonObject p = withProgress ? b.first("qProgress", "userid", req.get("userid"), "chapterId", req.get("chapterId"),
                "exampaperId", req.get("exampaperId")) : null;
        JsonArray result = new JsonArray();
        for (JsonObject q : questions) {
            result.add(question(b, q, req.get("userid"), p == null ? null : p.getAsJsonObject("answers")));
        }
        return Backend.ok(result);
    }

    /** A question as the app reads it: with the user's answer so far, collect flag and notes. */
    private static JsonObject question(Backend b, JsonObject q, String userid, JsonObject answers) {
        JsonObject o = StudyApi.question(b, q, userid);
        String id = Backend.str(q, "uuid");
        o.remove("useranswer");
        if (answers != null && answers.has(id)) {
            o.add("useranswer", answers.get(id));
        }
        o.addProperty("iscollect", b.first("qCollects", "userid", userid, "questionId", id) == null ? "0" : "1");
        return o;
    }

    private static String groupName(Backend b, JsonObject q) {
        JsonObject c = b.first("qChapters", "chapterId", Backend.str(q, "chapterId"));
        if (c != null) {
            return Backend.str(c, "chapterName");
        }
        JsonObject p = b.first("qPapers", "uuid", Backend.str(q, "exampaperId"));
        return p == null ? "" : Backend.str(p, "name");
    }

    /** The user's wrong or collected questions of a subject, by chapter or paper. */
    private static String groups(Backend b, Backend.Req req, String collection) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject r : b.find(collection, "userid", req.get("userid"), "subjectId", req.get("subjectId"))) {
            JsonObject q = b.first("questions", "uuid", Backend.str(r, "questionId"));
            if (q == null) {
                continue;
            }
            String key = Backend.str(q, "chapterId") + "/" + Backend.str(q, "exampaperId");
            JsonObject g = groups.get(key);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("chapterId", Backend.str(q, "chapterId"));
                g.addProperty("exampaperId", Backend.str(q, "exampaperId"));
                g.addProperty("name", groupName(b, q));
                g.addProperty("totalcount", 0);
                groups.put(key, g);
            }
            g.addProperty("totalcount", g.get("totalcount").getAsInt() + 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "成功");
        o.addProperty("total", groups.size());
        o.add("result", page(new ArrayList<>(groups.values()), req.getInt("pageNo", 1)));
        return o.toString();
    }

    // ---- progress, hand-in and reports ----

    private static JsonObject progress(Backend b, Backend.Req req) {
        JsonObject p = b.first("qProgress", "userid", req.get("userid"), "chapterId", req.get("chapterId"),
                "exampaperId", req.get("exampaperId"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("userid", req.get("userid"));
            p.addProperty("chapterId", req.get("chapterId"));
            p.addProperty("exampaperId", req.get("exampaperId"));
            p.add("answers", new JsonObject());
            b.add("qProgress", p);
        }
        p.addProperty("whichOne", req.get("alltotal"));
        p.addProperty("totaltime", req.get("totaltime"));
        p.addProperty("lastquestionid", req.get("lastquestionid"));
        p.addProperty("seq", Long.parseLong(b.newId()));
        return p;
    }

    private static String handIn(Backend b, Backend.Req req) {
        JsonObject r = new JsonObject();
        r.addProperty("reportid", b.newId());
        for (String k : new String[]{"userid", "subjectId", "chapterId", "chapterName", "exampaperId", "exampaperName",
                "rightpersent", "totalscore", "record_total_time", "totalquestionNum"}) {
            r.addProperty(k, req.get(k));
        }
        r.addProperty("questionIds", req.get("questionId"));
        r.addProperty("answers", req.get("answer"));
        r.addProperty("createtime", now("yyyy-MM-dd HH:mm"));
        b.add("qRecords", r);
        // The wrong answers handed in go to the error book; the others leave it.
        List<String> wrongIds = Arrays.asList(req.get("questionId").split(","));
        String[] answers = req.get("answer").split("666@");
        for (JsonObject q : questionsOf(b, req.get("chapterId"), req.get("exampaperId"))) {
            String id = Backend.str(q, "uuid");
            for (JsonObject w : b.find("qWrongs", "userid", req.get("userid"), "questionId", id)) {
                b.remove("qWrongs", w);
            }
            int i = wrongIds.indexOf(id);
            if (i >= 0) {
                JsonObject w = new JsonObject();
                w.addProperty("userid", req.get("userid"));
                w.addProperty("subjectId", Backend.str(q, "subjectId"));
                w.addProperty("questionId", id);
                w.addProperty("useranswer", i < answers.length ? answers[i] : "");
                b.add("qWrongs", w);
            }
        }
        for (JsonObject p : b.find("qProgress", "userid", req.get("userid"), "chapterId", req.get("chapterId"),
                "exampaperId", req.get("exampaperId"))) {
            b.remove("qProgress", p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "交卷成功");
        o.addProperty("afterTime", Backend.str(r, "createtime"));
        return o.toString();
    }

    private static int rightCount(JsonObject r) {
        int total = Integer.parseInt(Backend.str(r, "totalquestionNum"));
        String wrong = Backend.str(r, "questionIds");
        return "".equals(wrong) ? total : total - wrong.split(",").length;
    }

    /** The practice record of a subject, newest first, with the totals over it. */
    private static String report(Backend b, Backend.Req req) {
        List<JsonObject> records = b.find("qRecords", "userid", req.get("userid"), "subjectId", req.get("subjectId"));
        List<JsonObject> rows = new ArrayList<>();
        int questions = 0;
        int right = 0;
        int seconds = 0;
        int papers = 0;
        int chapterQuestions = 0;
        for (JsonObject r : records) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"reportid", "chapterId", "chapterName", "exampaperId", "exampaperName",
                    "rightpersent", "totalscore", "createtime"}) {
                o.add(k, r.get(k));
            }
            int total = Integer.parseInt(Backend.str(r, "totalquestionNum"));
            o.addProperty("totalcount", total);
            o.addProperty("rightcount", rightCount(r));
            rows.add(0, o);
            questions += total;
            right += rightCount(r);
            seconds += Integer.parseInt(Backend.str(r, "record_total_time"));
            if ("".equals(Backend.str(r, "chapterId"))) {
                papers++;
            } else {
                chapterQuestions += total;
            }
        }
        int all = 0;
        for (JsonObject c : b.find("qChapters", "subjectId", req.get("subjectId"))) {
            all += questionsOf(b, Backend.str(c, "chapterId"), "").size();
        }
        for (JsonObject p : b.find("qPapers", "subjectId", req.get("subjectId"))) {
            all += questionsOf(b, "", Backend.str(p, "uuid")).size();
        }
        long percent = questions == 0 ? 0 : Math.round(right * 100.0 / questions);
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "成功");
        o.addProperty("totalmintes", seconds);
        o.addProperty("totalright", percent + "%");
        o.addProperty("totalquestionCount", questions);
        o.addProperty("rightpersent", percent + "%");
        o.addProperty("paiming", records.isEmpty() ? 0 : rankOf(examRankingOf(b, ""), req.get("userid")));
        o.addProperty("yuceScore", questions == 0 ? 0 : right * 100.0 / questions);
        o.addProperty("exampaperCount", papers);
        o.addProperty("chapterquestionCount", chapterQuestions);
        o.addProperty("allSubjectQuestionCount", all);
        o.addProperty("score", records.isEmpty() ? "" : String.format(Locale.CHINA, "%.1f", right * 100.0 / questions));
        o.addProperty("totalCount", records.size());
        o.add("result", page(rows, req.getInt("pageNo", 1)));
        return o.toString();
    }

    // ---- rankings ----

    /** Users by study time handed in, today ("1") or in the last seven days. */
    private static List<Map.Entry<String, Double>> studyRanking(Backend b, String isToday) {
        String today = now("yyyy-MM-dd");
        String weekAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 6 * 86400000L));
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject r : b.find("qRecords")) {
            String day = Backend.str(r, "createtime").substring(0, 10);
            if ("1".equals(isToday) ? day.equals(today) : day.compareTo(weekAgo) >= 0) {
                sums.merge(Backend.str(r, "userid"), Double.parseDouble(Backend.str(r, "record_total_time")), Double::sum);
            }
        }
        return sorted(sums);
    }

    private static List<Map.Entry<String, Double>> examRanking(Backend b) {
        return examRankingOf(b, "paper");
    }

    /** Users by their best correct rate, over the papers handed in ("paper") or every hand-in. */
    private static List<Map.Entry<String, Double>> examRankingOf(Backend b, String which) {
        Map<String, Double> best = new LinkedHashMap<>();
        for (JsonObject r : b.find("qRecords")) {
            if ("paper".equals(which) && "".equals(Backend.str(r, "exampaperId"))) {
                continue;
            }
            double rate = Double.parseDouble(Backend.str(r, "rightpersent").replace("%", ""));
            best.merge(Backend.str(r, "userid"), rate, Math::max);
        }
        return sorted(best);
    }

    private static List<Map.Entry<String, Double>> sorted(Map<String, Double> values) {
        List<Map.Entry<String, Double>> list = new ArrayList<>(values.entrySet());
        list.sort((x, y) -> Double.compare(y.getValue(), x.getValue()));
        return list;
    }

    private static int rankOf(List<Map.Entry<String, Double>> ranking, String userid) {
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).getKey().equals(userid)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The ranking list, and the user's own row last when the user is ranked. */
    private static String ranking(Backend b, Backend.Req req, List<Map.Entry<String, Double>> ranking, boolean study) {
        JsonArray result = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < ranking.size(); i++) {
            JsonObject user = b.first("users", "userid", ranking.get(i).getKey());
            JsonObject o = new JsonObject();
            o.addProperty("userid", ranking.get(i).getKey());
            o.addProperty("username", user == null ? "" : Backend.str(user, "nickname"));
            o.addProperty("image", user == null ? "" : Backend.str(user, "image"));
            o.addProperty("pm", String.valueOf(i + 1));
            double v = ranking.get(i).getValue();
            o.addProperty(study ? "stime" : "rightpersent",
                    study ? Math.round(v / 60) + "分钟" : String.valueOf(Math.round(v)));
            result.add(o);
            if (ranking.get(i).getKey().equals(req.get("userid"))) {
                mine = o;
            }
        }
        if (mine != null) {
            result.add(mine.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "成功");
        o.addProperty("desp", "截止到" + now("MM-dd HH:mm"));
        o.add("result", result);
        return o.toString();
    }

    private static String daysTo(String caldate) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long days = (f.parse(caldate.substring(0, 10)).getTime() - f.parse(now("yyyy-MM-dd")).getTime()) / 86400000L;
            return String.valueOf(days);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    // ---- asked questions ----

    /** The user's own asks on a question, newest first, and the other users' answered asks. */
    private static String asks(Backend b, Backend.Req req) {
        JsonArray mine = new JsonArray();
        JsonArray great = new JsonArray();
        for (JsonObject a : b.find("asks", "questionId", req.get("questionId"))) {
            String askid = Backend.str(a, "askid");
            JsonArray thread = a.getAsJsonArray("thread");
            if (req.get("userid").equals(Backend.str(a, "userid"))) {
                for (JsonElement e : thread) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("askid", askid);
                    mine.add(o);
                }
                continue;
            }
            if (!"1".equals(Backend.str(a, "status"))) {
                continue;
            }
            JsonObject user = b.first("users", "userid", Backend.str(a, "userid"));
            JsonObject u = new JsonObject();
            for (String k : new String[]{"image", "nickname", "phone"}) {
                u.addProperty(k, user == null ? "" : Backend.str(user, k));
            }
            JsonArray details = new JsonArray();
            for (int i = 0; i < thread.size(); i++) {
                JsonObject d = thread.get(i).getAsJsonObject().deepCopy();
                d.addProperty("askid", askid);
                d.addProperty("questionId", req.get("questionId"));
                d.addProperty("isMain", i == 0 ? "1" : "0");
                d.addProperty("dogreatNum", String.valueOf(b.find("askGreats", "askid", askid).size()));
                details.add(d);
            }
            JsonObject t = new JsonObject();
            t.addProperty("isDoGreat", b.first("askGreats", "askid", askid, "userid", req.get("userid")) == null ? "0" : "1");
            t.add("user", u);
            t.add("userAskDetail", details);
            great.add(t);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            newestFirst.add(mine.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "成功");
        o.add("result", newestFirst);
        o.add("greatUserAsk", great);
        return o.toString();
    }

    // ---- helpers ----

    private static void toggle(Backend b, String collection, String key, String value, String userid, String status) {
        for (JsonObject g : b.find(collection, key, value, "userid", userid)) {
            b.remove(collection, g);
        }
        if ("1".equals(status)) {
            JsonObject g = new JsonObject();
            g.addProperty(key, value);
            g.addProperty("userid", userid);
            b.add(collection, g);
        }
    }

    private static JsonArray page(List<JsonObject> rows, int pageNo) {
        JsonArray a = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i >= 0 && i < rows.size() && i < pageNo * PAGE_SIZE; i++) {
            a.add(rows.get(i));
        }
        return a;
    }

    private static String list(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) {
            a.add(r);
        }
        return Backend.ok(a);
    }

    private static String now(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }
}
