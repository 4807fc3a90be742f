/*
 * Walks the favourites screen from the Mine tab, whose tab titles show 3 goods and 2 stores. It
 * ticks one goods favourite, deletes it through the confirm dialog, and sees the goods count drop
 * to 2 while stores stay at 2. Tapping a remaining goods row starts its detail screen. Switching
 * to the stores tab and tapping a store starts that store's screen; each started screen is checked
 * by the intent's class and id extra.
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
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Collect.CollectActivity;

import org.junit.Test;

/** Manage my favourites (goods and stores). */
public class FavouritesTest extends MineTest {

    @Test
    public void removeAFavouriteGoodsThenOpenGoodsAndAStore() {
        click(mineTab(), R.id.lin_mine_colls);
        CollectActivity favourites = next(CollectActivity.class);
        waitShown(favourites, "\"商品(3)\"");
        assertTrue(screen(favourites).contains("\"店铺(2)\""));
        // Waiting for the row as well as the count means the goods list has loaded before
        // selection begins.
        waitShown(favourites, "宫廷普洱熟茶 散茶 500g");

        // The title bar's right button is tapped before a row's cb_goods check box is ticked.
        click(favourites, R.id.rl_title_bar_right);
        View goods = favourites.findViewById(R.id.rec_order_manger);
        click(row(goods, "宫廷普洱熟茶 散茶 500g").findViewById(R.id.cb_goods));
        click(favourites, R.id.tv_del);
        confirmDialog();
        waitShown(favourites, "\"商品(2)\"");
        assertTrue(screen(favourites).contains("\"店铺(2)\""));
        // No text on the screen contains the removed goods' name any more.
        assertEquals(-1, screen(favourites).indexOf("宫廷普洱"));

        click(row(goods, "武夷山大红袍 岩茶"));
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Ids come from the server's data and travel as string extras.
        assertEquals("6", detail.getStringExtra("goodsId"));

        clickText(favourites.findViewById(R.id.tab_layout), "店铺(2)");
        // The goods list was found by id on the whole activity. The stores list shares that id, so
        // it is taken from the ViewPager's second page instead.
        View stores = ((ViewGroup) ((ViewPager) favourites.findViewById(R.id.vp_layout)).getChildAt(1))
                .findViewById(R.id.rec_order_manger);
        click(row(stores, "勐海普洱茶仓"));
        Intent store = shadowOf(favourites).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("3", store.getStringExtra("storeId"));
    }
}
