/*
 * Drives the shop's order manager from the hub: the lists per order state, an order's details,
 * approving a buyer's cancel request, changing an unpaid order's freight, and shipping then
 * correcting a tracking number. Each test opens the manager with open(), not next(), so that it
 * holds the controller and can pause and resume the list to make it load again after a form
 * closes. Each result is checked on screen and, where it matters, in server.db.
 */
package com.quavonex.chazhijia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderMangerActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderMangerWriteActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The shop's orders, cancel requests, freight and shipping. */
public class OrdersTest extends ShopTest {

    /**
     * The tile decides which tab the manager starts on; the returned controller lets tests pause
     * and resume the list.
     */
    private ActivityController<OrderMangerActivity> orders(int tile) {
        ShopMainActivity hub = hub();
        click(hub, tile);
        return open(OrderMangerActivity.class);
    }

    /**
     * Taps the tab first so the pager creates and shows that page before its view is read.
     */
    private View tabPage(OrderMangerActivity orders, int i) {
        tab(orders, R.id.tab_order_layout, i);
        return page(orders, R.id.vp_order_layout, i);
    }

    @Test
    public void ordersByStateAndTheirDetails() {
        ActivityController<OrderMangerActivity> screen = orders(R.id.lin_order_manger);
        OrderMangerActivity orders = screen.get();
        View toPay = page(orders, R.id.vp_order_layout, 0);
        // S1004 is an order waiting to ship, so it must not appear among the unpaid ones.
        waitFor("the unpaid orders", () -> shows(toPay, "S1001") && shows(toPay, "S1002") && !shows(toPay, "S1004"));
        View shipped = tabPage(orders, 2);
        waitFor("the shipped orders", () -> shows(shipped, "S1007") && shows(shipped, "S1015"));
        View finished = tabPage(orders, 3);
        waitFor("the finished orders", () -> shows(finished, "S1011"));

        // The row's info area opens the details, which must show the tracking number and the
        // delivery address.
        clickInRow(shipped, "S1007", R.id.lin_order_manger_list_info);
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        waitShown(details, "SF1234567890");
        waitShown(details, "文三路100号");
    }

    @Test
    public void approveABuyersCancelRequest() {
        // This tile opens the same manager; page 1 holds the orders waiting to ship.
        OrderMangerActivity orders = orders(R.id.lin_order_manger_state0_num).get();
        View toShip = page(orders, R.id.vp_order_layout, 1);
        clickInRow(toShip, "S1006", R.id.tv_item_order_manger_list_bt);
        // The row's main button opens a dialog whose tv_norm4_cancel button approves the cancel
        // request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_norm4_cancel));
        waitToast("已同意取消，款项已退回买家余额");
        waitFor("the order gone from those to ship", () -> !shows(toShip, "S1006"));
        // compareTo is used because BigDecimal.equals also compares scale, so 500 and 500.00 would
        // differ; the buyer's balance must equal the seeded 500 plus the order's amount.
        assertEquals(0, server.db.userByMobile("13800000001").usermoney.compareTo(new java.math.BigDecimal("500").add(
                server.db.orders.stream().filter(o -> o.sn.equals("S1006")).findFirst().get().amount)));
    }

    /** The form the list row's main button of this order opens. */
    private static OrderMangerWriteActivity write(View list, String sn) {
        clickInRow(list, sn, R.id.tv_item_order_manger_list_bt);
        return next(OrderMangerWriteActivity.class);
    }

    @Test
    public void changeTheFreightOfAnUnpaidOrder() {
        ActivityController<OrderMangerActivity> screen = orders(R.id.lin_order_manger);
        View toPay = page(screen.get(), R.id.vp_order_layout, 0);
        OrderMangerWriteActivity form = write(toPay, "S1001");
        type(form, R.id.ed_order_manger_write_new_freight, "12");
        click(form, R.id.tv_order_manger_write_confirm);
        waitToast("运费已修改");
        // The form closes itself after a successful save.
        assertTrue(form.isFinishing());
        // Pausing and resuming the list screen reproduces the user coming back from the form, so
        // the list can load the new amount.
        screen.pause().resume();
        waitFor("the new amount due, 398 - 30 off + 12", () -> shows(row(toPay, "S1001"), "￥380.00"));
    }

    @Test
    public void shipAnOrderThenCorrectItsTrackingNumber() {
        ActivityController<OrderMangerActivity> screen = orders(R.id.lin_order_manger_state0_num);
        OrderMangerActivity orders = screen.get();
        View toShip = page(orders, R.id.vp_order_layout, 1);
        OrderMangerWriteActivity form = write(toShip, "S1004");
        // The company wheel opens only after the server has sent the list of companies; row 1 is
        // 中通快递.
        pickServedWheel(form, R.id.ed_order_manger_write_express_company, 1);
        assertEquals("中通快递", text(form, R.id.ed_order_manger_write_express_company));
        type(form, R.id.ed_order_manger_write_express_no, "ZT1000200030");
        click(form, R.id.tv_order_manger_write_confirm);
        waitToast("发货成功");
        screen.pause().resume();
        waitFor("the order gone from those to ship", () -> !shows(toShip, "S1004"));

        // On the shipped tab the same row button opens the form again, now to correct the tracking
        // number.
        OrderMangerWriteActivity fix = write(tabPage(orders, 2), "S1004");
        pickServedWheel(fix, R.id.ed_order_manger_write_express_company, 1);
        type(fix, R.id.ed_order_manger_write_express_no, "ZT1000200031");
        click(fix, R.id.tv_order_manger_write_confirm);
        waitToast("物流单号已修改");
        assertEquals("ZT1000200031", server.db.orders.stream().filter(o -> o.sn.equals("S1004")).findFirst().get().invoiceNo);
    }
}
