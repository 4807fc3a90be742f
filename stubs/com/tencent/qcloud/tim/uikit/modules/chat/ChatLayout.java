// Stand-in for TUIKit's ChatLayout (Tencent IM, a messaging service that can't be had): a one-to-one chat kept in
// the in-memory ConversationManagerKit: its title, its messages, and an input that sends text.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ChatLayout extends LinearLayout {

    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private EditText input;
    private ConversationInfo chat;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the title, the message list and the input row, once. */
    public void initDefault() {
        if (titleBar != null) {
            return;
        }
        Context context = getContext();
        titleBar = new TitleBarLayout(context);
        addView(titleBar);
        messageLayout = new MessageLayout(context);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(messageLayout);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The input row holds only a text field and a send button, unlike TUIKit's input, which
        // also offers voice, faces and more.
        LinearLayout inputRow = new LinearLayout(context);
        input = new EditText(context);
        inputRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        inputRow.addView(send);
        addView(inputRow);
    }

    public void setChatInfo(ChatInfo info) {
        titleBar.setText(info.getChatName());
        chat = ConversationManagerKit.getInstance().open(info);
        messageLayout.show(chat);
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.toastLongMessage("不能发送空白消息");
        } else if (chat == null) {
            ToastUtil.toastLongMessage("未登录");
        } else {
            // The message only joins the in-memory chat that both sides share, unlike TUIKit,
            // which sends it through the IM service.
            ConversationManagerKit.getInstance().send(chat, text);
            input.setText("");
            messageLayout.show(chat);
        }
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public void exitChat() {
        chat = null;
    }
}
