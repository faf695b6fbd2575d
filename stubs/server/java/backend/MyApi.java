/*
 * Backend stand-in: the native home's tabs and the "my" pages. Records:
 * "banners" (adverType, url, title, link, terminal_type, subjectId, subjectName);
 * "homeCourse" (source, courseId, courseName, hours, days, points) and "homeSubjects" (source,
 * best, and the CourseAndSubjectBean subject fields); "phoneLeads" (phone, kept by 1164);
 * "feedbacks" and "problemFeedbacks" (kept with the names of their uploaded files);
 * "devices" (userid, btype, name, createtime, phone, deviceid), unbinding through an SMS code kept
 * in "smsCodes" (phone, code); "shipments" (userid, sendContent, imgUrl, company, companyCode,
 * expressNo) and "shipmentTraces" (expressNo, companyCode, number, expName, deliverystatus, list);
 * "knowledgeCards" (newest first; dayStr, monthStr, dateStr, title, content, imageUrl), each read
 * of a card counting as that day's clock-in in "clockIns" (userid, day); "myCourses" (userid,
 * courseName, subjects), the last studied subject coming from VideoApi's "studyRecords",
 * "chapterVideos" and "videoChapters". It also serves the update APK at /download/app.apk.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

class MyApi {

    /** The update APK: a few KB the download threads fetch in blocks. */
    static final int APK_SIZE = 4096;
    private static final int CARD_PAGE_SIZE = 10;

    static void register(Backend b) {
        // 10007 (adverType 12, top) and 1163 (31, bottom) share the path.
        b.on("/tg/app/AdverList.htm", req -> list(b.find("banners", "adverType", req.get("adverType"))));
        b.on("/tg/cfaapp/getAllCourseAndSubjects.htm", req -> {
            JsonObject course = b.first("homeCourse", "source", req.get("source"));
            JsonObject o = course == null ? new JsonObject() : course.deepCopy();
            o.remove("source");
            JsonArray result = new JsonArray();
            JsonArray bestsub = new JsonArray();
            for (JsonObject s : b.find("homeSubjects", "source", req.get("source"))) {
                JsonObject subject = s.deepCopy();
                subject.remove("source");
                subject.remove("best");
                (("true".equals(Backend.str(s, "best"))) ? bestsub : result).add(subject);
            }
            o.addProperty("stateCode", "success");
            o.addProperty("message", "成功");
            o.add("result", result);
            o.add("bestsub", bestsub);
            return o.toString();
        });
        b.on("/tg/cfaapp/sumbitPhone.htm", req -> {
            JsonObject lead = new JsonObject();
            lead.addProperty("phone", req.get("phone"));
            b.add("phoneLeads", lead);
            return Backend.ok(null);
        });
        b.on("/tg/app/saveYijian.htm", req -> {
            JsonObject f = new JsonObject();
            f.addProperty("userid", req.get("userid"));
            f.addProperty("text1", req.get("text1"));
            f.addProperty("text2", req.get("text2"));
            f.add("files", fileNames(req));
            b.add("feedbacks", f);
            return Backend.ok(null);
        });
        b.on("/tg/uploadVideoFeedback.htm", req -> problemFeedback(b, req,
                "courseId", "subjectId", "chapterId", "exampointId"));
        b.on("/tg/uploadRoomFeedback.htm", req -> problemFeedback(b, req, "roomId"));

        b.on("/tg/app/BinddeviceList.htm", req -> list(b.find("devices", "userid", req.get("userid"))));
        b.on("/tg/app/unBinddeviceSendCode.htm", req -> {
            JsonObject user = b.first("users", "userid", req.get("userid"));
            if (user == null) {
                return Backend.fail("9", "请重新登录");
            }
            String phone = Backend.str(user, "phone");
            JsonObject old = b.first("smsCodes", "phone", phone);
            if (old != null) {
                b.remove("smsCodes", old);
            }
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            // The six-digit code is only stored in smsCodes, where unBinddevice checks it; nothing
            // here sends it to the phone, whereas the real service sends the code by text message,
            // as the answer "验证码已发送" says.
            code.addProperty("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
            b.add("smsCodes", code);
            return Backend.answer("success", "验证码已发送", null);
        });
        b.on("/tg/app/unBinddevice.htm", req -> {
            JsonObject code = b.first("smsCodes", "phone", req.get("phone"));
            if (code == null || !Backend.str(code, "code").equals(req.get("code"))) {
                return Backend.fail("2", "验证码错误");
            }
            JsonObject device = b.first("devices", "userid", req.get("userid"),
                    "deviceid", req.get("deviceid"), "btype", req.get("btype"));
            if (device == null) {
                return Backend.fail("2", "设备不存在");
            }
            b.remove("smsCodes", code);
            b.remove("devices", device);
            return Backend.answer("success", "解绑成功", null);
        });

        b.on("/tg/getExpressInfoByUuid.htm", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("msg", "成功");
            JsonArray result = new JsonArray();
            for (JsonObject s : b.find("shipments", "userid", req.get("userid"))) {
                JsonObject r = s.deepCopy();
                r.remove("userid");
                result.add(r);
            }
            o.add("result", result);
            return o.toString();
        });
        b.on("/tg/getExpressDetailInfo.htm", req -> {
            JsonObject trace = b.first("shipmentTraces", "expressNo", req.get("expressNo"),
                    "companyCode", req.get("companyCode"));
            JsonObject o = new JsonObject();
            if (trace == null) {
                o.addProperty("status", "205");
                o.addProperty("msg", "暂无物流信息");
                return o.toString();
            }
            JsonObject result = trace.deepCopy();
            result.remove("expressNo");
            result.remove("companyCode");
            o.addProperty("status", "0");
            o.addProperty("msg", "查询成功");
            o.add("result", result);
            return o.toString();
        });

        b.on("/tg/app/getKnowLedgeCardInfo.htm", req -> {
            List<JsonObject> cards = b.find("knowledgeCards");
            String learnDay = clockIn(b, req.get("userid"));
            JsonObject o = cardAnswer();
            if (!cards.isEmpty()) {
                o.add("knowledgeCard", card(cards.get(0), learnDay));
            }
            return o.toString();
        });
        b.on("/tg/app/getRecentCardInfo.htm", req -> {
            List<JsonObject> cards = b.find("knowledgeCards");
            String learnDay = clockIn(b, req.get("userid"));
            int from = (Math.max(req.getInt("pageNo", 1), 1) - 1) * CARD_PAGE_SIZE;
            JsonArray page = new JsonArray();
            for (int i = from; i < cards.size() && i < from + CARD_PAGE_SIZE; i++) {
                page.add(card(cards.get(i), learnDay));
            }
            JsonObject o = cardAnswer();
            if (page.size() > 0) {
                // past the last card the answer holds no list
                o.add("knowledgeCard", page);
            }
            return o.toString();
        });

        b.on("/tg/app/myCourseIndex.htm", req -> {
            JsonArray result = new JsonArray();
            for (JsonObject c : b.find("myCourses", "userid", req.get("userid"))) {
                JsonObject r = c.deepCopy();
                r.remove("userid");
                result.add(r);
            }
            return Backend.ok(result);
        });
        // 1043: the subject of the video the user's latest study record (VideoApi's 1046) is of
        b.on("/tg/app/userLastVideoRecord.htm", req -> {
            List<JsonObject> records = b.find("studyRecords", "userid", req.get("userid"));
            JsonObject video = records.isEmpty() ? null : b.first("chapterVideos", "exampointId",
                    Backend.str(records.get(records.size() - 1), "exampointId"));
            JsonObject chapter = video == null ? null : b.first("videoChapters", "subjectId", Backend.str(video, "subjectId"));
            if (chapter == null) {
                return Backend.ok(null);
            }
            JsonObject r = new JsonObject();
            r.add("subjectName", chapter.get("subjectName"));
            return Backend.ok(r);
        });

        b.on("/download/app.apk", req -> {
            StringBuilder apk = new StringBuilder(APK_SIZE);
            for (int i = 0; i < APK_SIZE; i++) {
                // The body is 4096 characters cycling from a to z rather than an APK file, so it
                // is good only for testing the download; the real update download is an
                // installable Android package.
                apk.append((char) ('a' + i % 26));
            }
            return apk.toString();
        });
    }

    private static String list(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) {
            a.add(r);
        }
        return Backend.ok(a);
    }

    private static JsonArray fileNames(Backend.Req req) {
        JsonArray files = new JsonArray();
        for (String name : req.files.keySet()) {
            files.add(name);
        }
        return files;
    }

    private static String problemFeedback(Backend b, Backend.Req req, String... where) {
        JsonObject f = new JsonObject();
        for (String k : new String[]{"userid", "feedbackType", "feedbackContent", "source"}) {
            f.addProperty(k, req.get(k));
        }
        for (String k : where) {
            f.addProperty(k, req.get(k));
        }
        f.add("files", fileNames(req));
        b.add("problemFeedbacks", f);
        return Backend.ok(null);
    }

    /** Records today's clock-in for the user; the answer is the number of days clocked in. */
    private static String clockIn(Backend b, String userid) {
        String today = LocalDate.now().toString();
        if (b.first("clockIns", "userid", userid, "day", today) == null) {
            JsonObject c = new JsonObject();
            c.addProperty("userid", userid);
            c.addProperty("day", today);
            b.add("clockIns", c);
        }
        return String.valueOf(b.find("clockIns", "userid", userid).size());
    }

    private static JsonObject cardAnswer() {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("msg", "成功");
        return o;
    }

    private static JsonElement card(JsonObject record, String learnDay) {
        JsonObject c = record.deepCopy();
        c.addProperty("learnDay", learnDay);
        return c;
    }
}
