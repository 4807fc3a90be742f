/*
 * Loads the brand-join merchant list page by page and keeps the rows gathered so far in mList.
 * After each response it hands the whole list to the view, along with the count and thumb. A
 * refresh asks for page 1 and resets the paging state. A load-more asks for the page held in
 * pages, which moves on only after a full page of 10 rows arrives. Both success and error close
 * the view's refresh or load-more indicator.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.BrandJoinBean;
import com.quavonex.chazhijia.ui.homeModule.contract.BrandJoinContract;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandJoinPresenter extends BrandJoinContract.Presenter {
    private int pages = 1;
    private boolean hasMoreData = true;
    private List<BrandJoinBean.MerchantBean> mList = new ArrayList<>();
    @Override
    public void brandJoinList(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Refresh always asks for page 1, and load-more asks for the stored page.
        map.put("p", String.valueOf(isRefresh ? 1 : pages));
        addDisposable(apiServer.brandJoinList(map), new BaseObserver<BrandJoinBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<BrandJoinBean> response) {
                // State resets only on success, so a failed refresh leaves the old rows and the
                // page counter in place.
                if (isRefresh) {
                    getView().closeRefresh(true);
                    pages = 1;
                    hasMoreData = true;
                    mList.clear();
                } else {
                    // Closes load-more with the flag from the previous response; the calls below
                    // close it again with the updated flag.
                    getView().closeLoadMore(hasMoreData);
                }
                // Once hasMoreData is false, later load-more results are not appended until a
                // successful refresh sets it back to true.
                if (!Utils.isNullOrEmpty(response.getData().getMerchant()) && hasMoreData) {
                    mList.addAll(response.getData().getMerchant());
                    // Fewer than 10 rows marks the last page; e.g. a refresh returns 10 rows so
                    // pages becomes 2, then page 2 returns 4 and paging stops.
                    if (response.getData().getMerchant().size() < 10) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }
                } else {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                }
                getView().onSuccess(mList, response.getData().getCount(), response.getData().getThumb());
            }

            @Override
            public void onError(String message) {
                if (isRefresh) {
                    getView().closeRefresh(false);
                } else {
                    // Paging state is left unchanged on error, so the next load-more retries the
                    // same page.
                    getView().closeLoadMore(hasMoreData);
                }
                ToastUtil.showShort(message);
            }
        });
    }


}
