/*
 * Shows one store: a header with its logo, name, region, collect count and collect button, and
 * three tabbed pages (recommended, goods, brand) in a NoTouchViewPager. bindView sends the detail
 * and category requests to StorePresenter with storeId and builds the pages. The presenter answers
 * through onDetailSuccess, which fills the header and the brand page, and through onStoreClass,
 * which builds the category list. Picking a category passes it to the goods page and switches to
 * that page. The contact button logs in to IM through the presenter, and startImSuccess then opens
 * a one-to-one chat with the store's user.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.StoreClassBean;
import com.quavonex.chazhijia.bean.StoreDetailBean;
import com.quavonex.chazhijia.ui.chat.ChatActivity;
import com.quavonex.chazhijia.ui.homeModule.adapter.StoreClassAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.StoreContract;
import com.quavonex.chazhijia.ui.homeModule.fragment.DetailImgFragment;
import com.quavonex.chazhijia.ui.homeModule.fragment.StoreGoodsFragment;
import com.quavonex.chazhijia.ui.homeModule.fragment.StoreRecomFragment;
import com.quavonex.chazhijia.ui.homeModule.presenter.StorePresenter;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.util.statusBar.StatusBarUtils;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.quavonex.chazhijia.widget.popupwindow.FeedBackPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺
 */
public class StoreActivity extends BaseActivity<StorePresenter> implements StoreContract.View {

    @BindView(R.id.riv_store)
    RoundedImageView rivStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_address_collectNum)
    TextView tvAddressCollectNum;
    @BindView(R.id.tv_add_collect)
    TextView tvAddCollect;
    @BindView(R.id.tv_store_feedback)
    TextView tvFeedBack;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    NoTouchViewPager mViewPager;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.mClassRecycle)
    RecyclerView mClassRecycle;
    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab to open first. It is read from the extras, defaults to 0 (the recommended page) and is
     * applied at the end of bindView.
     */
    int position;
    private PagerFragmentAdapter adapter;
    /**
     * cat_id holds the category last picked in the category list, so that it can be marked when
     * the list is shown again.
     */
    private String storeId, cat_id;
    /**
     * Store detail from the latest onDetailSuccess; it is null until that answer arrives, and
     * while it is null the contact and collect buttons do nothing.
     */
    private StoreDetailBean mBean;
    /**
     * True while the category list is shown in place of llType1.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        position = extras.getInt("position", 0);
        storeId = extras.getString("storeId");
    }

    @Override
    protected void bindView() {
        hideTitle();
        StatusBarUtils.setPaddingSmart(this, llHeader);
        // The answers reach the pages by index (1 for goods in onStoreClass, 2 for brand in
        // onDetailSuccess), so the list below must keep this order: 0 recommended, 1 goods, 2
        // brand.
        mPresenter.storeDetail(storeId);
        mPresenter.storeClass(storeId);
        // Clearing first keeps exactly three titles and three pages if bindView runs again.
        titleList.clear();
        fragments.clear();
        titleList.add("推荐");
        titleList.add("商品");
        titleList.add("品牌");
        fragments.add(StoreRecomFragment.newInstance(storeId));
        fragments.add(StoreGoodsFragment.newInstance(storeId));
        // The brand page starts with an empty value; onDetailSuccess later passes it the store's
        // url.
        fragments.add(DetailImgFragment.newInstance(""));
        adapter = new PagerFragmentAdapter(getSupportFragmentManager(), titleList, fragments);
        mViewPager.setAdapter(adapter);
        // With three pages the limit is 2, so every page is kept alive once it has been created.
        mViewPager.setOffscreenPageLimit(titleList.size() - 1);
        tabLayout.setViewPager(mViewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                mViewPager.setCurrentItem(position);

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page changes.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the adapter and listeners are in place, so the page and the tab both start at
        // position.
        mViewPager.setCurrentItem(position);

    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_store_feedback, R.id.ll_class, R.id.ll_search, R.id.ll_service, R.id.ll_finish, R.id.tv_add_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_store_feedback:
                // The feedback popup opens below the feedback text and is given this store's id.
                new XPopup.Builder(mContext)
                        .atView(tvFeedBack)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new FeedBackPopupView(mContext, storeId, true))
                        .show();
                break;
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_service:
                // The chat screen needs the store's user id from mBean, so nothing happens before
                // the detail has loaded.
                if (mBean == null)
                    return;
                mPresenter.startIm();
                break;
            case R.id.ll_class:
                // Toggles between the type row and the category list; opening the list also marks
                // the last picked category, if there is one.
                if (isShow) {
                    isShow = false;
                    llType1.setVisibility(View.VISIBLE);
                    mClassRecycle.setVisibility(View.GONE);
                    ivClass.setImageResource(R.drawable.ic_store_class);
                    tvClass.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    isShow = true;
                    llType1.setVisibility(View.GONE);
                    mClassRecycle.setVisibility(View.VISIBLE);
                    ivClass.setImageResource(R.drawable.ic_store_class_true);
                    tvClass.setTextColor(getResources().getColor(R.color.color_10973C));
                    if (!TextUtils.isEmpty(cat_id)) {
                        classAdapter.setChooseCat(cat_id);
                    }

                }
                break;
            case R.id.ll_search:
                // Passes an empty keyword together with this store's id to GoodsActivity.
                Bundle mBundle = new Bundle();
                mBundle.putString("keyword", "");
                mBundle.putString("storeId", storeId);
                startActivity(GoodsActivity.class, mBundle);
                break;
            case R.id.tv_add_collect:
                // Collecting needs a logged-in user; otherwise the login screen opens instead.
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (mBean == null)
                    return;
                // getStores is "0" when the store is not collected yet (see onDetailSuccess), so
                // the same button either adds or removes the store.
                if (mBean.getStores().equals("0")) {
                    mPresenter.storeCollect(storeId, "add");
                } else {
                    mPresenter.storeCollect(storeId, "del");
                }

                break;
        }
    }

    @Override
    public void onSuccess(List<GoodsBean> list) {

    }

    @Override
    public void onDetailSuccess(StoreDetailBean mBean) {
        // The field is assigned before the null check, so a null answer also clears an earlier
        // detail and disables the contact and collect buttons.
        this.mBean = mBean;
        if (mBean == null)
            return;
        ((DetailImgFragment) fragments.get(2)).setData(this.mBean.getUrl());
        Glide.with(this).load(this.mBean.getThumb()).error(R.drawable.ic_big_goods_empty).into(rivStore);
        tvStoreName.setText(this.mBean.getStorename());
        // Region and collect count share one line, separated by spaces.
        tvAddressCollectNum.setText(this.mBean.getRegion() + "    收藏数：" + this.mBean.getCollectnum());
        if (this.mBean.getStores().equals("0")) {//未收藏
            tvAddCollect.setText("＋ 收藏");
            tvAddCollect.setTextColor(getResources().getColor(R.color.color_10973C));
            tvAddCollect.setBackgroundResource(R.drawable.shape_green_frame_radius_30);
        } else {
            tvAddCollect.setText("已收藏");
            tvAddCollect.setTextColor(getResources().getColor(R.color.color_999999));
            tvAddCollect.setBackgroundResource(R.drawable.shape_gray_radius_30);
        }
    }

    StoreClassAdapter classAdapter;

    @Override
    public void onStoreClass(List<StoreClassBean> list) {
        // A new adapter is built on each answer and replaces any earlier one; classAdapter stays
        // null until the first answer, and the ll_class handler uses it once a category has been
        // picked.
        mClassRecycle.setLayoutManager(new LinearLayoutManager(this));
        mClassRecycle.setHasFixedSize(true);
        classAdapter = new StoreClassAdapter(list);
        mClassRecycle.setAdapter(classAdapter);
        classAdapter.setEmptyView(View.inflate(this, R.layout.layout_home_empty, null));
        classAdapter.setCallBack(new StoreClassAdapter.CallBack() {
            @Override
            public void onCallBack(String id, String name) {
                // Flips the panel state: the list is open when a category is tapped, so this
                // normally closes it and shows llType1 again.
                if (isShow) {
                    isShow = false;
                    llType1.setVisibility(View.VISIBLE);
                    mClassRecycle.setVisibility(View.GONE);
                    ivClass.setImageResource(R.drawable.ic_store_class);
                    tvClass.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    isShow = true;
                    llType1.setVisibility(View.GONE);
                    mClassRecycle.setVisibility(View.VISIBLE);
                    ivClass.setImageResource(R.drawable.ic_store_class_true);
                    tvClass.setTextColor(getResources().getColor(R.color.color_10973C));
                }
                ((StoreGoodsFragment)fragments.get(1)).setSearch(id,name);
                cat_id = id;
                mViewPager.setCurrentItem(1);
                tabLayout.setCurrentTab(1);
            }

        });
    }

    @Override
    public void startImFail(String message, int code, String reason) {
        // runOnUiThread posts the toast to the main thread, whatever thread the presenter reports
        // the failure on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastLongMessage("im登录失败");
            }
        });

    }

    @Override
    public void startImSuccess() {
        // C2C makes this a one-to-one chat with the store's user id, titled with the store name;
        // mBean is set here because ll_service starts IM only after the detail has loaded.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(mBean.getUser_id());
        chatInfo.setChatName(mBean.getStorename());
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
