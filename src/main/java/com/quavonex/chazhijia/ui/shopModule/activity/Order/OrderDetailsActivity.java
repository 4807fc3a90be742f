/*
 * Shows one shop order's details to either the buyer or the merchant. The order number, status
 * type and side come from the launch extras. Every onResume asks the presenter for the order, and
 * getStoreOrderDetailsSuccess redraws each section from the result. The merchant's bottom button
 * opens a cancel-request dialog or the shipping-entry screen. The buyer's buttons pass their
 * status tag to the presenter's toBt, and its success reloads the order. A pending-payment
 * countdown is tied to a generation counter so an older load's ticks are ignored, and voucher
 * images open in an ImageWatcher that takes back presses while it is showing.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Order;

import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.DataCheck;
import com.quavonex.chazhijia.bean.Goodslist;
import com.quavonex.chazhijia.bean.ShopOrderDetails;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.shopModule.adapter.OrderMangerShopListAdapter;
import com.quavonex.chazhijia.ui.shopModule.adapter.OrderPayImgtAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.OrderDetailsContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.OrderDetailstPresenter;
import com.quavonex.chazhijia.util.ImageLoad.GlideSimpleLoader;
import com.quavonex.chazhijia.util.RxHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.TimeUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity<OrderDetailstPresenter> implements OrderDetailsContract.View, View.OnClickListener {

    /**
     * Order number from the extras, defaulting to "0" when the key is absent. It is displayed,
     * copied and sent to every presenter call, and is never replaced by a value from the loaded
     * details.
     */
    private String orderNo;
    /**
     * Status code that picks the header branch in getStoreOrderDetailsSuccess. For buyers it is
     * overwritten on every load with the server's datastatus. It is also forwarded to toBt and to
     * the shipping-entry screen.
     */
    private int mType;
    @BindView(R.id.iv_order_tip_img)
    ImageView ivTipImg;
    @BindView(R.id.tv_order_time)
    TextView tvTime;
    @BindView(R.id.tv_order_tip)
    TextView tvTip;
    @BindView(R.id.tv_order_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_name)
    TextView tvName;
    @BindView(R.id.tv_order_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_remark)
    TextView tvReamrk;
    @BindView(R.id.rec_order_list)
    RecyclerView mRecycler;
    @BindView(R.id.tv_order_full_reduction)
    TextView tvFullReduction;
    @BindView(R.id.tv_order_freight_price)
    TextView tvFreightPrice;
    @BindView(R.id.tv_order_shop_total_price)
    TextView tvShopTotalPrice;
    @BindView(R.id.tv_order_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_order_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_item_order_bt)
    TextView tvBt1;
    @BindView(R.id.tv_item_order_bt_gray)
    TextView tvBt2;
    @BindView(R.id.lin_order_bottom)
    LinearLayout linBottom;


    @BindView(R.id.lin_order_bottom_total_price)
    LinearLayout linBottomPrice;
    @BindView(R.id.tv_order_bottom_total_price)
    TextView tvBottomPrice;
    @BindView(R.id.sc_order_main)
    ScrollView scMain;

    @BindView(R.id.tv_order_no_copy)
    TextView tvCopy;

    @BindView(R.id.lin_order_offline_pay_info)
    LinearLayout linOfflinePayInfo;
    @BindView(R.id.tv_order_bank_name1)
    TextView tvBankName1;
    @BindView(R.id.tv_order_bank_name2)
    TextView tvBankName2;
    @BindView(R.id.tv_order_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_order_bank_account_copy)
    TextView tvBankAccountCopy;

    @BindView(R.id.lin_order_pay)
    LinearLayout linOrderPay;
    @BindView(R.id.rec_order_pay)
    RecyclerView recPayImg;

    @BindView(R.id.lin_order_logistics)
    LinearLayout linLogistics;
    @BindView(R.id.tv_order_logistics)
    TextView tvLogistics;

    /**
     * Goods rows backing the goods adapter; cleared at the start of each load so reloads don't
     * append duplicates.
     */
    private List<Goodslist> mList;
    /**
     * True for the buyer's view. It decides whether button clicks go through the presenter and
     * which rows and buttons are shown.
     */
    private boolean mIsUser = false;
    /**
     * Replaced wholesale by getCacnelValue with the list the presenter returns.
     */
    private List<DataCheck> mCancelList;
    /**
     * Payment-voucher image URLs for the voucher grid; cleared on every load before refilling.
     */
    private List<String> mImgList;
    private OrderPayImgtAdapter orderPayImgtAdapter;
    private OrderMangerShopListAdapter orderMangerShopListAdapter;
    /**
     * Created in bindView. onBackPressed dereferences it, so it must exist before any back press.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Last loaded order, null until the first successful load. Several click handlers read it.
     */
    private ShopOrderDetails mOrderDetail;
    //备注
    @BindView(R.id.lin_order_remark)
    LinearLayout linRemark;
    @BindView(R.id.tv_order_bottom2)
    TextView tvOrderBottom2;
    @BindView(R.id.tv_order_sumbit_time)
    TextView tvSumbitTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_order_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_order_deliver_goods_time)
    TextView tvDeliverGoodsTime;
    @BindView(R.id.tv_order_receiving_goods_time)
    TextView tvReceivingGoodsTime;
    @BindView(R.id.tv_order_cancel_time)
    TextView tvCancelTime;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, orderNo stays null, mType stays 0 and mIsUser stays false.
        if (extras != null) {
            orderNo = extras.getString("orderNo", "0");
            mType = extras.getInt("type", 0);
            mIsUser = extras.getBoolean("isUser", false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_order_details;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.order_details_str));
        setCenTitleColor(R.color.white);

        // The lists are created before the presenter call below, because its getCacnelValue
        // callback clears and fills mCancelList.
        mCancelList = new ArrayList<>();
        mList = new ArrayList<>();
        mImgList = new ArrayList<>();
        mPresenter.getCacnelValue();

        // The viewer loads full images through Glide. Both state listener methods are left empty,
        // so opening and closing trigger nothing here.
        iwHelper = ImageWatcherHelper.with(OrderDetailsActivity.this, new GlideSimpleLoader());
        iwHelper.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int i, Uri uri, float v, int i1) {

            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int i, Uri uri, int i1) {

            }
        });

    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    @OnClick({R.id.tv_item_order_bt, R.id.tv_item_order_bt_gray,R.id.tv_order_bank_account_copy,R.id.tv_order_no_copy,R.id.tv_order_logistics_copy,R.id.lin_order_logistics})
    public void onClick(View view) {
        // The Butter Knife binding routes every listed view id to this switch.
        switch (view.getId()) {
            case R.id.lin_order_logistics: {//物流信息

                // Returns before details are loaded, since the logistics screen needs the order's
                // ordersn.
                if(mOrderDetail==null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ordersn", mOrderDetail.getOrdersn());
                startActivity(OrderLogisticsInfoActivity.class, bundle);
                break;
            }
            case R.id.tv_order_bank_account_copy://复制账号
                // Copies the account number of the offline payment block, which
                // getStoreOrderDetailsSuccess only fills for buyers whose order carries offline
                // data.
                StringUtil.copyStr(mOrderDetail.getOffline().getAccnum());
                ToastUtil.showShort(getString(R.string.copy_success_str));
                break;

            case R.id.tv_order_no_copy://复制订单编号
                // Uses the number from the extras, so copying works even before the details
                // arrive.
                StringUtil.copyStr(orderNo);
                ToastUtil.showShort(getString(R.string.copy_success_str));

                break;
            case R.id.tv_order_logistics_copy://复制物流单号
                // Only copies once details exist; the logistics number is passed through isFullDef
                // before copying.
                if(mOrderDetail!=null){
                    StringUtil.copyStr( StringUtil.isFullDef(mOrderDetail.getInvoice_no()));
                    ToastUtil.showShort(getString(R.string.copy_success_str));
                }
                break;

            case R.id.tv_item_order_bt:
                // Merchant side. The loaded orderstatus "4" marks a cancellation request and opens
                // an approve/reject dialog. Any other status opens the shipping-entry screen.
                if (!mIsUser) {
                    String orderstatus = StringUtil.isFullDef(mOrderDetail.getOrderstatus(), "");
                    if (orderstatus.equals("4")) {//申请取消订单
                        CommonDialog dialog = new CommonDialog(mContext);
                        dialog.title(getString(R.string.order_handle_str));
                        dialog.content(getString(R.string.apply_cancel_order_str));
                        dialog.setStyle(2);
                        dialog.leftContent(getString(R.string.adopt_str));
                        dialog.rightContent(getString(R.string.no_adopt_str));
                        // The dialog's cancel callback sends cancelOrder with false, and its
                        // confirm callback sends it with true. Both use the loaded ordersn, or ""
                        // when it is missing.
                        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                            @Override
                            public void onCancel() {
                                String ordersn = StringUtil.isFullDef(mOrderDetail.getOrdersn(), "");
                                mPresenter.cancelOrder(ordersn, false);
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                String ordersn = StringUtil.isFullDef(mOrderDetail.getOrdersn(), "");
                                mPresenter.cancelOrder(ordersn, true);
                            }
                        });
                        dialog.show();
                    } else {//去发货
                        // Pre-fills the shipping-entry screen with the stored company, tracking
                        // number and freight, each defaulting to "". fromList false tells that
                        // screen it was opened from details.
                        String shppingName = StringUtil.isFullDef(mOrderDetail.getShipping_name(), "");
                        String invoiceNo = StringUtil.isFullDef(mOrderDetail.getInvoice_no(), "");
                        String shippingPrice = StringUtil.isFullDef(mOrderDetail.getShipping_price(), "");

                        Bundle bundle = new Bundle();
                        bundle.putInt("type", mType);
                        bundle.putString("orderNo", orderNo);
                        bundle.putString("logisticsType", shppingName);//商家填写的物流公司名字
                        bundle.putString("logisticsNumber", invoiceNo);//商家填写的物流编号
                        bundle.putString("shippingPrice", shippingPrice);//运费
                        bundle.putBoolean("fromList", false);//不从列表过来
                        startActivity(OrderMangerWriteActivity.class, bundle);
                    }

                } else {
                    // Buyer side. The tag is the Integer status set in
                    // getStoreOrderDetailsSuccess, and the presenter decides the action from it.
                    mPresenter.toBt(mIsUser, mContext, (Integer) view.getTag(), mType, orderNo);
                }
                break;
            case R.id.tv_item_order_bt_gray:
                // The gray button has no merchant action.
                if (mIsUser) {
                    mPresenter.toBt(mIsUser, mContext, (Integer) view.getTag(), mType, orderNo);
                }
                break;
        }
    }

    @Override
    public void getStoreOrderDetailsSuccess(ShopOrderDetails orderDetail) {
        // A null result leaves the previous screen state untouched.
        if (orderDetail == null) return;
        // Bumping the generation makes any countdown started by an earlier load ignore its
        // remaining ticks and its finish.
        mCountdownGen++;

        if (mIsUser) {
            // Buyers trust the server's status over the launch extra, so the switch below always
            // matches the freshly loaded order.
            mType = orderDetail.getDatastatus();
        }
        mList.clear();//清空原有数据，防止重复添加
        mImgList.clear();

        // Stored before the rendering below, because click handlers and later branches read
        // mOrderDetail rather than the parameter.
        mOrderDetail = orderDetail;
        scMain.setVisibility(View.VISIBLE);
        tvCopy.setVisibility(View.VISIBLE);

        // Only buyers get the second button; later code may hide it again for single-button
        // statuses.
        if (mIsUser) {
            tvBt2.setVisibility(View.VISIBLE);
        }
        tvBt1.setVisibility(View.VISIBLE);

        // The one-argument isFullDef is used for the address block, while optional fields below
        // use the two-argument form with "" so that emptiness can be tested.
        String address = StringUtil.isFullDef(orderDetail.getAddress());
        String phone = StringUtil.isFullDef(orderDetail.getMobile());
        String name = StringUtil.isFullDef(orderDetail.getConsignee());
        String storeName = StringUtil.isFullDef(orderDetail.getStore_name());
        String cancelReason = StringUtil.isFullDef(orderDetail.getCancel_reason(),"");

        tvAddress.setText(address);
        tvName.setText(name);
        tvPhone.setText(phone);
        tvStoreName.setText(storeName);

        // The buyer's note comes from getUser_note. The row is hidden when it is empty; otherwise
        // the remark label prefixes it.
        String seller_remark = StringUtil.isFullDef(orderDetail.getUser_note(),"");

        if(StringUtil.isNullOrEmpty(seller_remark)){
            linRemark.setVisibility(View.GONE);
        }else {
            linRemark.setVisibility(View.VISIBLE);
            tvReamrk.setText(getString(R.string.remark2_str)+seller_remark);
        }

        //线下付款
        if (mOrderDetail.getPay_type() == 1) {

            // Pay type 1 with vouchers shows them in a three-column grid. Without vouchers, bank
            // details are shown instead.
            if (mOrderDetail.getRemvoucher() != null && mOrderDetail.getRemvoucher().size() > 0) {
                linOrderPay.setVisibility(View.VISIBLE);
                mImgList.addAll(mOrderDetail.getRemvoucher());

                recPayImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                recPayImg.setHasFixedSize(true);
                orderPayImgtAdapter = new OrderPayImgtAdapter(mImgList);
                // Built from the same mImgList as the adapter, so a tapped adapter position
                // indexes the matching URI.
                List<Uri> uriList = mPresenter.getmImgListUri(mImgList);
                recPayImg.setAdapter(orderPayImgtAdapter);
                orderPayImgtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.iv_order_pay_img) {
                            // Only the tapped thumbnail is put in the SparseArray, keyed by its
                            // adapter position. The watcher receives every URI but just this one
                            // source view.
                            SparseArray<ImageView> imgArray = new SparseArray<>();
                            ImageView imgView = (ImageView) view;
                            imgArray.put(position, imgView);
                            iwHelper.show(imgView, imgArray, uriList);
                        }
                    }
                });
            }
            //没有支付凭证，并且是用户
            else {
                // Bank details appear only for buyers and only when the order carries offline
                // data.
                if (mIsUser && mOrderDetail.getOffline() != null) {
                    linOfflinePayInfo.setVisibility(View.VISIBLE);
                    String name1 = StringUtil.isFullDef(mOrderDetail.getOffline().getAccname());
                    String name2 = StringUtil.isFullDef(mOrderDetail.getOffline().getAccbank());
                    String account = StringUtil.isFullDef(mOrderDetail.getOffline().getAccnum());
                    tvBankName1.setText(name1);
                    tvBankName2.setText(name2);
                    tvBankAccount.setText(account);
                    // When the account text is exactly "--", there is nothing meaningful to copy,
                    // so the copy button is hidden.
                    if (account.equals("--")) {
                        tvBankAccountCopy.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Codes other than 1, 2, 3, 4, 5, 7 and 8 skip this switch and leave the header as it was.
        switch (mType) {
            case 1://待付款
                // The countdown is read as whole seconds. For example, "3725" starts a countdown
                // from 3725, while "0", a negative value or a value that reads as 0 shows the
                // ended texts immediately.
                int timeout = StringUtil.getInt(orderDetail.getCountdown());
                if (timeout <= 0) {
                    tvTip.setText(getString(R.string.order_tip_end_str));
                    tvTime.setText(getString(R.string.count_down_end_str));
                } else {
                    toCountDown(timeout);
                }
                ivTipImg.setBackgroundResource(R.mipmap.wallet_icon);
                // For the merchant, the label is set but the button and the bottom bar are hidden,
                // so a pending-payment order offers no merchant action. The tip changes only while
                // time remains.
                if (!mIsUser) {
                    if (timeout > 0) {
                        tvTip.setText(getString(R.string.order_tip_str_0));
                    }
                    tvBt1.setText(getString(R.string.change_freight_str));
                    tvBt1.setVisibility(View.GONE);
                    linBottom.setVisibility(View.GONE);

                    tvOrderBottom2.setVisibility(View.GONE);

                } else if (timeout > 0) {
                    tvTip.setText(getString(R.string.order_user_tip_str_1));
                }


                break;
            case 2://待发货
                // Merchant label for entering a tracking number; the click lands in the
                // shipping-entry branch of onClick.
                if (!mIsUser) {
                    tvBt1.setText(getString(R.string.add_odd_numbers_str));
                }
                tvTip.setText(getString(R.string.order_tip_str_1));
                ivTipImg.setBackgroundResource(R.mipmap.deliver_icon);
                tvTime.setText(getString(R.string.order_tip_str_1_2));


                break;
            case 3://待收货

                // The logistics row is shown, then hidden again when both the company and the
                // number are empty. The text joins them with a full-width colon, so name "" and
                // number "123" show "：123".
                linLogistics.setVisibility(View.VISIBLE);
                if (!mIsUser) {
                    tvBt1.setText(getString(R.string.change_odd_numbers_str));
                }
                tvTip.setText(getString(R.string.order_tip_str_2));
                ivTipImg.setBackgroundResource(R.mipmap.dfh_icon);
                tvTime.setText(getString(R.string.order_tip_str_2_2));

                String shipping_name = StringUtil.isFullDef(orderDetail.getShipping_name(), "");
                String invoice_no = StringUtil.isFullDef(orderDetail.getInvoice_no(), "");

                if(StringUtil.isNullOrEmpty(shipping_name)&&StringUtil.isNullOrEmpty(invoice_no)){
                    linLogistics.setVisibility(View.GONE);
                }
                tvLogistics.setText(shipping_name+"："+invoice_no);


                break;
            case 4://已完成
                // Cases 4 and 5 render identically. Hiding linBottom here is undone for buyers by
                // the later block that makes it visible again.
                linLogistics.setVisibility(View.VISIBLE);

                linBottom.setVisibility(View.GONE);

                tvTip.setText(getString(R.string.order_tip_str_3));
                if (mIsUser) {
                    ivTipImg.setBackgroundResource(R.mipmap.pj_icon);
                    tvTime.setText(getString(R.string.order_tip_str_4_1));

                } else {
                    tvTime.setText(getString(R.string.order_tip_str_3_2));
                    ivTipImg.setBackgroundResource(R.mipmap.complete_icon);
                }

                String shipping_name1= StringUtil.isFullDef(orderDetail.getShipping_name(), "");
                String invoice_no1 = StringUtil.isFullDef(orderDetail.getInvoice_no(), "");

                if(StringUtil.isNullOrEmpty(shipping_name1)&&StringUtil.isNullOrEmpty(invoice_no1)){
                    linLogistics.setVisibility(View.GONE);
                }
                tvLogistics.setText(shipping_name1+"："+invoice_no1);


                break;
            case 5://已完成


                linLogistics.setVisibility(View.VISIBLE);
                linBottom.setVisibility(View.GONE);
                tvTip.setText(getString(R.string.order_tip_str_3));
                if (mIsUser) {
                    ivTipImg.setBackgroundResource(R.mipmap.pj_icon);
                    tvTime.setText(getString(R.string.order_tip_str_4_1));

                } else {
                    tvTime.setText(getString(R.string.order_tip_str_3_2));
                    ivTipImg.setBackgroundResource(R.mipmap.complete_icon);
                }

                String shipping_name2 = StringUtil.isFullDef(orderDetail.getShipping_name(), "");
                String invoice_no3 = StringUtil.isFullDef(orderDetail.getInvoice_no(), "");

                if(StringUtil.isNullOrEmpty(shipping_name2)&&StringUtil.isNullOrEmpty(invoice_no3)){
                    linLogistics.setVisibility(View.GONE);
                }
                tvLogistics.setText(shipping_name2+"："+invoice_no3);

                break;
            // Expired and cancelled orders share one header. The pay-type row is hidden here, and
            // nothing later in this method shows it again.
            case 7://已失效
            case 8://已取消
                tvTip.setText(getString(R.string.order_tip_str_5_1));
                tvTime.setText(getString(R.string.order_tip_str_5_2));
                ivTipImg.setBackgroundResource(R.mipmap.order_cancel_icon);
                tvCancelTime.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.GONE);
                String cancelTime = StringUtil.isFullDef(mOrderDetail.getCanceltime(),"");
                tvCancelTime.setText(getString(R.string.order_cancel_time_str)+cancelTime);
                // The cancel-time row is shown above, but is hidden when no cancel time came back.
                if(StringUtil.isNullOrEmpty(cancelTime)){
                    tvCancelTime.setVisibility(View.GONE);
                }
                // Only the merchant bar is hidden here; for buyers the later block decides the bar
                // from orderstatus.
                if (!mIsUser) {
                    linBottom.setVisibility(View.GONE);
                }
                break;
        }

        // The promotion and freight defaults already carry the currency sign, but goods, coupon
        // and total get it prefixed below. A coupon of "5.00" shows as "-￥5.00".
        String order_prom_desc = StringUtil.isFullDef(orderDetail.getOrder_prom_desc(), "￥0.0");
        String shipping_price = StringUtil.isFullDef(orderDetail.getShipping_price(), "￥0");
        String goods_price = StringUtil.isFullDef(orderDetail.getGoods_price(), "0.0");
        String coupon_price = StringUtil.isFullDef(orderDetail.getCoupon_price(), "0.0");
        String order_amount = StringUtil.isFullDef(orderDetail.getOrder_amount(), "0.0");
        //满减价格显示
        tvFullReduction.setText(order_prom_desc);
        //运费
        tvFreightPrice.setText(shipping_price);
        //商品总价格
        tvShopTotalPrice.setText("￥" + goods_price);
        //优惠券价格
        tvCoupon.setText("-￥" + coupon_price);
        //合计
        tvTotalPrice.setText("￥ " + order_amount);


        //添加商品
        if (orderDetail.getOrder_goods() != null && orderDetail.getOrder_goods().size() > 0) {
            // Fills the cleared mList; a null or empty goods list leaves the recycler empty.
            mList.addAll(orderDetail.getOrder_goods());
        }

        // The layout manager and adapter are recreated on each load, with the adapter switched to
        // details mode.
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setHasFixedSize(true);

        orderMangerShopListAdapter = new OrderMangerShopListAdapter(mList);

        orderMangerShopListAdapter.setDetails(true);

        mRecycler.setAdapter(orderMangerShopListAdapter);


        String payType = StringUtil.isFullDef(orderDetail.getPay_name(), "");

        String sumbitTime = StringUtil.isFullDef(orderDetail.getAddtime(), "");
        String payTime= StringUtil.isFullDef(orderDetail.getPaytime(), "");
        String payMoney = StringUtil.isFullDef(orderDetail.getOrder_amount(), "");
        String deliverGoodsTime = StringUtil.isFullDef(orderDetail.getShippingtime(), "");
        String receivingTime = StringUtil.isFullDef(orderDetail.getConfirmtime(), "");

        tvOrderNo.setText(getString(R.string.order_no_str) + orderNo);
        // Only hides the row. In the buyer block the pay type is also hidden when it equals "--".
        if (StringUtil.isNullOrEmpty(payType)) {
            tvPayType.setVisibility(View.GONE);
        }

        // The visibility is decided before the text is set, and the text is still written with its
        // label even when hidden.
        if(StringUtil.isNullOrEmpty(sumbitTime)){
            tvSumbitTime.setVisibility(View.GONE);
        }
        tvSumbitTime.setText(getString(R.string.sumbit_time_str)+sumbitTime);
        tvPayType.setText(getString(R.string.pay_type_str) + payType);


        // isNullToVis only ever shows a row, so an empty value leaves the row in whatever
        // visibility it already had, and rows shown by an earlier load stay shown.
        isNullToVis(payTime,tvPayTime);
        isNullToVis(payMoney,tvPayMoney);
        isNullToVis(deliverGoodsTime,tvDeliverGoodsTime);
        isNullToVis(receivingTime,tvReceivingGoodsTime);


        tvPayMoney.setText(getString(R.string.pay_money_str)+"￥"+payMoney);
        tvPayTime.setText(getString(R.string.pay_time_str)+payTime);
        tvDeliverGoodsTime.setText(getString(R.string.deliver_goods_time_str)+deliverGoodsTime);
        tvReceivingGoodsTime.setText(getString(R.string.receiving_goods_time_str)+receivingTime);

        // A non-empty cancel reason replaces the header time line chosen in the switch.
        if(!StringUtil.isNullOrEmpty(cancelReason)){
            tvTime.setText(getString(R.string.cancel_reason_str)+cancelReason);

        }


        // Buyer buttons come from orderstatus. "a,b" gives two buttons and a single number gives
        // one. An empty status hides the whole bar.
        if (mIsUser) {

            String orderStatus = StringUtil.isFullDef(orderDetail.getOrderstatus(), "");
            linBottom.setVisibility(View.VISIBLE);

            // The existing comments mark is_remind 1 as a reminder already sent, which greys out
            // one button.
            int is_remind = orderDetail.is_remind();
            if (!StringUtil.isNullOrEmpty(orderStatus)) {

                if (orderStatus.contains(",")) {//两个按钮
                    // For example, "2,4" gives status1 2 and status2 4. Labels come from
                    // AppConfig, and the Integer tags feed toBt on click.
                    String[] s = orderStatus.split(",");

                    int status1 = StringUtil.getInt(s[0]);
                    int status2 = StringUtil.getInt(s[1]);

                    String statusStr1 = AppConfig.getorderStatusStr(status1);
                    String statusStr2 = AppConfig.getorderStatusStr(status2);

                    tvBt2.setText(statusStr2);
                    tvBt1.setText(statusStr1);

                    tvBt1.setTag(status1);
                    tvBt2.setTag(status2);
                    // Colouring runs after setText because setBtColor picks the style by matching
                    // the label text.
                    setBtColor(tvBt1);
                    setBtColor(tvBt2);
                    // status1 4 with a reminder sent disables and relabels tvBt2. status2 4 with a
                    // reminder sent disables tvBt1.
                    if (status1 == 4 && is_remind == 1) {//已提醒过的按钮
                        initBt(null, tvBt2, 1);
                    } else if (status2 == 4 && is_remind == 1) {
                        initBt(tvBt1, null, 2);
                    }

                } else {//其余状态都是一个按钮状态
                    tvBt2.setVisibility(View.GONE);
                    int status = StringUtil.getInt(orderStatus);//获取其余情况的按钮状态
                    String statusStr = AppConfig.getorderStatusStr(status);
                    tvBt1.setText(statusStr);


                    // Statuses 12 and 10 with a reminder sent hide tvBt1 and also switch it to the
                    // disabled "already reminded" style.
                    if (status == 12 && is_remind == 1) {
                        tvBt1.setVisibility(View.GONE);
                        initBt(tvBt1, tvBt2, 2);

                    } else if (status == 10 && is_remind == 1) {
                        tvBt1.setVisibility(View.GONE);
                        initBt(tvBt1, tvBt2, 2);

                    }

                    // In the single-button case the tag is set after the reminder handling; any
                    // later styling reads the label, not the tag.
                    tvBt1.setTag(status);
                }
            } else {//状态为空，隐藏按钮
                linBottom.setVisibility(View.GONE);
            }


            // While payment is pending, the bottom total replaces the paid-amount row, so buyers
            // see the amount due beside the buttons.
            if (mType == 1) {//如果是待付款的情况下，显示底部合计布局
                tvPayMoney.setVisibility(View.GONE);
                linBottomPrice.setVisibility(View.VISIBLE);
                String orderAmount = StringUtil.isFullDef(mOrderDetail.getOrder_amount());
                tvBottomPrice.setText(orderAmount);

            } else {
                linBottomPrice.setVisibility(View.GONE);
            }
            if (payType.equals("--")) {
                tvPayType.setVisibility(View.GONE);

            }

        } else {//商家端
            // The merchant bar and button become visible only for status "4", matching the cancel
            // dialog branch in onClick; other statuses keep the visibility set in the switch.
            String orderStatus = StringUtil.isFullDef(orderDetail.getOrderstatus(), "");
            if (orderStatus.equals("4")) {
                linBottom.setVisibility(View.VISIBLE);
                tvBt1.setVisibility(View.VISIBLE);

                tvBt1.setText(getString(R.string.cancel_handle_str));
            }
        }


    }

    /**
     * @param type 0 恢复两个按钮的颜色，1 禁用 tvBt2，2 禁用 tvBt1
     */
    private void initBt(TextView tvBt1, TextView tvBt2, int type) {
        // The parameters shadow the fields. Callers pass null for the side they don't touch, and
        // only the matching branch dereferences its argument.
        if (type == 0) {
            setBtColor(tvBt1);
            setBtColor(tvBt2);
        } else if (type == 1) {//使tvBt2 按钮变成禁用状态
            // Greys, disables and relabels tvBt2 as already reminded, taking resources from App.
            tvBt2.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab3_hui3));
            tvBt2.setTextColor(App.getAppResources().getColor(R.color.color_hui4));
            tvBt2.setEnabled(false);
            tvBt2.setText(App.getAppResources().getString(R.string.already_remind_str));

        } else if (type == 2) {//使tvBt1 按钮变成禁用状态
            // Same disabled style as above, applied to tvBt1.
            tvBt1.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab3_hui3));
            tvBt1.setTextColor(App.getAppResources().getColor(R.color.color_hui4));
            tvBt1.setEnabled(false);
            tvBt1.setText(App.getAppResources().getString(R.string.already_remind_str));

        }


    }

    private void setBtColor(TextView btn) {

        // Chooses the style by comparing the label to the AppConfig strings for statuses 1, 2, 6,
        // 7, 8, 10 and 11: those get the orange style and every other label gets grey. Both paths
        // re-enable the button, undoing an earlier initBt disable.
        String statusStr = btn.getText().toString();
        if (statusStr.equals(AppConfig.getorderStatusStr(1)) || statusStr.equals(AppConfig.getorderStatusStr(2)) || statusStr.equals(AppConfig.getorderStatusStr(6)) || statusStr.equals(AppConfig.getorderStatusStr(7)) || statusStr.equals(AppConfig.getorderStatusStr(8)) || statusStr.equals(AppConfig.getorderStatusStr(10)) || statusStr.equals(AppConfig.getorderStatusStr(11))) {
            btn.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab1_org));
            btn.setTextColor(App.getAppResources().getColor(R.color.color_organ));
            btn.setEnabled(true);

        } else {
            btn.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab1_hui));
            btn.setTextColor(App.getAppResources().getColor(R.color.color_666666));

            btn.setEnabled(true);
        }
    }

    private void isNullToVis(String msg, TextView tvMsg) {
        // Only makes the view visible; it never hides one.
        if(!StringUtil.isNullOrEmpty(msg)){
            tvMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a countdown of timeout seconds that rewrites tvTime on each tick until a newer load
     * replaces it. The subscription is handed to the presenter so it can be disposed with it.
     */
    private void toCountDown(int timeout) {
        // Captures the generation current when this countdown starts. If a later load bumps
        // mCountdownGen from 1 to 2, this countdown's ticks see 1 ≠ 2 and stop touching tvTime.
        final int gen = mCountdownGen;
        mPresenter.addDisposable(RxHelper.countdown(timeout, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long time) {
                if (gen != mCountdownGen) {
                    return;
                }
                // Each remaining-seconds value is cast to int and formatted as hours, minutes and
                // seconds.
                String hms = TimeUtils.getHMS((int) time);
                tvTime.setText("剩余" + hms + "自动关闭");
            }

            @Override
            public void onFinish() {
                // isRsfOrder is set here and never cleared in this class. So at most one
                // expiry-triggered reload happens for the activity's lifetime, even if the
                // reloaded order starts another countdown.
                if (gen == mCountdownGen && !isRsfOrder) {
                    isRsfOrder = true;
                    mPresenter.getStoreOrderDetails(mIsUser, orderNo);
                }
            }
        }));
    }

    @Override
    public void toStartActivity(Class clzz, Bundle bundle) {
        startActivity(clzz, bundle);
    }

    /**
     * After a button action succeeds, the order is reloaded so statuses and buttons reflect the
     * change.
     */
    @Override
    public void toBtSuccess() {
        mPresenter.getStoreOrderDetails(mIsUser, orderNo);
    }

    @Override
    public void getCacnelValue(List<DataCheck> cancelList) {
        // Clears first so repeated callbacks replace rather than append.
        mCancelList.clear();
        mCancelList.addAll(cancelList);
    }


    /**
     * Marks that a countdown expiry has already requested a reload.
     */
    private boolean isRsfOrder = false;

    /**
     * Incremented on each successful load; countdown callbacks compare against it to detect that
     * they are stale.
     */
    private int mCountdownGen = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the shipping-entry, logistics or
        // toBt-launched screens refreshes the details.
        mPresenter.getStoreOrderDetails(mIsUser, orderNo);

    }

    @Override
    public void onBackPressed() {
        // An open image viewer consumes the back press to close itself; otherwise the activity
        // handles it normally.
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }




}
