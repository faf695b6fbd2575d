/*
 * Sends video-list requests for modules, readings, points, watch records and next/previous
 * neighbours through NetworkRequestAPI, passing itself as the callback, then routes each response
 * by its numeric request ID to whichever of two view types it was built with. Each constructor
 * sets only one view field, so the other stays null, and every callback null-checks both before
 * use. Most responses are parsed into beans by JsonUtils, and their state code is translated by
 * StateCodeUitls: "success" hands the result to the view, "9" opens the logout dialog, and
 * anything else shows the server message. onBefore and onAfter bracket each request with a loading
 * dialog, except for IDs 1100 and 1103.
 */
package com.hj.jinkao.security.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.security.cfa.bean.VideoListModleRequestResultBean;
import com.hj.jinkao.security.cfa.bean.VideoListPiontReqeustBean;
import com.hj.jinkao.security.cfa.bean.VideoListReadingRequestBean;
import com.hj.jinkao.security.cfa.contract.CfaDownVideoListContract;
import com.hj.jinkao.security.cfa.contract.VideoListContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListPresenter implements VideoListContract.Presenter,MyStringCallback {
    /**
     * Used to issue every request, to translate state codes and to open the logout dialog, so it
     * has to stay valid for as long as a request may still call back.
     */
    private Context mContext;
    /**
     * Set only by the first constructor; it stays null when the presenter is built for the
     * download-list view.
     */
    private VideoListContract.View mView;
    /**
     * Set only by the second constructor; it stays null when the presenter is built for the main
     * video-list view.
     */
    private CfaDownVideoListContract.View mCfaDownVideoListView;

    /**
     * Leaves mCfaDownVideoListView null, so every callback reaches only this view.
     */
    public VideoListPresenter(Context context, VideoListContract.View view) {
        mContext = context;
        mView = view;
    }

    /**
     * Leaves mView null. The handlers for IDs 1104 to 1107 call only mView, so for this view those
     * responses do nothing except possibly open the logout dialog.
     */
    public VideoListPresenter(Context context, CfaDownVideoListContract.View cfaDownVideoListView) {
        mContext = context;
        mCfaDownVideoListView = cfaDownVideoListView;
    }

    @Override
    public void getAllModleWithOneModleVideos(String mCourseId, String stageId) {
        // The result comes back asynchronously through onBefore, onSuccess or onError, and onAfter
        // on this object, keyed by the request ID that NetworkRequestAPI assigns.
        NetworkRequestAPI.getAllModleWithOneModleVideos(mContext,mCourseId,stageId,this);
    }

    @Override
    public void getAllReadingsByModleId(String modleId) {
        NetworkRequestAPI.getAllReadinsByModelId(mContext,modleId,this);
    }

    @Override
    public void getAllPointsByReadingId(String ReadinId) {
        NetworkRequestAPI.getAllPointsByReadingId(mContext,ReadinId,this);
    }

    @Override
    public void saveUserSeeCfaCourseRecord(String pointId, String seetime, String maxseetime, String isfull) {
        // All four values are forwarded as strings unchanged. Going by the comment in onBefore,
        // this is the watch-record request (1103), whose success is never reported to any view.
        NetworkRequestAPI.saveUserSeeCfaCourseRecord(mContext,pointId, seetime, maxseetime, isfull,this);
    }

    @Override
    public void getAllReadingsByModleIdWithNext(String modleId) {
        NetworkRequestAPI.getAllReadinsByModelIdWithNext(mContext,modleId,this);
    }

    @Override
    public void getAllPointsByReadingIdWithNext(String readingId) {
        NetworkRequestAPI.getAllPointsByReadingIdWithNext(mContext,readingId,this);
    }

    @Override
    public void getAllReadingsByModleIdWithPre(String modleId) {
        NetworkRequestAPI.getAllReadinsByModelIdWithPre(mContext,modleId,this);
    }

    @Override
    public void getAllPointsByReadingIdWithPre(String readingId) {
        NetworkRequestAPI.getAllPointsByReadingIdWithPre(mContext,readingId,this);
    }


    /**
     * Empty, so constructing the presenter sends nothing; data arrives only after one of the
     * getter methods above is called.
     */
    @Override
    public void start() {
    }
    /**
     * Both views are checked, but only the one passed to the constructor is non-null. For example,
     * request 1101 shows the dialog on that view, while 1100 and 1103 skip it entirely.
     */
    @Override
    public void onBefore(int requestID) {
        //模块列表请求（1100）和保存观看记录请求（1103）不显示加载对话框
        if(requestID != 1100  && requestID != 1103) {
            if(mView != null){
                mView.showLoadingDialog();
            }
            if(mCfaDownVideoListView != null){
                mCfaDownVideoListView.showLoadingDialog();
            }
        }
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // IDs without a case, including any future ones, fall through to default and are ignored
        // silently.
        switch (requestID){
            //视频列表模块的Model请求接口回调
            case 1100:
                // GsonToBean returning null sends the flow to the else branch at the end of this
                // case, which shows the fixed parse-error text instead of a server message.
                VideoListModleRequestResultBean mModleBean = JsonUtils.GsonToBean(response, VideoListModleRequestResultBean.class);
                if(mModleBean != null){
                    String stateCode = mModleBean.getStateCode();
                    String message = mModleBean.getMessage();
                    // The request ID is passed along with the state code, so the translation may
                    // differ per request. The failure branch below repeats the same lookup and
                    // compares it with "9".
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        if(mView != null){
                            // The module list and its danmu data are delivered together in one
                            // call, so the view gets both or neither.
                            mView.showAllModles(mModleBean.getResult(),mModleBean.getDanmu());
                        }
                        if(mCfaDownVideoListView != null){
                            mCfaDownVideoListView.showAllModles(mModleBean.getResult(),mModleBean.getDanmu());
                        }
                    }else{
                        if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            // When the code maps to "9", the server message goes only into the
                            // logout dialog and is not passed to showMessage.
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        }else{
                            if(mView != null){
                                mView.showMessage(message);
                            }
                            if(mCfaDownVideoListView != null){
                                mCfaDownVideoListView.showMessage(message);
                            }
                        }
                    }
                }else{
                    if(mView != null){
                        mView.showMessage("解析错误");
                    }
                    if(mCfaDownVideoListView != null){
                        mCfaDownVideoListView.showMessage("解析错误");
                    }
                }
                break;
                //视频列表模块的Readings请求接口回调
            case 1101:
                // Same flow as the module case, but the readings result goes to showReadings on
                // whichever view is present.
                VideoListReadingRequestBean readingBean = JsonUtils.GsonToBean(response, VideoListReadingRequestBean.class);
                if(readingBean != null){
                    String stateCode = readingBean.getStateCode();
                    String message = readingBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        if(mView != null){
                            mView.showReadings(readingBean.getResult());
                        }
                        if(mCfaDownVideoListView != null){
                            mCfaDownVideoListView.showReadings(readingBean.getResult());
                        }
                    }else{
                        if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        }else{
                            if(mView != null){
                                mView.showMessage(message);
                            }
                            if(mCfaDownVideoListView != null){
                                mCfaDownVideoListView.showMessage(message);
                            }
                        }
                    }
                }else{
                    if(mView != null){
                        mView.showMessage("解析错误");
                    }
                    if(mCfaDownVideoListView != null){
                        mCfaDownVideoListView.showMessage("解析错误");
                    }
                }
                break;

            //视频列表模块的Points请求接口回调
            case 1102:
                // Same flow again, with the points bean and showPoints. A null bean still ends in
                // the parse-error text on both views.
                VideoListPiontReqeustBean mPointBean = JsonUtils.GsonToBean(response, VideoListPiontReqeustBean.class);
                if(mPointBean != null){
                    String stateCode = mPointBean.getStateCode();
                    String message = mPointBean.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        if(mView != null){
                            mView.showPoints(mPointBean.getResult());
                        }
                        if(mCfaDownVideoListView != null){
                            mCfaDownVideoListView.showPoints(mPointBean.getResult());
                        }
                    }else{
                        if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        }else{
                            if(mView != null){
                                mView.showMessage(message);
                            }
                            if(mCfaDownVideoListView != null){
                                mCfaDownVideoListView.showMessage(message);
                            }
                        }
                    }
                }else{
                    if(mView != null){
                        mView.showMessage("解析错误");
                    }
                    if(mCfaDownVideoListView != null){
                        mCfaDownVideoListView.showMessage("解析错误");
                    }
                }
                break;
            // The watch-record response is read with org.json rather than a bean. A successful
            // save and any failure other than "9" produce no visible output.
            case 1103:
                try {
                    JSONObject mObject = new JSONObject(response);
                    if(mObject != null){
                        // getString throws JSONException when either key is missing or not
                        // convertible. That exception and any malformed body end in the catch
                        // below, which only prints the stack trace, so nothing is shown to the
                        // user.
                        String stateCode = mObject.getString("stateCode");
                        String message = mObject.getString("message");
                        if(!"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                                CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Reuses the readings bean type, but only mView is notified, through
            // showReadingsWithNext. A download-list presenter gets no message or parse-error text
            // here.
            case 1104:
                VideoListReadingRequestBean readingBeanWithNext = JsonUtils.GsonToBean(response, VideoListReadingRequestBean.class);
                if(readingBeanWithNext != null){
                    String stateCode = readingBeanWithNext.getStateCode();
                    String message = readingBeanWithNext.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        if(mView != null){
                            mView.showReadingsWithNext(readingBeanWithNext.getResult());
                        }
                    }else{
                        if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        }else{
                            if(mView != null){
                                mView.showMessage(message);
                            }
                        }
                    }
                }else{
                    if(mView != null){
                        mView.showMessage("解析错误");
                    }
                }
                break;
            // Mirrors the 1104 case with the points bean type and showPointsWithNext, again
            // notifying only mView.
            case 1105:
                VideoListPiontReqeustBean pointReqeustBeanWithNext = JsonUtils.GsonToBean(response, VideoListPiontReqeustBean.class);
                if(pointReqeustBeanWithNext != null){
                    String stateCode = pointReqeustBeanWithNext.getStateCode();
                    String message = pointReqeustBeanWithNext.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        if(mView != null){
                            mView.showPointsWithNext(pointReqeustBeanWithNext.getResult());
                        }
                    }else{
                        if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        }else{
                            if(mView != null){
                                mView.showMessage(message);
                            }
                        }
                    }
                }else{
                    if(mView != null){
                        mView.showMessage("解析错误");
                    }
                }
                break;
            // Readings for the previous item go to showReadingsWithPre. As with 1104 and 1105, a
            // null mView means success, failure and parse errors all stay invisible.
            case 1106:
                VideoListReadingRequestBean readingBeanWithPro = JsonUtils.GsonToBean(response, VideoListReadingRequestBean.class);
                if(readingBeanWithPro != null){
                    String stateCode = readingBeanWithPro.getStateCode();
                    String message = readingBeanWithPro.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        if(mView != null){
                            mView.showReadingsWithPre(readingBeanWithPro.getResult());
                        }
                    }else{
                        if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        }else{
                            if(mView != null){
                                mView.showMessage(message);
                            }
                        }
                    }
                }else{
                    if(mView != null){
                        mView.showMessage("解析错误");
                    }
                }
                break;
            // Points for the previous item go to showPointsWithPre. The error handling is the same
            // as the other mView-only cases.
            case 1107:
                VideoListPiontReqeustBean pointReqeustBeanWithPre = JsonUtils.GsonToBean(response, VideoListPiontReqeustBean.class);
                if(pointReqeustBeanWithPre != null){
                    String stateCode = pointReqeustBeanWithPre.getStateCode();
                    String message = pointReqeustBeanWithPre.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        if(mView != null){
                            mView.showPointsWithPre(pointReqeustBeanWithPre.getResult());
                        }
                    }else{
                        if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        }else{
                            if(mView != null){
                                mView.showMessage(message);
                            }
                        }
                    }
                }else{
                    if(mView != null){
                        mView.showMessage("解析错误");
                    }
                }
                break;
                default:
                    break;
        }
    }

    /**
     * The network-layer message is shown unchanged for every request ID, including 1103, whose
     * successes and non-"9" failures stay silent in onSuccess. This method does not close the
     * loading dialog.
     */
    @Override
    public void onError(int requestID,String message) {
        if(mView != null){
            mView.showMessage(message);
        }
        if(mCfaDownVideoListView != null){
            mCfaDownVideoListView.showMessage(message);
        }
    }

    /**
     * The exclusion list must match onBefore exactly. Otherwise a dialog would be closed without
     * ever being opened for 1100 or 1103, or one opened for another ID would be left on screen.
     */
    @Override
    public void onAfter(int requestID) {
        //模块列表请求（1100）和保存观看记录请求（1103）不显示加载对话框
        if(requestID != 1100  && requestID != 1103) {
            if(mView != null){
                mView.closeLoadingDialog();
            }
            if(mCfaDownVideoListView != null){
                mCfaDownVideoListView.closeLoadingDialog();
            }
        }
    }

}
