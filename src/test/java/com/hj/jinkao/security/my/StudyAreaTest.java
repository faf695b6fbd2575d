package com.hj.jinkao.security.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.Myapplication;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the study-materials / profile / my-questions tests: the account seed with the
 * area's seed (seed-study.json), user u1 logged in, and ways to follow the screens as they open
 * each other.
 */
public abstract class StudyAreaTest extends AppTest {

    @Override
    protected String data() {
        JsonObject all = read("stubs/server/data/seed.json");
        for (Map.Entry<String, com.google.gson.JsonElement> e : read("stubs/server/data/seed-study.json").entrySet()) {
            if (all.has(e.getKey())) {
                all.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
            } else {
                all.add(e.getKey(), e.getValue());
            }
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
        SharePreferencesUtil.saveData(app, "userPhone", "13800000001");
        SharePreferencesUtil.saveData(app, "userName", "张三");
        SharePreferencesUtil.saveData(app, "userNikeName", "学员一");
        Myapplication.isLogin = true;
    }

    /** A plain screen to start the area's screens from, as their callers do. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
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
}
