/*
 * Loads a course's chapter list for the catalog screen and builds comma-joined subject codes from
 * a class's children. getCourseSubjedtCatalogList sends the request with this presenter as
 * callback. onSuccess parses replies tagged 1047 into CourseDetailChapterRequestRusultBean and
 * passes the chapter list to the view. Replies with any other id are ignored, and onBefore,
 * onAfter and onError leave the view untouched.
 */
package com.hj.jinkao.security.course.persenter;

import android.content.Context;

import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRequestRusultBean;
import com.hj.jinkao.security.course.bean.CourseSubjectChildren;
import com.hj.jinkao.security.course.contract.CourseCatalogContact;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.List;

//课程目录界面Presenter
public class CourseCatalogPresenter implements CourseCatalogContact.Presenter, MyStringCallback {

    private Context mContext;
    private CourseCatalogContact.View mView;

    public CourseCatalogPresenter(Context context, CourseCatalogContact.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void getCourseSubjedtCatalogList(String mCourseId) {
        NetworkRequestAPI.getCourseDetailChapter(mContext, mCourseId, this);
    }

    /**
     * Walks the class's subject children in order, skipping null entries, and puts a comma before
     * every code after the first; codes A, B and C give A,B,C. A null class or a null child list
     * gives an empty string.
     */
    @Override
    public String getCourseSubjectCode(CourseClassChildren courseClassChildren) {
        String allSubjectCode = "";
        if (null != courseClassChildren) {
            List<CourseSubjectChildren> courseSubjectChildrens = courseClassChildren.getSubjectChildren();
            if (null != courseSubjectChildrens) {
                for (int i = 0; i < courseSubjectChildrens.size() ; i++) {
                    CourseSubjectChildren courseSubjectChildren = courseSubjectChildrens.get(i);
                    if (null != courseSubjectChildren) {
                        // The empty-string test marks the first code, so no leading comma is
                        // written.
                        if (allSubjectCode.length() == 0)
                        allSubjectCode = courseSubjectChildren.getSubjectCode();
                        else
                        allSubjectCode += "," + courseSubjectChildren.getSubjectCode();
                    }
                }

            }
        }
        return allSubjectCode;
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int id) {

    }

    /**
     * The state code is mapped through StateCodeUitls; a null bean from parsing leads to a parse
     * error message instead.
     */
    @Override
    public void onSuccess(int id, String result) {
        switch (id) {
            case 1047:
                CourseDetailChapterRequestRusultBean chapterRequestRusultBean = JsonUtils.GsonToBean(result, CourseDetailChapterRequestRusultBean.class);
                if (chapterRequestRusultBean != null) {
                    String statecode = chapterRequestRusultBean.getStateCode();
                    String message = chapterRequestRusultBean.getMessage();
                    // getEorrInfoByStateCode is called again in the failure branch with the same
                    // arguments, to test for the shared error type.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                        mView.showCourseSubjedtCatalogList(chapterRequestRusultBean.getResult());

                    } else {
                        //共有的错误类型是9，弹出重新登录对话框
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                            // Returning here keeps the generic message from being shown on top of
                            // the login dialog.
                            return;
                        }
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析错误");
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int id, String errorMessage) {

    }

    @Override
    public void onAfter(int id) {

    }
}
