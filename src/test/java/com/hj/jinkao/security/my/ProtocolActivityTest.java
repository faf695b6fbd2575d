/*
 * Opens the protocol page for subject s1 with a blank web page, clicks the study button and
 * expects the page to close once the backend stores a protocol record for s1 and user u1. It
 * extends VideoLessonTest for that class's setup.
 */
package com.hj.jinkao.security.my;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.VideoLessonTest;
import com.hj.jinkao.security.my.ui.ProtocolActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/** Agreeing to a subject's study protocol (1078); the page closes once the backend accepts. */
public class ProtocolActivityTest extends VideoLessonTest {

    @Test
    public void agreeingSendsTheAgreementAndClosesThePage() {
        ProtocolActivity.start(host(), "s1", "金融市场基础知识", "about:blank");
        ProtocolActivity screen = next(ProtocolActivity.class);

        click(screen.findViewById(R.id.tv_to_study));
        waitFor(screen::isFinishing);
        assertNotNull(backend.first("protocols", "subjectid", "s1", "userid", "u1"));
    }
}
