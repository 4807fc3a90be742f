/*
 * Hosts a chat conversation inside the IM kit's ChatLayout. onCreateView only inflates the layout;
 * the chat itself is set up in onResume, which reads the serialized "chatInfo" argument and, if it
 * is present, initialises the layout with it, hides the kit's title bar and sends message
 * long-presses to the item pop-up menu. onPause stops any audio that is playing, and onDestroy
 * exits the chat only if a layout was set up.
 */
package com.quavonex.chazhijia.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavonex.chazhijia.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 聊天界面
 */
public class ChatFragment extends BaseFragment {

    private View mBaseView;
    private TitleBarLayout mTitleBar;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    private void initView() {

        mChatLayout = (ChatLayout) mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setVisibility(View.GONE);
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //显示气泡菜单时，位置要减一
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Arguments must be attached before the fragment resumes, since a null getArguments()
        // result would throw here.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");

        if (mChatInfo == null) {
            return;
        }

        // Runs on every resume, so the layout is initialised again and the click listener replaced
        // each time the fragment comes back.
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mChatLayout stays null when no chatInfo was ever supplied, so nothing is exited in that
        // case.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }
}
