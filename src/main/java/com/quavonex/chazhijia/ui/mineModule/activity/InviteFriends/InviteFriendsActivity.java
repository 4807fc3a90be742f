/*
 * Shows the user's invitation summary and lets them share an invite link over WeChat, open the
 * list of invited users, or open the rules page in WebActivity. bindView asks the presenter for
 * data, and the presenter answers through getDateSuccess, which fills the count and money views
 * and stores the invite link in mUrl. The share button depends on that callback: until it has
 * delivered a non-empty link, tapping share does nothing.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.InviteFriends;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.InviteBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.mineModule.contract.InviteFriendsContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.InviteFriendsPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.share.WeChatShare;

public class InviteFriendsActivity extends BaseActivity<InviteFriendsPresenter> implements InviteFriendsContract.View, View.OnClickListener {

    @BindView(R.id.tv_invite_friend_num)
    TextView tvNum;
    @BindView(R.id.tv_invite_friend_money)
    TextView tvMoney;

    /**
     * Starts empty so sharing stays disabled before data arrives; only getDateSuccess sets it.
     */
    private String mUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.invite_title_str));
        setRightTextColor(R.color.white);
        setBtnRight(getString(R.string.rule_str));
        setCenTitleColor(R.color.white);
        // The presenter was given this view in createPresenter, so its answer comes back through
        // getDateSuccess.
        mPresenter.getDate();
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick({R.id.tv_invite_friend, R.id.tv_invite_friend_look, R.id.rl_title_bar_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_friend:
                // Skips sharing while mUrl is still empty, for example before the presenter has
                // answered.
                if (!StringUtil.isNullOrEmpty(mUrl)) {
                    // The launcher icon becomes the share thumbnail; the cast assumes this
                    // resource loads as a BitmapDrawable.
                    Bitmap bmp = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                    WeChatShare.showShareDialog(mContext, "邀请好友", "邀请好友注册下载,获得现金奖励", bmp, mUrl);
                    break;
                }
                break;
            case R.id.tv_invite_friend_look:
                startActivity(InviteListActivity.class);
                break;
            // The title bar's right-hand button, whose label is set by setBtnRight in bindView.
            case R.id.rl_title_bar_right:
                String str = getString(R.string.invite_rule_title_str);
                Bundle bundle = new Bundle();
                // WebActivity receives the page title and address under the keys "title" and
                // "url".
                bundle.putString("title", str);
                bundle.putString("url", BaseUrl.INVITE_FRIEND_URL);
                startActivity(WebActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getDateSuccess(InviteBean inviteListBean) {
        // The count is turned into a string by concatenation because setText is given a String
        // here.
        String num = inviteListBean.getUsercount() + "";
        String money = StringUtil.isFullDef(inviteListBean.getAccountmoney(), "0");
        tvMoney.setText(money);
        tvNum.setText(num);
        // The link is stored only for the share button and is never displayed.
        mUrl = StringUtil.isFullDef(inviteListBean.getInviteurl(), "");
    }
}
