/*
 * Pages through the user's coupons of one type, using the same accumulate-and-page scheme as the
 * collect lists. A refresh requests page 1 and resets on success, and a load-more requests the
 * stored page. A page of fewer than 10 rows ends paging. The whole list goes to the view together
 * with the count from the response.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.CouponBean;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.ui.mineModule.contract.CouponContract;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponPresenter extends CouponContract.Presenter {
    private int pages = 1;
    private boolean hasMoreData = true;
    /**
     * pages, hasMoreData and mList are not keyed by typeId, so switching type without a refresh
     * continues the old page number and appends to the old list.
     */
    private List<CouponList> mList = new ArrayList<>();

    @Override
    public void couponlist(boolean refresh, String typeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(refresh ? 1 : pages));
        map.put("typeid", typeId);
        addDisposable(apiServer.couponlist(map), new BaseObserver<CouponBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<CouponBean> response) {
                if (refresh) {
                    getView().closeRefresh(true);
                    pages = 1;
                    hasMoreData = true;
                    mList.clear();
                } else {
                    getView().closeLoadMore(hasMoreData);
                }

                // When hasMoreData is false, a load-more response is ignored and the view just
                // gets the unchanged list again.
                if (Utils.isNullOrEmpty(response.getData().getCoupon()) || !hasMoreData) {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                } else {
                    mList.addAll(response.getData().getCoupon());
                    if (response.getData().getCoupon().size() < 10) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }
                }
                getView().onSuccess(mList, response.getData().getCount());
            }

            @Override
            public void onError(String msg) {
                // A failed refresh closes the indicator with false and keeps the current list and
                // page.
                if (refresh) {
                    getView().closeRefresh(false);
                } else {
                    getView().closeLoadMore(hasMoreData);
                }
                ToastUtil.showShort(msg);
            }
        });
    }

}
