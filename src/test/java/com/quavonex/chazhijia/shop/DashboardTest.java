/*
 * Checks the shop hub's figures: the transaction total and pairs of counts for orders, goods,
 * promotions and after-sales. Three count tiles are then tapped, and each screen they open is
 * expected on the matching page. These are the goods awaiting review on page 2, the shipped tab
 * listing S1007, and the finished tab showing one after-sale request but not another.
 */
package com.quavonex.chazhijia.shop;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderMangerActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.ShopMangerActivity;

import org.junit.Test;

/** The shop dashboard, and the tabs its count tiles open. */
public class DashboardTest extends ShopTest {

    @Test
    public void theDashboardCountsTheShopsOrdersGoodsPromotionsAndAfterSales() {
        ShopMainActivity hub = hub();
        // The total is awaited as the load signal, and the counts are read only after it shows.
        waitFor("the figures", () -> text(hub, R.id.tv_shop_transaction_price).equals("¥1200.00"));
        assertEquals("3", text(hub, R.id.tv_order_manger_state0_num));
        assertEquals("2", text(hub, R.id.tv_order_manger_state1_num));
        assertEquals("8", text(hub, R.id.tv_shop_manger_state0_num));
        assertEquals("2", text(hub, R.id.tv_shop_manger_state1_num));
        assertEquals("2", text(hub, R.id.tv_shop_activity_state0_num));
        assertEquals("0", text(hub, R.id.tv_shop_activity_state1_num));
        assertEquals("3", text(hub, R.id.tv_after_sale_state0_num));
        assertEquals("1", text(hub, R.id.tv_after_sale_state1_num));

        click(hub, R.id.lin_shop_manger_state1_num);
        ShopMangerActivity goods = next(ShopMangerActivity.class);
        waitFor("the goods awaiting review", () -> shows(page(goods, R.id.mViewPager, 2), "径山毛峰 150g"));
        // The tile must open the goods screen already on page 2, not merely with that page loaded.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) goods.findViewById(R.id.mViewPager)).getCurrentItem());

        click(hub, R.id.lin_order_manger_state1_num);
        OrderMangerActivity orders = next(OrderMangerActivity.class);
        // The title of the current page's tab is read, so this checks that the tile opened the
        // shipped tab.
        assertEquals("已发货", ((CommonTabLayout) orders.findViewById(R.id.tab_order_layout)).getTitleView(
                ((ViewPager) orders.findViewById(R.id.vp_order_layout)).getCurrentItem()).getText().toString());
        waitFor("the shipped orders", () -> shows(page(orders, R.id.vp_order_layout, 2), "S1007"));

        click(hub, R.id.lin_after_sale_state1_num);
        AfterSaleActivity afterSales = next(AfterSaleActivity.class);
        // The page index is read once and used both for the tab title and for the list checked.
        int shown = ((ViewPager) afterSales.findViewById(R.id.vp_layout)).getCurrentItem();
        assertEquals("已完成", ((CommonTabLayout) afterSales.findViewById(R.id.tab_layout)).getTitleView(shown).getText().toString());
        // Both conditions sit in one wait, so the list must show the finished request and lack the
        // other at the same moment.
        waitFor("the finished after-sale only", () -> shows(page(afterSales, R.id.vp_layout, shown), "少发了一包")
                && !shows(page(afterSales, R.id.vp_layout, shown), "收到的等级不对"));
    }
}
