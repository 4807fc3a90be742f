/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method maps to one POST path and returns an RxJava Observable of
 * BaseResponse, typed with the payload the caller expects. Most methods send a form-encoded body
 * built from a caller-supplied HashMap of field names to values. Upload-style methods instead take
 * lists of prepared multipart parts, some with a second list for files. Calling a method sends
 * nothing: the request goes out when the Observable is subscribed, and each subscription sends its
 * own request. The interface holds no state, so any order between calls is up to callers.
 */
package com.quavonex.chazhijia.http;

import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ActivityTypeList;
import com.quavonex.chazhijia.bean.AddCartBean;
import com.quavonex.chazhijia.bean.AddressListBean;
import com.quavonex.chazhijia.bean.AddressMemberListBean;
import com.quavonex.chazhijia.bean.AfterSaleTypeBean;
import com.quavonex.chazhijia.bean.AnswerBean;
import com.quavonex.chazhijia.bean.BrandJoinBean;
import com.quavonex.chazhijia.bean.BusinessCat;
import com.quavonex.chazhijia.bean.BusinessInBean;
import com.quavonex.chazhijia.bean.BuyershowBean;
import com.quavonex.chazhijia.bean.CartList;
import com.quavonex.chazhijia.bean.ClassBean;
import com.quavonex.chazhijia.bean.ClassBrandBean;
import com.quavonex.chazhijia.bean.ClassGoodsList;
import com.quavonex.chazhijia.bean.ClassSecondBean;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.bean.CollectBean;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;
import com.quavonex.chazhijia.bean.CouponBean;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.bean.EnrollmentorderDetail;
import com.quavonex.chazhijia.bean.EvaluateList;
import com.quavonex.chazhijia.bean.Extensionlist;
import com.quavonex.chazhijia.bean.ExtensiontypeList;
import com.quavonex.chazhijia.bean.FinanDetailBean;
import com.quavonex.chazhijia.bean.FinanicalBean;
import com.quavonex.chazhijia.bean.GetInfoBean;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.GoodsDetailBean;
import com.quavonex.chazhijia.bean.GoodsDetailBottomBean;
import com.quavonex.chazhijia.bean.GoodsspecBean;
import com.quavonex.chazhijia.bean.HomeBanner;
import com.quavonex.chazhijia.bean.HomeIndexBean;
import com.quavonex.chazhijia.bean.HomeMenuBean;
import com.quavonex.chazhijia.bean.HotNewsBean;
import com.quavonex.chazhijia.bean.ImgUrl;
import com.quavonex.chazhijia.bean.InviteBean;
import com.quavonex.chazhijia.bean.InviteListBean;
import com.quavonex.chazhijia.bean.IsMessageBean;
import com.quavonex.chazhijia.bean.LogisticInfoBean;
import com.quavonex.chazhijia.bean.MessBean;
import com.quavonex.chazhijia.bean.MoneyOffBean;
import com.quavonex.chazhijia.bean.NewInfoBean;
import com.quavonex.chazhijia.bean.NewsBean;
import com.quavonex.chazhijia.bean.OrderSn;
import com.quavonex.chazhijia.bean.PayBean;
import com.quavonex.chazhijia.bean.PayReadyBean;
import com.quavonex.chazhijia.bean.PromorderList;
import com.quavonex.chazhijia.bean.PromorderShow;
import com.quavonex.chazhijia.bean.ShippingBean;
import com.quavonex.chazhijia.bean.ShippinglistItem;
import com.quavonex.chazhijia.bean.ShopInfo;
import com.quavonex.chazhijia.bean.ShopOrderDetails;
import com.quavonex.chazhijia.bean.ShopOrderListData;
import com.quavonex.chazhijia.bean.ShopSettingValue;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.bean.SpecsValueBean;
import com.quavonex.chazhijia.bean.StorGoodsDetais;
import com.quavonex.chazhijia.bean.StorGoodsListItem;
import com.quavonex.chazhijia.bean.StoreAftersaleDetailBean;
import com.quavonex.chazhijia.bean.StoreClassBean;
import com.quavonex.chazhijia.bean.StoreDetailBean;
import com.quavonex.chazhijia.bean.SupplyDetailsBean;
import com.quavonex.chazhijia.bean.TransactionBean;
import com.quavonex.chazhijia.bean.TypeListBean;
import com.quavonex.chazhijia.bean.TypeListContent;
import com.quavonex.chazhijia.bean.UpdateCart;
import com.quavonex.chazhijia.bean.UserInfo;
import com.quavonex.chazhijia.bean.UserInfoBean;
import com.quavonex.chazhijia.bean.WithdrawalBean;
import com.quavonex.chazhijia.bean.storeAftersaleBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 项目中所有请求统一写在此类，返回指定类型对象
 */
public interface ApiServer {
    //验证码
    @FormUrlEncoded
    @POST("/Api/Currency/sendsms")
    Observable<BaseResponse> getVerifyingCode(@FieldMap HashMap<String, String> params);

    //导航栏目数据
    @FormUrlEncoded
    @POST("/Api/Index/index")
    Observable<BaseResponse<HomeIndexBean>> getIndex(@FieldMap HashMap<String, String> params);

    //启动页
    @FormUrlEncoded
    @POST("/Api/Api/startup")
    Observable<BaseResponse> getStartUp(@FieldMap HashMap<String, String> params);

    //首页广告位图标
    @FormUrlEncoded
    @POST("/Api/Index/adicons")
    Observable<BaseResponse<List<HomeMenuBean>>> getHomeAdIcons(@FieldMap HashMap<String, String> params);

    //首页广告位1
    @FormUrlEncoded
    @POST("/Api/Index/adcode")
    Observable<BaseResponse<List<HomeBanner>>> getHomeBanner(@FieldMap HashMap<String, String> params);

    //首页推荐品牌
    @FormUrlEncoded
    @POST("/Api/Index/goodlist")
    Observable<BaseResponse<List<GoodsBean>>> getIndexGoodlist(@FieldMap HashMap<String, String> params);

    //商品分类首页品牌特卖
    @FormUrlEncoded
    @POST("/Api/Goods/primary")
    Observable<BaseResponse<List<ClassBean>>> getPrimary(@FieldMap HashMap<String, String> params);

    //商品二级分类品牌列表
    @FormUrlEncoded
    @POST("/Api/goods/brand")
    Observable<BaseResponse<ClassBrandBean>> getClassBrand(@FieldMap HashMap<String, String> params);

    //商品二级分类品牌特色商品列表
    @FormUrlEncoded
    @POST("/Api/Goods/goodlist")
    Observable<BaseResponse<List<ClassGoodsList>>> getClassGoodsList(@FieldMap HashMap<String, String> params);

    //商品分类二级分类
    @FormUrlEncoded
    @POST("/Api/Goods/secondary")
    Observable<BaseResponse<ClassSecondBean>> getSecondary(@FieldMap HashMap<String, String> params);

    //热点
    @FormUrlEncoded
    @POST("/Api/Index/hotspot")
    Observable<BaseResponse<HotNewsBean>> hotspot(@FieldMap HashMap<String, String> params);

    //新热点实时
    @FormUrlEncoded
    @POST("/Api/Index/hotspotlist")
    Observable<BaseResponse<NewInfoBean>> hotspotlist(@FieldMap HashMap<String, String> params);

    //新热点公告
    @FormUrlEncoded
    @POST("/api/Index/hotspotdetail")
    Observable<BaseResponse<NewInfoBean>> hotspotdetail(@FieldMap HashMap<String, String> params);

    //热点公告
    @FormUrlEncoded
    @POST("/Api/Index/indexdisclose")
    Observable<BaseResponse<NewInfoBean>> indexdisclose(@FieldMap HashMap<String, String> params);

    //搜索
    @FormUrlEncoded
    @POST("/api/Index/goods")
    Observable<BaseResponse<List<GoodsBean>>> getSearchGoods(@FieldMap HashMap<String, String> params);

    //密码登录
    @FormUrlEncoded
    @POST("/Api/Member/login")
    Observable<BaseResponse<GetTokeanBean>> passLogin(@FieldMap HashMap<String, String> params);

    //验证码登录
    @FormUrlEncoded
    @POST("/Api/Member/code_login")
    Observable<BaseResponse<GetTokeanBean>> codeLogin(@FieldMap HashMap<String, String> params);

    //注册
    @FormUrlEncoded
    @POST("/Api/Member/register")
    Observable<BaseResponse<GetTokeanBean>> register(@FieldMap HashMap<String, String> params);

    //绑定第三方登录
    @FormUrlEncoded
    @POST("/Api/Member/bindreg")
    Observable<BaseResponse<GetTokeanBean>> bindreg(@FieldMap HashMap<String, String> params);

    //忘记密码
    @FormUrlEncoded
    @POST("/Api/Member/forgetpwd")
    Observable<BaseResponse> forgetpwd(@FieldMap HashMap<String, String> params);

    //第三方接入
    @FormUrlEncoded
    @POST("/Api/Member/thirdlogin")
    Observable<BaseResponse<GetTokeanBean>> thirdlogin(@FieldMap HashMap<String, String> params);

    //个人中心数据
    @FormUrlEncoded
    @POST("/Api/Member/getmyuser")
    Observable<BaseResponse<UserInfoBean>> getMyUser(@FieldMap HashMap<String, String> params);

    //获取用户信息
    @FormUrlEncoded
    @POST("/Api/Member/getuserinfo")
    Observable<BaseResponse<UserInfo>> getUserInfo(@FieldMap HashMap<String, String> params);

    //编辑用户信息
    @Multipart
    @POST("/Api/Member/edituserinfo")
    Observable<BaseResponse> edituserinfo(@Part List<MultipartBody.Part> params);

    //收藏店铺列表
    @FormUrlEncoded
    @POST("/Api/Member/storecollect")
    Observable<BaseResponse<CollectBean>> storecollect(@FieldMap HashMap<String, String> params);

    //收藏商品列表
    @FormUrlEncoded
    @POST("/Api/Member/goodscollect")
    Observable<BaseResponse<CollectBean>> goodscollect(@FieldMap HashMap<String, String> params);

    //取消收藏
    @FormUrlEncoded
    @POST("/Api/Member/storedel")
    Observable<BaseResponse<Object>> storeCollectDel(@FieldMap HashMap<String, String> params);

    //取消收藏
    @FormUrlEncoded
    @POST("/Api/Goods/goodsdel")
    Observable<BaseResponse<Object>> goodsCollectDel(@FieldMap HashMap<String, String> params);

    //商品收藏
    @FormUrlEncoded
    @POST("/Api/Goods/goodcollect")
    Observable<BaseResponse> goodcollect(@FieldMap HashMap<String, String> params);

    //商品详情
    @FormUrlEncoded
    @POST("/Api/Goods/goodsdetail")
    Observable<BaseResponse<GoodsDetailBean>> goodsDetail(@FieldMap HashMap<String, String> params);

    //商品详情底部
    @FormUrlEncoded
    @POST("/Api/Goods/store")
    Observable<BaseResponse<GoodsDetailBottomBean>> goodsDetailBottom(@FieldMap HashMap<String, String> params);

    //地区列表
    @FormUrlEncoded
    @POST("/Api/Currency/getregionlist")
    Observable<BaseResponse<AddressListBean>> getAddressList(@FieldMap HashMap<String, String> params);

    //提现
    @FormUrlEncoded
    @POST("/Api/Member/withdrawals")
    Observable<BaseResponse> toWithdrawals(@FieldMap HashMap<String, String> params);

    //绑定支付宝
    @FormUrlEncoded
    @POST("/Api/Member/bindalipay")
    Observable<BaseResponse> toBindAlipay(@FieldMap HashMap<String, String> params);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("/Api/Member/withd_rawals")
    Observable<BaseResponse<WithdrawalBean>> withdRawals(@FieldMap HashMap<String, String> params);

    /**
     * 绑定支付宝信息
     */
    @FormUrlEncoded
    @POST("/Api/Member/bind_alipay")
    Observable<BaseResponse<WithdrawalBean>> getBindAlipayData(@FieldMap HashMap<String, String> params);

    //邀请奖励
    @FormUrlEncoded
    @POST("/Api/Member/invite")
    Observable<BaseResponse<InviteBean>> invite(@FieldMap HashMap<String, String> params);

    //邀请好友
    @FormUrlEncoded
    @POST("/Api/Member/invite_reward")
    Observable<BaseResponse<InviteListBean>> invite_reward(@FieldMap HashMap<String, String> params);

    //支付第二步
    @FormUrlEncoded
    @POST("/Api/Cart/paysteptwo")
    Observable<BaseResponse<PayReadyBean>> payReady(@FieldMap HashMap<String, String> params);

    //获取商品评论列表
    @FormUrlEncoded
    @POST("/Api/Goods/evaluate")
    Observable<BaseResponse<EvaluateList>> evaluateList(@FieldMap HashMap<String, String> params);

    //举报评论
    @FormUrlEncoded
    @POST("/Api/Goods/commentreport")
    Observable<BaseResponse> commentreport(@FieldMap HashMap<String, String> params);

    //领取优惠券
    @FormUrlEncoded
    @POST("/Api/Goods/getcoupon")
    Observable<BaseResponse<Object>> getCoupon(@FieldMap HashMap<String, String> params);

    //商品优惠券列表
    @FormUrlEncoded
    @POST("/Api/Goods/couponlist")
    Observable<BaseResponse<List<CouponList>>> couponList(@FieldMap HashMap<String, String> params);


    //活动商品
    @FormUrlEncoded
    @POST("/Api/Goods/activegoods")
    Observable<BaseResponse<List<GoodsBean>>> activeGoods(@FieldMap HashMap<String, String> params);

    //获取购物车
    @FormUrlEncoded
    @POST("/Api/Cart/cartlist")
    Observable<BaseResponse<CartList>> cartList(@FieldMap HashMap<String, String> params);

    //更新购物车
    @FormUrlEncoded
    @POST("/Api/Cart/asyncupdatecart")
    Observable<BaseResponse<UpdateCart>> asyncUpdateCart(@FieldMap HashMap<String, String> params);

    //添加item获取cartId
    @FormUrlEncoded
    @POST("/Api/Cart/addcart")
    Observable<BaseResponse<AddCartBean>> addCart(@FieldMap HashMap<String, String> params);

    //修改购物车数量
    @FormUrlEncoded
    @POST("/Api/Cart/changenum")
    Observable<BaseResponse> cartChangeNum(@FieldMap HashMap<String, String> params);

    //购物车删除
    @FormUrlEncoded
    @POST("/Api/Cart/delete")
    Observable<BaseResponse> cartDel(@FieldMap HashMap<String, String> params);

    //提交订单
    @FormUrlEncoded
    @POST("/Api/Cart/submitorder")
    Observable<BaseResponse<ConfirmOrderBean>> submitOrder(@FieldMap HashMap<String, String> params);

    //uploadshippingno
    @FormUrlEncoded
    @POST("/Api/Store/uploadshippingno")
    Observable<BaseResponse> uploadshippingno(@FieldMap HashMap<String, String> params);

    /**
     * Fetches logistics tracking data for an order as a LogisticInfoBean, sending whatever form
     * fields the caller put in the map. The path has no leading slash, so Retrofit resolves it
     * against the base URL's own path instead of the host root. It reaches the same server
     * location as the slash-prefixed paths only when the base URL ends at '/'. As with every
     * FieldMap method here, Retrofit throws IllegalArgumentException when the map itself, or any
     * key or value in it, is null. An empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("Api/Api/queryExpress")
    Observable<BaseResponse<LogisticInfoBean>> getOrderLogisticInfo(@FieldMap HashMap<String, String> params);


    /**
     * Posts a change of specification for a cart entry as form fields. The return type is the raw
     * BaseResponse, so the data part of the reply is not typed. Callers that need it must cast it
     * themselves, and checking success is up to them. The identifying fields for the cart line and
     * its new spec are whatever the caller puts in the map; this declaration does not fix their
     * names.
     */
    @FormUrlEncoded
    @POST("/Api/Cart/changecartspec")
    Observable<BaseResponse> changecartspec(@FieldMap HashMap<String, String> params);

    //收货地址列表
    @FormUrlEncoded
    @POST("/Api/Member/addresslist")
    Observable<BaseResponse<AddressMemberListBean>> addresslist(@FieldMap HashMap<String, String> params);

    //编辑添加收货地址
    @FormUrlEncoded
    @POST("/Api/Member/address")
    Observable<BaseResponse> editAddress(@FieldMap HashMap<String, String> params);

    //优惠券使用说明
    @FormUrlEncoded
    @POST("/Api/Article/service")
    Observable<BaseResponse<NewsBean>> getNews(@FieldMap HashMap<String, String> params);

    //评论晒单
    @Multipart
    @POST("/Api/Order/addcomment")
    Observable<BaseResponse> addcomment(@Part List<MultipartBody.Part> params);

    //评论晒单
    @FormUrlEncoded
    @POST("/Api/Order/addcomment")
    Observable<BaseResponse> addcommentMap(@FieldMap HashMap<String, String> params);


    //常见问题
    @FormUrlEncoded
    @POST("/Api/Article/answers")
    Observable<BaseResponse<AnswerBean>> answers(@FieldMap HashMap<String, String> params);

    //transaction
    @FormUrlEncoded
    @POST("/Api/Store/transaction")
    Observable<BaseResponse<TransactionBean>> transaction(@FieldMap HashMap<String, String> params);

    //finanical
    @FormUrlEncoded
    @POST("/Api/Order/finanical")
    Observable<BaseResponse<FinanicalBean>> finanical(@FieldMap HashMap<String, String> params);

    //finandetail
    @FormUrlEncoded
    @POST("/Api/Order/finandetail")
    Observable<BaseResponse<FinanDetailBean>> finandetail(@FieldMap HashMap<String, String> params);

    //enrollmentorder
    @FormUrlEncoded
    @POST("/Api/Store/enrollmentorder")
    Observable<BaseResponse<ActivityTypeList>> enrollmentorder(@FieldMap HashMap<String, String> params);

    //enrollmentorderdetail
    @FormUrlEncoded
    @POST("/Api/Store/enrollmentorderdetail")
    Observable<BaseResponse<EnrollmentorderDetail>> enrollmentoreerdetail(@FieldMap HashMap<String, String> params);

    //enrollmentsubmit
    @FormUrlEncoded
    @POST("/Api/Store/enrollmentsubmit")
    Observable<BaseResponse<OrderSn>> enrollmentsubmit(@FieldMap HashMap<String, String> params);

    //服务中心
    @FormUrlEncoded
    @POST("/Api/Article/serdetail")
    Observable<BaseResponse<List<MessBean>>> getServiceMess(@FieldMap HashMap<String, String> params);

    //优惠券列表
    @FormUrlEncoded
    @POST("/Api/Member/couponlist")
    Observable<BaseResponse<CouponBean>> couponlist(@FieldMap HashMap<String, String> params);

    //分类列表
    @FormUrlEncoded
    @POST("/Api/member/supplycate")
    Observable<BaseResponse<TypeListBean>> supplycate(@FieldMap HashMap<String, String> params);

    //供求详情
    @FormUrlEncoded
    @POST("/Api/Member/supply")
    Observable<BaseResponse<TypeListContent>> supplydetail(@FieldMap HashMap<String, String> params);

    //clearMess
    @FormUrlEncoded
    @POST("/Api/Article/serdel")
    Observable<BaseResponse> clearMess(@FieldMap HashMap<String, String> params);

    //supinsert
    @Multipart
    @POST("/Api/Member/supinsert")
    Observable<BaseResponse> supinsert(@Part List<MultipartBody.Part> params);

    //supdetail
    @FormUrlEncoded
    @POST("/Api/Member/supdetail")
    Observable<BaseResponse<SupplyDetailsBean>> supdetail(@FieldMap HashMap<String, String> params);

    //supplydel
    @FormUrlEncoded
    @POST("/Api/Member/supplydel")
    Observable<BaseResponse> supplydel(@FieldMap HashMap<String, String> params);

    //disclose
    @Multipart
    @POST("/Api/Index/disclose")
    Observable<BaseResponse> disclose(@Part List<MultipartBody.Part> params);

    //buyerset
    @Multipart
    @POST("/Api/Member/buyerset")
    Observable<BaseResponse> buyerset(@Part List<MultipartBody.Part> params);

    //buyerset
    @FormUrlEncoded
    @POST("/Api/Member/buyerset")
    Observable<BaseResponse> buyerset(@FieldMap HashMap<String, String> params);

    //buyershow
    @FormUrlEncoded
    @POST("/Api/Member/buyershow")
    Observable<BaseResponse<BuyershowBean>> buyershow(@FieldMap HashMap<String, String> params);

    //attestbuyer
    @Multipart
    @POST("/Api/Member/attestbuyer")
    Observable<BaseResponse> attestbuyer(@Part List<MultipartBody.Part> params, @Part List<MultipartBody.Part> files);

    //isMessage
    @FormUrlEncoded
    @POST("/Api/member/message")
    Observable<BaseResponse<IsMessageBean>> isMessage(@FieldMap HashMap<String, String> params);

    /**
     * 获取支付信息
     */
    @Multipart
    @POST("/Api/Payment/getpay")
    Observable<BaseResponse<PayBean>> getPay(@Part List<MultipartBody.Part> params);

    //goodShandle
    @FormUrlEncoded
    @POST("/Api/Store/goodshandle")
    Observable<BaseResponse> goodShandle(@FieldMap HashMap<String, String> params);

    /**
     * 获取物流公司列表
     */
    @FormUrlEncoded
    @POST("/Api/Api/getshippinglist")
    Observable<BaseResponse<List<ShippinglistItem>>> getshippinglist(@FieldMap HashMap<String, String> params);

    //activesubmit
    @FormUrlEncoded
    @POST("/Api/Store/activesubmit")
    Observable<BaseResponse> activesubmit(@FieldMap HashMap<String, String> params);


    //storeClass
    @FormUrlEncoded
    @POST("/Api/Storegood/storeprimary")
    Observable<BaseResponse<List<StoreClassBean>>> storeClass(@FieldMap HashMap<String, String> params);

    //correction
    @FormUrlEncoded
    @POST("/Api/member/correction")
    Observable<BaseResponse> correction(@FieldMap HashMap<String, String> params);

    /**
     * 上传单张图片
     */
    @Multipart
    @POST("/Api/Api/uploadimg")
    Observable<BaseResponse<ImgUrl>> uploadimgOne(@Part List<MultipartBody.Part> params);

    /**
     * 上传多张图片
     */
    @Multipart
    @POST("/Api/Api/uploadimg")
    Observable<BaseResponse<ImgUrl>> uploadimgs(@Part List<MultipartBody.Part> params, @Part List<MultipartBody.Part> files);

    //获取商品规格数据
    @FormUrlEncoded
    @POST("/Api/Store/goodsspec")
    Observable<BaseResponse<List<GoodsspecBean>>> goodsspec(@FieldMap HashMap<String, String> params);

    //获取规格值数据
    @FormUrlEncoded
    @POST("/Api/Goods/getspecgoods")
    Observable<BaseResponse<SpecsValueBean>> getspecgoods(@FieldMap HashMap<String, String> params);

    //取消原因
    @FormUrlEncoded
    @POST("Api/Currency/getcancelreason")
    Observable<BaseResponse<List<String>>> getcancelreason(@FieldMap HashMap<String, String> params);

    //售后处理
    @Multipart
    @POST("/Api/Order/aftersjuhehandle")
    Observable<BaseResponse> aftersjuhehandle1(@Part List<MultipartBody.Part> params);

    //售后处理
    @Multipart
    @POST("/Api/Order/aftersjuhehandle")
    Observable<BaseResponse<ShippingBean>> aftersjuhehandle(@Part List<MultipartBody.Part> params);

    //保存商品
    @Multipart
    @POST("/Api/Store/savegoods")
    Observable<BaseResponse> savegoods(@Part List<MultipartBody.Part> params);

    //退款订单
    @FormUrlEncoded
    @POST("/Api/Store/refundorder")
    Observable<BaseResponse> refundorder(@FieldMap HashMap<String, String> params);

    //获取品牌类目申请列表数据
    @FormUrlEncoded
    @POST("/Api/Goods/brandgue")
    Observable<BaseResponse<BrandJoinBean>> brandJoinList(@FieldMap HashMap<String, String> params);

    //获取IM用户签名
    @FormUrlEncoded
    @POST("/Api/Api/createUserSig")
    Observable<BaseResponse<GetTokeanBean>> imUserSign(@FieldMap HashMap<String, String> params);


    //获取订单列表
    @FormUrlEncoded
    @POST("/Api/Order/orderlist")
    Observable<BaseResponse<List<ShopOrderListData>>> orderlist(@FieldMap HashMap<String, String> params);


    //获取商家规格名称列表
    @FormUrlEncoded
    @POST("/Api/Goods/getgoodsitem")
    Observable<BaseResponse<List<SpecsBeanItem>>> getgoodsitem(@FieldMap HashMap<String, String> params);

    //获取商家规格值
    @FormUrlEncoded
    @POST("/Api/Goods/getspecitem")
    Observable<BaseResponse<List<SpecitemBean>>> getspecitem(@FieldMap HashMap<String, String> params);

    //订单详情
    @FormUrlEncoded
    @POST("/Api/Order/orderdetail")
    Observable<BaseResponse<ShopOrderDetails>> orderdetail(@FieldMap HashMap<String, String> params);

    /**
     * Loads the store's home data into a ShopInfo. Like the other FieldMap methods, it is a cold
     * Observable. Subscribing twice, for example once for a refresh and once for the first screen,
     * sends two separate POSTs to /Api/Store/storeindex instead of sharing one reply. To reuse a
     * result, callers must cache it or share the stream themselves.
     */
    @FormUrlEncoded
    @POST("/Api/Store/storeindex")
    Observable<BaseResponse<ShopInfo>> storeindex(@FieldMap HashMap<String, String> params);

    //活动
    @FormUrlEncoded
    @POST("/Api/Store/promorder")
    Observable<BaseResponse> promorderSumbit(@FieldMap HashMap<String, String> params);

    //getSystemMess
    @FormUrlEncoded
    @POST("/Api/Article/servicedetail")
    Observable<BaseResponse<List<MessBean>>> getSystemMess(@FieldMap HashMap<String, String> params);

    //支付商家入驻
    @Multipart
    @POST("/Api/Member/settlestore")
    Observable<BaseResponse> settleStore(@Part List<MultipartBody.Part> params, @Part List<MultipartBody.Part> files);

    //settlestoreshow
    @FormUrlEncoded
    @POST("/Api/Member/settlestoreshow")
    Observable<BaseResponse<BusinessInBean>> settlestoreshow(@FieldMap HashMap<String, String> params);

    //shopGoodsDetails
    @FormUrlEncoded
    @POST("/Api/Store/editgoods")
    Observable<BaseResponse<StorGoodsDetais>> shopGoodsDetails(@FieldMap HashMap<String, String> params);


    //商家商品列表
    @FormUrlEncoded
    @POST("/Api/Store/storegoodslist")
    Observable<BaseResponse<List<StorGoodsListItem>>> storegoodslist(@FieldMap HashMap<String, String> params);

    //店铺详情
    @FormUrlEncoded
    @POST("/Api/Storegood/storedetail")
    Observable<BaseResponse<StoreDetailBean>> storeDetail(@FieldMap HashMap<String, String> params);

    //商品列表
    @FormUrlEncoded
    @POST("/Api/Storegood/storegood")
    Observable<BaseResponse<List<GoodsBean>>> storeGoodsList(@FieldMap HashMap<String, String> params);

    //商家售后处理
    @Multipart
    @POST("/Api/Store/storeafterhandle")
    Observable<BaseResponse> storeafterhandle(@Part List<MultipartBody.Part> params);

    /**
     * Sends an updated shipping record for a store order as form fields and expects no typed
     * payload back, because the response type is the raw BaseResponse. Whether the update
     * succeeded can only be read from the envelope. It uses the same form-field style as
     * uploadshippingno but posts to a different path.
     */
    @FormUrlEncoded
    @POST("/Api/Store/updateshipping")
    Observable<BaseResponse> updateshipping(@FieldMap HashMap<String, String> params);

    //店铺列表
    @FormUrlEncoded
    @POST("/Api/Storegood/storelist")
    Observable<BaseResponse<List<GoodsBean>>> storelist(@FieldMap HashMap<String, String> params);

    //店铺收藏
    @FormUrlEncoded
    @POST("/Api/storegood/collect")
    Observable<BaseResponse<Object>> storeCollect(@FieldMap HashMap<String, String> params);

    /**
     * Multipart form of the store-info edit, so parts such as image files can travel with the text
     * fields. editstoreinfoName below posts to the same /Api/Store/editstoreinfo path but as
     * form-url-encoded fields. Callers pick one by the shape of the data they have, a list of
     * parts or a map of strings, not by a different endpoint.
     */
    @Multipart
    @POST("/Api/Store/editstoreinfo")
    Observable<BaseResponse> editstoreinfo(@Part List<MultipartBody.Part> params);

    /**
     * Reads store settings from the Store controller and deserializes the data part into a
     * ShopSettingValue. It shares the last path segment with the Member-controller storesetMember
     * methods below. Those write settings and return an untyped envelope, so the two paths are
     * separate requests and not interchangeable.
     */
    @FormUrlEncoded
    @POST("/Api/Store/storeset")
    Observable<BaseResponse<ShopSettingValue>> storeset(@FieldMap HashMap<String, String> params);

    /**
     * Form-encoded overload of storesetMember. Java picks between this and the multipart overload
     * below by argument type: a HashMap<String, String> binds here, and a List<MultipartBody.Part>
     * binds to the next method. Both POST to /Api/Member/storeset and both return a raw
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("/Api/Member/storeset")
    Observable<BaseResponse> storesetMember(@FieldMap HashMap<String, String> params);

    /**
     * Multipart overload of storesetMember for when the settings include file parts. Every element
     * of the list is sent as its own part in list order, so each part must already carry its name
     * and body when it is built. The interface adds nothing to the parts.
     */
    @Multipart
    @POST("/Api/Member/storeset")
    Observable<BaseResponse> storesetMember(@Part List<MultipartBody.Part> params);

    /**
     * Form-url-encoded counterpart of editstoreinfo that posts plain text fields, such as a name,
     * to the same /Api/Store/editstoreinfo path. No files can be attached this way. Any change
     * that needs an image must go through the multipart editstoreinfo instead.
     */
    @FormUrlEncoded
    @POST("/Api/Store/editstoreinfo")
    Observable<BaseResponse> editstoreinfoName(@FieldMap HashMap<String, String> params);

    /**
     * Loads one after-sale case from the store side. It returns the same StoreAftersaleDetailBean
     * type as useraftersaledetail below, which reads from the Order controller. The same model
     * class can therefore render either view, but which path is called decides whose data comes
     * back.
     */
    @FormUrlEncoded
    @POST("/Api/Store/storeaftersaledetail")
    Observable<BaseResponse<StoreAftersaleDetailBean>> storeaftersaledetail(@FieldMap HashMap<String, String> params);

    /**
     * Buyer-side twin of storeaftersaledetail. It posts to /Api/Order/aftersaledetail and parses
     * the reply into the same StoreAftersaleDetailBean. Both endpoints must keep compatible JSON
     * shapes, because one model class is bound to both replies.
     */
    @FormUrlEncoded
    @POST("/Api/Order/aftersaledetail")
    Observable<BaseResponse<StoreAftersaleDetailBean>> useraftersaledetail(@FieldMap HashMap<String, String> params);

    /**
     * Fetches after-sale data from the Order controller into a storeAftersaleBean. The same bean
     * type is also bound to aftersalelist and storeaftersale. Changing that class affects three
     * endpoints at once.
     */
    @FormUrlEncoded
    @POST("/Api/Order/aftersale")
    Observable<BaseResponse<storeAftersaleBean>> aftersale(@FieldMap HashMap<String, String> params);

    /**
     * Posts an order-level action to /Api/Order/onemore and returns a raw BaseResponse with an
     * untyped data part. Which order it refers to comes only from the fields the caller puts in
     * the map.
     */
    @FormUrlEncoded
    @POST("/Api/Order/onemore")
    Observable<BaseResponse> onemore(@FieldMap HashMap<String, String> params);

    /**
     * Multipart post for order handling. The parts list goes out as-is, so text fields and any
     * files must be wrapped as MultipartBody.Part beforehand. The reply is an untyped
     * BaseResponse, so success can only be read from the envelope.
     */
    @Multipart
    @POST("/Api/Order/orderhandle")
    Observable<BaseResponse> orderhandle(@Part List<MultipartBody.Part> params);

    /**
     * Store-side order list. It parses into the same List<ShopOrderListData> used by the
     * buyer-side orderlist. Both list screens can share one item model, as long as both endpoints
     * return the same fields.
     */
    @FormUrlEncoded
    @POST("/Api/Store/storeorderlist")
    Observable<BaseResponse<List<ShopOrderListData>>> storeorderlist(@FieldMap HashMap<String, String> params);

    /**
     * Store-side order detail. It is bound to the same ShopOrderDetails class as the buyer-side
     * orderdetail. The controller in the path, Store here and Order there, decides which side's
     * data comes back.
     */
    @FormUrlEncoded
    @POST("/Api/Store/storeorderdetail")
    Observable<BaseResponse<ShopOrderDetails>> storeorderdetail(@FieldMap HashMap<String, String> params);

    /**
     * Lists after-sale cases from the Order controller into a storeAftersaleBean, the same type
     * returned by aftersale and storeaftersale. The three paths share one model even though they
     * are separate endpoints.
     */
    @FormUrlEncoded
    @POST("/Api/Order/aftersalelist")
    Observable<BaseResponse<storeAftersaleBean>> aftersalelist(@FieldMap HashMap<String, String> params);

    /**
     * Multipart request whose reply is read into a GetInfoBean. The path has no leading slash, so
     * Retrofit resolves it against the base URL's path, not the host root. The image or other
     * content is supplied as prepared parts.
     */
    @Multipart
    @POST("Api/Currency/getbusinessinfo")
    Observable<BaseResponse<GetInfoBean>> getbusinessinfo(@Part List<MultipartBody.Part> params);

    /**
     * Same shape as getbusinessinfo: a multipart post to a relative path, with a GetInfoBean
     * reply. The two methods share one result class, so both endpoints must fill it in compatible
     * ways.
     */
    @Multipart
    @POST("Api/Currency/getidcard")
    Observable<BaseResponse<GetInfoBean>> getidcard(@Part List<MultipartBody.Part> params);

    //经营类目
    @FormUrlEncoded
    @POST("/Api/Currency/getcategory")
    Observable<BaseResponse<BusinessCat>> getcategory(@FieldMap HashMap<String, String> params);

    /**
     * Posts an attention action as form fields with BaseResponse<Object> as the reply type. The
     * data part is kept untyped, so callers should read only the envelope or cast the payload
     * themselves.
     */
    @FormUrlEncoded
    @POST("/Api/Member/attention")
    Observable<BaseResponse<Object>> attention(@FieldMap HashMap<String, String> params);


    /**
     * Applies for after-sale on an order and reads the data part into an AfterSaleTypeBean, a
     * different model from the storeAftersaleBean used by the after-sale list and detail calls.
     */
    @FormUrlEncoded
    @POST("/Api/Order/applyafter")
    Observable<BaseResponse<AfterSaleTypeBean>> applyafter(@FieldMap HashMap<String, String> params);

    /**
     * Store-side after-sale list, bound to storeAftersaleBean like aftersale and aftersalelist. It
     * posts to the Store controller, so the store whose cases are returned is decided by the
     * fields in the map.
     */
    @FormUrlEncoded
    @POST("/Api/Store/storeaftersale")
    Observable<BaseResponse<storeAftersaleBean>> storeaftersale(@FieldMap HashMap<String, String> params);

    //图形验证码
    @FormUrlEncoded
    @POST("Api/Api/getvertifycode")
    Observable<BaseResponse<CodeBean>> getvertifycodePic(@FieldMap HashMap<String, String> params);

    //推广订单列表
    @FormUrlEncoded
    @POST("/Api/Store/promorderlist")
    Observable<BaseResponse<PromorderList>> promorderlist(@FieldMap HashMap<String, String> params);

    //推广订单详情
    @FormUrlEncoded
    @POST("/Api/Store/promordershow")
    Observable<BaseResponse<PromorderShow>> promordershow(@FieldMap HashMap<String, String> params);

    //满减商品
    @FormUrlEncoded
    @POST("/Api/Goods/promgoods")
    Observable<BaseResponse<MoneyOffBean>> promgoods(@FieldMap HashMap<String, String> params);

    //extensionshow
    @FormUrlEncoded
    @POST("/Api/Store/extensionshow")
    Observable<BaseResponse<Extensionlist>> extensionshow(@FieldMap HashMap<String, String> params);

    //extensiontype
    @FormUrlEncoded
    @POST("/Api/Store/extensiontype")
    Observable<BaseResponse<ExtensiontypeList>> extensiontype(@FieldMap HashMap<String, String> params);

    //获取活动列表
    @FormUrlEncoded
    @POST("api/Activity/get_activities?")
    Observable<BaseResponse<HashMap<String, String>>> getMain3(@FieldMap HashMap<String, String> params);

    //获取活动列表
    @POST("api/Activity/get_activities?")
    Observable<BaseResponse<List<String>>> getMain(@Query("time") String time);

    //获取活动列表
    @FormUrlEncoded
    @POST("api/Activity/get_activities?")
    Observable<BaseResponse<List<String>>> getMain2(@Field("time") String time);

}
