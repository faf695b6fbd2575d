/*
 * Pairs a view and presenter for saving a mailing address: the presenter receives the form fields,
 * and the view gets back either a message or the saved AddressBean.
 */
package com.hj.jinkao.security.course.contract;

import com.hj.jinkao.security.course.bean.AddressBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface AddAdderssContract {
    interface View extends BaseView<Presenter> {
        void showMessage(String s);

        void getAddress(AddressBean result);
    }

    interface Presenter extends BasePresenter {
      void addAddress(String recipientsName, String addressId, String recipientsTel, String recipientsMail, String commomAddress, String myAddressId);
    }
}
