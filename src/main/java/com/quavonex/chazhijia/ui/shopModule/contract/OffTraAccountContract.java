/*
 * Contract for changing an account: toChange sends an int recovery along with account name,
 * account and card id strings. changeSuccess is the only callback.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

public interface OffTraAccountContract {
    interface View extends BaseView {


        void changeSuccess();

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void toChange(int recovery, String accountName, String account, String cardId);
    }
}
