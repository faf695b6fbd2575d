package com.hj.jinkao.security.cfa;

import android.view.View;
import android.view.ViewGroup;

import com.fenvera.commonlibrary.network.MyStringCallback;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.ui.CfaExamActivity;
import com.hj.jinkao.security.cfa.ui.CfaExamOptionItem;
import com.hj.jinkao.security.network.NetworkRequestAPI;

import org.junit.Before;

import java.util.function.Consumer;

/**
 * Shared setup of the CFA tests: user u1 logged in, the seed's CFA course c1 (stage s1, a video
 * point p1 and an exam point p2 whose exam e1 has the questions q1-q3, answers A, B, C), and ways
 * to hand an exam in and to answer the exam screen.
 */
public abstract class CfaTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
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
}
