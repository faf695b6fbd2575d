/*
 * Feeds CfaAssignmentUtils.assignment a list of exam questions parsed from JSON and checks the map
 * it returns. Each question sets an answer key, the user's answer, a score and a rule. The map
 * carries the total score, the count and percentage of right answers, the ids of questions not
 * fully right, and their user answers.
 */
package com.hj.jinkao.security.cfa;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.utils.CfaAssignmentUtils;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The CFA hand-in grading: scoring rules, multiple choice, and what goes to the mistakes. */
public class CfaGradingTest {

    /**
     * Builds one question as JSON text. Values are pasted in unescaped, so they must not contain
     * quotes.
     */
    private static String q(String quuid, int type, String answer, String userAnswer, String score, String rule) {
        return "{\"quuid\":\"" + quuid + "\",\"questiontype\":" + type + ",\"answer\":\"" + answer + "\",\"userAnswer\":\""
                + userAnswer + "\",\"score\":\"" + score + "\",\"rule\":\"" + rule + "\"}";
    }

    @Test
    public void rulesScoreRightWrongAndPartlyRightAnswers() {
        List<ExamQuestionBean> questions = new Gson().fromJson("[" + String.join(",",
                q("q1", 0, "A", "A", "2", "1"),      // right: 2
                q("q2", 0, "B", "C", "2", "1"),      // wrong under rule 1: -0.5
                q("q3", 4, "A,C", "C,A", "2", "2"),  // right in any order: 2
                q("q4", 4, "A,C", "A", "3", "2"),    // one right option under rule 2: 0.5
                q("q5", 4, "A,C", "A,B", "2", "2"),  // a wrong option: 0
                q("q6", 0, "D", "D", "0", "0")) + "]", // score "0" counts 0.5
                new TypeToken<List<ExamQuestionBean>>() { }.getType());

        Map<String, String> result = CfaAssignmentUtils.assignment(questions);

        // 4.5 is 2 - 0.5 + 2 + 0.5 + 0 + 0.5. Three fully right out of six gives 50%. q4 earned
        // partial credit but still counts among the wrong questions.
        assertEquals("4.5", result.get("totalscore"));
        assertEquals("3", result.get("rightNum"));
        assertEquals("50%", result.get("rightPersent"));
        assertEquals("q2,q4,q5", result.get("questionIds"));
        // The user answers of the wrong questions, C, A and A,B, are expected joined by 666@ in
        // the same order as their ids.
        assertEquals("C666@A666@A,B", result.get("aswers"));
        // An empty list gives null rather than a map of zeros.
        assertNull(CfaAssignmentUtils.assignment(questions.subList(0, 0)));
        // a single wrong option earns nothing
        List<ExamQuestionBean> wrong = new Gson().fromJson("[" + q("q7", 4, "A,C", "D", "2", "2") + "]",
                new TypeToken<List<ExamQuestionBean>>() { }.getType());
        assertEquals("0.0", CfaAssignmentUtils.assignment(wrong).get("totalscore"));
    }
}
