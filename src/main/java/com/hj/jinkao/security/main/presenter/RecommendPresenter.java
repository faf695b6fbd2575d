/*
 * Loads recommendations for the recommend view, paged, unpaged or by course code. Each request
 * passes this object as callback, and onSuccess parses every handled response as a
 * RecommendResultBean. It then branches on the StateCodeUitls status: show the list with its total
 * and mPageNum, open the logout dialog, or show the message. mPageNum is set only by
 * getRecommendList, and every successful case reports it with its results. start() loads the
 * current page, which is page 1 on a new presenter.
 */
package com.hj.jinkao.security.main.presenter;

import android.content.Context;

import com.hj.jinkao.security.main.bean.RecommendResultBean;
import com.hj.jinkao.security.main.contract.RecommendContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

public class RecommendPresenter implements RecommendContract.Presenter, MyStringCallback {
    private Context mContext;
    private RecommendContract.View mView;
    /**
     * Page used by getRecommendList and start(). It is set only when getRecommendList runs and is
     * read by every success case and by the 10008 error case.
     */
    private int mPageNum = 1;

    public RecommendPresenter(Context context, RecommendContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Re-requests the stored page. On first start that is page 1; after the view loads page 3
        // through getRecommendList, start() asks for page 3 again.
        getRecommendList(mPageNum);
    }

    @Override
    public void getRecommendList(int pageNum) {
        // Values below 1 are clamped to 1 before they are stored and sent, so getRecommendList(0)
        // requests page 1.
        mPageNum = pageNum < 1 ? 1 : pageNum;
        NetworkRequestAPI.getRecommendList(mContext,mPageNum,this);
    }

    @Override
    public void getRecommend() {
        NetworkRequestAPI.getRecommend(mContext, this);
    }

    @Override
    public void getRecommendByCourseCode(String courseCode, int pageNum) {
        // The pageNum given here is sent as-is and not stored. Results from this request are
        // reported with mPageNum, the page of the last getRecommendList call.
        NetworkRequestAPI.getRecommendByCourseCode(mContext,courseCode,pageNum,this);
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String result) {
        // Request IDs 1009, 1016 and 10008 run the same parse-and-dispatch steps. Other IDs are
        // ignored.
        switch (requestID){
            case 1009:
                RecommendResultBean recommendResultBean = JsonUtils.GsonToBean(result, RecommendResultBean.class);
                if (recommendResultBean != null) {
                    String stateCode = recommendResultBean.getStateCode();
                    String message = recommendResultBean.getMessage();
                    int totalCounter = recommendResultBean.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        // On success the list, the server total and the stored page go to the
                        // view. "9" opens the logout dialog, and other statuses show the server
                        // message.
                        mView.showRecommendList(recommendResultBean.getResult(), totalCounter, mPageNum);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("getRecommendList error result :" + result);
                }
                break;
            case 1016:
                RecommendResultBean host = JsonUtils.GsonToBean(result, RecommendResultBean.class);
                if (host != null) {
                    String stateCode = host.getStateCode();
                    String message = host.getMessage();
                    int totalCounter = host.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showRecommendList(host.getResult(), totalCounter, mPageNum);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("getRecommendList error result :" + result);
                }
                // Unlike the other two cases, 1016 also logs the full response body after handling
                // it.
                LogUtils.e(result);
                break;
            case 10008:
                RecommendResultBean recommendResultBean1 = JsonUtils.GsonToBean(result, RecommendResultBean.class);
                if (recommendResultBean1 != null) {
                    String stateCode = recommendResultBean1.getStateCode();
                    String message = recommendResultBean1.getMessage();
                    int totalCounter = recommendResultBean1.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showRecommendList(recommendResultBean1.getResult(), totalCounter, mPageNum);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("getRecommendList error result :" + result);
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorMsg) {
        switch (requestID) {
            case 10008: {
                // Only for 10008, and only when mPageNum is past 1, the view is told that loading
                // more failed. For example, with mPageNum = 2 it gets showLoadMoreError and then
                // the message.
                if (mPageNum > 1) {
                    mView.showLoadMoreError(errorMsg);
                }
                break;
            }
            default:
                break;
        }
        // Every error, whatever its request ID, is also shown as a message after the switch.
        mView.showMessage(errorMsg);
    }

    @Override
    public void onAfter(int requestID) {

    }


}
