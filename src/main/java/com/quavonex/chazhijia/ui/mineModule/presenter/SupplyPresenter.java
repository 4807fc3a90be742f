/*
 * Loads the category list for a supply type and returns it to the view along with the type flag it
 * was asked for. An empty result produces no callback, and errors are only toasted.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.TypeListBean;
import com.quavonex.chazhijia.ui.mineModule.contract.SupplyContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class SupplyPresenter extends SupplyContract.Presenter {
    @Override
    public void getTypeList(final int flag) {
        HashMap map = new HashMap();
        // flag is sent as supplyid and is final so the observer can pass it back to the view.
        map.put("supplyid", "" + flag);
        map.put("regionid", "region_id");
        addDisposable(apiServer.supplycate(map), new BaseObserver<TypeListBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<TypeListBean> typeListBeanListBaseResponse) {
                // The view is called only when the data is non-null and has at least one entry.
                if (typeListBeanListBaseResponse.getData() != null && typeListBeanListBaseResponse.getData().size() > 0) {
                    getView().getTypeListSuccess(typeListBeanListBaseResponse.getData(), flag);
                }
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(e);
            }
        });
    }
}
