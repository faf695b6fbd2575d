/*
 * Backend stand-in: the account requests (login and what the account screens send).
 * Users are the records of the "users" collection: userid, phone, password, nickname, username,
 * image, idcard, and the third-party ids linked to them: qqOpenid (terracetype "1"), wxUnionid
 * ("2"). The picture captchas it hands out are kept in "captchas" (codekey, code) and the SMS codes
 * it "sends" in "smsCodes" (phone, code), where a test or the start command reads them
 * (lastCaptcha, smsCode). Each login hands out a token; a request with an older token of a user
 * who has logged in again is answered with state code "9" (logged in elsewhere).
 */
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

public class AccountApi {

    static void register(Backend b) {
        b.on("/tg/app/login.htm", req -> login(b, req.get("phone"), req.get("password")));
        b.on("/tg/app/code.htm", req -> captcha(b, req.get("codekey")));
        b.on("/tg/app/newsendPhoneCode.htm", req -> sendSmsCode(b, req));
        b.on("/tg/app/QQOrWeixinsendPhoneCode.htm", req -> sendSmsCode(b, req));
        b.on("/tg/app/smscode_login.htm", req -> {
            JsonObject user = b.first("users", "phone", req.get("phone"));
            if (user == null) {
                return Backend.fail("1", "该手机号未注册");
            }
            if (!takeSmsCode(b, req.get("phone"), req.get("code"))) {
                return Backend.fail("2", "验证码错误");
            }
            return Backend.ok(session(b, user));
        });
        b.on("/tg/app/newregist.htm", req -> {
            if (b.first("users", "phone", req.get("phone")) != null) {
                return Backend.fail("1", "该手机号已注册");
            }
            if (!takeSmsCode(b, req.get("phone"), req.get("phoneCode"))) {
                return Backend.fail("2", "验证码错误");
            }
            newUser(b, req.get("phone"), req.get("password"));
            return Backend.answer("success", "注册成功", null);
        });
        b.on("/tg/app/terrace_login.htm", req -> {
            JsonObject user = b.first("users", linkName(req.get("terracetype")), req.get("openid"));
            if ("".equals(req.get("openid")) || user == null) {
                return Backend.fail("17", "该账号未关联手机号");
            }
            return Backend.ok(session(b, user));
        });
        b.on("/tg/app/QQOrWeixinNext.htm", req -> {
            if (!checkSmsCode(b, req.get("phone"), req.get("phoneCode"))) {
                return Backend.fail("2", "验证码错误");
            }
            JsonObject user = b.first("users", "phone", req.get("phone"));
            if (user == null) {
                b.first("smsCodes", "phone", req.get("phone")).addProperty("checked", "1");
                return Backend.fail("19", "该手机号未注册，请设置密码");
            }
            takeSmsCode(b, req.get("phone"), req.get("phoneCode"));
            user.addProperty(linkName(req.get("terracetype")), req.get("openid"));
            return Backend.ok(session(b, user));
        });
        b.on("/tg/app/QQOrWeixinNextSetPwd.htm", req -> {
            // Only after the phone's SMS code was checked by QQOrWeixinNext.
            JsonObject checked = b.first("smsCodes", "phone", req.get("phone"), "checked", "1");
            if (checked == null) {
                return Backend.fail("2", "验证码已失效");
            }
            if (b.first("users", "phone", req.get("phone")) != null) {
                return Backend.fail("1", "该手机号已注册");
            }
            b.remove("smsCodes", checked);
            JsonObject user = newUser(b, req.get("phone"), req.get("password"));
            user.addProperty(linkName(req.get("terracetype")), req.get("openid"));
            return Backend.ok(session(b, user));
        });
        b.on("/tg/newhdgetCode.htm", req -> {
            String sig = md5(req.get("csessionid") + req.get("nbtoken") + req.get("scene"));
            if ("".equals(req.get("csessionid")) || !sig.equals(req.get("sig"))) {
                return Backend.fail("1", "滑动验证失败");
            }
            if ("forget".equals(req.get("type")) && b.first("users", "phone", req.get("phone")) == null) {
                return Backend.fail("1", "该手机号未注册");
            }
            newSmsCode(b, req.get("phone"));
            return Backend.answer("success", "验证码已发送", null);
        });
        b.on("/tg/pwdhdCheckCode.htm", req -> {
            if (!checkSmsCode(b, req.get("phone"), req.get("code"))) {
                return Backend.fail("2", "验证码错误");
            }
            return Backend.answer("success", "验证成功", null);
        });
        b.on("/tg/ResetOrForgetPwd.htm", req -> {
            JsonObject user = b.first("users", "phone", req.get("phone"));
            if (user == null) {
                return Backend.fail("1", "该手机号未注册");
            }
            if (!takeSmsCode(b, req.get("phone"), req.get("code"))) {
                return Backend.fail("2", "验证码错误");
            }
            user.addProperty("password", req.get("password"));
            return Backend.answer("success", "密码重置成功", null);
        });
        b.on("/tg/app/editPassword.htm", req -> {
            JsonObject user = b.first("users", "userid", req.get("userid"));
            if (user == null) {
                return Backend.fail("1", "用户不存在");
            }
            if (!Backend.str(user, "password").equals(req.get("oldPwd"))) {
                return Backend.fail("1", "当前密码错误");
            }
            if (!req.get("newPwd").equals(req.get("lastPwd"))) {
                return Backend.fail("1", "两次密码不一致");
            }
            user.addProperty("password", req.get("newPwd"));
            return Backend.answer("success", "修改成功", null);
        });
    }

    /** The password login, as the app or another device sends it. */
    public static String login(Backend b, String phone, String password) {
        JsonObject user = b.first("users", "phone", phone);
        if (user == null || !Backend.str(user, "password").equals(password)) {
            return Backend.fail("3", "用户名或密码错误");
        }
        return Backend.ok(session(b, user));
    }

    /**
     * The login answer for a user: a fresh token, kept in "sessions" (token, userid) as the
     * user's latest, and the user's profile.
     */
    static JsonObject session(Backend b, JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("token", UUID.randomUUID().toString());
        JsonObject s = new JsonObject();
        s.add("token", r.get("token"));
        s.add("userid", user.get("userid"));
        b.add("sessions", s);
        for (String k : new String[]{"userid", "phone", "nickname", "username", "image", "hoursdesp", "tidesp"}) {
            if (user.has(k)) {
                r.add(k, user.get(k));
            }
        }
        // the update notice: the "appUpdate" record (isUpdate, desp, url), when the data holds one
        JsonObject update = b.first("appUpdate");
        r.addProperty("isUpdate", update == null ? "0" : Backend.str(update, "isUpdate"));
        if (update != null) {
            r.add("desp", update.get("desp"));
            r.add("url", update.get("url"));
        }
        return r;
    }

    /**
     * Whether a request carries a token handed out to a user who has logged in again since
     * (elsewhere): such a session is over.
     */
    static boolean replaced(Backend b, Backend.Req req) {
        JsonObject s = b.first("sessions", "token", req.get("accessToken"));
        if ("".equals(req.get("accessToken")) || s == null) {
            return false;
        }
        List<JsonObject> all = b.find("sessions", "userid", Backend.str(s, "userid"));
        return all.get(all.size() - 1) != s;
    }

    /** The code of the picture captcha handed out last, or null. */
    public static String lastCaptcha(Backend b) {
        List<JsonObject> all = b.find("captchas");
        return all.isEmpty() ? null : Backend.str(all.get(all.size() - 1), "code");
    }

    /** The SMS code last "sent" to a phone and not yet used, or null. */
    public static String smsCode(Backend b, String phone) {
        JsonObject o = b.first("smsCodes", "phone", phone);
        return o == null ? null : Backend.str(o, "code");
    }

    private static String linkName(String terraceType) {
        return "1".equals(terraceType) ? "qqOpenid" : "wxUnionid";
    }

    private static JsonObject newUser(Backend b, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", "u" + b.newId());
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        return b.add("users", user);
    }

    /** A new picture captcha (four digits) under the given key, or a new key when none is given. */
    private static String captcha(Backend b, String codekey) {
        String key = "".equals(codekey) ? UUID.randomUUID().toString() : codekey;
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
        JsonObject old = b.first("captchas", "codekey", key);
        if (old != null) {
            b.remove("captchas", old);
        }
        JsonObject o = new JsonObject();
        o.addProperty("codekey", key);
        o.addProperty("code", code);
        b.add("captchas", o);
        JsonObject result = new JsonObject();
        result.addProperty("codekey", key);
        result.addProperty("codeValue", Base64.getEncoder().encodeToString(png(code)));
        return Backend.ok(result);
    }

    private static String sendSmsCode(Backend b, Backend.Req req) {
        JsonObject captcha = b.first("captchas", "codekey", req.get("codekey"));
        if (captcha == null || !Backend.str(captcha, "code").equalsIgnoreCase(req.get("codeValue"))) {
            return Backend.fail("15", "图形验证码错误");
        }
        newSmsCode(b, req.get("phone"));
        return Backend.answer("success", "验证码已发送", null);
    }

    private static void newSmsCode(Backend b, String phone) {
        JsonObject old = b.first("smsCodes", "phone", phone);
        if (old != null) {
            b.remove("smsCodes", old);
        }
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        b.add("smsCodes", o);
    }

    private static boolean checkSmsCode(Backend b, String phone, String code) {
        JsonObject o = b.first("smsCodes", "phone", phone);
        return o != null && !"".equals(code) && Backend.str(o, "code").equals(code);
    }

    /** Checks the code and, when right, uses it up. */
    private static boolean takeSmsCode(Backend b, String phone, String code) {
        if (!checkSmsCode(b, phone, code)) {
            return false;
        }
        b.remove("smsCodes", b.first("smsCodes", "phone", phone));
        return true;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The digits drawn as seven-segment figures, black on white, as a PNG. */
    private static byte[] png(String digits) {
        // segments a b c d e f g of 0-9
        int[] segs = {0x7E, 0x30, 0x6D, 0x79, 0x33, 0x5B, 0x5F, 0x70, 0x7F, 0x7B};
        BufferedImage img = new BufferedImage(20 * digits.length() + 10, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        for (int i = 0; i < digits.length(); i++) {
            int s = segs[digits.charAt(i) - '0'];
            int x = 8 + 20 * i;
            int[][] rects = {{x, 5, 12, 3}, {x + 10, 5, 3, 15}, {x + 10, 20, 3, 15}, {x, 32, 12, 3},
                    {x, 20, 3, 15}, {x, 5, 3, 15}, {x, 19, 12, 3}};
            for (int k = 0; k < 7; k++) {
                if ((s & (0x40 >> k)) != 0) {
                    g.fillRect(rects[k][0], rects[k][1], rects[k][2], rects[k][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
