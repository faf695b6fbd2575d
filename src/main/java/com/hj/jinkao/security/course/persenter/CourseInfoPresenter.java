/*
 * Backs the course detail screen: it fetches chapter lists and a consultation QQ number, adds
 * selected subjects to the shopping cart, and formats prices from the chapter beans. Each network
 * method passes this presenter as callback, so onBefore shows and onAfter closes the loading
 * dialog around every request, and onSuccess dispatches on the request id. The list helpers work
 * on lists of CourseDetailChapterRusultBean: ids and codes come only from selected entries, while
 * the price helpers use every entry.
 */
package com.hj.jinkao.security.course.persenter;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRequestRusultBean;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.contract.CourseInfoContract;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseInfoPresenter implements CourseInfoContract.Presenter, MyStringCallback {
    private Context mContext;
    private CourseInfoContract.View mView;

    public CourseInfoPresenter(Context mContext, CourseInfoContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void addShoppingCar(String subjectId, String subjedtCode) {
        // The user id is read from shared preferences, defaulting to an empty string when none is
        // stored.
        String userId = (String) SharePreferencesUtil.getData(
                mContext,
                "userID",
                ""
        );
        NetworkRequestAPI.addShoppingCar(mContext, userId, subjectId, subjedtCode, this);
    }

    @Override
    public void getCourseDetalChapter(String courseId) {
        NetworkRequestAPI.getCourseDetailChapter(mContext, courseId, this);
    }

    /**
     * Joins the subject ids of selected entries with commas in list order. For example, with three
     * entries of ids 11, 12 and 13 where only the first and third are selected, the result is
     * 11,13. A null or empty list, or no selection, gives an empty string.
     */
    @Override
    public String getSubjectIds(List<CourseDetailChapterRusultBean> subjectBeanList) {
        String subjectId = "";
        if (subjectBeanList != null && subjectBeanList.size() > 0) {
            for (int i = 0; i < subjectBeanList.size(); i++) {
                CourseDetailChapterRusultBean subjectBean = subjectBeanList.get(i);
                if (subjectBean.isSelected()) {
                    if (subjectId.length() == 0) {
                        subjectId += subjectBean.getSubjectId();
                    } else {
                        subjectId += "," + subjectBean.getSubjectId();
                    }
                }
            }
        }
        return subjectId;
    }

    /**
     * Same joining as getSubjectIds, applied to the subject codes of selected entries.
     */
    @Override
    public String getSubjectCodes(List<CourseDetailChapterRusultBean> subjectBeanList) {
        String subjecCode = "";
        if (subjectBeanList != null && subjectBeanList.size() > 0) {
            for (int i = 0; i < subjectBeanList.size(); i++) {
                CourseDetailChapterRusultBean subjectBean = subjectBeanList.get(i);
                if (subjectBean.isSelected()) {
                    if (subjecCode.length() == 0) {
                        subjecCode += subjectBean.getSubjectCode();
                    } else {
                        subjecCode += "," + subjectBean.getSubjectCode();
                    }
                }
            }
        }
        return subjecCode;
    }

    /**
     * Scans every entry, selected or not, keeps the smallest parsed price and prefixes the yuan
     * sign. Prices 100, 59.9 and 80 give ￥59.9, and a null or empty list gives just the sign. A
     * null or non-numeric price makes Double.valueOf throw.
     */
    @Override
    public String getMinPrice(List<CourseDetailChapterRusultBean> subjectBeanList) {
        String minPrice = "";
        if (subjectBeanList != null && subjectBeanList.size() > 0) {
            double price = Double.valueOf(subjectBeanList.get(0).getSubjectPrice());
            for (int i = 1; i < subjectBeanList.size(); i++) {
                double t = Double.valueOf(subjectBeanList.get(i).getSubjectPrice());
                if (price > t) {
                    price = t;
                }
            }
            // String.valueOf on a double always keeps a decimal part, so a minimum of 100 prints
            // as 100.0.
            minPrice = String.valueOf(price);
        }
        return "￥" + minPrice;
    }

    /**
     * Sums every entry's price and prefixes the yuan sign, returning only the sign for a null or
     * empty list.
     */
    @Override
    public String getTotalPrice(List<CourseDetailChapterRusultBean> subjectBeanList) {
        String totalPirce = "";
        if (subjectBeanList != null && subjectBeanList.size() > 0) {
            double price = 0;
            for (int i = 0; i < subjectBeanList.size(); i++) {
                double t = Double.valueOf(subjectBeanList.get(i).getSubjectPrice());
                // Adding through BigDecimal values built from decimal strings keeps a sum such as
                // 0.1 plus 0.2 at 0.3, where plain double addition would give 0.30000000000000004.
                BigDecimal b1 = new BigDecimal(String.valueOf(price));
                BigDecimal b2 = new BigDecimal(String.valueOf(t));
                price = b1.add(b2).doubleValue();
            }
            totalPirce = String.valueOf(price);
        }
        return "￥" + totalPirce;
    }

    @Override
    public void getConsultationQQ() {
        NetworkRequestAPI.getConsultationQQ(mContext, this);
    }

    /**
     * Reads the login flag kept on the application object; when the flag is false, this also
     * launches LoginActivity before returning false.
     */
    @Override
    public boolean isLogin() {
        boolean islogin = true;
        Myapplication myapplication = (Myapplication) mContext.getApplicationContext();
        if (!myapplication.isLogin) {
            islogin = false;
            LoginActivity.start(mContext, true);
        }
        return islogin;
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int id) {
        mView.showLoadingDialog();
    }

    /**
     * Ids 1018, 1047 and 1063 each have their own parsing, and any other id is ignored. The 1018
     * branch relies on JsonUtils.jsonResultSuccess and calls the view only when it returns true.
     */
    @Override
    public void onSuccess(int id, String result) {
        switch (id) {
            case 1018:
                boolean requestResultBean = JsonUtils.jsonResultSuccess(mContext, result, "requeset add shopcar");
                if (requestResultBean) {
                    mView.addShopCarSuccess();
                }
                break;
            case 1047:
                // A null parsed bean yields a parse error message. Otherwise a success mapping
                // passes the chapters to the view, and the shared error type shows the login
                // dialog without the generic message.
                CourseDetailChapterRequestRusultBean chapterRequestRusultBean = JsonUtils.GsonToBean(result, CourseDetailChapterRequestRusultBean.class);
                if (chapterRequestRusultBean != null) {
                    String statecode = chapterRequestRusultBean.getStateCode();
                    String message = chapterRequestRusultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                        mView.showChapterList(chapterRequestRusultBean.getResult());
                    } else {
                        //共有的错误类型是9，弹出重新登录对话框
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                            return;
                        }
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析错误");
                }

                break;
            case 1063:
                // getString throws if a key is missing. Then control lands in the catch with a
                // stack trace and a parse error message.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject != null) {
                        String statecode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                            // On success the result field is taken as a plain string and handed to
                            // starQQ.
                            String str = jsonObject.getString("result");
                            mView.starQQ(str);
                        } else {
                            //共有的错误类型是9，弹出重新登录对话框
                            if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                                CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                                return;
                            }
                            mView.showMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("解析错误");
                }
                break;
            default:
                break;
        }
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
