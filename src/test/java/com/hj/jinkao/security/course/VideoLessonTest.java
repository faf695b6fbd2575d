package com.hj.jinkao.security.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.db.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the video lesson tests: the account seed with seed-video.json, user u1 logged
 * in on wifi, a fresh chapter cache, and the screens opened the way the app starts them (closed
 * again after each test, so none of them keeps receiving events).
 */
public abstract class VideoLessonTest extends AppTest {
    private final Map<Activity, ActivityController<?>> opened = new LinkedHashMap<>();

    @Override
    protected String data() {
        JsonObject all = read("stubs/server/data/seed.json");
        for (Map.Entry<String, JsonElement> e : read("stubs/server/data/seed-video.json").entrySet()) {
            all.add(e.getKey(), e.getValue());
        }
        return all.toString();
    }

    private static JsonObject read(String path) {
        try (Reader r = new FileReader(path)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void loginOnWifi() throws Exception {
        // the chapter cache is one database per app; a new app gets a new one
        Field helper = DBHelper.class.getDeclaredField("mDbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        SharePreferencesUtil.saveData(app, "token", "token-u1");
        SharePreferencesUtil.saveData(app, "userID", "u1");
        Myapplication.isLogin = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void closeScreens() {
        List<Activity> screens = new ArrayList<>(opened.keySet());
        for (int i = screens.size() - 1; i >= 0; i--) {
            close(screens.get(i));
        }
    }

    /** Takes a screen through the end of its life, as the system does once it is left. */
    protected void close(Activity screen) {
        opened.remove(screen).pause().stop().destroy();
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

    /** Taps a view, and lets the tap settle before the next one. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last, once it shows the message. */
    protected static Dialog dialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_common_message)).getText().toString());
        return dialog;
    }

    /** Makes the active network wifi or mobile data. */
    protected static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A screen to start the lessons from, as the home screen does. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen the app started last, opened with the intent it was started with. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.put(controller.get(), controller);
        return controller.get();
    }

    /** The item view of a list row, once the list is laid out. */
    protected static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
