/*
 * Works through the product manager reached from the hub. The tests take products off the shelf,
 * put them back and delete them; fill in a new product with a category, brand, labels, one spec
 * and pictures; enter a product in a platform activity with prices per spec; and buy a paid
 * promotion slot, paying from the balance with the pay password. Pages of the manager's pager are
 * read through page(), and a tab is tapped before its page is read. The dashboard counts are
 * checked afterwards on a freshly built ShopMainActivity, so they come from a new load.
 */
package com.quavonex.chazhijia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.homeModule.activity.PayActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.PayResultActivity;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.AddShopActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.AddSpecsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.PromotionActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.SelectPromotionModeActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.SelectTypeActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.ShopPromotionActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.ShopMangerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Util;

/** The product list and what its rows lead to. */
public class ProductsTest extends ShopTest {

    private ShopMangerActivity products() {
        ShopMainActivity hub = hub();
        click(hub, R.id.lin_shop_manger);
        return next(ShopMangerActivity.class);
    }

    @Test
    public void takeOffTheShelfPutOnTheShelfAndDelete() {
        ShopMangerActivity list = products();
        // Page 0 lists the products on sale; tv_item_shop_manager_lower_shelf takes a product off
        // the shelf there.
        clickInRow(page(list, R.id.mViewPager, 0), "黄山毛峰 200g", R.id.tv_item_shop_manager_lower_shelf);
        confirmDialog();
        waitToast("商品已下架");
        waitFor("the on-sale tab without it", () -> !shows(page(list, R.id.mViewPager, 0), "黄山毛峰 200g"));

        tab(list, 1);
        waitFor("the off-shelf tab with it", () -> shows(page(list, R.id.mViewPager, 1), "黄山毛峰 200g"));
        // On the off-shelf page the same button puts a product back on sale.
        clickInRow(page(list, R.id.mViewPager, 1), "龙井茶礼盒 500g", R.id.tv_item_shop_manager_lower_shelf);
        confirmDialog();
        waitToast("商品已上架");
        waitFor("the off-shelf tab without it", () -> !shows(page(list, R.id.mViewPager, 1), "龙井茶礼盒 500g"));
        clickInRow(page(list, R.id.mViewPager, 1), "碧螺春 散装 250g", R.id.tv_item_shop_manager_del);
        confirmDialog();
        waitToast("商品已删除");
        waitFor("the off-shelf tab without the deleted one", () -> !shows(page(list, R.id.mViewPager, 1), "碧螺春 散装 250g"));
        // The deleted row must be the only one gone; the product taken down earlier is still
        // there.
        assertTrue(shows(page(list, R.id.mViewPager, 1), "黄山毛峰 200g"));

        tab(list, 0);
        waitFor("the on-sale tab with the one put back", () -> shows(page(list, R.id.mViewPager, 0), "龙井茶礼盒 500g"));
    }

    @Test
    public void addAProductWithASpecAndPictures() throws Exception {
        ShopMangerActivity list = products();
        click(list, R.id.rl_title_bar_right);
        AddShopActivity form = next(AddShopActivity.class);
        // The form stays hidden until its data has loaded, so typing before that would miss the
        // fields.
        waitFor("the form", () -> form.findViewById(R.id.sc_add_shop_main).getVisibility() == View.VISIBLE);
        type(form, R.id.ed_add_shop_name, "狮峰龙井 明前 100g");
        click(form, R.id.ed_add_shop_tab2);
        pickCategories(form, "龙井");
        assertEquals("绿茶/龙井", text(form, R.id.ed_add_shop_tab2));

        click(form, R.id.ed_add_shop_tab3);
        SelectTypeActivity brand = next(SelectTypeActivity.class);
        type(brand, R.id.ed_business_cat_brand, "狮峰茶园");
        click(brand, R.id.tv_buss_cat_num);
        // Robolectric does not deliver activity results by itself, so handBack passes the brand
        // screen's result to the form.
        handBack(form, brand);
        click(form, R.id.ed_add_shop_tab4);
        SelectTypeActivity labels = next(SelectTypeActivity.class);
        clickText(labels.findViewById(R.id.rec_buss_cat), "新品");
        clickText(labels.findViewById(R.id.rec_buss_cat), "热销");
        // A second tap on 热销 deselects it, which is why only 新品 remains in the assertion below.
        clickText(labels.findViewById(R.id.rec_buss_cat), "热销");
        click(labels, R.id.tv_buss_cat_num);
        handBack(form, labels);
        assertEquals("狮峰茶园", text(form, R.id.ed_add_shop_tab3));
        assertEquals("新品", text(form, R.id.ed_add_shop_tab4));

        click(form, R.id.tv_add_shop_add_specs);
        AddSpecsActivity spec = next(AddSpecsActivity.class);
        type(spec, R.id.ed_add_specs1, "特级");
        type(spec, R.id.ed_add_specs2, "罐装");
        // Confirming with no prices must be refused with a toast.
        click(spec, R.id.tv_add_specs_confirm);
        waitToast("请输入价格");
        type(spec, R.id.ed_add_specs3, "268");
        type(spec, R.id.ed_add_specs4, "260");
        type(spec, R.id.ed_add_specs5, "250");
        type(spec, R.id.ed_add_specs6, "240");
        // This last field's 50 is what the product list later shows as 库存：50.
        type(spec, R.id.ed_add_specs7, "50");
        click(spec, R.id.tv_add_specs_confirm);
        handBack(form, spec);
        // The spec row shows the two names joined by a slash.
        assertTrue(shows(form.findViewById(R.id.rec_add_shop_specs), "特级/罐装"));

        grantStorage();
        // The first cell of each picture list is the one tapped to pick a picture.
        pickPicture(form, ((RecyclerView) form.findViewById(R.id.rec_shop_add_tab11)).getChildAt(0));
        pickPicture(form, ((RecyclerView) form.findViewById(R.id.rec_shop_add_tab12)).getChildAt(0));
        // The submit button turns on only when the uploads are done, so the test waits on its
        // enabled state.
        waitFor("the uploads", () -> form.findViewById(R.id.tv_shop_add_bt).isEnabled());
        click(form, R.id.tv_shop_add_bt);
        waitToast("已提交，等待平台审核");
        assertTrue(form.isFinishing());

        // Tab 2 lists products still waiting for the platform's review.
        tab(list, 2);
        waitFor("the new product awaiting review", () -> shows(page(list, R.id.mViewPager, 2), "狮峰龙井 明前 100g"));
        assertTrue(shows(page(list, R.id.mViewPager, 2), "库存：50"));
    }

    @Test
    public void enterAProductInAPlatformActivityWithSpecPrices() {
        ShopMangerActivity list = products();
        clickInRow(page(list, R.id.mViewPager, 0), "洞庭碧螺春 100g", R.id.tv_item_shop_manager_set_promotion);
        SelectPromotionModeActivity modes = next(SelectPromotionModeActivity.class);
        waitShown(modes, "春茶节特卖");
        clickText(modes.findViewById(R.id.rec_promotion_mode_activity), "春茶节特卖");
        PromotionActivity entry = next(PromotionActivity.class);
        RecyclerView specs = entry.findViewById(R.id.rec_promotion);
        // The product has two specs, so two price rows are expected.
        waitFor("the specs", () -> specs.getChildCount() == 2);
        assertEquals("春茶节特卖", text(entry, R.id.tv_activity_promotion_title));
        type((TextView) specs.getChildAt(0).findViewById(R.id.ed_item_activity_specs_price), "150");
        type((TextView) specs.getChildAt(1).findViewById(R.id.ed_item_activity_specs_price), "99");
        click(entry, R.id.tv_promotion_enter_for);
        waitToast("报名成功");
        // The app goes back to the product list once the server has accepted the entry.
        nextAfterServer(ShopMangerActivity.class);

        ShopMainActivity dashboard = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        waitFor("one activity entry", () -> text(dashboard, R.id.tv_shop_activity_state1_num).equals("1"));
    }

    @Test
    public void buyAPromotionSlotPaidFromTheBalance() {
        // The pay password is stored as Util.sha of its digits, so the keypad digits typed below
        // must hash to this value.
        server.db.userByMobile("13800000002").payPassword = Util.sha("123456");
        ShopMangerActivity list = products();
        clickInRow(page(list, R.id.mViewPager, 0), "黄山毛峰 200g", R.id.tv_item_shop_manager_set_promotion);
        SelectPromotionModeActivity modes = next(SelectPromotionModeActivity.class);
        waitShown(modes, "春茶节特卖");
        click(modes, R.id.lin_promotion_mode_price);
        ShopPromotionActivity slot = next(ShopPromotionActivity.class);
        waitShown(slot, "首页推荐");
        clickText(slot.findViewById(R.id.rec_select_promotion_address), "首页推荐");
        // Wheel row 2 is 7 days.
        pickWheel(slot, R.id.ed_promotion_day, 2);
        assertEquals("7", text(slot, R.id.ed_promotion_day));
        // 210.00 is 7 days at 30.00 a day.
        assertEquals("￥ 210.00", text(slot, R.id.tv_promotion_price_total));
        click(slot, R.id.tv_shop_promotion_pay);

        PayActivity pay = nextAfterServer(PayActivity.class);
        waitShown(pay, "1200.00");
        click(pay, R.id.tv_pay_sumbit);
        Dialog keys = ShadowDialog.getLatestDialog();
        // split("") yields one-digit strings (no leading empty string since Java 8), one per
        // keypad tap.
        for (String key : "123456".split("")) {
            clickText(keys.getWindow().getDecorView(), key);
        }
        click(keys.findViewById(R.id.tv_commit));
        nextAfterServer(PayResultActivity.class);

        ShopMainActivity dashboard = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        // The seeded 1200.00 minus the 210.00 paid leaves 990.00.
        waitFor("the balance after paying", () -> text(dashboard, R.id.tv_shop_transaction_price).equals("¥990.00"));
        assertEquals("3", text(dashboard, R.id.tv_shop_activity_state0_num));
    }
}
