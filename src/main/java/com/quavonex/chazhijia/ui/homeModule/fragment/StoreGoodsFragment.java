/*
 * Shows one store's goods in a two-column grid under a sort bar with three controls: default,
 * sales and price. It reloads the list whenever the sort or the search filter changes. The store
 * id comes from the fragment arguments through newInstance and getBundleExtras. catid and
 * goodsname are set from outside through setSearch. Every path ends in changeChoose, which
 * recolours the bar, updates the sort state and calls getStoreGoods with all five filter values;
 * the presenter reports back through onSuccess, which replaces the adapter's data.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.StoreClassBean;
import com.quavonex.chazhijia.bean.StoreDetailBean;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.ui.homeModule.adapter.GoodsAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.StoreContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.StorePresenter;

import java.util.List;

public class StoreGoodsFragment extends BaseFragment<StorePresenter> implements StoreContract.View {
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
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * Sales direction sent to the presenter, using the same codes as priceSort. It is empty when
     * sales is not the active sort; changeChoose leaves at most one of salesSort and priceSort
     * non-empty.
     */
    private String salesSort;
    private String priceSort;//根据price字段升降序 1:升序,2:降序
    private GoodsAdapter mAdapter;
    private String storeId;
    private String catid;
    private String goodsname;

    /**
     * Stores the category and name filters and reloads with the default sort, which also clears
     * both directions. The filters stay in place across later sort taps, because changeChoose
     * reads these fields each time. This touches the bound views, so it must be called only after
     * initView has run.
     */
    public void setSearch(String catid, String goodsname) {
        this.catid = catid;
        this.goodsname = goodsname;
        changeChoose(1);
    }

    /**
     * Puts the store id in the argument bundle under "storeId", the key getBundleExtras reads
     * back.
     */
    public static Fragment newInstance(String storeId) {
        Bundle bundle = new Bundle();
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_goods;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        storeId = bundle.getString("storeId");
    }

    @Override
    protected void createPresenter() {
        // Attaches this fragment as the view the presenter reports to, so results reach onSuccess.
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.setHasFixedSize(true);
        // The adapter starts without data, so the empty layout shows until onSuccess supplies
        // goods.
        mAdapter = new GoodsAdapter(null);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_home_empty, null));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the goods id and thumbnail from the tapped item in the adapter's current
                // list and passes both to the detail screen.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mAdapter.getData().get(position).getGoodsid());
                bundle.putString("goodsImg", mAdapter.getData().get(position).getThumb());
                startActivity(GoodsDetailActivity.class, bundle);
            }
        });
        // The first load uses the default sort, so no sort direction is sent until the user taps
        // sales or price.
        changeChoose(1);
    }

    /**
     * Maps each control to a changeChoose type: default is 1, sales is 2 and price is 3. Tapping
     * sales or price again reverses that direction.
     */
    @OnClick({R.id.ll_price_sort, R.id.ll_sales_sort, R.id.tv_default_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_price_sort:
                changeChoose(3);
                break;
            case R.id.ll_sales_sort:
                changeChoose(2);
                break;
            case R.id.tv_default_sort:
                changeChoose(1);
                break;
        }
    }

    /**
     * 商品排序
     */
    public void changeChoose(int type) {
        // Resets every label to grey and both arrows to the neutral icon first, so only the chosen
        // control ends up highlighted below.
        tvDefaultSort.setTextColor(getResources().getColor(R.color.color_666666));
        ivSalesSort.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_default));
        tvSalesSort.setTextColor(getResources().getColor(R.color.color_666666));
        tvPriceSort.setTextColor(getResources().getColor(R.color.color_666666));
        ivPriceSort.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_default));

        // Highlights the chosen label; a type outside 1 to 3 leaves all three grey.
        switch (type) {
            case 1:
                tvDefaultSort.setTextColor(ContextCompat.getColor(getContext(), R.color.color_10973C));
                break;
            case 2:
                tvSalesSort.setTextColor(ContextCompat.getColor(getContext(), R.color.color_10973C));
                break;
            case 3:
                tvPriceSort.setTextColor(ContextCompat.getColor(getContext(), R.color.color_10973C));
                break;
        }
        switch (type) {
            case 1:
                priceSort = "";
                salesSort = "";
                break;
            case 2: //销量升降序处理
                priceSort = "";
                ivPriceSort.setImageResource(R.drawable.ic_sort_default);
                // Trace of sales taps: the first, with salesSort empty, gives "2" and the down
                // arrow; the second gives "1" and the up arrow; the third gives "2" again. Price
                // was cleared above.
                if (TextUtils.isEmpty(salesSort)) {
                    salesSort = "2";
                    ivSalesSort.setImageResource(R.drawable.ic_sort_down);
                } else {
                    if (salesSort.equals("2")) {
                        salesSort = "1";
                        ivSalesSort.setImageResource(R.drawable.ic_sort_up);
                    } else {
                        salesSort = "2";
                        ivSalesSort.setImageResource(R.drawable.ic_sort_down);
                    }
                }
                break;
            case 3://价格升降序处理
                salesSort = "";
                ivSalesSort.setImageResource(R.drawable.ic_sort_default);
                // Price toggles the same way; clearing salesSort means that going from sales back
                // to price starts again at "2".
                if (TextUtils.isEmpty(priceSort)) {
                    priceSort = "2";
                    ivPriceSort.setImageResource(R.drawable.ic_sort_down);
                } else {
                    if (priceSort.equals("2")) {
                        priceSort = "1";
                        ivPriceSort.setImageResource(R.drawable.ic_sort_up);
                    } else {
                        priceSort = "2";
                        ivPriceSort.setImageResource(R.drawable.ic_sort_down);
                    }
                }
                break;
        }
        // Each call reloads the whole list, passing an empty string for the inactive sort.
        mPresenter.getStoreGoods(storeId, catid, goodsname, priceSort, salesSort);
    }

    @Override
    public void onDetailSuccess(StoreDetailBean bean) {

    }

    @Override
    public void onSuccess(List<GoodsBean> data) {
        // Replaces the adapter contents wholesale, with no appending or paging.
        mAdapter.setNewData(data);
    }

    @Override
    public void onStoreClass(List<StoreClassBean> data) {

    }


    @Override
    public void startImFail(String s, int code, String msg) {

    }

    @Override
    public void startImSuccess() {

    }
}
