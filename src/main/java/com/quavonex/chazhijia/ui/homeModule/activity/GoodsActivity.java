/*
 * Shows a searchable, sortable list of goods and opens a goods detail screen when a row is tapped.
 * Intent extras supply keyword, cat_id and storeId. In bindView, storeId decides once whether
 * GoodsAdapter or Goods2Adapter backs the list, and onSuccess repeats that test to pick the
 * adapter that gets results. Every query goes through mPresenter.getSearchGoods with the current
 * keyword, sort flags and filters. changeChoose issues a fresh first-page request, pull-to-refresh
 * and load-more reissue it, and the presenter answers through onSuccess, closeRefresh and
 * closeLoadMore.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.ui.homeModule.adapter.Goods2Adapter;
import com.quavonex.chazhijia.ui.homeModule.adapter.GoodsAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.GoodsContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.GoodsPresenter;
import com.quavonex.chazhijia.util.KeyboardStateObserver;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class GoodsActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {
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
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Only one of these two adapters is created, chosen by whether storeId is empty; the other
     * stays null for the life of the screen.
     */
    private GoodsAdapter mAdapter;
    private Goods2Adapter mAdapter2;
    private String keyword;
    /**
     * Sort flags sent to the presenter: empty means that column is not sorted, otherwise "2" or
     * "1" as toggled in changeChoose. changeChoose always clears one of them, so at most one is
     * non-empty.
     */
    private String priceSort;
    private String salesSort;
    private String cat_id;
    private String storeId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, all three filters stay null rather than empty and are passed to the
        // presenter that way.
        if (extras != null) {
            keyword = extras.getString("keyword", "");
            cat_id = extras.getString("cat_id", "");
            storeId = extras.getString("storeId", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setSearchVisibility(true);
        setRightTextColor(R.color.white);
        getSearchEt().setText(keyword);
        // Puts the cursor after the prefilled keyword so typing continues at the end.
        getSearchEt().setSelection(getSearchEt().length());
        setBtnRight("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rereads the box so the query uses what is typed now, and records it in history.
                // It then goes back to default sort through changeChoose(1), which also clears any
                // sales or price order before reloading.
                keyword = getSearchEt().getText().toString().trim();
                save(keyword);
                KeyboardStateObserver.hideKeyboard(getSearchEt());
                changeChoose(1);
            }
        });
        getSearchEt().setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Same path as the search button, so both ways of searching behave alike.
                    keyword = getSearchEt().getText().toString().trim();
                    save(keyword);
                    KeyboardStateObserver.hideKeyboard(getSearchEt());
                    changeChoose(1);

                }
                // Returning false leaves the action unconsumed, so the editor's own handling of it
                // still runs.
                return false;
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        // Without a storeId the list uses Goods2Adapter; with one it uses GoodsAdapter. Either way
        // a tap opens GoodsDetailActivity with that row's goods id and thumbnail.
        if (StringUtil.isNullOrEmpty(storeId)) {
            mAdapter2 = new Goods2Adapter(null);
            mRecycler.setAdapter(mAdapter2);
            View inflate = View.inflate(this, R.layout.layout_empty, null);
            mAdapter2.setEmptyView(inflate);
            mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", mAdapter2.getData().get(position).getGoodsid());
                    bundle.putString("goodsImg", mAdapter2.getData().get(position).getThumb());
                    startActivity(GoodsDetailActivity.class, bundle);
                }
            });
        } else {
            mAdapter = new GoodsAdapter(null);
            mRecycler.setAdapter(mAdapter);
            View inflate = View.inflate(this, R.layout.layout_empty, null);
            mAdapter.setEmptyView(inflate);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", mAdapter.getData().get(position).getGoodsid());
                    bundle.putString("goodsImg", mAdapter.getData().get(position).getThumb());
                    startActivity(GoodsDetailActivity.class, bundle);
                }
            });
        }
        // Loads the first page as soon as the list is ready, using default sort.
        changeChoose(1);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks for the next page, while onRefresh passes true for the first page.
                // Both send the same keyword, sort flags and filters.
                mPresenter.getSearchGoods(false, storeId, keyword, priceSort, salesSort, cat_id);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getSearchGoods(true, storeId, keyword, priceSort, salesSort, cat_id);
            }
        });
    }

    /**
     * Puts the query at the front of a comma-separated history string kept under "searchText".
     * Example: with "" stored, "cake" is saved as "cake,". Then "tea" gives "tea,cake,". Searching
     * "cake" again finds "cake," in the string and leaves it unchanged. An empty query is never
     * stored.
     */
    public void save(String query) {
        String SearchText = (String) SpUtils.getParam("searchText", "");
        StringBuilder stringBuilder = new StringBuilder(query).append("," + SearchText);
        //如果历史记录里不包含该关键字，说明以前没存入过
        if (!TextUtils.isEmpty(query) && (!("," + SearchText).contains("," + query + ","))) {
            //把当前输入的词加到历史记录的最前面
            SpUtils.setParam("searchText", stringBuilder.toString());
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void onSuccess(List<GoodsBean> bean) {
        // Must take the same branch as bindView, because only the adapter created there exists.
        // storeId is assigned only when extras are read. setNewData replaces the adapter's whole
        // list with bean.
        if (StringUtil.isNullOrEmpty(storeId)) {
            mAdapter2.setNewData(bean);
        } else {
            mAdapter.setNewData(bean);
        }
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        // unbind sets mRefreshLayout to null, so a presenter callback arriving afterwards would
        // otherwise fail here.
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh(isSuccess);
    }

    @Override
    public void closeLoadMore(boolean isHasMore) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // When isHasMore is false, the layout is put into its no-more-data state, so further
            // load-more is not triggered until that flag is reset.
            mRefreshLayout.setNoMoreData(!isHasMore);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler; until this runs those
        // fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_default_sort, R.id.ll_sales_sort, R.id.ll_price_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_default_sort:
                changeChoose(1);
                break;
            case R.id.ll_sales_sort:
                changeChoose(2);
                break;
            case R.id.ll_price_sort:
                changeChoose(3);
                break;
        }
    }

    /**
     * Applies sort mode 1 (default), 2 (sales) or 3 (price), then reloads the first page. Any
     * other type highlights the price label and resets the arrows but leaves both flags unchanged.
     */
    public void changeChoose(int type) {
        // Resets every label to grey and both arrows to the neutral icon, so afterwards only the
        // chosen entry is highlighted.
        tvDefaultSort.setTextColor(getResources().getColor(R.color.color_666666));
        ivSalesSort.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sort_default));
        tvSalesSort.setTextColor(getResources().getColor(R.color.color_666666));
        tvPriceSort.setTextColor(getResources().getColor(R.color.color_666666));
        ivPriceSort.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sort_default));
        TextView textView = type == 1 ? tvDefaultSort : (type == 2 ? tvSalesSort : tvPriceSort);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_10973C));

        switch (type) {
            case 1:
                priceSort = "";
                salesSort = "";

                break;
            case 2:
                priceSort = "";
                ivPriceSort.setImageResource(R.drawable.ic_sort_default);
                // Toggle: empty becomes "2" with the down arrow, "2" becomes "1" with the up
                // arrow, and "1" returns to "2". Tapping sales three times from default sends "2",
                // "1", "2". Choosing price clears salesSort, so a later sales tap starts again at
                // "2".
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
            case 3:
                salesSort = "";
                ivSalesSort.setImageResource(R.drawable.ic_sort_default);
                // Same toggle for price; salesSort was just cleared, so only one order is ever
                // sent.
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
        // Always a first-page request, so any change of sort reloads results from the start.
        mPresenter.getSearchGoods(true, storeId, keyword, priceSort, salesSort, cat_id);
    }
}
