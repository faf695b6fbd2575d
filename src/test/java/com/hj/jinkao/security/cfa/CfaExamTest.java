/*
 * Runs a three-question exam in exam mode and hands it in from the answer sheet. It then checks
 * that the hand-in request, the report's counters and the report's answer grid all agree on two
 * right answers and one wrong one, with q2 as the wrong one. The last start argument is "1" here,
 * while the other tests open the same exam with "0".
 */
package com.hj.jinkao.security.cfa;

import android.support.v7.widget.RecyclerView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.ui.CfaAnswerReportActivity;
import com.hj.jinkao.security.cfa.ui.CfaExamActivity;
import com.hj.jinkao.security.cfa.ui.CfaTabActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CfaExamTest extends CfaTest {

    @Test
    public void anExamAnsweredInExamModeGivesTheReportsScore() {
        CfaExamActivity.start(host(), "c1", "s1", "p2", "e1", "职业道德准则练习", 0, "1");
        CfaExamActivity exam = next(CfaExamActivity.class);
        // The counter ends in /3 once the three questions have loaded.
        waitFor(() -> texts(exam.findViewById(R.id.tv_exam_total)).contains("/3"));

        choose(exam, "A");
        // Choosing an answer moves the pager forward, so the first choice lands on index 1.
        assertEquals(1, exam.getCurrentPagerIdx());
        choose(exam, "A");
        choose(exam, "C");
        // The last answer opens the answer sheet, which hands in.
        CfaTabActivity sheet = next(CfaTabActivity.class);
        click(sheet.findViewById(R.id.btn_assignment));
        // The hand-in goes out asynchronously. Its rightcount of 2 and wrongQuuid of q2 follow
        // from the second answer, A, being the wrong one.
        waitFor(() -> backend.last("/tg/cfa/saveHandOver.htm") != null);
        Backend.Req handIn = backend.last("/tg/cfa/saveHandOver.htm");
        assertEquals("2", handIn.get("rightcount"));
        assertEquals("q2", handIn.get("wrongQuuid"));
        // The report is started only after the hand-in answer comes back, so the test waits until
        // an activity has been started before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        CfaAnswerReportActivity report = next(CfaAnswerReportActivity.class);
        waitFor(() -> texts(report.findViewById(R.id.tv_right_num)).contains("答对2道"));
        // The score is shown with two decimals, and the wrong count and total agree with the three
        // answers given.
        assertEquals("2.00", texts(report.findViewById(R.id.tv_fraction)).get(0));
        assertEquals("答错1道", texts(report.findViewById(R.id.tv_error)).get(0));
        assertEquals("共3题", texts(report.findViewById(R.id.tv_total_question)).get(0));

        // the grid tells the right answers from the wrong one, and the review opens on the wrong one
        List<Integer> marks = new ArrayList<>();
        // The report splits the answer grid by question type. Grids without an adapter are
        // skipped, and each cell's background resource is collected so that right and wrong marks
        // can be counted across all the types.
        for (int id : new int[]{R.id.rv_exam_single, R.id.rv_exam_judge, R.id.rv_exam_completion, R.id.rv_exam_multiselect, R.id.rv_exam_case}) {
            RecyclerView grid = report.findViewById(id);
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
                marks.add(shadowOf(item(grid, i).findViewById(R.id.tv_exam_code).getBackground()).getCreatedFromResId());
            }
        }
        assertEquals(2, Collections.frequency(marks, R.drawable.dot_exam_answer_right));
        assertEquals(1, Collections.frequency(marks, R.drawable.dot_exam_answer_eorr));
        // The see-wrong button reopens the exam on the wrong question, which shows its error count
        // and the analysis text.
        click(report.findViewById(R.id.see_eorr_report));
        CfaExamActivity review = next(CfaExamActivity.class);
        assertEquals("此题做了错了1次", text(page(review), R.id.tv_error_num));
        assertTrue(texts(page(review)).toString(), texts(page(review)).contains("Standard II(A) forbids acting on it."));
    }
}
