/*
 * Fetches a category's brands and pages through its goods list, turning the filters into a request
 * map and passing results to the view's callbacks. getClassGoodsList keeps paging state between
 * calls. A refresh starts again at page one and replaces the list, while a load-more appends the
 * next page. A page with fewer than ten items ends paging until the next refresh.
 */
package com.quavonex.chazhijia.ui.classMoudle.presenter;

import android.text.TextUtils;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ClassBrandBean;
import com.quavonex.chazhijia.bean.ClassGoodsList;
import com.quavonex.chazhijia.ui.classMoudle.contract.ClassGoodsContract;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassGoodsPresenter extends ClassGoodsContract.Presenter {
    /**
     * Next page for load-more; it only moves forward after a full page of ten arrives.
     */
    private int pages = 1;
    /**
     * Becomes false once a page comes back empty or short, and then load-more results are not
     * appended until a refresh succeeds.
     */
    private boolean hasMoreData = true;
    /**
     * Holds every item loaded since the last refresh; this same list instance goes to the view
     * each time.
     */
    private List<ClassGoodsList> mList = new ArrayList<>();


    @Override
    public void getClassBrand(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getClassBrand(map), new BaseObserver<ClassBrandBean>(getView(), true) {

            @Override
            public void onSuccess(BaseResponse<ClassBrandBean> response) {
                getView().onSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getClassGoodsList(final boolean refresh, String id, String brandId, String typeId, String minprice, String maxprice, String priceSort, String saleSort,String labelid) {

        // A refresh keeps the paging state until its response arrives, so "p" below always asks
        // for the first page when refreshing.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);//一级类目
        if (!TextUtils.isEmpty(brandId))
            map.put("brandid", brandId);
        if(!TextUtils.isEmpty(labelid))
            map.put("labelid", labelid);
        map.put("typeid", typeId);//二级类目
        if (!TextUtils.isEmpty(minprice))
            map.put("minprice", minprice);
        if (!TextUtils.isEmpty(maxprice))
            map.put("maxprice", maxprice);
        map.put("p", String.valueOf(refresh ? 1 : pages));
        // A sort value of "1" asks for ascending order and any other non-empty value for
        // descending, so "2" adds pricedesc; null or empty adds no sort key. The sales sort below
        // follows the same rule.
        if(!TextUtils.isEmpty(priceSort)&&priceSort.equals("1")){
            map.put("priceasc", "priceasc");
        }else if(!TextUtils.isEmpty(priceSort)&&!priceSort.equals("")){
            map.put("pricedesc", "pricedesc");
        }
        if(!TextUtils.isEmpty(saleSort)&&saleSort.equals("1")){
            map.put("salessumasc", "salessumasc");
        }else if(!TextUtils.isEmpty(saleSort)&&!saleSort.equals("")){
            map.put("salessumdesc", "salessumdesc");
        }
        addDisposable(apiServer.getClassGoodsList(map), new BaseObserver<List<ClassGoodsList>>(getView(), true) {

            @Override
            public void onSuccess(BaseResponse<List<ClassGoodsList>> response) {
                // Paging is reset only here, after the refresh succeeds, so a failed refresh keeps
                // the earlier list and page number.
                if (refresh) {
                    getView().closeRefresh(true);
                    pages = 1;
                    hasMoreData = true;
                    mList.clear();
                } else {
                    // Reports the flag as it was before this page arrived; it is reported again
                    // below once it has been updated.
                    getView().closeLoadMore(hasMoreData);
                }
                if (Utils.isNullOrEmpty(response.getData())||!hasMoreData) {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                } else {
                    mList.addAll(response.getData());
                    // Ten is treated as the page size. With pages at 1, ten items move it to 2,
                    // while seven items end paging and leave it at 1.
                    if(response.getData().size()<10){
                        hasMoreData=false;
                        getView().closeLoadMore(hasMoreData);

                    }else{
                        hasMoreData = true;
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }

                }
                // Sent even when nothing was appended, so the view always gets the whole
                // accumulated list.
                getView().onGoodsSuccess(mList);

            }


            @Override
            public void onError(String msg) {
               // Paging state is left unchanged, so retrying a load-more asks for the same page
               // again.
               if (refresh) {
                   getView().closeRefresh(false);
                }else{
                   getView().closeLoadMore(hasMoreData);
               }

                ToastUtil.showShort(msg);
            }
        });
    }
}
