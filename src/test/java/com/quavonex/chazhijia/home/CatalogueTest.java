package com.quavonex.chazhijia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.classMoudle.activity.ClassGoodsActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.FeedbackActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;

import org.junit.Test;

import server.Model;
import server.Util;

/** Categories, a goods item's detail and what can be done there, and its store. */
public class CatalogueTest extends ShopperTest {

    /** The detail of 明前西湖龙井 250g (shop 1, three reviews), opened from the home page's goods. */
    static GoodsDetailActivity detail() {
        MainActivity main = HomePageTest.home();
        tap(main.findViewById(R.id.mHomeGoodRecycle), "明前西湖龙井 250g");
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitShows(detail, "西湖龙井茶庄");
        waitShows(detail, "销量：");
        return detail;
    }

    /** The Class tab's categories lead to a sub-category's goods, sorted by price on a tap. */
    @Test
    public void browseCategories() {
        MainActivity main = HomePageTest.home();
        tap(main.findViewById(R.id.tab), "分类");
        waitShows(main.findViewById(R.id.mRightRecycler), "龙井");
        tap(main.findViewById(R.id.mLeftRecycler), "普洱茶");
        tap(main.findViewById(R.id.mRightRecycler), "熟茶");
        ClassGoodsActivity goods = next(ClassGoodsActivity.class);
        View page = waitPage(goods);
        waitShows(page, "小金沱熟普 250g");
        assertTrue(shows(page, "宫廷普洱熟茶 散茶 500g") && !shows(page, "勐海古树生茶饼 357g"));
        assertTrue(screen(goods).indexOf("小金沱熟普") < screen(goods).indexOf("宫廷普洱熟茶"));
        tap(page.findViewById(R.id.ll_price_sort));
        waitFor("dearest first", () -> screen(goods).indexOf("宫廷普洱熟茶") < screen(goods).indexOf("小金沱熟普"));
    }

    /** The tab page shown once the tabs have come. */
    static View waitPage(ClassGoodsActivity a) {
        waitFor("the tabs", () -> ((ViewPager) a.findViewById(R.id.vp_layout)).getAdapter() != null && page(a, R.id.vp_layout) != null);
        return page(a, R.id.vp_layout);
    }

    /** The detail shows the goods, its coupons, labels and store; its tabs show the page and reviews. */
    @Test
    public void viewGoodsDetail() {
        GoodsDetailActivity detail = detail();
        String screen = screen(detail);
        for (String shown : new String[]{"明前西湖龙井 250g", "238.00", "平台满100减10", "龙井茶庄满200减20"}) {
            assertTrue(shown + "\n" + screen, screen.contains(shown));
        }
        tap(detail, "评价");
        waitShows(detail, "3条评价");
        tap(detail, "店铺");
        waitShows(next(StoreActivity.class), "西湖龙井茶庄");
    }

    /** The heart saves the goods to favourites and takes it out again; logged out, it asks to log in. */
    @Test
    public void saveToFavourites() {
        GoodsDetailActivity detail = detail();
        tap(detail, R.id.iv_title_bar_right);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        login(BUYER);
        tap(detail, R.id.iv_title_bar_right);
        waitToast("收藏成功");
        assertNotNull(server.db.favourite(1, 1, 0));
        ImageView heart = detail.findViewById(R.id.iv_title_bar_right);
        waitFor("the full heart", () -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_collect_true);
        tap(heart);
        waitToast("已取消收藏");
        assertEquals(null, server.db.favourite(1, 1, 0));
    }

    /** The coupon row lists the platform's coupons; one is claimed. */
    @Test
    public void claimCoupon() {
        login(BUYER);
        GoodsDetailActivity detail = detail();
        tap(detail, R.id.ll_pt_coupon);
        Dialog coupons = popup("领取优惠券");
        RecyclerView list = coupons.findViewById(R.id.mRecycler);
        waitFor("the coupons", () -> list.getAdapter().getItemCount() > 3);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        tap(coupons, "立即领取");
        waitFor("the coupon claimed", () -> Util.first(server.db.userCoupons, c -> c.userId == 1 && c.templateId == 4) != null);
        waitFor("the row marked", () -> !shows(coupons.getWindow().getDecorView(), "立即领取"));
    }

    /** Sharing goes to WeChat, which this device lacks. */
    @Test
    public void shareGoods() {
        GoodsDetailActivity detail = detail();
        tap(detail, R.id.ll_share);
        tap(popup("朋友圈"), "朋友圈");
        waitToast("您的设备未安装微信客户端");
    }

    /** A correction about the goods is sent from the feedback menu. */
    @Test
    public void reportCorrection() {
        login(BUYER);
        GoodsDetailActivity detail = detail();
        tap(detail, R.id.iv_title_bar_right1);
        tap(popup("纠错"), "纠错");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        waitShows(feedback, "我要纠错");
        ((EditText) feedback.findViewById(R.id.ed_feedback_content)).setText("产地应为杭州西湖区");
        tap(feedback, R.id.tv_feedback_sumbit);
        waitFor("the correction sent", feedback::isFinishing);
        Model.Correction sent = server.db.corrections.get(server.db.corrections.size() - 1);
        assertEquals("1", sent.type);
        assertEquals("产地应为杭州西湖区", sent.remark);
    }

    /** The reviews are listed; one is reported. */
    @Test
    public void reportReview() {
        login(BUYER);
        GoodsDetailActivity detail = detail();
        tap(detail, "评价");
        RecyclerView reviews = page(detail, R.id.vp_layout).findViewById(R.id.mRecycler);
        waitShows(reviews, "茶友小李");
        View row = reviews.getChildAt(1);
        assertTrue(shows(row, "茶友小李"));
        tap(row.findViewById(R.id.iv_item_detail_com_report));
        tap(popup("确定举报这条评价吗？"), "确定");
        waitToast("举报成功");
        assertTrue(Util.first(server.db.reviews, v -> v.id == 62).reported);
        waitFor("the report taken away", () -> reviews.getChildAt(1).findViewById(R.id.iv_item_detail_com_report).getVisibility() != View.VISIBLE);
    }

    /** A store shows its goods; it is saved to favourites and its categories filter its goods. */
    @Test
    public void visitStore() {
        login(BUYER);
        GoodsDetailActivity detail = detail();
        tap(detail, "进店逛逛");
        StoreActivity store = next(StoreActivity.class);
        waitShows(store, "＋ 收藏");
        tap(store, "＋ 收藏");
        waitShows(store, "已收藏");
        assertNotNull(server.db.favourite(1, 0, 1));
        tap(store, R.id.ll_class);
        tap(store.findViewById(R.id.mClassRecycle), "铁观音");
        View goods = page(store, R.id.vp_layout);
        waitShows(goods, "铁观音 浓香型");
        assertFalse(shows(goods, "明前西湖龙井 250g"));
    }
}
