/*
 * Joins the shopping cart screen to a presenter that loads cart entries, computes a payable amount
 * as a string, and deletes entries by cart id; the view shows loading state, the list, messages
 * and the delete outcome.
 */
package com.hj.jinkao.security.course.contract;

import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface ShoppingCarContract {
    interface View extends BaseView<Presenter> {
        void showMessage(String s);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showShoppingCarList(List<CourseDetailChapterRusultBean> result);

        void showDeleteResult(boolean success);
    }

    interface Presenter extends BasePresenter {
        void getShoppingCarList();

        String getDisbursements(List<CourseDetailChapterRusultBean> result);

        void deleteShopCarItem(String shopcarid);
    }
}
