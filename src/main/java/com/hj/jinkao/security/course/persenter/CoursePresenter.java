/*
 * Loads the course list for its screen and shows it together with the subjects of the first
 * course. getCourseList requests the classification with the fixed argument "not" and this
 * presenter as callback. onBefore and onAfter bracket the request with the loading dialog, and
 * onSuccess handles replies tagged 1012.
 */
package com.hj.jinkao.security.course.persenter;

import android.content.Context;

import com.hj.jinkao.security.course.bean.CourseRequestResultBean;
import com.hj.jinkao.security.course.contract.CourseContact;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

public class CoursePresenter implements CourseContact.Presenter, MyStringCallback {
    private Context mContext;
    private CourseContact.View mView;

    public CoursePresenter(Context context, CourseContact.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getCourseList() {
        NetworkRequestAPI.getCourseClassify(mContext, "not", this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onBefore(int id) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int id, String result) {
        switch (id) {
            case 1012:
                CourseRequestResultBean courseRequestResultBean = JsonUtils.GsonToBean(result, CourseRequestResultBean.class);
                if (courseRequestResultBean != null) {
                    String statecode = courseRequestResultBean.getStateCode();
                    String message = courseRequestResultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                        mView.showCourseList(courseRequestResultBean.getResult());
                        // The first course is shown only when the list has at least one entry; an
                        // empty or null list still reaches showCourseList.
                        if (courseRequestResultBean.getResult() != null && courseRequestResultBean.getResult().size() > 0) {
                            mView.showAllCourseSubjectChildren(courseRequestResultBean.getResult().get(0));
                        }
                    } else {
                        //共有的错误类型是9，弹出重新登录对话框
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                            // This break leaves the switch rather than the method, so the raw
                            // result is still logged below, unlike the return used by the other
                            // presenters.
                            break;
                        }
                        mView.showMessage(message);
                    }
                }else {
                    // A reply that cannot be parsed gives an unknown-error message and is logged
                    // with its raw text.
                    mView.showMessage("未知错误");
                    LogUtils.e("getRecommendList error result :" + result);
                }

                break;
            default:
                break;
        }

        // Every reply is logged, whatever its id or outcome.
        LogUtils.e(result);
    }

    @Override
    public void onError(int id, String errorMessage) {
        mView.showMessage(errorMessage);
    }

    @Override
    public void onAfter(int id) {
        mView.closeLoadingDialog();
    }
}
