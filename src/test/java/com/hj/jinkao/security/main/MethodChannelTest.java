/*
 * Drives each call the Dart side can make on the home page's method channel and checks where it
 * lands, first for a logged-in user and then for a guest. deliver turns each CALLS row's JSON into
 * a Map and posts it on the channel. play then reads the activity now on top. For a row whose
 * expected entry holds " -> ", it instead taps the named dialog button and reads the dial intent
 * or the recorded share. After each row the screens above the home are finished, so every row
 * starts from the same home. Failures are collected rather than thrown, so one assertion reports
 * all of them.
 */
package com.hj.jinkao.security.main;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.hj.jinkao.security.login.AccountTest;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Dart side's calls on the channel HomePageMethodChannelPlugin: each opens the screen the
 * channel names for a logged-in user, and a guest meets the login gate (J12, J16-J23, J26).
 */
public class MethodChannelTest extends AccountTest {

    /**
     * Package prefix joined to the short class paths in CALLS to give full class names, which play
     * compares with getClass().getName().
     */
    private static final String P = "com.hj.jinkao.security.";
    /**
     * Subject fields shared by several rows' JSON; the string has no braces, so each row wraps it
     * in { } and may add its own keys after it.
     */
    private static final String SUBJECT = "\"subjectId\": \"s1\", \"subjectName\": \"投资规划\", \"subjectCode\": \"cfp1\"";

    /** method, its arguments, what it opens (a screen, a dialog's button then the outcome), the gate's screen. */
    private static final String[][] CALLS = {
            {"send", "{\"first\": \"1\", \"two\": \"2\", \"three\": \"3\"}", P + "my.ui.CommonFileListActivity", "RegisterActivity"},
            {"onlineconsult", "{\"page\": \"guide\"}", "com.meiqia.meiqiasdk.util.MQChatActivity", "RegisterActivity"},
            {"callphone", null, "tv_common_positive -> tel:400-000-0000", null},
            {"coursedetails", null, P + "main.ui.ConsultationNewActivity", "RegisterActivity"},
            {"examguide", null, P + "my.ui.CommonFileListActivity", "RegisterActivity"},
            {"banner", "{\"type\": \"20\", \"link\": \"c1\"}", P + "course.ui.CourseDescriptionActivity", "RegisterActivity"},
            {"banner", "{\"type\": \"21\", \"title\": \"考试资讯\", \"link\": \"file:///android_asset/kaoShi.html\"}", P + "main.ui.ConsultationNewActivity", "RegisterActivity"},
            {"banner", "{\"type\": \"23\"}", P + "my.ui.CommonFileListActivity", "RegisterActivity"},
            {"banner", "{\"type\": \"24\", " + SUBJECT + "}", P + "course.ui.CoursePlayerAliActivity", "RegisterActivity"},
            {"choiceness", "{" + SUBJECT + ", \"courseId\": \"c1\", \"s1SubjectId\": \"s2\", \"s1SubjectName\": \"风险管理\", \"s1SubjectCode\": \"cfp2\", \"s1CourseId\": \"c1\"}",
                    P + "my.ui.ChoicenessCoursePlayerAliActivity", "RegisterActivity"},
            {"course", "{" + SUBJECT + ", \"courseId\": \"c1\"}", P + "course.ui.CourseDetailActivity", "RegisterActivity"},
            {"evaluate", "{" + SUBJECT + "}", P + "course.ui.CoursePlayerAliActivity", "RegisterActivity"},
            {"guide", "{\"title\": \"报考指南\", \"url\": \"file:///android_asset/study/laws.html\"}", P + "reisttantion.ui.ReadFileActivity", "RegisterActivity"},
            {"userInfo", null, P + "my.ui.SetMyInfoActivity", "LoginActivity"},
            {"setting", null, P + "my.ui.AppSetActivity", "LoginActivity"},
            {"studymaterial", null, P + "my.ui.CommonFileListActivity", "RegisterActivity"},
            {"myquestion", null, P + "my.ui.MyAskQuestion", "RegisterActivity"},
            {"share", null, "微信好友 -> share", null},
            {"chapterpractice", "{" + SUBJECT + "}", P + "questions.ui.ModuleExamListActivity", "RegisterActivity"},
            {"exerciserecord", "{" + SUBJECT + "}", P + "questions.ui.DataReportActivity", "RegisterActivity"},
            {"errorrecord", "{" + SUBJECT + "}", P + "questions.ui.EorrExamListActivity", "RegisterActivity"},
            {"collectexercise", "{" + SUBJECT + "}", P + "questions.ui.CollectionExamListActivity", "RegisterActivity"},
            {"aboutus", null, P + "my.ui.AboutUsActivity", null},
    };

    /**
     * Gson reads a JSON object as a Map, so the arguments reach the channel as a map; a row with
     * null arguments is delivered with null rather than an empty map.
     */
    private static void deliver(String[] call) {
        Object args = call[1] == null ? null : new Gson().fromJson(call[1], Map.class);
        MethodChannel.deliver("HomePageMethodChannelPlugin", call[0], args);
    }

    /** What the call did, as the table names it; the screens above the home are closed after. */
    private String play(String[] call, Activity home) {
        deliver(call);
        // The top screen after delivery is the outcome; if the top is still the home, nothing
        // opened and the outcome reads "nothing".
        Activity top = host.settle();
        String outcome = top == home ? "nothing" : top.getClass().getName();
        // A dialog row such as "tv_common_positive -> tel:400-000-0000" names a button before the
        // arrow and the expected result after it. The button is clicked and the outcome is rebuilt
        // in the same form, so it can be compared whole with call[2].
        if (call[2].contains(" -> ")) {
            host.click(call[2].substring(0, call[2].indexOf(" -> ")));
            host.settle();
            ShareAction share = ShareAction.getLastShare();
            // Only the first intent that left the app is looked at. A call intent gives its data
            // string, here the tel: URI; otherwise a share with a web target gives "share";
            // otherwise the result is "nothing".
            Intent dial = host.outside.isEmpty() ? null : host.outside.get(0);
            outcome = call[2].substring(0, call[2].indexOf(" -> ")) + " -> "
                    + (dial != null && Intent.ACTION_CALL.equals(dial.getAction()) ? dial.getDataString()
                    : share != null && share.getWeb() != null ? "share" : "nothing");
            // Cleared so the next dialog row cannot see this row's dial intent or share.
            host.outside.clear();
            ShareAction.clearLastShare();
        }
        // Each finish is followed by follow() before the top is read again, so the loop walks down
        // the stack until it reaches the home or the stack is empty.
        for (Activity a = host.top(); a != null && a != home; a = host.top()) {
            a.finish();
            host.follow();
        }
        return outcome;
    }

    @Test
    public void eachCallOpensItsScreenForAUser() {
        login("u1");
        Activity home = launch(MainFlutterActivity.class);
        List<String> failed = new ArrayList<>();
        for (String[] call : CALLS) {
            String outcome;
            try {
                // An exception from a row becomes that row's outcome, so the loop still runs the
                // remaining rows.
                outcome = play(call, home);
            } catch (RuntimeException e) {
                outcome = e.toString();
                // The same unwinding that play does, repeated here because play never reached it
                // when the row threw.
                for (Activity a = host.top(); a != null && a != home; a = host.top()) {
                    a.finish();
                    try {
                        host.follow();
                    } catch (RuntimeException ignored) {
                        // a screen that failed to open may fail to close as well
                    }
                }
            }
            // The method name plus the raw JSON identifies a failed row, which matters because
            // banner appears four times with different arguments.
            if (!call[2].equals(outcome)) {
                failed.add(call[0] + (call[1] == null ? "" : call[1]) + ": " + outcome);
            }
        }
        // Comparing with an empty list makes the failure message show every failed row at once.
        assertEquals("calls that did not open their screen", new ArrayList<String>(), failed);
    }

    @Test
    public void aGuestIsAskedToRegisterOrToLogIn() {
        // There is no login here, so every row with a gate screen should stop at the login gate.
        launch(MainFlutterActivity.class);
        List<String> failed = new ArrayList<>();
        for (String[] call : CALLS) {
            // Rows without a gate screen (callphone, share, aboutus) are not gated for a guest and
            // are skipped.
            if (call[3] == null) {
                continue;
            }
            deliver(call);
            Intent started = shadowOf(app).getNextStartedActivity();
            String opened = started == null ? "nothing" : started.getComponent().getShortClassName();
            // The first started activity's short class name must end in login.ui plus the row's
            // gate screen, and any second start also counts as a failure, so a gated call may open
            // the gate and nothing else.
            if (!opened.endsWith("login.ui." + call[3]) || shadowOf(app).getNextStartedActivity() != null) {
                failed.add(call[0] + ": " + opened);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
        // the toast of send shows for a guest too
        assertTrue(ShadowToast.showedToast("flutter传值=====>1++++++++++++++2-------------3"));
    }
}
