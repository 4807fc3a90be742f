/*
 * Lets the user pick how a goods item is promoted. bindView asks the presenter for the item's
 * promotion types, using the goodsId from the extras. getExtensiontypeSuccess stores the join and
 * buy flags and the end time, refills promotionBeans, and calls initAdapter to show the list in a
 * three-column grid. Tapping a grid entry opens PromotionActivity, and a result code of 5 from it
 * closes this screen. Tapping the price row opens ShopPromotionActivity. Both flags start at 0, so
 * neither tap does anything until the presenter reply has arrived.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.Columnlist;
import com.quavonex.chazhijia.bean.ExtensiontypeList;
import com.quavonex.chazhijia.ui.shopModule.adapter.ActivityPromotionAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.SelectPromotionModeContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.SelectPromotionModePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * activity: 促销方式
 *
 */

public class SelectPromotionModeActivity extends BaseActivity<SelectPromotionModePresenter> implements SelectPromotionModeContract.View, View.OnClickListener {
    /**
     * Serves as the request code passed to startActivityForResult and as the result code tested in
     * onActivityResult, so a child screen that returns 5 closes this one.
     */
    private final int RES_TYPE_SUMBIT = 5;

    @BindView(R.id.lin_promotion_mode_price)
    LinearLayout linPromotion;
    @BindView(R.id.ed_promotion_mode_price)
    EditText edPromotion;
    @BindView(R.id.rec_promotion_mode_activity)
    RecyclerView recPromotion;

    private ActivityPromotionAdapter activityPromotionAdapter;
    /**
     * The empty default keeps null out of the presenter call and the outgoing bundles when there
     * are no extras or no "goodsId" key.
     */
    private String mGoodsId = "";
    /*活动
    * */
    private List<Columnlist> promotionBeans;
    /**
     * A value of 0 makes grid taps return early. Any other value lets them open PromotionActivity.
     */
    private int mIsJoin = 0;
    /**
     * Only the exact value 1 lets the price row and price field open ShopPromotionActivity.
     */
    private int mIsBuy = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mGoodsId = extras.getString("goodsId", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_mode;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.select_promotion_mode_str));
        // The list is created before the request is sent so the callback can fill it. The adapter
        // later wraps this same instance, so each refill shows up through notifyDataSetChanged.
        promotionBeans = new ArrayList<>();
        mPresenter.getExtensiontype(mGoodsId);
    }

    @Override
    public void getExtensiontypeSuccess(ExtensiontypeList extensiontypeList) {
        // Both flags are replaced on every reply. The adapter gets mIsJoin only when it is first
        // built, but the click listener reads this field directly, so the latest reply governs
        // taps.
        mIsJoin = extensiontypeList.is_join();
        mIsBuy = extensiontypeList.is_buy();
        if (mIsBuy == 1) {
            edPromotion.setText("");
        }
        mEndTime = extensiontypeList.getEndtime();
        // Clearing first makes a repeated reply replace the entries rather than append to them. A
        // null or empty column list leaves the grid empty.
        promotionBeans.clear();
        if (extensiontypeList.getColumnlist() != null && extensiontypeList.getColumnlist().size() > 0) {
            promotionBeans.addAll(extensiontypeList.getColumnlist());
        }
        initAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. Any child started from here that returns 5 closes this
        // screen, whatever request code it was started with.
        if (resultCode == RES_TYPE_SUMBIT) {
            finish();
        }
    }

    private void initAdapter() {
        // The first call sets up the grid and attaches the adapter. Later calls only refresh it,
        // which works because the adapter holds the promotionBeans list itself.
        if (activityPromotionAdapter == null) {
            recPromotion.setLayoutManager(new GridLayoutManager(mContext, 3));
            recPromotion.setHasFixedSize(true);
            recPromotion.setNestedScrollingEnabled(true);
            activityPromotionAdapter = new ActivityPromotionAdapter(promotionBeans);
            activityPromotionAdapter.setmIsJoin(mIsJoin);
            activityPromotionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.tv_item_activity_promotion) {
                        // Taps are ignored while joining is not allowed.
                        if (mIsJoin == 0) {
                            return;
                        }
                        String value = promotionBeans.get(position).getName();
                        Bundle bundle = new Bundle();
                        // PromotionActivity receives the tapped entry's name and numeric id, along
                        // with the goods id and end time kept by this screen.
                        bundle.putString("title", promotionBeans.get(position).getName());
                        bundle.putInt("id", promotionBeans.get(position).getId());
                        bundle.putString("goodsId", mGoodsId);
                        bundle.putString("endTime", mEndTime);
                        startActivityForResult(PromotionActivity.class, bundle, RES_TYPE_SUMBIT);
                    }
                }
            });
            recPromotion.setAdapter(activityPromotionAdapter);
        } else {
            activityPromotionAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Filled from each presenter reply and forwarded as "endTime". It stays empty if a tap happens
     * before any reply.
     */
    private String mEndTime = "";

    @OnClick({R.id.lin_promotion_mode_price, R.id.ed_promotion_mode_price})
    public void onClick(View view) {
        int id = view.getId();
        // The price row and its edit text share this path. The id is sent as the string "0", not
        // an int.
        if (id == R.id.ed_promotion_mode_price || id == R.id.lin_promotion_mode_price) {
            if (mIsBuy != 1) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", mGoodsId);
            bundle.putString("id", "0");
            startActivity(ShopPromotionActivity.class, bundle);
        }
    }
}
