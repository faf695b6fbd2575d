/*
 * Before each test, saves one watched-video record and one handed-in exam with q2 wrong, then
 * reads them back through the learning history and the ability report. The history shows three
 * rows; the exam row opens the same answer report that the hand-in produced. The ability report's
 * correct rate rests on the same two right answers out of three.
 */
package com.hj.jinkao.security.cfa;

import android.support.v7.widget.RecyclerView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.ui.CfaAbilityReportActivity;
import com.hj.jinkao.security.cfa.ui.CfaAnswerReportActivity;
import com.hj.jinkao.security.cfa.ui.CfaLearningHistoryActivity;
import com.hj.jinkao.security.network.NetworkRequestAPI;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The learning history and the ability report, after a watched video and a handed-in exam. */
public class CfaHistoryTest extends CfaTest {

    @Before
    public void learn() {
        // The watch record for p1 is saved through the app's request API, so it reaches the fake
        // backend the same way the app sends it.
        send(callback -> NetworkRequestAPI.saveUserSeeCfaCourseRecord(app, "p1", "590", "500", "1", callback));
        handInWithQ2Wrong();
    }

    @Test
    public void theHistoryListsTheDayAndOpensTheReport() {
        CfaLearningHistoryActivity.start(host(), "c1");
        CfaLearningHistoryActivity history = next(CfaLearningHistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.rv_learning_history);
        waitFor(() -> rows(rv) == 3);
        // Row 1 is the exam entry with its three answered questions, and row 2 is the watched
        // point.
        assertTrue(texts(item(rv, 1)).contains("答题3道"));
        assertTrue(texts(item(rv, 2)).contains("职业道德准则"));

        click(item(rv, 1));
        CfaAnswerReportActivity report = next(CfaAnswerReportActivity.class);
        waitFor(() -> texts(report.findViewById(R.id.tv_right_num)).contains("答对2道"));
    }

    @Test
    public void theAbilityReportCountsLearnedPointsAndRightAnswers() {
        CfaAbilityReportActivity.start(host(), "c1");
        CfaAbilityReportActivity ability = next(CfaAbilityReportActivity.class);
        // 1/1 reads as learned points over all points of the course.
        waitFor(() -> texts(ability.findViewById(R.id.tv_total_num)).contains("1/1个"));
        assertEquals("3道", texts(ability.findViewById(R.id.tv_exam_num)).get(0));
        // 66.67 is 2 right out of 3 answered, as a percentage with two decimals.
        assertEquals("66.67", texts(ability.findViewById(R.id.tv_correct_rate)).get(0));
        RecyclerView points = ability.findViewById(R.id.rv_ability_report);
        assertTrue(texts(item(points, 0)).contains("职业道德准则练习"));
    }
}
