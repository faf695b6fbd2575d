/*
 * Runs the login screen's logic. It checks input locally, then sends password, SMS-code and
 * third-party login requests, plus image-captcha and SMS-code requests, through NetworkRequestAPI,
 * and receives every reply itself as the MyStringCallback. onBefore and onAfter wrap each request
 * with the view's loading dialog, and onSuccess dispatches on the request ID. A successful login
 * reply goes to resultLogin, which saves the session to shared preferences, marks the application
 * as logged in, registers a push alias, sends analytics and then routes the view. Fields carry the
 * captcha key and the openid/terracetype between a request and the replies that need them.
 */
package com.hj.jinkao.security.login.presenter;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.login.bean.LoginBean;
import com.hj.jinkao.security.login.contract.LoginContract;
import com.hj.jinkao.security.login.ui.RelationPhoneActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Presenter,MyStringCallback{
    private Context mContext;
    private LoginContract.View mLoginView;
    /**
     * Set only by terraceLogin. The "17" reply passes it to RelationPhoneActivity, and resultLogin
     * saves it when it is non-empty. It keeps whatever an earlier terraceLogin call on this
     * presenter left in it.
     */
    private String openid="";
    private String terracetype="";
    /**
     * Holds the codekey from the last image-captcha reply. getImgVerificationCode and
     * getVerificationCode both send it, so an SMS request made before any captcha reply goes out
     * with the initial value.
     */
    private String imgVerificationCodeKey = "";
    /**
     * On success, true makes resultLogin call loginCallBack instead of intoMain, and isToFirstPage
     * then adds loginToFirstPage. The two-argument constructor leaves both flags false.
     */
    private boolean isLoginCallBack=false;
    private boolean isToFirstPage=false;
    public LoginPresenter(Context context, LoginContract.View view) {
        mContext = context;
        mLoginView = view;
        // Registers this presenter with the view before any request can start.
        mLoginView.setPresenter(this);
    }
    public LoginPresenter(Context context, LoginContract.View view,boolean isLoginCallBack,boolean isToFirstPage) {
        mContext = context;
        mLoginView = view;
        mLoginView.setPresenter(this);
        this.isLoginCallBack=isLoginCallBack;
        this.isToFirstPage=isToFirstPage;

    }
    @Override
    public void start() {

    }

    @Override
    public void login(String username, String pwd) {
        // The credentials are saved before the request is sent, so they stay stored even if the
        // login fails. A later stateCode "3" reply removes the password again.
        SharePreferencesUtil.saveData(mContext, "siginId", username);
        SharePreferencesUtil.saveData(mContext, "password", pwd);
        NetworkRequestAPI.login(mContext, username, pwd, this);

        // These analytics events fire on every attempt, not only on success. The success event is
        // sent separately in resultLogin.
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        MobclickAgent.onEvent(mContext, "user_login", map);

        JSONObject properties = new JSONObject();
        try {
            properties.put("手机号", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(mContext, "CFA登录", properties);

    }

    @Override
    public boolean verification(String username, String pwd) {
        boolean returnValue=false;
        if(username==null ||"".equals(username)){
            mLoginView.showLoadingEorr("手机号不能为空");
        }else if(pwd==null ||"".equals(pwd)){
            mLoginView.showLoadingEorr("密码不能为空");
        }else{
            returnValue=true;
        }
        return returnValue;
    }

    @Override
    public void terraceLogin(String openid, String terracetype) {
        // Both values are stored before the request, because the reply handler uses them for the
        // relation-phone jump and resultLogin saves them after success.
        this.openid=openid;
        this.terracetype=terracetype;
        NetworkRequestAPI.terraceLogin(mContext, openid, terracetype, this);
    }

    /**
     * Requires a phone of exactly 11 characters. Only the length is checked, not digits, so a
     * 10-character "1380013800" shows the format error while any 11-character string passes.
     */
    public boolean verificationCode(String phone, String code) {
        boolean returnValue=false;
        if(phone==null||"".equals(phone)){
            mLoginView.showLoadingEorr("手机号不能为空");
        }else if( phone.length()!=11){
            mLoginView.showLoadingEorr("手机号格式错误");
        }else if(code==null || "".equals(code)){
            mLoginView.showLoadingEorr("验证码不能为空");
        }else{
            returnValue=true;
        }
        return returnValue;
    }
    @Override
    public void getImgVerificationCode() {
        // Sends the current key. The reply in onSuccess replaces it with a new codekey.
        NetworkRequestAPI.getImgVerificationCode(mContext,imgVerificationCodeKey,this);
    }

    @Override
    public void getVerificationCode(String phone, String imgVerificationCode) {
        // Pairs the typed image code with the key from the last captcha reply, so it must follow
        // getImgVerificationCode.
        NetworkRequestAPI.loginSendPhoneVerificationCode(mContext,phone,imgVerificationCodeKey,imgVerificationCode,this);
    }

    /**
     * Uses the same empty and 11-character phone checks as verificationCode, then requires the
     * image-captcha text.
     */
    public boolean verificationPhoneNum(String phoneNum, String imgVerificationCode) {
        boolean returnValue=false;
        if(phoneNum==null||"".equals(phoneNum)){
            mLoginView.showLoadingEorr("手机号不能为空");
        }else if( phoneNum.length()!=11){
            mLoginView.showLoadingEorr("手机号格式错误");
        }else if(imgVerificationCode==null || "".equals(imgVerificationCode)){
            mLoginView.showLoadingEorr("图片验证码不能为空");
        }else{
            returnValue=true;
        }
        return returnValue;
    }

    @Override
    public void smsCodeLogin(String phone, String code) {
        // Only the phone is saved here. No password is involved, unlike login.
        SharePreferencesUtil.saveData(mContext, "siginId", phone);
        NetworkRequestAPI.smsCodeLogin(mContext, phone, code, this);

        Map<String, String> map = new HashMap<>();
        map.put("userName", phone);
        MobclickAgent.onEvent(mContext, "user_login", map);

        JSONObject properties = new JSONObject();
        try {
            properties.put("手机号", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(mContext, "CFA登录", properties);
    }

    @Override
    public void onBefore(int requestID) {
        // Runs for every request ID, and onAfter closes the dialog again.
        mLoginView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Request IDs with no case are ignored, but onAfter still closes the dialog.
        switch (requestID) {
            case 1074: {
                LoginBean loginBean = JsonUtils.GsonToBean(response, LoginBean.class);
                // A null bean shows nothing in this branch. Only "success" reaches resultLogin,
                // and "17" opens RelationPhoneActivity with the stored openid and terracetype.
                if (loginBean != null) {
                    String stateCode = loginBean.getStateCode();
                    String message=loginBean.getMessage();
                    if ("success".equals(stateCode)) {
                        resultLogin(response, loginBean);
                    }else if("17".equals(stateCode)){//账号无关联手机号，跳转关联
                        RelationPhoneActivity.start(mContext,openid,terracetype);
                    } else{
                        mLoginView.showLoadingEorr(message);
                    }
                }
                break;
            }
            case 10001:{
                LoginBean loginBean = JsonUtils.GsonToBean(response, LoginBean.class);
                // Passes the bean on even when it is null or a failure, so resultLogin's own
                // branches produce the message.
                resultLogin(response, loginBean); //登录成功或者登录失败
                break;
            }
            case 1068: {//获取图形验证码
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // getString throws JSONException when a key is missing. That lands in the
                    // catch and shows the parse-failure text.
                    String stateCode=jsonObject.getString("stateCode");
                    String message=jsonObject.getString("message");
                    if("success".equals(stateCode)){
                        JSONObject result=jsonObject.getJSONObject("result");
                        // The key is saved before the image is shown because the next SMS request
                        // sends it.
                        imgVerificationCodeKey=result.getString("codekey");
                        String codeStr=result.getString("codeValue");
                        mLoginView.showImgVerificationCode(codeStr);
                    }else{
                        mLoginView.showLoadingEorr(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoginView.showLoadingEorr("数据解析失败");
                }
                break;
            }
            case 1070: {//获取手机号验证码
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String stateCode=jsonObject.getString("stateCode");
                    String message=jsonObject.getString("message");
                    if("success".equals(stateCode)){
                        // The success message is shown through the same error method, and then the
                        // countdown button starts.
                        mLoginView.showLoadingEorr(message);
                        mLoginView.upTimeButton();
                    }else{
                        mLoginView.showLoadingEorr(message);
                        // A failed SMS request reloads the image captcha, which gives the user a
                        // new image and a new key.
                        getImgVerificationCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoginView.showLoadingEorr("数据解析失败");
                }
                break;
            }
        }
    }

    @Override
    public void onError(int requestID, String e) {
        // The callback's error text goes straight to the view.
        mLoginView.showLoadingEorr(e);
    }

    @Override
    public void onAfter(int requestID) {
        mLoginView.closeLoadingDialog();
    }

    /**
     * Branches on stateCode. "success" with a result and a non-empty token saves the session.
     * "250" shows nothing. "3" shows "code,message" and clears the saved password. Any other code
     * shows "code:message". A null bean, a null result or an empty token shows the unknown-error
     * text and logs the raw response.
     */
    private void resultLogin(String response, LoginBean loginBean) {
        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        if (loginBean != null) {
            String stateCode = loginBean.getStateCode();
            String message=loginBean.getMessage();
            if ("success".equals(stateCode)) {
                LoginBean.Result result = loginBean.getResult();
                if (result != null) {
                    String token = result.getToken();
                    String nickName = result.getNickname();
                    String userName = result.getUsername();
                    String phone = result.getPhone();
                    String image = result.getImage();
                    String isUpdata = result.getIsUpdate();
                    String desp = result.getDesp();
                    String apkUrl = result.getUrl();
                    String msg=result.getMessage();
                    String hoursdesp=result.getHoursdesp();
                    String tidesp=result.getTidesp();
                    // The empty-token check guards the whole save; the inner null test repeats
                    // part of it.
                    if (token != null && !"".equals(token)) {
                        if (token != null) {
                            SharePreferencesUtil.saveData(mContext, "token", token);
                        }
                        if (result.getUserid() != null) {
                            SharePreferencesUtil.saveData(mContext, "userID", result.getUserid());
                        }
                        if (phone != null) {
                            SharePreferencesUtil.saveData(mContext, "userPhone", phone);
                        }

                        // When the nickname is null and the phone is longer than 6 characters, the
                        // last four characters are used instead, so "13800138000" gives "8000". A
                        // shorter phone leaves any previously saved nickname in place.
                        if (nickName != null) {
                            SharePreferencesUtil.saveData(mContext, "userNikeName", nickName);
                        } else {
                            if (phone != null && phone.length() > 6) {
                                SharePreferencesUtil.saveData(mContext, "userNikeName", phone.substring(phone.length() - 4));
                            }
                        }
                        if (image != null) {
                            SharePreferencesUtil.saveData(mContext, "userHeadImg", image);
                        }
                        if(userName!=null){
                            SharePreferencesUtil.saveData(mContext,"userName",userName);
                        }
                        if(hoursdesp!=null){
                            SharePreferencesUtil.saveData(mContext,"hoursdesp",hoursdesp);
                        }
                        if(tidesp!=null){
                            SharePreferencesUtil.saveData(mContext,"tidesp",tidesp);
                        }
                        // Saved only after a third-party login has set these fields. Otherwise
                        // earlier saved values stay.
                        if(openid!=null&&!"".equals(openid)){
                            SharePreferencesUtil.saveData(mContext,"openid",openid);
                        }
                        if(terracetype!=null&&!"".equals(terracetype)){
                            SharePreferencesUtil.saveData(mContext,"terraceType",terracetype);
                        }
                        // The cast requires the application object to be a Myapplication. Both
                        // login flags are set so the rest of the app sees the session.
                        Myapplication myapplication=((Myapplication) (mContext
                                .getApplicationContext()));
                        myapplication.loginState = true;
                        myapplication.isLogin=true;
                        // Registers the user id as the push alias. The callback ignores the
                        // result.
                        mPushAgent.addAlias(result.getUserid(), "android", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String s) {

                            }
                        });
                        // Picks the route: callback mode (optionally followed by the first page)
                        // or intoMain with the update fields from the result.
                        if(isLoginCallBack){
                            mLoginView.loginCallBack(msg);
                            if(isToFirstPage){
                                mLoginView.loginToFirstPage();
                            }
                        }else{
                            mLoginView.intoMain(isUpdata,desp,apkUrl);
                        }
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("手机号", phone);
                        } catch (Exception e) {
                        }

                        HuajinSDK.getInstance().track(mContext, "CFA登录成功", properties);
                        JSONObject identify = new JSONObject();
                        try {
                            identify.put("手机号", phone);
                            identify.put("手机操作系统", "android");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        /**
                         * 添加用户identify属性
                         */
                        ZhugeSDK.getInstance().identify(mContext, result.getUserid(), identify);
                        // The same identify properties and user id go to both analytics SDKs.
                        HuajinSDK.getInstance().identify(mContext, result.getUserid(), identify);
                    } else {
                        mLoginView.showLoadingEorr("未知错误");
                        LogUtils.e("login result error :" + response);
                    }
                } else {
                    mLoginView.showLoadingEorr("未知错误");
                    LogUtils.e("login result error :" + response);
                }
            } else if ("250".equals(stateCode)) {
                // 250: 不提示
            } else if ("3".equals(loginBean.getStateCode())) {
                 // The saved password is removed so it is not reused for this account.
                 mLoginView.showLoadingEorr(stateCode+","+message);
                SharePreferencesUtil.removeData(mContext,"password");
            } else {
                mLoginView.showLoadingEorr(stateCode+":"+message);
                LogUtils.e("login result error :" + message);
            }
        } else {
            mLoginView.showLoadingEorr("未知错误");
            LogUtils.e("login result error :" + response);
        }
    }

}
