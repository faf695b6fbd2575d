/*
 * Checks switching the CFA course and agreeing to a course protocol by collecting the EventBus
 * events the screens post. JUnit builds a fresh instance for each test, so events starts empty.
 * Registering before each test lets the two subscribers record what that test triggers, and
 * unregistering afterwards stops old instances from receiving later posts.
 */
package com.hj.jinkao.security.cfa;

import android.support.v7.widget.RecyclerView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.event.CfaAgreeProtocolEvent;
import com.hj.jinkao.security.cfa.event.RefreshMyCfa;
import com.hj.jinkao.security.cfa.ui.CfaProtocolActivity;
import com.hj.jinkao.security.cfa.ui.ChangeCourseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Switching the CFA course and agreeing to its protocol. */
public class CfaCourseTest extends CfaTest {

    /**
     * Both subscribers append here in arrival order, and the tests read the list by index.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(RefreshMyCfa event) {
        events.add(event);
    }

    @Subscribe
    public void on(CfaAgreeProtocolEvent event) {
        events.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void anotherCourseIsChosenAndKept() {
        // One course is added to the seeded ones, so the list should show three rows. Row 0
        // carries the big-course name, and picking row 2 then confirming is expected to select c2.
        add("cfaCourses", "{courseId: 'c2', courseName: 'CFA一级冲刺班', bigcourseId: 'b1', bigName: 'CFA一级'}");
        ChangeCourseActivity.start(host());
        ChangeCourseActivity change = next(ChangeCourseActivity.class);
        RecyclerView rv = change.findViewById(R.id.rv_course_list);
        waitFor(() -> rows(rv) == 3);
        assertTrue(texts(item(rv, 0)).contains("CFA一级"));

        click(item(rv, 2));
        click(change.findViewById(R.id.mybar_tv_right));
        waitFor(change::isFinishing);
        // The choice is checked twice: once in the posted RefreshMyCfa event and once in the
        // backend's last-course record for user u1.
        assertEquals("c2", ((RefreshMyCfa) events.get(0)).getCourseId());
        assertEquals("c2", backend.first("cfaLastCourse", "userid", "u1").get("courseId").getAsString());
    }

    @Test
    public void theProtocolIsSentOnlyWhenAgreed() {
        CfaProtocolActivity.start(host(), "file:///android_asset/kaoShi.html", "c1");
        CfaProtocolActivity protocol = next(CfaProtocolActivity.class);
        // After one tap on the agree icon the screen is not in the agreed state, so pressing the
        // study button must send no protocol request.
        click(protocol.findViewById(R.id.iv_agree));
        click(protocol.findViewById(R.id.tv_to_study));
        assertNull(backend.last("/tg/cfa/cfasaveProtocol.htm"));

        // A second tap turns agreement on. Only then does the study button finish the screen, post
        // CfaAgreeProtocolEvent and send course c1.
        click(protocol.findViewById(R.id.iv_agree));
        click(protocol.findViewById(R.id.tv_to_study));
        waitFor(protocol::isFinishing);
        assertTrue(events.get(0) instanceof CfaAgreeProtocolEvent);
        assertEquals("c1", backend.last("/tg/cfa/cfasaveProtocol.htm").get("courseId"));
    }
}
