/*
 * Grades a list of answered exam questions in one pass and returns a summary map of string values.
 * assignment marks each bean right or wrong, adds points chosen by getScoreByRule, and builds
 * comma- and 666@-joined lists of wrong question ids and user answers. getScoreByRule rounds the
 * rule code before mapping it to points. getTotal sums raw scores and shares no state with the
 * other two methods.
 */
package com.hj.jinkao.security.utils;

import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CfaAssignmentUtils {

    public static Map<String, String> assignment(List<ExamQuestionBean> questions) {
        Map<String, String> map = new HashMap<>();
        // Null or empty input returns null rather than an empty map, so callers must check before
        // reading the keys.
        if (questions == null || questions.size() <= 0) return null;
        double totalscore = 0;
        String questionIds = "";
        String aswers = "";
        int rightNum = 0;//答对题目数量
        int eorrOption = 0;//答错选项数量
        int rightOption = 0;//答对选项数量
        for (ExamQuestionBean examQuestionsBean : questions) {
            double score = 0;
            switch (examQuestionsBean.getQuestiontype()) {
                // True/false and both single-choice types share this branch: the answer is right
                // only when the user's string equals the key exactly.
                case 0://判断题
                case 1://单选题
                case 3: {//单选题
                    if (examQuestionsBean.getAnswer().equals(examQuestionsBean.getUserAnswer())) {//题目回答正确
                        rightNum++;//正确题目数量
                        examQuestionsBean.setRight(true);
                        // A stored score of "0" is graded as 0.5 points; other values must parse
                        // as doubles.
                        score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                        totalscore += getScoreByRule(examQuestionsBean.getRule(), score, true, 0);
                    } else {//题目回答错误
                        if ("".equals(questionIds)) {
                            questionIds = examQuestionsBean.getQuuid() + "";
                        } else {
                            questionIds = questionIds + "," + examQuestionsBean.getQuuid();
                        }
                        if ("".equals(aswers)) {
                            aswers = examQuestionsBean.getUserAnswer();
                        } else {
                            aswers = aswers + "666@" + examQuestionsBean.getUserAnswer();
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
                    if (examQuestionsBean.getUserAnswer() == null) {
                        // A null answer leaves the question ungraded: no setRight call, no points,
                        // and no entry in the wrong lists.
                        break;
                    }
                    //多选题全部答对才对
                    if (examQuestionsBean.getUserAnswer().contains(",")) {
                        String result = "";
                        // Each comma-separated choice is checked as a substring of the key. The
                        // counters are reset here so each question starts from zero.
                        String[] strings = examQuestionsBean.getUserAnswer().split(",");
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
                        int questionlength = examQuestionsBean.getUserAnswer().replace(",", "").length();// 用户的多选答案的长度(去除逗号)
                        // Key "B,D" with answer "D,B" is right because 2 choices match, the key
                        // has 2 letters and the answer has 2. Answer "B,C" is wrong because of one
                        // wrong choice.
                        if (rightOption == optionNum && optionNum == questionlength) {
                            rightNum++;//正确题目数量
                            examQuestionsBean.setRight(true);
                            score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                            totalscore += getScoreByRule(examQuestionsBean.getRule(), score, true, rightOption);
                        } else {//题目回答错误
                            if ("".equals(questionIds)) {
                                questionIds = examQuestionsBean.getQuuid() + "";
                            } else {
                                questionIds = questionIds + "," + examQuestionsBean.getQuuid();
                            }
                            if ("".equals(aswers)) {
                                aswers = examQuestionsBean.getUserAnswer();
                            } else {
                                aswers = aswers + "666@" + examQuestionsBean.getUserAnswer();
                            }
                            examQuestionsBean.setRight(false);
                            // Partial credit only flows through when no wrong option was picked.
                            // Key "A,B,C" with answer "A,B" passes 2, which rule "2" turns into
                            // min(score, 1.0).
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
                        if (examQuestionsBean.getAnswer().contains(examQuestionsBean.getUserAnswer()) &&
                                examQuestionsBean.getAnswer().length() == examQuestionsBean.getUserAnswer().length()) {
                            // Contained and equal in length means identical, so only a one-letter
                            // key can be matched by a single choice. The break skips the
                            // wrong-answer bookkeeping below.
                            rightNum++;//正确题目数量
                            examQuestionsBean.setRight(true);
                            score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                            totalscore += getScoreByRule(examQuestionsBean.getRule(), score, true, 1);
                            break;
                        }
                        if (examQuestionsBean.getAnswer().contains(examQuestionsBean.getUserAnswer())) {//半对半错的情况依然不算对
                        }
                        if ("".equals(questionIds)) {
                            questionIds = examQuestionsBean.getQuuid() + "";
                        } else {
                            questionIds = questionIds + "," + examQuestionsBean.getQuuid();
                        }
                        if ("".equals(aswers)) {
                            aswers = examQuestionsBean.getUserAnswer();
                        } else {
                            aswers = aswers + "666@" + examQuestionsBean.getUserAnswer();
                        }
                        examQuestionsBean.setRight(false);
                        score = "0".equals(examQuestionsBean.getScore()) ? 0.5 : Double.valueOf(examQuestionsBean.getScore());
                        // A lone choice inside a longer key counts as 1 right option, e.g. key
                        // "A,C" with answer "C", giving min(score, 0.5) under rule "2".
                        totalscore += getScoreByRule(examQuestionsBean.getRule(), score, false,
                                examQuestionsBean.getAnswer().contains(examQuestionsBean.getUserAnswer()) ? 1 : 0);
                    }
                    break;
                }
                // Other question types get no points and no right or wrong mark.
                default: {//其他类型的题目
                    break;
                }
            }
        }
        double rightPersent = rightNum != 0 ? (rightNum / questions.size()) * 100 : 0;
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        // Right questions over the full list size, with no fraction digits in the default locale:
        // 1 of 4 gives "25", and "%" is then appended.
        String rightPersentStr = rightNum == 0 ? "0.00" : numberFormat.format((float) rightNum / (float) questions.size() * 100);
        map.put("rightPersent", rightPersentStr + "%");//正确率
        map.put("totalscore", totalscore + "");//分数
        map.put("rightNum", rightNum + "");//回答正确数量
        map.put("questionIds", questionIds);//错误题目的ID
        map.put("aswers", aswers);//错误题目的用户所做答案

        return map;

    }

    /**
     * The comparisons use the string returned by MathExtendUtils.round with 0 places, not the raw
     * rule. Right answers keep the score under "0", "1" and "2". Wrong answers get 0 under "0",
     * minus 0.5 under "1", and half a point per right option capped at the score under "2".
     * Anything else gives 0.
     */
    private static double getScoreByRule(String ruleInit, double sore, boolean isRight, int rightOptionNum) {
        String rule = MathExtendUtils.round(ruleInit, 0);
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
     * Sums every parsed score without the "0" to 0.5 substitution used in grading.
     */
    public static double getTotal(List<ExamQuestionBean> questions) {

        double total = 0;
        for (ExamQuestionBean item : questions) {
            total += Double.valueOf(item.getScore());
        }
        return total;
    }
}
