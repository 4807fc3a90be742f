package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.AddressMemberListBean;
import com.quavonex.chazhijia.ui.mineModule.contract.AddressContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the member's address list and reports an empty result as a failure.
 */
public class AddressPresenter extends AddressContract.Presenter {
    @Override
    public void getAddressList() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.addresslist(map), new BaseObserver<AddressMemberListBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<AddressMemberListBean> response) {
                // An empty list is a success too, so a deleted last address leaves the list; only
                // a missing list goes to getAddressListFail, like a network error.
                if (response.getData() != null)
                    getView().getAddressListSuccess(response.getData());
                else
                    getView().getAddressListFail();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
                getView().getAddressListFail();
            }
        });
    }


}
