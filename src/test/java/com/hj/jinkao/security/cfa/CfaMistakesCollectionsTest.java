/*
 * Covers the two question lists that grow out of practice: the mistakes list after a hand-in with
 * q2 wrong, and the collection after a question is starred during an exam. Opening either list
 * starts the exam screen on just its one stored question. The tests check when the analysis is
 * shown and that un-collecting removes the backend record.
 */
package com.hj.jinkao.security.cfa;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.ui.CfaCollectionExamActivity;
import com.hj.jinkao.security.cfa.ui.CfaExamActivity;
import com.hj.jinkao.security.cfa.ui.MistakesCollectionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CfaMistakesCollectionsTest extends CfaTest {

    @Test
    public void aWrongAnswerShowsInTheMistakesAndCanBeDoneAgain() {
        handInWithQ2Wrong();

        MistakesCollectionActivity.start(host(), "c1");
        MistakesCollectionActivity mistakes = next(MistakesCollectionActivity.class);
        RecyclerView rv = mistakes.findViewById(R.id.rv_mistakes);
        // Only q2 was answered wrong, so the mistakes list should hold one row, for its practice.
        waitFor(() -> rows(rv) == 1);
        assertTrue(texts(item(rv, 0)).contains("职业道德准则练习"));

        click(item(rv, 0));
        CfaExamActivity exam = next(CfaExamActivity.class);
        assertTrue(texts(exam.findViewById(R.id.tv_exam_total)).contains("/1"));
        View q2 = page(exam);
        assertTrue(texts(q2).contains("此题做了错了1次"));
        // When a mistake is done again, the analysis stays hidden until an answer is chosen.
        // Choosing B then reveals both the analysis and the ll_right view.
        assertEquals(View.GONE, q2.findViewById(R.id.rl_analysis).getVisibility());
        choose(exam, "B");
        assertEquals(View.VISIBLE, page(exam).findViewById(R.id.rl_analysis).getVisibility());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.ll_right).getVisibility());
    }

    @Test
    public void aCollectedQuestionShowsInTheCollection() {
        // Opened with mode "0". Tapping the collection icon stars the current question, and the
        // label changes once the backend confirms.
        CfaExamActivity.start(host(), "c1", "s1", "p2", "e1", "职业道德准则练习", 0, "0");
        CfaExamActivity exam = next(CfaExamActivity.class);
        waitFor(() -> texts(exam.findViewById(R.id.tv_exam_total)).contains("/3"));
        click(exam.findViewById(R.id.ll_collection));
        waitFor(() -> texts(exam.findViewById(R.id.tv_collection)).contains("已收藏"));

        CfaCollectionExamActivity.start(host(), "c1");
        CfaCollectionExamActivity collections = next(CfaCollectionExamActivity.class);
        RecyclerView rv = collections.findViewById(R.id.rv_collections);
        waitFor(() -> rows(rv) == 1);
        // The collection row counts its questions, so one starred question shows as 1道.
        assertTrue(texts(item(rv, 0)).contains("1道"));

        click(item(rv, 0));
        CfaExamActivity collected = next(CfaExamActivity.class);
        waitFor(() -> texts(collected.findViewById(R.id.tv_exam_total)).contains("/1"));
        // Opened from the collection, the analysis is visible at once, unlike when a mistake is
        // done again.
        assertEquals(View.VISIBLE, page(collected).findViewById(R.id.rl_analysis).getVisibility());
        click(collected.findViewById(R.id.ll_collection));
        // A second tap un-collects: the label goes back to exactly 收藏, and user u1 has no collect
        // records left.
        waitFor(() -> texts(collected.findViewById(R.id.tv_collection)).contains("收藏"));
        assertTrue(backend.find("cfaCollects", "userid", "u1").isEmpty());
    }
}
