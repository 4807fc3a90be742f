/*
 * Drives the cart screen's server calls: each method puts its arguments into a string map, sends
 * it through apiServer via addDisposable, and either passes the result to the view or shows the
 * error text as a short toast. Calls that change the cart (selection updates, deletion and
 * quantity changes) do not pass on their own result but call cartList(false), so the view's
 * onSuccess gets the whole fresh list after each change. The spec methods form a separate path
 * that returns spec groups, spec items, the goods for a chosen spec, and the outcome of changing a
 * line's spec.
 */
package com.quavonex.chazhijia.ui.cartModule;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.CartList;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.bean.SpecsValueBean;
import com.quavonex.chazhijia.bean.UpdateCart;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class CartPresenter extends CartContract.Presenter {
    @Override
    public void cartList(boolean isDialog) {
        // The list request carries no parameters; isDialog is handed straight to BaseObserver,
        // while the reloads after changes always pass false.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.cartList(map), new BaseObserver<CartList>(getView(),isDialog) {
            @Override
            public void onSuccess(BaseResponse<CartList> response) {
                getView().onSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void asyncUpdateCart(String id, String is_selectAll, String type) {
        // type is sent as checkall and picks the extra key: "0" or "1" sends checkall alone, "2"
        // or "3" adds id, "4" or "5" adds storeid, and any other value also sends checkall alone.
        // For example, type "2" with id "57" sends {checkall=2, id=57}. type must not be null,
        // since equals is called on it.
        HashMap<String, String> map = new HashMap<>();
        //更新参数
        map.put("checkall", type);

        //根据类型添加 id 或 storeid
        if (type.equals("0") || type.equals("1")){

        }else if (type.equals("2") || type.equals("3")){
            map.put("id", id);
        }else if(type.equals("4") || type.equals("5")){
            // For these types the is_selectAll argument, not id, supplies the storeid value.
            map.put("storeid", is_selectAll);
        }

        addDisposable(apiServer.asyncUpdateCart(map), new BaseObserver<UpdateCart>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<UpdateCart> response) {
                // The UpdateCart data is not used; success only triggers a fresh list load.
                cartList(false);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void cartDel(String ids) {
        HashMap<String, String> map = new HashMap<>();
        // All ids travel in this one string field, so joining several ids is left to the caller.
        map.put("ids", ids);
        addDisposable(apiServer.cartDel(map), new BaseObserver(getView(),true) {
            @Override
            public void onSuccess(BaseResponse response) {
                cartList(false);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void cartChangeNum(String id, String goods_num) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("goods_num", goods_num);
        addDisposable(apiServer.cartChangeNum(map), new BaseObserver(getView(),false) {
            @Override
            public void onSuccess(BaseResponse response) {
                cartList(false);
            }

            @Override
            public void onError(String msg) {
                // The list is reloaded on failure too, so the view gets the server's counts back
                // instead of keeping the count the row already displays and stored in its bean.
                cartList(false);

                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getSpecs(String id,String specsCname, String specsItemCname, String kc) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", id);
        addDisposable(apiServer.getgoodsitem(map), new BaseObserver<List<SpecsBeanItem>>(getView(),true) {

            @Override
            public void onSuccess(BaseResponse<List<SpecsBeanItem>> response) {
                // With null data the view is not called at all.
                if (response.getData() != null) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        for (int j = 0; j < response.getData().get(i).getSpecitem().size(); j++) {
                            // Each spec item of each group gets use flag 1 before the view sees
                            // it; two groups of three items mean six set_use(1) calls.
                            response.getData().get(i).getSpecitem().get(j).set_use(1);
                        }
                    }
                    // specsCname, specsItemCname and kc are never sent; they only pass through
                    // unchanged to getSpecsSuccess.
                    getView().getSpecsSuccess(response.getData(), specsCname, specsItemCname, kc);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getspecitem(String goodsId, String specitemids, int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("item_id", specitemids);
        addDisposable(apiServer.getspecitem(map), new BaseObserver<List<SpecitemBean>>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<List<SpecitemBean>> response) {
                // pos is not sent either; it is returned with the items so the view can match the
                // reply to the row or group that asked.
                getView().getspecitemSuccess(response.getData(),pos);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getspecgoods(String id, String specsItemId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", id);
        map.put("item_id", specsItemId);
        addDisposable(apiServer.getspecgoods(map), new BaseObserver<SpecsValueBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<SpecsValueBean> response) {
                getView().getspecgoodsSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void changecartspec(String cartID, String specsItemIds) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", cartID);
        map.put("item_id", specsItemIds);
        addDisposable(apiServer.changecartspec(map), new BaseObserver(getView(),true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // A successful spec change only notifies the view; unlike the other changes, no
                // list reload happens here.
                getView().getChangeCartspecSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
