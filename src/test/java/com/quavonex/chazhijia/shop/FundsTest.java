/*
 * Checks the merchant's funds against the seeded server data. The first test reads the hub's funds
 * tab (balance, income, expenditure and the record list), then goes through the amount details to
 * the withdrawal screen. The second counts shop 1's orders for the month the transaction-data
 * screen shows, straight from server.db, and compares the counts with the screen's figures.
 */
package com.quavonex.chazhijia.shop;

import static org.junit.Assert.assertEquals;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.mineModule.activity.MyWallet.WithdrawalActivity;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AmountDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.TransactionDataActivity;

import org.junit.Test;

import server.Model.Order;
import server.Util;

/** The funds account and the transaction figures. */
public class FundsTest extends ShopTest {

    @Test
    public void theFundsTabShowsTheBalanceTheTotalsAndTheRecords() {
        ShopMainActivity hub = hub();
        tab(hub, 1);
        // The tab fills in only once the server answers, so the test waits on the balance before
        // reading the other totals.
        waitFor("the funds", () -> text(hub, R.id.tv_my_funds_available_balance).equals("1200.00"));
        assertEquals("264.00", text(hub, R.id.tv_my_funds_income));
        assertEquals("465.00", text(hub, R.id.tv_my_funds_expenditure));
        waitFor("the records", () -> shows(hub.findViewById(R.id.rec_my_funds_details), "店铺推广 TG1001"));

        click(hub, R.id.tv_my_funds_more_details);
        next(AmountDetailsActivity.class);
        // The right-hand title bar button of the details screen opens the withdrawal, which must
        // receive the balance as its money extra.
        click(hub.findViewById(R.id.titleBar).findViewById(R.id.tv_title_bar_right));
        WithdrawalActivity withdrawal = next(WithdrawalActivity.class);
        assertEquals("1200.00", withdrawal.getIntent().getStringExtra("money"));
    }

    @Test
    public void transactionDataOfTheMonth() {
        ShopMainActivity hub = hub();
        click(hub, R.id.lin_shop_transaction_data);
        TransactionDataActivity data = next(TransactionDataActivity.class);
        // The screen writes the month with dots, so the dots become dashes for the prefix match
        // against Util.day below.
        String month = text(data, R.id.tv_transaction_data_time).replace('.', '-');
        int orders = 0, toPay = 0;
        for (Order o : server.db.orders) {
            if (o.shopId == 1 && Util.day(o.addTime).startsWith(month)) {
                orders++;
                toPay += o.status == Order.AWAIT_PAY ? 1 : 0;
            }
        }
        String count = String.valueOf(orders);
        // Waiting on the order count first makes sure the figures have loaded before the unpaid
        // count is read.
        waitFor("the month's figures", () -> text(data, R.id.tv_transaction_data_stat6).equals(count));
        assertEquals(String.valueOf(toPay), text(data, R.id.tv_transaction_data_stat2));
    }
}
