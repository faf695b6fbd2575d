/*
 * Backend stand-in: the account requests (login and what the account screens send).
 * Users are the records of the "users" collection: userid, phone, password, nickname, username,
 * image, idcard.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

class AccountApi {

    static void register(Backend b) {
        b.on("/tg/app/login.htm", req -> {
            JsonObject user = b.first("users", "phone", req.get("phone"));
            if (user == null || !Backend.str(user, "password").equals(req.get("password"))) {
                return Backend.fail("3", "用户名或密码错误");
            }
            return Backend.ok(session(user));
        });
    }

    /** The login answer for a user: a fresh token and the user's profile. */
    static JsonObject session(JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("token", UUID.randomUUID().toString());
        for (String k : new String[]{"userid", "phone", "nickname", "username", "image", "hoursdesp", "tidesp"}) {
            if (user.has(k)) {
                r.add(k, user.get(k));
            }
        }
        r.addProperty("isUpdate", "0");
        return r;
    }
}
