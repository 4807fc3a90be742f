/*
 * Backs the goods detail screen: each method builds a form map, sends one request through
 * apiServer, and reports the result to the view or shows a toast. goodcollect chains into
 * getGoodsDetail, so the view receives fresh detail after a collect change. evaluateList is the
 * only method with state: pages, hasMoreData and mList hold the review paging across calls.
 * startIm succeeds at once when the chat SDK is already logged in; otherwise it fetches a user
 * signature and logs in first. The three spec methods hand their boolean action argument back to
 * the view unchanged.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import android.text.TextUtils;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.AddCartBean;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.bean.EvaluateList;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.bean.GoodsDetailBean;
import com.quavonex.chazhijia.bean.GoodsDetailBottomBean;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.bean.SpecsValueBean;
import com.quavonex.chazhijia.bean.SubmitOrderBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.homeModule.contract.GoodsDetailContract;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailPresenter extends GoodsDetailContract.Presenter {
    /**
     * The next review page to request; it starts at 1 and a successful refresh resets it to 1.
     */
    private int pages = 1;
    /**
     * Set to false when a review page holds fewer than 10 rows; while false, load-more results are
     * not appended.
     */
    private boolean hasMoreData = true;
    /**
     * All reviews loaded since the last refresh; the view receives this same list on every
     * response.
     */
    private List<EvaluateList.EvaluateBean> mList = new ArrayList<>();

    @Override
    public void getGoodsDetail(String goodsid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsid", goodsid);
        addDisposable(apiServer.goodsDetail(map), new BaseObserver<GoodsDetailBean>(
                getView(), false) {
            @Override
            public void onSuccess(BaseResponse<GoodsDetailBean> response) {
                getView().onDetailSuccess(response.getData());
            }

            @Override
            public void onError(String message) {
                // On error onDetailSuccess is not called, so the view only sees the toast.
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void goodsDetailBottom(String goodsid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsid", goodsid);
        // Unlike getGoodsDetail, this passes true to BaseObserver; errors are likewise only
        // toasted.
        addDisposable(apiServer.goodsDetailBottom(map), new BaseObserver<GoodsDetailBottomBean>(
                getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GoodsDetailBottomBean> response) {
                getView().onDetailBottomSuccess(response.getData());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void goodcollect(final String goodsid, final String action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsid", goodsid);
        // Only the exact text "add" leaves out the del field, and any other value sends del=del;
        // action must not be null because equals is called on it.
        if (!action.equals("add")){
            map.put("del","del");
        }
        addDisposable(apiServer.goodcollect(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showShort(response.getMessage());
                // Re-fetches the detail rather than changing any local state, so the view gets the
                // server's current detail through onDetailSuccess.
                getGoodsDetail(goodsid);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void addCart(String goodsid, String goods_num, String item_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsid", goodsid);
        map.put("goods_num", goods_num);
        // item_id is optional and left out when null or empty, while goods_num is always sent as
        // given.
        if (!StringUtil.isNullOrEmpty(item_id)) {
            map.put("item_id", item_id);
        }
        addDisposable(apiServer.addCart(map), new BaseObserver<AddCartBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<AddCartBean> response) {
                ToastUtil.showShort(response.getMessage());
                getView().onAddCart(response.getData());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void submitOrder(SubmitOrderBean bean) {
        HashMap<String, String> map = new HashMap<>();

        // Builds the request by the same rules as ConfirmOrderPresenter.submitOrder: optional
        // fields go in only when non-empty, action is forced to "buynow" or empty, and act is sent
        // only when it equals "submitorder".
        if (!TextUtils.isEmpty(bean.getGoodsid())) {
            map.put("goodsid", bean.getGoodsid());
        }

        if (!TextUtils.isEmpty(bean.getGoods_num())) {
            map.put("goods_num", bean.getGoods_num());
        }

        if (!TextUtils.isEmpty(bean.getAddress_id())) {
            map.put("address_id", bean.getAddress_id());
        }

        if (null!=bean.getCoupon_id()&&!TextUtils.isEmpty(bean.getCoupon_id())) {
            map.put("coupon_id", bean.getCoupon_id());
        }

        if (null!=bean.getUser_note()&&!TextUtils.isEmpty(bean.getUser_note())) {
            map.put("user_note", bean.getUser_note());
        }

        if (!StringUtil.isNullOrEmpty(bean.getItem_id())) {
            map.put("item_id", bean.getItem_id());
        }

        // Any action other than "buynow", including null, is sent as an empty string.
        if (!TextUtils.isEmpty(bean.getAction())&&bean.getAction().equals("buynow")) {
            map.put("action", bean.getAction());
        }else {
            map.put("action", "");
        }

        // getAct() must not be null, because it is dereferenced here and again in onSuccess.
        if (bean.getAct().equals("submitorder")) {
            map.put("act", bean.getAct());
        }

        addDisposable(apiServer.submitOrder(map),new BaseObserver<ConfirmOrderBean>(
                getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ConfirmOrderBean> response) {
                // The event is posted only when act is "submitorder" and the bean's action is null
                // or empty, so a "buynow" order does not post it.
                if (bean.getAct().equals("submitorder")&&TextUtils.isEmpty(bean.getAction())) {
                    RxBus.getDefault().post(new RefreshEvent(10, null));
                }
                // True exactly when act equals "submitorder"; that text is never digits only, so
                // the isDigitsOnly test does not change the result.
                getView().onSuccess(response.getData(),!TextUtils.isDigitsOnly(bean.getAct())&&bean.getAct().equals("submitorder"));
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
                getView().onFail();
            }
        });
    }

    @Override
    public void commentreport(String comment_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", comment_id);
        addDisposable(apiServer.commentreport(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showShort(response.getMessage());
                // The view is told only on success; a failed report only shows a toast.
                getView().onCommentReportSuccess();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void couponList() {
        HashMap<String, String> map = new HashMap<>();
        // No parameters are sent, because the map stays empty.
        addDisposable(apiServer.couponList(map), new BaseObserver<List<CouponList>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<CouponList>> response) {
                getView().onCouponList(response.getData());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void getCoupon(String goods_id, final int position) {
        HashMap<String, String> map = new HashMap<>();
        // The argument named goods_id is sent under the key id.
        map.put("id", goods_id);
        addDisposable(apiServer.getCoupon(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // The position is echoed back so the view can match the reply to the row that
                // asked for it; on error nothing reaches the view.
                getView().onGetCouponSuccess(position);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void startIm() {
        //登录im
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            // An existing login skips both the signature request and the login call.
            getView().startImSuccess();
        } else {
            HashMap<String, String> map = new HashMap<>();
            addDisposable(apiServer.imUserSign(map), new BaseObserver<GetTokeanBean>(
                    getView(), false) {
                @Override
                public void onSuccess(BaseResponse<GetTokeanBean> response) {
                    // The account and signature from the server go straight to TUIKit.login, and a
                    // login failure is forwarded with its module, code and message.
                    TUIKit.login(response.getData().getUserAccount(), response.getData().getUserSig(), new IUIKitCallBack() {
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
                public void onError(String message) {
                    // A failure to fetch the signature only shows a toast; startImFail is not
                    // called, so the view gets no callback in this case.
                    ToastUtil.showShort(message);
                }
            });

        }
    }

    @Override
    public void getSpecs(String goodsid, boolean action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodsid);
        addDisposable(apiServer.getgoodsitem(map), new BaseObserver<List<SpecsBeanItem>>(
                getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<SpecsBeanItem>> response) {
                // A null list is ignored, and getSpecsSuccess is not called.
                if (null!=response.getData()) {
                    // set_use(1) is applied to every spec item of every group before the view sees
                    // the data, so each group's getSpecitem() must be non-null.
                    for (int i=0;i<response.getData().size();i++){
                        for (int j=0;j<response.getData().get(i).getSpecitem().size();j++){
                            response.getData().get(i).getSpecitem().get(j).set_use(1);
                        }
                    }
                    getView().getSpecsSuccess(response.getData(),action);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void getspecitem(String goodsid, String item_id, int position,boolean action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodsid);
        map.put("item_id", item_id);
        addDisposable(apiServer.getspecitem(map), new BaseObserver<List<SpecitemBean>>(
                getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<SpecitemBean>> response) {
                // position and action come back unchanged, which ties the reply to the request
                // that asked for it.
                getView().getspecitemSuccess(response.getData(),position,action);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void getspecgoods(String goodsid, String item_id,boolean action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodsid);
        map.put("item_id", item_id);
        addDisposable(apiServer.getspecgoods(map), new BaseObserver<SpecsValueBean>(
                getView(), true) {
            @Override
            public void onSuccess(BaseResponse<SpecsValueBean> response) {
                // action is passed back unchanged, the same as in the other spec calls.
                getView().getspecgoodsSuccess(response.getData(),action);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void evaluateList(boolean isRefresh, final String goods_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsid", goods_id);
        // Refresh always asks for page 1, and load-more asks for the page stored in pages.
        map.put("p", String.valueOf(isRefresh ? 1 : pages));
        addDisposable(apiServer.evaluateList(map), new BaseObserver<EvaluateList>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<EvaluateList> response) {
                // Paging state resets only on success, so a failed refresh keeps the old reviews
                // and page number.
                if (isRefresh) {
                    getView().closeRefresh(true);
                    pages = 1;
                    hasMoreData = true;
                    mList.clear();
                } else {
                    // Closes load-more with the previous flag; it is closed again below once the
                    // new flag is known.
                    getView().closeLoadMore(hasMoreData);
                }
                if (!Utils.isNullOrEmpty(response.getData().getList()) && hasMoreData) {
                    mList.addAll(response.getData().getList());
                    // A page with fewer than 10 rows is the last; e.g. pages 1 and 2 with 10 rows
                    // each move pages to 3, then 3 rows on page 3 stop paging.
                    if (response.getData().getList().size() < 10) {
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
                // Sends the whole accumulated list, not just this page, along with the server's
                // comment count.
                getView().onEvaluateSuccess(response.getData().getCommentcount(), mList);
            }

            @Override
            public void onError(String message) {
                // On failure, pages and hasMoreData stay as they were, so the next load-more
                // retries the same page.
                if (isRefresh) {
                    getView().closeRefresh(false);
                } else {
                    getView().closeLoadMore(hasMoreData);
                }
                ToastUtil.showShort(message);
            }
        });
    }

}
