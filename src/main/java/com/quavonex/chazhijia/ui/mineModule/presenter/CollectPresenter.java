/*
 * Pages through the user's favourite goods and favourite stores, and deletes favourites of either
 * kind. Goods and stores keep separate state (pages, hasMoreData and mList, versus the fields
 * ending in 1), so the two lists page independently while sharing the view's closeRefresh and
 * closeLoadMore. Each fetch accumulates rows in its list and hands the whole list, plus the goods
 * and store counts, to the view. A delete only toasts and calls onDelSuccess.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.CollectBean;
import com.quavonex.chazhijia.ui.mineModule.contract.CollectContract;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectPresenter extends CollectContract.Presenter {
    /**
     * Next page number to request on load-more; it advances only after a full page of 10 rows
     * arrived.
     */
    private int pages = 1;
    /**
     * Becomes false once a page comes back empty or short. While it is false, load-more responses
     * are not appended until a refresh resets it.
     */
    private boolean hasMoreData = true;
    /**
     * All goods loaded so far; the same instance is passed to the view on every success.
     */
    private List<CollectBean.CollectGoods> mList = new ArrayList<>();
    private int pages1 = 1;
    private boolean hasMoreData1 = true;
    private List<CollectBean.CollectStore> mList1 = new ArrayList<>();

    @Override
    public void goodscollect(boolean refresh) {
        HashMap<String, String> map = new HashMap<>();
        // A refresh always asks for page 1; otherwise pages names the next unread page.
        map.put("p", String.valueOf(refresh ? 1 : pages));
        addDisposable(apiServer.goodscollect(map), new BaseObserver<CollectBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<CollectBean> response) {
                // The reset happens only once the refresh has succeeded, so a failed refresh keeps
                // the old list and page counter.
                if (refresh) {
                    getView().closeRefresh(true);
                    pages = 1;
                    hasMoreData = true;
                    mList.clear();
                } else {
                    getView().closeLoadMore(hasMoreData);
                }

                // Example: a refresh returns 10 goods, so mList holds 10 and pages becomes 2. A
                // load-more then returns 4, so mList holds 14 and hasMoreData turns false. Later
                // load-mores request page 2 again, but their rows are discarded.
                if (Utils.isNullOrEmpty(response.getData().getGood()) || !hasMoreData) {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                } else {
                    mList.addAll(response.getData().getGood());
                    // 10 is the page size assumed here: fewer rows means this was the last page.
                    if (response.getData().getGood().size() < 10) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }
                }
                getView().onGoodsSuccess(mList,response.getData().getGoodcount(),response.getData().getStorecount());
            }

            @Override
            public void onError(String msg) {
                // State is left untouched on error, so a retry requests the same page again.
                if (refresh) {
                    getView().closeRefresh(false);
                } else {
                    getView().closeLoadMore(hasMoreData);
                }
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void storecollect(boolean refresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(refresh ? 1 : pages1));
        addDisposable(apiServer.storecollect(map), new BaseObserver<CollectBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<CollectBean> response) {
                if (refresh) {
                    getView().closeRefresh(true);
                    pages1 = 1;
                    hasMoreData1 = true;
                    mList1.clear();
                } else {
                    getView().closeLoadMore(hasMoreData1);
                }

                // Same paging rules as for goods, using the store list and the counters ending in
                // 1.
                if (Utils.isNullOrEmpty(response.getData().getStore()) || !hasMoreData1) {
                    hasMoreData1 = false;
                    getView().closeLoadMore(hasMoreData1);
                } else {
                    mList1.addAll(response.getData().getStore());
                    if (response.getData().getStore().size() < 10) {
                        hasMoreData1 = false;
                        getView().closeLoadMore(hasMoreData1);
                    } else {
                        hasMoreData1 = true;
                        pages1++;
                        getView().closeLoadMore(hasMoreData1);
                    }
                }
                getView().onStoreSuccess(mList1,response.getData().getGoodcount(),response.getData().getStorecount());
            }

            @Override
            public void onError(String msg) {
                if (refresh) {
                    getView().closeRefresh(false);
                } else {
                    getView().closeLoadMore(hasMoreData1);
                }
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void goodsCollectDel(List<String> list) {
        HashMap<String, String> map = new HashMap<>();
        // Keys are goodsid[0], goodsid[1] and so on, one per id in list order; an empty list sends
        // an empty map.
        for (int i = 0; i < list.size(); i++) {
            map.put("goodsid[" + i + "]", list.get(i));
        }
        addDisposable(apiServer.goodsCollectDel(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                ToastUtil.showShort(response.getMessage());
                getView().onDelSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void storeCollectDel(List<String> list) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put("storeid[" + i + "]", list.get(i));
        }
        addDisposable(apiServer.storeCollectDel(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                ToastUtil.showShort(response.getMessage());
                getView().onDelSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
