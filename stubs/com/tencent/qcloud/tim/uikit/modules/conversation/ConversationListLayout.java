// Stand-in for TUIKit's ConversationListLayout (Tencent IM, a messaging service that can't be had): one row per
// chat (title, unread count, last message); a tap tells the listener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationManagerKit;

import java.util.List;

public class ConversationListLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    private OnItemClickListener listener;

    ConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rows are rebuilt only when load is called, unlike TUIKit, whose list updates itself as chats
     * change.
     */
    void load() {
        removeAllViews();
        List<ConversationInfo> chats = ConversationManagerKit.getInstance().getConversations();
        for (int i = 0; i < chats.size(); i++) {
            ConversationInfo chat = chats.get(i);
            TextView row = new TextView(getContext());
            row.setPadding(32, 24, 32, 24);
            row.setText(chat.getTitle() + (chat.getUnRead() > 0 ? " (" + chat.getUnRead() + ")" : "")
                    + (chat.getLastMessage() == null ? "" : "\n" + chat.getLastMessage().getExtra()));
            int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position, chat);
                }
            });
            addView(row);
        }
    }
}
