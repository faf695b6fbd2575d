package com.hj.jinkao.security.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * Registration contract that uses an image code plus an SMS code.
 */
public interface RegisterContract {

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
         * 显示获取的图形验证码
         * @param codeStr 图形验证码 字符串
         */
        void showImgVerificationCode(String codeStr);

        /**
         * 更新按钮状态 开始倒计时
         */
        void upTimeButton();

        /**
         * 结束 界面
         */
        void finishMyself();
    }

    /**
     * verification takes four inputs, including the repeated password. The second parameter of
     * verificationPhoneNum is named username, but its doc calls it the verification code.
     */
    interface Presenter extends BasePresenter {

        /**
         * 校验 输入的 手机号和密码
         * @param phoneNum 手机号码
         * @param imgVerificationCode 验证码
         * @param password 密码
         * @param passwordAgain 确认密码
         */
        boolean verification(String phoneNum, String imgVerificationCode, String password, String passwordAgain);

        /**
         * 校验 输入的 手机号和验证码
         * @param phoneNum 手机号码
         * @param username 验证码
         */
        boolean verificationPhoneNum(String phoneNum, String username);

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
         * 注册
         * @param phoneNumber
         * @param password
         * @param smsCode
         */
        void register(String phoneNumber,String password,String smsCode);

    }
}
