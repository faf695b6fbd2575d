/*
 * Grades a list of answered exam questions in one pass and returns a string map summarising the
 * result. assignment walks the list, marks each question bean right or wrong through setRight,
 * adds up points from getScoreByRule, and collects the ids and user answers of wrong questions.
 * getScoreByRule turns a rule code and the question's outcome into points. getTotal separately
 * sums the raw scores as the maximum.
 */
package com.hj.jinkao.security.utils;

import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssignmentUtils {

    /**
     * A null or empty list returns null. Otherwise every key is a string. Beans are mutated
     * through setRight, except two cases that are left untouched yet still count in the list size
     * used for the percentage: multi-select questions with a null user answer, and types other
     * than 0, 1, 3, 4 and 5.
     */
    public static Map<String, String> assignment(List<ModuleExamQuestionsBean> moduleExamQuestions) {

        Map<String, String> map = new HashMap<>();
        if (moduleExamQuestions != null && moduleExamQuestions.size() > 0) {

            double totalscore = 0;
            // Wrong question uuids are joined with commas and their user answers with the literal
            // separator 666@. The empty-string check keeps a separator from going before the first
            // entry.
            String questionIds = "";
            String aswers = "";
            int rightNum = 0;//答对题目数量
            int eorrOption = 0;//答错选项数量
            int rightOption = 0;//答对选项数量
            for (ModuleExamQuestionsBean examQuestionsBean : moduleExamQuestions) {

                double score = 0;

                switch (examQuestionsBean.getQuestiontype()) {

                    // The empty block falls through into the single-choice branch, so true/false
                    // questions are also graded by exact string equality with the key.
                    case 0: {//判断题
                    }
                    case 1://单选题
                    case 3: {//单选题
                        if (examQuestionsBean.getAnswer().equals(examQuestionsBean.getUseranswer())) {//题目回答正确

                            rightNum++;//正确题目数量
                            examQuestionsBean.setRight(true);
                            // A stored score of "0" is graded as 0.5 points. Any other value is
                            // parsed with Double.valueOf, so a non-numeric score throws
                            // NumberFormatException.
                            score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                            totalscore += getScoreByRule(examQuestionsBean.getRule(), score, true, 0);

                        } else {//题目回答错误

                            if ("".equals(questionIds)) {
                                questionIds = examQuestionsBean.getUuid() + "";
                            } else {
                                questionIds = questionIds + "," + examQuestionsBean.getUuid();
                            }

                            if ("".equals(aswers)) {
                                aswers = examQuestionsBean.getUseranswer();
                            } else {
                                aswers = aswers + "666@" + examQuestionsBean.getUseranswer();
                            }

                            examQuestionsBean.setRight(false);
                            score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                            totalscore += getScoreByRule(examQuestionsBean.getRule(), score, false, 0);

                        }
                        break;
                    }
                    case 4://多选题
                    case 5: {//双选题

                        //当前题目用户没有回答或都不选，此时不作为错题处理就不起作用了
                        if (examQuestionsBean.getUseranswer() == null) {
                            // A null answer skips the question entirely: no points, not counted
                            // right, and not added to the wrong-question lists.
                            break;
                        }

                        //多选题全部答对才对
                        if (examQuestionsBean.getUseranswer().contains(",")) {
                            String result = "";
                            // Each comma-separated choice counts as right if the key contains it
                            // as a substring, and as wrong otherwise. The counters are reset per
                            // question, so nothing carries over.
                            String[] strings = examQuestionsBean.getUseranswer().split(",");

                            Arrays.sort(strings);
                            rightOption = 0;//用户选中对了的选项
                            eorrOption = 0;//用户选中错了的选项
                            //总选项数量
                            int optionNum = examQuestionsBean.getAnswer().contains(",") ?
                                    examQuestionsBean.getAnswer().replace(",", "").length() : examQuestionsBean.getAnswer().length();
                            for (String string : strings) {
                                result = result + string;
                                if (!examQuestionsBean.getAnswer().contains(string)) {
                                    eorrOption++;
                                } else {
                                    rightOption++;
                                }
                            }
                            int questionlength = examQuestionsBean.getUseranswer().replace(",", "").length();// 用户的多选答案的长度(去除逗号)
                            // The answer is right only when every choice is in the key, the key
                            // has that many option letters, and no extras were picked. Key "A,C"
                            // with answer "C,A" gives 2, 2 and 2, so it is right. Answer "A,B,C"
                            // gives rightOption 2 and questionlength 3, so it is wrong.
                            if (rightOption == optionNum && optionNum == questionlength) {

                                rightNum++;//正确题目数量
                                examQuestionsBean.setRight(true);
                                score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                                totalscore += getScoreByRule(examQuestionsBean.getRule(), score, true, rightOption);

                            } else {//题目回答错误

                                if ("".equals(questionIds)) {
                                    questionIds = examQuestionsBean.getUuid() + "";
                                } else {
                                    questionIds = questionIds + "," + examQuestionsBean.getUuid();
                                }

                                if ("".equals(aswers)) {
                                    aswers = examQuestionsBean.getUseranswer();
                                } else {
                                    aswers = aswers + "666@" + examQuestionsBean.getUseranswer();
                                }

                                examQuestionsBean.setRight(false);
                                // With no wrong choice, the count of right choices goes on to
                                // getScoreByRule. Key "A,B,C" with answer "A,C" passes 2, so rule
                                // "2" awards min(score, 1.0). Any wrong choice passes 0 instead.
                                if (0 == eorrOption) {
                                    score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                                    totalscore += getScoreByRule(examQuestionsBean.getRule(), score, false, rightOption);
                                } else { //选了错误的选项
                                    score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                                    totalscore += getScoreByRule(examQuestionsBean.getRule(), score, false, 0);
                                }
                            }
                        } else {
                            // 用户只选了一个答案,判断对错
                            if (examQuestionsBean.getAnswer().contains(examQuestionsBean.getUseranswer()) &&
                                    examQuestionsBean.getAnswer().length() == examQuestionsBean.getUseranswer().length()) {
                                // Containment plus equal length means the strings are equal, e.g.
                                // key "B" and answer "B". The break below skips the wrong-answer
                                // bookkeeping.
                                rightNum++;//正确题目数量
                                examQuestionsBean.setRight(true);
                                score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                                totalscore += getScoreByRule(examQuestionsBean.getRule(), score, true, 1);
                                break;
                            }

                            if (examQuestionsBean.getAnswer().contains(examQuestionsBean.getUseranswer())) {//半对半错的情况依然不算对
                            }

                            if ("".equals(questionIds)) {
                                questionIds = examQuestionsBean.getUuid() + "";
                            } else {
                                questionIds = questionIds + "," + examQuestionsBean.getUuid();
                            }

                            if ("".equals(aswers)) {
                                aswers = examQuestionsBean.getUseranswer();
                            } else {
                                aswers = aswers + "666@" + examQuestionsBean.getUseranswer();
                            }

                            examQuestionsBean.setRight(false);
                            // One choice that is inside a longer key, e.g. key "A,C" with answer
                            // "A", counts as 1 right option, so rule "2" gives min(score, 0.5). A
                            // choice outside the key gives 0.
                            score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                            totalscore += getScoreByRule(examQuestionsBean.getRule(), score, false,
                                    examQuestionsBean.getAnswer().contains(examQuestionsBean.getUseranswer()) ? 1 : 0);
                        }
                        break;
                    }
                }

            }

            double rightPersent = rightNum != 0 ? (rightNum / moduleExamQuestions.size()) * 100 : 0;

            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(0);
            // The ratio uses the whole list size and is formatted in the default locale with no
            // fraction digits. For 2 right out of 3, 66.67 becomes "67", then "%" is appended.
            // Zero right gives the fixed "0.00".
            String rightPersentStr = rightNum == 0 ? "0.00" : numberFormat.format((float) rightNum / (float) moduleExamQuestions.size() * 100);

            map.put("rightPersent", rightPersentStr + "%");//正确率
            map.put("totalscore", totalscore + "");//分数
            map.put("rightNum", rightNum + "");//回答正确数量
            map.put("questionIds", questionIds);//错误题目的ID
            map.put("aswers", aswers);//错误题目的用户所做答案

        } else {
            map = null;
        }

        return map;

    }

    /**
     * A right answer earns the full score under rules "0", "1" and "2", and 0 under any other
     * rule. A wrong answer earns 0 under rule "0" and minus 0.5 under rule "1", whatever the
     * score. Under rule "2" it earns half a point per right option capped at the score: 3 options
     * with score 1.0 gives 1.0. Any other rule gives 0.
     */
    private static double getScoreByRule(String rule, double sore, boolean isRight, int rightOptionNum) {
        if (isRight) {
            if ("0".equals(rule) || "1".equals(rule) || "2".equals(rule)) {
                return sore;
            }
            sore = 0;
        } else {
            if ("0".equals(rule)) {
                sore = 0;
            } else if ("1".equals(rule)) {
                sore = -0.5;
            } else if ("2".equals(rule)) {
                double halfScore = rightOptionNum * 0.5;// 选对了的选项占的一半分
                sore = halfScore > sore ? sore : halfScore;
            } else {
                sore = 0;
            }
        }
        return sore;
    }

    /**
     * Unlike assignment, a "0" score adds 0 here rather than 0.5. A null list throws
     * NullPointerException.
     */
    public static double getTotal(List<ModuleExamQuestionsBean> moduleExamQuestions) {

        double total = 0;
        for (ModuleExamQuestionsBean item : moduleExamQuestions) {
            total += Double.valueOf(item.getScore());
        }
        return total;

    }
}
