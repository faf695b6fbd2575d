/*
 * Drives the CFA question-and-answer flow against the fake backend. A question is asked from the
 * practice screen, then found under the unanswered tab of the user's own questions, opened, and
 * followed up. At the end the stored detail rows for that ask are counted. After each action,
 * waitFor holds the test until the loaded list reaches the expected size, so the assertions run on
 * data that has arrived.
 */
package com.hj.jinkao.security.cfa;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.ui.CfaAskQuestionActivity;
import com.hj.jinkao.security.my.ui.CfaAskQuestionAgainActivity;
import com.hj.jinkao.security.my.ui.CfaAskQuestionDetailActivity;
import com.hj.jinkao.security.my.ui.MyCfaAskQuestionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CfaAskTest extends CfaTest {

    @Test
    public void aQuestionAskedShowsInMyCfaQuestionsAndTakesAFollowUp() {
        CfaAskQuestionActivity.start(host(), "q1", "c1", "s1", "e1", "", "职业道德准则练习");
        CfaAskQuestionActivity ask = next(CfaAskQuestionActivity.class);
        RecyclerView great = ask.findViewById(R.id.rv_great_ask);
        // The great-ask list is filled by the backend, so its first row should already carry the
        // seeded question before anything is typed.
        waitFor(() -> rows(great) > 0);
        assertTrue(texts(item(great, 0)).contains("Standard I包括哪些？"));

        ((EditText) ask.findViewById(R.id.edt_ask_content)).setText("Standard II 指什么？");
        click(ask.findViewById(R.id.mybar_tv_right));
        RecyclerView mine = ask.findViewById(R.id.rv_my_ask);
        // Sending through the title bar's right button adds the question to the page's own list,
        // and one row stands for the single question just asked.
        waitFor(() -> rows(mine) == 1);

        MyCfaAskQuestionActivity.start(host());
        MyCfaAskQuestionActivity my = next(MyCfaAskQuestionActivity.class);
        click(my.findViewById(R.id.tv_ask_without_answer));
        RecyclerView unanswered = null;
        // The tab fragments are told apart only by their param1 argument. The one holding "0" is
        // taken as the unanswered list, and its RecyclerView is read from the fragment's view.
        for (Fragment f : my.getSupportFragmentManager().getFragments()) {
            if ("0".equals(f.getArguments().getString("param1"))) {
                unanswered = f.getView().findViewById(R.id.rv_ask_quesiton);
            }
        }
        // Copied into an effectively final local so the lambda below can read it.
        RecyclerView list = unanswered;
        waitFor(() -> rows(list) == 1);
        assertTrue(texts(item(list, 0)).contains("Standard II 指什么？"));

        click(item(list, 0));
        CfaAskQuestionDetailActivity detail = next(CfaAskQuestionDetailActivity.class);
        RecyclerView thread = detail.findViewById(R.id.rv_ask_quesiton);
        waitFor(() -> rows(thread) == 1);
        click(detail.findViewById(R.id.btn_ask_agin));
        CfaAskQuestionAgainActivity again = next(CfaAskQuestionAgainActivity.class);
        ((EditText) again.findViewById(R.id.edt_ask_content)).setText("还有 Standard III 呢？");
        click(again.findViewById(R.id.mybar_tv_right));
        waitFor(again::isFinishing);
        // The ask id is read from the last save request. Two detail rows for it stand for the
        // first question plus the follow-up.
        String askid = backend.last("/tg/cfa/saveCfaUserAsk.htm").get("askid");
        assertEquals(2, backend.find("cfaAskDetails", "askid", askid).size());
    }
}
