/*
 * Shows a shop dashboard of money and order, goods, promotion and after-sale counts, and opens the
 * matching management screens. Each time the fragment resumes, it asks MyShopPresenter for the
 * store index if the user is logged in; otherwise it resets every counter to zero. The presenter
 * answers through getStoreIndexSuccess, which writes nine TextViews. Taps on thirteen rows all go
 * through onClick. That method sends logged-out users to LoginActivity and otherwise starts the
 * chosen screen, sometimes with an int "tag" extra.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.ShopInfo;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderMangerActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Promotion.MyPromotionActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.ShopMangerActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.TransactionDataActivity;
import com.quavonex.chazhijia.ui.shopModule.contract.MyShopContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.MyShopPresenter;
import com.quavonex.chazhijia.util.StringUtil;

public class MyShopFragment extends BaseFragment<MyShopPresenter> implements MyShopContract.View, View.OnClickListener {

    /**
     * Filled by getStoreIndexSuccess with the store amount behind a "¥" sign, and by onResume with
     * "¥0" when logged out.
     */
    @BindView(R.id.tv_shop_transaction_price)
    TextView tvPrice;
    /**
     * tvOrder1 and tvOrder2 show the waiting-to-ship and shipped order counts; each is "0" when
     * the value is missing or the user is logged out.
     */
    @BindView(R.id.tv_order_manger_state0_num)
    TextView tvOrder1;
    @BindView(R.id.tv_order_manger_state1_num)
    TextView tvOrder2;
    /**
     * tvGoods1 and tvGoods2 show the on-sale and pending-review goods counts.
     */
    @BindView(R.id.tv_shop_manger_state0_num)
    TextView tvGoods1;
    @BindView(R.id.tv_shop_manger_state1_num)
    TextView tvGoods2;
    /**
     * tvActivity1 and tvActivity2 show the promotion and activity counts.
     */
    @BindView(R.id.tv_shop_activity_state0_num)
    TextView tvActivity1;
    @BindView(R.id.tv_shop_activity_state1_num)
    TextView tvActivity2;
    /**
     * tvAfterSale1 and tvAfterSale2 show the after-sale counts still to process and already
     * completed.
     */
    @BindView(R.id.tv_after_sale_state0_num)
    TextView tvAfterSale1;
    @BindView(R.id.tv_after_sale_state1_num)
    TextView tvAfterSale2;

    /**
     * Takes no arguments, so getBundleExtras has nothing to read for this fragment.
     */
    public static Fragment newInstance() {
        return new MyShopFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_shop;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void createPresenter() {
        // Only attaches this view, so mPresenter must already exist when this runs; a null
        // presenter would throw here.
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {

    }

    /**
     * Every listed id reaches this method through MyShopFragment_ViewBinding, and the switch tells
     * the rows apart by id. Before any switch, a logged-out user is sent to LoginActivity, even
     * from the transaction-data row.
     */
    @Override
    @OnClick({R.id.lin_order_manger, R.id.lin_shop_manger, R.id.lin_shop_activity_manger, R.id.lin_after_safe_manger,
            R.id.lin_shop_transaction_data,
            R.id.lin_order_manger_state0_num, R.id.lin_order_manger_state1_num,
            R.id.lin_shop_manger_state0_num, R.id.lin_shop_manger_state1_num,
            R.id.lin_shop_activity_state0_num, R.id.lin_shop_activity_state1_num,
            R.id.lin_after_sale_state0_num, R.id.lin_after_sale_state1_num,
    })
    public void onClick(View view) {
        if (!App.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.lin_order_manger://订单管理
                    startActivity(OrderMangerActivity.class);
                    break;
                case R.id.lin_shop_manger://商品管理
                    startActivity(ShopMangerActivity.class);
                    break;
                case R.id.lin_shop_activity_manger://活动管理
                    startActivity(MyPromotionActivity.class);
                    break;
                case R.id.lin_after_safe_manger://售后管理
                    startActivity(AfterSaleActivity.class);
                    break;
                case R.id.lin_shop_transaction_data://交易数据
                    startActivity(TransactionDataActivity.class);
                    break;
                // The count rows open the same screens as the header rows. Some add an int "tag":
                // 1 for this order row and the second promotion row, 2 for the second order, goods
                // and after-sale rows. Rows without a bundle open the activity with no extras.
                case R.id.lin_order_manger_state0_num://状态
                    Bundle orderBundle = new Bundle();
                    orderBundle.putInt("tag", 1);
                    startActivity(OrderMangerActivity.class, orderBundle);
                    break;
                case R.id.lin_order_manger_state1_num://状态
                    Bundle shippedBundle = new Bundle();
                    shippedBundle.putInt("tag", 2);
                    startActivity(OrderMangerActivity.class, shippedBundle);
                    break;
                case R.id.lin_shop_manger_state0_num://状态
                    startActivity(ShopMangerActivity.class);
                    break;
                case R.id.lin_shop_manger_state1_num://状态
                    Bundle shopBundle = new Bundle();
                    shopBundle.putInt("tag", 2);
                    startActivity(ShopMangerActivity.class, shopBundle);
                    break;
                case R.id.lin_shop_activity_state0_num://状态
                    startActivity(MyPromotionActivity.class);
                    break;
                case R.id.lin_shop_activity_state1_num://状态
                    Bundle activityBundle = new Bundle();
                    activityBundle.putInt("tag", 1);
                    startActivity(MyPromotionActivity.class, activityBundle);
                    break;
                case R.id.lin_after_sale_state0_num://状态
                    startActivity(AfterSaleActivity.class);
                    break;
                case R.id.lin_after_sale_state1_num://状态
                    Bundle afterSaleBundle = new Bundle();
                    afterSaleBundle.putInt("tag", 2);
                    startActivity(AfterSaleActivity.class, afterSaleBundle);
                    break;
            }
        }

    }

    /**
     * Only the leaf strings get defaults: getOrder(), getGoods(), getAction() and getAftersale()
     * are dereferenced directly, so a null nested object throws a NullPointerException here.
     * StringUtil.isFullDef takes "0.0" as the fallback for the amount and "0" for each count.
     */
    @Override
    public void getStoreIndexSuccess(ShopInfo shopInfo) {
        String str0 = StringUtil.isFullDef(shopInfo.getStoreamount(), "0.0");
        //等待发货
        String pendingShipment = StringUtil.isFullDef(shopInfo.getOrder().getWaitshipped(), "0");
        //已发货
        String shipped = StringUtil.isFullDef(shopInfo.getOrder().getShipped(), "0");
        //已上架
        String shelves = StringUtil.isFullDef(shopInfo.getGoods().getOnsale(), "0");
        //待审核
        String toExamine = StringUtil.isFullDef(shopInfo.getGoods().getTopass(), "0");
        //促销
        String Promotion = StringUtil.isFullDef(shopInfo.getAction().getPromotion(), "0");
        //活动
        String activity = StringUtil.isFullDef(shopInfo.getAction().getActivity(), "0");

        //待处理
        String pending = StringUtil.isFullDef(shopInfo.getAftersale().getProcessed(), "0");
        //已完成
        String completed = StringUtil.isFullDef(shopInfo.getAftersale().getCompleted(), "0");

        // An amount "12.5" shows as "¥12.5". A missing amount shows as "¥0.0", unlike the "¥0" set
        // by onResume when logged out.
        tvPrice.setText("¥" + str0);
        tvOrder1.setText(pendingShipment);
        tvOrder2.setText(shipped);
        tvGoods1.setText(shelves);
        tvGoods2.setText(toExamine);
        tvActivity1.setText(Promotion);
        tvActivity2.setText(activity);
        tvAfterSale1.setText(pending);
        tvAfterSale2.setText(completed);

    }

    /**
     * Runs on every resume, so coming back from any management screen or from LoginActivity
     * re-fetches the counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(App.getInstance().isLogin()){
            mPresenter.getStoreIndex();
        } else {
            // Overwrites values left from an earlier logged-in session so a logged-out user never
            // sees old shop figures.
            tvPrice.setText("¥0");
            tvOrder1.setText("0");
            tvOrder2.setText("0");
            tvGoods1.setText("0");
            tvGoods2.setText("0");
            tvActivity1.setText("0");
            tvActivity2.setText("0");
            tvAfterSale1.setText("0");
            tvAfterSale2.setText("0");
        }
    }
}
