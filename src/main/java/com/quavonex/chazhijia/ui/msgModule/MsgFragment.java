/*
 * Builds a message centre from two notice rows and the chat list. On each onResume, while logged
 * in, the presenter reloads the notice summary, which getNewsSuccess writes into the rows, and
 * starts the IM with true. A tap on a conversation stores the chat in chatInfo and starts the IM
 * with false. startImSuccess then opens ChatActivity with that stored chat, and startImFail shows
 * a toast.
 */
package com.quavonex.chazhijia.ui.msgModule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.NewsBean;
import com.quavonex.chazhijia.ui.chat.ChatActivity;
import com.quavonex.chazhijia.ui.msgModule.activity.MsgActivity;
import com.quavonex.chazhijia.ui.msgModule.contract.NewsContract;
import com.quavonex.chazhijia.ui.msgModule.presenter.NewsPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * The message centre: the latest service and system notices with their unread counts (each row
 * opens its list), and the chats. A buyer's centre shows the buyer's service notices, a shop's
 * (isBuyer false) the shop's.
 */
public class MsgFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {

    /**
     * Read from the arguments; when the argument is absent it is false, which gives the shop's
     * rows.
     */
    private boolean isBuyer;
    private View serviceRow;
    private View systemRow;
    private ConversationLayout conversationLayout;
    /** The chat a tap on a conversation opens, once the IM is logged in. */
    private ChatInfo chatInfo;

    /**
     * The flag travels in the arguments so it survives the fragment being recreated.
     */
    public static MsgFragment newInstance(boolean isBuyer) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBuyer", isBuyer);
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        isBuyer = bundle.getBoolean("isBuyer");
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    /**
     * The views are set up in onViewCreated, once the layout is this fragment's view.
     */
    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View back = view.findViewById(R.id.iv_msg_back);
        // The back arrow appears only when the fragment is hosted by MsgActivity; inside any other
        // host it is hidden.
        back.setVisibility(_mActivity instanceof MsgActivity ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> _mActivity.finish());
        // The service row's list flag is 1 for a buyer and 3 for a shop, while the system row
        // always uses 2.
        serviceRow = row(view, R.id.ll_msg_service, R.drawable.ic_msg_service,
                isBuyer ? R.string.msg_service_str : R.string.msg_store_str, isBuyer ? 1 : 3);
        systemRow = row(view, R.id.ll_msg_system, R.drawable.ic_msg_system, R.string.msg_system_str, 2);
        conversationLayout = view.findViewById(R.id.conversation_layout);
        // The chat is only stored here; ChatActivity is opened from startImSuccess, after the
        // presenter's IM start.
        conversationLayout.getConversationList().setOnItemClickListener((v, position, info) -> {
            chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(info.getId());
            chatInfo.setChatName(info.getTitle());
            mPresenter.startIm(false);
        });
    }

    /** A notice row: its icon and name, and a tap that opens the notices of the flag's list. */
    private View row(View parent, int id, int icon, int name, int flag) {
        View row = parent.findViewById(id);
        ((ImageView) row.findViewById(R.id.iv_msg_icon)).setImageResource(icon);
        ((TextView) row.findViewById(R.id.tv_msg_name)).setText(name);
        row.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag);
            startActivity(MsgActivity.class, bundle);
        });
        return row;
    }

    @Override
    public void onResume() {
        super.onResume();
        getNews();
    }

    /**
     * Reloads the notice summary and, after the IM login, the chats; nothing while logged out.
     */
    public void getNews() {
        // Guarded because getNews is public and may run before the presenter exists.
        if (mPresenter == null || !App.getInstance().isLogin()) {
            return;
        }
        mPresenter.getNews();
        mPresenter.startIm(true);
    }

    @Override
    public void getNewsSuccess(NewsBean data) {
        // A buyer sees title and count, a shop sees store_title and store_count; the system row's
        // count comes from parsing the message value.
        show(serviceRow, isBuyer ? data.getTitle() : data.getStore_title(), isBuyer ? data.getCount() : data.getStore_count());
        show(systemRow, data.getSystem(), StringUtil.getInt(data.getMessage()));
    }

    private void show(View row, String latest, int count) {
        ((TextView) row.findViewById(R.id.tv_msg_content)).setText(TextUtils.isEmpty(latest) ? getString(R.string.msg_none_str) : latest);
        TextView num = row.findViewById(R.id.tv_msg_num);
        num.setText(String.valueOf(count));
        // The badge shows only for counts above zero: 3 displays "3", while 0 hides it.
        num.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getImNum() {
        // Loads the default conversation list into the layout.
        conversationLayout.initDefault();
    }

    @Override
    public void startImSuccess() {
        Intent intent = new Intent(_mActivity, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // chatInfo is set only by a conversation tap, so this opens whatever that tap stored.
        startActivity(intent);
    }

    @Override
    public void startImFail(String module, int errCode, String errMsg) {
        // The IM failure details are not shown; the user sees one fixed message.
        ToastUtil.showShort(getString(R.string.msg_im_fail_str));
    }
}
