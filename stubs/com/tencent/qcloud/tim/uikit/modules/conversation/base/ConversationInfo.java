// Stand-in for TUIKit's ConversationInfo (Tencent IM, a messaging service that can't be had): one user's side of a
// one-to-one chat: the peer, the title that user sees, the messages (shared with the peer's side) and the unread count.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class ConversationInfo {

    private final String id;
    private final String title;
    private final List<MessageInfo> messages;
    int unread;

    ConversationInfo(String id, String title, List<MessageInfo> messages) {
        this.id = id;
        this.title = title;
        this.messages = messages;
    }

    /** The peer's user id. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getUnRead() {
        return unread;
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    public MessageInfo getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
