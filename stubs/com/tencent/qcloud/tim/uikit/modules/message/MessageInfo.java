// Stand-in for TUIKit's MessageInfo (Tencent IM, a messaging service that can't be had): one text message.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {

    private final String fromUser;
    private final String text;

    public MessageInfo(String fromUser, String text) {
        this.fromUser = fromUser;
        this.text = text;
    }

    public String getFromUser() {
        return fromUser;
    }

    /** The text of the message. */
    public Object getExtra() {
        return text;
    }
}
