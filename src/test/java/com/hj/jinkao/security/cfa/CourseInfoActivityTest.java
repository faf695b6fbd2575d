/*
 * Checks the CFA course info screen for course c1 and the cart it feeds, as u1 logged in before
 * each test. The test waits for both subjects and for every pending request, picks both subjects
 * so the price becomes their total, adds them to the cart and follows the cart entry into
 * ShoppingCarActivity. There it removes the first row through its confirm dialog and checks the
 * remaining row, the new total and that the backend keeps one cart entry for u1.
 */
package com.hj.jinkao.security.cfa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.ui.CourseInfoActivity;
import com.hj.jinkao.security.course.ui.ShoppingCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Course info and buy (J32) and the shopping cart (J38). */
public class CourseInfoActivityTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    @Test
    public void twoCoursesGoIntoTheCartAndOneIsRemoved() {
        CourseInfoActivity.start(host(), "c1");
        CourseInfoActivity info = next(CourseInfoActivity.class);
        View page = info.getWindow().getDecorView();
        // the subjects and the (empty) cart have both been answered
        waitFor(() -> rows(page.findViewById(R.id.rv_subject_list)) == 2 && !requesting());
        assertEquals("金融理财师全程班", text(page, R.id.tv_course_name));
        assertEquals("￥680.0 - ￥1660.0", text(page, R.id.tv_course_price));
        assertEquals(View.GONE, page.findViewById(R.id.tv_shopcar_num).getVisibility());
        assertTrue(((WebView) page.findViewById(R.id.wv_info)).getSettings().getJavaScriptEnabled());

        RecyclerView subjects = page.findViewById(R.id.rv_subject_list);
        click(item(subjects, 0));
        click(item(subjects, 1));
        // With both subjects picked the range gives way to one sum; the cart below shows it splits
        // as 680 + 980 = 1660.
        assertEquals("￥1660.0", text(page, R.id.tv_course_price));
        click(page.findViewById(R.id.tv_into_shopcar));
        // The badge counts the two subjects added.
        waitFor(() -> "2".equals(text(page, R.id.tv_shopcar_num)));

        click(page.findViewById(R.id.ll_shop_car));
        ShoppingCarActivity cart = next(ShoppingCarActivity.class);
        View cartPage = cart.getWindow().getDecorView();
        RecyclerView rows = cart.findViewById(R.id.rv_shoopcar);
        waitFor(() -> rows(rows) == 2);
        assertEquals("￥1660.0", text(cartPage, R.id.tv_total_price));

        click(item(rows, 0).findViewById(R.id.negative));
        // The row's delete button only opens a confirm dialog; its positive button does the
        // removal.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive));
        waitFor(() -> rows(rows) == 1);
        assertEquals("税务规划", text(item(rows, 0), R.id.tv_name_shoppingcar));
        // Removing the 980 row leaves 1660 - 980 = 680.
        assertEquals("￥680.0", text(cartPage, R.id.tv_total_price));
        // The removal is checked on the backend too, not just in the list.
        assertEquals(1, backend.find("carts", "userid", "u1").size());
    }
}
