/*
 * Builds the home screen: a banner carousel, icon menus, recommendation strips, an article ticker,
 * activity, new-item and recently-viewed lists, and a category-filtered goods grid. initView
 * creates every adapter and listener first, then shows any index data cached under "home_info"
 * before asking the presenter for fresh data, so callbacks can safely assume the adapters exist.
 * The presenter answers through onIndexSuccess, which re-caches the reply and fills or hides each
 * section. Picking a category calls getIndexGoodlist, whose result lands in onIndexGoodsSuccess.
 * The location picker runs through the presenter, which reports back through onDefOpt and
 * onChooseAddress; a chosen region is saved to preferences and the index is reloaded.
 */
package com.quavonex.chazhijia.ui.homeModule;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.HomeBanner;
import com.quavonex.chazhijia.bean.HomeIndexBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.HotNewActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.SearchGoodsActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.quavonex.chazhijia.ui.homeModule.adapter.ActivityAdapter;
import com.quavonex.chazhijia.ui.homeModule.adapter.CategoryAdapter;
import com.quavonex.chazhijia.ui.homeModule.adapter.FreashGoodsAdapter;
import com.quavonex.chazhijia.ui.homeModule.adapter.HomeBannerAdapter;
import com.quavonex.chazhijia.ui.homeModule.adapter.HomeGoodsAdapter;
import com.quavonex.chazhijia.ui.homeModule.adapter.MenuAdapter;
import com.quavonex.chazhijia.ui.homeModule.adapter.MenuCenterAdapter;
import com.quavonex.chazhijia.ui.homeModule.adapter.VisitGoodsAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.HomeContract;
import com.quavonex.chazhijia.ui.homeModule.indicator.CustomIndicator;
import com.quavonex.chazhijia.ui.homeModule.presenter.HomePresenter;
import com.quavonex.chazhijia.ui.msgModule.activity.MsgActivity;
import com.quavonex.chazhijia.util.DisplayUtil;
import com.quavonex.chazhijia.util.DynamicSetUpView;
import com.quavonex.chazhijia.util.SharedListUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.util.statusBar.StatusBarUtils;
import com.quavonex.chazhijia.widget.HScrollView;
import com.quavonex.chazhijia.widget.HomeGoodsItemOffsetDecoration;
import com.quavonex.chazhijia.widget.RecyclerViewSpacesItemDecoration;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab fragment acting as the HomeContract view for HomePresenter; all data arrives through
 * the contract callbacks below.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {


    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.fr_msg)
    FrameLayout frMsg;
    @BindView(R.id.tv_home_msg_num)
    TextView tvNum;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mMenuRecycle1)
    RecyclerView mMenuRecycle1;
    @BindView(R.id.mMenuRecycle2)
    RecyclerView mMenuRecycle2;
    @BindView(R.id.tv_news_title)
    ViewFlipper tvNewsTitle;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_new_tea)
    LinearLayout llNewTea;
    @BindView(R.id.ll_browse)
    LinearLayout llBrowse;
    @BindView(R.id.mHomeGoodRecycle)
    RecyclerView mHomeGoodRecycle;
    @BindView(R.id.mActivityRecycler)
    RecyclerView mActivityRecycler;
    @BindView(R.id.mNewTeaRecycler)
    RecyclerView mNewTeaRecycler;
    @BindView(R.id.mBrowseRecycler)
    RecyclerView mBrowseRecycler;
    @BindView(R.id.mCategoryRecycler)
    RecyclerView mCategoryRecycler;
    @BindView(R.id.mCenterMenuRecycler)
    RecyclerView mCenterMenuRecycler;
    @BindView(R.id.hsv_Scroll)
    HScrollView hsvScroll;
    @BindView(R.id.main_line)
    View mainLine;
    @BindView(R.id.fl_line)
    FrameLayout flLine;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_center_menu)
    LinearLayout llCenterMenu;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    /**
     * Index triple for the address picker, seeded by onDefOpt, updated by onChooseAddress and
     * passed back to getAddressList so the picker reopens on the last choice.
     */
    private int opt1, opt2, opt3;
    /**
     * Region id handed to the address picker; starts as the stored "region_id" preference ("" if
     * none was saved) and is replaced in onChooseAddress.
     */
    private String mDistrict;

    /**
     * menuAdapter1 holds at most the first 10 menu icons, and menuAdapter2 holds any icons past
     * the tenth.
     */
    MenuAdapter menuAdapter1, menuAdapter2;
    MenuCenterAdapter menuCenterAdapter;
    ActivityAdapter activityAdapter;
    FreashGoodsAdapter newTeaAdapter;
    VisitGoodsAdapter browseAdapter;
    CategoryAdapter categoryAdapter;
    HomeGoodsAdapter goodsAdapter;
    private HomeBannerAdapter bannerAdapter;
    private String regionId;//区域id
    private String regionName;//区域名字

    public static Fragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Registers this fragment with the presenter so presenter results reach the HomeContract
     * callbacks below.
     */
    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    /**
     * Sets up every section with an empty adapter, shows the cached index if there is one, then
     * starts a network load; onIndexSuccess relies on the adapters created here.
     */
    @Override
    protected void initView() {
        // Pads the header so its content clears the status bar.
        StatusBarUtils.setPaddingSmart(getContext(), llHeader);
        regionId = App.getInstance().getRegionId();
        regionName = App.getInstance().getRegionName();
        // Read separately from the App region values; this one only feeds the address picker.
        mDistrict = (String) SpUtils.getParam("region_id", "");
        tvLocation.setText(regionName);
        // The banner starts with no data; onIndexSuccess supplies the list via updateData.
        bannerAdapter = new HomeBannerAdapter(getContext(), null);
        banner.setStartPosition(0);
        CustomIndicator customIndicator = new CustomIndicator(getContext());
        // Auto-advances every 10000 ms (10 s); the indicator is 2dp tall, 10dp wide normally and
        // 20dp when selected, spaced 4dp and raised 20dp from the bottom.
        banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getContext())).setIndicatorSpace((int) BannerUtils.dp2px(4))
                .setIndicatorRadius(20).setLoopTime(10000)
                .setIndicatorHeight((int) BannerUtils.dp2px(2))
                .setIndicatorWidth((int) BannerUtils.dp2px(10), (int) BannerUtils.dp2px(20))
                .setIndicatorNormalColorRes(R.color.color_cccccc)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, (int) BannerUtils.dp2px(20)))
                .setIndicatorSelectedColorRes(R.color.white)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                //轮播图被点击
                .setOnBannerListener((data, position) -> {
                    Bundle bundle = new Bundle();
                    // A position with no data ends the click without starting any screen.
                    if (bannerAdapter.getData(position) == null)
                        return;
                    HomeBanner homeBanner = bannerAdapter.getData(position);
                    // Maps the server type to a local case: "3" to 0, "4" to 1, "5" to 2; any
                    // other value keeps -1, matches no case below and the click does nothing.
                    int type = -1;
                    switch (homeBanner.getType()) {
                        case "3"://普通广告
                            type = 0;
                            break;
                        case "4"://商品广告
                            type = 1;
                            break;
                        case "5"://成为品牌
                            type = 2;
                            break;
                    }
                    switch (type) {
                        case 0: {//普通广告
                            // ad_link is read differently per case: as a web URL here, as a goods
                            // id in case 1 and as a store id in case 2.
                            bundle.putString("title", homeBanner.getAdname());
                            bundle.putString("url", homeBanner.getAd_link());
                            startActivity(WebActivity.class, bundle);
                            break;
                        }
                        //商品广告
                        case 1: {
                            bundle.putString("goodsId", homeBanner.getAd_link());
                            bundle.putString("goodsImg", homeBanner.getThumbadcode());
                            startActivity(GoodsDetailActivity.class, bundle);
                            break;
                        }
                        //成为品牌
                        case 2: {
                            bundle.putString("storeId", homeBanner.getAd_link());
                            // Store screen is opened at position 0.
                            bundle.putInt("position", 0);
                            startActivity(StoreActivity.class, bundle);
                            break;
                        }
                    }
                });
        //设置金刚区
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 5);
        mMenuRecycle1.setLayoutManager(gridLayoutManager1);
        // Nested scrolling and focus are turned off on each embedded list so the outer
        // NestedScrollView scrolls the whole page and no list takes focus and makes the page jump.
        mMenuRecycle1.setHasFixedSize(true);
        mMenuRecycle1.setNestedScrollingEnabled(false);
        mMenuRecycle1.setFocusableInTouchMode(false);
        mMenuRecycle1.setFocusable(false);
        menuAdapter1 = new MenuAdapter(null);
        mMenuRecycle1.setAdapter(menuAdapter1);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 5);
        mMenuRecycle2.setLayoutManager(gridLayoutManager2);
        mMenuRecycle2.setHasFixedSize(true);
        mMenuRecycle2.setNestedScrollingEnabled(false);
        mMenuRecycle2.setFocusableInTouchMode(false);
        mMenuRecycle2.setFocusable(false);
        menuAdapter2 = new MenuAdapter(null);
        mMenuRecycle2.setAdapter(menuAdapter2);

        // Both menu grids share this one map, giving each zero top and bottom spacing.
        HashMap<String, Integer> offsets = new HashMap<>();
        offsets.put("top_decoration", 0);
        offsets.put("bottom_decoration", 0);
        mMenuRecycle2.addItemDecoration(new RecyclerViewSpacesItemDecoration(offsets));
        mMenuRecycle1.addItemDecoration(new RecyclerViewSpacesItemDecoration(offsets));

        // 滑动时按比例移动指示条
        hsvScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int maxScoll = hsvScroll.computeHorizontalScrollRange();
                // Keeps the range from being smaller than the current scroll position.
                if (maxScoll <= scrollX) {
                    maxScoll = scrollX;
                }
                int leftScoll = hsvScroll.computeHorizontalScrollOffset();

                // Scrollable distance is range minus visible extent, e.g. range 1000 and extent
                // 400 give 600.
                float toal = maxScoll - hsvScroll.computeHorizontalScrollExtent();

                // Fraction scrolled: with offset 300 over 600 the result is 0.5.
                float x = (float) (leftScoll * 1.0 / toal);
                float mainX = (flLine.getWidth() - mainLine.getWidth() - 5);
                float xx = mainX * x;
                mainLine.setTranslationX(xx);
            }
        });

        // 中间一坨推荐
        LinearLayoutManager centerMenuLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCenterMenuRecycler.setLayoutManager(centerMenuLayoutManager);
        mCenterMenuRecycler.setHasFixedSize(true);
        mCenterMenuRecycler.setNestedScrollingEnabled(false);
        mCenterMenuRecycler.setFocusableInTouchMode(false);
        mCenterMenuRecycler.setFocusable(false);
        menuCenterAdapter = new MenuCenterAdapter(null);
        mCenterMenuRecycler.setAdapter(menuCenterAdapter);


        //活动专区
        mActivityRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mActivityRecycler.setHasFixedSize(true);
        mActivityRecycler.setNestedScrollingEnabled(false);
        mActivityRecycler.setFocusableInTouchMode(false);
        mActivityRecycler.setFocusable(false);
        activityAdapter = new ActivityAdapter(null);
        mActivityRecycler.setAdapter(activityAdapter);


        //新品首发
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Lets the horizontal list size itself to its items while inside the scroll view.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mNewTeaRecycler.setLayoutManager(linearLayoutManager);
        mNewTeaRecycler.setHasFixedSize(true);
        mNewTeaRecycler.setNestedScrollingEnabled(false);
        mNewTeaRecycler.setFocusableInTouchMode(false);
        mNewTeaRecycler.setFocusable(false);
        //设置间距
        int verticalSpaceHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        int itemWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
        // Adds the decoration only once, so running initView again on the same list does not stack
        // spacing.
        if (mNewTeaRecycler.getItemDecorationCount() == 0)
            mNewTeaRecycler.addItemDecoration(new HomeGoodsItemOffsetDecoration(itemWidth, verticalSpaceHeight));
        mNewTeaRecycler.setItemAnimator(new DefaultItemAnimator());
        newTeaAdapter = new FreashGoodsAdapter(null);
        mNewTeaRecycler.setAdapter(newTeaAdapter);
        // Opens the goods detail for the tapped new item, passing its goods id and its image as
        // the preview image.
        newTeaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", newTeaAdapter.getData().get(position).getGoodsid());
                bundle.putString("goodsImg", newTeaAdapter.getData().get(position).getFreashimg());
                startActivity(GoodsDetailActivity.class, bundle);
            }
        });

        //浏览过的商品
        LinearLayoutManager browseLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        browseLayoutManager.setAutoMeasureEnabled(true);
        mBrowseRecycler.setLayoutManager(browseLayoutManager);
        mBrowseRecycler.setHasFixedSize(true);
        mBrowseRecycler.setNestedScrollingEnabled(false);
        mBrowseRecycler.setFocusableInTouchMode(false);
        mBrowseRecycler.setFocusable(false);
        //设置间距
        int verticalSpaceHeight1 = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        int itemWidth1 = getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
        // Same single-decoration check as the new-item list.
        if (mBrowseRecycler.getItemDecorationCount() == 0)
            mBrowseRecycler.addItemDecoration(new HomeGoodsItemOffsetDecoration(itemWidth1, verticalSpaceHeight1));
        mBrowseRecycler.setItemAnimator(new DefaultItemAnimator());
        browseAdapter = new VisitGoodsAdapter(null);
        mBrowseRecycler.setAdapter(browseAdapter);
        // Opens the goods detail for a recently viewed item, passing its thumbnail as the preview
        // image.
        browseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", browseAdapter.getData().get(position).getGoodsid());
                bundle.putString("goodsImg", browseAdapter.getData().get(position).getThumb());
                startActivity(GoodsDetailActivity.class, bundle);
            }
        });


        //商品列表
        mHomeGoodRecycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mHomeGoodRecycle.setHasFixedSize(true);
        mHomeGoodRecycle.setNestedScrollingEnabled(false);
        mHomeGoodRecycle.setFocusableInTouchMode(false);
        mHomeGoodRecycle.setFocusable(false);
        goodsAdapter = new HomeGoodsAdapter(null, 0);
        mHomeGoodRecycle.setAdapter(goodsAdapter);
        // Shown by the adapter whenever the goods list is empty.
        View emptyView = View.inflate(getContext(), R.layout.layout_home_empty, null);
        goodsAdapter.setEmptyView(emptyView);

        //商品分类推荐
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        categoryLayoutManager.setAutoMeasureEnabled(true);
        mCategoryRecycler.setLayoutManager(categoryLayoutManager);
        mCategoryRecycler.setHasFixedSize(true);
        mCategoryRecycler.setNestedScrollingEnabled(false);
        mCategoryRecycler.setFocusableInTouchMode(false);
        mCategoryRecycler.setFocusable(false);
        mCategoryRecycler.setItemAnimator(new DefaultItemAnimator());
        categoryAdapter = new CategoryAdapter(null);
        mCategoryRecycler.setAdapter(categoryAdapter);

        // Shows the last saved index right away so the page is not blank while the network call
        // runs; the presenter reply then replaces it.
        HomeIndexBean homeIndexBean = (HomeIndexBean) SharedListUtils.get("home_info");
        if (homeIndexBean != null) {
            onIndexSuccess(homeIndexBean);
        }
        mPresenter.getIndex();
        // Posts event code 3 on RxBus only for a logged-in user, after the index request is sent.
        if (App.getInstance().isLogin())
            RxBus.getDefault().post(new RefreshEvent(3, null));
        // Pull-to-refresh repeats the startup load; onIndexSuccess or onFail then ends the refresh
        // animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getIndex();
                if (App.getInstance().isLogin())
                    RxBus.getDefault().post(new RefreshEvent(3, null));
            }
        });
    }


    /**
     * Runs on the main thread; the base class handles the event first, and only code 23 is handled
     * here by reloading the index and posting code 24 back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        if (event.what == 23) {
            mPresenter.getIndex();
            RxBus.getDefault().post(new RefreshEvent(24, null));
        }

    }

    /**
     * Fills each section from the index reply, hiding sections whose lists are null or empty, and
     * caches the reply for the next start.
     */
    @Override
    public void onIndexSuccess(HomeIndexBean bean) {
        // Ends the pull-to-refresh animation before the null check, so it also stops for a null
        // reply.
        mRefreshLayout.finishRefresh();
        // The cache is cleared and rewritten after the null check, so a null reply leaves the
        // cached data under "home_info" in place.
        if (bean == null)
            return;
        // Replaces the cached index with this reply.
        SharedListUtils.deleteData("home_info");
        SharedListUtils.save("home_info", bean);
        //广告图
        List<HomeBanner> adlist = bean.getAdlist() == null ? new ArrayList<>() : bean.getAdlist();
        if (Utils.isNullOrEmpty(adlist)) {
            adlist.add(new HomeBanner("", "", "123"));
        }
        bannerAdapter.updateData(adlist);
        //消息
        String msgNum = StringUtil.isFullDef(bean.getCount(), "");
        if (!StringUtil.isNullOrEmpty(msgNum)) {
            tvNum.setVisibility(View.VISIBLE);
            if (StringUtil.getInt(msgNum, 0) == 0)
                tvNum.setVisibility(View.GONE);
        }
        if (Utils.isNullOrEmpty(bean.getIconlist())) {
            llMenu.setVisibility(View.GONE);
        } else {
            llMenu.setVisibility(View.VISIBLE);
            List iconlists = new ArrayList<>();
            iconlists.clear();
            // More than 10 icons are split: for 13 icons, the first 10 go to grid 1 and icons 10
            // to 12 go to grid 2, which is shown; with 10 or fewer, all go to grid 1 and grid 2 is
            // hidden.
            if (bean.getIconlist().size() > 10) {
                iconlists.addAll(bean.getIconlist());
                menuAdapter1.setNewData(iconlists.subList(0, 10));
                mMenuRecycle2.setVisibility(View.VISIBLE);
                // The indicator line is resized through DynamicSetUpView with a 20dp argument here
                // and -3 in the other branch.
                DynamicSetUpView.DynamincHW(3, mainLine, -2, DisplayUtil.dip2px(20));
                int num = bean.getIconlist().size();
                // subList takes the range from index 10 up to the size, i.e. every icon after the
                // tenth.
                menuAdapter2.setNewData(bean.getIconlist().subList(10, num));
            } else {
                DynamicSetUpView.DynamincHW(3, mainLine, -2, -3);
                menuAdapter1.setNewData(bean.getIconlist());
                mMenuRecycle2.setVisibility(View.GONE);
            }
        }
        //中间一坨推荐
        if (!Utils.isNullOrEmpty(bean.getHotspot())) {
            // Adds a fixed brand-franchise entry at the end of a non-empty list; an empty list
            // leaves the strip's previous data unchanged.
            bean.getHotspot().add(new HomeIndexBean.Hotspot("", "品牌加盟", "1"));
            menuCenterAdapter.setNewData(bean.getHotspot());
        }
        if (bean.getArtilelist() != null && bean.getArtilelist().size() > 0) {
            // Clears old article views first so repeated loads do not pile up entries in the
            // flipper.
            tvNewsTitle.removeAllViews();
            tvNewsTitle.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getArtilelist().size(); i++) {
                // One centered TextView per article title; the flipper cycles them every 3000 ms.
                TextView textView = new TextView(_mActivity);
                textView.setGravity(Gravity.CENTER);
                textView.setText(bean.getArtilelist().get(i));
                tvNewsTitle.addView(textView);
            }
            tvNewsTitle.setFlipInterval(3000);
            tvNewsTitle.startFlipping();
        } else {
            // With no articles the flipper is hidden; a later load that has articles shows it
            // again.
            tvNewsTitle.setVisibility(View.GONE);
        }


        // Each remaining section is shown with its data when the list has items, and hidden
        // otherwise.
        if (!Utils.isNullOrEmpty(bean.getActivity())) {
            llActivity.setVisibility(View.VISIBLE);
            activityAdapter.setNewData(bean.getActivity());
        } else {
            llActivity.setVisibility(View.GONE);
        }

        if (!Utils.isNullOrEmpty(bean.getFreash())) {
            newTeaAdapter.setNewData(bean.getFreash());
            llNewTea.setVisibility(View.VISIBLE);
        } else {
            llNewTea.setVisibility(View.GONE);
        }

        if (!Utils.isNullOrEmpty(bean.getGoodsvisit())) {
            browseAdapter.setNewData(bean.getGoodsvisit());
            llBrowse.setVisibility(View.VISIBLE);
        } else {
            llBrowse.setVisibility(View.GONE);
        }

        // Selects the first category and loads its goods at once; with no categories, the goods
        // grid and its click handler keep their previous state.
        if (!Utils.isNullOrEmpty(bean.getCategory())) {
            categoryAdapter.setNewData(bean.getCategory());
            categoryAdapter.setDefSelect(0);
            mPresenter.getIndexGoodlist(categoryAdapter.getData().get(0).getId());
            // The click listener is set again on each load, replacing the earlier one.
            categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Highlights the tapped category and asks the presenter for its goods; the
                    // result comes back in onIndexGoodsSuccess.
                    if (!Utils.isNullOrEmpty(categoryAdapter.getData())) {
                        categoryAdapter.setDefSelect(position);
                        mPresenter.getIndexGoodlist(categoryAdapter.getData().get(position).getId());
                    }
                }
            });
        }

    }

    /**
     * Replaces the goods grid contents; an empty list shows the empty view set in initView.
     */
    @Override
    public void onIndexGoodsSuccess(List<GoodsBean> list) {
        goodsAdapter.setNewData(list);
    }

    /**
     * Only ends the refresh animation, so whatever data is on screen, cached or from an earlier
     * load, stays.
     */
    @Override
    public void onFail() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Applies a region picked in the address picker: shows its name, stores the picker indices and
     * saves "region_id" and "region_name" to preferences before reloading the index for it.
     */
    @Override
    public void onChooseAddress(int options1, int options2, int options3, String regionName, String regionId) {
        this.regionId = regionId;
        this.regionName = regionName;
        // The next picker open starts from the region just chosen.
        mDistrict = regionId;
        tvLocation.setText(regionName);
        opt1 = options1;
        opt2 = options2;
        opt3 = options3;
        SpUtils.setParam("region_id", this.regionId);
        SpUtils.setParam("region_name", this.regionName);
        mPresenter.getIndex();
    }

    /**
     * Records the picker's default indices without reloading anything.
     */
    @Override
    public void onDefOpt(int opt1, int opt2, int opt3) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
    }


    /**
     * ButterKnife routes taps on the four header views here: messages, location picker, search and
     * the news ticker.
     */
    @OnClick({R.id.fr_msg, R.id.ll_location, R.id.ll_search, R.id.ll_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_msg:
                startActivity(MsgActivity.class);
                break;
            case R.id.ll_location:
                // The picker is opened from the district id read from preferences in initView;
                // onChooseAddress updates this field with the chosen region.
                mPresenter.getAddressList(getActivity(), mDistrict, opt1, opt2, opt3);
                break;
            case R.id.ll_search:
                startActivity(SearchGoodsActivity.class);
                break;
            case R.id.ll_news:
                startActivity(HotNewActivity.class);
                break;
        }
    }
}
