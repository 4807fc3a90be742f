/*
 * Loads category data for the view. getPrimary fetches the categories of one level and passes them
 * to onLeftSuccess, and getSecondary fetches the data for one category id and passes it to
 * onRightSuccess. Neither call keeps state, so they can run in any order, and each failure only
 * shows a toast.
 */
package com.quavonex.chazhijia.ui.classMoudle.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ClassBean;
import com.quavonex.chazhijia.bean.ClassSecondBean;
import com.quavonex.chazhijia.ui.classMoudle.contract.ClassContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class ClassPresenter extends ClassContract.Presenter {


    @Override
    public void getPrimary(String level) {
        HashMap<String, String> map = new HashMap<>();
        map.put("level", level);
        addDisposable(apiServer.getPrimary(map), new BaseObserver<List<ClassBean>>(getView(), true) {

            @Override
            public void onSuccess(BaseResponse<List<ClassBean>> response) {
                // The list goes to the view exactly as returned, with no check for empty data.
                getView().onLeftSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getSecondary(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getSecondary(map), new BaseObserver<ClassSecondBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ClassSecondBean> response) {
                // Unlike getPrimary, the result here is a single bean rather than a list, and it
                // goes straight to the view.
                getView().onRightSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);

            }
        });
    }
}
