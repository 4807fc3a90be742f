/*
 * Fetches one page of financial records and passes the response data to the view; errors are only
 * shown as a toast.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.FinanicalBean;
import com.quavonex.chazhijia.ui.mineModule.contract.MyWalletContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class MyWalletPresenter extends MyWalletContract.Presenter {

    @Override
    public void getFinanCal(int page) {
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent as a decimal string under "p", so page 3 becomes "3".
        map.put("p",""+page);
        addDisposable(apiServer.finanical(map), new BaseObserver<FinanicalBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<FinanicalBean> baseResponse) {
                getView().getFinanCalSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
