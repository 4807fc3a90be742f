// Stand-in for Tencent IM's V2TIMConversation (a messaging service that can't be had): the one-to-one chat type.
package com.tencent.imsdk.v2;

public class V2TIMConversation {

    public static final int V2TIM_C2C = 1;
}
