/*
 * Serves the order details screen for both the buyer and the store side. It loads an order and
 * turns a button code into a screen launch, a confirmation dialog or the cancel popup. Codes that
 * change an order build a multipart list with a typeid, and orderHandle appends ordersn before
 * posting it. Cancel reasons come from getCacnelValue, which must succeed before the cancel
 * buttons are used.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.DataCheck;
import com.quavonex.chazhijia.bean.ShopOrderDetails;
import com.quavonex.chazhijia.ui.homeModule.activity.PayActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Order.EvaluateActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Order.UpdateVoucherActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderLogisticsInfoActivity;
import com.quavonex.chazhijia.ui.shopModule.contract.OrderDetailsContract;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.quavonex.chazhijia.widget.popupwindow.CancelBottomPopupview;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class OrderDetailstPresenter extends OrderDetailsContract.Presenter {
    /**
     * Holds cancel reasons as unchecked DataCheck items. It is set only by a successful
     * getCacnelValue and read when the cancel popup is built, so it is null until then.
     */
    private List<DataCheck> mCancelList;

    @Override
    public void getStoreOrderDetails(boolean isUser, String orderSn) {
        HashMap<String, String> objectMap = new HashMap<>();
        objectMap.put("ordersn", orderSn);
        // isUser picks the buyer endpoint orderdetail; otherwise storeorderdetail is used. Both
        // take only ordersn and return a ShopOrderDetails.
        addDisposable(isUser ? apiServer.orderdetail(objectMap) : apiServer.storeorderdetail(objectMap), new BaseObserver<ShopOrderDetails>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ShopOrderDetails> baseResponse) {
                getView().getStoreOrderDetailsSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void toBt(boolean isUser, Context context, int i, int type, String orderSn) {
        final List<MultipartBody.Part> partMapList = new ArrayList<>();
        switch (i) {
            case 1://订单详情
                // The details screen gets orderNo, isUser and type. Other cases use ordersn,
                // orderSn or mIsUser, so the key spelling differs per target screen.
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderSn);
                bundle.putBoolean("isUser", isUser);
                bundle.putInt("type", type);
                getView().toStartActivity(OrderDetailsActivity.class, bundle);
                break;
            case 2://支付
                Bundle bundle1 = new Bundle();
                bundle1.putInt("tag", 1);
                bundle1.putString("ordersn", orderSn);
                getView().toStartActivity(PayActivity.class, bundle1);
                break;
            case 3:
            case 4://取消订单
                // Codes 3 and 4 share this path, and the popup lists mCancelList. Only when
                // onConfirm fires with a reason are typeid 3 and cancel_reason added and the
                // request sent.
                CancelBottomPopupview cancelBottomPopupview = new CancelBottomPopupview(context, mCancelList);
                new XPopup.Builder(context)
                        .asCustom(cancelBottomPopupview)
                        .show();
                cancelBottomPopupview.setOnCallBack(new CancelBottomPopupview.OnCallBack() {
                    @Override
                    public void onConfirm(String reason) {
                        partMapList.add(MultipartBody.Part.createFormData("typeid", "3"));
                        partMapList.add(MultipartBody.Part.createFormData("cancel_reason", reason));
                        orderHandle(partMapList, orderSn);
                    }
                });
                break;
            case 5://再买一次
                // Buying again adds nothing to the list. toDialog sees tag 5 and calls againBuy
                // instead of orderHandle, so the empty list is never posted.
                toDialog(context, context.getResources().getString(R.string.is_again_buy_order_str), partMapList, i, orderSn);
                break;
            case 6://确认收货
                // Confirm receipt, delete and remind preset typeid 4, 2 and 5. Nothing is sent
                // until the dialog is confirmed.
                partMapList.add(MultipartBody.Part.createFormData("typeid", "4"));
                toDialog(context, context.getResources().getString(R.string.is_receiving_goods_str), partMapList, i, orderSn);
                break;
            case 7://查看物流
                Bundle bundle2 = new Bundle();
                bundle2.putString("ordersn", orderSn);
                getView().toStartActivity(OrderLogisticsInfoActivity.class, bundle2);
                break;
            case 8://评价
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("mIsUser", isUser);
                bundle3.putString("orderSn", orderSn);
                getView().toStartActivity(EvaluateActivity.class, bundle3);
                break;
            case 9://删除订单
                partMapList.add(MultipartBody.Part.createFormData("typeid", "2"));
                toDialog(context, context.getResources().getString(R.string.is_delete_order_str), partMapList, i, orderSn);
                break;
            case 10://提醒
                partMapList.add(MultipartBody.Part.createFormData("typeid", "5"));
                toDialog(context, context.getResources().getString(R.string.is_remind_str), partMapList, i, orderSn);
                break;
            case 11://上传凭证
                Bundle bundle4 = new Bundle();
                // The order number is stored with putSerializable rather than putString. A String
                // is Serializable, so the stored value is still the order number.
                bundle4.putSerializable("orderSn", orderSn);
                getView().toStartActivity(UpdateVoucherActivity.class, bundle4);
                break;

        }
    }

    /**
     * Cancel only dismisses the dialog. Confirm starts againBuy when tag is 5, or orderHandle with
     * the prepared parts otherwise, and then dismisses without waiting for the result.
     */
    private void toDialog(Context context, String s, List<MultipartBody.Part> partMapList, int tag, String orderSn) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.content(s);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                if (tag == 5) {
                    againBuy(orderSn);
                } else {
                    orderHandle(partMapList, orderSn);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Appends ordersn as the last part, so the list must already hold its typeid, plus
     * cancel_reason for cancels. For example, confirm receipt posts typeid=4 and then ordersn.
     */
    private void orderHandle(List<MultipartBody.Part> partMapList, String orderSn) {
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
     * Buying again uses a plain map with only ordersn and the onemore endpoint, and replies with
     * the same toast and toBtSuccess as the other actions.
     */
    private void againBuy(String orderSn) {
        HashMap<String, String> objectMap = new HashMap<>();
        objectMap.put("ordersn", orderSn);
        addDisposable(apiServer.onemore(objectMap), new BaseObserver(getView(), true) {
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
    public List<Uri> getmImgListUri(List<String> imgList) {
        List<Uri> list = new ArrayList<>();
        if (imgList == null || imgList.size() <= 0) {
            return list;
        }
        for (int i = 0; i < imgList.size(); i++) {
            Uri uri = Uri.parse(imgList.get(i));
            list.add(uri);
        }
        return list;
    }

    @Override
    public void cancelOrder(String mOrderNo, boolean isRefund) {
        HashMap<String, String> objectMap = new HashMap<>();
        objectMap.put("ordersn", mOrderNo);
        if(isRefund){
            objectMap.put("pay_status", "3");
        }else{
            objectMap.put("pay_status", "4");
        }
        addDisposable(apiServer.refundorder(objectMap), new BaseObserver(getView(), true) {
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
        HashMap<String, String> objectMap = new HashMap<>();
        addDisposable(apiServer.getcancelreason(objectMap), new BaseObserver<List<String>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<String>> baseResponse) {
                // Each reason is wrapped in an unchecked DataCheck. mCancelList is a separate list
                // from the one given to the view, so adding to or removing from either leaves the
                // other unchanged, though both hold the same DataCheck objects.
                List<String> cancelList = new ArrayList<>();
                List<DataCheck> dataList = new ArrayList<>();
                cancelList.addAll(baseResponse.getData());
                for (int i = 0; i < cancelList.size(); i++) {
                    dataList.add(new DataCheck(cancelList.get(i), false));
                }
                mCancelList = new ArrayList<>();
                mCancelList.addAll(dataList);
                getView().getCacnelValue(dataList);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
