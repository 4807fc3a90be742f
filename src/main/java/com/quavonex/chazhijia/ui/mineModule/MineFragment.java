/*
 * Shows the user's profile tab. When logged in, it shows name, level tag, avatar, masked phone,
 * follow, post, coupon and wallet figures, and order-count badges. When logged out, it shows
 * placeholders and a login prompt. Pulling to refresh posts a RefreshEvent with what 3 on RxBus.
 * The views are filled only when a RefreshEvent with what 6 arrives, read from the static
 * UserComm.userInfo. That handler also stores the QQ number, mobile and store flag in static
 * AppConfig fields, which later taps read. Every tap first checks login, then opens the matching
 * activity, sometimes with a Bundle of flags.
 */
package com.quavonex.chazhijia.ui.mineModule;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.UserInfo;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.constants.UserComm;
import com.quavonex.chazhijia.ui.loginModule.activity.InterestActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Address.AddressActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Authentication.MarjorPurAuthActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Authentication.Tool5MineActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Collect.CollectActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Coupon.MyCouponActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.InviteFriends.InviteFriendsActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.MyInfoActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.MyWallet.MyWalletActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.HelpCenterActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.MyExplosiveActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.SettingActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Supply.SupplyActivity;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderMangerActivity;
import com.quavonex.chazhijia.util.GlideUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.SystemUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_mine_tab)
    TextView tvTab;
    @BindView(R.id.tv_mine_cou)
    TextView tvCou;
    @BindView(R.id.tv_mine_colls)
    TextView tvColls;
    @BindView(R.id.tv_mine_rel)
    TextView tvRel;
    @BindView(R.id.tv_mine_wal)
    TextView tvWal;
    @BindView(R.id.tv_mine_name)
    TextView tvName;
    @BindView(R.id.tv_mine_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mine_no_land)
    TextView tvNoLand;
    @BindView(R.id.rel_mine_land_info)
    RelativeLayout relInfo;
    @BindView(R.id.con_mine_land_info)
    ConstraintLayout conLandInfo;
    /**
     * The five order badges, in order: waiting payment, waiting shipment, waiting receipt, waiting
     * comment, and after-sale. Each is shown, hidden and capped by setView.
     */
    @BindView(R.id.tv_mine_order1_mess)
    TextView tvOrder1Mess;
    @BindView(R.id.tv_mine_order2_mess)
    TextView tvOrder2Mess;
    @BindView(R.id.tv_mine_order3_mess)
    TextView tvOrder3Mess;
    @BindView(R.id.tv_mine_order4_mess)
    TextView tvOrder4Mess;
    @BindView(R.id.tv_mine_order5_mess)
    TextView tvOrder5Mess;
    @BindView(R.id.riv_mine_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_mine_switch_business)
    TextView tvSwitchBusiness;
    @BindView(R.id.tv_mine_tool5_str)
    TextView tvTool5Str;
    @BindView(R.id.lin_mine_tool1)
    LinearLayout linTool1;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Overwritten with the App login state on every isLoginShow call; isLoginShow's return value
     * is this field.
     */
    private boolean mIsLogin = false;
    /**
     * Holds the full phone from the last user-info event, defaulting to "" when absent.
     */
    private String mPhone;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        // Layout whose ids back every @BindView field and every id handled in onClick.
        return R.layout.fragment_mine;
    }

    @Override
    protected void createPresenter() {
    }


    public static Fragment newInstance() {
        return new MineFragment();
    }

    /**
     * Runs on the main thread because it writes to views. Only the event with what 6 fills the
     * profile. Any other value is left to the base class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(RefreshEvent refreshEvent) {
        super.eventBus(refreshEvent);
        if (refreshEvent.what == 6) {
            // isLoginShow both sets the logged-in or logged-out visibility and gates the fill, so
            // a logout seen at event time leaves the placeholders in place.
            if (isLoginShow()) {
                // Ends the spinner started by pull-to-refresh. The refresh listener posts event 3
                // and leaves the spinner running until this point is reached.
                mRefreshLayout.finishRefresh();
                // userInfo is dereferenced on the next lines before the null check further down,
                // so it must already be set when event 6 arrives.
                UserInfo userInfo = UserComm.userInfo;
                boolean is_nickname = userInfo.isIs_nickname();
                String nickname = StringUtil.isFullDef(userInfo.getNickname());
                String levelname = StringUtil.isFullDef(userInfo.getLevelname());
                String hidemobile = StringUtil.isFullDef(userInfo.getHidemobile());
                // photo and phone pass an explicit "" default; the other text fields use the
                // one-argument isFullDef default.
                String photo = StringUtil.isFullDef(userInfo.getPhoto(), "");
                String phone = StringUtil.isFullDef(userInfo.getPhone(), "");
                //关注
                String collectcount = String.valueOf(userInfo.getCollectcount());
                //发布
                String releasecount = String.valueOf(userInfo.getReleasecount());
                //用户优惠券
                String couponcount = String.valueOf(userInfo.getCouponcount());
                //用户余额
                String wallet = StringUtil.isFullDef(userInfo.getWallet());
                //待付款
                int waitpay = userInfo.getWaitpay();
                //待发货
                int waitsend = userInfo.getWaitsend();
                //待收货
                int waitreceive = userInfo.getWaitreceive();
                //待评价
                int waitccomment = userInfo.getWaitccomment();
                //售后/退款
                int aftersale = userInfo.getAftersale();

                // When no nickname is set, the level tag is hidden. It is shown again once a
                // nickname is set.
                if (is_nickname) {
                    tvName.setText(nickname);
                    tvTab.setText(levelname);
                    tvTab.setVisibility(View.VISIBLE);
                } else {
                    tvName.setText(getString(R.string.please_set_name_str));
                    tvTab.setVisibility(View.GONE);
                }
                // An empty photo string is passed through as is; what is shown for it depends on
                // GlideUtils.toImgHeader.
                GlideUtils.toImgHeader(photo, ivHeader);
                tvPhone.setText(hidemobile);
                tvColls.setText(collectcount);
                tvRel.setText(releasecount);
                tvCou.setText(couponcount);
                tvWal.setText(wallet);


                mPhone = phone;

                // Each count maps to its badge; for example waitpay 0 hides badge 1, and aftersale
                // 150 shows "99+" on badge 5.
                setView(tvOrder1Mess, waitpay);
                setView(tvOrder2Mess, waitsend);
                setView(tvOrder3Mess, waitreceive);
                setView(tvOrder4Mess, waitccomment);
                setView(tvOrder5Mess, aftersale);

                // These static values outlive this fragment. mCurrencyQQ is read by the
                // customer-service tap and mIsStore by the tool5 tap, so taps before the first
                // event 6 see whatever was stored earlier.
                AppConfig.mUserPhone = StringUtil.isFullDef(userInfo.getMobile(),"");
                AppConfig.mCurrencyQQ = StringUtil.isFullDef(userInfo.getQq(),"");
                AppConfig.mIsStore = userInfo.isIs_store();

                if (userInfo != null) {
                    // The store flag picks the tool5 label and shows or hides the
                    // switch-to-business link; a non-store user sees the plain label and no link.
                    if (AppConfig.mIsStore) {
                        tvTool5Str.setText(getString(R.string.mine_tool5_2_str));
                        tvSwitchBusiness.setVisibility(View.VISIBLE);
                    } else {
                        tvTool5Str.setText(getString(R.string.mine_tool5_str));
                        tvSwitchBusiness.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {

        // A logged-out user gets the spinner stopped at once and is sent to login. A logged-in
        // user triggers a reload through event 3, and the spinner stays up until the event 6
        // handler stops it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!App.getInstance().isLogin()) {
                    mRefreshLayout.finishRefresh();
                    startActivity(LoginActivity.class);
                } else {
                    RxBus.getDefault().post(new RefreshEvent<>(3, null));
                }
            }
        });
    }

    /**
     * ButterKnife routes taps on all these ids to onClick, so adding a clickable view means adding
     * its id here and a case below.
     */
    @OnClick({R.id.tv_mine_no_land,R.id.riv_mine_header, R.id.con_mine_land_info, R.id.rel_mine_land_info,R.id.tv_mine_phone,
            R.id.rel_mine_order1, R.id.rel_mine_order2, R.id.rel_mine_order3, R.id.rel_mine_order4, R.id.rel_mine_order5,
            R.id.lin_mine_tool4, R.id.lin_mine_tool5, R.id.lin_mine_tool3, R.id.lin_mine_tool1, R.id.lin_mine_tool2,
            R.id.lin_mine_tool10, R.id.lin_mine_tool6, R.id.lin_mine_tool7, R.id.lin_mine_tool8, R.id.lin_mine_tool9,R.id.iv_mine_setting,
            R.id.lin_mine_cou, R.id.lin_mine_colls, R.id.lin_mine_rel, R.id.lin_mine_wal, R.id.tv_mine_all_order, R.id.tv_mine_switch_business})
    @Override
    public void onClick(View view) {
        // The gate applies to every id, including tv_mine_no_land, so that id's own case is
        // reached only while logged in.
        if (!App.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.con_mine_land_info:
            case R.id.rel_mine_land_info:
            case R.id.tv_mine_phone:
            case R.id.riv_mine_header:
                startActivity(MyInfoActivity.class);
                break;
            // The order screen gets isUser true plus a tag. The tag is 0 for the all-orders link
            // and 1 to 4 for the tapped status row.
            case R.id.tv_mine_all_order:
                Bundle orderBundle = new Bundle();
                orderBundle.putBoolean("isUser", true);
                orderBundle.putInt("tag", 0);
                startActivity(OrderMangerActivity.class, orderBundle);
                break;
            case R.id.rel_mine_order1:
                Bundle order1Bundle = new Bundle();
                order1Bundle.putBoolean("isUser", true);
                order1Bundle.putInt("tag", 1);
                startActivity(OrderMangerActivity.class, order1Bundle);
                break;
            case R.id.rel_mine_order2:
                Bundle order2Bundle = new Bundle();
                order2Bundle.putBoolean("isUser", true);
                order2Bundle.putInt("tag", 2);
                startActivity(OrderMangerActivity.class, order2Bundle);
                break;
            case R.id.rel_mine_order3:
                Bundle order3Bundle = new Bundle();
                order3Bundle.putBoolean("isUser", true);
                order3Bundle.putInt("tag", 3);
                startActivity(OrderMangerActivity.class, order3Bundle);
                break;
            case R.id.rel_mine_order4:
                Bundle order4Bundle = new Bundle();
                order4Bundle.putBoolean("isUser", true);
                order4Bundle.putInt("tag", 4);
                startActivity(OrderMangerActivity.class, order4Bundle);
                break;
            // The fifth row opens the after-sale screen instead, with isUser true and no tag.
            case R.id.rel_mine_order5:
                Bundle order5Bundle = new Bundle();
                order5Bundle.putBoolean("isUser", true);
                startActivity(AfterSaleActivity.class, order5Bundle);
                break;
            case R.id.lin_mine_tool1:
                startActivity(AddressActivity.class);
                break;
            case R.id.lin_mine_tool4:
                // No null check here, unlike the switch-business case; the user's type is passed
                // on as "type".
                UserInfo userInfo = UserComm.userInfo;

                Bundle bundle = new Bundle();
                bundle.putInt("type", userInfo.getUser_type());
                startActivity(MarjorPurAuthActivity.class, bundle);
                break;
            case R.id.lin_mine_tool5:
                // Uses the cached AppConfig.mIsStore. A store user has USERTYPE set to 1 in
                // preferences, and the host activity finishes before the shop screen starts;
                // others go to Tool5MineActivity.
                if (AppConfig.mIsStore) {
                    SpUtils.setParam("USERTYPE",1);
                    _mActivity.finish();
                    startActivity(ShopMainActivity.class);
                } else {
                    startActivity(Tool5MineActivity.class);
                }
                break;
            case R.id.lin_mine_tool3:
                // An empty or null QQ number stored by the last event 6 shows a toast instead of
                // opening a chat.
                if (!StringUtil.isNullOrEmpty(AppConfig.mCurrencyQQ)) {
                    startQQ(AppConfig.mCurrencyQQ);
                }else {
                    ToastUtil.showShort("无平台客服!");
                }
                break;
            case R.id.lin_mine_cou:
                startActivity(MyCouponActivity.class);
                break;
            case R.id.lin_mine_colls:
                startActivity(CollectActivity.class);
                break;
            // The tool2 entry and the posts counter both open the supply list with isMy true.
            case R.id.lin_mine_tool2:
            case R.id.lin_mine_rel:
                Bundle supplyBundle = new Bundle();
                supplyBundle.putBoolean("isMy", true);
                startActivity(SupplyActivity.class,supplyBundle);
                break;
            case R.id.lin_mine_wal:
                startActivity(MyWalletActivity.class);

                break;
            case R.id.lin_mine_tool6:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.lin_mine_tool7:
                startActivity(InviteFriendsActivity.class);
                break;
            case R.id.lin_mine_tool8:
                startActivity(MyExplosiveActivity.class);
                break;
            // Opens the same screen as the settings icon below.
            case R.id.lin_mine_tool9:
                startActivity(SettingActivity.class);
                break;
            case R.id.lin_mine_tool10:
                // Opens the interest screen with flag 2.
                Bundle interestBundle = new Bundle();
                interestBundle.putInt("flag", 2);
                startActivity(InterestActivity.class, interestBundle);
                break;
            case R.id.iv_mine_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_mine_switch_business:
                // Unlike the tool5 tap, this reads the store flag fresh from UserComm.userInfo and
                // silently does nothing when it is null.
                UserInfo mUserInfo = UserComm.userInfo;
                if (mUserInfo != null) {
                    boolean is_store = mUserInfo.isIs_store();
                    if (is_store) {
                        SpUtils.setParam("USERTYPE",1);
                        _mActivity.finish();
                        startActivity(ShopMainActivity.class);
                    } else {
                        ToastUtil.showShort(getString(R.string.no_appli_store_str));
                    }
                }
                break;
            case R.id.tv_mine_no_land:
                startActivity(LoginActivity.class);
                break;
        }
    }


    /**
     * 跳转至QQ
     */
    private void startQQ(String qq) {
        boolean qqIsInstall = SystemUtil.checkApkExist(getContext(), "com.tencent.mobileqq");
        if (qqIsInstall) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
            startActivity(intent);
        } else {
            ToastUtil.showShort("本机未安装QQ应用");
        }
    }

    /**
     * Hides the badge at exactly 0 and shows it otherwise, capping the text at "99+". For example,
     * 5 shows "5", 100 shows "99+", and 0 is hidden but still gets the text "0". A negative count
     * is shown as is.
     */
    private void setView(TextView view, int num) {
        String mess = String.valueOf(num);
        if (num == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (num > 99) {
            mess = "99+";
        } else {
            mess = String.valueOf(num);

        }

        view.setText(mess);
    }

    /**
     * Reads the App login state and switches between the info block and the login prompt. When
     * logged out, it also hides the business link, clears the phone, resets the four counters,
     * zeroes all badges and loads the default avatar. Name, level tag and tool5 label are left as
     * they were.
     */
    private boolean isLoginShow() {
        mIsLogin = App.getInstance().isLogin();
        if (mIsLogin) {
            relInfo.setVisibility(View.VISIBLE);
            tvNoLand.setVisibility(View.GONE);
        } else {
            relInfo.setVisibility(View.GONE);
            tvNoLand.setVisibility(View.VISIBLE);
            tvSwitchBusiness.setVisibility(View.GONE);

            String def = "";

            tvPhone.setText(def);
            tvColls.setText(getString(R.string.def_str));
            tvRel.setText(getString(R.string.def_str));
            tvCou.setText(getString(R.string.def_str));
            tvWal.setText(getString(R.string.def_str));

            setView(tvOrder1Mess, 0);
            setView(tvOrder2Mess, 0);
            setView(tvOrder3Mess, 0);
            setView(tvOrder4Mess, 0);
            setView(tvOrder5Mess, 0);

            // Loads the bundled default avatar through the host activity's Glide context.
            Glide.with(_mActivity)
                    .load(R.mipmap.def_icon)
                    .into(ivHeader);


        }
        return mIsLogin;
    }

    /**
     * Re-checks login on every resume, so a logout elsewhere resets the view here. The full
     * profile is only refilled when event 6 next arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLoginShow();
    }
}
