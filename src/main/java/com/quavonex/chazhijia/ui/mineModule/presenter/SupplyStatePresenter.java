/*
 * Pages through supply entries of one type and category, and deletes a supply entry by id. Both
 * report to the view and toast errors.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.TypeListContent;
import com.quavonex.chazhijia.ui.mineModule.contract.SupplyStateContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class SupplyStatePresenter extends SupplyStateContract.Presenter {
    @Override
    public void getTypeList(int id, int getpage, int page, boolean flag) {
        // Values are turned into strings by concatenation, and getpage goes out as catid and page
        // as p, so id 3, getpage 12 and page 2 give typeid=3, catid=12, p=2.
        HashMap map = new HashMap();
        map.put("typeid", "" + id);
        map.put("catid", "" + getpage);
        map.put("p", "" + page);
        // When flag is false an extra supply=supply parameter is added, and when it is true the
        // parameter is left out.
        if (!flag) {
            map.put("supply", "supply");
        }
        addDisposable(apiServer.supplydetail(map), new BaseObserver<TypeListContent>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<TypeListContent> typeListContentBaseResponse) {
                getView().getTypeListSuccess(typeListContentBaseResponse.getData());
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(e);
                // A failed page load also reaches the view through getTypeListFail, unlike
                // delSupply, whose failures are only toasted.
                getView().getTypeListFail();
            }
        });
    }

    @Override
    public void delSupply(int id) {
        HashMap map = new HashMap();
        map.put("id", "" + id);
        addDisposable(apiServer.supplydel(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                // The server message is toasted before the view hears of the deletion.
                getView().delSupplySuccess();
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(e);
            }
        });
    }
}
