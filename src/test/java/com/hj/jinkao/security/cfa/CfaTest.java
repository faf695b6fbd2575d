package com.hj.jinkao.security.cfa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.ui.CfaExamActivity;
import com.hj.jinkao.security.cfa.ui.CfaExamOptionItem;
import com.hj.jinkao.security.network.NetworkRequestAPI;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the CFA tests: the account seed with seed-cfa.json (course c1, stage s1, a video
 * point p1 and an exam point p2 whose exam e1 has the questions q1-q3, answers A, B, C), user u1
 * logged in, and ways to follow the screens.
 */
public abstract class CfaTest extends AppTest {

    protected Application app;
    /** The screen the tested screens are started from. */
    protected Activity host;

    @Override
    protected String data() {
        JsonObject all = read("stubs/server/data/seed.json");
        for (Map.Entry<String, JsonElement> e : read("stubs/server/data/seed-cfa.json").entrySet()) {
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
    public void login() {
        app = RuntimeEnvironment.getApplication();
        SharePreferencesUtil.saveData(app, "token", "token-u1");
        SharePreferencesUtil.saveData(app, "userID", "u1");
        Myapplication.isLogin = true;
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen the app started last, opened with the intent it was started with. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Sends one of the app's requests and waits for its answer. */
    protected static void send(Consumer<MyStringCallback> request) {
        boolean[] done = {false};
        request.accept(new MyStringCallback() {
            @Override
            public void onBefore(int requestID) {
            }

            @Override
            public void onSuccess(int requestID, String s) {
            }

            @Override
            public void onError(int requestID, String message) {
            }

            @Override
            public void onAfter(int requestID) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** Hands exam e1 in through the app's request, with q2 answered "A" (wrong) and 2 right. */
    protected void handInWithQ2Wrong() {
        send(callback -> NetworkRequestAPI.cfaSaveHandOrer(app, "c1", "s1", "e1", "职业道德准则练习", "3", "2", "2.0", "67%",
                "60", "A", "q2", "p2", "职业道德准则练习", callback));
    }

    /** The screen that a start(...) call opens. */
    protected static <T extends Activity> T next(Class<T> cls, Runnable start) {
        start.run();
        return next(cls);
    }

    /**
     * Taps a view and lets the main looper run, so the next tap is not taken for a double tap
     * (ButterKnife's click listeners drop clicks until the looper has run).
     */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view tree out at phone size, so lists and pagers create their rows and pages. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The item view of a list row, once the list is laid out. */
    protected static View item(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows a list holds. */
    protected static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    /** The page the exam shows now. */
    protected static View page(CfaExamActivity exam) {
        ViewGroup pager = exam.findViewById(R.id.vp_exam);
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ((int) pager.getChildAt(i).getTag() == exam.getCurrentPagerIdx()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page");
    }

    /** Taps an option of the question the exam shows now. */
    protected static void choose(CfaExamActivity exam, String code) {
        ViewGroup options = page(exam).findViewById(R.id.ll_options);
        for (int j = 0; j < options.getChildCount(); j++) {
            CfaExamOptionItem option = (CfaExamOptionItem) options.getChildAt(j);
            if (code.equals(option.getOptionCode())) {
                click(option.findViewById(R.id.ll_exam_option));
                return;
            }
        }
        throw new AssertionError("no option " + code);
    }

    /** The texts shown under a view, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }
}
