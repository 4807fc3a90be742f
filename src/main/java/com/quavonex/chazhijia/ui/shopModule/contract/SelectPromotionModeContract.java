/*
 * Contract for choosing a promotion mode: getExtensiontype takes an id, and the view receives one
 * ExtensiontypeList through getExtensiontypeSuccess.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ExtensiontypeList;

public interface SelectPromotionModeContract {
    interface View extends BaseView {


        void getExtensiontypeSuccess(ExtensiontypeList data);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getExtensiontype(String id);
    }
}
