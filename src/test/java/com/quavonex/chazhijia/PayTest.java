package com.quavonex.chazhijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavonex.chazhijia.ui.homeModule.activity.PayActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.PayResultActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Order.UpdateVoucherActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderMangerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.Model.Order;

/**
 * Paying an order from the order list (from the balance with the pay password for real; Alipay and
 * WeChat Pay leave it unpaid) and paying by transfer with a voucher.
 */
public class PayTest extends OrderScreens {

    /**
     * Logs in as the seed buyer and opens the order list from the Mine entry. It taps "立即付款" on
     * the first page's row that shows the given goods name and hands back the pay screen that
     * opens.
     */
    private PayActivity payFromMyOrders(String goods) {
        login(BUYER);
        fromMine(R.id.rel_mine_order1);
        OrderMangerActivity orders = next(OrderMangerActivity.class);
        tap(row(page(orders, 1), goods), "立即付款");
        return next(PayActivity.class);
    }

    /**
     * Waits for a dialog that shows the pay password prompt, taps one key per digit in order, then
     * taps confirm. It must follow a submit click, because the wait fails if the keyboard never
     * appears.
     */
    private static void typePayPassword(String digits) {
        waitFor("the pay password keyboard", () -> dialogScreen().contains("\"请输入支付密码\""));
        View keys = dialog();
        for (char c : digits.toCharArray()) {
            tap(keys, String.valueOf(c));
        }
        tap(keys, "确定");
    }

    @Test
    public void payFromTheBalanceWithThePayPassword() {
        PayActivity pay = payFromMyOrders("明前西湖龙井");
        // Both values must be loaded before submitting. After the correct password, 500.00 minus
        // 368.00 leaves the 132.00 balance asserted at the end.
        waitFor("the amount and balance", () -> screen(pay).contains("\"368.00\"") && screen(pay).contains("\"500.00\""));
        pay.findViewById(R.id.tv_pay_sumbit).performClick();
        typePayPassword("111111");
        // A wrong password only raises a toast, and S1001 stays awaiting payment. The same screen
        // is then reused for the second try.
        waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Order.AWAIT_PAY, server.db.order("S1001").status);

        pay.findViewById(R.id.tv_pay_sumbit).performClick();
        typePayPassword("123456");
        PayResultActivity result = waitNext(PayResultActivity.class);
        assertTrue(screen(result), screen(result).contains("\"支付成功\"") && screen(result).contains("\"￥368.00\""));
        assertEquals(Order.AWAIT_SHIP, server.db.order("S1001").status);
        assertEquals(new BigDecimal("132.00"), server.db.userByMobile(BUYER).usermoney);
    }

    @Test
    public void alipayAndWeChatPayLeaveTheOrderUnpaid() {
        server.db.userByMobile(BUYER).usermoney = BigDecimal.ZERO;
        PayActivity pay = payFromMyOrders("黄山毛峰");
        waitFor("the amount", () -> screen(pay).contains("\"196.00\""));
        // Each way is chosen by its label, submitted, and must end in the failure toast. Resetting
        // the toast keeps the second pass from matching the first pass's toast.
        for (String way : new String[]{"支付宝支付", "微信支付"}) {
            tap(pay.getWindow().getDecorView(), way);
            pay.findViewById(R.id.tv_pay_sumbit).performClick();
            waitFor(way + " not made", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        assertEquals(Order.AWAIT_PAY, server.db.order("S1002").status);
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void payByTransferWithAVoucher() {
        server.db.userByMobile(BUYER).usermoney = BigDecimal.ZERO;
        PayActivity pay = payFromMyOrders("明前西湖龙井");
        waitFor("the amount", () -> screen(pay).contains("\"368.00\""));
        tap(pay.getWindow().getDecorView(), "线下转账");
        // Choosing transfer must show this account string on the pay screen itself.
        assertTrue(screen(pay).contains("\"6216000000111111\""));
        pay.findViewById(R.id.tv_pay_sumbit).performClick();
        // Dismissing the transfer notice is what leads to the voucher upload screen.
        tap(dialog(), "我知道了");
        UpdateVoucherActivity voucher = next(UpdateVoucherActivity.class);
        addPicture(voucher, voucher.findViewById(R.id.rec_update_voucher));
        voucher.findViewById(R.id.tv_update_voucher_now).performClick();
        PayResultActivity result = waitNext(PayResultActivity.class);
        assertTrue(screen(result), screen(result).contains("\"线下转账：凭证上传后由商家确认收款\""));
        Order o = server.db.order("S1001");
        // Uploading a voucher does not mark the order paid: it stays AWAIT_PAY with exactly one
        // voucher stored.
        assertEquals(Order.AWAIT_PAY, o.status);
        assertEquals(1, o.vouchers.size());
    }
}
