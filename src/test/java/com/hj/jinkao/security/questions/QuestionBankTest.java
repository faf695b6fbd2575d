package com.hj.jinkao.security.questions;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.google.gson.JsonParser;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.ui.ModuleExamActivity;
import com.hj.jinkao.security.questions.ui.ModuleExamOptionItem;
import com.hj.jinkao.security.widgets.EmptyView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the question-bank tests: the shipped seeds (seed-question.json: subject sq1
 * with chapter cq1 of four questions q1..q4 and past paper pq1), user u1 logged in, a plain host
 * screen to start from, and ways to follow the screens and answer a question.
 */
public abstract class QuestionBankTest extends AppTest {
    protected Activity host;

    @Before
    public void login() throws Exception {
        enableClicks();
        login("u1");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * ButterKnife lets a click through only after the re-enable it posted has run; a re-enable
     * posted at the end of a test goes with that test's looper.
     */
    @After
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void login(String userid) {
        SharePreferencesUtil.saveData(app(), "token", "token-" + userid);
        SharePreferencesUtil.saveData(app(), "userID", userid);
        Myapplication.isLogin = true;
    }

    /** A record as the backend keeps it. */
    protected void add(String collection, String json) {
        backend.add(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /** The screen the app started last, opened with the intent it was started with. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A fragment shown in a plain host screen. */
    protected static <T extends Fragment> T show(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The last request received on a path. */
    protected Backend.Req last(String path) {
        Backend.Req found = null;
        for (Backend.Req r : backend.requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    protected static View item(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a list shows just its empty view. */
    protected static boolean empty(RecyclerView rv) {
        if (rv.getAdapter().getItemCount() != 1) {
            return false;
        }
        View v = item(rv, 0);
        return v instanceof EmptyView || v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof EmptyView;
    }

    /** The texts shown under a view, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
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

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The page of the question the exam shows now. */
    protected static View page(ModuleExamActivity exam) {
        ViewGroup pager = exam.findViewById(R.id.vp_exam);
        layout(exam.getWindow().getDecorView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ((int) pager.getChildAt(i).getTag() == exam.getCurrentPagerIdx()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + exam.getCurrentPagerIdx());
    }

    /** Taps the options of the current question, as the user chooses an answer. */
    protected static void choose(ModuleExamActivity exam, String... codes) {
        ViewGroup options = page(exam).findViewById(R.id.ll_answer_items);
        for (String code : codes) {
            boolean found = false;
            for (int i = 0; i < options.getChildCount(); i++) {
                ModuleExamOptionItem option = (ModuleExamOptionItem) options.getChildAt(i);
                if (code.equals(((TextView) option.findViewById(R.id.tv_exam_option_code)).getText().toString())) {
                    option.findViewById(R.id.ll_exam_option).performClick();
                    found = true;
                }
            }
            if (!found) {
                throw new AssertionError("no option " + code);
            }
        }
    }

    /** Runs what the main thread has queued, such as the re-enable of the clicks after one. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the time pass that the exam waits before it turns to the next question. */
    protected static void turn() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
