/*
 * Backend stand-in: the course, article and shop requests (categories, courses, subjects,
 * chapters, teachers, recommended articles, cart, addresses, orders, coupons).
 * Records (in seed.json; ids are simple strings so other areas can point at them):
 *   categories {id (int), courseId, courseCode, courseName, courseShortName, courseImg}
 *   courses    {courseId "c1", pid (= its category's id), courseCode, courseName, courseShortName,
 *               courseDescription, courseImg, courseImg1, coursehtml, exampointCount, isEnd}
 *   subjects   {subjectId "s1", courseId, subjectCode, subjectName, subjectPrice (number),
 *               subjectImg, subjecthtml}
 *   chapters   {chapterId, subjectId, chapterName}            (in catalogue order)
 *   teachers   {courseId, teacherName, teacherImg, description}
 *   articles   {title, imgurl, channelName, htmlUrl, courseCode, recommend (boolean)}
 *   coupons    {couponid, code, userid ("" until redeemed), name, cutmoney, totalmoney,
 *               starttime, endtime ("yyyy-MM-dd HH:mm:ss"), ruledesp}
 * Kept per user (the "userid" parameter): carts {id, userid, subjectId}; addresses {id,
 * locationId, uid, uname, idcard, phone, email, address}; orders {order_id, userid, dprice,
 * state, create_time, locationId, order_items}. An order is created unpaid (state 0) and nothing
 * here ever pays it: payment is a billing service that is not rebuilt.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Registers one request handler on the given Backend for each app path. Each handler reads its
 * parameters from the request, looks records up with find and first, and answers through
 * Backend.ok or Backend.fail. The paged lists and getMyCoupon are the exception: they build their
 * own success object. Course answers go through course, which adds each course's subject codes and
 * prices, counting a missing price as 0, along with its teachers. The cart, address, order and
 * coupon handlers write through add and remove, or by setting fields on records that first
 * returns. createOrder compares each listed price, and then dprice, with the stored subject prices
 * and their sum, failing with code 10 on any difference. For example, a client price of 99 against
 * a stored 100 is refused. Paged lists count pageNo from 1, ten items a page, and a page past the
 * end gives an empty result.
 */
class CourseApi {
    private static final int PAGE = 10;

    static void register(Backend b) {
        // ---- courses ----
        b.on("/tg/app/all_courseList.htm", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : b.find("categories")) {
                JsonObject o = c.deepCopy();
                if ("not".equals(req.get("isFirst"))) {
                    o.add("classChildren", courses(b, b.find("courses", "pid", Backend.str(c, "id"))));
                }
                out.add(o);
            }
            return Backend.ok(out);
        });
        b.on("/tg/app/CourseListById.htm", req -> Backend.ok(courses(b, b.find("courses", "pid", req.get("id")))));
        b.on("/tg/app/getCourseDetail.htm", req -> {
            JsonObject c = b.first("courses", "courseId", req.get("courseId"));
            return c == null ? Backend.fail("1", "课程不存在") : Backend.ok(course(b, c));
        });
        b.on("/tg/app/courseSubject_List.htm", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : b.find("subjects", "courseId", req.get("courseId"))) {
                JsonObject o = s.deepCopy();
                JsonArray chapters = new JsonArray();
                for (JsonObject ch : b.find("chapters", "subjectId", Backend.str(s, "subjectId"))) {
                    chapters.add(ch.deepCopy());
                }
                o.add("chapters", chapters);
                out.add(o);
            }
            return Backend.ok(out);
        });
        b.on("/tg/app/VideoCourse_List.htm", req -> {
            List<JsonObject> video = new ArrayList<>();
            for (JsonObject c : b.find("courses")) {
                if (!"true".equals(Backend.str(c, "isEnd"))) {
                    video.add(c);
                }
            }
            return Backend.ok(courses(b, video));
        });
        b.on("/tg/app/FreeCourse_List.htm", req -> {
            List<JsonObject> free = new ArrayList<>();
            for (JsonObject c : b.find("courses")) {
                for (JsonObject s : b.find("subjects", "courseId", Backend.str(c, "courseId"))) {
                    if (price(s) == 0) {
                        free.add(c);
                        break;
                    }
                }
            }
            return Backend.ok(courses(b, free));
        });

        // ---- recommended articles ----
        b.on("/tg/app/CoursecontentList.htm", req -> paged(req, "".equals(req.get("courseCode"))
                ? b.find("articles") : b.find("articles", "courseCode", req.get("courseCode"))));
        b.on("/tg/app/contentList.htm", req -> paged(req, b.find("articles")));
        b.on("/tg/app/recommand_contentList.htm", req -> paged(req, b.find("articles", "recommend", "true")));
        b.on("/tg/app/newrecommand_contentList.htm", req -> paged(req, b.find("articles", "courseCode", req.get("courseCode"))));

        // ---- cart ----
        b.on("/tg/app/addUserShopCar.htm", req -> {
            String user = req.get("userid");
            if (user.isEmpty()) {
                return Backend.fail("1", "请先登录");
            }
            for (String id : req.get("subjectId").split(",")) {
                if (b.first("subjects", "subjectId", id) == null) {
                    return Backend.fail("1", "课程不存在");
                }
            }
            for (String id : req.get("subjectId").split(",")) {
                if (b.first("carts", "userid", user, "subjectId", id) == null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Integer.parseInt(b.newId()));
                    row.addProperty("userid", user);
                    row.addProperty("subjectId", id);
                    b.add("carts", row);
                }
            }
            return Backend.ok(null);
        });
        b.on("/tg/app/myShopCar.htm", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : b.find("carts", "userid", req.get("userid"))) {
                JsonObject o = b.first("subjects", "subjectId", Backend.str(row, "subjectId")).deepCopy();
                o.add("id", row.get("id"));
                out.add(o);
            }
            return Backend.ok(out);
        });
        b.on("/tg/app/deleteShopCar.htm", req -> {
            JsonObject row = b.first("carts", "userid", req.get("userid"), "id", req.get("id"));
            if (row == null) {
                return Backend.fail("1", "购物车中没有该商品");
            }
            b.remove("carts", row);
            return Backend.ok(null);
        });

        // ---- addresses ----
        b.on("/tg/app/addUserLocation.htm", req -> {
            String user = req.get("uid");
            if (user.isEmpty()) {
                return Backend.fail("1", "请先登录");
            }
            if (req.get("uname").isEmpty() || req.get("phone").isEmpty() || req.get("address").isEmpty()) {
                return Backend.fail("1", "收货信息不完整");
            }
            JsonObject a = req.get("id").isEmpty() ? null : b.first("addresses", "uid", user, "id", req.get("id"));
            if (a == null) {
                a = new JsonObject();
                String id = b.newId();
                a.addProperty("id", Integer.parseInt(id));
                a.addProperty("locationId", "L" + id);
                a.addProperty("uid", user);
                b.add("addresses", a);
            }
            for (String k : new String[]{"uname", "idcard", "phone", "email", "address"}) {
                a.addProperty(k, req.get(k));
            }
            return Backend.ok(a);
        });
        b.on("/tg/app/getUserLocation.htm", req -> Backend.ok(array(b.find("addresses", "uid", req.get("userid")))));

        // ---- orders ----
        b.on("/tg/app/createOrder.htm", req -> {
            String user = req.get("userid");
            if (user.isEmpty()) {
                return Backend.fail("1", "请先登录");
            }
            if (b.first("addresses", "uid", user, "locationId", req.get("locationId")) == null) {
                return Backend.fail("1", "请先填写收货地址");
            }
            String[] codes = req.get("subjectCode").split(",");
            String[] prices = req.get("price").split(",");
            JsonArray items = new JsonArray();
            double sum = 0;
            for (int i = 0; i < codes.length; i++) {
                JsonObject s = b.first("subjects", "subjectCode", codes[i]);
                if (s == null) {
                    return Backend.fail("1", "课程不存在");
                }
                double price = price(s);
                if (i >= prices.length || Double.parseDouble(prices[i]) != price) {
                    return Backend.fail("10", "商品价格变动");
                }
                sum += price;
                JsonObject item = new JsonObject();
                item.addProperty("subjectName", Backend.str(s, "subjectName"));
                item.addProperty("subjectCode", codes[i]);
                item.addProperty("price", price);
                item.addProperty("subjectImg", Backend.str(s, "subjectImg"));
                items.add(item);
            }
            if (Double.parseDouble(req.get("dprice")) != sum) {
                return Backend.fail("10", "商品价格变动");
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_id", "D" + b.newId());
            order.addProperty("userid", user);
            order.addProperty("dprice", sum);
            order.addProperty("state", 0);
            order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.addProperty("locationId", req.get("locationId"));
            order.add("order_items", items);
            b.add("orders", order);
            return Backend.ok(Backend.str(order, "order_id"));
        });
        b.on("/tg/app/myOrder.htm", req -> {
            List<JsonObject> orders = b.find("orders", "userid", req.get("userid"));
            Collections.reverse(orders);
            return paged(req, orders);
        });

        // ---- coupons ----
        b.on("/tg/app/getMyCoupon.htm", req -> {
            List<JsonObject> mine = b.find("coupons", "userid", req.get("userid"));
            JsonObject order = b.first("orders", "userid", req.get("userid"), "order_id", req.get("order_id"));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonArray canuse = new JsonArray();
            JsonArray nouse = new JsonArray();
            for (JsonObject c : mine) {
                boolean usable = Backend.str(c, "endtime").compareTo(now) > 0
                        && (order == null || c.get("totalmoney").getAsDouble() <= order.get("dprice").getAsDouble());
                (usable ? canuse : nouse).add(c.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("message", "成功");
            o.add("result", array(mine));
            o.add("canuse", canuse);
            o.add("nouse", nouse);
            return o.toString();
        });
        b.on("/tg/app/exchangeCoupon.htm", req -> {
            JsonObject c = b.first("coupons", "code", req.get("code"));
            if (req.get("userid").isEmpty()) {
                return Backend.fail("1", "请先登录");
            }
            if (c == null || req.get("code").isEmpty()) {
                return Backend.fail("1", "兑换码无效");
            }
            if (!Backend.str(c, "userid").isEmpty()) {
                return Backend.fail("1", "该兑换码已被使用");
            }
            c.addProperty("userid", req.get("userid"));
            return Backend.ok(c.deepCopy());
        });
        b.on("/tg/app/giveappCoupon.htm", req -> {
            JsonObject c = b.first("coupons", "couponid", req.get("couponid"), "userid", req.get("userid"));
            if (c == null || req.get("userid").isEmpty()) {
                return Backend.fail("1", "优惠券不存在");
            }
            JsonObject to = b.first("users", "phone", req.get("phone"));
            if (to == null) {
                return Backend.fail("1", "该手机号未注册");
            }
            c.addProperty("userid", Backend.str(to, "userid"));
            return Backend.ok(c.deepCopy());
        });
    }

    /** A course as the app reads it: with its subjects' codes and prices and its teachers. */
    private static JsonObject course(Backend b, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonArray subjects = new JsonArray();
        for (JsonObject s : b.find("subjects", "courseId", Backend.str(c, "courseId"))) {
            JsonObject child = new JsonObject();
            child.add("subjectCode", s.get("subjectCode"));
            child.addProperty("subjectPrice", price(s));
            subjects.add(child);
        }
        o.add("subjectChildren", subjects);
        o.add("teachers", array(b.find("teachers", "courseId", Backend.str(c, "courseId"))));
        return o;
    }

    private static double price(JsonObject subject) {
        return subject.has("subjectPrice") ? subject.get("subjectPrice").getAsDouble() : 0;
    }

    private static JsonArray courses(Backend b, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            out.add(course(b, c));
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            out.add(e.deepCopy());
        }
        return out;
    }

    /** Page "pageNo" (from 1, ten a page) of the list, with "total" the whole count. */
    private static String paged(Backend.Req req, List<JsonObject> list) {
        int from = Math.max(req.getInt("pageNo", 1) - 1, 0) * PAGE;
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "成功");
        o.addProperty("total", list.size());
        o.add("result", array(list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size()))));
        return o.toString();
    }
}
