package com.quavonex.chazhijia.ui.shopModule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.IsMessageBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.constants.UserComm2;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.MainContract;
import com.quavonex.chazhijia.ui.MainPresenter;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;
import com.quavonex.chazhijia.ui.msgModule.MsgFragment;
import com.quavonex.chazhijia.ui.shopModule.activity.Promotion.MyPromotionActivity;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.quavonex.chazhijia.widget.SpecialTab;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

/**
 * Seller home with three bottom tabs, shop, switch to buyer and messages; it reuses the main
 * presenter for the unread dot.
 */
public class ShopMainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;
    @BindView(R.id.tab)
    PageNavigationView tab;

    private ArrayList<Fragment> fragments;
    long startTime = 0L;
    private NavigationController navigationController;
    private MyViewPagerAdapter myViewPagerAdapter;

    @Override
    protected void bindView() {
        hideTitle();
        shopType();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        Bundle b = new Bundle();
        switch (event.what) {
            case 20:
                startActivity(MyPromotionActivity.class);
                break;
            case 24:
                //刷新消息数量
                if (fragments != null && fragments.size() == 5) {
                    MsgFragment msgFragment = (MsgFragment) fragments.get(2);
                    msgFragment.getNews();
                }
                break;
            case 25:
                //重新查询消息小红点
                if (App.getInstance().isLogin()){
                    mPresenter.isMessage();
                }
                break;
        }
    }

    public void shopType() {
        fragments = shopFragments();
        UserComm2.ReadUserInfo(App.getInstance());
        navigationController = tab.custom()
                .addItem(newItem(R.drawable.ic_home_false, R.drawable.ic_home_true, "店铺", "店铺"))
                .addItem(newItem(R.mipmap.ic_to_user, R.mipmap.ic_to_user, "切换为买家", "切换为买家"))
                .addItem(newItem(R.drawable.ic_msg_false, R.drawable.ic_msg_true, "消息", "消息"))
                .build();
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments.size(), fragments);
        viewPager.setAdapter(myViewPagerAdapter);
        // A limit of size minus one keeps every page in memory, here 3 - 1 = 2.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        myViewPagerAdapter.notifyDataSetChanged();
        navigationController.setupWithViewPager(viewPager);
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                switch (index) {
                    case 0:
                    // Shop and message tabs require login; the messages tab also reloads its news
                    // on each selection.
                    case 2:
                        if (!App.getInstance().isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        if (index == 2) {
                            MsgFragment msgFragment = (MsgFragment) fragments.get(2);
                            msgFragment.getNews();
                        }
                        break;
                    case 1:
                        // Stores buyer mode before leaving so the main screen opens as buyer; the
                        // placeholder fragment at index 1 is never shown for long.
                        SpUtils.setParam("USERTYPE", 0);
                        finish();
                        startActivity(MainActivity.class);
                        break;

                }
            }
        });
    }

    private ArrayList<Fragment> shopFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ShopFragment.newInstance());
        // Empty placeholder so the pager count matches the three bottom items.
        fragmentList.add(new Fragment());
        fragmentList.add(MsgFragment.newInstance(false));
        return fragmentList;
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text, String checkedtext) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text, checkedtext);
        mainTab.setTextDefaultColor(0xff666666);
        mainTab.setTextCheckedColor(0xff3db361);
        return mainTab;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        private int size;
        List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager fm, int size, List<Fragment> fragments) {
            super(fm);
            this.size = size;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return size;
        }
    }

    @Override
    public boolean isCanSwipeBack() {
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        long endTime = System.currentTimeMillis();
        // A second back press within 2000 ms exits; otherwise the toast shows and the timer
        // restarts, so 1500 ms after the first press exits and 2500 ms does not.
        if (endTime - startTime >= 2000) {
            ToastUtil.showShort("再按一次退出程序");
            startTime = endTime;
        } else {
            Utils.appExit(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void isMessage(IsMessageBean isMessageBean) {
        if (isMessageBean == null) {
            // A null result clears the red dot on the messages tab, index 2.
            navigationController.setHasMessage(2, false);
            return;
        }
        if (isMessageBean.getCount() > 0) {
            navigationController.setHasMessage(2, true);
        } else {
            navigationController.setHasMessage(2, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread check runs only for logged-in users, on every resume.
        if (!App.getInstance().isLogin()) {
            return;
        }
        //进入页面默认调用，之后在EventBus接收消息刷新
        mPresenter.isMessage();
    }
}
