/*
 * bindView sends a merchant on to the merchant hub; for a buyer it pairs five fragments with the
 * tab titles in a ViewPager driven by the bottom navigation bar. RxBus events and onResume then
 * ask MainPresenter for user info and the unread state, and the replies come back through
 * isMessage or as event 6.
 */
package com.quavonex.chazhijia.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.IsMessageBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.mineModule.MineFragment;
import com.quavonex.chazhijia.ui.cartModule.CartFragment;
import com.quavonex.chazhijia.ui.msgModule.MsgFragment;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.classMoudle.ClassFragment;
import com.quavonex.chazhijia.ui.homeModule.HomeFragment;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.quavonex.chazhijia.widget.SpecialTab;
import com.quavonex.chazhijia.widget.popupwindow.PrivacyPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * The launcher and buyer hub: Home, Class, Cart, Msg and Mine tabs. A merchant (USERTYPE 1) goes on
 * to the merchant hub; on a first start it asks for consent to the agreement and privacy
 * statement, and declining closes the app.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Tab indexes must match the order of the addItem calls and of R.array.main_tabs, because
     * fragments and titles are paired by position.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_CLASS = 1;
    private static final int TAB_CART = 2;
    private static final int TAB_MSG = 3;
    private static final int TAB_MINE = 4;
    /** SpUtils key: the agreement and privacy statement were accepted on a first start. */
    private static final String PRIVACY_AGREED = "privacy_agreed";

    /**
     * Set only on the buyer path of bindView, so it stays null for a merchant; onResume checks it
     * for that reason.
     */
    private NavigationController navigationController;
    private MsgFragment msgFragment;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * show the toast.
     */
    private long startTime = 0L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        // The cast assumes USERTYPE was stored as an int; 0 is the default when it is unset.
        if ((int) SpUtils.getParam("USERTYPE", 0) == 1) {
            // merchant mode starts at the merchant hub; this screen closes and takes no events
            startActivity(ShopMainActivity.class);
            finish();
            // The event handlers use navigationController and msgFragment, which stay null on this
            // path.
            RxBus.getDefault().unregister(this);
            return;
        }
        hideTitle();
        NoTouchViewPager viewPager = findViewById(R.id.viewPager);
        PageNavigationView tab = findViewById(R.id.tab);
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.main_tabs));
        List<Fragment> fragments = new ArrayList<>();
        // One placeholder per title comes first, so the list size follows the title array; the
        // five set calls below need at least five titles or they throw IndexOutOfBoundsException.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new Fragment());
        }
        fragments.set(TAB_HOME, HomeFragment.newInstance());
        fragments.set(TAB_CLASS, ClassFragment.newInstance());
        fragments.set(TAB_CART, CartFragment.newInstance(false));
        // The message fragment is kept so that event 24 can ask it to reload.
        fragments.set(TAB_MSG, msgFragment = MsgFragment.newInstance(true));
        fragments.set(TAB_MINE, MineFragment.newInstance());
        // Items are added in tab-index order; titles.get(0) to get(4) must line up with TAB_HOME
        // to TAB_MINE.
        navigationController = tab.custom()
                .addItem(newItem(R.drawable.ic_home_false, R.drawable.ic_home_true, titles.get(0)))
                .addItem(newItem(R.drawable.ic_class_false, R.drawable.ic_class_true, titles.get(1)))
                .addItem(newItem(R.drawable.ic_cart_false, R.drawable.ic_cart_true, titles.get(2)))
                .addItem(newItem(R.drawable.ic_msg_false, R.drawable.ic_msg_true, titles.get(3)))
                .addItem(newItem(R.drawable.ic_mine_false, R.drawable.ic_mine_true, titles.get(4)))
                .build();
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        // With five tabs this keeps the other 4 pages alive, so switching tabs does not destroy
        // and recreate them.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        navigationController.setupWithViewPager(viewPager);
        // The default false means the consent popup shows on each start until onCommit stores
        // true.
        if (!(boolean) SpUtils.getParam(PRIVACY_AGREED, false)) {
            // Neither back nor a tap outside closes the popup, so the user must accept or decline.
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(new PrivacyPopupView(this, new PrivacyPopupView.CallBack() {
                        @Override
                        public void onCancel() {
                            // Declining finishes the screen without storing consent, so the popup
                            // appears again on the next start.
                            finish();
                        }

                        @Override
                        public void onCommit() {
                            // Only acceptance is remembered.
                            SpUtils.setParam(PRIVACY_AGREED, true);
                        }
                    })).show();
        }
    }

    /**
     * Builds a bottom tab with unchecked and checked icons; the same text is used for both states,
     * and the two ARGB values colour the text when idle and when checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text, text);
        mainTab.setTextDefaultColor(0xff666666);
        mainTab.setTextCheckedColor(0xff3db361);
        return mainTab;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        switch (event.what) {
            case 0:
            case 3:
            case 21:
                // Both requests carry the login token header, so they are skipped when logged out.
                if (App.getInstance().isLogin()) {
                    // getUserInfo answers by posting event 6, which this switch does not handle,
                    // so the refresh does not loop back here.
                    mPresenter.getUserInfo();
                    mPresenter.isMessage();
                }
                break;
            case 7:
                navigationController.setSelect(TAB_HOME);
                break;
            case 24:
                msgFragment.getNews();
                break;
            case 25:
                if (App.getInstance().isLogin()) {
                    mPresenter.isMessage();
                }
                break;
            case 28:
                // Event 28 must carry a Bundle; a missing "num" key gives 0, because that is
                // Bundle.getInt's default.
                navigationController.setMessageNumber(TAB_CART, ((Bundle) event.getData()).getInt("num"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null navigationController means the merchant path ran; skipping the request then keeps
        // its reply from reaching isMessage without a tab bar.
        if (navigationController != null && App.getInstance().isLogin()) {
            mPresenter.isMessage();
        }
    }

    @Override
    public void isMessage(IsMessageBean isMessageBean) {
        // A null bean from the presenter's error path, or a count of 0, clears the dot; a count of
        // 3, for example, shows it.
        navigationController.setHasMessage(TAB_MSG, isMessageBean != null && isMessageBean.getCount() > 0);
    }

    @Override
    public boolean isCanSwipeBack() {
        // Swipe-back is off for the hub; leaving goes through onBackPressedSupport.
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        long endTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit: presses at t=0 and t=1500 exit, while a second press at
        // t=2500 only shows the toast again and restarts the window.
        if (endTime - startTime >= 2000) {
            ToastUtil.showShort(getString(R.string.exit_again_str));
            startTime = endTime;
        } else {
            Utils.appExit(this, true);
        }
    }
}
