/*
 * Shows the upper part of a goods detail page: a thumbnail banner, price, shipping and sales
 * lines, platform and merchant coupon rows, labels, a remark, a strip of comment avatars and a
 * store card. The host pushes data in through setData and setBottomData. Each of these keeps its
 * bean in a field and fills views only once they are bound, and initView replays whatever was
 * kept. Taps load coupons through the presenter, open sharing, start the store screen, or post
 * RxBus RefreshEvents with codes 15 and 16 for another component to handle. Dragging the
 * overscroll footer far enough also posts code 15.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.AddCartBean;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.bean.EvaluateList;
import com.quavonex.chazhijia.bean.GoodsDetailBean;
import com.quavonex.chazhijia.bean.GoodsDetailBottomBean;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.bean.SpecsValueBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.quavonex.chazhijia.ui.homeModule.adapter.DetailBannerAdapter;
import com.quavonex.chazhijia.ui.homeModule.adapter.DetailCommentImgAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.GoodsDetailContract;
import com.quavonex.chazhijia.ui.homeModule.indicator.NumIndicator;
import com.quavonex.chazhijia.ui.homeModule.presenter.GoodsDetailPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.util.share.WeChatShare;
import com.quavonex.chazhijia.widget.popupwindow.GetCouponPopupView;
import com.quavonex.chazhijia.widget.popupwindow.MerchantPopupView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.youth.banner.Banner;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the goods detail view contract so the presenter can report coupon results back here;
 * the other contract callbacks are left empty.
 */
public class DetailsGoodsFragment extends BaseFragment<GoodsDetailPresenter> implements GoodsDetailContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_pt_coupon)
    LinearLayout llPtCoupon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shiprice)
    TextView tvShiprice;
    @BindView(R.id.tv_salessum)
    TextView tvSalessum;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_pt_coupon_1)
    TextView tvPtCoupon1;
    @BindView(R.id.tv_pt_coupon_2)
    TextView tvPtCoupon2;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_in_store)
    TextView tvInStore;
    @BindView(R.id.tv_store_all_goods)
    TextView tvStoreAllGoods;
    @BindView(R.id.tv_comment_empty)
    TextView tvCommentEmpty;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.mCommentRecycler)
    RecyclerView mCommentRecycler;
    @BindView(R.id.riv_logo)
    RoundedImageView rivLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_goods_num)
    TextView tvStoreGoodsNum;
    @BindView(R.id.smr_main)
    SmartRefreshLayout smrMain;
    @BindView(R.id.tv_Labelid)
    TextView tvLabelid;
    @BindView(R.id.ll_Labelid)
    LinearLayout llLabelid;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_sj_coupon)
    LinearLayout llSjCoupon;
    @BindView(R.id.tv_sj_coupon_1)
    TextView tvSjCoupon1;
    @BindView(R.id.tv_sj_coupon_2)
    TextView tvSjCoupon2;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    /**
     * Read from the arguments under the key "goodsId" that newInstance writes.
     */
    private String goodsId;
    /**
     * Kept after onCouponList so that a later successful claim can mark the claimed entry in the
     * same popup.
     */
    private GetCouponPopupView ptCouponView;
    /**
     * Built in setData only when the merchant list has entries, so it stays null when there is
     * nothing to show and the merchant row tap returns early.
     */
    private MerchantPopupView merchantPopupView;

    /**
     * The key written here must match the one getBundleExtras reads, or goodsId ends up null.
     */
    public static Fragment newInstance(String goodsId) {
        Bundle bundle = new Bundle();
        DetailsGoodsFragment fragment = new DetailsGoodsFragment();
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the last data received from the host, even before views are bound, so initView can
     * apply it; the share and store taps check it for null before use.
     */
    private GoodsDetailBean bean;
    private GoodsDetailBottomBean bottomBean;
    /**
     * Created in initView, so a null value means the views are not ready yet; setData uses it as
     * that signal.
     */
    DetailBannerAdapter bannerAdapter;
    private DetailCommentImgAdapter imgAdapter;

    public void setData(GoodsDetailBean data) {
        bean = data;
        // The host's answer can come before this page's view exists; initView then shows it.
        if (bannerAdapter == null) {
            return;
        }
        List<String> bannerDatas = new ArrayList<>();
        bannerDatas.clear();
        if (Utils.isNullOrEmpty(bean.getThumb())) {
            // With no thumbnails the banner still gets one placeholder entry, so it is never
            // handed an empty list. The share action below checks the original list itself.
            bannerDatas.add("http://");
        } else {
            bannerDatas.addAll(bean.getThumb());
        }
        // Replaces the banner's data set, which initView starts as null.
        bannerAdapter.updateData(bannerDatas);
        //商品信息
        tvPrice.setText(bean.getGoods().getPrice());
        tvGoodsName.setText(bean.getGoods().getGoodsname());
        //0快递  其他物流
        if (bean.getGoods().getShippingtype() == 0) {
            tvShiprice.setText("快递：" + bean.getGoods().getShiprice());
        } else {
            tvShiprice.setText("物流：" + bean.getGoods().getShiprice());
        }
        tvSalessum.setText("销量：" + bean.getGoods().getSalessum());
        tvAddressName.setText(bean.getGoods().getName());
        // Shows at most two platform coupon names; for example, a list of three shows only the
        // first two. With exactly one, the second label becomes INVISIBLE rather than GONE, so the
        // row keeps its layout.
        if (!Utils.isNullOrEmpty(bean.getGoods().getPlatform())) {
            llPtCoupon.setVisibility(View.VISIBLE);
            tvPtCoupon1.setVisibility(View.VISIBLE);
            tvPtCoupon1.setText(bean.getGoods().getPlatform().get(0));
            if (bean.getGoods().getPlatform().size() >= 2) {
                tvPtCoupon2.setVisibility(View.VISIBLE);
                tvPtCoupon2.setText(bean.getGoods().getPlatform().get(1));
            } else {
                tvPtCoupon2.setVisibility(View.INVISIBLE);
            }
        } else {
            llPtCoupon.setVisibility(View.GONE);
        }
        if (!Utils.isNullOrEmpty(bean.getGoods().getMerchant())) {
            // The popup gets the whole merchant list, while the row previews only the first two
            // names, the same rule as for platform coupons.
            merchantPopupView = new MerchantPopupView(getContext(), bean.getGoods().getMerchant());
            llSjCoupon.setVisibility(View.VISIBLE);
            tvSjCoupon1.setVisibility(View.VISIBLE);
            tvSjCoupon1.setText(bean.getGoods().getMerchant().get(0).getName());
            if (bean.getGoods().getMerchant().size() >= 2) {
                tvSjCoupon2.setVisibility(View.VISIBLE);
                tvSjCoupon2.setText(bean.getGoods().getMerchant().get(1).getName());
            } else {
                tvSjCoupon2.setVisibility(View.INVISIBLE);
            }
        } else {
            llSjCoupon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getGoods().getLabel_name())) {
            llLabelid.setVisibility(View.VISIBLE);
            // Comma-separated labels are shown slash-separated, so "a,b,c" becomes "a/b/c".
            String s = StringUtil.isFullDef(bean.getGoods().getLabel_name());
            if (s.contains(",")) {
                s = s.replaceAll(",", "/");
            }
            tvLabelid.setText(s);
        } else {
            llLabelid.setVisibility(View.GONE);
        }
        //商品备注
        if (!TextUtils.isEmpty(bean.getGoods().getGoodsremark())) {
            // The remark row is made visible only when a remark text is present.
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(bean.getGoods().getGoodsremark());
        }

    }

    /**
     * Fills the comment strip and the store card from the second part of the detail data, in the
     * same way as setData: the bean is kept, and while the recycler is not bound, initView applies
     * it later.
     */
    public void setBottomData(GoodsDetailBottomBean data) {
        bottomBean = data;
        if (mCommentRecycler == null) {
            return;
        }
        //评论
        if (Utils.isNullOrEmpty(bottomBean.getThumbheadpic()) || bottomBean.getThumbheadpic() == null) {
            mCommentRecycler.setVisibility(View.GONE);
            tvCommentEmpty.setVisibility(View.VISIBLE);
        } else {
            List<String> imgs = new ArrayList<>();
            imgs.clear();
            imgs.addAll(bottomBean.getThumbheadpic());
            // With five or more avatars, one extra marker entry is appended, so the adapter
            // receives one more item than there are pictures.
            if (imgs.size() >= 5) {
                imgs.add("空");
            }
            mCommentRecycler.setVisibility(View.VISIBLE);
            tvCommentEmpty.setVisibility(View.GONE);
            // The span count equals the item count, so every entry sits in a single row. Five
            // avatars plus the marker give six columns, while three avatars give three.
            mCommentRecycler.setLayoutManager(new GridLayoutManager(getContext(), imgs.size()));
            mCommentRecycler.setHasFixedSize(true);
            imgAdapter = new DetailCommentImgAdapter(imgs);
            mCommentRecycler.setAdapter(imgAdapter);
            // Any item tap, the marker included, posts the same code-16 event as the "more
            // comments" row.
            imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RxBus.getDefault().post(new RefreshEvent<>(16, null));
                }
            });
        }

        //店铺信息
        Glide.with(getContext()).load(bottomBean.getThumb()).error(R.drawable.ic_big_goods_empty).into(rivLogo);
        // The store count is shown as 共N件商品, so a count of 12 gives 共12件商品.
        tvStoreName.setText(bottomBean.getStorename());
        tvStoreGoodsNum.setText("共" + bottomBean.getCount() + "件商品");
    }

    @Override
    protected void createPresenter() {
        // Registers this fragment as the presenter's view so that callbacks such as onCouponList
        // and onGetCouponSuccess arrive here.
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        goodsId = extras.getString("goodsId");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initView() {
        // Refresh and load-more are off and pure scroll mode is on, so the header and footer act
        // only as elastic overscroll; footer drags still reach the multi listener below.
        smrMain.setEnableRefresh(false);
        smrMain.setEnableLoadMore(false);
        smrMain.setEnablePureScrollMode(true);
        smrMain.setEnableOverScrollBounce(true);
        smrMain.setEnableOverScrollDrag(true);

        // The adapter starts without data; setData supplies the list once the host's detail
        // arrives.
        bannerAdapter = new DetailBannerAdapter(getContext(), null);
        // The loop time is in milliseconds, so slides change every ten seconds; the lifecycle
        // observer ties the banner to this fragment's lifecycle.
        banner.setAdapter(bannerAdapter)
                .setStartPosition(0)
                .setLoopTime(10000)
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setIndicator(new NumIndicator(getContext()))
                .setIndicatorGravity(2)
                .setOnBannerListener((data, position) -> {
                    LogUtils.d("position：" + position);

                });

        smrMain.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // Every move callback with an offset above 210 posts another code-15 event, so one
                // long drag can post it many times.
                if (offset > 210) {
                    RxBus.getDefault().post(new RefreshEvent<>(15, null));
                }
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
        // Replays data that arrived before the views were bound; the adapters and recycler now
        // exist, so the early returns in setData and setBottomData no longer apply.
        if (bean != null) {
            setData(bean);
        }
        if (bottomBean != null) {
            setBottomData(bottomBean);
        }
    }

    /**
     * Handles the seven rows bound here; each case posts an event, calls the presenter, opens a
     * popup or starts a screen.
     */
    @OnClick({R.id.ll_comment_more, R.id.ll_pt_coupon, R.id.ll_remark, R.id.ll_share, R.id.tv_in_store, R.id.tv_store_all_goods,R.id.ll_sj_coupon})
    public void onViewClicked(View view) {
        // One bundle serves the two store cases, which are the only ones that fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_pt_coupon:
                // Coupons load only for a logged-in user; the presenter answers through
                // onCouponList, which opens the popup.
                if (App.getInstance().isLogin()) {
                    mPresenter.couponList();
                } else {
                    ToastUtil.showShort("请先登录");
                }
                break;
            // These two rows only post RefreshEvents with no payload, code 16 and code 15; the
            // comment strip and the footer drag post the same codes.
            case R.id.ll_comment_more:
                RxBus.getDefault().post(new RefreshEvent<>(16, null));
                break;
            case R.id.ll_remark:
                RxBus.getDefault().post(new RefreshEvent<>(15, null));
                break;
            case R.id.ll_share:
                // Returns quietly until the host has supplied detail data.
                if (bean == null) return;
                //分享dialog
                WeChatShare.showShareDialog(getContext(), bean.getGoods().getGoodsname(), bean.getGoods().getGoodsremark(), Utils.isNullOrEmpty(bean.getThumb()) ? "" : bean.getThumb().get(0), bean.getShare_url());
                break;
            case R.id.tv_in_store:
                // Both store cases need the store id from the bottom data and do nothing before it
                // arrives; entering the store sends position 0, and all store goods sends 1.
                if (bottomBean == null) return;
                //进店
                bundle.putInt("position", 0);
                bundle.putString("storeId", bottomBean.getId());
                startActivity(StoreActivity.class, bundle);
                break;
            case R.id.tv_store_all_goods:
                if (bottomBean == null) return;
                //店内全部商品
                bundle.putInt("position", 1);
                bundle.putString("storeId", bottomBean.getId());
                startActivity(StoreActivity.class, bundle);
                break;
            case R.id.ll_sj_coupon:
                if (merchantPopupView == null) return;
                // The callback set here ignores the chosen value, so the popup lists merchant
                // entries without the page acting on a choice.
                merchantPopupView.setCallBack(new MerchantPopupView.CallBack() {
                    @Override
                    public void onCallBack(String value) {

                    }
                });
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .asCustom(merchantPopupView)
                        .show();
                break;
        }
    }

    /**
     * Detail data reaches this page through setData and setBottomData, so these presenter
     * callbacks are left empty.
     */
    @Override
    public void onDetailSuccess(GoodsDetailBean data) {

    }

    @Override
    public void onDetailBottomSuccess(GoodsDetailBottomBean data) {

    }

    @Override
    public void closeRefresh(boolean flag) {

    }

    @Override
    public void closeLoadMore(boolean flag) {

    }

    @Override
    public void onAddCart(AddCartBean bean) {

    }

    @Override
    public void onEvaluateSuccess(int pager, List<EvaluateList.EvaluateBean> datas) {

    }

    @Override
    public void getSpecsSuccess(List<SpecsBeanItem> bean, boolean isInit) {

    }

    @Override
    public void getspecgoodsSuccess(SpecsValueBean bean, boolean isInit) {

    }

    @Override
    public void getspecitemSuccess(List<SpecitemBean> specitems, int position, boolean isInit) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void startImSuccess() {

    }

    @Override
    public void startImFail(String errorMsg, int errorCode, String password) {

    }

    @Override
    public void onSuccess(ConfirmOrderBean bean, boolean isInit) {

    }

    @Override
    public void onCommentReportSuccess() {

    }

    /**
     * Opens the coupon popup with the list the presenter loaded after a platform coupon row tap.
     */
    @Override
    public void onCouponList(List<CouponList> list) {
        // The popup is created again for every list received, so it always shows the latest list.
        ptCouponView = new GetCouponPopupView(getContext(), list);
        ptCouponView.setCallBack(new GetCouponPopupView.CallBack() {
            @Override
            public void onCallBack(String value, int pos) {
                // A claim from the popup goes back through the presenter, which reports success
                // with the same position to onGetCouponSuccess.
                mPresenter.getCoupon(value, pos);
            }
        });
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(ptCouponView)
                .show();
    }

    @Override
    public void onGetCouponSuccess(int pos) {
        // Success is ignored if no popup was ever opened; otherwise the entry at pos is updated in
        // the most recent popup.
        if (ptCouponView != null){
            ptCouponView.setData(pos);
        }
    }
}
