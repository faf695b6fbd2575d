/*
 * Runs a three-step registration. getHDCode asks for an SMS code, checkCode verifies it, and
 * register submits the account, each through NetworkRequestAPI with this presenter as the
 * callback. onBefore and onAfter wrap every request with the loading dialog. onSuccess parses each
 * reply, maps its stateCode through StateCodeUitls, and then advances the view, opens the logout
 * dialog on "9" or shows the server message. Unlike LoginPresenter, the constructor does not call
 * setPresenter on the view.
 */
package com.hj.jinkao.security.login.presenter;

import android.content.Context;

import com.hj.jinkao.security.login.contract.NewRegisterContract;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class NewRegisterPresenter implements NewRegisterContract.Presenter,MyStringCallback{
    private NewRegisterContract.View mView;
    private Context context;
    public NewRegisterPresenter(Context context,NewRegisterContract.View mView){
        this.context=context;
        this.mView=mView;
    }
    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // On success, 1150 shows step two, 1152 shows step three and 1151 closes the screen.
        // Request IDs without a case are ignored.
        switch (requestID){
            case 1150:
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject!=null){
                        // A missing stateCode or message key throws JSONException and shows the
                        // parse-failure text.
                        String stateCode=jsonObject.getString("stateCode");
                        String message=jsonObject.getString("message");
                        // The mapped value, not the raw stateCode, is compared, and the mapping
                        // runs a second time for the "9" test.
                        if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,context))){
                            mView.showRegister2();
                        }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,context))){
                            // For "9", the server message is shown in the logout dialog instead of
                            // the view.
                            CommonDialogUtils.CreateLoginOutDialog(context,message);
                        }else{
                            mView.showMessage(message);
                        }
                    }else{
                        mView.showMessage("未知错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1152: //注册验证码验证
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject!=null){
                        String stateCode=jsonObject.getString("stateCode");
                        String message=jsonObject.getString("message");
                        if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,context))){
                            mView.showRegister3();
                        }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,context))){
                            CommonDialogUtils.CreateLoginOutDialog(context,message);
                        }else{
                            mView.showMessage(message);
                        }
                    }else{
                        mView.showMessage("未知错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            case 1151: //注册
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject!=null){
                        String stateCode=jsonObject.getString("stateCode");
                        String message=jsonObject.getString("message");
                        if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,context))){
                            mView.finishMyself();
                        }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,context))){
                            CommonDialogUtils.CreateLoginOutDialog(context,message);
                        }else{
                            mView.showMessage(message);
                        }
                    }else{
                        mView.showMessage("未知错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Network errors show the callback's text through the same message method used for server
        // failures.
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        // Runs after every request ID, whatever the outcome.
        mView.closeLoadingDialog();
    }

    @Override
    public void getHDCode(String phone, String csessionid, String sig, String token, String scene) {
        // The purpose argument is fixed to "regist". The other values are passed through
        // unchanged.
        NetworkRequestAPI.getHDCode(context,"regist",phone,csessionid,sig,token,scene,this);
    }

    @Override
    public void checkCode(String mobile, String code) {
        // The reply arrives as request 1152 only if NetworkRequestAPI tags it that way; onSuccess
        // relies on that ID.
        NetworkRequestAPI.checkHdCode(context,mobile,code,this);
    }

    @Override
    public void register(String phone, String verificationCode, String password) {
        // The argument order differs from this method's signature: password is passed before
        // verificationCode.
        NetworkRequestAPI.newHDRegister(context,phone,password,verificationCode,this);

    }

    @Override
    public void start() {

    }
}
