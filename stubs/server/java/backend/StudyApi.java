/*
 * Backend stand-in: study materials, my profile, my questions and notes. Records:
 * "commonFiles" (fileType "30" study materials / "11" exam guides, title, url);
 * "users" (the profile: nickname and image are changed by setUserInfo; an uploaded head image is
 * kept as a made-up URL under /upload/);
 * "asks" (askid, userid, questionId, name, status "1" answered / "0" not, hassee "1" seen / "0",
 * thread: the talk, oldest first, each {content, createtime, reply, replytime, teacher, imgs});
 * "questions" (exam questions in the shape of ModuleExamQuestionsBean, by uuid);
 * "notes" (id, userid, questionId, subjectId, chapterId, exampaperId, courseId, mark, qNum,
 * updatetime): a user's own note on a question is its quesMark, the others' notes are its
 * greatQuestionMark; "noteGreats" (userid, noteId): the likes of those notes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudyApi {

    private static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        // 1162: the list by fileType
        b.on("/tg/app/commonFileList.htm", req -> {
            JsonArray result = new JsonArray();
            for (JsonObject f : b.find("commonFiles", "fileType", req.get("fileType"))) {
                JsonObject o = new JsonObject();
                o.add("title", f.get("title"));
                o.add("url", f.get("url"));
                result.add(o);
            }
            return Backend.ok(result);
        });
        // 1023 (multipart): nickname and the optional head image
        b.on("/tg/app/setUserInfo.htm", req -> {
            JsonObject user = b.first("users", "userid", req.get("userid"));
            if (user == null) {
                return Backend.fail("1", "用户不存在");
            }
            user.addProperty("nickname", req.get("nickname"));
            if (req.files.containsKey("imageFile")) {
                user.addProperty("image", b.base() + "/upload/head_" + req.get("userid") + "_" + b.newId() + ".jpg");
            }
            JsonObject result = new JsonObject();
            result.add("image", user.get("image"));
            result.add("nickname", user.get("nickname"));
            return Backend.answer("success", "设置成功", result);
        });
        // 1056: my asks, type "1" answered / "0" not, by page, with the total at the top level
        b.on("/tg/app/all_my_UserAsk.htm", req -> {
            List<JsonObject> asks = b.find("asks", "userid", req.get("userid"), "status", req.get("type"));
            int from = (req.getInt("pageNo", 1) - 1) * PAGE_SIZE;
            JsonArray result = new JsonArray();
            for (int i = Math.max(0, from); i < asks.size() && i < from + PAGE_SIZE; i++) {
                JsonObject ask = asks.get(i);
                JsonObject first = ask.getAsJsonArray("thread").get(0).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("askid", ask.get("askid"));
                o.add("content", first.get("content"));
                o.add("createtime", first.get("createtime"));
                o.add("status", ask.get("status"));
                o.add("hassee", ask.get("hassee"));
                result.add(o);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("stateCode", "success");
            answer.addProperty("message", "成功");
            answer.addProperty("total", asks.size());
            answer.add("result", result);
            return answer.toString();
        });
        // 1062: the answer has been seen
        b.on("/tg/app/hassee_UserAsk.htm", req -> {
            JsonObject ask = b.first("asks", "askid", req.get("askid"), "userid", req.get("userid"));
            if (ask == null) {
                return Backend.fail("1", "问题不存在");
            }
            ask.addProperty("hassee", "1");
            return Backend.ok(null);
        });
        // 1057: the talk, the exam question asked about and its chapter or paper name
        b.on("/tg/app/detail_UserAsk.htm", req -> {
            JsonObject ask = b.first("asks", "askid", req.get("askid"), "userid", req.get("userid"));
            if (ask == null) {
                return Backend.fail("1", "问题不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("stateCode", "success");
            answer.addProperty("message", "成功");
            answer.add("name", ask.get("name"));
            JsonObject question = b.first("questions", "uuid", Backend.str(ask, "questionId"));
            if (question != null) {
                answer.add("question", question(b, question, req.get("userid")));
            }
            answer.add("result", ask.get("thread"));
            return answer.toString();
        });
        // 1058: a follow-up; the ask waits for an answer again
        b.on("/tg/app/jixu_UserAsk.htm", req -> {
            JsonObject ask = b.first("asks", "askid", req.get("askid"), "userid", req.get("userid"));
            if (ask == null) {
                return Backend.fail("1", "问题不存在");
            }
            if ("".equals(req.get("content"))) {
                return Backend.fail("1", "追问内容不能为空");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("content", req.get("content"));
            entry.addProperty("createtime", now());
            ask.getAsJsonArray("thread").add(entry);
            ask.addProperty("status", "0");
            return Backend.answer("success", "提交成功", null);
        });
        // 1088: a new note (no id) or an edit of one's own
        b.on("/tg/app/saveorUpdate_UserQuestionMark.htm", req -> {
            JsonObject note;
            if ("".equals(req.get("id"))) {
                note = new JsonObject();
                note.addProperty("id", b.newId());
                note.addProperty("userid", req.get("userid"));
                for (String k : new String[]{"questionId", "subjectId", "chapterId", "exampaperId", "courseId", "qNum"}) {
                    note.addProperty(k, req.get(k));
                }
                b.add("notes", note);
            } else {
                note = b.first("notes", "id", req.get("id"), "userid", req.get("userid"));
                if (note == null) {
                    return Backend.fail("1", "笔记不存在");
                }
            }
            note.addProperty("mark", req.get("mark"));
            note.addProperty("updatetime", now());
            JsonObject result = new JsonObject();
            result.addProperty("id", Integer.parseInt(Backend.str(note, "id")));
            result.add("mark", note.get("mark"));
            result.add("updatetime", note.get("updatetime"));
            return Backend.answer("success", "保存成功", result);
        });
        // 1089
        b.on("/tg/app/del_UserQuestionMark.htm", req -> {
            JsonObject note = b.first("notes", "id", req.get("id"), "userid", req.get("userid"));
            if (note == null) {
                return Backend.fail("1", "笔记不存在");
            }
            b.remove("notes", note);
            for (JsonObject like : b.find("noteGreats", "noteId", req.get("id"))) {
                b.remove("noteGreats", like);
            }
            return Backend.answer("success", "删除成功", null);
        });
        // 1135: status "1" likes a note, "0" takes the like back
        b.on("/tg/app/doOrRemoveMarkGreat.htm", req -> {
            if (b.first("notes", "id", req.get("id"), "questionId", req.get("questionId")) == null) {
                return Backend.fail("1", "笔记不存在");
            }
            JsonObject like = b.first("noteGreats", "userid", req.get("userid"), "noteId", req.get("id"));
            if ("1".equals(req.get("status")) && like == null) {
                like = new JsonObject();
                like.addProperty("userid", req.get("userid"));
                like.addProperty("noteId", req.get("id"));
                b.add("noteGreats", like);
            } else if ("0".equals(req.get("status")) && like != null) {
                b.remove("noteGreats", like);
            }
            return Backend.ok(null);
        });
    }

    /**
     * A question record as the app reads it for one user: with that user's note (quesMark) and the
     * other users' notes with their likes (greatQuestionMark).
     */
    public static JsonObject question(Backend b, JsonObject record, String userid) {
        JsonObject q = record.deepCopy();
        JsonArray great = new JsonArray();
        for (JsonObject note : b.find("notes", "questionId", Backend.str(record, "uuid"))) {
            String noteId = Backend.str(note, "id");
            if (userid.equals(Backend.str(note, "userid"))) {
                JsonObject mark = new JsonObject();
                mark.addProperty("id", Integer.parseInt(noteId));
                mark.add("mark", note.get("mark"));
                mark.add("updatetime", note.get("updatetime"));
                q.add("quesMark", mark);
                continue;
            }
            JsonObject author = b.first("users", "userid", Backend.str(note, "userid"));
            JsonObject g = new JsonObject();
            g.addProperty("id", noteId);
            g.addProperty("headUrl", author == null ? "" : Backend.str(author, "image"));
            g.addProperty("nickName", author == null ? "" : Backend.str(author, "nickname"));
            g.add("mark", note.get("mark"));
            g.addProperty("dogreatNum", String.valueOf(b.find("noteGreats", "noteId", noteId).size()));
            g.addProperty("isDoGreat", b.first("noteGreats", "noteId", noteId, "userid", userid) == null ? "0" : "1");
            great.add(g);
        }
        q.add("greatQuestionMark", great);
        return q;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
