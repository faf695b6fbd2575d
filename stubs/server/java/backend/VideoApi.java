/*
 * Backend stand-in: the video lessons (chapter and video lists of a subject, study records, the
 * player's play credential, agreeing to a subject's protocol). Leaving a phone number (1164) is
 * answered by MyApi.
 * Records: "videoChapters" (chapterId, chapterName, chapterSortNo, subjectId, subjectName),
 * "chapterVideos" (exampointId, exampointName, chapterId, subjectId, orderNo, alivid, ccvid,
 * videototaltime, videosize3; a locked video has no ccvid and no alivid), and the kept writes
 * "studyRecords" (userid, exampointId, seetime, maxseetime, isfull) and "protocols".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

class VideoApi {

    static void register(Backend b) {
        // 1044: the subject's chapters; the chapter of the last watched video (else the first)
        // comes with its videos, the last watched one flagged islastvideo "1".
        b.on("/tg/app/getAllSubjectVideo.htm", req -> {
            String userid = req.get("userid");
            List<JsonObject> chapters = b.find("videoChapters", "subjectId", req.get("subjectId"));
            chapters.sort((x, y) -> Integer.compare(sortNo(x), sortNo(y)));
            JsonObject last = lastRecord(b, userid, req.get("subjectId"));
            String lastChapter = last == null ? null
                    : Backend.str(b.first("chapterVideos", "exampointId", Backend.str(last, "exampointId")), "chapterId");
            JsonArray result = new JsonArray();
            for (JsonObject c : chapters) {
                JsonObject chapter = c.deepCopy();
                String id = Backend.str(c, "chapterId");
                if (id.equals(lastChapter) || (lastChapter == null && result.size() == 0)) {
                    chapter.add("videos", videos(b, id, userid, last));
                }
                result.add(chapter);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("stateCode", "success");
            answer.addProperty("message", "成功");
            answer.addProperty("subjectName", chapters.isEmpty() ? "" : Backend.str(chapters.get(0), "subjectName"));
            answer.addProperty("subjecthtml", "");
            answer.addProperty("danmu", "");
            answer.add("result", result);
            return answer.toString();
        });
        // 1045: the videos of one chapter
        b.on("/tg/app/getAllChapterVideo.htm", req ->
                Backend.ok(videos(b, req.get("chapterId"), req.get("userid"), null)));
        // 1046: a study record; the user's record of the same video is replaced
        b.on("/tg/app/saveUserCourseRecord.htm", req -> {
            JsonObject old = b.first("studyRecords", "userid", req.get("userid"), "exampointId", req.get("exampointId"));
            if (old != null) {
                b.remove("studyRecords", old);
            }
            JsonObject r = new JsonObject();
            for (String k : new String[]{"userid", "exampointId", "seetime", "maxseetime", "isfull"}) {
                r.addProperty(k, req.get(k));
            }
            b.add("studyRecords", r);
            return Backend.ok("");
        });
        // 1166: temporary keys of the Aliyun player
        b.on("/tg/app/video/getStsVideoAuth.htm", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().substring(0, 8));
            r.addProperty("accessKeySecret", UUID.randomUUID().toString());
            r.addProperty("securityToken", UUID.randomUUID().toString());
            r.addProperty("region", "cn-shanghai");
            return Backend.ok(r);
        });
        // 1078: the user agreed to a subject's protocol
        b.on("/tg/app/saveProtocol.htm", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("subjectid", req.get("subjectid"));
            r.addProperty("userid", req.get("userid"));
            b.add("protocols", r);
            return Backend.ok("");
        });
    }

    private static int sortNo(JsonObject o) {
        try {
            return Integer.parseInt(Backend.str(o, "chapterSortNo").isEmpty() ? Backend.str(o, "orderNo") : Backend.str(o, "chapterSortNo"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's most recent study record among the subject's videos, or null. */
    private static JsonObject lastRecord(Backend b, String userid, String subjectId) {
        JsonObject last = null;
        for (JsonObject r : b.find("studyRecords", "userid", userid)) {
            JsonObject v = b.first("chapterVideos", "exampointId", Backend.str(r, "exampointId"));
            if (v != null && subjectId.equals(Backend.str(v, "subjectId"))) {
                last = r;
            }
        }
        return last;
    }

    /** A chapter's videos in order, with the user's seetime and maxseetime. */
    private static JsonArray videos(Backend b, String chapterId, String userid, JsonObject last) {
        List<JsonObject> list = b.find("chapterVideos", "chapterId", chapterId);
        list.sort((x, y) -> Integer.compare(sortNo(x), sortNo(y)));
        JsonArray out = new JsonArray();
        for (JsonObject v : list) {
            JsonObject video = v.deepCopy();
            JsonObject r = b.first("studyRecords", "userid", userid, "exampointId", Backend.str(v, "exampointId"));
            if (r != null) {
                video.addProperty("seetime", Backend.str(r, "seetime"));
                video.addProperty("maxseetime", Backend.str(r, "maxseetime"));
            }
            if (last != null && Backend.str(last, "exampointId").equals(Backend.str(v, "exampointId"))) {
                video.addProperty("islastvideo", "1");
            }
            out.add(video);
        }
        return out;
    }
}
