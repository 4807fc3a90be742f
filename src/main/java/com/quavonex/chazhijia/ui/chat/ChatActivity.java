/*
 * Takes the launch extras as they are, sets the title from their ChatInfo and shows ChatFragment
 * in fl_chat with the same extras as its arguments.
 */
package com.quavonex.chazhijia.ui.chat;

import android.os.Bundle;
import android.view.View;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import butterknife.BindView;

/**
 * A one-to-one chat with a store: hosts ChatFragment, which reads the "chatInfo" extra its
 * callers put (after the IM login).
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.view_chat_top)
    View viewTop;

    private Bundle extras;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void bindView() {
        // A missing chatInfo makes this throw a NullPointerException before the fragment is added.
        setCenTitle(((ChatInfo) extras.getSerializable("chatInfo")).getChatName());
        ChatFragment fragment = new ChatFragment();
        // The same Bundle is passed on, so ChatFragment finds chatInfo under the same key.
        fragment.setArguments(extras);
        // replace keeps a single chat fragment in fl_chat.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, fragment).commit();
    }
}
