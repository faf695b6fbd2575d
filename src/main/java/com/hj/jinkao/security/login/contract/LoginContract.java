package com.hj.jinkao.security.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * Login screen contract, covering password login, SMS-code login and third-party login.
 */
public interface LoginContract {

    /**
     * loginCallBack receives the server reply as a raw string. intoMain takes the user id, name
     * and token in that order.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 显示 输入错误的提示语
         * @param errorMsg
         */
        void showLoadingEorr(String errorMsg);

        /**
         * 显示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭 进度条
         */
        void closeLoadingDialog();

        /**
         * 显示 从服务器返回的 登录信息
         * @param result 返回信息
         */
        void loginCallBack(String result);

        /**
         * 显示获取的图形验证码
         * @param codeStr 图形验证码 字符串
         */
        void showImgVerificationCode(String codeStr);

        /**
         * 更新按钮状态 开始倒计时
         */
        void upTimeButton();

        /**
         * 跳转 到主界面
         * @param userId
         * @param userName
         * @param token
         */
        void intoMain(String userId, String userName, String token);

        /**
         * 显示提示 信息
         * @param deviceMsg
         */
        void showDeviceMessage(String deviceMsg);

        /**
         * 返回第一个界面 首页
         */
        void loginToFirstPage();
    }

    /**
     * verification returns a boolean for the phone and password pair, while the login calls return
     * nothing and report through the view.
     */
    interface Presenter extends BasePresenter {
        /**
         * 校验 输入的 手机号和密码
         * @param phoneNum 手机号码
         * @param password 密码
         */
        boolean verification(String phoneNum, String password);

        /**
         * 登陆
         * @param phoneNum 电话
         * @param password 密码
         */
        void login(String phoneNum,String password);

        /**
         * 获取图形验证码
         */
        void getImgVerificationCode();

        /**
         * 获取短信验证码
         * @param phoneNum 手机号
         * @param imgVerificationCode 图形验证码
         */
        void getVerificationCode(String phoneNum,String imgVerificationCode);

        /**
         * 第三方登录
         * @param account
         */
        void terraceLogin(String account, String token);

        /**
         * 短信登陆
         */
        void smsCodeLogin(String phoneNum,String code);
    }
}
