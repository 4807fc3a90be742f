/*
 * Opens My Coupons from the Mine tab and checks both ViewPager pages: the first lists unused
 * coupons and the second expired ones. Tapping an unused coupon's button then starts the goods
 * screen with an empty category id.
 */
package com.quavonex.chazhijia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Coupon.MyCouponActivity;

import org.junit.Test;

/** View my coupons, unused and expired. */
public class CouponsTest extends MineTest {

    @Test
    public void unusedAndExpiredCoupons() {
        click(mineTab(), R.id.lin_mine_cou);
        MyCouponActivity coupons = next(MyCouponActivity.class);
        // The quotes are part of the text searched for, so the tab title must appear as a whole
        // text.
        waitShown(coupons, "\"未使用 (2)\"");
        ViewPager pages = coupons.findViewById(R.id.vp_layout);
        // Page 0 holds the unused coupons and page 1 the expired ones. Each page has its own
        // mRecycler, so each list is looked up under its own page.
        View unused = ((ViewGroup) pages.getChildAt(0)).findViewById(R.id.mRecycler);
        View expired = ((ViewGroup) pages.getChildAt(1)).findViewById(R.id.mRecycler);
        // The expired page fills separately, so one of its coupons is awaited before either list
        // is read.
        waitFor("the expired coupons", () -> findText(expired, "春节专享券") != null);
        assertTrue(screen(unused).contains("\"平台满100减10\""));
        assertTrue(screen(unused).contains("\"龙井茶庄满200减20\""));
        assertTrue(screen(expired).contains("\"平台满300减30\""));

        // row climbs from the coupon's text up to the list's direct child, so the button found
        // belongs to that coupon.
        click(row(unused, "平台满100减10").findViewById(R.id.tv_get_coupon));
        Intent use = shadowOf(coupons).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), use.getComponent().getClassName());
        // The chosen coupon starts goods with cat_id set to an empty string.
        assertEquals("", use.getStringExtra("cat_id"));
    }
}
