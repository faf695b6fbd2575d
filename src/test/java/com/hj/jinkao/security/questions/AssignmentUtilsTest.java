package com.hj.jinkao.security.questions;

import com.google.gson.Gson;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.security.utils.AssignmentUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The grading rules of a hand-in, as the answer sheet calls them on the questions it got. */
public class AssignmentUtilsTest {

    private static ModuleExamQuestionsBean question(String uuid, int type, String answer, String score, String rule, String useranswer) {
        ModuleExamQuestionsBean q = new Gson().fromJson("{\"uuid\":\"" + uuid + "\",\"questiontype\":" + type
                + ",\"answer\":\"" + answer + "\",\"score\":\"" + score + "\",\"rule\":\"" + rule + "\"}", ModuleExamQuestionsBean.class);
        q.setUseranswer(useranswer);
        return q;
    }

    @Test
    public void singleChoiceAndTrueFalseNeedTheExactAnswer() {
        ModuleExamQuestionsBean right = question("s1", 0, "B", "1", "0", "B");
        ModuleExamQuestionsBean wrong = question("s2", 0, "B", "1", "1", "C");
        ModuleExamQuestionsBean judge = question("j1", 1, "A", "0", "0", "A");
        Map<String, String> map = AssignmentUtils.assignment(new ArrayList<>(Arrays.asList(right, wrong, judge)));
        assertTrue(right.isRight());
        assertFalse(wrong.isRight());
        assertTrue(judge.isRight());
        assertEquals("2", map.get("rightNum"));
        // rule "1" takes half a point off a wrong answer; a score of "0" counts as half a point
        assertEquals("1.0", map.get("totalscore"));
        assertEquals("67%", map.get("rightPersent"));
        assertEquals("s2", map.get("questionIds"));
        assertEquals("C", map.get("aswers"));
    }

    @Test
    public void multipleChoiceNeedsEveryRightOptionAndNoWrongOne() {
        ModuleExamQuestionsBean all = question("m1", 4, "A,C", "2", "2", "C,A");
        ModuleExamQuestionsBean part = question("m2", 4, "A,C", "2", "2", "A");
        ModuleExamQuestionsBean extra = question("m3", 4, "A,C", "2", "2", "A,B,C");
        Map<String, String> map = AssignmentUtils.assignment(new ArrayList<>(Arrays.asList(all, part, extra)));
        assertTrue(all.isRight());
        assertFalse(part.isRight());
        assertFalse(extra.isRight());
        // rule "2": half a point for each right option picked when no wrong one is
        assertEquals("2.5", map.get("totalscore"));
        assertEquals("m2,m3", map.get("questionIds"));
        assertEquals("A666@A,B,C", map.get("aswers"));
        // a single wrong option earns nothing
        ModuleExamQuestionsBean wrong = question("m4", 4, "A,C", "2", "2", "D");
        assertEquals("0.0", AssignmentUtils.assignment(new ArrayList<>(Arrays.asList(wrong))).get("totalscore"));
    }

    @Test
    public void anUnansweredQuestion() {
        ModuleExamQuestionsBean single = question("s1", 0, "B", "1", "0", null);
        ModuleExamQuestionsBean multi = question("m1", 4, "A,C", "2", "2", null);
        List<ModuleExamQuestionsBean> list = new ArrayList<>(Arrays.asList(single, multi));
        Map<String, String> map = AssignmentUtils.assignment(list);
        // An unanswered single choice is wrong; an unanswered multiple choice is left out.
        assertEquals("0", map.get("rightNum"));
        assertEquals("s1", map.get("questionIds"));
        assertEquals("0.0", map.get("totalscore"));
        assertEquals("0.00%", map.get("rightPersent"));
    }
}
