/*
 * Backs a store page: it loads the store's goods, details, categories and filtered goods list,
 * toggles the store as a favourite and starts the instant-messaging login. Each request builds a
 * map keyed by the store id and forwards the result to the matching view method. storeCollect
 * chains into storeDetail, so the view gets fresh details after a change. startIm chains a
 * user-sign request into a TUIKit login.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import android.text.TextUtils;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.StoreClassBean;
import com.quavonex.chazhijia.bean.StoreDetailBean;
import com.quavonex.chazhijia.ui.homeModule.contract.StoreContract;
import com.quavonex.chazhijia.util.ToastUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.List;

public class StorePresenter extends StoreContract.Presenter {
    @Override
    public void storeGoodsList(String storeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", storeId);
        addDisposable(apiServer.storeGoodsList(map), new BaseObserver<List<GoodsBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<GoodsBean>> baseResponse) {
                getView().onSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void storeDetail(String storeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", storeId);
        addDisposable(apiServer.storeDetail(map), new BaseObserver<StoreDetailBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<StoreDetailBean> baseResponse) {
                getView().onDetailSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);

            }
        });
    }

    @Override
    public void getStoreGoods(String storeId, String search, String index, String priceSort, String salessSort) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", storeId);

        //排序 priceasc价格升序
        if (!TextUtils.isEmpty(priceSort)) {
            if (priceSort.equals("1")) {
                map.put("priceasc", "priceasc");
            } else {
                map.put("pricedesc", "pricedesc");//降序
            }
        }

        //排序 salessumasc销量升序
        if (!TextUtils.isEmpty(salessSort)) {
            if (salessSort.equals("1")) {
                map.put("salessumasc", "salessumasc");
            } else {
                map.put("salessumdesc", "salessumdesc");//降序
            }
        }

        // search is sent under the catid key, and only when non-empty.
        if (!TextUtils.isEmpty(search)) {
            map.put("catid", search);
        }

        addDisposable(apiServer.storelist(map), new BaseObserver<List<GoodsBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<GoodsBean>> baseResponse) {
                getView().onSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void startIm() {
        // If the user is already logged in, success is reported at once and no request is made.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            getView().startImSuccess();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.imUserSign(map), new BaseObserver<GetTokeanBean>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<GetTokeanBean> baseResponse) {
                // The server returns the account and signature used for login. The login result,
                // not the request, decides between startImSuccess and startImFail.
                TUIKit.login(baseResponse.getData().getUserAccount(), baseResponse.getData().getUserSig(), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        getView().startImFail(module, errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().startImSuccess();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // If the sign request itself fails, the view only sees a toast and neither
                // startImSuccess nor startImFail is called.
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void storeClass(String storeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", storeId);
        addDisposable(apiServer.storeClass(map), new BaseObserver<List<StoreClassBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<StoreClassBean>> baseResponse) {
                getView().onStoreClass(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void storeCollect(String storeId, String action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", storeId);
        // Only the exact value "add" leaves out del=del, and any other action is sent as a
        // removal. action must not be null, since equals is called on it.
        if (!action.equals("add")) {
            map.put("del", "del");
        }

        addDisposable(apiServer.storeCollect(map), new BaseObserver<Object>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // The server message is shown, then the detail is reloaded so the view receives
                // the updated state through onDetailSuccess.
                ToastUtil.showShort(baseResponse.getMessage());
                storeDetail(storeId);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
