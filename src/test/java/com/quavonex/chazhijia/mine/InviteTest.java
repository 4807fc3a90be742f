/*
 * Follows the invite-friends screen from the Mine tab. It waits for the reward total and checks
 * the friend count, then taps share and picks the WeChat option in the dialog, expecting the
 * not-installed toast. Finally it opens the reward list and the rules page, whose WebActivity url
 * ends in page/invite_rule.
 */
package com.quavonex.chazhijia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.InviteFriends.InviteFriendsActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.InviteFriends.InviteListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Invite friends: totals, sharing the link by WeChat, the rewards and the rules. */
public class InviteTest extends MineTest {

    @Test
    public void inviteFriends() {
        click(mineTab(), R.id.lin_mine_tool7);
        InviteFriendsActivity invite = next(InviteFriendsActivity.class);
        // The friend count is asserted only after the total has appeared.
        waitFor("the totals", () -> text(invite, R.id.tv_invite_friend_money).equals("25.00"));
        assertEquals("2", text(invite, R.id.tv_invite_friend_num));

        click(invite, R.id.tv_invite_friend);
        // No WeChat client is installed under Robolectric here, so sharing ends in that toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_hy));
        waitToast("您的设备未安装微信客户端");

        click(invite, R.id.tv_invite_friend_look);
        InviteListActivity rewards = next(InviteListActivity.class);
        // The two rewards, 15.00 and 10.00, add up to the 25.00 total shown on the invite screen.
        waitShown(rewards, "\"15.00\"");
        assertTrue(screen(rewards).contains("\"10.00\""));

        // The invite screen is tapped directly, with the reward list left open over it.
        click(invite, R.id.rl_title_bar_right);
        WebActivity rules = next(WebActivity.class);
        assertTrue(rules.getIntent().getStringExtra("url").endsWith("page/invite_rule"));
    }
}
