/*
 * Loads a subject's chapter list or a chapter's video list, and routes each JSON reply to the view
 * by request id: 1044 for chapters, 1045 for videos. The presenter registers itself with the view
 * and is the callback for both requests. It opens the loading dialog in onBefore and closes it in
 * onAfter. Each reply is parsed and its state code mapped, and then the result is shown, a logout
 * dialog is raised, or the server message is displayed.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.bean.CourseSubejctChapterListRequestResultBean;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideoListRequestResultBean;
import com.hj.jinkao.security.my.contract.CourserChapterListContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class CourseChapterListPresenter implements CourserChapterListContract.Presenter, MyStringCallback {
    private Context mContext;
    private CourserChapterListContract.View mView;

    public CourseChapterListPresenter(Context context, CourserChapterListContract.View view) {
        this.mContext = context;
        this.mView = view;
        // Registering in the constructor gives the view its presenter as soon as this object
        // exists.
        this.mView.setPresenter(this);
    }

    @Override
    public void getCourseSubjectChapterList(String subjectID) {
        // The reply comes back to onSuccess and is handled by the 1044 case.
        NetworkRequestAPI.getCourseSubjectChapterListBySubjectId(mContext, subjectID, this);
    }

    @Override
    public void getChapterListByChapterId(String ChapterID) {
        // The reply comes back to onSuccess and is handled by the 1045 case.
        NetworkRequestAPI.getCourseSubjectChapterListByChapterId(mContext, ChapterID, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        switch (requestID) {
            case 1044: {
                //获取课程章节列表

                CourseSubejctChapterListRequestResultBean requestResultBean = JsonUtils.GsonToBean(s, CourseSubejctChapterListRequestResultBean.class);
                if (requestResultBean != null) {
                    String stateCode = requestResultBean.getStateCode();
                    String message = requestResultBean.getMessage();
                    // The subject name, HTML and danmu values are read before the state check but
                    // used only on success.
                    String subjectName = requestResultBean.getSubjectName();
                    String html = requestResultBean.getSubjecthtml();
                    String danmu = requestResultBean.getDanmu();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        // Both overloads get the same result list, the plain one first; the second
                        // also gets the subject name, HTML and danmu.
                        mView.showCourseChapterList(requestResultBean.getResult());
                        mView.showCourseChapterList(requestResultBean.getResult(), subjectName, html, danmu);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    // A null parse shows a fixed parse-error message and reads nothing from the
                    // reply.
                    mView.showMessage("解析错误");
                }
                break;
            }
            case 1045: {
                //获取视频列表
                CourseSubjectChapterVideoListRequestResultBean requestResultBean = JsonUtils.GsonToBean(s, CourseSubjectChapterVideoListRequestResultBean.class);
                if (requestResultBean != null) {
                    String stateCode = requestResultBean.getStateCode();
                    String message = requestResultBean.getMessage();
                    // Same mapping as the chapter case: "success" shows the videos, "9" opens the
                    // logout dialog, and anything else shows the server message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showCourseChapterVideoList(requestResultBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析错误");
                }

                // Any other request id matches no case and is ignored.
                break;
            }
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // A request failure shows the error text and leaves the lists unchanged.
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        // Closes the dialog opened in onBefore for whichever request finished.
        mView.closeLoadingDialog();
    }
}
