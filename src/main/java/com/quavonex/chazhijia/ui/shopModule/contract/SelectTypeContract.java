/*
 * Declares no calls: it only ties a View subtype of BaseView to a BasePresenter over it.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

public interface SelectTypeContract {
    interface View extends BaseView {


    }

    public abstract class Presenter extends BasePresenter<View> {


    }
}
