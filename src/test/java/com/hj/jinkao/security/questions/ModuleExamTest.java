/*
 * Drives chapter practice on top of QuestionBankTest's setup. openChapter goes from the chapter
 * list to the exam screen of chapter cq1 with four questions, and each test starts there. One test
 * answers all four and hands in, checking the completeQuestion request, the report, and reopening
 * a question from the report. Other tests cover the answer sheet's marking and refusal of an
 * unfinished hand-in, collecting a question, asking about it, and the exam screen's tools. Those
 * tools are the tariff tables, the calculator, the note and the floating calculator image.
 */
package com.hj.jinkao.security.questions;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.CalculatorActivity;
import com.hj.jinkao.security.calculator.CalculatorMainActivity;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.hj.jinkao.security.questions.ui.AnswerReportActivity;
import com.hj.jinkao.security.questions.ui.AnswerSheetActivity;
import com.hj.jinkao.security.questions.ui.AskQuestionActivity;
import com.hj.jinkao.security.questions.ui.CollectionExamListActivity;
import com.hj.jinkao.security.questions.ui.ModuleExamActivity;
import com.hj.jinkao.security.questions.ui.ModuleExamListActivity;
import com.hj.jinkao.security.questions.ui.NoteActivity;
import com.hj.jinkao.security.questions.ui.TrariffListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chapter practice, the exam screen, the answer sheet and the report. */
public class ModuleExamTest extends QuestionBankTest {

    /** Opens chapter cq1 from the chapter list, as "chapterpractice" does. */
    private ModuleExamActivity openChapter() {
        ModuleExamListActivity.start(host(), "ZQ1", "sq1", true, "证券市场基础");
        ModuleExamListActivity list = next(ModuleExamListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_module_exam);
        // The wait also needs 0/4道 in the first row, so the chapter's counts have loaded before
        // the click.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && texts(item(rows, 0)).contains("0/4道"));
        item(rows, 0).performClick();
        ModuleExamActivity exam = next(ModuleExamActivity.class);
        // tv_exam_total reads /4 once the chapter's four questions are loaded.
        waitFor(() -> "/4".equals(text(exam, R.id.tv_exam_total)));
        return exam;
    }

    @Test
    public void aChaptersAnswersGiveTheReportsScoreAndCounts() {
        ModuleExamActivity exam = openChapter();
        assertEquals("单选题", text(exam, R.id.exam_classify));
        // The answers given are single choice B, single choice A, true-false A and multiple choice
        // C with A; turn moves to the next page between them.
        choose(exam, "B");
        turn();
        assertEquals("2", text(exam, R.id.tv_current_exam));
        choose(exam, "A");
        turn();
        assertEquals("判断题", text(exam, R.id.exam_classify));
        choose(exam, "A");
        turn();
        assertEquals("多选题", text(exam, R.id.exam_classify));
        choose(exam, "C", "A");

        exam.findViewById(R.id.ll_answer).performClick();
        AnswerSheetActivity sheet = next(AnswerSheetActivity.class);
        sheet.findViewById(R.id.btn_assignment).performClick();
        // Handing in is asynchronous, so the test waits for the completeQuestion request before
        // reading it.
        waitFor(() -> backend.last("/tg/app/completeQuestion.htm") != null);
        Backend.Req handIn = backend.last("/tg/app/completeQuestion.htm");
        // Only the wrongly answered question goes into questionId and answer, q2 with A, so three
        // of four are right and the rate is 75%.
        assertEquals("q2", handIn.get("questionId"));
        assertEquals("A", handIn.get("answer"));
        assertEquals("75%", handIn.get("rightpersent"));
        // The request's 4.0 and the report's 4.00 are the same score in two formats.
        assertEquals("4.0", handIn.get("totalscore"));
        assertEquals("4", handIn.get("totalquestionNum"));

        // The report starts only after the backend replies, so the test waits for a started
        // activity before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        AnswerReportActivity report = next(AnswerReportActivity.class);
        assertEquals("答对3道", text(report, R.id.tv_right_num));
        assertEquals("答错1道", text(report, R.id.tv_error));
        assertEquals("共4题", text(report, R.id.tv_total_question));
        assertEquals("4.00", text(report, R.id.tv_fraction));
        // Opening the report must also finish the exam screen.
        assertTrue(exam.isFinishing());

        // A cell of the report opens the questions again at that question, with the analysis.
        item(report.findViewById(R.id.rv_exam_judge), 0).performClick();
        ModuleExamActivity again = next(ModuleExamActivity.class);
        turn();
        assertEquals("3", text(again, R.id.tv_current_exam));
        // The reopened questions must show the analysis of the true-false question.
        assertTrue(texts(page(again)).contains("解析：股票属于资本证券，是有价证券。"));
    }

    @Test
    public void theAnswerSheetMarksWhatWasAnswered() {
        ModuleExamActivity exam = openChapter();
        choose(exam, "B");
        exam.findViewById(R.id.ll_answer).performClick();
        AnswerSheetActivity sheet = next(AnswerSheetActivity.class);
        RecyclerView single = sheet.findViewById(R.id.rv_exam_single);
        // An answered number must show white text, and an open one the btn_normal color.
        int answered = ((TextView) item(single, 0).findViewById(R.id.tv_exam_code)).getCurrentTextColor();
        int open = ((TextView) item(single, 1).findViewById(R.id.tv_exam_code)).getCurrentTextColor();
        assertEquals(0xFFFFFFFF, answered);
        assertEquals(app.getResources().getColor(R.color.btn_normal), open);

        sheet.findViewById(R.id.btn_assignment).performClick();
        // With three questions still open, the hand-in is refused with a toast and no request is
        // sent.
        assertEquals("请做完所有题目在交卷", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/tg/app/completeQuestion.htm"));

        // A number of the sheet turns the exam to that question.
        item(sheet.findViewById(R.id.rv_exam_multiselect), 0).performClick();
        // The first multiple-choice cell is question 4, so the exam counter must move to it.
        assertEquals("4", text(exam, R.id.tv_current_exam));
    }

    @Test
    public void aCollectedQuestionShowsInTheCollectionList() {
        ModuleExamActivity exam = openChapter();
        exam.findViewById(R.id.ll_collection).performClick();
        waitFor(() -> "已收藏".equals(text(exam, R.id.tv_collection)));
        // The collect request must carry status 1 while the label reads 已收藏.
        assertEquals("1", backend.last("/tg/app/userCollectOrCancel.htm").get("status"));

        CollectionExamListActivity.start(host(), "ZQ1", "sq1", "证券市场基础");
        CollectionExamListActivity list = next(CollectionExamListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_collection_exam);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The collection list groups by chapter: the first row names the chapter and its count of
        // collected questions, 1道.
        assertEquals("第一章 证券市场基础", texts(item(rows, 0)).get(0));
        assertEquals("1道", texts(item(rows, 0)).get(1));
        item(rows, 0).performClick();
        ModuleExamActivity collected = next(ModuleExamActivity.class);
        // That row loads only the collected question, so the total reads /1 and it still shows as
        // collected.
        waitFor(() -> "/1".equals(text(collected, R.id.tv_exam_total)));
        assertEquals("已收藏", text(collected, R.id.tv_collection));
    }

    @Test
    public void askingAboutAQuestionKeepsTheAsk() {
        ModuleExamActivity exam = openChapter();
        exam.findViewById(R.id.ll_ask).performClick();
        AskQuestionActivity ask = next(AskQuestionActivity.class);
        // The ask screen first loads the user's asks for the current question, q1, which is the
        // first of the chapter.
        waitFor(() -> backend.last("/tg/app/findUserAskByUserId.htm") != null);
        assertEquals("q1", backend.last("/tg/app/findUserAskByUserId.htm").get("questionId"));
        ((TextView) ask.findViewById(R.id.edt_ask_content)).setText("为什么选凭证？");
        ask.findViewById(R.id.mybar_tv_menu).performClick();
        waitFor(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored ask must keep the asked text as the first entry of its thread array.
        assertEquals("为什么选凭证？", backend.first("asks", "userid", "u1", "questionId", "q1")
                .getAsJsonArray("thread").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void theExamScreensToolsOpenFromIt() {
        ModuleExamActivity exam = openChapter();
        exam.findViewById(R.id.tv_tariff).performClick();
        TrariffListActivity tables = next(TrariffListActivity.class);
        RecyclerView rows = tables.findViewById(R.id.rv_trariff);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(rows, 0)).contains("复利终值系数表"));

        // The calculator screen is checked only by the started intent's class name, not by opening
        // it with next().
        click(exam.findViewById(R.id.ll_calculator));
        assertEquals(CalculatorMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        exam.findViewById(R.id.ll_note).performClick();
        assertEquals("q1", next(NoteActivity.class).getIntent().getStringExtra("questionId"));

        // A floating calculator sent back to the exam shows as an image that opens it again.
        SharePreferencesUtil.saveData(app, "is_float", "CalculatorActivity");
        // With is_float naming CalculatorActivity, the posted bitmap event must make fiv_cla
        // visible at once, with no wait.
        EventBus.getDefault().post(new ScreenBitmapEvent(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.fiv_cla).getVisibility());
        exam.findViewById(R.id.fiv_cla).performClick();
        assertEquals(CalculatorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
