/*
 * Covers the user's asked questions. It tests the answered tab of the ask list, the thread of ask
 * a1, a follow-up ask, the thread's image in a zoom view, and the exam question behind the ask
 * with its notes. thread() opens the ask thread and waits for rows. question() builds on it by
 * clicking the header row, so each helper call starts a fresh screen. Likes and notes are checked
 * both on screen and in the backend's stored noteGreats, notes and asks records.
 */
package com.hj.jinkao.security.my;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.github.chrisbanes.photoview.PhotoView;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.ui.AskQuestionAgain;
import com.hj.jinkao.security.my.ui.AskQuestionDetailActivity;
import com.hj.jinkao.security.my.ui.MyAskQuestion;
import com.hj.jinkao.security.my.ui.SingleQuestionDetailActivity;
import com.hj.jinkao.security.questions.ui.NoteActivity;
import com.hj.jinkao.security.widgets.SinglePotoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * My questions (J53) with the thread's image (J58), the question asked about with its notes'
 * likes (J55) and my own note on it (J56).
 */
public class MyQuestionsTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    /** The thread of ask a1 as the list opens it, loaded. */
    private static AskQuestionDetailActivity thread() {
        // Each call starts a new detail screen for a1, so a later call sees what earlier steps
        // saved to the backend.
        AskQuestionDetailActivity.start(host(), "a1");
        AskQuestionDetailActivity detail = next(AskQuestionDetailActivity.class);
        RecyclerView rv = detail.findViewById(R.id.rv_ask_quesiton);
        // Returns only after the list has at least one row, so callers can read the header item at
        // once.
        waitFor(() -> rows(rv) > 0);
        return detail;
    }

    /** The exam question of ask a1, opened from the thread's header. */
    private static SingleQuestionDetailActivity question() {
        RecyclerView rv = thread().findViewById(R.id.rv_ask_quesiton);
        // Row 0 is the thread's header showing the exam question; its detail area leads to the
        // question screen.
        item(rv, 0).findViewById(R.id.rl_question_detail).performClick();
        return next(SingleQuestionDetailActivity.class);
    }

    @Test
    public void answeredListMarksTheAnswerSeenAndOpensTheThread() {
        MyAskQuestion.start(host());
        MyAskQuestion page = next(MyAskQuestion.class);
        RecyclerView answered = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // The page holds a fragment per tab; the one whose type argument is 1 is the answered
            // tab, and only its list is checked.
            if (f.getArguments().getInt("type") == 1) {
                answered = f.getView().findViewById(R.id.rv_ask_quesiton);
            }
        }
        // Copied into an effectively final local so the lambda below can use it.
        RecyclerView rv = answered;
        waitFor(() -> rows(rv) == 1);
        assertEquals("为什么上市公司不是中介机构？", text(item(rv, 0), R.id.tv_ask_content));
        // A visible rl_is_see marks an answer the user has not yet seen.
        assertEquals(View.VISIBLE, item(rv, 0).findViewById(R.id.rl_is_see).getVisibility());

        item(rv, 0).performClick();
        // Opening an answered row first reports it seen; the badge must then hide and the stored
        // ask must carry hassee 1.
        waitFor(() -> backend.last("/tg/app/hassee_UserAsk.htm") != null);
        assertEquals("a1", backend.last("/tg/app/hassee_UserAsk.htm").get("askid"));
        assertEquals("1", backend.first("asks", "askid", "a1").get("hassee").getAsString());
        assertTrue(item(rv, 0).findViewById(R.id.rl_is_see).getVisibility() != View.VISIBLE);

        AskQuestionDetailActivity detail = next(AskQuestionDetailActivity.class);
        RecyclerView thread = detail.findViewById(R.id.rv_ask_quesiton);
        // The header sits at item 0, so the two rows waited for are read at items 1 and 2.
        waitFor(() -> rows(thread) == 2);
        assertEquals("单选题 | 下列属于证券市场中介机构的是（ ）。", text(item(thread, 0), R.id.tv_content));
        assertEquals("上市公司是证券的发行人，不是中介。", text(item(thread, 1), R.id.tv_answer_content));
        assertEquals("王老师", text(item(thread, 1), R.id.tv_teacher));
        assertEquals("2024-03-02 15:30", text(item(thread, 2), R.id.tv_answer_time));
    }

    @Test
    public void aFollowUpShowsWhenTheThreadIsOpenedAgain() {
        // The first send click has an empty content and must not reach jixu_UserAsk.htm.
        thread().findViewById(R.id.btn_ask_agin).performClick();
        AskQuestionAgain again = next(AskQuestionAgain.class);
        click(again.findViewById(R.id.mybar_tv_menu));
        assertNull(backend.last("/tg/app/jixu_UserAsk.htm"));

        ((EditText) again.findViewById(R.id.edt_ask_content)).setText("那证券服务机构呢？");
        again.findViewById(R.id.mybar_tv_menu).performClick();
        // Sending closes the follow-up screen, so its finishing shows the request went through.
        waitFor(again::isFinishing);
        assertEquals("a1", backend.last("/tg/app/jixu_UserAsk.htm").get("askid"));

        // A freshly opened thread must list the follow-up as its third row, with the no-answer
        // marker shown because no teacher has replied.
        RecyclerView rv = thread().findViewById(R.id.rv_ask_quesiton);
        assertEquals(3, rows(rv));
        assertEquals("那证券服务机构呢？", text(item(rv, 3), R.id.tv_ask_content));
        assertEquals(View.VISIBLE, item(rv, 3).findViewById(R.id.tv_no_anwer).getVisibility());
    }

    @Test
    public void aThreadImageOpensInTheZoomView() {
        RecyclerView rv = thread().findViewById(R.id.rv_ask_quesiton);
        // Row 2 carries the thread's image; clicking it must pass the image url as the url extra.
        item(rv, 2).findViewById(R.id.iv_ask_img).performClick();
        SinglePotoViewActivity photo = next(SinglePotoViewActivity.class);
        assertEquals("http://localhost/ask/a1.png", photo.getIntent().getStringExtra("url"));
        assertTrue(photo.findViewById(R.id.iv_poto_view) instanceof PhotoView);
        // The back icon must finish the zoom screen.
        photo.findViewById(R.id.iv_back).performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void aNoteOfAnotherUserIsLikedAndUnliked() {
        SingleQuestionDetailActivity question = question();
        assertEquals("解析：证券公司是证券市场最重要的中介机构。", text(question, R.id.tv_analysis));
        RecyclerView notes = question.findViewById(R.id.rv_great_notes);
        assertEquals("学员二", text(item(notes, 0), R.id.tv_name));
        assertEquals("1", text(item(notes, 0), R.id.tv_great_num));

        // A first click likes note 501, raising the count from 1 to 2 and storing a noteGreats
        // record for u1; the second click below must undo both.
        item(notes, 0).findViewById(R.id.iv_is_great).performClick();
        waitFor(() -> "2".equals(text(item(notes, 0), R.id.tv_great_num)));
        assertNotNull(backend.first("noteGreats", "userid", "u1", "noteId", "501"));

        item(notes, 0).findViewById(R.id.iv_is_great).performClick();
        waitFor(() -> "1".equals(text(item(notes, 0), R.id.tv_great_num)));
        assertNull(backend.first("noteGreats", "userid", "u1", "noteId", "501"));
    }

    @Test
    public void myNoteIsWrittenEditedAndDeleted() {
        SingleQuestionDetailActivity question = question();
        // With no note of u1 yet the action reads 添加笔记, and after a save it must switch to 编辑笔记.
        assertEquals("添加笔记", text(question, R.id.tv_add_or_editor));
        question.findViewById(R.id.tv_add_or_editor).performClick();
        NoteActivity note = next(NoteActivity.class);
        View save = note.findViewById(R.id.mybar_tv_right);
        // An empty note is rejected with a toast and no saveorUpdate request.
        save.performClick();
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/tg/app/saveorUpdate_UserQuestionMark.htm"));

        ((EditText) note.findViewById(R.id.edt_note_content)).setText("中介机构包括证券公司");
        save.performClick();
        // The note screen shows the saved text in tv_content, and the still-open question screen
        // must show it too without being reopened.
        waitFor(() -> "中介机构包括证券公司".equals(text(note, R.id.tv_content)));
        assertEquals("q-study1", backend.first("notes", "userid", "u1").get("questionId").getAsString());
        assertEquals("中介机构包括证券公司", text(question, R.id.tv_note_content));
        assertEquals("编辑笔记", text(question, R.id.tv_add_or_editor));

        note.findViewById(R.id.tv_edit).performClick();
        ((EditText) note.findViewById(R.id.edt_note_content)).setText("中介机构：证券公司和证券服务机构");
        save.performClick();
        waitFor(() -> "中介机构：证券公司和证券服务机构".equals(text(note, R.id.tv_content)));
        // Editing must update the same stored note rather than add a second one.
        assertEquals(1, backend.find("notes", "userid", "u1").size());
        // question() opens a fresh question screen here, so the edit is checked as loaded from the
        // backend.
        assertEquals("中介机构：证券公司和证券服务机构", text(question(), R.id.tv_note_content));

        note.findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation, and only the dialog's positive button performs it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive).performClick();
        waitFor(note::isFinishing);
        assertTrue(backend.find("notes", "userid", "u1").isEmpty());
        // After the delete, the question screen opened before the note must be finishing as well.
        assertTrue(question.isFinishing());
    }
}
