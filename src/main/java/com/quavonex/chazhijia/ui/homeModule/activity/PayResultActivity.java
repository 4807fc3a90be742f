/*
 * Shows the paid amount and whether the payment went through or, for pay type 4, is waiting for
 * the shop to confirm. It then offers two exits chosen by the order kind in tag. For a promotion
 * order (tag 2), the look button posts a refresh event and the home button only closes the screen.
 * For any other tag, the look button opens the order manager and the home button opens the main
 * screen and posts event 7. Both exits always finish this screen.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.luck.picture.lib.rxbus2.RxBus;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderMangerActivity;

/**
 * The outcome of PayActivity: paid, or (pay type 4) the transfer voucher handed to the shop to
 * confirm. Extras: tag (1 goods order, 2 promotion order), ordersn, price, payType.
 */
public class PayResultActivity extends BaseActivity {

    /**
     * Only the value 2 is tested, so with no extras tag stays 0 and both buttons treat it like a
     * goods order.
     */
    private int tag;
    private String price;
    private String payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            tag = extras.getInt("tag", 1);
            // A missing price gives the empty string, so the price line then reads just the
            // currency sign.
            price = extras.getString("price", "");
            payType = extras.getString("payType", "");
        }
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.pay_result_title_str));
        ((TextView) findViewById(R.id.tv_pay_result)).setText("4".equals(payType)
                ? R.string.pay_result_offline_str : R.string.pay_result_success_str);
        ((TextView) findViewById(R.id.tv_pay_result_price)).setText("￥" + price);
        findViewById(R.id.tv_pay_result_look).setOnClickListener(v -> {
            if (tag == 2) {
                // the shop hub opens its promotions on event 20
                RxBus.getDefault().post(new RefreshEvent(20, null));
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUser", true);
                startActivity(OrderMangerActivity.class, bundle);
            }
            finish();
        });
        findViewById(R.id.tv_pay_result_home).setOnClickListener(v -> {
            if (tag != 2) {
                startActivity(MainActivity.class);
                RxBus.getDefault().post(new RefreshEvent(7, null));
            }
            finish();
        });
    }
}
