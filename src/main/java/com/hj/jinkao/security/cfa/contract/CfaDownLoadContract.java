/*
 * Declares only a View for the CFA download screen, with loading, message and stage-list
 * callbacks; no Presenter interface is paired with it here.
 */
package com.hj.jinkao.security.cfa.contract;

import com.hj.jinkao.security.cfa.bean.StageListResultBean;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaDownLoadContract {

    public interface View extends BaseView{

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        void showCfaInfo(String beginTime,List<StageListResultBean.StagesBean> stages);

    }
}
