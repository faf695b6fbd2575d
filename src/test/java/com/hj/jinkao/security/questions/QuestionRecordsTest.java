/*
 * Robolectric tests that walk through the question-bank screens as u1, the user the shared @Before
 * logs in. Each test seeds backend records where it needs them, starts a screen or shows a
 * fragment, and waits until its list or text has loaded. It then asserts on what the views show
 * and on what the app sent, read back with backend.last or backend.first. Clicks carry the flow
 * from screen to screen, and next picks up each activity that opens.
 */
package com.hj.jinkao.security.questions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.ui.AnswerReportActivity;
import com.hj.jinkao.security.questions.ui.CollectionExamListActivity;
import com.hj.jinkao.security.questions.ui.DataReportActivity;
import com.hj.jinkao.security.questions.ui.DryRunInfoActivity;
import com.hj.jinkao.security.questions.ui.EorrExamListActivity;
import com.hj.jinkao.security.questions.ui.LearningTimeListFragment;
import com.hj.jinkao.security.questions.ui.MegagameActivity;
import com.hj.jinkao.security.questions.ui.ModelTestListFragment;
import com.hj.jinkao.security.questions.ui.ModuleExamActivity;
import com.hj.jinkao.security.questions.ui.ModuleExamListActivity;
import com.hj.jinkao.security.questions.ui.NewSelectCourseClassActivity;
import com.hj.jinkao.security.questions.ui.NotesActivity;
import com.hj.jinkao.security.questions.ui.NotesSearchActivity;
import com.hj.jinkao.security.questions.ui.OldExamListActivity;
import com.hj.jinkao.security.questions.ui.QuestionsFragment;
import com.hj.jinkao.security.questions.ui.SelectCourseClassActivity;
import com.hj.jinkao.security.questions.ui.SetExamDateActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Practice records, error book, past papers, mock exam, notes and the question-bank home. */
public class QuestionRecordsTest extends QuestionBankTest {

    /** A hand-in of chapter cq1 with q2 answered wrong, as the backend keeps it. */
    private void practiceDone(String userid, String createtime) {
        // The report and the wrong-answer entry agree. questionIds lists only q2, answered A, and
        // rightpersent 75% is 3 of the 4 questions in totalquestionNum. The reportid is built from
        // the user id, so each user gets a distinct one. exampaperId stays empty, so this record
        // is a chapter practice rather than a paper.
        add("qRecords", "{\"reportid\":\"r-" + userid + "\",\"userid\":\"" + userid + "\",\"subjectId\":\"sq1\",\"chapterId\":\"cq1\","
                + "\"chapterName\":\"第一章 证券市场基础\",\"exampaperId\":\"\",\"exampaperName\":\"\",\"rightpersent\":\"75%\","
                + "\"totalscore\":\"4.0\",\"record_total_time\":\"600\",\"questionIds\":\"q2\",\"answers\":\"A\","
                + "\"totalquestionNum\":\"4\",\"createtime\":\"" + createtime + "\"}");
        // This entry repeats the report's q2 and answer A, so the error-book tests find the same
        // single wrong question the report counts.
        add("qWrongs", "{\"userid\":\"" + userid + "\",\"subjectId\":\"sq1\",\"questionId\":\"q2\",\"useranswer\":\"A\"}");
    }

    /**
     * Same "yyyy-MM-dd HH:mm" form as the fixed createtime values, but for the current minute;
     * only the rankings test uses it. Locale.CHINA keeps the form the same whatever the default
     * locale is.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Test
    public void aPracticeShowsInTheRecordAndItsReport() {
        practiceDone("u1", "2024-03-01 10:00");
        DataReportActivity.start(host(), "sq1");
        DataReportActivity records = next(DataReportActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_data_report);
        // Row 0 is the summary with the accuracy and row 1 the chapter practice, so the wait is
        // for more than one row; 答题4道 comes from totalquestionNum.
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        assertTrue(texts(item(rows, 0)).contains("75%"));
        assertTrue(texts(item(rows, 1)).contains("第一章 证券市场基础"));
        assertTrue(texts(item(rows, 1)).contains("答题4道"));

        // The chapter row opens its answer report, where 答错1道 is the one question in questionIds.
        // The see-wrong button opens an exam of just that question, hence "/1", and its page shows
        // the analysis of q2.
        item(rows, 1).performClick();
        AnswerReportActivity report = next(AnswerReportActivity.class);
        waitFor(() -> "总分5.00".equals(text(report, R.id.tv_score)));
        assertEquals("答错1道", text(report, R.id.tv_error));
        report.findViewById(R.id.see_eorr_report).performClick();
        ModuleExamActivity wrong = next(ModuleExamActivity.class);
        assertEquals("/1", text(wrong, R.id.tv_exam_total));
        assertTrue(texts(page(wrong)).contains("解析：证券公司是证券市场最重要的中介机构。"));
    }

    @Test
    public void aWrongAnswerIsInTheErrorBook() {
        practiceDone("u1", "2024-03-01 10:00");
        EorrExamListActivity.start(host(), "ZQ1", "sq1", "证券市场基础");
        EorrExamListActivity book = next(EorrExamListActivity.class);
        RecyclerView rows = book.findViewById(R.id.rv_eorr_exam);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The second text of the subject row is the count of wrong questions: the single q2 from
        // practiceDone.
        assertEquals("1道", texts(item(rows, 0)).get(1));
        item(rows, 0).performClick();
        ModuleExamActivity exam = next(ModuleExamActivity.class);
        waitFor(() -> "/1".equals(text(exam, R.id.tv_exam_total)));
        // Exams opened from the error book run untimed, so the clock view is gone.
        assertEquals(View.GONE, exam.findViewById(R.id.tv_exam_time).getVisibility());
        // In the error book the analysis shows as soon as an answer is chosen.
        assertEquals(View.GONE, page(exam).findViewById(R.id.ll_analysis).getVisibility());
        choose(exam, "C");
        assertEquals(View.VISIBLE, page(exam).findViewById(R.id.ll_analysis).getVisibility());
        // At the last question the wrong questions can be done again.
        exam.findViewById(R.id.btn_agin).performClick();
        assertEquals(View.GONE, page(exam).findViewById(R.id.ll_analysis).getVisibility());
    }

    @Test
    public void aPastPaperKeepsWhereTheUserStopped() {
        // Paper pq1 has two questions and none is answered yet, so its row reads 0/2道.
        OldExamListActivity.start(host(), "1", "ZQ1", "sq1", true, "证券市场基础");
        OldExamListActivity papers = next(OldExamListActivity.class);
        assertEquals("历年真题", text(papers, R.id.mybar_tv_title));
        RecyclerView rows = papers.findViewById(R.id.rv_old_exam);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(texts(item(rows, 0)).contains("0/2道"));
        item(rows, 0).performClick();
        ModuleExamActivity exam = next(ModuleExamActivity.class);
        waitFor(() -> "/2".equals(text(exam, R.id.tv_exam_total)));
        choose(exam, "A");
        // Once the exam has turned to question 2, the single answer has been posted to
        // OneuncompleteQuestion.htm.
        turn();
        waitFor(() -> backend.last("/tg/app/OneuncompleteQuestion.htm") != null);
        assertEquals("A", backend.last("/tg/app/OneuncompleteQuestion.htm").get("useranswer"));
        // Leaving with the back button ends the exam and posts the progress: questionId qp1 plus
        // lastquestionid qp2, the question the exam had turned to. The paper's row, now second in
        // the list, then reads 1/2道.
        exam.findViewById(R.id.mybar_iv_back).performClick();
        waitFor(exam::isFinishing);
        assertEquals("qp1", backend.last("/tg/app/uncompleteQuestion.htm").get("questionId"));
        assertEquals("qp2", backend.last("/tg/app/uncompleteQuestion.htm").get("lastquestionid"));
        assertTrue(texts(item(rows, 1)).contains("1/2道"));

        // Opened again, the paper goes on at the question where the user stopped, answers kept.
        papers.onRefresh();
        // After the refresh a "上次做题" row comes first, and its rl_last entry is what reopens the
        // paper.
        waitFor(() -> rows.getAdapter().getItemCount() > 1 && texts(item(rows, 0)).contains("上次做题"));
        item(rows, 0).findViewById(R.id.rl_last).performClick();
        ModuleExamActivity again = next(ModuleExamActivity.class);
        waitFor(() -> "2".equals(text(again, R.id.tv_current_exam)));
    }

    @Test
    public void theMockExamSignUpOpensItsPaper() {
        // e1 is the exam id the sign-up sends, and the paper name passed here becomes the exam's
        // title; the exam holds pq1's two questions.
        DryRunInfoActivity.start(host(), "sq1", "k1", "e1", "pq1", "2023年证券市场基础真题", "证券市场基础");
        DryRunInfoActivity info = next(DryRunInfoActivity.class);
        info.findViewById(R.id.btn_into).performClick();
        waitFor(info::isFinishing);
        assertEquals("e1", backend.last("/tg/app/SignupExam.htm").get("examid"));
        ModuleExamActivity exam = next(ModuleExamActivity.class);
        waitFor(() -> "/2".equals(text(exam, R.id.tv_exam_total)));
        assertEquals("2023年证券市场基础真题", text(exam, R.id.mybar_tv_title));

        // A separate check that the megagame screen opens with its own title.
        MegagameActivity.start(host());
        MegagameActivity megagame = next(MegagameActivity.class);
        assertEquals("模考大赛", text(megagame, R.id.mybar_tv_title));
    }

    @Test
    public void notesListAndASearchWithNoMatch() {
        // The note holds only ids; the chapter name its row shows comes from chapter cq1 of the
        // seed.
        add("notes", "{\"id\":\"801\",\"userid\":\"u1\",\"questionId\":\"q1\",\"subjectId\":\"sq1\",\"chapterId\":\"cq1\","
                + "\"exampaperId\":\"\",\"courseId\":\"\",\"mark\":\"证券是权益凭证\",\"qNum\":\"1\",\"updatetime\":\"2024-03-01 09:00\"}");
        NotesActivity.start(host(), "sq1", "证券市场基础");
        NotesActivity notes = next(NotesActivity.class);
        RecyclerView rows = notes.findViewById(R.id.rv_notes);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(texts(item(rows, 0)).contains("证券是权益凭证"));
        assertTrue(texts(item(rows, 0)).contains("第一章 证券市场基础"));

        notes.findViewById(R.id.mybar_tv_right).performClick();
        NotesSearchActivity search = next(NotesSearchActivity.class);
        EditText key = search.findViewById(R.id.edt_content);
        key.setText("期货");
        // The search runs on the keyboard's search action, not on typing. No note contains 期货, so
        // once the request with that keyword is seen the results show only the empty view.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "期货".equals(backend.last("/tg/app/myQuestionMark.htm").get("keyWords")));
        RecyclerView found = search.findViewById(R.id.rv_notes);
        waitFor(() -> empty(found));
    }

    @Test
    public void settingTheExamDate() {
        SetExamDateActivity.start(host());
        SetExamDateActivity screen = next(SetExamDateActivity.class);
        waitFor(() -> "金融理财师".equals(text(screen, R.id.tv_class)));
        // Choosing yes and confirming closes the screen and stores one qExamCalcs record for u1
        // with course k1 and hasexam "1".
        click(screen.findViewById(R.id.tv_yes));
        screen.findViewById(R.id.tv_ok).performClick();
        waitFor(screen::isFinishing);
        assertEquals("k1", backend.first("qExamCalcs", "userid", "u1").get("courseId").getAsString());
        assertEquals("1", backend.first("qExamCalcs", "userid", "u1").get("hasexam").getAsString());
    }

    @Test
    public void theQuestionBankHomeOpensItsParts() {
        // The home shows subject s91, named 金融风险管理师一级. It requests its report with that id, and
        // the module-exam entry hands the same id on as the subjectID extra.
        QuestionsFragment home = show(QuestionsFragment.newInstance());
        TextView subject = home.getView().findViewById(R.id.tv_question_subject_name);
        waitFor(() -> "金融风险管理师一级".equals(subject.getText().toString()));
        waitFor(() -> backend.last("/tg/app/questionReport.htm") != null);
        assertEquals("s91", backend.last("/tg/app/questionReport.htm").get("subjectId"));

        home.getView().findViewById(R.id.ll_module_exam).performClick();
        ModuleExamListActivity list = next(ModuleExamListActivity.class);
        assertEquals("s91", list.getIntent().getStringExtra("subjectID"));
        home.getView().findViewById(R.id.ll_collection_question).performClick();
        assertNotNull(next(CollectionExamListActivity.class));
        home.getView().findViewById(R.id.ll_record).performClick();
        assertNotNull(next(DataReportActivity.class));
    }

    @Test
    public void choosingACourseClassReloadsTheHome() {
        // Two rows are listed, and the second names the securities qualification class.
        NewSelectCourseClassActivity.start(host(), "ZQ");
        NewSelectCourseClassActivity mine = next(NewSelectCourseClassActivity.class);
        RecyclerView bought = mine.findViewById(R.id.rv_exam_list);
        waitFor(() -> bought.getAdapter().getItemCount() == 2);
        assertTrue(texts(item(bought, 1)).contains("-证券从业资格-"));

        // The home is shown first, so it exists to reload when a class is chosen on the next
        // screen.
        show(QuestionsFragment.newInstance());
        SelectCourseClassActivity.start(host(), "ZQ");
        SelectCourseClassActivity all = next(SelectCourseClassActivity.class);
        RecyclerView classes = all.findViewById(R.id.rv_exam_list);
        waitFor(() -> classes.getAdapter().getItemCount() == 3);
        // The third class has course code JJ. After the turn the screen has closed, and the home
        // has requested newquestionIndex.htm again for JJ with isFirst set to no.
        item(classes, 2).performClick();
        turn();
        assertTrue(all.isFinishing());
        waitFor(() -> backend.last("/tg/app/newquestionIndex.htm") != null && "JJ".equals(backend.last("/tg/app/newquestionIndex.htm").get("courseCode")));
        assertEquals("no", backend.last("/tg/app/newquestionIndex.htm").get("isFirst"));
    }

    @Test
    public void theRankingsOfStudyTimeAndMockExams() {
        // Both users practise today for 600 s; u-study2's time is then set to 1200 s. So 学员二 leads
        // the study-time ranking at 20 minutes (1200 s / 60), and 学员一 is second.
        practiceDone("u1", today());
        practiceDone("u-study2", today());
        backend.first("qRecords", "userid", "u-study2").addProperty("record_total_time", "1200");
        // Only this record names a paper (pq1), so u1 alone enters the mock-exam ranking: 学员一 is
        // first, and the empty second place shows 虚位以待.
        add("qRecords", "{\"reportid\":\"r-p\",\"userid\":\"u1\",\"subjectId\":\"sq1\",\"chapterId\":\"\",\"exampaperId\":\"pq1\","
                + "\"rightpersent\":\"100%\",\"totalscore\":\"2.0\",\"record_total_time\":\"60\",\"questionIds\":\"\","
                + "\"answers\":\"\",\"totalquestionNum\":\"2\",\"createtime\":\"" + today() + "\"}");

        LearningTimeListFragment study = show(LearningTimeListFragment.newInstance());
        TextView first = study.getView().findViewById(R.id.tv_first_name);
        waitFor(() -> "学员二".equals(first.getText().toString()));
        assertEquals("学员一", ((TextView) study.getView().findViewById(R.id.tv_second_name)).getText().toString());
        assertEquals("20分钟", ((TextView) study.getView().findViewById(R.id.tv_first_time)).getText().toString());

        ModelTestListFragment exams = show(ModelTestListFragment.newInstance());
        TextView best = exams.getView().findViewById(R.id.tv_first_name);
        waitFor(() -> "学员一".equals(best.getText().toString()));
        assertEquals("虚位以待", ((TextView) exams.getView().findViewById(R.id.tv_second_name)).getText().toString());
    }

    @Test
    public void aNewUsersListsAreEmpty() {
        // u-new has no records, so its data-report list holds only the empty view with its hint,
        // and its error book is empty as well. Waiting for questionReport.htm first means
        // emptiness is checked only after the screen has asked for its data.
        login("u-new");
        DataReportActivity.start(host(), "sq1");
        DataReportActivity records = next(DataReportActivity.class);
        waitFor(() -> backend.last("/tg/app/questionReport.htm") != null);
        RecyclerView rows = records.findViewById(R.id.rv_data_report);
        waitFor(() -> empty(rows));
        assertTrue(texts(item(rows, 0)).contains("做题后在此查看数据报告和做题记录"));

        EorrExamListActivity.start(host(), "ZQ1", "sq1", "证券市场基础");
        EorrExamListActivity book = next(EorrExamListActivity.class);
        RecyclerView wrong = book.findViewById(R.id.rv_eorr_exam);
        waitFor(() -> empty(wrong));
    }
}
