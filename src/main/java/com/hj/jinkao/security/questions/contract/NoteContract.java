/*
 * Declares the note screen's view and presenter. The presenter pages through the user's notes for
 * a subject, optionally filtered by a key, saves or updates one note tied to course, subject,
 * chapter, paper, point and question ids, and deletes a note by id. The view gets the saved note,
 * a delete confirmation, the note page with its total, or a message.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.questions.bean.NoteRequestBean;
import com.hj.jinkao.security.questions.bean.NotesRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @desc：答题页面添加、编辑笔记
 */
public interface NoteContract {
    
    interface View extends BaseView<Presenter>{
    
        void showLoadingDialog();
    
        void closeLoadingDialog();
        /**
         * 提交笔记内容成功
         */
        void saveOrUpSuccess(NoteRequestBean.ResultBean resultBean);
        void deleteSuccess();
        void showMessage(String message);
        void showMyNotes(List<NotesRequestBean.ResultBean> results, int total);
        
    }
    
    interface Presenter extends BasePresenter{
        /**
         * 根据subjectId 查询我的笔记
         */
        void getMyNotesBySubjectId(int pageNo,String subjectId);
        /**
         * 保存或更新笔记内容
         * @param noteId
         * @param subjectId
         * @param content
         */
        void saveOrUpNote(String noteId,String courseId, String subjectId,String chapterId,String exampaperId,String exampointId,String questionId, String content);
        /**
         * 删除笔记
         * @param noteId
         */
        void deleteNote(String noteId);

        void getMyNotesBySubjectIdWithKey(int pageNo,String key, String subjectId);
    }
}
