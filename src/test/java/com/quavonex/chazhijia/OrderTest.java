/*
 * Drives the buyer's order screens, reached from the Mine tab, against the orders seeded in
 * server.db; the tests look orders up by number (S1002 to S1014) to check each action. myOrders
 * and afterSales log in as BUYER, tap a Mine row and take the screen it starts. page then picks
 * one status page of that screen by its flag argument, and row finds an order on it by a goods
 * name. Each action is tapped, confirmed in its dialog and then checked both in the database and
 * on the row. The inherited tall screen lays out whole lists; one test narrows it so that rows get
 * recycled.
 */
package com.quavonex.chazhijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.chazhijia.ui.mineModule.activity.AfterSale.ApplyAfterSaleActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.AfterSale.ApplySuccessActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.AfterSale.UpdateOrderNumActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Order.EvaluateActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.LogisticsDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderLogisticsInfoActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderMangerActivity;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Model.Order;
import server.Model.OrderItem;

/**
 * The buyer's orders by status, the actions on them, delivery tracking, reviews and after-sale, from
 * the Mine tab's order and after-sale rows.
 */
public class OrderTest extends OrderScreens {

    /**
     * Index 0 is the all-orders entry and 1 to 4 are the status rows; the tests then read the page
     * whose flag is that same index.
     */
    private static final int[] ORDER_ROWS = {R.id.tv_mine_all_order, R.id.rel_mine_order1, R.id.rel_mine_order2,
            R.id.rel_mine_order3, R.id.rel_mine_order4};

    /** My orders from the Mine tab's row of that status (0 all). */
    private OrderMangerActivity myOrders(int tab) {
        login(BUYER);
        fromMine(ORDER_ROWS[tab]);
        return next(OrderMangerActivity.class);
    }

    private AfterSaleActivity afterSales() {
        login(BUYER);
        fromMine(R.id.rel_mine_order5);
        return next(AfterSaleActivity.class);
    }

    private Order order(String sn) {
        // Looks the order up by number on every call, so the waits see its current state.
        return server.db.order(sn);
    }

    @Test
    public void myOrdersByStatusAndOneOrdersDetail() {
        // Page 2 holds the orders waiting to ship, S1004 and S1005; the 明前西湖龙井 order sits on page
        // 3 instead.
        OrderMangerActivity orders = myOrders(2);
        View toShip = page(orders, 2);
        row(toShip, "洞庭碧螺春 100g");
        row(toShip, "原矿紫砂西施壶 220ml");
        assertFalse(screen(toShip).contains("明前西湖龙井"));

        // lin_order_manger_list_info is the part of the row that opens the order's detail.
        row(toShip, "洞庭碧螺春 100g").findViewById(R.id.lin_order_manger_list_info).performClick();
        OrderDetailsActivity detail = next(OrderDetailsActivity.class);
        waitFor("the order's detail", () -> screen(detail).contains("\"等待卖家发货\"")
                && screen(detail).contains("\"订单号：S1004\"") && screen(detail).contains("\"王小明\""));
    }

    @Test
    public void cancelRemindConfirmBuyAgainAndDelete() {
        OrderMangerActivity orders = myOrders(0);
        View all = page(orders, 0);
        // S1002 (黄山毛峰) is cancelled outright and keeps the reason picked in the dialog.
        tap(row(all, "黄山毛峰"), "取消订单");
        tap(dialog(), "不想买了");
        tap(dialog(), "确定");
        waitFor("S1002 cancelled", () -> order("S1002").status == Order.CANCELLED);
        assertEquals("不想买了", order("S1002").cancelReason);

        View toShip = page(orders, 2);
        // S1005 is paid, so the same action only files a cancel request, and the row shows 买家申请取消.
        tap(row(toShip, "原矿紫砂西施壶"), "取消订单");
        tap(dialog(), "商家缺货");
        tap(dialog(), "确定");
        waitFor("a cancel request on paid S1005", () -> order("S1005").cancelRequested
                && screen(row(toShip, "原矿紫砂西施壶")).contains("\"买家申请取消\""));
        // 提醒发货 sets the order's remind flag, and the row then reads 已提醒.
        tap(row(toShip, "洞庭碧螺春"), "提醒发货");
        tap(dialog(), "确定");
        waitFor("S1004 reminded", () -> order("S1004").remind && screen(row(toShip, "洞庭碧螺春")).contains("\"已提醒\""));

        // Confirming receipt on page 3 moves S1008 to DONE.
        tap(row(page(orders, 3), "武夷山大红袍"), "确认收货");
        tap(dialog(), "确定");
        waitFor("S1008 received", () -> order("S1008").status == Order.DONE);

        // 再次购买 on page 7 puts goods 2 from S1013 back into the cart.
        tap(row(page(orders, 7), "洞庭碧螺春"), "再次购买");
        tap(dialog(), "确定");
        waitFor("S1013's tea back in the cart", () -> server.db.cart.stream().anyMatch(c -> c.goodsId == 2));
        // 删除订单 marks expired S1014 buyerDeleted and takes it off the all-orders list.
        tap(row(all, "朱泥"), "删除订单");
        tap(dialog(), "确定");
        waitFor("expired S1014 deleted", () -> order("S1014").buyerDeleted && !screen(all).contains("朱泥"));
    }

    @Test
    public void trackDelivery() {
        // 查看物流 on the page 3 order opens its carrier, tracking number and trace.
        tap(row(page(myOrders(3), 3), "明前西湖龙井"), "查看物流");
        OrderLogisticsInfoActivity track = next(OrderLogisticsInfoActivity.class);
        waitFor("the carrier, number and trace", () -> screen(track).contains("\"物流公司：顺丰速运\"")
                && screen(track).contains("\"物流单号：SF1234567890\"") && screen(track).contains("商家已发货"));
    }

    @Test
    public void reviewAReceivedOrder() {
        // Page 4 holds received orders awaiting review.
        tap(row(page(myOrders(4), 4), "洞庭碧螺春"), "评价");
        EvaluateActivity review = next(EvaluateActivity.class);
        View item = row(review.findViewById(R.id.rec_to_evalutae), "洞庭碧螺春");
        View submit = review.findViewById(R.id.tv_to_evaluate_confirm);
        ScaleRatingBar stars = item.findViewById(R.id.sb_item_to_evaluate_start);
        // An ACTION_UP at 80% of the bar's width sets the rating that the stored review later
        // shows as 4.0.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.8f, 1, 0));
        // A rating alone leaves submit disabled; it is enabled after text and one picture are
        // added.
        assertFalse("no text yet: nothing to send", submit.isEnabled());

        ((EditText) item.findViewById(R.id.ed_item_to_evaluate_content)).setText("回甘明显，条索紧细");
        addPicture(review, item.findViewById(R.id.rec_to_evalutae_pic));
        assertTrue(submit.isEnabled());
        submit.performClick();
        // S1010 becomes REVIEWED, and the review saved last carries the 4.0 rank and the one
        // picture.
        waitFor("the review kept", () -> order("S1010").status == Order.REVIEWED);
        assertEquals(4.0, server.db.reviews.get(server.db.reviews.size() - 1).rank, 0.01);
        assertEquals(1, server.db.reviews.get(server.db.reviews.size() - 1).images.size());
    }

    /** On a short screen the rows of a long order are reused as the list scrolls: each shows its own item's entry. */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void reviewRowsShowTheirOwnItem() {
        // Six extra lines, recIds 9001 to 9006 of goods 3, make S1009's review list taller than
        // the 700dp screen, which overrides the class's tall one.
        for (int i = 1; i <= 6; i++) {
            OrderItem line = new OrderItem();
            line.recId = 9000 + i;
            line.goodsId = 3;
            line.num = 1;
            line.name = "茶样" + i;
            order("S1009").items.add(line);
        }
        tap(row(page(myOrders(4), 4), "明前西湖龙井"), "评价");
        RecyclerView rows = next(EvaluateActivity.class).findViewById(R.id.rec_to_evalutae);
        View first = row(rows, "明前西湖龙井");
        ((EditText) first.findViewById(R.id.ed_item_to_evaluate_content)).setText("第一件的评价");
        ScaleRatingBar stars = first.findViewById(R.id.sb_item_to_evaluate_start);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.8f, 1, 0));
        // Ten steps of 200 px scroll 2000 px down. At every step, each row other than the first
        // item's must show neither its text nor its rating, or a recycled row is carrying the
        // first item's entry.
        for (int step = 0; step < 10; step++) {
            rows.scrollBy(0, 200);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View shown = rows.getChildAt(i);
                if (!screen(shown).contains("明前西湖龙井")) {
                    assertFalse("the first item's review in another row", screen(shown).contains("第一件的评价"));
                    assertEquals(0, ((ScaleRatingBar) shown.findViewById(R.id.sb_item_to_evaluate_start)).getRating(), 0.01);
                }
            }
        }
        // Scrolling back 3000 px, more than was scrolled down, returns to the top, where the first
        // row must again show its own text and 4-star rating.
        rows.scrollBy(0, -3000);
        first = row(rows, "明前西湖龙井");
        assertTrue("the first item's review back in its row", screen(first).contains("第一件的评价"));
        assertEquals(4, ((ScaleRatingBar) first.findViewById(R.id.sb_item_to_evaluate_start)).getRating(), 0.01);
    }

    @Test
    public void applyForAfterSale() {
        AfterSaleActivity afterSale = afterSales();
        // Page 0 lists the orders that can be applied for; the 武夷山大红袍 one is S1008.
        tap(row(page(afterSale, 0), "武夷山大红袍"), "申请售后");
        ApplyAfterSaleActivity apply = next(ApplyAfterSaleActivity.class);
        View submit = apply.findViewById(R.id.tv_apply_as_sumbit);
        // settle waits for the loading to end before the type wheel is opened.
        settle();
        apply.findViewById(R.id.ed_apply_as_type).performClick();
        // Wheel index 1 is 退货退款.
        pickWheel(1);
        assertEquals("退货退款", ((EditText) apply.findViewById(R.id.ed_apply_as_type)).getText().toString());
        ((EditText) apply.findViewById(R.id.ed_apply_as_name)).setText("王小明");
        ((EditText) apply.findViewById(R.id.ed_apply_as_phone)).setText(BUYER);
        // With type, name and phone filled in but no problem text, submit stays disabled.
        assertFalse("no reason: nothing to send", submit.isEnabled());

        ((EditText) apply.findViewById(R.id.ed_apply_as_problem)).setText("茶饼有霉点");
        addPicture(apply, apply.findViewById(R.id.rec_apply_as_voucher));
        // The stored record is for S1008, with the reason and one picture.
        submit.performClick();
        ApplySuccessActivity done = waitNext(ApplySuccessActivity.class);
        assertTrue(server.db.afterSales.stream().anyMatch(a -> a.orderSn.equals("S1008") && a.reason.equals("茶饼有霉点")
                && a.images.size() == 1));
        // 查看记录 opens the after-sale screen again, and page 1 there lists the new record.
        tap(done.getWindow().getDecorView(), "查看记录");
        AfterSaleActivity records = next(AfterSaleActivity.class);
        row(page(records, 1), "茶饼有霉点");
    }

    @Test
    public void followUpAnAfterSale() {
        AfterSaleActivity afterSale = afterSales();
        // 申请记录 switches to the records page, flag 1.
        tap(afterSale.getWindow().getDecorView(), "申请记录");
        tap(row(page(afterSale, 1), "收到的等级不对"), "查看详情");
        AfterSaleDetailsActivity detail = next(AfterSaleDetailsActivity.class);
        // The detail offers 填写退货单号 for this request.
        waitFor("the agreed exchange", () -> screen(detail).contains("\"填写退货单号\""));
        tap(detail.getWindow().getDecorView(), "填写退货单号");
        UpdateOrderNumActivity ship = next(UpdateOrderNumActivity.class);
        ship.findViewById(R.id.ed_update_order_num_select_logistics).performClick();
        // Wheel index 0 picks the first carrier.
        pickWheel(0);
        ((EditText) ship.findViewById(R.id.ed_update_order_num_input_logistics)).setText("SF0000111122");
        ((EditText) ship.findViewById(R.id.ed_update_order_num_reamark)).setText("已按原包装寄回");
        ship.findViewById(R.id.tv_update_order_num_update).performClick();
        // A successful submit finishes the form.
        waitFor("the return shipped", () -> ship.isFinishing());

        // The old detail is closed and reopened from the list, so the new page loads the record's
        // state after the return was shipped.
        detail.finish();
        tap(row(page(afterSale, 1), "收到的等级不对"), "查看详情");
        AfterSaleDetailsActivity shipped = next(AfterSaleDetailsActivity.class);
        waitFor("the return leg", () -> screen(shipped).contains("\"查看退货物流\""));
        tap(shipped.getWindow().getDecorView(), "查看退货物流");
        LogisticsDetailsActivity leg = next(LogisticsDetailsActivity.class);
        // The return's logistics show the number typed in.
        waitFor("the return's number", () -> screen(leg).contains("SF0000111122"));
    }
}
