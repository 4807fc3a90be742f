/*
 * Drives the payment screen for one order: it asks the presenter for the payment-ready data, then
 * lets the user choose the wallet balance, Alipay, WeChat or offline bank transfer, and submits
 * the payment. onSuccess sets moreType from the balance compared with the order amount, and that
 * value decides how changePay and the submit button behave. onPaySuccess sends the server's reply
 * to the matching payment SDK, or goes straight to payResult. payResult, the exit dialog and
 * finish share the paySuccess flag, so leaving the screen before paying always asks the user to
 * confirm first.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.PayBean;
import com.quavonex.chazhijia.bean.PayReadyBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.homeModule.contract.PayContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.PayPresenter;
import com.quavonex.chazhijia.ui.mineModule.activity.Order.UpdateVoucherActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.PayPwdActivity;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.pay.AliPayReq;
import com.quavonex.chazhijia.util.pay.PayAPI;
import com.quavonex.chazhijia.util.pay.WeChatPayReq;
import com.quavonex.chazhijia.widget.popupwindow.DialogPopupView;
import com.quavonex.chazhijia.widget.popupwindow.OfflinePopupView;
import com.quavonex.chazhijia.widget.popupwindow.PayPwdPopupView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {
    @BindView(R.id.tv_pay_sumbit)
    TextView tvPay;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_order_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_wallet_price)
    TextView tvWalletPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cb_wallet)
    CheckBox cbWallet;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_offline)
    CheckBox cbOffline;
    @BindView(R.id.tv_accname)
    TextView tvAccname;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_offline)
    LinearLayout llOffline;
    @BindView(R.id.ll_offline_info)
    LinearLayout llOfflineInfo;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;

    private String ordersn;//订单号
    /**
     * Entry tag from the extras: 1 gives source "1" and a countdown, 2 gives source "2" and hides
     * offline payment, and -1 means no tag was passed.
     */
    private int mTag = -1;
    /**
     * Set only in onSuccess: "1" means the balance is below the order amount and a second method
     * is needed, "2" means the balance covers the order, "3" means there is no balance. It is null
     * until the ready data arrives.
     */
    private String moreType;
    private String payType;//支付类型：1支付宝 2微信 4线下 0余额
    private PayReadyBean mBean;
    private CountDownTimer mCountDownTimer;
    /**
     * Stays null when mTag is neither 1 nor 2, and is then passed to the presenter as null.
     */
    private String source;
    /**
     * Gates finish: while false, finish shows a confirm dialog instead of closing the screen.
     */
    private boolean paySuccess = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            // Missing keys fall back to -1 and an empty order number, so a bare bundle still
            // reaches getPayReady.
            mTag = bundle.getInt("tag", -1);
            ordersn = bundle.getString("ordersn", "");
            String string = bundle.getString("details", "");
            tvTime.setText(string);
        }
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.pay_title));
        // Tag 2 uses its own title and removes the offline row completely, which is more than the
        // disabling done in onSuccess.
        if (mTag == 2) {
            source = "2";
            tvPayTitle.setText(getString(R.string.ship_promotion_pay_title_str));
            llOffline.setVisibility(View.GONE);
        } else if (mTag == 1) {
            source = "1";
        }
        // Every option stays in its layout default state until the presenter answers through
        // onSuccess.
        mPresenter.getPayReady(ordersn, source);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean isCanSwipeBack() {
        return false;
    }


    @OnClick({R.id.cb_wallet, R.id.cb_alipay, R.id.cb_offline, R.id.tv_pay_copy, R.id.tv_pay_sumbit, R.id.ll_wallet,
            R.id.cb_wechat, R.id.ll_offline, R.id.ll_alipay,
            R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_sumbit:
                // moreType stays null until onSuccess has run, and the tap is ignored until then.
                if (moreType == null) {
                    return;
                }
                if (moreType.equals("1") && TextUtils.isEmpty(payType)) {
                    ToastUtil.showShort("余额不足请选择组合支付方式");
                    return;
                }
                if (moreType.equals("3") && TextUtils.isEmpty(payType)) {
                    ToastUtil.showShort("请选择支付方式");
                    return;
                }
                // Any payment that draws on the balance (partial or full) needs the wallet
                // password. It is collected in a popup and sent with payType, which is "0" for a
                // full balance payment or the chosen third-party code for a combined one.
                if (moreType.equals("1") || moreType.equals("2")) {
                    // With no password set, the user is sent to set one. The result comes back
                    // through onActivityResult with request 123, which reloads the ready data.
                    if (mBean.getIs_paypwd() == 0) {
                        dialogPay("1", "请先设置钱包支付密码", "设置支付密码", "稍后设置");
                        return;
                    }
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .asCustom(new PayPwdPopupView(this, mBean.getMobile(), new PayPwdPopupView.CallBack() {
                                @Override
                                public void onCallBack(String paywd) {
                                    mPresenter.getPay(ordersn, source, payType, paywd, null);
                                }
                            }))
                            .show();
                } else if (payType.equals("4")) {
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .asCustom(new OfflinePopupView(this, new OfflinePopupView.CallBack() {

                                @Override
                                public void onCommit() {

                                }

                                @Override
                                public void onCancel() {
                                    Bundle b = new Bundle();
                                    b.putBoolean("isPay", true);
                                    startActivity(UpdateVoucherActivity.class, b);
                                }
                            }))
                            .show();
                } else if (moreType.equals("3")) {
                    mPresenter.getPay(ordersn, source, payType, "", null);
                }
                break;
            case R.id.tv_pay_copy:
                StringUtil.copyStr(StringUtil.isFullDef(tvBankNo.getText().toString()));
                ToastUtil.showShort("复制成功!");
                break;
            // Wallet and offline exclude each other: ticking the wallet while offline is checked
            // is undone at once.
            case R.id.cb_wallet:
            case R.id.ll_wallet:
                if (cbOffline.isChecked()) {
                    cbWallet.setChecked(false);
                }
                break;
            case R.id.cb_wechat:
            case R.id.ll_wechat:
                // The button label changes even when changePay selects nothing, which happens when
                // moreType is "2".
                tvPay.setText(getString(R.string.to_pay_str));
                changePay(2);
                break;
            case R.id.cb_alipay:
            case R.id.ll_alipay:
                tvPay.setText(getString(R.string.to_pay_str));
                changePay(1);
                break;
            case R.id.cb_offline:
            case R.id.ll_offline:
                // Offline is only selectable while the wallet box is unchecked; otherwise the tap
                // on the offline box is reverted.
                if (!cbWallet.isChecked()) {
                    tvPay.setText(getString(R.string.confrim_offline_pay_str));
                    changePay(3);
                } else {
                    cbOffline.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onSuccess(PayReadyBean mBean) {

        if (mBean == null) return;
        //禁用余额支付
        cbWallet.setEnabled(false);
        llWallet.setEnabled(false);
        this.mBean = mBean;
        tvPrice.setText(mBean.getOrder_amount());
        // 倒计时
        if (mTag == 1) {
            // The server countdown is in seconds and is turned into milliseconds for showTime, so
            // 900 becomes 900000.
            long time = Long.valueOf(mBean.getCountdown()) * 1000;
            showTime(time);
        }

        if (mBean.getIsthirdpay() == 0) {
            //禁用微信支付宝支付
            llAlipay.setEnabled(false);
            cbAlipay.setEnabled(false);
            llWechat.setEnabled(false);
            cbWechat.setEnabled(false);
        } else {
            llAlipay.setEnabled(true);
            cbAlipay.setEnabled(true);
            llWechat.setEnabled(true);
            cbWechat.setEnabled(true);
        }
        // Type "1" rules out offline payment and fills the bank details for any other type. The
        // is_online block below runs afterwards and overrides the enabled state set here.
        if (mBean.getTypeid().equals("1")) {
            //禁用线下支付
            llOffline.setEnabled(false);
            cbOffline.setEnabled(false);
        } else {
            llOffline.setEnabled(true);
            cbOffline.setEnabled(true);
            if (mBean.getOffline() != null) {
                tvAccname.setText(mBean.getOffline().getAccname());
                tvBankName.setText(mBean.getOffline().getAccbank());
                tvBankNo.setText(mBean.getOffline().getAccnum());
            }
        }
        //线下支付
        if (mBean.getIs_online() == 1) {
            llOffline.setEnabled(true);
            cbOffline.setEnabled(true);
            llOffline.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            //禁用线下支付
            llOffline.setEnabled(false);
            cbOffline.setEnabled(false);
            llOffline.setBackgroundColor(getResources().getColor(R.color.color_hui6));
        }
        tvWalletPrice.setText(mBean.getUser_money());
        // An empty or non-positive balance gives moreType "3". Otherwise the two amounts decide:
        // an order of 120 with a balance of 50 gives "1" (combined), and an order of 50 with a
        // balance of 120 gives "2" and preselects the balance through changePay(0).
        if (TextUtils.isEmpty(mBean.getUser_money()) || Float.valueOf(mBean.getUser_money()) <= 0) {
            //用户余额 0
            moreType = "3";
            llWallet.setBackgroundColor(getResources().getColor(R.color.color_hui6));
            llWallet.setEnabled(false);
            cbWallet.setEnabled(false);
            tvWallet.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            //用户余额大于 0
            llWallet.setEnabled(true);
            tvWallet.setTextColor(getResources().getColor(R.color.color_333333));
            //有余额选择支付余额
            cbWallet.setEnabled(true);
            //余额 》订单金额 余额支付 否则需要选择支付方式
            if (Float.valueOf(mBean.getOrder_amount()) > Float.valueOf(mBean.getUser_money())) {
                //组合支付 余额不足
                moreType = "1";
                cbWallet.setChecked(true);
            } else {
                moreType = "2";
                cbWallet.setChecked(true);
                //默认余额支付
                changePay(0);
            }

        }
    }

    @Override
    public void onPaySuccess(PayBean bean) {
        // payType is the value that was submitted. Alipay and WeChat still need the SDK step,
        // while offline and balance payments are already complete on the server side.
        if (payType.equals("1")) {
            //支付宝支付
            showZhiFuBao(bean.getAlipay());
        } else if (payType.equals("2")) {
            //微信支付
            showPayWeiXin(bean);
        } else if (payType.equals("4")) {
            //线下支付
            paySuccess = true;
            payResult();
        } else if (payType.equals("0")) {
            payResult();
        }
    }

    /**
     * Last formatted countdown text, rewritten on each tick.
     */
    String downTime = "";

    /**
     * 支付时间计算
     */
    private void showTime(long millisUntilFinished) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // A countdown of exactly zero marks the order as expired at once and starts no timer.
        if (millisUntilFinished == 0) {
            tvTime.setText("支付时间已结束");
            tvPay.setText("支付超时，已不能支付");
            tvPay.setEnabled(false);
            return;
        }
        mCountDownTimer = new CountDownTimer(millisUntilFinished, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into days, hours, minutes and seconds, then adds the
                // days back into the hours. For example, 90061000 ms gives 1 day, 1 h, 1 min and 1
                // s, which is shown as 25小时01分01秒. The hours are left out once both hours and days
                // are zero.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - (day * 24 * 60 * 60 * 1000))
                        / (60 * 60 * 1000);
                long min = ((millisUntilFinished - (day * 24 * 60 * 60 * 1000)) - hour
                        * (60 * 60 * 1000))
                        / (60 * 1000);

                long s = (millisUntilFinished
                        - (day * 24 * 60 * 60 * 1000) - (hour * 60 * 60 * 1000)
                        - (min * 60 * 1000))
                        / 1000;
                if ((hour + day * 24) > 0) {
                    downTime = setTimeStr(hour + day * 24) + "小时" + setTimeStr(min) + "分" + setTimeStr(s) + "秒";
                } else {
                    downTime = setTimeStr(min) + "分" + setTimeStr(s) + "秒";
                }
                // The timer can still tick after the views are released, so the label is checked
                // before it is written.
                if (tvTime != null) {
                    tvTime.setText(Html.fromHtml("<font color='#999999'>请在</font><font color='#10973C'>" + downTime + "</font><font color='#999999'>内完成支付</font>"));
                }
            }

            @Override
            public void onFinish() {
                downTime = "00:00:00";
                tvTime.setText("支付时间已结束");
                tvPay.setText("支付超时，已不能支付");
                tvPay.setEnabled(false);
            }

        }.start();
    }

    /**
     * Pads to two digits: 5 becomes "05" and 12 stays "12". A value below zero would also get a
     * leading zero.
     */
    public String setTimeStr(long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }

    //支付成功
    public void payResult() {
        // Must be set before finish below, or the override would show the leave-confirmation
        // dialog instead of closing.
        paySuccess = true;
        Bundle bundle = new Bundle();
        // Event code 3 is broadcast on the bus before the result screen opens.
        RxBus.getDefault().post(new RefreshEvent(3, null));
        bundle.putInt("tag", mTag);
        bundle.putString("ordersn", ordersn);
        bundle.putString("price", mBean.getOrder_amount());
        bundle.putString("payType", payType);
        startActivity(PayResultActivity.class, bundle);
        finish();
    }

    @Override
    public void finish() {
        // Back navigation and any other finish call end up here. Type "2" makes the dialog
        // impossible to dismiss with back or by tapping outside, so the user has to choose.
        if (!paySuccess) {
            dialogPay("2", "马上要完成了\n" +
                    "真的要离开吗？", "继续支付", "稍后支付");
        } else {
            super.finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        // The bundle is read before the base handler runs, and only event 27 (voucher upload
        // finished) is handled here. Its "filesdata" list, or null when there is no bundle, is
        // sent with the current payType and no password.
        Bundle data = (Bundle) event.getData();
        super.eventBus(event);
        if (event.what == 27) {
            List imgList = null;
            if (data != null) {
                imgList = (List) data.getSerializable("filesdata");
            }
            mPresenter.getPay(ordersn, source, payType, "", imgList);
        }
    }

    // tag  0 余额 1支付宝 2微信 3线下
    public void changePay(int tag) {
        cbAlipay.setChecked(false);
        cbWechat.setChecked(false);
        cbOffline.setChecked(false);
        tvAlipay.setTextColor(getResources().getColor(R.color.color_999999));
        tvWechat.setTextColor(getResources().getColor(R.color.color_999999));
        tvOffline.setTextColor(getResources().getColor(R.color.color_999999));
        llOfflineInfo.setVisibility(View.GONE);
        // 余额不足或无余额
        if ("1".equals(moreType) || "3".equals(moreType)) {
            switch (tag) {

                case 1:
                    cbAlipay.setChecked(true);
                    payType = "1";
                    tvAlipay.setTextColor(getResources().getColor(R.color.color_333333));
                    break;
                case 2:
                    cbWechat.setChecked(true);
                    payType = "2";
                    tvWechat.setTextColor(getResources().getColor(R.color.color_333333));
                    break;
                case 3:
                    cbOffline.setChecked(true);
                    payType = "4";
                    tvOffline.setTextColor(getResources().getColor(R.color.color_333333));
                    llOfflineInfo.setVisibility(View.VISIBLE);
                    // The scroll is posted so it runs after the offline details, just made
                    // visible, have been laid out; otherwise the scroll would not reach them.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    break;
            }
        } else if (tag == 0) {
            //单纯余额支付
            tvWallet.setTextColor(getResources().getColor(R.color.color_333333));
            // A full balance payment disables every other method, so only the wallet stays
            // selectable.
            cbWallet.setEnabled(true);
            //禁用其他支付方式
            llAlipay.setEnabled(false);
            cbAlipay.setEnabled(false);
            llWechat.setEnabled(false);
            cbWechat.setEnabled(false);
            llOffline.setEnabled(false);
            cbOffline.setEnabled(false);
            payType = "0";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when opening the pay-password screen. The ready data is
        // reloaded so that is_paypwd shows the new password.
        if (requestCode == 123) {
            mPresenter.getPayReady(ordersn, source);
        }

    }

    public void showZhiFuBao(String zhifubao) {
        // Takes the signed Alipay order string from the pay response. Only success moves on to the
        // result screen; failure shows a toast and cancel does nothing, so the user stays here and
        // can try again.
        AliPayReq aliPayReq = new AliPayReq.Builder()
                .with(this)
                .setSignedAliPayOrderInfo(zhifubao)
                .create()
                .setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                    @Override
                    public void onPaySuccess(String resultInfo) {
                        payResult();
                    }

                    @Override
                    public void onPayFailure(String resultInfo) {
                        ToastUtil.showShort("支付失败");
                    }

                    @Override
                    public void onPayCancel(String resultInfo) {

                    }
                });
        PayAPI.getInstance().sendPayRequest(aliPayReq);
    }

    /**
     * 微信支付：调用微信支付
     */
    public void showPayWeiXin(PayBean payBean) {
        WeChatPayReq weChatPayReq = new WeChatPayReq.Builder()
                .with(this)
                .setAppId(payBean.getAppid())                    // 应用ID
                .setPartnerId(payBean.getPartnerid())             // 商户id
                .setPrepayId(payBean.getPrepayid())              // 预支付订单号
                .setNonceStr(payBean.getNoncestr())              // 随机字符串
                .setTimeStamp(payBean.getTimestamp())            // 时间戳
                .setSign(payBean.getSign())                      // 签名
                .setPackageValue(payBean.getPackageStr())       // 商家数据包
                .create()
                .setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
                    @Override
                    public void onPaySuccess(int resultCode) {
                        //如果走这地方,代表支付成功
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                payResult();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onPayCancel(int resultCode) {
                        ToastUtil.showShort("支付取消");
                    }

                    @Override
                    public void onPayFailure(int resultCode) {
                        ToastUtil.showShort("支付失败");
                    }
                });
        PayAPI.getInstance().sendPayRequest(weChatPayReq);
    }


    /**
     * Type "1" prompts the user to set a payment password, and confirming opens that screen for
     * result 123. Type "2" is the exit confirmation: "稍后支付" sets paySuccess so that the second
     * finish call really closes the screen, while "继续支付" only closes the dialog.
     */
    public void dialogPay(String type, String cont, String sure, String cancel) {
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .dismissOnBackPressed(!type.equals("2"))
                .dismissOnTouchOutside(!type.equals("2"))
                .asCustom(new DialogPopupView(this, cont, sure, cancel, new DialogPopupView.CallBack() {
                    @Override
                    public void onCommit() {
                        if (type.equals("1")) {
                            Bundle b = new Bundle();
                            b.putBoolean("is_paypwd", true);
                            b.putString("mobile", mBean.getMobile());
                            startActivityForResult(PayPwdActivity.class, b, 123);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (type.equals("2")) {
                            paySuccess = true;
                            finish();
                        }
                    }
                }))
                .show();
    }


}
