package com.hj.jinkao.security.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.Myapplication;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the course and shop tests: the account seed with the course seed
 * (seed-course.json), user u1 logged in, and ways to follow the screens as they open each other.
 */
public abstract class CourseAreaTest extends AppTest {

    @Override
    protected String data() {
        JsonObject all = read("stubs/server/data/seed.json");
        for (Map.Entry<String, JsonElement> e : read("stubs/server/data/seed-course.json").entrySet()) {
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

    /** Logs in u1 the way the login screen leaves the app's state. */
    @Before
    public void login() {
        Context app = RuntimeEnvironment.getApplication();
        SharePreferencesUtil.saveData(app, "token", "token-u1");
        SharePreferencesUtil.saveData(app, "userID", "u1");
        Myapplication.isLogin = true;
    }

    /**
     * ButterKnife's click listeners ignore a tap until a runnable posted by the previous one has run;
     * one left unrun when an earlier test ended would swallow every later tap.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Taps a view and runs what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A plain screen to start others from, or to hold a fragment that nothing in the app hosts. */
    protected static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    protected static <T extends Fragment> T host(T fragment) {
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The screen the app started last, opened with the intent it was started with. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The item view of a list row, once the list is laid out. */
    protected static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows a list holds (without a load-more footer). */
    protected static int count(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter) adapter).getData().size() : adapter.getItemCount();
    }
}
