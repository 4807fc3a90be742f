/*
 * Shows one product's page for the goodsId passed in the extras. The page has a four-tab pager of
 * goods, image-detail and comment fragments, and a bottom bar for service chat, the cart,
 * add-to-cart and buy-now. bindView builds the pages and asks the presenter for the detail and
 * bottom-bar data. The presenter answers through the View callbacks, which fill the fragments, the
 * favourite icon and the cart badge. Add-to-cart and buy-now first fetch specs, then show a spec
 * popup whose choices fetch spec items and a price; the item id from the last price reply is
 * shared state, read when the cart add or the order is sent.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.AddCartBean;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.bean.EvaluateList;
import com.quavonex.chazhijia.bean.GoodsDetailBean;
import com.quavonex.chazhijia.bean.GoodsDetailBottomBean;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.bean.SpecsValueBean;
import com.quavonex.chazhijia.bean.SubmitOrderBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.chat.ChatActivity;
import com.quavonex.chazhijia.ui.homeModule.contract.GoodsDetailContract;
import com.quavonex.chazhijia.ui.homeModule.fragment.CommentFragment;
import com.quavonex.chazhijia.ui.homeModule.fragment.DetailImgFragment;
import com.quavonex.chazhijia.ui.homeModule.fragment.DetailsGoodsFragment;
import com.quavonex.chazhijia.ui.homeModule.presenter.GoodsDetailPresenter;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.quavonex.chazhijia.widget.popupwindow.FeedBackPopupView;
import com.quavonex.chazhijia.widget.popupwindow.GoodsBottomPopupView;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    NoTouchViewPager mViewPager;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.sb_add_Cart)
    SuperButton sbAddCart;
    @BindView(R.id.sb_submit)
    SuperButton sbSubmit;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Read from the extras; every presenter call and every fragment is keyed by it, and onResume
     * skips its refresh while it is null or empty.
     */
    private String goodsId;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private PagerFragmentAdapter adapter;
    private GoodsBottomPopupView goodsBottomPopupView1;
    private GoodsBottomPopupView goodsBottomPopupView2;
    /**
     * The last tab from 0 to 2 the user chose, starting at 0; tab 3 snaps back to it because that
     * tab opens another screen instead of showing its page.
     */
    private int oldPosition;
    /**
     * Bottom-bar data from onDetailBottomSuccess; null until that reply arrives, and null again if
     * a reply carries null. The store tab and the service button do nothing while it is null.
     */
    private GoodsDetailBottomBean bottomBean;
    /**
     * Spec item id from the latest getspecgoodsSuccess. It is cleared after a cart add and after
     * the confirm screen opens, so an old choice isn't reused; empty means no spec item was
     * chosen.
     */
    private String mItemId = "";
    /**
     * Null until onDetailSuccess. The favourite, add-to-cart and buy-now clicks return early while
     * it is null, so the popups can read its goods name and price.
     */
    private GoodsDetailBean detailBean;
    private String mGoodsImg = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Missing keys give empty strings, but with no extras at all both fields keep their
            // initial values, so goodsId stays null.
            goodsId = extras.getString("goodsId", "");
            mGoodsImg = extras.getString("goodsImg", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle("商品详情");
        setCenTitleColor(R.color.white);
        setBtnRight1(R.mipmap.feedback_icon);
        setBtnRight(R.drawable.ic_collect_false);

        // The empty image covers the page until onDetailSuccess gets a non-null bean and hides it.
        ivEmpty.setVisibility(View.VISIBLE);
        // Clearing first keeps both lists at exactly four entries, matching the indexes 0 to 3
        // used by the tab listener and the casts in the callbacks.
        titleList.clear();
        fragments.clear();
        titleList.add("商品");
        titleList.add("详情");
        titleList.add("评价");
        titleList.add("店铺");

        fragments.add(DetailsGoodsFragment.newInstance(goodsId));
        fragments.add(DetailImgFragment.newInstance(goodsId));
        fragments.add(CommentFragment.newInstance(goodsId));
        fragments.add(CommentFragment.newInstance(goodsId));
        adapter = new PagerFragmentAdapter(getSupportFragmentManager(), titleList, fragments);
        mViewPager.setAdapter(adapter);
        // With four titles the limit is 3, so every page stays alive while the user moves between
        // tabs.
        mViewPager.setOffscreenPageLimit(titleList.size() - 1);

        tabLayout.setViewPager(mViewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0 || position == 1 || position == 2) {
                    oldPosition = position;
                } else if (position == 3) {
                    //店铺
                    tabLayout.setCurrentTab(oldPosition);
                    // Both the tab strip and the pager go back to the remembered page, so the
                    // store tab never stays selected. For example, from tab 2 a tap on tab 3
                    // leaves tab 2 shown and then opens the store.
                    mViewPager.setCurrentItem(oldPosition);
                    if (bottomBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The store screen opens at its page 0, with the store id taken from the
                    // bottom-bar data.
                    bundle.putInt("position", 0);
                    bundle.putString("storeId", bottomBean.getId());
                    startActivity(StoreActivity.class, bundle);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page changes from code, such as from
                // eventBus.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mPresenter.getGoodsDetail(goodsId);
        mPresenter.goodsDetailBottom(goodsId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        // Event code 15 switches to page 1 and code 16 to page 2; other codes only reach the base
        // handler.
        if (event.what == 15) {
            tabLayout.setCurrentTab(1);
            mViewPager.setCurrentItem(1);
        } else if (event.what == 16) {
            tabLayout.setCurrentTab(2);
            mViewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_bar_right1, R.id.iv_title_bar_right, R.id.ll_cart, R.id.ll_service, R.id.sb_add_Cart, R.id.sb_submit})
    public void onViewClicked(View view) {
        // Every action except feedback needs a login; without one the login screen opens and
        // nothing else happens.
        switch (view.getId()) {
            case R.id.iv_title_bar_right1:
                new XPopup.Builder(mContext)
                        .atView(getTitlBar().getRightImageView())
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new FeedBackPopupView(mContext, goodsId, false))
                        .show();
                break;
            case R.id.iv_title_bar_right:
                //收藏
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (detailBean != null) {
                    // A count of 1 sends a delete and any other count sends an add; the icon
                    // itself is set only in bindView and onDetailSuccess.
                    if (detailBean.getGoods().getCounts() == 1) {
                        mPresenter.goodcollect(goodsId, "del");
                    } else {
                        mPresenter.goodcollect(goodsId, "add");
                    }
                }


                break;
            case R.id.ll_cart:
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(CartActivity.class);
                break;
            case R.id.ll_service:
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The chat target comes from bottomBean, so the IM start is skipped until that
                // data is loaded; startImSuccess then reads it.
                if (bottomBean == null) {
                    return;
                }
                mPresenter.startIm();
                break;
            case R.id.sb_add_Cart:
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Both purchase buttons fetch specs first. The flag (false here, true for buy-now)
                // tells getSpecsSuccess which popup to show.
                if (detailBean == null) {
                    return;
                }
                //加入购物车
                mPresenter.getSpecs(goodsId, false);

                break;
            case R.id.sb_submit:
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (detailBean == null) {
                    return;
                }
                //立即购买
                mPresenter.getSpecs(goodsId, true);

                break;
        }
    }


    @Override
    public void onDetailSuccess(GoodsDetailBean bean) {
        if (bean == null) {
            return;
        }
        ivEmpty.setVisibility(View.GONE);
        // Stored before the fragments are filled; page 0 gets the whole bean and page 1 gets only
        // the goods URL.
        detailBean = bean;
        // A count of 0 shows the empty favourite icon, and any other count shows the filled one.
        if (bean.getGoods().getCounts() == 0) {
            setBtnRight(R.drawable.ic_collect_false);
        } else {
            setBtnRight(R.drawable.ic_collect_true);
        }
        //详情
        ((DetailsGoodsFragment) fragments.get(0)).setData(bean);
        //详情图文
        ((DetailImgFragment) fragments.get(1)).setData(bean.getGoods().getUrl());
    }

    @Override
    public void onCommentReportSuccess() {

    }

    @Override
    public void closeRefresh(boolean success) {

    }

    @Override
    public void closeLoadMore(boolean success) {

    }

    @Override
    public void onEvaluateSuccess(int page, List<EvaluateList.EvaluateBean> data) {

    }

    @Override
    public void onCouponList(List<CouponList> data) {

    }

    @Override
    public void onFail() {

    }


    @Override
    public void startImFail(final String errorMessage, final int errCode, final String errorDesc) {
        // The toast is posted to the UI thread whichever thread reports the failure; the error
        // details passed in are not shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastLongMessage("im登录失败");
            }
        });
    }

    @Override
    public void startImSuccess() {
        // Opens a chat with the store's user id and store name, using type 1 as given. This needs
        // bottomBean set, which the service click checks before calling startIm.
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(bottomBean.getUser_id());
        info.setChatName(bottomBean.getStorename());

        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void getSpecsSuccess(List<SpecsBeanItem> list, final boolean isBuy) {
        // Two popups are kept: view 1 for add-to-cart (isBuy false) and view 2 for buy-now. Each
        // is built once with its callbacks and later refreshed through toValue1 with the new spec
        // list. Because its callbacks keep the isBuy they captured, the spec replies route back to
        // the same popup.
        Boolean b = true;
        if (!isBuy) {
            if (goodsBottomPopupView1 == null) {
                goodsBottomPopupView1 = new GoodsBottomPopupView(this, true, list, detailBean.getGoods().getGoodsname(), detailBean.getGoods().getPrice(), mGoodsImg, new GoodsBottomPopupView.CallBack() {
                    @Override
                    public void onCallBack(String goodsNum) {
                        // Sends the chosen quantity with the current spec item id, which may be
                        // empty, then clears that id for the next add.
                        mPresenter.addCart(goodsId, goodsNum, mItemId);
                        mItemId = "";
                    }

                    @Override
                    public void onClick(int position, String item) {
                        mPresenter.getspecitem(goodsId, item, position, isBuy);
                    }

                    @Override
                    public void getPrice(String specValue) {
                        mPresenter.getspecgoods(goodsId, specValue, isBuy);
                    }
                });
            } else {
                goodsBottomPopupView1.toValue1(list, detailBean.getGoods().getGoodsname(), detailBean.getGoods().getPrice(), mGoodsImg);
            }

            new XPopup.Builder(this)
                    .moveUpToKeyboard(b)
                    .asCustom(goodsBottomPopupView1)
                    .show();

        } else {
            if (goodsBottomPopupView2 == null) {
                goodsBottomPopupView2 = new GoodsBottomPopupView(this, true, list, detailBean.getGoods().getGoodsname(), detailBean.getGoods().getPrice(), mGoodsImg, new GoodsBottomPopupView.CallBack() {
                    @Override
                    public void onCallBack(String goodsNum) {
                        // Builds a buy-now order; item_id is set only when a price reply left a
                        // non-empty id. mItemId is not cleared here because onSuccess still puts
                        // it in the confirm screen's extras.
                        SubmitOrderBean bean = new SubmitOrderBean();
                        bean.setGoodsid(goodsId);
                        bean.setGoods_num(goodsNum);
                        bean.setAction("buynow");
                        if (!StringUtil.isNullOrEmpty(mItemId)) {
                            bean.setItem_id(mItemId);
                        }
                        mPresenter.submitOrder(bean);
                    }

                    @Override
                    public void onClick(int position, String item) {
                        mPresenter.getspecitem(goodsId, item, position, isBuy);
                    }

                    @Override
                    public void getPrice(String specValue) {
                        mPresenter.getspecgoods(goodsId, specValue, isBuy);
                    }
                });
            } else {
                goodsBottomPopupView2.toValue1(list, detailBean.getGoods().getGoodsname(), detailBean.getGoods().getPrice(), mGoodsImg);
            }

            new XPopup.Builder(this)
                    .moveUpToKeyboard(b)
                    .asCustom(goodsBottomPopupView2)
                    .show();
        }
    }

    @Override
    public void getspecitemSuccess(List<SpecitemBean> specItem, int position, boolean isBuy) {
        // Spec items for the chosen row go to the popup matching isBuy; a reply for a popup not
        // yet built is dropped.
        if (!isBuy) {
            if (goodsBottomPopupView1 != null) {
                goodsBottomPopupView1.toValue2(specItem, position);
            }
        } else {
            if (goodsBottomPopupView2 != null) {
                goodsBottomPopupView2.toValue2(specItem, position);
            }
        }
    }

    @Override
    public void getspecgoodsSuccess(SpecsValueBean specValue, boolean isBuy) {
        // The reply's item id replaces mItemId whichever popup asked, so the latest price lookup
        // decides what the next add or order sends.
        String price = StringUtil.isFullDef(specValue.getPrice());
        mItemId = StringUtil.isFullDef(specValue.getItem_id());
        if (!isBuy) {
            if (goodsBottomPopupView1 != null) {
                goodsBottomPopupView1.setPrice(price);
            }
        } else {
            if (goodsBottomPopupView2 != null) {
                goodsBottomPopupView2.setPrice(price);
            }
        }
    }


    @Override
    public void onDetailBottomSuccess(GoodsDetailBottomBean bean) {
        // Stored before the null check, so a null reply also clears the old data and turns off the
        // store tab and the service button.
        bottomBean = bean;
        if (bean == null) {
            return;
        }
        // The badge shows the cart count only when it is above zero; a count of 3 shows "3", and a
        // count of 0 hides the badge.
        if (bean.getCartcount() > 0) {
            tvMsgNum.setVisibility(View.VISIBLE);
            tvMsgNum.setText(bean.getCartcount() + "");
        } else {
            tvMsgNum.setVisibility(View.GONE);
        }
        //详情
        ((DetailsGoodsFragment) fragments.get(0)).setBottomData(bean);
    }


    @Override
    public void onAddCart(AddCartBean bean) {
        // Same badge rule as the bottom-bar reply, using the count returned after the add.
        if (bean.getCartcount() > 0) {
            tvMsgNum.setVisibility(View.VISIBLE);
            tvMsgNum.setText(bean.getCartcount() + "");
        } else {
            tvMsgNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(ConfirmOrderBean bean, boolean submitFlag) {
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("action", "buynow");
        bundle.putString("itemId", mItemId);
        // The quantity comes from the first goods entry of the first store; it is left out unless
        // both lists are non-null and non-empty.
        if (bean.getCartstorelist() != null && bean.getCartstorelist().size() > 0
                && bean.getCartstorelist().get(0).getGoodslist() != null && bean.getCartstorelist().get(0).getGoodslist().size() > 0) {
            bundle.putString("goodsNum", bean.getCartstorelist().get(0).getGoodslist().get(0).getGoods_num() + "");
        }
        bundle.putBoolean("submitFlag", submitFlag);
        startActivity(ConfirmOrderActivity.class, bundle);
        // Cleared only after the extras are built, so the confirm screen still gets the chosen
        // item id.
        mItemId = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the bottom-bar data, including the cart badge, each time the screen resumes,
        // for example after returning from the cart. The refresh is skipped while there is no
        // goods id or no presenter yet.
        if (!StringUtil.isNullOrEmpty(goodsId)) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.goodsDetailBottom(goodsId);
        }
    }

    @Override
    public void onGetCouponSuccess(int position) {

    }

}
