// Stand-in for TUIKit's ConversationManagerKit (Tencent IM, a messaging service that can't be had): the one-to-one
// chats of the running app, in memory. Each user has their own list; the two sides of a chat share its messages.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    /** user id → peer id → that user's side of the chat, the latest chat last. */
    private final Map<String, LinkedHashMap<String, ConversationInfo>> chats = new HashMap<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void clear() {
        chats.clear();
    }

    /** The logged-in user's chats, the latest first; none while logged out. */
    public List<ConversationInfo> getConversations() {
        List<ConversationInfo> list = new ArrayList<>(side(TUIKit.getLoginUser()).values());
        Collections.reverse(list);
        return list;
    }

    /** The logged-in user's chat with the peer, all read; null while logged out. */
    public ConversationInfo open(ChatInfo chat) {
        String me = TUIKit.getLoginUser();
        if (me == null) {
            return null;
        }
        ConversationInfo mine = side(me).get(chat.getId());
        if (mine == null) {
            ConversationInfo theirs = side(chat.getId()).get(me);
            mine = new ConversationInfo(chat.getId(), chat.getChatName(), theirs != null ? theirs.getMessages() : new ArrayList<>());
            side(me).put(chat.getId(), mine);
        }
        mine.unread = 0;
        return mine;
    }

    /** Sends text in the logged-in user's chat; the peer's side lists the chat (titled with the sender's id) as unread. */
    public void send(ConversationInfo mine, String text) {
        String me = TUIKit.getLoginUser();
        mine.getMessages().add(new MessageInfo(me, text));
        if (mine.getId().equals(me)) {
            return;
        }
        LinkedHashMap<String, ConversationInfo> peer = side(mine.getId());
        ConversationInfo theirs = peer.remove(me);
        if (theirs == null) {
            theirs = new ConversationInfo(me, me, mine.getMessages());
        }
        theirs.unread++;
        peer.put(me, theirs);
        side(me).put(mine.getId(), side(me).remove(mine.getId()));
    }

    private LinkedHashMap<String, ConversationInfo> side(String user) {
        return user == null ? new LinkedHashMap<>() : chats.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }
}
