// Stand-in for TUIKit's MessageLayout (Tencent IM, a messaging service that can't be had): a chat's messages, the
// logged-in user's on the right; a long press tells the listener (positions count from 1, after the list's header
// as in TUIKit), and the item menu deletes a message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class MessageLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private OnItemClickListener listener;
    private ConversationInfo chat;

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the chat's messages; nothing while logged out. */
    public void show(ConversationInfo chat) {
        this.chat = chat;
        removeAllViews();
        List<MessageInfo> messages = chat == null ? List.of() : chat.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            MessageInfo message = messages.get(i);
            TextView row = new TextView(getContext());
            row.setPadding(32, 16, 32, 16);
            row.setGravity(message.getFromUser().equals(TUIKit.getLoginUser()) ? Gravity.END : Gravity.START);
            row.setText(String.valueOf(message.getExtra()));
            int position = i + 1;
            row.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onMessageLongClick(v, position, message);
                }
                return true;
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("删除");
        menu.setOnMenuItemClickListener(item -> {
            chat.getMessages().remove(messageInfo);
            show(chat);
            return true;
        });
        menu.show();
    }
}
