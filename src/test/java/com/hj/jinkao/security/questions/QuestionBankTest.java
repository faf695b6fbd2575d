package com.hj.jinkao.security.questions;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.ui.ModuleExamActivity;
import com.hj.jinkao.security.questions.ui.ModuleExamOptionItem;
import com.hj.jinkao.security.widgets.EmptyView;

import org.junit.Before;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the question-bank tests: user u1 logged in, the seed's subject sq1 (chapter cq1
 * of four questions q1..q4, past paper pq1), and ways to answer the exam screen.
 */
public abstract class QuestionBankTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    /** Whether a list shows just its empty view. */
    protected static boolean empty(RecyclerView rv) {
        if (rv.getAdapter().getItemCount() != 1) {
            return false;
        }
        View v = item(rv, 0);
        return v instanceof EmptyView || v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof EmptyView;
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
                if (code.equals(text(option, R.id.tv_exam_option_code))) {
                    option.findViewById(R.id.ll_exam_option).performClick();
                    found = true;
                }
            }
            if (!found) {
                throw new AssertionError("no option " + code);
            }
        }
    }

    /** Lets the time pass that the exam waits before it turns to the next question. */
    protected static void turn() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
