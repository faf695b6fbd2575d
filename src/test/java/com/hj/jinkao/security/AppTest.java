package com.hj.jinkao.security;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hj.jinkao.security.db.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests. Each test is a fresh start of the app's process with a backend stand-in
 * of its own (the seed that ships beside it, or the records data() gives), and these ways to play
 * the user: log a user in, open the screens the app starts (every one is closed after the test, so
 * none stays registered with EventBus), read lists and texts, and wait for the backend's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();
    protected Backend backend;
    protected Application app;

    /** The backend stand-in's records for this test; the seed that ships beside it by default. */
    protected String data() {
        return null;
    }

    /** The static state a new process of the app starts with, and the backend. */
    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ButterKnife lets a click through only after a re-enable it posts to the main looper has
        // run; one left over from an earlier test's looper would swallow every later click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the chapter cache is one database per app: a new app gets a new one
        Field helper = DBHelper.class.getDeclaredField("mDbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        Myapplication.map = null;
        String json = data();
        backend = (json == null ? Backend.fromFile(null) : Backend.fromJson(json)).start();
    }

    /**
     * Closes the screens still open and stops the backend once the requests on their way are
     * answered; the answers are not delivered, as the screens are gone (the main looper's queue
     * is dropped after the test).
     */
    @After
    public void stopApp() throws InterruptedException {
        RuntimeException failed = null;
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            try {
                SCREENS.get(i).close();
            } catch (RuntimeException e) {
                failed = failed == null ? e : failed;
            }
        }
        SCREENS.clear();
        for (int i = 0; i < 1000 && requesting(); i++) {
            Thread.sleep(10);
        }
        backend.stop();
        if (failed != null) {
            throw failed;
        }
    }

    /** Logs a user of the backend in, leaving the app's state as the login screen does. */
    protected void login(String userid) {
        JsonObject user = backend.first("users", "userid", userid);
        SharePreferencesUtil.saveData(app, "token", "token-" + userid);
        SharePreferencesUtil.saveData(app, "userID", userid);
        if (user != null) {
            SharePreferencesUtil.saveData(app, "userPhone", Backend.str(user, "phone"));
            SharePreferencesUtil.saveData(app, "userNikeName", Backend.str(user, "nickname"));
            SharePreferencesUtil.saveData(app, "userName", Backend.str(user, "username"));
        }
        ((Myapplication) app).loginState = true;
        Myapplication.isLogin = true;
    }

    /** Adds a record, given as JSON, to a collection of the backend. */
    protected void add(String collection, String json) {
        backend.add(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Makes the active network wifi or mobile data. */
    protected void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    // ---- screens ----

    /** Opens a screen as the system does (created, started, resumed); it is closed after the test. */
    public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent);
        SCREENS.add(screen);
        return screen.setup();
    }

    /** A plain screen to start the tested screens from, as their callers do. */
    public static FragmentActivity host() {
        return open(FragmentActivity.class, null).get();
    }

    /** Shows a fragment in a plain screen, as for one that no screen of the app holds. */
    public static <T extends Fragment> T show(T fragment) {
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The screen the app started last, opened with the intent it was started with. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent).get();
    }

    /** The controller of an open screen. */
    public static ActivityController<? extends Activity> controller(Activity screen) {
        for (ActivityController<? extends Activity> c : SCREENS) {
            if (c.get() == screen) {
                return c;
            }
        }
        throw new IllegalArgumentException("not opened: " + screen);
    }

    /** Takes a screen through the end of its life, as the system does once it is left. */
    public static void close(Activity screen) {
        controller(screen).close();
    }

    // ---- views ----

    /** Taps a view and runs what the tap posted, so that the next tap is not taken for a double one. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view tree out at phone size, so lists and pagers create their rows and pages. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The item view of a list row, once the list is laid out. */
    public static View item(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows a list holds (without its header, footer or empty view). */
    public static int rows(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter) adapter).getData().size() : adapter.getItemCount();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The texts of the shown TextViews (and EditTexts) under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    // ---- waiting ----

    /** Whether a request of the app is on its way (the OkGo stand-in keeps its open calls). */
    public static boolean requesting() {
        try {
            Field f = com.lzy.okgo.OkGo.class.getDeclaredField("calls");
            f.setAccessible(true);
            List<?> calls = (List<?>) f.get(com.lzy.okgo.OkGo.getInstance());
            synchronized (calls) {
                return !calls.isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
