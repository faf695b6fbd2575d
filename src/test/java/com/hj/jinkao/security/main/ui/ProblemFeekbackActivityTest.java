/*
 * Checks that a lesson playback problem chosen and typed on the feedback screen is posted with the
 * lesson's identifiers and then stored by the backend. The user logged in by @Before becomes the
 * userid sent. The start arguments come back as the course, subject, chapter and exam-point
 * fields. The feedbackType of 2 matches both the start argument and the tapped ll_type_2, since
 * the test sets both to 2.
 */
package com.hj.jinkao.security.main.ui;

import android.widget.EditText;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;

import org.junit.Before;
import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** J-M3: reporting a playback problem of a lesson. */
public class ProblemFeekbackActivityTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    @Test
    public void aLessonProblemReachesTheBackend() {
        ProblemFeekbackActivity.start(host(), 2, "c9", "s91", "ch1", "p1");
        ProblemFeekbackActivity screen = next(ProblemFeekbackActivity.class);
        screen.findViewById(R.id.ll_type_2).performClick();
        ((EditText) screen.findViewById(R.id.edt_content)).setText("画面卡住不动");
        screen.findViewById(R.id.btn_ok).performClick();
        // The screen finishing is taken as the sign that the upload returned, so the request is
        // read only after it.
        waitFor(screen::isFinishing);

        Backend.Req sent = backend.last("/tg/uploadVideoFeedback.htm");
        assertEquals("u1", sent.get("userid"));
        assertEquals("2", sent.get("feedbackType"));
        assertEquals("画面卡住不动", sent.get("feedbackContent"));
        assertEquals("c9", sent.get("courseId"));
        assertEquals("s91", sent.get("subjectId"));
        assertEquals("ch1", sent.get("chapterId"));
        assertEquals("p1", sent.get("exampointId"));
        // Besides the request itself, exactly one stored feedback for course c9 shows the backend
        // kept it.
        assertEquals(1, backend.find("problemFeedbacks", "courseId", "c9").size());
    }
}
