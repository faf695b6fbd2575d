package com.hj.jinkao.security.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * 忘记密码 界面接口
 */

public interface ForgetContract {

    /**
     * Screen side of the forget-password flow. ForgetPresenter calls showForget2 after the HD code
     * is sent, showForget3 after that code checks out, and returnLogin after the reset succeeds.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 显示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭进度条
         */
        void closeLoadingDialog();

        /**
         * 显示Toast
         * @param message 内容
         */
        void showMessage(String message);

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
         * 返回身份验证界面
         */
        void showForget2();

        /**
         * 显示修改密码界面
         */
        void showForget3();

        /**
         * 修改成功后，跳转到登录界面
         */
        void returnLogin();

        /**
         * 显示修改密码界面
         */
        void showModifyPassLayout();
    }

    /**
     * Two request paths share this presenter. getVerificationCode, goNext and modifyPassword use
     * the image code and SMS. getHDCode and newModifyPassword use the HD code.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取短信验证码
         * @param phoneNum 手机号
         * @param imgVerificationCode 图形验证码
         */
        void getVerificationCode(String phoneNum,String imgVerificationCode);

        /**
         * 跳转到第2步 进行身份验证
         * @param phoneNum 手机号
         * @param verificationCode 验证码
         */
        void goNext(String phoneNum, String verificationCode);

        /**
         * 新 忘记密码修改密码
         * @param newPassword 新密码
         * @param passwordAgin 重复密码
         */
        void modifyPassword(String phone,String newPassword, String passwordAgin);

        /**
         * 处理图形验证码信息
         */
        void getImgVerificationCode();

        /**
         * @description    获取互盾验证码(短信，语音)
         */
        void getHDCode(String phone, String csessionid, String sig, String token, String scene);

        /**
         * 修改密码 新接口
         * @param phone
         * @param pass
         * @param code
         */
        void newModifyPassword(String phone, String pass, String code);
    }

}
