/*
 * Runs the message flows as real users logged in through AppTest: the launcher's message tab with
 * its unread dot, then a chat opened from a goods page that a second account sees arrive. Each
 * step waits for the server-backed text before acting. The chat test switches accounts mid-test
 * with outLogin followed by login.
 */
package com.quavonex.chazhijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.chat.ChatActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.ui.msgModule.activity.MsgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat with a store, and the message centre with its unread dot.
 */
public class MsgTest extends AppTest {

    @Test
    public void msgTabListsNoticesAndReadingThemClearsTheUnreadDot() {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 is the message tab, and its second child is the unread dot the test watches.
        ViewGroup msgTab = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3);
        View dot = msgTab.getChildAt(1);
        waitFor("the unread dot", () -> dot.getVisibility() == View.VISIBLE);

        msgTab.performClick();
        waitFor("the latest notices", () -> screen(main).contains("\"订单已发货\"") && screen(main).contains("\"平台公告\""));
        // Both notice lists are opened from the launcher; reading them is what the last wait
        // expects to hide the dot.
        main.findViewById(R.id.ll_msg_service).performClick();
        Activity service = next(MsgActivity.class);
        waitFor("the service notices", () -> screen(service).contains("\"优惠券即将过期\""));
        main.findViewById(R.id.ll_msg_system).performClick();
        Activity system = next(MsgActivity.class);
        waitFor("the system notices", () -> screen(system).contains("\"新人优惠券已发放到您的账户。\""));

        // The dot must be GONE, not just INVISIBLE, once the notices are read.
        waitFor("all read: no dot", () -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void chatWithAStoreFromItsGoodsReachesTheStoresMessageCentre() {
        login("13800000001");
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", "1");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, goods).setup().get();
        // Waits until the goods' store name shows, the store the chat is opened with.
        waitFor("the goods' store", () -> screen(detail).contains("西湖龙井茶庄"));
        detail.findViewById(R.id.ll_service).performClick();
        // The chat starts only after the IM login completes, so the test waits for any started
        // activity before taking it.
        waitFor("the chat opened after the IM login",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatActivity chat = next(ChatActivity.class);
        View chatLayout = chat.findViewById(R.id.chat_layout);
        // The first Button found in the chat layout is the send button; with an empty input it
        // only shows a toast.
        Button send = find(chatLayout, Button.class);
        send.performClick();
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        find(chatLayout, EditText.class).setText("请问明前龙井有货吗");
        send.performClick();
        assertTrue(screen(chat), screen(chat).contains("\"请问明前龙井有货吗\""));

        // Switches to the second account, which the test expects to receive the buyer's message.
        App.getInstance().outLogin();
        login("13800000002");
        MsgActivity shop = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // The conversation row's text holds both an unread marker and the message.
        waitFor("the buyer's chat, unread", () -> screen(shop).contains("\"1 (1)\n请问明前龙井有货吗\""));
        // Tapping the conversation opens the chat again, which shows the earlier message.
        find(shop.findViewById(R.id.conversation_layout), TextView.class).performClick();
        Activity reply = next(ChatActivity.class);
        assertTrue(screen(reply), screen(reply).contains("\"请问明前龙井有货吗\""));
    }
}
