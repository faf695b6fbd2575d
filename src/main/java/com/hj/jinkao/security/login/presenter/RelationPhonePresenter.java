package com.hj.jinkao.security.login.presenter;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.login.bean.LoginBean;
import com.hj.jinkao.security.login.contract.RelationPhoneContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Links an account identified by openid and terrace type to a phone number. Request IDs: 1068
 * image code, 1075 SMS code, 1076 relate phone, 1077 set password. Unlike RegisterPresenter, the
 * constructor does not call setPresenter on the view.
 */
public class RelationPhonePresenter implements RelationPhoneContract.Presenter, MyStringCallback {
    private Context mContext;
    private RelationPhoneContract.View mView;
    /**
     * mOpenId and mTerraceType are set only in goNext and read in resultLogin. A 1077 reply
     * therefore persists whatever the last goNext stored; empty values are not saved.
     */
    private String mOpenId = "";
    private String mTerraceType = "";
    private String imgVerificationCodeKey="";
    public RelationPhonePresenter(Context context, RelationPhoneContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getVerificationCode(String phoneNum,String imgVerificationCode) {
        if (phoneNum != null && !"".equals(phoneNum)) {
            if (phoneNum.length() != 11) {
                mView.showMessage("手机号格式错误");
            } else {
                if(imgVerificationCode!=null&&!"".equals(imgVerificationCode)){
                    NetworkRequestAPI.sendVerificationCodeRelationPhone(mContext, phoneNum,imgVerificationCodeKey,imgVerificationCode, RelationPhonePresenter.this);
                }else{
                    mView.showMessage("图片验证码不能为空");
                }
            }
        } else {
            mView.showMessage("手机号不能为空");
        }

    }

    @Override
    public void goNext(String phoneNum, String verificationCode, String openid, String terracetype) {
        mOpenId = openid;
        mTerraceType = terracetype;
        NetworkRequestAPI.relationPhone(mContext, phoneNum, verificationCode, openid, terracetype, RelationPhonePresenter.this);
    }

    @Override
    public void setPassword(String phoneNum, String openid, String terracetype, String newPassword, String passwordAgin) {
        if (newPassword != null && !"".equals(newPassword)) {
            if (passwordAgin != null && !"".equals(passwordAgin)) {
                if (newPassword.equals(passwordAgin)) {
                    NetworkRequestAPI.setPwdRelationPhone(mContext, phoneNum, openid, terracetype, newPassword, RelationPhonePresenter.this);
                } else {
                    mView.showMessage("两次密码不一致");
                }
            } else {
                mView.showMessage("两次密码不一致");
            }
        } else {
            mView.showMessage("密码不能为空");
        }

    }

    @Override
    public void getImgVerificationCode() {
        NetworkRequestAPI.getImgVerificationCode(mContext,imgVerificationCodeKey,this);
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
            case 1068: // image verification code
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(stateCode)) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        imgVerificationCodeKey = result.getString("codekey");
                        String codeStr = result.getString("codeValue");
                        mView.showImgVerificationCode(codeStr);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1075: // SMS verification code for relating a phone
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(stateCode)) {
                        mView.showMessage(message);
                        mView.upTimeButton();
                    } else {
                        mView.showMessage(message);
                        // A failed SMS request triggers a fresh image code, as on the registration
                        // screen.
                        getImgVerificationCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1076: // relate phone
                // Replies 1076 and 1077 both carry a login payload and share resultLogin, which
                // also handles a null bean from parsing.
                LoginBean loginBean = JsonUtils.GsonToBean(s, LoginBean.class);
                resultLogin(loginBean, s);
                break;
            case 1077: // set password after relating phone
                LoginBean loginBean1 = JsonUtils.GsonToBean(s, LoginBean.class);
                resultLogin(loginBean1, s);
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }

    /**
     * Outcomes: "success" with a non-null result and non-empty token stores the user data and
     * enters the main screen. State code "19" shows the password form, whose submission arrives as
     * 1077. Anything else shows the server message or a generic error.
     */
    private void resultLogin(LoginBean loginBean, String s) {

        PushAgent mPushAgent = PushAgent.getInstance(mContext);

        if (loginBean != null) {
            String stateCode = loginBean.getStateCode();
            String message = loginBean.getMessage();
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

                    // 首先判断token的值是否为空，若为空，则登陆可能是失败的。
                    if (token != null && !"".equals(token)) {
                        if (token != null) SharePreferencesUtil.saveData(mContext, "token", token);
                        if (result.getUserid() != null)
                            SharePreferencesUtil.saveData(mContext, "userID", result.getUserid());
                        if (phone != null)
                            SharePreferencesUtil.saveData(mContext, "userPhone", phone);
                        if (nickName != null)
                            SharePreferencesUtil.saveData(mContext, "userNikeName", nickName);//昵称
                        else if (phone != null && phone.length() > 6) {//若昵称为空，则用账号的后四位代替
                            SharePreferencesUtil.saveData(mContext, "userNikeName", phone.substring(phone.length() - 4));
                        }
                        if (image != null)
                            SharePreferencesUtil.saveData(mContext, "userHeadImg", image);//头像地址
                        if (userName != null)
                            SharePreferencesUtil.saveData(mContext, "userName", userName);
                        if (mOpenId != null && !"".equals(mOpenId))
                            SharePreferencesUtil.saveData(mContext, "openid", mOpenId);//保存当前的登录者的openid
                        if (mTerraceType != null && !"".equals(mTerraceType))
                            SharePreferencesUtil.saveData(mContext, "terraceType", mTerraceType);//保存当前的登录者的终端属性

                        // The cast requires the application class to be Myapplication. Both login
                        // flags are set only on this success path.
                        Myapplication myapplication = (Myapplication) mContext.getApplicationContext();
                        myapplication.loginState = true;
                        myapplication.isLogin = true;
                        //友盟推送
                        mPushAgent.addAlias(result.getUserid(), "android", new UTrack.ICallBack() {

                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                LogUtils.e("addAlias :" + message);
                            }
                        });


                        // The update fields are passed straight through from the result and may be
                        // null.
                        mView.intoMain(isUpdata, desp, apkUrl);
                    } else {
                        mView.showMessage("未知错误");
                        LogUtils.e("login result error :" + s);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("login result error :" + s);
                }
            } else if ("19".equals(stateCode)) {
                mView.showModifyPassLayout();
            } else {
                mView.showMessage(message);
                LogUtils.e("login result error :" + message);
            }
        } else {
            mView.showMessage("未知错误");
            LogUtils.e("login result error :" + s);
        }
    }

}
