/*
 * Shows goods for one class id, which newInstance stores in the arguments. initView builds the
 * brand grid, asks the presenter for brand data and sets up the goods list. onSuccess fills the
 * banner and brand grid and builds the screen popup. Sort header clicks and the popup callback
 * both go through changeChoose, which updates the sort fields and requests a fresh first page. The
 * presenter answers through onGoodsSuccess, closeRefresh and closeLoadMore. Every list request
 * reads the shared filter fields, so they must be set before changeChoose or a pull action runs;
 * typeId "2" swaps the grid for a store list with greyed-out sort headers.
 */
package com.quavonex.chazhijia.ui.classMoudle.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.ClassBrandBean;
import com.quavonex.chazhijia.bean.ClassGoodsList;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.classMoudle.adapter.ClassBannerAdapter;
import com.quavonex.chazhijia.ui.classMoudle.adapter.ClassBrandAdapter;
import com.quavonex.chazhijia.ui.classMoudle.adapter.ClassGoodsAdapter;
import com.quavonex.chazhijia.ui.classMoudle.adapter.ClassStoreAdapter;
import com.quavonex.chazhijia.ui.classMoudle.contract.ClassGoodsContract;
import com.quavonex.chazhijia.ui.classMoudle.presenter.ClassGoodsPresenter;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.quavonex.chazhijia.widget.GridSpaceItemDecoration;
import com.quavonex.chazhijia.widget.popupwindow.ScreenPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ClassGoodsFragment extends BaseFragment<ClassGoodsPresenter> implements ClassGoodsContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mBrandRecycler)
    RecyclerView mBrandRecycler;
    @BindView(R.id.tv_default_sort)
    TextView tvDefaultSort;
    @BindView(R.id.tv_sales_sort)
    TextView tvSalesSort;
    @BindView(R.id.iv_sales_sort)
    ImageView ivSalesSort;
    @BindView(R.id.ll_sales_sort)
    LinearLayout llSalesSort;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.iv_price_sort)
    ImageView ivPriceSort;
    @BindView(R.id.ll_price_sort)
    LinearLayout llPriceSort;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced on each brand response that has ads. The banner click lambda reads items from
     * whichever adapter is current.
     */
    ClassBannerAdapter bannerAdapter;
    private ClassBrandAdapter brandAdapter;

    private ClassGoodsAdapter goodsAdapter;
    private ClassStoreAdapter storeAdapter;
    private ScreenPopupView screenPopupView;
    /**
     * Filter state sent with every list request. brandid, labelid, minPrice and maxPrice stay null
     * until the popup callback sets them. priceSort and salesSort hold "", "1" or "2". typeId "1"
     * means the goods grid and "2" means the store list.
     */
    private String classId, typeId, brandid, labelid, minPrice, maxPrice, priceSort, salesSort;
    public static Fragment newInstance(String classId) {
        Bundle bundle = new Bundle();
        ClassGoodsFragment goodsFragment=new ClassGoodsFragment();
        // The key "classId" must match the one getBundleExtras reads.
        bundle.putString("classId",classId);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }
    @Override
    protected void createPresenter() {
        // Only attaches this fragment to the existing presenter; no presenter is created here.
        mPresenter.setView(this);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null extras leave classId null, and that null is then sent with the brand request and
        // every goods request.
        if(extras!=null){
            classId = extras.getString("classId");
        }
    }

    @Override
    protected void initView() {
        // Starts in goods mode, so the first setup takes the grid branch below.
        typeId = "1";
        mBrandRecycler.setLayoutManager(new GridLayoutManager(getContext(),5));
        mBrandRecycler.setHasFixedSize(true);
        brandAdapter = new ClassBrandAdapter(null);
        mBrandRecycler.setAdapter(brandAdapter);
        // A brand tap opens StoreActivity with the brand's numeric store_id as a string and tab
        // position 0.
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassBrandBean.Brand brand = brandAdapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("storeId",String.valueOf(brand.getStore_id()));
                bundle.putInt("position",0);
                startActivity(StoreActivity.class,bundle);
            }
        });
        // Its answer arrives in onSuccess, which is the only place screenPopupView is built. Until
        // then the screen button does nothing.
        mPresenter.getClassBrand(classId);
        if(typeId.equals("2")){
            changeChoose(1,false);
        }else {
            mRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
            mRecycler.setHasFixedSize(true);
            goodsAdapter = new ClassGoodsAdapter(null,1);
            mRecycler.setAdapter(goodsAdapter);
            goodsAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_empty,null));
            // The same RecyclerView keeps its decorations when adapters are swapped. Without this
            // check, each rebuild from the popup would add another 10-unit spacing.
            if(mRecycler.getItemDecorationCount()==0){
                mRecycler.addItemDecoration(new GridSpaceItemDecoration(10));
            }
            // Highlights the default sort, clears both sort fields and sends the first refresh
            // request.
            changeChoose(1,true);
        }
        // Both pull actions resend the current filter fields. Load more passes false and refresh
        // passes true.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getClassGoodsList(false,classId,brandid,typeId,minPrice,maxPrice,priceSort,salesSort,labelid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getClassGoodsList(true,classId,brandid,typeId,minPrice,maxPrice,priceSort,salesSort,labelid);
            }
        });
    }

    @Override
    public void onSuccess(ClassBrandBean data) {
        // Null data leaves the banner, brands and popup as they were.
        if(data==null) return;
        // A null or empty ad list hides the banner entirely.
        if(data.getAdlist()!=null&&data.getAdlist().size()>0){
            banner.setVisibility(View.VISIBLE);
            bannerAdapter = new ClassBannerAdapter(getContext(),data.getAdlist());
            // The indicator uses 4dp spacing and widths of 10dp and 20dp, each converted to pixels
            // through dp2px.
            banner.setAdapter(bannerAdapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new RectangleIndicator(getContext()))
                    .setIndicatorSpace((int) BannerUtils.dp2px(4f))
                    .setIndicatorRadius(20)
                    .setIndicatorWidth((int)BannerUtils.dp2px(10f),(int) BannerUtils.dp2px(20f))
                    .setIndicatorNormalColorRes(R.color.color_e3e3e3)
                    .setIndicatorSelectedColorRes(R.color.white)
                    .setOnBannerListener((o, position) -> {
                        Bundle bundle = new Bundle();
                        // A null item at the tapped position returns before any navigation.
                        if(bannerAdapter.getData(position)==null)return;
                        ClassBrandBean.Adlist adlist = bannerAdapter.getData(position);
                        // ad_link is read as a web url for type "3", a goods id for "4" and a
                        // store id for "5". Any other type does nothing.
                        switch (adlist.getType()){
                            case "3":
                                bundle.putString("title",adlist.getAdname());
                                bundle.putString("url",adlist.getAd_link());
                                startActivity(WebActivity.class,bundle);
                                break;
                            case "4":
                                bundle.putString("goodsId",adlist.getAd_link());
                                bundle.putString("goodsImg",adlist.getThumb());
                                startActivity(GoodsDetailActivity.class,bundle);
                                break;
                            case "5":
                                bundle.putString("storeId",adlist.getAd_link());
                                bundle.putInt("position",0);
                                startActivity(StoreActivity.class,bundle);
                                break;
                        }

                    });
        }else {
            banner.setVisibility(View.GONE);
        }
        // Runs whether or not the banner was shown.
        brandAdapter.setNewData(data.getBrand());
        // Rebuilt on every brand response from the typeId at that moment, which replaces any
        // earlier popup.
        screenPopupView = new ScreenPopupView(getContext(),getActivity(),typeId,data.getBrand(),data.getGoodslabel());
    }

    @OnClick({R.id.tv_default_sort, R.id.ll_sales_sort, R.id.ll_price_sort, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_default_sort:
                // Each sort control disables the headers in store mode ("2") and enables them
                // otherwise. The type number tells changeChoose which sort to toggle.
                if(typeId.equals("2")){
                    changeChoose(1,false);
                }else {
                    changeChoose(1,true);
                }
                break;
            case R.id.ll_sales_sort:
                if(typeId.equals("2")){
                    changeChoose(2,false);
                }else {
                    changeChoose(2,true);
                }
                break;
            case R.id.ll_price_sort:
                if(typeId.equals("2")){
                    changeChoose(3,false);
                }else {
                    changeChoose(3,true);
                }
                break;
            case R.id.tv_screen:
                // Null until the brand data has arrived.
                if(screenPopupView==null){
                    return;
                }
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)//右边
                        .hasStatusBarShadow(false)
                        .asCustom(screenPopupView).show();
                // The callback is attached each time the popup is opened, after show.
                screenPopupView.setOnCallBack(new ScreenPopupView.CallBack() {
                    @Override
                    public void onCallBack(String tpye, String brand, String minPrice, String maxPrice, String label) {
                        // Every filter field is overwritten together with the popup's values,
                        // including any null or empty ones.
                        typeId = tpye;
                        brandid = brand;
                        labelid = label;
                        ClassGoodsFragment.this.minPrice = minPrice;
                        ClassGoodsFragment.this.maxPrice = maxPrice;
                        // Store mode uses a single-column list with sort headers disabled. Any
                        // other type rebuilds the two-column goods grid. Both branches then reset
                        // the sort and reload the first page.
                        if(typeId.equals("2")){
                            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            mRecycler.setHasFixedSize(true);
                            storeAdapter = new ClassStoreAdapter(null);
                            mRecycler.setAdapter(storeAdapter);
                            storeAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_empty,null));
                            changeChoose(1,false);
                        }else{
                            mRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
                            mRecycler.setHasFixedSize(true);
                            goodsAdapter = new ClassGoodsAdapter(null,1);
                            mRecycler.setAdapter(goodsAdapter);
                            goodsAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_empty,null));
                            if(mRecycler.getItemDecorationCount()==0){
                                mRecycler.addItemDecoration(new GridSpaceItemDecoration(10));
                            }
                            changeChoose(1,true);
                        }

                    }
                });
                break;
        }
    }

    @Override
    public void onGoodsSuccess(List<ClassGoodsList> data) {
        // Only "1" goes to the goods grid. Any other typeId fills storeAdapter, which exists only
        // after the popup has chosen store mode.
        if(typeId.equals("1")){
            goodsAdapter.setNewData(data);
        }else {
            storeAdapter.setNewData(data);
        }
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        // refreshLayout is null once the bindings are cleared, so a response that arrives late is
        // ignored.
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh(isSuccess);
        }
    }

    @Override
    public void closeLoadMore(boolean hasMore) {
        if(refreshLayout!=null){
            // Ends the load-more spinner. hasMore false then marks the footer as no more data.
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(!hasMore);
        }
    }

    /**
     * type 1 is the default sort, 2 is sales and 3 is price. isArt enables and colours the
     * headers. Colours and icons are reset first, then the sort fields change, then a first-page
     * request goes out with every filter field.
     */
    public void changeChoose(int type, boolean isArt){
        tvDefaultSort.setEnabled(isArt);
        llPriceSort.setEnabled(isArt);
        llSalesSort.setEnabled(isArt);
        if(isArt){
            tvDefaultSort.setTextColor(getResources().getColor(R.color.color_666666));
            // Both arrows are reset to the default icon here, and the switch below then sets only
            // the chosen one.
            ivSalesSort.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_sort_default));
            tvSalesSort.setTextColor(getResources().getColor(R.color.color_666666));
            tvPriceSort.setTextColor(getResources().getColor(R.color.color_666666));
            ivPriceSort.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_sort_default));
            // Example: type 2 with isArt true turns tvSalesSort the highlight colour and leaves
            // the other two grey.
            TextView tv = type==1?tvDefaultSort:(type==2?tvSalesSort:tvPriceSort);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_10973C));
        }else {
            tvDefaultSort.setTextColor(getResources().getColor(R.color.color_cccccc));
            ivSalesSort.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_sort_default));
            tvSalesSort.setTextColor(getResources().getColor(R.color.color_cccccc));
            tvPriceSort.setTextColor(getResources().getColor(R.color.color_cccccc));
            ivPriceSort.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_sort_default));
        }
        // Trace for sales: an empty salesSort becomes "2" with a down arrow, "2" becomes "1" with
        // an up arrow, and "1" goes back to "2". Picking price clears salesSort, so the next sales
        // tap starts again at "2". Type 1 clears both.
        switch (type) {
            case 1:
                priceSort = "";
                salesSort = "";
                break;
            case 2:
                priceSort = "";
                ivPriceSort.setImageResource(R.drawable.ic_sort_default);
                if(TextUtils.isEmpty(salesSort)){
                    salesSort = "2";
                    ivSalesSort.setImageResource(R.drawable.ic_sort_down);
                }else if(salesSort.equals("2")){
                    salesSort = "1";
                    ivSalesSort.setImageResource(R.drawable.ic_sort_up);
                }else {
                    salesSort = "2";
                    ivSalesSort.setImageResource(R.drawable.ic_sort_down);
                }
                break;
            case 3:
                salesSort = "";
                ivSalesSort.setImageResource(R.drawable.ic_sort_default);
                if(TextUtils.isEmpty(priceSort)){
                    priceSort = "2";
                    ivPriceSort.setImageResource(R.drawable.ic_sort_down);
                }else if(priceSort.equals("2")){
                    priceSort = "1";
                    ivPriceSort.setImageResource(R.drawable.ic_sort_up);
                }else {
                    priceSort = "2";
                    ivPriceSort.setImageResource(R.drawable.ic_sort_down);
                }
                break;
        }
        // Always a refresh (true), so every header tap or popup confirm reloads from the first
        // page.
        mPresenter.getClassGoodsList(true,classId,brandid,typeId,minPrice,maxPrice,priceSort,salesSort,labelid);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_goods;
    }
}
