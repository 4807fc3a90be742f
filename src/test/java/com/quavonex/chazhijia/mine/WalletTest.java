/*
 * Checks the signed-in buyer's wallet and the screens it leads to. openWallet opens it from the
 * Mine tab, keeps its controller in wallet, and waits for an order payment record. The tests read
 * the available and frozen balances, bind an Alipay account and withdraw 100 so that 100 moves
 * from available to frozen, and see a withdrawal above the 500 balance refused. The last picks an
 * earlier month in the fund details and compares its income and expense with sums taken from the
 * server's ledger for that month.
 */
package com.quavonex.chazhijia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.mineModule.activity.MyWallet.BindingAlipayActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.MyWallet.MyWalletActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.MyWallet.WithdrawalActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AmountDetailsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Calendar;

import server.Model.Ledger;
import server.Util;

/** View my wallet, withdraw to Alipay (binding the account) and see the fund details by month. */
public class WalletTest extends MineTest {

    /**
     * Set by openWallet, so bindAlipayThenWithdraw can pause and resume the wallet after the
     * withdrawal screen closes.
     */
    private ActivityController<MyWalletActivity> wallet;

    private MyWalletActivity openWallet() {
        click(mineTab(), R.id.lin_mine_wal);
        wallet = opened(MyWalletActivity.class);
        // The record line is awaited first, and balances are read only after it shows.
        waitShown(wallet.get(), "订单支付 S1004");
        return wallet.get();
    }

    @Test
    public void theWalletShowsBalancesAndRecords() {
        MyWalletActivity shown = openWallet();
        assertEquals("500.00", text(shown, R.id.tv_my_wallt_available_balance));
        assertEquals("0.00", text(shown, R.id.tv_my_wallt_frozen_balance));
        waitShown(shown, "-306.00");
    }

    @Test
    public void bindAlipayThenWithdraw() {
        MyWalletActivity shown = openWallet();
        click(shown, R.id.tv_title_bar_right);
        // Kept as a controller so the form can be resumed after the binding screen closes.
        ActivityController<WithdrawalActivity> withdrawal = opened(WithdrawalActivity.class);
        WithdrawalActivity form = withdrawal.get();
        // The hint states the whole available balance, 500.00.
        assertEquals("可提现金额500.00元", ((TextView) form.findViewById(R.id.ed_withdrawal_money)).getHint().toString());

        click(form, R.id.lin_withdrawal_alipay_account);
        BindingAlipayActivity bind = next(BindingAlipayActivity.class);
        type(bind, R.id.ed_bind_alipay_account, "wang@example.com");
        type(bind, R.id.ed_bind_alipay_real_name, "王小明");
        click(bind, R.id.tv_bind_alipay_bt);
        waitFor("the binding", bind::isFinishing);

        // The form is resumed so it can load the account just bound; waitShown then checks that it
        // shows.
        withdrawal.pause().resume();
        waitShown(form, "wang@example.com");
        type(form, R.id.ed_withdrawal_money, "100");
        click(form, R.id.tv_withdrawal_confirm);
        waitToast("提现申请已提交");
        waitFor("the withdrawal screen to close", form::isFinishing);

        wallet.pause().resume();
        // 500.00 available less 100 withdrawn leaves 400.00, with the 100 now frozen. The frozen
        // figure is awaited first as the sign of the refresh.
        waitFor("the new balances", () -> text(shown, R.id.tv_my_wallt_frozen_balance).equals("100.00"));
        assertEquals("400.00", text(shown, R.id.tv_my_wallt_available_balance));
        waitShown(shown, "提现至支付宝 wang@example.com");
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        // The account is set straight in the server's data, so the form opens with an account
        // already bound and no binding step.
        server.db.userByMobile("13800000001").aliAccount = "wang@example.com";
        MyWalletActivity shown = openWallet();
        click(shown, R.id.tv_title_bar_right);
        WithdrawalActivity form = next(WithdrawalActivity.class);
        waitShown(form, "wang@example.com");
        // 600 is more than the 500.00 available, so the form refuses it and stays open.
        type(form, R.id.ed_withdrawal_money, "600");
        click(form, R.id.tv_withdrawal_confirm);
        waitToast("可提现余额不足");
        assertFalse(form.isFinishing());
    }

    @Test
    public void fundDetailsOfAnotherMonth() {
        MyWalletActivity shown = openWallet();
        click(shown, R.id.tv_my_wallt_more_details);
        AmountDetailsActivity details = next(AmountDetailsActivity.class);
        // Taken before the details load; the screen starts on the current month, written as the
        // year, a dot and the two-digit month.
        Calendar month = Calendar.getInstance();
        waitFor("this month's totals", () -> text(details, R.id.tv_amout_details_income).startsWith("收入"));
        assertEquals(String.format("%tY.%<tm", month), text(details, R.id.tv_amount_details_data_time));

        // The month holding the day 30 days back is chosen. The ledger sums below use the same
        // month, so the check holds whichever month that turns out to be.
        month.add(Calendar.DAY_OF_MONTH, -30);
        click(details, R.id.tv_amount_details_data_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView[] wheels = new WheelView[2];
        collectWheels(picker.getWindow().getDecorView(), wheels, new int[1]);
        // The year wheel is set to row year minus 2000, and the month wheel to Calendar's
        // zero-based month.
        wheels[0].selectItem(month.get(Calendar.YEAR) - 2000);
        wheels[1].selectItem(month.get(Calendar.MONTH));
        clickText(picker.getWindow().getDecorView(), "确定");
        // A top-up record is awaited as the sign that the list has reloaded.
        waitShown(details, "余额充值");

        // The ledger is matched on a year-month prefix joined by a dash, while the screen joins
        // them with a dot.
        String key = String.format("%tY-%<tm", month);
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (Ledger l : server.db.ledger) {
            // Only entries of user 1 in that month count; a + symbol adds to income and any other
            // symbol to expense.
            if (l.userId == 1 && Util.day(l.time).startsWith(key)) {
                if (l.symbol.equals("+")) in = in.add(l.money); else out = out.add(l.money);
            }
        }
        assertEquals(String.format("%tY.%<tm", month), text(details, R.id.tv_amount_details_data_time));
        assertEquals("收入 ￥" + Util.money(in), text(details, R.id.tv_amout_details_income));
        assertEquals("支出 ￥" + Util.money(out), text(details, R.id.tv_tv_amout_details_expenditure));
    }

    /**
     * Fills out with the first out.length WheelViews found under view in depth-first order. n[0]
     * is the running count shared across the recursion, because an int argument would not carry
     * back; once out is full, later wheels are skipped.
     */
    private static void collectWheels(View view, WheelView[] out, int[] n) {
        if (view instanceof WheelView && n[0] < out.length) {
            out[n[0]++] = (WheelView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out, n);
            }
        }
    }
}
