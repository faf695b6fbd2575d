/*
 * Checks the knowledge-card screen of user u1. The pager loads two cards, opens on the newest at
 * index 1, and the day's clock-in is stored once. Swiping to index 0 asks for an older page that
 * comes back empty, and both cards must stay in place. Sharing goes through a dialog whose WeChat
 * entry must record a share carrying an image, read back through ShareAction's last share.
 */
package com.hj.jinkao.security.my;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.ui.NewClock2Activity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J-M5: the knowledge cards, the day's clock-in, and sharing the card as an image. */
public class NewClockTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    @Test
    public void theCardsAreShownKeptPastTheOldestAndSharedAsAnImage() {
        NewClock2Activity.start(host());
        NewClock2Activity screen = next(NewClock2Activity.class);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter().getCount() == 2);
        assertEquals(1, pager.getCurrentItem());
        // The pager's child views are collected as a set, since their order need not match the
        // page order.
        java.util.Set<String> pages = new java.util.HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(((TextView) pager.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("久期", "风险价值VaR")), pages);
        assertEquals("风险价值VaR", text(screen, R.id.tv_title_share));
        assertEquals("2024.03.05", text(screen, R.id.tv_now_time_share));
        assertEquals("1", text(screen, R.id.tv_study_data));
        assertEquals(1, backend.find("clockIns", "userid", "u1").size());

        // swiping to the oldest card asks for older ones; there are none, and the cards stay
        pager.setCurrentItem(0);
        // Waits until no request is running and the last getRecentCardInfo request asked for
        // pageNo 2 (1 when absent), so the empty older page is handled before the count is
        // checked.
        waitFor(() -> !requesting() && backend.last("/tg/app/getRecentCardInfo.htm").getInt("pageNo", 1) == 2);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager is laid out again after the swipe so its child views reflect index 0 before
        // child 0 is read.
        layout(pager);
        assertEquals("久期", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Clears any share left from an earlier test, so the share read below comes from this
        // click.
        ShareAction.clearLastShare();
        screen.findViewById(R.id.btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx_share).performClick();
        ShareAction shared = ShareAction.getLastShare();
        assertNotNull(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertNotNull(shared.getImage());
    }
}
