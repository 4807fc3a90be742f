/*
 * Runs an order-list screen: it loads pages of orders, turns a row button code into a screen
 * launch, a confirm dialog or a cancel-reason popup, and posts the chosen order action to the
 * server. getCacnelValue fills mCancelList, which the cancel popup in toBt reads, so that fetch
 * must succeed before a cancel button is pressed, or the popup gets null or old reasons. The
 * dialog paths build multipart form parts in toBt, and orderHandle appends the order number before
 * sending. Each order action ends in a toast plus getView().toBtSuccess() on success, or a toast
 * of the error.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.DataCheck;
import com.quavonex.chazhijia.bean.Goodslist;
import com.quavonex.chazhijia.bean.ShopOrderListData;
import com.quavonex.chazhijia.ui.homeModule.activity.PayActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Order.EvaluateActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Order.UpdateVoucherActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderLogisticsInfoActivity;
import com.quavonex.chazhijia.ui.shopModule.contract.OrderMangerListContract;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.quavonex.chazhijia.widget.popupwindow.CancelBottomPopupview;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class OrderMangerListPresenter extends OrderMangerListContract.Presenter {
    /**
     * Cancel reasons as unchecked DataCheck entries; null until the first successful
     * getCacnelValue, then replaced as a whole on each later success.
     */
    private List<DataCheck> mCancelList;

    @Override
    public void getStoreorderlist(int p, int typeId, boolean userKey) {
        // Both branches send the same "typeid" and page "p"; userKey only picks the endpoint,
        // orderlist for the user side and storeorderlist for the store side. Example: p=2,
        // typeId=1, userKey=false sends {typeid:"1", p:"2"} to storeorderlist.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeid", String.valueOf(typeId));
        Observable<BaseResponse<List<ShopOrderListData>>> observable;
        if (userKey) {
            params.put("p", String.valueOf(p));
            observable = apiServer.orderlist(params);
        } else {
            params.put("p", String.valueOf(p));
            observable = apiServer.storeorderlist(params);
        }
        addDisposable(observable, new BaseObserver<List<ShopOrderListData>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<ShopOrderListData>> baseResponse) {
                getView().getStoreorderlistSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                // The error message is dropped here; the view is only told that the load failed.
                getView().getStoreorderlistFail();
            }
        });
    }

    @Override
    public void toBt(boolean isUser, Context mContext, int typeid, int typeId, String orderSn, List<Goodslist> goodslist) {
        List<MultipartBody.Part> partMapList = new ArrayList<>();
        Bundle mBundle = null;
        // Button codes map to different server action codes: 3 and 4 send "3", 6 sends "4", 9
        // sends "2" and 10 sends "5"; 5 calls onemore instead, and the rest open screens.
        switch (typeid) {
            case 1:
                mBundle = new Bundle();
                mBundle.putString("orderNo", orderSn);
                mBundle.putBoolean("isUser", isUser);
                mBundle.putInt("type", typeId);
                getView().toStartActivity(OrderDetailsActivity.class, mBundle);
                break;
            case 2:
                mBundle = new Bundle();
                mBundle.putInt("tag", 1);
                mBundle.putString("ordersn", orderSn);
                getView().toStartActivity(PayActivity.class, mBundle);
                break;
            case 3:
            case 4:
                // Both cancel codes use the same popup, and its confirm sends typeid "3" with the
                // chosen reason text through orderHandle, whichever of the two buttons was
                // pressed.
                CancelBottomPopupview mCancelBottomPopupview = new CancelBottomPopupview(mContext, mCancelList);
                new XPopup.Builder(mContext).asCustom(mCancelBottomPopupview).show();
                mCancelBottomPopupview.setOnCallBack(new CancelBottomPopupview.OnCallBack() {
                    @Override
                    public void onConfirm(String cancelMsg) {
                        partMapList.add(MultipartBody.Part.createFormData("typeid", "3"));
                        partMapList.add(MultipartBody.Part.createFormData("cancel_reason", cancelMsg));
                        orderHandle(partMapList, orderSn);
                    }
                });
                break;
            case 5:
                // No form parts are added because toDialog sends typeid 5 to againBuy, which
                // builds its own parameters.
                toDialog(mContext, mContext.getResources().getString(R.string.is_again_buy_order_str), partMapList, typeid, orderSn);
                break;
            case 6:
                //确认收货
                partMapList.add(MultipartBody.Part.createFormData("typeid", "4"));
                toDialog(mContext, mContext.getResources().getString(R.string.is_receiving_goods_str), partMapList, typeid, orderSn);
                break;
            case 7:
                //物流信息
                mBundle = new Bundle();
                mBundle.putString("ordersn", orderSn);
                getView().toStartActivity(OrderLogisticsInfoActivity.class, mBundle);
                break;
            case 8:
                //评价
                mBundle = new Bundle();
                // The cast needs goodslist to be a Serializable List such as ArrayList; any other
                // List type throws ClassCastException here.
                mBundle.putSerializable("data", (Serializable) goodslist);
                mBundle.putBoolean("mIsUser", isUser);
                mBundle.putString("orderSn", orderSn);
                getView().toStartActivity(EvaluateActivity.class, mBundle);
                break;
            case 9:
                //删除订单
                partMapList.add(MultipartBody.Part.createFormData("typeid", "2"));
                toDialog(mContext, mContext.getResources().getString(R.string.is_delete_order_str), partMapList, typeid, orderSn);
                break;
            case 10:
                //提醒发货
                partMapList.add(MultipartBody.Part.createFormData("typeid", "5"));
                toDialog(mContext, mContext.getResources().getString(R.string.is_remind_str), partMapList, typeid, orderSn);
                break;
            case 11:
                //上传凭证
                mBundle = new Bundle();
                mBundle.putSerializable("orderSn", orderSn);
                getView().toStartActivity(UpdateVoucherActivity.class, mBundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelOrder(String orderSn, boolean isUser) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ordersn", orderSn);
        if (isUser) {
            params.put("pay_status", "3");
        } else {
            params.put("pay_status", "4");
        }
        addDisposable(apiServer.refundorder(params), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().toBtSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getCacnelValue() {
        HashMap<String, String> params = new HashMap<>();
        addDisposable(apiServer.getcancelreason(params), new BaseObserver<List<String>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<String>> baseResponse) {
                List<String> lists = new ArrayList<>();
                List<DataCheck> dataCheckList = new ArrayList<>();
                // addAll throws on null, so a success with no data ends in an exception here.
                lists.addAll(baseResponse.getData());
                for (int i = 0; i < lists.size(); i++) {
                    dataCheckList.add(new DataCheck(lists.get(i), false));
                }
                mCancelList = new ArrayList<>();
                mCancelList.addAll(dataCheckList);
                getView().getCacnelValue(dataCheckList);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }


    /**
     * Shows a confirm dialog with the given text; cancel only dismisses, while confirm sends
     * typeid 5 to againBuy and any other code to orderHandle with the parts built in toBt, then
     * dismisses.
     */
    private void toDialog(Context mContext, String value, List<MultipartBody.Part> partMapList, int typeid, String orderSn) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.content(value);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                if (typeid == 5) {
                    againBuy(orderSn);
                } else {
                    orderHandle(partMapList, orderSn);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void orderHandle(List<MultipartBody.Part> partMapList, String orderSn) {
        // Mutates the caller's list by appending ordersn last. Example: button 9 ends with parts
        // typeid=2 and ordersn, posted to orderhandle.
        partMapList.add(MultipartBody.Part.createFormData("ordersn", orderSn));
        addDisposable(apiServer.orderhandle(partMapList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().toBtSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Re-orders by posting only the order number to onemore; success shows the server message and
     * refreshes the view.
     */
    private void againBuy(String orderSn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ordersn", orderSn);
        addDisposable(apiServer.onemore(params), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().toBtSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }


}
