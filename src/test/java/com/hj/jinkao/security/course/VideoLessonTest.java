package com.hj.jinkao.security.course;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the video lesson tests: user u1 logged in on wifi, storage granted, and the
 * player stand-ins' clocks moved with the main looper's.
 */
public abstract class VideoLessonTest extends AppTest {

    @Before
    public void loginOnWifi() {
        login("u1");
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        network(ConnectivityManager.TYPE_WIFI);
    }

    /** Moves the main looper's clock, and with it the player stand-ins' clocks. */
    protected static void play(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Idles the main looper, moving its clock, until the condition holds (ten seconds at most). */
    protected static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The dialog shown last, once it shows the message. */
    protected static Dialog dialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.tv_common_message));
        return dialog;
    }
}
