/*
 * Declares no members, so it acts exactly as SelectTypeContract.Presenter.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.ui.shopModule.contract.SelectTypeContract;

public class SelectTypePresenter extends SelectTypeContract.Presenter{
}
