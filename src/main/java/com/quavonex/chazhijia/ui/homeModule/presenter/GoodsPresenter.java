/*
 * Loads goods lists page by page, either for a search or for one store's goods, and keeps every
 * page received so far in one growing list. getSearchGoods builds the query and picks the
 * endpoint. Its success handler updates the shared pages, hasMoreData and mList fields before
 * handing the whole list to the view. A refresh restarts at page 1, and a load-more asks for the
 * page after the last full one.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import android.text.TextUtils;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.ui.homeModule.contract.GoodsContract;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsPresenter extends GoodsContract.Presenter {
    /**
     * Next page to request on a load-more; it only moves forward when a page comes back with at
     * least 10 items.
     */
    private int pages = 1;
    /**
     * Once false, load-more responses are no longer appended, and only a refresh sets it back to
     * true.
     */
    private boolean hasMoreData = true;
    private List<GoodsBean> mList = new ArrayList<>();

    @Override
    public void getSearchGoods(boolean refresh, String storeid, String goodsName, String pricesort, String salessort, String catid) {
        HashMap<String, String> map = new HashMap<>();

        // Any non-empty value other than "1" means descending, and the price and sales flags can
        // both be sent in one request.
        if (!TextUtils.isEmpty(pricesort)) {//排序 priceasc价格升序
            if (pricesort.equals("1")) {
                map.put("priceasc", "priceasc");
            } else {
                map.put("pricedesc", "pricedesc");//降序
            }
        }

        if (!TextUtils.isEmpty(salessort)) {
            //排序 salessumasc销量升序
            if (salessort.equals("1")) {
                map.put("salessumasc", "salessumasc");
            } else {
                map.put("salessumdesc", "salessumdesc");//降序
            }
        }

        map.put("goodsname", goodsName);
        map.put("p", String.valueOf(refresh ? 1 : pages));

        Observable<BaseResponse<List<GoodsBean>>> observable = null;
        // With no store id the search endpoint is used and cat_id is optional; with a store id the
        // store list endpoint gets id and catid is dropped.
        if (TextUtils.isEmpty(storeid)) {
            //商品列表传的是cat_id
            if (!TextUtils.isEmpty(catid)) {
                map.put("cat_id", catid);
            }

            observable = apiServer.getSearchGoods(map);
        } else {
            //店铺列表传的是 storeid
            map.put("id", storeid);
            observable = apiServer.storelist(map);
        }

        addDisposable(observable, new BaseObserver<List<GoodsBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<GoodsBean>> baseResponse) {

                if (refresh) {
                    getView().closeRefresh(true);
                    pages = 1;
                    hasMoreData = true;
                    mList.clear();
                } else {
                    getView().closeLoadMore(hasMoreData);
                }

                // A full page is taken as 10 items. Example: a refresh returning 10 items moves
                // pages from 1 to 2, then a load-more for p=2 returning 4 items clears hasMoreData
                // and leaves pages at 2.
                if (!Utils.isNullOrEmpty(baseResponse.getData()) && hasMoreData) {
                    mList.addAll(baseResponse.getData());
                    if (baseResponse.getData().size() < 10) {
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
                // The view receives the same accumulated mList object each time, not just the new
                // page.
                getView().onSuccess(mList);
            }

            @Override
            public void onError(String msg) {
                // On failure pages is unchanged, so the next load-more asks for the same page
                // again.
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
