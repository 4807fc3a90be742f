/*
 * Shows a paged list of store goods for one flag value, which comes from the fragment arguments
 * and is sent with every request. Loads go through the presenter, and results come back through
 * getStoreGoodsListSuccess or getStoreGoodsListFail. The page counter and mList are shared by
 * every load path: a first-page load clears the list, and each success appends to it. Taps on item
 * buttons open the promotion, copy or edit screens, or they raise a confirm dialog. After a
 * confirmed shelf or delete action, the list reloads from page one.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.StorGoodsListItem;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.AddShopActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.SelectPromotionModeActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.ShopMangerListAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.ShopMangerListContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.ShopMangerListPresenter;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopMangerListFragment extends BaseFragment<ShopMangerListPresenter>implements ShopMangerListContract.View{
    @BindView(R.id.smar_shop_manger)
    SmartRefreshLayout smarShop;
    @BindView(R.id.rec_shop_manger)
    RecyclerView recShop;
    /**
     * Next page to request. Fresh loads reset it to 1, and each successful load advances it by
     * one.
     */
    private int page = 1;
    private ShopMangerListAdapter shopMangerListAdapter;
    /**
     * The adapter is built on this same list object, so loads change it in place and then notify
     * the adapter instead of replacing it.
     */
    private List<StorGoodsListItem> mList;
    /**
     * Read from the arguments and defaults to 0. It is sent as the first request parameter, passed
     * to the adapter, and picks the shelf dialog text.
     */
    private int flag = 0;

    /**
     * The flag travels in the arguments Bundle under "flag", which getBundleExtras reads back.
     */
    public static Fragment newInstance(int flag) {
        ShopMangerListFragment shopMangerListFragment = new ShopMangerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        shopMangerListFragment.setArguments(bundle);
        return shopMangerListFragment;
    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_manger_list;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        flag=bundle.getInt("flag",0);
    }

    @Override
    protected void initView() {
        // initAdapter hands mList to the adapter, so the list must exist before that call.
        if (mList==null){
            mList=new ArrayList<>();
        }
        initAdapter();

        smarShop.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the current page, which the last success already advanced;
                // after the first page arrives, page is 2.
                mPresenter.getStoreGoodsList(String.valueOf(flag),AppConfig.mShopEditKeyWord,String.valueOf(page));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the next success clears the list before adding
                // rows.
                page=1;
                mPresenter.getStoreGoodsList(String.valueOf(flag),AppConfig.mShopEditKeyWord,String.valueOf(page));
            }
        });
    }


    /**
     * The first call builds and attaches the adapter. Later calls only push the current flag and
     * notify, which makes this double as the redraw after every load.
     */
    private void initAdapter() {
        if (shopMangerListAdapter==null){
            recShop.setLayoutManager(new LinearLayoutManager(_mActivity));
            recShop.setHasFixedSize(true);
            recShop.setNestedScrollingEnabled(true);
            shopMangerListAdapter = new ShopMangerListAdapter(mList);
            shopMangerListAdapter.setFlag(flag);

            shopMangerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes mList directly, because the adapter was built on that same
                    // list.
                    String goodId = mList.get(position).getGoodsid();
                    if (view.getId() == R.id.tv_item_shop_manager_set_promotion) {
                        Bundle bundle=  new Bundle();
                        bundle.putString("goodsId",goodId);
                        startActivity(SelectPromotionModeActivity.class,bundle);

                    } else if (view.getId() == R.id.tv_item_shop_manager_lower_shelf) {
                        // Both branches send handle type "0"; only the prompt text changes with
                        // flag.
                        if (flag==0){
                            toDialog(getString(R.string.lower_shelf_str),"0",goodId);
                        }else {
                            toDialog(getString(R.string.up_shelf_str),"0",goodId);
                        }
                    } else if (view.getId() == R.id.tv_item_shop_manager_copy) {
                        Bundle bundle=  new Bundle();
                        // Copy opens the same screen as edit with the same goodsId, but with
                        // isEdit false.
                        bundle.putBoolean("isEdit",false);
                        bundle.putString("goodsId",goodId);
                        startActivity(AddShopActivity.class,bundle);
                    } else if (view.getId() == R.id.tv_item_shop_manager_del) {
                        // Delete is the only action that sends handle type "1".
                        toDialog(getString(R.string.del_str),"1",goodId);
                    } else if (view.getId() == R.id.tv_item_shop_manager_edit) {
                        Bundle bundle=  new Bundle();
                        bundle.putString("goodsId",goodId);
                        bundle.putBoolean("isEdit",true);//编辑 true
                        startActivity(AddShopActivity.class,bundle);
                    }
                }
            });

            shopMangerListAdapter.setEmptyView(View.inflate(_mActivity, R.layout.layout_content_empty, null));
            recShop.setAdapter(shopMangerListAdapter);
        }else {
            shopMangerListAdapter.setFlag(flag);
            shopMangerListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The presenter action runs only on confirm; cancel just closes the dialog.
     */
    private void toDialog(String s,String type,String goodIds) {

        CommonDialog dialog = new CommonDialog(_mActivity);
        dialog.content(s);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                mPresenter.goodShandle(type,goodIds);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void getStoreGoodsListSuccess(List<StorGoodsListItem> data) {

        smarShop.finishLoadMore();
        smarShop.finishRefresh();

        // Only a first-page result replaces the list. For example, page 1 clears it, adds the rows
        // and leaves page at 2, while a later page-2 result appends.
        if (page==1) mList.clear();
        page++;
        mList.addAll(data);

        initAdapter();
    }

    @Override
    public void getStoreGoodsListFail() {
        // On failure page is left unchanged, so the next load-more asks for the same page again.
        smarShop.finishLoadMore();
        smarShop.finishRefresh();

        initAdapter();
    }

    @Override
    public void goodShandle() {
        // After a goods action succeeds, the list reloads from page 1 so changed or removed rows
        // disappear.
        page=1;
        mPresenter.getStoreGoodsList(String.valueOf(flag),AppConfig.mShopEditKeyWord,String.valueOf(page));
    }

    /**
     * The keyword is read from the static AppConfig.mShopEditKeyWord, so the caller must set it
     * before calling this.
     */
    public void toSearch() {
        page=1;
        mPresenter.getStoreGoodsList(String.valueOf(flag),AppConfig.mShopEditKeyWord,String.valueOf(page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The success callback adds to mList, so it is created here in case a load starts before
        // initView has run.
        if (mList==null){
            mList=new ArrayList<>();
        }
        // Each resume reloads page 1, so returning from the edit, copy or promotion screens shows
        // current data.
        page=1;
        mPresenter.getStoreGoodsList(String.valueOf(flag),AppConfig.mShopEditKeyWord,String.valueOf(page));

    }
}
