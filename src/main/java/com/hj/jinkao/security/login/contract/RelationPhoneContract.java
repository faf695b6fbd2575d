package com.hj.jinkao.security.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * Contract for linking a phone number to an account.
 */
public interface RelationPhoneContract {
    /**
     * Unlike LoginContract, the third argument of intoMain here is todayStudyTime, not a token.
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
         * 显示 修改密码 布局
         */
        void showModifyPassLayout();

        /**
         * 跳转 到主界面
         */
        void intoMain(String userId, String userName, String todayStudyTime);
    }

    /**
     * goNext and setPassword both take sharedForTo, and goNext also takes an id.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取短信验证码
         * @param phoneNum 手机号
         * @param imgVerificationCode 图形验证码
         */
        void getVerificationCode(String phoneNum,String imgVerificationCode);

        /**
         * 点击“下一步” 进行身份验证
         * @param phoneNum 手机号码
         * @param imgVerificationCode 验证码
         */
        void goNext(String phoneNum, String imgVerificationCode, String sharedForTo,String id);

        /**
         * 更改或设置密码
         * */
        void setPassword(String phoneNum, String firstPass, String secondPass, String imgVerificationCode, String sharedForTo);

        /**
         * 处理图形验证码信息
         */
        void getImgVerificationCode();
    }
}
