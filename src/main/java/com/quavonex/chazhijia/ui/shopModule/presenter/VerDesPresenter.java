/*
 * Declares no members of its own and inherits everything from VerDesContract.Presenter.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.ui.shopModule.contract.VerDesContract;

public class VerDesPresenter extends VerDesContract.Presenter{
}
