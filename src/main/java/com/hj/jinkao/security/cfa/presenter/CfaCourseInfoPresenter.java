/*
 * Drives a course-detail screen: it loads course info, the subject catalogue and the user's
 * shopping cart, adds subjects to the cart, and derives price and selection strings from a subject
 * list. Network calls go to NetworkRequestAPI with this object as the MyStringCallback. onSuccess
 * dispatches each response by request ID to the matching view method, falling back to the server
 * message, a logout dialog or a fixed parse-error text. The price and ID helpers are pure string
 * work on a list the caller passes in and touch no fields. The user ID comes from the "userID"
 * preference, and isLogin sends the user to LoginActivity when the application flag is false.
 */
package com.hj.jinkao.security.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.cfa.contract.CfaCourseInfoContract;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRequestRusultBean;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.bean.CourseInfoRequestBean;
import com.hj.jinkao.security.course.bean.ShoppingCarRequestResultBean;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.math.BigDecimal;
import java.util.List;

public class CfaCourseInfoPresenter  implements CfaCourseInfoContract.Presenter,MyStringCallback {

    private Context mContext;
    private CfaCourseInfoContract.View cfaCourseInfoView;
    public CfaCourseInfoPresenter(Context context, CfaCourseInfoContract.View view) {
        mContext = context;
        cfaCourseInfoView = view;
    }

    @Override
    public void getCourseInfoByCourseId(String couseId) {
        NetworkRequestAPI.getCourseInfoByCourseId(mContext,couseId,this);
    }

    @Override
    public void addShoppingCar(String subjectId, String subjedtCode) {
        // The stored preference must be a String for this cast. When no user ID is saved, the
        // default "" is what gets sent.
        String userId =(String)SharePreferencesUtil.getData(mContext,"userID","");
        NetworkRequestAPI.addShoppingCar(mContext,userId,subjectId,subjedtCode,this);
    }

    @Override
    public void getCourseSubjedtCatalogList(String couseId) {
        NetworkRequestAPI.getCourseDetailChapter(mContext,couseId,this);
    }

    @Override
    public void getShoppingCarList() {
        String useId =(String)SharePreferencesUtil.getData(mContext,"userID","");
        NetworkRequestAPI.getMyshoopingCar(mContext,useId,this);
    }

    @Override
    public String getMinPrice(List<CourseDetailChapterRusultBean> subjectBeanList) {
        // Returns "￥" alone for a null or empty list. Prices are parsed with Double.valueOf, so a
        // null or non-numeric getSubjectPrice throws instead of being skipped.
        String minPrice = "";
        if (subjectBeanList != null && subjectBeanList.size() > 0) {
            // The first price seeds the minimum, so the loop starts at index 1. For prices "300",
            // "120.5", "200" the result is "￥120.5". A whole price such as 300 comes out as
            // "￥300.0" because String.valueOf(double) keeps the decimal.
            double min = Double.valueOf(subjectBeanList.get(0).getSubjectPrice());
            for (int i = 1; i < subjectBeanList.size(); i++) {
                double t = Double.valueOf(subjectBeanList.get(i).getSubjectPrice());
                if (min > t) {
                    min = t;
                }
            }
            minPrice = String.valueOf(min);
        }
        return "￥"+minPrice;
    }

    @Override
    public String getTotalPrice(List<CourseDetailChapterRusultBean> subjectBeanList) {
        String totalPirce = "";
        if (subjectBeanList != null && subjectBeanList.size() > 0) {
            // Sums every subject in the list, selected or not, unlike getSubjectIds and
            // getSubjectCodes.
            double total = 0;
            for (int i = 0; i < subjectBeanList.size(); i++) {
                    double t = Double.valueOf(subjectBeanList.get(i).getSubjectPrice());
                    // Each step goes through BigDecimal built from decimal strings, so double
                    // rounding does not build up in the total. Here 0.1 plus 0.2 gives 0.3, where
                    // plain double addition gives 0.30000000000000004.
                    BigDecimal b1 = new BigDecimal(String.valueOf(total));
                    BigDecimal b2 = new BigDecimal(String.valueOf(t));
                    total = b1.add(b2).doubleValue();
            }
            totalPirce = String.valueOf(total);
        }
        return "￥"+totalPirce;
    }

    @Override
    public String getSubjectIds(List<CourseDetailChapterRusultBean> subjectBeanList) {
        // Joins the IDs of selected subjects only, in list order, with commas. For IDs 3, 5, 7
        // with 3 and 7 selected it returns "3,7"; with none selected it returns "".
        String subjectId = "";
        if (subjectBeanList != null && subjectBeanList.size() > 0) {
            for (int i = 0; i < subjectBeanList.size(); i++) {
                CourseDetailChapterRusultBean subjectBean = subjectBeanList.get(i);
                if (subjectBean.isSelected()) {
                    // While the accumulator is still empty, the item is appended without a leading
                    // comma.
                    if (subjectId.length() == 0) {
                        subjectId = subjectId + subjectBean.getSubjectId();
                    }else{
                        subjectId = subjectId +","+ subjectBean.getSubjectId();
                    }
                }
            }
        }
        return subjectId;
    }

    @Override
    public String getSubjectCodes(List<CourseDetailChapterRusultBean> subjectBeanList) {
        // Uses the same joining as getSubjectIds but with subject codes. Both walk the list in the
        // same order with the same selection filter, so the two strings line up position by
        // position as long as the selection does not change between the calls.
        String subjecCode = "";
        if (subjectBeanList != null && subjectBeanList.size() > 0) {
            for (int i = 0; i < subjectBeanList.size(); i++) {
                CourseDetailChapterRusultBean subjectBean = subjectBeanList.get(i);
                if (subjectBean.isSelected()) {
                    if (subjecCode.length() == 0) {
                        subjecCode = subjecCode + subjectBean.getSubjectCode();
                    }else{
                        subjecCode = subjecCode +","+ subjectBean.getSubjectCode();
                    }
                }
            }
        }
        return subjecCode;
    }
    @Override
    public boolean isLogin() {
        // The application object must be a Myapplication or this cast throws ClassCastException.
        Myapplication myapplication = (Myapplication)mContext.getApplicationContext();
        if (!myapplication.isLogin) {
            // Opens the login screen as a side effect. A caller that gets false should just stop
            // the action it was guarding rather than start login itself.
            LoginActivity.start(mContext,true);
            return false;
        }
        return true;
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        // Every request ID shows the dialog here and onAfter closes it, with no per-request
        // exception.
        cfaCourseInfoView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        // Request IDs not listed below fall through with no effect.
        switch (requestID) {
            case 1047:
               // A null bean means GsonToBean could not map the body, which is reported with a
               // fixed parse-error text.
               CourseDetailChapterRequestRusultBean chapterRequestRusultBean =
                       JsonUtils.GsonToBean(s,CourseDetailChapterRequestRusultBean.class);
                if (chapterRequestRusultBean != null) {
                    String stateCode = chapterRequestRusultBean.getStateCode();
                    String message = chapterRequestRusultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        cfaCourseInfoView.showCourseSubject(chapterRequestRusultBean.getResult());

                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    }else{
                        cfaCourseInfoView.showMessage(message);
                    }
                }else{
                    cfaCourseInfoView.showMessage("解析错误");
                }
                break;
            case 1018:
                // jsonResultSuccess does its own state-code handling. Only a true result calls
                // addShopCarSuccess; otherwise nothing happens in this method.
                boolean jsonObject = JsonUtils.jsonResultSuccess(mContext,s,"requeset add shopcar");
                if (jsonObject) {
                    cfaCourseInfoView.addShopCarSuccess();
                }
                break;
            case 1019:
                ShoppingCarRequestResultBean shoppingCarRequestResultBean =
                        JsonUtils.GsonToBean(s,ShoppingCarRequestResultBean.class);
                if (shoppingCarRequestResultBean != null) {
                    String stateCode = shoppingCarRequestResultBean.getstateCode();
                    String message = shoppingCarRequestResultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        cfaCourseInfoView.showShoppingCarList(shoppingCarRequestResultBean.getResult());
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    }else{
                        cfaCourseInfoView.showMessage(message);
                    }
                } else {
                    // Besides the fixed message, the raw response body is logged through
                    // LogUtils.e, so bodies that Gson could not map can be inspected.
                    cfaCourseInfoView.showMessage("未知错误");
                    LogUtils.e("getShoppingCar error result :"+s);
                }

                break;
            case 1053:

                CourseInfoRequestBean courseInfoRequestBean =
                        JsonUtils.GsonToBean(s,CourseInfoRequestBean.class);
                if (courseInfoRequestBean != null) {
                    String stateCode = courseInfoRequestBean.getStateCode();
                    String message = courseInfoRequestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        // On success the whole result object goes to the view. A "9" result shows
                        // the logout dialog and any other result shows the server message, as in
                        // the other cases.
                        cfaCourseInfoView.showCourseInfo(courseInfoRequestBean.getResult());
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    }else{
                        cfaCourseInfoView.showMessage(message);
                    }
                } else {

                    cfaCourseInfoView.showMessage("解析失败，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String s) {
        // Transport errors skip the state-code lookup and show the callback's error string
        // directly.
        cfaCourseInfoView.showMessage(s);
    }

    @Override
    public void onAfter(int requestID) {
        cfaCourseInfoView.closeLoadingDialog();
    }

}
