/*
 * Drives the cart flows through Robolectric against the server.db fixture. Goods get into the cart
 * either through the goods page's spec popup or directly with inCart. cartTab opens the launcher's
 * Cart tab, and each test then checks both the database rows and the text the screens show.
 * cartTab stores the launcher in main, so tab() works only after cartTab has run in the same test.
 * The totals asserted are unit price times quantity, summed over the selected lines.
 */
package com.quavonex.chazhijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.cartModule.CartFragment;
import com.quavonex.chazhijia.ui.homeModule.activity.CartActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.ConfirmOrderActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.PayActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Address.ChooseAddressActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Coupon.ChooseCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.Model.Address;
import server.Model.CartItem;
import server.Model.Goods;
import server.Model.Order;
import server.Model.Sku;

/**
 * Goods into the cart from the goods page, the Cart tab (quantities, selection, deleting, the badge, the
 * empty cart's way back to shopping) and placing an order from the cart or with buy-now.
 */
public class CartTest extends OrderScreens {

    /** Puts goods into the buyer's cart, selected, as the goods page's "加入购物车" leaves it. */
    private void inCart(int goodsId, String spec, int num) {
        Goods g = server.db.goods(goodsId);
        // A null spec takes the goods' first SKU; otherwise it takes the first SKU whose values
        // include spec. When none matches, get() throws NoSuchElementException and the test fails
        // here.
        Sku k = g.skus.stream().filter(s -> spec == null || s.values.contains(spec)).findFirst().get();
        CartItem c = new CartItem();
        c.id = server.db.newId();
        // The row belongs to the BUYER account, the one the cart tests log in as before opening
        // the cart.
        c.userId = server.db.userByMobile(BUYER).id;
        c.goodsId = goodsId;
        c.skuId = k.id;
        c.num = num;
        server.db.cart.add(c);
    }

    /**
     * Set by cartTab; tab() and the checks on the badge or the pager read it, so cartTab must run
     * first.
     */
    private MainActivity main;

    /** The Cart tab of the launcher, opened. */
    private View cartTab() {
        // A fresh launcher is built on every call, replacing main.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 of the tab bar is the Cart tab; clicking it puts a CartFragment in the fragment
        // manager, whose view is returned.
        tab(2).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart page");
    }

    private View tab(int index) {
        // Children of R.id.tab are the tab buttons in order; screen(tab(2)) is how the tests read
        // the cart badge.
        return ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(index);
    }

    private GoodsDetailActivity goodsPage(String goodsId) {
        // goodsId is passed as a string extra and goodsImg as an empty string. settle then waits
        // out the loading dialog so the page's data is there before any button is tapped.
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, extras("goodsId", goodsId, "goodsImg", ""));
        settle();
        return goods;
    }

    @Test
    public void addGoodsToTheCartWithSpecAndQuantity() {
        login(BUYER);
        GoodsDetailActivity goods = goodsPage("1");
        // sb_add_Cart opens the spec popup; the test waits for its options before tapping them.
        goods.findViewById(R.id.sb_add_Cart).performClick();
        waitFor("the specs", () -> dialogScreen().contains("\"罐装\""));
        tap(dialog(), "一级");
        // settle between the two picks lets the first choice finish loading before the second
        // group is tapped.
        settle();
        tap(dialog(), "罐装");
        // The SKU's price appears only after both values are picked, so waiting for it proves the
        // pick before the quantity changes.
        waitFor("the spec's price", () -> dialogScreen().contains("\"￥ 268.00\""));
        // One tap on + raises the quantity from 1 to 2, which the stored num checks.
        tap(dialog(), "+");
        tap(dialog(), "确定");
        waitFor("the line in the cart", () -> server.db.cart.size() == 1);
        CartItem c = server.db.cart.get(0);
        assertEquals(2, c.num);
        assertEquals("[一级, 罐装]", server.db.sku(server.db.goods(1), c.skuId).values.toString());
        // The goods page's cart count reads 1 here, one line, although that line's num is 2.
        waitFor("the goods page's cart count", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast())
                && screen(goods).contains("\"1\""));
        goods.findViewById(R.id.ll_cart).performClick();
        CartActivity cart = next(CartActivity.class);
        // The line shows 2 × 268.00 = 536.00.
        waitFor("the line in the cart screen", () -> screen(cart).contains("\"明前西湖龙井 250g\"")
                && screen(cart).contains("\"536.00\""));
    }

    /** Goods with one spec group: the value tapped is the SKU stored, at its price. */
    @Test
    public void oneSpecGroupGoodsGoIntoTheCartAsPicked() {
        login(BUYER);
        // Goods 6 has a single spec group, so one tap picks the SKU.
        GoodsDetailActivity goods = goodsPage("6");
        goods.findViewById(R.id.sb_add_Cart).performClick();
        waitFor("the specs", () -> dialogScreen().contains("\"简装\""));
        tap(dialog(), "简装");
        settle();
        // Two taps on + take the quantity from 1 to 3, and the cart then shows 3 × 198.00 =
        // 594.00.
        tap(dialog(), "+");
        tap(dialog(), "+");
        tap(dialog(), "确定");
        waitFor("the line in the cart", () -> server.db.cart.size() == 1);
        CartItem c = server.db.cart.get(0);
        assertEquals(3, c.num);
        assertEquals("[简装]", server.db.sku(server.db.goods(6), c.skuId).values.toString());
        waitFor("the cart count", () -> screen(goods).contains("\"1\""));
        goods.findViewById(R.id.ll_cart).performClick();
        CartActivity cart = next(CartActivity.class);
        waitFor("the line at its price", () -> screen(cart).contains("\"594.00\""));
    }

    /** The cart line's spec opens the popup, and the value picked there is stored. */
    @Test
    public void changeACartLinesSpec() {
        login(BUYER);
        // The line starts on 礼盒装, so picking 简装 is a real change.
        inCart(6, "礼盒装", 1);
        View cart = cartTab();
        // Tapping the spec text on the cart row opens the same spec popup as the goods page.
        tap(row(cart, "武夷山大红袍"), "礼盒装");
        waitFor("the specs", () -> dialogScreen().contains("\"简装\""));
        tap(dialog(), "简装");
        waitFor("the spec's price", () -> dialogScreen().contains("\"￥ 198.00\""));
        tap(dialog(), "确定");
        // The stored skuId is looked up back to its values, proving that the new SKU was saved and
        // not only the label.
        waitFor("the new spec stored", () -> server.db.sku(server.db.goods(6), server.db.cart.get(0).skuId).values.contains("简装"));
        waitFor("the line's new spec and price", () -> screen(cart).contains("\"简装\"") && screen(cart).contains("\"198.00\""));
    }

    @Test
    public void buyNowWithNoAddressIsRefused() {
        // This account has id 3, as the order and address checks below use, and the preview shows
        // it has no address yet.
        login("13800000003");
        GoodsDetailActivity goods = goodsPage("6");
        // sb_submit is buy-now: after the spec popup it goes straight to ConfirmOrderActivity
        // without writing a cart line.
        goods.findViewById(R.id.sb_submit).performClick();
        waitFor("the specs", () -> dialogScreen().contains("\"简装\""));
        tap(dialog(), "简装");
        settle();
        tap(dialog(), "确定");
        ConfirmOrderActivity confirm = waitNext(ConfirmOrderActivity.class);
        waitFor("the preview", () -> screen(confirm).contains("\"还没有收货地址\"") && screen(confirm).contains("\"198.00\""));
        // Submitting without an address only shows the toast; no order is written for buyer 3.
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.orders.stream().noneMatch(o -> o.buyerId == 3));

        // The address is put straight into server.db after the preview has loaded, so the confirm
        // page can only get it through the chooser.
        Address home = new Address();
        home.id = 99;
        home.userId = 3;
        home.province = 330000;
        home.city = 330100;
        home.district = 330106;
        home.consignee = "李小红";
        home.mobile = "13800000003";
        home.address = "文三路8号";
        server.db.addresses.add(home);
        settle();
        confirm.findViewById(R.id.ll_choose_address).performClick();
        ChooseAddressActivity choose = next(ChooseAddressActivity.class);
        row(choose.findViewById(R.id.rec_manger), "李小红").findViewById(R.id.ll_item).performClick();
        // Robolectric does not deliver results by itself, so the chooser's result code and intent
        // are handed to the confirm page as its activity result.
        shadowOf(confirm).receiveResult(new Intent(confirm, ChooseAddressActivity.class), shadowOf(choose).getResultCode(),
                shadowOf(choose).getResultIntent());
        settle();
        // Picking the address only fills the preview; an order still needs its own submit.
        assertTrue("the address picked after the refusal is not an order", server.db.orders.stream().noneMatch(o -> o.buyerId == 3));
    }
    @Test
    public void manageTheCart() {
        login(BUYER);
        // The two lines come from two shops. From the totals below, 碧螺春 costs 168.00 and 铁观音
        // 128.00, so the total is 168.00 + 2 × 128.00 = 424.00 and the badge counts pieces, 1 + 2
        // = 3.
        inCart(2, "特级", 1);
        inCart(5, "250g", 2);
        View cart = cartTab();
        waitFor("both shops' lines and the total", () -> screen(cart).contains("\"洞庭碧螺春 100g\"")
                && screen(cart).contains("\"安溪铁观音 清香型\"") && screen(cart).contains("\"424.00\""));
        waitFor("the badge", () -> screen(tab(2)).contains("\"3\""));

        // + on the 碧螺春 row adds 168.00, so 424.00 becomes 592.00 and the badge 4.
        tap(row(cart, "洞庭碧螺春"), "+");
        waitFor("one more", () -> screen(cart).contains("\"592.00\"") && screen(tab(2)).contains("\"4\""));
        // Tapping the shop header deselects that shop's line, leaving 2 × 168.00 = 336.00.
        tap(cart, "安溪铁观音茶行");
        waitFor("the shop left out of the total", () -> screen(cart).contains("\"336.00\""));

        // 管理 switches the bottom bar to delete mode. 删除 then removes only the selected line, 碧螺春,
        // because the other shop was deselected.
        tap(cart, "管理");
        tap(cart, "删除");
        tap(dialog(), "确定");
        waitFor("the selected line deleted", () -> server.db.cart.size() == 1 && !screen(cart).contains("洞庭碧螺春"));
        assertEquals(5, server.db.cart.get(0).goodsId);
        // The badge drops to the 2 pieces of the line that is left.
        waitFor("the badge follows", () -> screen(tab(2)).contains("\"2\""));
    }

    @Test
    public void anEmptyCartGoesBackShopping() {
        login(BUYER);
        // Goods 7 with a null spec takes its first SKU.
        inCart(7, null, 1);
        View cart = cartTab();
        waitFor("the badge", () -> screen(tab(2)).contains("\"1\""));
        tap(cart, "管理");
        tap(cart, "删除");
        tap(dialog(), "确定");
        waitFor("the empty cart", () -> screen(cart).contains("\"购物车还是空的\""));
        // With no lines left, the badge no longer shows 1.
        waitFor("no badge", () -> !screen(tab(2)).contains("\"1\""));
        tap(cart, "去逛逛");
        // 去逛逛 moves the launcher's pager back to page 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void orderTheCartsGoodsWithACoupon() {
        login(BUYER);
        // 2 × 168.00 = 336.00 in the cart.
        inCart(2, "特级", 2);
        View cart = cartTab();
        waitFor("the cart", () -> screen(cart).contains("\"336.00\""));
        tap(cart, "结算");
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        // The preview fills the default consignee and shows 306.00 before any coupon is chosen.
        waitFor("the preview", () -> screen(confirm).contains("\"王小明\"") && screen(confirm).contains("\"306.00\""));

        confirm.findViewById(R.id.ll_choose_coupon).performClick();
        ChooseCouponActivity coupons = next(ChooseCouponActivity.class);
        // The coupon is picked and confirmed on its list, and the result is then handed to the
        // confirm page, as with the address chooser.
        row(coupons.findViewById(R.id.mRecycler), "龙井茶庄满200减20").performClick();
        tap(coupons.getWindow().getDecorView(), "确定");
        shadowOf(confirm).receiveResult(new Intent(confirm, ChooseCouponActivity.class), shadowOf(coupons).getResultCode(),
                shadowOf(coupons).getResultIntent());
        // 306.00 − 20 = 286.00.
        waitFor("the total less the coupon", () -> screen(confirm).contains("\"286.00\""));
        ((EditText) confirm.findViewById(R.id.et_user_note)).setText("周末送货");

        confirm.findViewById(R.id.tv_submit).performClick();
        PayActivity pay = waitNext(PayActivity.class);
        // The newest order is the one just placed. It awaits payment at the discounted amount,
        // keeps the note, and its lines have left the cart.
        Order o = server.db.orders.get(server.db.orders.size() - 1);
        assertEquals(Order.AWAIT_PAY, o.status);
        assertEquals(new BigDecimal("286.00"), o.amount);
        assertEquals("周末送货", o.userNote);
        assertTrue(server.db.cart.isEmpty());
        waitFor("the amount to pay", () -> screen(pay).contains("\"286.00\""));
    }
}
