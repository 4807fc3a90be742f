// Stand-in for TUIKit's ConversationLayout (Tencent IM, a messaging service that can't be had): the logged-in
// user's chats, from the in-memory ConversationManagerKit.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConversationLayout extends FrameLayout {

    private final ConversationListLayout list;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ConversationListLayout(context);
        addView(list);
    }

    /** Shows the chats as they are now. */
    public void initDefault() {
        list.load();
    }

    public ConversationListLayout getConversationList() {
        return list;
    }
}
