// Stand-in for TUIKit's AudioPlayer (Tencent IM, a messaging service that can't be had): the chat stand-in
// sends text only, so there is never a voice message playing to stop.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
