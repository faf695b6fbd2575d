/*
 * Follows one note through writing, listing, editing, keyword search and deletion. It is written
 * from the exam screen, edited from the notes list, found by searching, and deleted through a
 * confirmation dialog. The list screen stays open throughout. The edit made from that list and the
 * delete made from search are both expected to show up in it without reopening it.
 */
package com.hj.jinkao.security.cfa;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.ui.CfaExamActivity;
import com.hj.jinkao.security.cfa.ui.CfaQuestionMarkActivity;
import com.hj.jinkao.security.cfa.ui.CfaQuestionMarkListActivity;
import com.hj.jinkao.security.cfa.ui.CfaQuestionSearchMarkListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CfaNotesTest extends CfaTest {

    @Test
    public void aNoteIsSavedEditedFoundAndDeleted() {
        CfaExamActivity.start(host(), "c1", "s1", "p2", "e1", "职业道德准则练习", 0, "0");
        CfaExamActivity exam = next(CfaExamActivity.class);
        waitFor(() -> texts(exam.findViewById(R.id.tv_exam_total)).contains("/3"));
        click(exam.findViewById(R.id.ll_note));
        CfaQuestionMarkActivity add = next(CfaQuestionMarkActivity.class);
        ((EditText) add.findViewById(R.id.edt_note_content)).setText("内幕消息不能用");
        click(add.findViewById(R.id.mybar_tv_right));
        // After saving, the add screen does not finish; it switches to showing the saved text, and
        // the exam page shows the note as well.
        waitFor(() -> texts(add.findViewById(R.id.tv_content)).contains("内幕消息不能用"));
        assertTrue(texts(page(exam)).contains("内幕消息不能用"));

        CfaQuestionMarkListActivity.start(host(), "c1");
        CfaQuestionMarkListActivity list = next(CfaQuestionMarkListActivity.class);
        RecyclerView notes = list.findViewById(R.id.rv_notes);
        waitFor(() -> rows(notes) == 1);
        assertTrue(texts(item(notes, 0)).contains("内幕消息不能用"));

        click(item(notes, 0).findViewById(R.id.tv_edit));
        CfaQuestionMarkActivity edit = next(CfaQuestionMarkActivity.class);
        ((EditText) edit.findViewById(R.id.edt_note_content)).setText("内幕消息绝不能用");
        click(edit.findViewById(R.id.mybar_tv_right));
        waitFor(edit::isFinishing);
        // Once the edit screen finishes, the row in the still-open list is expected to hold the
        // new text.
        assertTrue(texts(item(notes, 0)).contains("内幕消息绝不能用"));

        CfaQuestionSearchMarkListActivity.start(host(), "c1");
        CfaQuestionSearchMarkListActivity search = next(CfaQuestionSearchMarkListActivity.class);
        EditText keyWord = search.findViewById(R.id.edt_content);
        keyWord.setText("绝不");
        // The search runs on the keyboard's search action, and the request's keyWords parameter
        // carries the typed text.
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_notes);
        waitFor(() -> rows(found) == 1);
        assertEquals("绝不", backend.last("/tg/cfa/myQuestionMark.htm").get("keyWords"));

        click(item(found, 0).findViewById(R.id.tv_delete));
        // Deleting needs the positive button of the confirmation dialog. After it, the search
        // results and the earlier notes list are both empty, and user u1 has no marks stored.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive));
        waitFor(() -> rows(found) == 0);
        assertEquals(0, rows(notes));
        assertTrue(backend.find("cfaMarks", "userid", "u1").isEmpty());
    }
}
