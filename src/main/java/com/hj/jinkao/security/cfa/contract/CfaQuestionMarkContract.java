/*
 * Declares the contract for CFA question notes. The Presenter lists, deletes and saves or updates
 * notes, and the View reports progress, deletion and the saved note.
 */
package com.hj.jinkao.security.cfa.contract;

import com.hj.jinkao.security.cfa.bean.CfaQuestionMarkRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public class CfaQuestionMarkContract {

    public interface Presenter extends BasePresenter{

        void getMyNotesBySubjectId(int type, String id);

        void deleteNote(String id);

        /**
         * One call covers both saving and updating; the stored note comes back through
         * saveOrUpSuccess as a CfaQuestionMarkRequestBean.ResultBean.
         */
        void saveOrUpNote(String markId, String id, String questionDesc, String subjectId, String markDate, String userId);
    }

    public interface View extends BaseView{

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        void deleteSuccess();

        void saveOrUpSuccess(CfaQuestionMarkRequestBean.ResultBean result);
    }
}
