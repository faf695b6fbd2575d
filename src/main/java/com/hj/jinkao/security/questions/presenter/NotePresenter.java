/*
 * Presenter for notes: saving or updating one note, deleting it, and paging through a subject's
 * notes, optionally filtered by keywords. Each request method passes this object to
 * NetworkRequestAPI as the callback, and onSuccess then switches on the request ID to parse the
 * response and call the matching view method. onBefore shows the loading dialog and onAfter closes
 * it for every request except ID 1090, so both methods must keep the same exception.
 */
package com.hj.jinkao.security.questions.presenter;

import android.content.Context;

import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.NoteRequestBean;
import com.hj.jinkao.security.questions.bean.NotesRequestBean;
import com.hj.jinkao.security.questions.contract.NoteContract;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * 笔记
 */
public class NotePresenter implements NoteContract.Presenter, MyStringCallback {
    private Context mContext;
    private NoteContract.View mView;

    /**
     * Stores the context and view; unlike the module-exam presenter, it does not call setPresenter
     * on the view.
     */
    public NotePresenter(Context context, NoteContract.View view) {
        mContext = context;
        mView = view;
    }


    @Override
    public void start() {

    }

    /**
     * 保存或者更新笔记
     *
     * @param id
     * @param courseId
     * @param subjectId
     * @param chapterId
     * @param exampaperId
     * @param questionId
     * @param mark
     * @param qNum
     */
    @Override
    public void saveOrUpNote(String id, String courseId, String subjectId, String chapterId, String exampaperId, String questionId, String mark, String qNum) {
        // A null or empty note is refused before any request and the view shows a message instead;
        // text made only of spaces is not empty and is sent.
        if (mark != null && !"".equals(mark)) {
            NetworkRequestAPI.saveOrUpNote(mContext, id, courseId, subjectId, chapterId, exampaperId, questionId, mark, qNum, this);
        } else {
            mView.showMessage("笔记内容不能为空");
        }
    }

    /**
     * 删除笔记
     *
     * @param id
     */
    @Override
    public void deleteNote(String id) {
        // The note ID alone identifies what to delete; the outcome comes back through this
        // object's callbacks.
        NetworkRequestAPI.deleteNote(mContext, id, this);
    }

    /**
     * 根据科目id获取笔记列表
     *
     * @param pageNo
     * @param subjectId
     */
    @Override
    public void getMyNotesBySubjectId(int pageNo, String subjectId) {
        // The page number is sent as its decimal string, for example 2 becomes "2".
        NetworkRequestAPI.getMyNotesBySubjectId(mContext, String.valueOf(pageNo), subjectId, this);
    }

    @Override
    public void getMyNotesBySubjectIdWithKey(int pageNo, String subjectId, String keyWords) {
        // Same as the unfiltered list, with the keywords added as the last field.
        NetworkRequestAPI.getMyNotesBySubjectIdWithKey(mContext, String.valueOf(pageNo), subjectId, keyWords, this);
    }

    @Override
    public void onBefore(int requestID) {
        // Request 1090 runs without a loading dialog; 1137, though parsed the same way in
        // onSuccess, still shows one.
        if (requestID != 1090){
            mView.showLoadingDialog();
        }
    }

    /**
     * Bean cases follow one rule: a "success" mapping of the state code updates the view, "9"
     * opens the logged-out dialog, other codes show the server message, and a null bean shows a
     * parse-error message.
     */
    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            case 1088:
                NoteRequestBean noteRequestBean = JsonUtils.GsonToBean(response, NoteRequestBean.class);
                if (noteRequestBean != null) {
                    String message = noteRequestBean.getMessage();
                    String stateCode = noteRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.saveOrUpSuccess(noteRequestBean.getResult());
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            mView.showMessage(message);
                        }
                    }
                } else {
                    mView.showMessage("解析错误，请重试");
                }
                break;
            case 1089:
                // Only a positive result is acted on; jsonResultSuccess receives the label "delete
                // note".
                boolean issuccess = JsonUtils.jsonResultSuccess(mContext, response, "delete note");
                if (issuccess) {
                    mView.deleteSuccess();
                }
                break;
            // Both list requests share this handler and hand the notes and their total to
            // showMyNotes.
            case 1090:
            case 1137:
                NotesRequestBean notesRequestBean = JsonUtils.GsonToBean(response, NotesRequestBean.class);
                if (notesRequestBean != null) {
                    String message = notesRequestBean.getMessage();
                    String stateCode = notesRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showMyNotes(notesRequestBean.getResult(), notesRequestBean.getTotal());
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            mView.showMessage(message);
                        }
                    }
                } else {
                    mView.showMessage("解析错误，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Errors for every request ID go straight to the view, including the one that runs without
        // a dialog.
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        // Must skip the same request ID as onBefore so no dialog is closed that was never shown.
        if (requestID != 1090){
            mView.closeLoadingDialog();
        }
    }
}
