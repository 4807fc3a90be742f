/*
 * Covers the buyer's supply posts reached from the Mine tab. The first test adds a post through
 * the title bar's right button, setting two wheels, the text fields and one picture from the
 * picture grid. After saving, it expects the list to show the post with the supply count at 2, and
 * the newest server post to hold one image. The second opens the edit screen of a listed post,
 * dials its contact after a confirm dialog, and renames the post. It then expects the list to show
 * the new name and the post to keep its single image.
 */
package com.quavonex.chazhijia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.mineModule.activity.Supply.SupplyActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Supply.SupplyDetailsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Publish and manage supply / want-to-buy posts. */
public class SupplyTest extends MineTest {

    @Test
    public void publishASupplyPostWithAPicture() throws Exception {
        grantStorage();
        click(mineTab(), R.id.lin_mine_tool2);
        // The list's controller is kept so it can be paused and resumed to reload after a post is
        // saved.
        ActivityController<SupplyActivity> controller = opened(SupplyActivity.class);
        SupplyActivity mine = controller.get();
        waitShown(mine, "明前龙井");

        click(mine, R.id.rl_title_bar_right);
        SupplyDetailsActivity post = next(SupplyDetailsActivity.class);
        // Row 0 of the info type wheel and row 1 of the column wheel are picked; pickWheel keeps
        // tapping until each popup opens.
        pickWheel(post, R.id.ed_supply_details_info_type, 0);
        pickWheel(post, R.id.ed_supply_details_column_sort, 1);
        type(post, R.id.ed_supply_details_shop_name, "宜兴紫砂杯");
        type(post, R.id.ed_supply_details_shop_num, "30");
        type(post, R.id.ed_supply_details_unit, "只");
        type(post, R.id.ed_supply_details_contact, "13800000001");
        type(post, R.id.ed_supply_details_remark, "手工拉坯");
        // The gallery is opened by tapping the picture grid's first child.
        pickPicture(post, ((RecyclerView) post.findViewById(R.id.rec_to_supply_pic)).getChildAt(0));
        click(post, R.id.tv_supply_details_confirm);
        waitFor("the post to be saved", post::isFinishing);

        // Pause then resume brings the list back, after which it shows the new post.
        controller.pause().resume();
        waitShown(mine, "宜兴紫砂杯");
        assertTrue(screen(mine).contains("\"供应(2)\""));
        // The newest post is the last in supplyPosts, and it should hold the one picture picked.
        assertEquals(1, server.db.supplyPosts.get(server.db.supplyPosts.size() - 1).images.size());
    }

    @Test
    public void editAPostAndDialItsContact() {
        click(mineTab(), R.id.lin_mine_tool2);
        ActivityController<SupplyActivity> controller = opened(SupplyActivity.class);
        SupplyActivity mine = controller.get();
        waitShown(mine, "明前龙井");
        // The first edit label found in the window is tapped; the name check below confirms it
        // opened the 明前龙井 post.
        clickText(mine.getWindow().getDecorView(), "编辑");
        SupplyDetailsActivity post = next(SupplyDetailsActivity.class);
        // An enabled confirm button is taken as the sign that the post and its picture have
        // loaded.
        waitFor("the post and its picture", () -> post.findViewById(R.id.tv_supply_details_confirm).isEnabled());
        assertEquals("明前龙井", text(post, R.id.ed_supply_details_shop_name));

        click(post, R.id.iv_supply_details_contact);
        confirmDialog();
        Intent dial = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the post's contact, the signed-in buyer's mobile.
        assertEquals("tel:13800000001", dial.getDataString());

        type(post, R.id.ed_supply_details_shop_name, "明前龙井 特级");
        click(post, R.id.tv_supply_details_confirm);
        waitFor("the post to be saved", post::isFinishing);
        controller.pause().resume();
        waitShown(mine, "明前龙井 特级");
        // Changing only the name leaves the first post with its single image.
        assertEquals(1, server.db.supplyPosts.get(0).images.size());
    }
}
