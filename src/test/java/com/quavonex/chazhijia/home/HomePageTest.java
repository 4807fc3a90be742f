package com.quavonex.chazhijia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.BrandJoinActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.HotNewActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.MoneyOffActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.PushGoodsActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.SearchGoodsActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.InfoWebActivity;
import com.quavonex.chazhijia.util.SpUtils;

import org.junit.Test;

/** The Home tab's screens. */
public class HomePageTest extends ShopperTest {

    static MainActivity home() {
        MainActivity main = open(MainActivity.class);
        tap(popup("同意"), "同意");
        waitShows(main, "超值满减");
        return main;
    }

    /** Banner, menus, headlines, zones, new and recently viewed goods; a category's goods open. */
    @Test
    public void browseHomePage() {
        login(BUYER);
        MainActivity main = home();
        String screen = screen(main);
        for (String shown : new String[]{"新品上市", "茶讯", "品牌加盟", "春茶开采，明前龙井限量上新", "春茶节", "竹制茶盘 小号", "最近浏览", "安溪铁观音 清香型"}) {
            assertTrue(shown + "\n" + screen, screen.contains(shown));
        }
        waitShows(main.findViewById(R.id.mHomeGoodRecycle), "明前西湖龙井 250g");
        tap(main.findViewById(R.id.mCategoryRecycler), "乌龙茶");
        waitShows(main, "武夷山大红袍 岩茶");
        tap(main.findViewById(R.id.mHomeGoodRecycle), "武夷山大红袍 岩茶");
        waitShows(next(GoodsDetailActivity.class), "岩骨花香，焙火适中。");
    }

    /** The region picked is shown, kept, and sent with the index: its shops' new goods come first. */
    @Test
    public void setRegion() {
        MainActivity main = home();
        tap(main, R.id.ll_location);
        waitFor("the picker", () -> main.findViewById(R.id.options1) != null);
        ((WheelView) main.findViewById(R.id.options1)).selectItem(2);
        ((WheelView) main.findViewById(R.id.options2)).selectItem(2);
        ((WheelView) main.findViewById(R.id.options3)).selectItem(1);
        tap(main, R.id.btn_ok);
        waitShows(main, "\"勐海县\"");
        assertEquals("532822", SpUtils.getParam("region_id", ""));
        waitShows(main.findViewById(R.id.mNewTeaRecycler), "太平猴魁 100g");
    }

    /** An empty search is refused; a keyword lists the matching goods, sorted by price on a tap. */
    @Test
    public void searchGoods() {
        MainActivity main = home();
        tap(main, R.id.ll_search);
        SearchGoodsActivity search = next(SearchGoodsActivity.class);
        tap(search, "搜索");
        waitToast("请输入搜索内容");
        ((BaseActivity<?>) search).getSearchEt().setText("龙井");
        tap(search, "搜索");
        GoodsActivity goods = next(GoodsActivity.class);
        waitShows(goods, "狮峰龙井 礼盒 200g");
        assertTrue(screen(goods), screen(goods).contains("明前西湖龙井 250g") && !screen(goods).contains("碧螺春"));
        tap(goods, R.id.ll_price_sort);
        waitFor("dearest first", () -> screen(goods).indexOf("狮峰龙井") < screen(goods).indexOf("明前西湖龙井"));
    }

    /** A promoted column lists its goods, all of them or one category's. */
    @Test
    public void browseColumn() {
        MainActivity main = home();
        tap(main, "新品上市");
        PushGoodsActivity column = next(PushGoodsActivity.class);
        waitShows(column, "武夷山大红袍 岩茶");
        tap(column, "普洱茶");
        View page = page(column, R.id.vp_layout);
        waitShows(page, "勐海古树生茶饼 357g");
        assertFalse(shows(page, "武夷山大红袍 岩茶"));
    }

    /** The money-off zone lists the shops' reductions; sharing needs WeChat; a shop opens. */
    @Test
    public void moneyOffZone() {
        MainActivity main = home();
        tap(main, "超值满减");
        MoneyOffActivity zone = next(MoneyOffActivity.class);
        waitShows(zone, "满300减30");
        tap(zone, R.id.rl_title_bar_right);
        tap(popup("微信好友"), "微信好友");
        waitToast("您的设备未安装微信客户端");
        tap(zone, "西湖龙井茶庄");
        waitShows(next(StoreActivity.class), "西湖龙井茶庄");
    }

    /** Brand join lists the shops and their number; one opens. */
    @Test
    public void brandJoin() {
        MainActivity main = home();
        tap(main, "品牌加盟");
        BrandJoinActivity brands = next(BrandJoinActivity.class);
        waitShows(brands, "勐海普洱茶仓");
        assertEquals("3", ((TextView) brands.findViewById(R.id.tv_num)).getText().toString());
        tap(brands, "勐海普洱茶仓");
        waitShows(next(StoreActivity.class), "勐海普洱茶仓");
    }

    /** The hot-news tabs list the articles; one opens with its source and one more read. */
    @Test
    public void readHotNews() {
        MainActivity main = home();
        tap(main, R.id.ll_news);
        HotNewActivity news = next(HotNewActivity.class);
        tap(news, "普洱茶仓储小知识：干仓与湿仓");
        InfoWebActivity article = next(InfoWebActivity.class);
        waitShows(article, "阅读：87");
    }
}
