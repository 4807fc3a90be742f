/*
 * Covers my promotions and the store's full-reduction offers, both reached from the hub's activity
 * tile. The first test reads the running and expired promotions, a promotion's details, and an
 * empty list after a refresh once server.db holds no promotion orders. The second adds a
 * full-reduction offer, first with a condition below its reduction, which must be refused, then
 * with a valid one. The controller from open() lets the list be paused and resumed so the new
 * offer loads.
 */
package com.quavonex.chazhijia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Promotion.MyPromotionActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Promotion.PromotionDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Promotion.addFullReductionActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My promotions and the store's full-reduction offers. */
public class PromotionsTest extends ShopTest {

    private ActivityController<MyPromotionActivity> promotions() {
        ShopMainActivity hub = hub();
        click(hub, R.id.lin_shop_activity_manger);
        return open(MyPromotionActivity.class);
    }

    @Test
    public void myPromotionsRunningAndExpiredWithTheirDetails() {
        MyPromotionActivity promo = promotions().get();
        View running = page(promo, R.id.vp_my_pro_layout, 0);
        // Both lists load from the server, hence the waits before reading them.
        waitFor("the running promotions", () -> shows(running, "明前西湖龙井 250g") && shows(running, "洞庭碧螺春 100g"));
        tab(promo, R.id.tab_my_pro_layout, 1);
        View expired = page(promo, R.id.vp_my_pro_layout, 1);
        // Expired rows offer to continue the promotion.
        waitFor("the expired ones", () -> shows(expired, "原矿紫砂西施壶 220ml") && shows(expired, "继续推广"));

        clickInRow(running, "明前西湖龙井 250g", R.id.lin_item_my_promotion_main);
        PromotionDetailsActivity details = next(PromotionDetailsActivity.class);
        waitFor("the details", () -> text(details, R.id.tv_promotion_details_address).equals("首页推荐"));
        assertEquals("7天", text(details, R.id.tv_promotion_details_day));
        assertEquals("￥ 30.00/天", text(details, R.id.tv_promotion_details_one_day_price));
        // The total is 7 days at 30.00 a day: 7 × 30 = 210.
        assertEquals("￥ 210.00", text(details, R.id.tv_promotion_details_price_total));

        // With the server's promotion orders cleared, the refresh below must leave the expired
        // list empty and must not keep the old rows.
        server.db.promoOrders.clear();
        ((SmartRefreshLayout) expired.findViewById(R.id.smar_manger)).autoRefresh();
        waitFor("a refresh with none left empties the list", () -> !shows(expired, "原矿紫砂西施壶 220ml"));
    }

    @Test
    public void addAFullReductionOfferItsReductionBelowItsThreshold() {
        ActivityController<MyPromotionActivity> screen = promotions();
        MyPromotionActivity promo = screen.get();
        // tab(promo, 1) uses the screen's tab_layout bar, a different bar from tab_my_pro_layout;
        // its pages come from vp_layout.
        tab(promo, 1);
        View offers = page(promo, R.id.vp_layout, 1);
        waitFor("the store's offers", () -> shows(offers, "满300减30") && shows(offers, "满800减100"));

        click(promo, R.id.tv_full_reduction_add);
        addFullReductionActivity form = next(addFullReductionActivity.class);
        type(form, R.id.ed_full_red_discount_price, "50");
        // A condition of 30 with a reduction of 50 must be refused, because the condition has to
        // exceed the reduction.
        type(form, R.id.ed_full_red_use_condition, "30");
        for (int field : new int[] {R.id.ed_full_red_start_time, R.id.ed_full_red_end_time}) {
            click(form, field);
            // Each date field opens a dialog; tapping 确定 accepts its preselected date.
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
        click(form, R.id.tv_full_red_confirm_add);
        waitToast("使用条件须大于优惠金额");
        assertTrue(!form.isFinishing());
        // 200 exceeds 50, so the same form now saves.
        type(form, R.id.ed_full_red_use_condition, "200");
        click(form, R.id.tv_full_red_confirm_add);
        waitToast("保存成功");
        assertTrue(form.isFinishing());

        screen.pause().resume();
        // The new offer reads 满200减50.
        waitFor("the new offer listed", () -> shows(offers, "满200减50"));
    }
}
