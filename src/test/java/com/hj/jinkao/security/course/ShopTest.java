/*
 * Walks the shop flows against the test backend as u1: placing an order with a new postal address,
 * the address form's checks, redeeming and giving coupons, and picking a coupon for an order.
 * Screens are opened through their start methods and taken with next(); results that cross screens
 * are checked in the backend's collections or passed on by hand, as with the address screen's
 * result and the EventBus event a chosen coupon sends. The type helper sets an EditText's text
 * directly, so no key events are produced.
 */
package com.hj.jinkao.security.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.ChooseCouponEvent;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.ui.AddAddressActivity;
import com.hj.jinkao.security.course.ui.CashierWithWebActivity;
import com.hj.jinkao.security.course.ui.ChooseCouponActivity;
import com.hj.jinkao.security.course.ui.OrderListDetailActivity;
import com.hj.jinkao.security.course.ui.OrderListManagerActivity;
import com.hj.jinkao.security.my.ui.CouponActivity;
import com.hj.jinkao.security.my.ui.ExchangeCouponActivity;
import com.hj.jinkao.security.my.ui.SendCouponActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders (J39, J41), the address (J40) and coupons (J42, J43). */
public class ShopTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void anOrderPlacedWithANewAddressStaysUnpaid() {
        // Gson builds the picked subject list from JSON; the anonymous TypeToken subclass keeps
        // the ArrayList element type at run time.
        List<CourseDetailChapterRusultBean> picked = new Gson().fromJson(
                "[{\"subjectId\":\"s2\",\"subjectCode\":\"cfp2\",\"subjectName\":\"税务规划\",\"subjectPrice\":680}]",
                new TypeToken<ArrayList<CourseDetailChapterRusultBean>>() { }.getType());
        OrderListDetailActivity.start(host(), picked);
        OrderListDetailActivity order = next(OrderListDetailActivity.class);
        View page = order.getWindow().getDecorView();
        // Waits for the screen's request for u1's saved address before reading the total, 680.0
        // from the one picked subject.
        waitFor(() -> backend.last("/tg/app/getUserLocation.htm") != null);
        assertEquals("680.0", text(page, R.id.tv_total_price));

        click(page.findViewById(R.id.tv_add_adress));
        // The add-address screen is started for a result and only recorded, so the test opens it
        // with that intent and later passes its result code and data back through receiveResult.
        ShadowActivity.IntentForResult forResult = shadowOf(order).getNextStartedActivityForResult();
        AddAddressActivity add = open(AddAddressActivity.class, forResult.intent).get();
        View form = add.getWindow().getDecorView();
        type(form, R.id.edt_name, "张三");
        type(form, R.id.edt_idcard, "110101199001011234");
        type(form, R.id.edt_phone, "13800000001");
        type(form, R.id.edt_email, "zhang@example.com");
        type(form, R.id.edt_address, "北京市朝阳区一号");
        click(form.findViewById(R.id.btn_ok));
        // The form finishes once the address is saved, after which its result is ready to pass
        // back.
        waitFor(add::isFinishing);
        shadowOf(order).receiveResult(forResult.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("北京市朝阳区一号", text(page, R.id.tv_adress));

        click(page.findViewById(R.id.ll_agree));
        click(page.findViewById(R.id.tv_submit_order));
        waitFor(order::isFinishing);
        JsonObject placed = backend.first("orders", "userid", "u1");
        String code = Backend.str(placed, "order_id");
        // The placed order carries the locationId of the address just added.
        assertEquals(Backend.str(backend.first("addresses", "uid", "u1"), "locationId"), Backend.str(placed, "locationId"));
        CashierWithWebActivity cashier = next(CashierWithWebActivity.class);
        assertEquals(code, text(cashier.getWindow().getDecorView(), R.id.tv_order_code));

        OrderListManagerActivity.start(host());
        OrderListManagerActivity list = next(OrderListManagerActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_order_list);
        // Three rows: row 0 the order's code and state, row 1 its subject, row 2 the button that
        // opens payment.
        waitFor(() -> rows(rows) == 3);
        assertEquals(code, text(item(rows, 0), R.id.tv_order_code));
        assertEquals("待支付", text(item(rows, 0), R.id.tv_pay_state));
        assertEquals("税务规划", text(item(rows, 1), R.id.order_itme_name));
        click(item(rows, 2).findViewById(R.id.tv_to_do));
        Intent pay = next(CashierWithWebActivity.class).getIntent();
        // The payment page's URL ends with the new order's code, so row 2 belongs to that order.
        assertTrue(pay.getStringExtra("url").endsWith("order_id=" + code));
    }

    @Test
    public void anEmptyAddressFieldIsRefused() {
        AddAddressActivity.start(host(), null);
        View form = next(AddAddressActivity.class).getWindow().getDecorView();
        type(form, R.id.edt_name, "张三");
        type(form, R.id.edt_phone, "13800000001");
        type(form, R.id.edt_address, "北京市朝阳区一号");
        click(form.findViewById(R.id.btn_ok));
        // ID card and email are empty here, and the toast names the ID card field.
        assertEquals("身份证不能为空", ShadowToast.getTextOfLatestToast());

        type(form, R.id.edt_idcard, "110101199001011234");
        type(form, R.id.edt_email, "zhang@example.com");
        // Two spaces are refused like an empty address, so blank text counts as empty.
        type(form, R.id.edt_address, "  ");
        click(form.findViewById(R.id.btn_ok));
        assertEquals("邮寄地址不能为空", ShadowToast.getTextOfLatestToast());
        // An already-true condition gives waitFor a single pass before checking that no
        // add-address request reached the backend.
        waitFor(() -> true);
        assertNull(backend.last("/tg/app/addUserLocation.htm"));
    }

    @Test
    public void aRedeemedCouponShowsAndAWrongCodeIsRefused() {
        CouponActivity.start(host());
        CouponActivity coupons = next(CouponActivity.class);
        RecyclerView rv = coupons.findViewById(R.id.rv_coupon);
        // u1 starts with one coupon.
        waitFor(() -> rows(rv) == 1);
        assertEquals("满500减50", text(item(rv, 0), R.id.tv_name_coupon));

        // The bar's menu button opens the redeem screen.
        click(coupons.findViewById(R.id.mybar_tv_menu));
        View exchange = next(ExchangeCouponActivity.class).getWindow().getDecorView();
        type(exchange, R.id.edt_coupon_num, "NOSUCH");
        click(exchange.findViewById(R.id.btn_exchang));
        waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code stays in the field; an accepted one clears it, which the next wait relies
        // on.
        assertEquals("NOSUCH", text(exchange, R.id.edt_coupon_num));

        type(exchange, R.id.edt_coupon_num, "YH1000B");
        click(exchange.findViewById(R.id.btn_exchang));
        waitFor(() -> text(exchange, R.id.edt_coupon_num).isEmpty());

        CouponActivity.start(host());
        RecyclerView again = next(CouponActivity.class).findViewById(R.id.rv_coupon);
        // The list is reopened to load again; the redeemed coupon comes second.
        waitFor(() -> rows(again) == 2);
        assertEquals("满1000减100", text(item(again, 1), R.id.tv_name_coupon));
    }

    @Test
    public void aCouponIsGivenToAnotherUser() {
        // u2 is added with a phone number so the coupon can be sent by that number.
        JsonObject other = new JsonObject();
        other.addProperty("userid", "u2");
        other.addProperty("phone", "13800000002");
        backend.add("users", other);
        CouponActivity.start(host());
        RecyclerView rv = next(CouponActivity.class).findViewById(R.id.rv_coupon);
        waitFor(() -> rows(rv) == 1);
        click(item(rv, 0).findViewById(R.id.btn_send));

        SendCouponActivity send = next(SendCouponActivity.class);
        type(send.getWindow().getDecorView(), R.id.edt_phone_num, "13800000002");
        click(send.findViewById(R.id.btn_send));
        waitFor(send::isFinishing);
        // Giving moves coupon cp1's owner to u2.
        assertEquals("u2", Backend.str(backend.first("coupons", "couponid", "cp1"), "userid"));
    }

    public static class Chosen {
        ChooseCouponEvent event;

        @Subscribe
        public void on(ChooseCouponEvent e) {
            event = e;
        }
    }

    @Test
    public void aCouponIsChosenForAnOrder() {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "D1");
        order.addProperty("userid", "u1");
        order.addProperty("dprice", 680);
        backend.add("orders", order);
        // Handing cp2 to u1 gives two coupons for a 680 order: one usable, one not.
        backend.first("coupons", "couponid", "cp2").addProperty("userid", "u1");
        Chosen chosen = new Chosen();
        EventBus.getDefault().register(chosen);
        try {
            ChooseCouponActivity.start(host(), 680, "", "D1");
            ChooseCouponActivity choose = next(ChooseCouponActivity.class);
            RecyclerView rv = choose.findViewById(R.id.rv_coupon);
            // Four rows: the usable header, its coupon, the unusable header and its coupon.
            waitFor(() -> rows(rv) == 4);
            assertEquals("可用优惠券（1张）", text(item(rv, 0), R.id.tv_coupon_head));
            assertEquals("满500减50", text(item(rv, 1), R.id.tv_name_coupon));
            assertEquals("不可用优惠券（1张）", text(item(rv, 2), R.id.tv_coupon_head));

            click(item(rv, 3));
            // Tapping the unusable coupon posts nothing.
            assertNull(chosen.event);
            click(item(rv, 1));
            assertEquals("cp1", chosen.event.getCouponResultBean().getCouponid());
            assertTrue(choose.isFinishing());
        } finally {
            // Unregistering in finally keeps the default bus from holding this subscriber into
            // later tests, even when an assertion fails.
            EventBus.getDefault().unregister(chosen);
        }
    }
}
