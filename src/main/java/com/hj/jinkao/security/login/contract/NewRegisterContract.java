package com.hj.jinkao.security.login.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * Registration contract built on the HD code rather than the image code.
 */
public interface NewRegisterContract {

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
         * 显示第二步
         */
        void showRegister2();

        /**
         * 显示第三步
         */
        void showRegister3();

        /**
         * 注册成功，跳转到第一个界面
         */
        void finishMyself();
    }

    /**
     * The presenter's calls go HD code, checkCode, then register. The view reaches its second and
     * third steps through showRegister2 and showRegister3.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取互盾验证码(短信，语音)
         * @param phone
         * @param csessionid
         * @param sig
         * @param token
         */
        void getHDCode(String phone, String csessionid, String sig, String token, String scene);

        /**
         * @description    验证用户输入的验证码是否正确
         * @param phone
         * @param code
         */
        void checkCode(String phone, String code);

        /**
         * @description    注册
         * @param phone
         * @param pass
         * @param token
         */
        void register(String phone, String pass, String token);
    }

}
