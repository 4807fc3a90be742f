/*
 * Shows a paged, pull-to-refresh list of orders for one status, either from the buyer side
 * (isUser) or from the seller side. newInstance stores flag and isUser in the arguments,
 * getBundleExtras reads them back, and initView builds the adapter over mList. Refresh, load-more,
 * resume and button actions all call presenter.getStoreorderlist(page, flag, mIsUser), and results
 * come back through getStoreorderlistSuccess, which replaces or appends rows and advances page.
 * Item buttons open a cancel-approval dialog, the shipping form or the details screen, or pass the
 * action to presenter.toBt, whose toBtSuccess reloads from page one.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.DataCheck;
import com.quavonex.chazhijia.bean.Goodslist;
import com.quavonex.chazhijia.bean.ShopOrderListData;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderMangerWriteActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.OrderMangerListAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.OrderMangerListContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.OrderMangerListPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderMangerListFragment extends BaseFragment<OrderMangerListPresenter> implements OrderMangerListContract.View {

    @BindView(R.id.rec_order_manger)
    RecyclerView recOrder;

    @BindView(R.id.smar_order_manger)
    SmartRefreshLayout smarOrder;

    private OrderMangerListAdapter orderMangerListAdapter;

    /**
     * The same list object is handed to the adapter, so clearing or appending to it and then
     * calling notifyDataSetChanged is how rows update. It is only created when null, never
     * replaced once the adapter holds it.
     */
    private ArrayList<ShopOrderListData> mList;

    /**
     * Starts at 1, but getBundleExtras turns it into 0 when arguments exist without a "flag" key.
     * The value is sent to the presenter and adapter and passed as "type" to the shipping form.
     */
    private int flag = 1;

    public static OrderMangerListFragment newInstance(int flag, boolean isUser) {
        OrderMangerListFragment fragment = new OrderMangerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putBoolean("isUser", isUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manger_list;
    }

    /**
     * The next page to request; 1 means the next result replaces the list instead of extending it.
     */
    private int page = 1;
    private boolean mIsUser;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            // With no "flag" key this becomes 0, not the field's starting value of 1.
            flag = bundle.getInt("flag", 0);
            mIsUser = bundle.getBoolean("isUser", false);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    private List<DataCheck> mCancelList;

    @Override
    protected void initView() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Rebuilt on every initView, so reasons from an earlier view are dropped before
        // getCacnelValue refills it.
        mCancelList=new ArrayList<>();
        initAdapter();
        mPresenter.getCacnelValue();
        if (mIsUser) {
            smarOrder.setEnableLoadMore(true);
        } else {
            smarOrder.setEnableLoadMore(true);
        }
        // onLoadMore asks for the page that getStoreorderlistSuccess already advanced to, while
        // onRefresh rewinds to 1 first so the reply clears the list.
        smarOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getStoreorderlist(page, flag, mIsUser);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getStoreorderlist(page, flag, mIsUser);
            }
        });
    }

    /**
     * Holds the status of the last tapped row and is passed to OrderDetailsActivity as "type".
     */
    private int orderType = 0;

    /**
     * Serves both setup and refresh. The first call builds and attaches the adapter; every later
     * call, made after each load or failure, only reapplies details and type and redraws from
     * mList.
     */
    private void initAdapter() {
        if (orderMangerListAdapter == null) {
            recOrder.setLayoutManager(new LinearLayoutManager(_mActivity));
            recOrder.setHasFixedSize(true);
            recOrder.setNestedScrollingEnabled(true);

            orderMangerListAdapter = new OrderMangerListAdapter(mList);
            orderMangerListAdapter.setDetails(false);
            orderMangerListAdapter.setmIsUser(mIsUser);
            orderMangerListAdapter.setType(flag);
            //订单里面的按钮
            orderMangerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                    // A missing order number becomes "", and that empty string is what reaches the
                    // shipping form, the details screen or toBt.
                    String orderNo = StringUtil.isFullDef(mList.get(position).getOrdersn(), "");

                    orderType = mList.get(position).getDatastatus();
                    List<Goodslist> goodslist = mList.get(position).getGoodslist();
                    if (view.getId() == R.id.tv_item_order_manger_list_bt) {
                        //卖家：状态为4时审核取消申请，否则去填写发货信息
                        if (!mIsUser) {
                            String orderstatus = StringUtil.isFullDef(mList.get(position).getOrderstatus(), "");
                            String str = StringUtil.isFullDef(mList.get(position).getOrdersn(), "");
                            if(orderstatus.equals("4")){
                                CommonDialog dialog = new CommonDialog(_mActivity);
                                dialog.title(getString(R.string.order_handle_str));
                                dialog.content(getString(R.string.apply_cancel_order_str));
                                dialog.setStyle(2);
                                dialog.leftContent(getString(R.string.adopt_str));
                                dialog.rightContent(getString(R.string.no_adopt_str));
                                // Both callbacks call cancelOrder with the same order number and
                                // differ only in the boolean: true from onConfirm and false from
                                // onCancel.
                                dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                                    @Override
                                    public void onCancel() {
                                        mPresenter.cancelOrder(str,false);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        dialog.dismiss();
                                        mPresenter.cancelOrder(str,true);

                                    }
                                });
                                dialog.show();
                            } else {
                                // Opens the shipping form with empty logistics type and number and
                                // fromList true; only the shipping price, order number and flag
                                // come from the row.
                                Bundle bundle = new Bundle();
                                String shipping_price = StringUtil.isFullDef(mList.get(position).getShipping_price(), "");
                                bundle.putInt("type", flag);
                                bundle.putString("logisticsType", "");
                                bundle.putString("logisticsNumber", "");
                                bundle.putString("shippingPrice", shipping_price);
                                bundle.putString("orderNo", orderNo);
                                bundle.putBoolean("fromList", true);
                                startActivity(OrderMangerWriteActivity.class, bundle);
                            }

                        } else {
                            // view.getTag() must hold an Integer action code; any other tag type
                            // makes this cast throw.
                            mPresenter.toBt(mIsUser, _mActivity, (Integer) view.getTag(), flag, orderNo, goodslist);
                        }
                        // Returning here keeps a main-button tap from also being checked against
                        // the info and gray-button ids below.
                        return;
                    }
                    if (view.getId() == R.id.lin_order_manger_list_info) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", orderNo);
                        bundle.putBoolean("isUser", mIsUser);
                        bundle.putInt("type", orderType);
                        startActivity(OrderDetailsActivity.class, bundle);
                    } else if (view.getId() == R.id.tv_item_order_manger_list_bt_gray) {
                        // Only the buyer side acts on the gray button; on the seller side the tap
                        // does nothing.
                        if (mIsUser) {
                            mPresenter.toBt(mIsUser, _mActivity, (Integer) view.getTag(), flag, orderNo, goodslist);
                        }
                    }
                }
            });

            // Shown whenever mList is empty, including after a page-one reply with no orders.
            orderMangerListAdapter.setEmptyView(View.inflate(_mActivity, R.layout.layout_order_empty, null));
            recOrder.setAdapter(orderMangerListAdapter);
        } else {
            orderMangerListAdapter.setDetails(false);
            orderMangerListAdapter.setType(flag);
            orderMangerListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getStoreorderlistSuccess(List<ShopOrderListData> shopOrderListData) {
        // Both finish calls are made because the reply does not say whether a refresh or a
        // load-more started it.
        smarOrder.finishLoadMore();
        smarOrder.finishRefresh();
        if (page == 1) {
            mList.clear();
        }
        // page advances even on an empty reply. For example, a refresh sets page to 1; the reply
        // clears the list, adds its rows and moves page to 2, so the next load-more asks for page
        // 2.
        page++;
        if (shopOrderListData != null && shopOrderListData.size() > 0) {
            mList.addAll(shopOrderListData);
        }
        initAdapter();
    }

    @Override
    public void getStoreorderlistFail() {
        // page is left as it was, so the next load-more retries the same page.
        smarOrder.finishLoadMore();
        smarOrder.finishRefresh();
        initAdapter();
    }

    @Override
    public void toStartActivity(Class clazz, Bundle bundle) {
        startActivity(clazz, bundle);
    }

    @Override
    public void toBtSuccess() {
        //点击按钮后的刷新
        page = 1;
        mPresenter.getStoreorderlist(page, flag, mIsUser);
    }

    //拒单原因
    @Override
    public void getCacnelValue(List<DataCheck> dataCheck) {
        mCancelList.clear();
        mCancelList.addAll(dataCheck);
    }

    /**
     * Public so the holder of this fragment can reload it from page one, for example when its tab
     * is selected.
     */
    public void toTab() {
        page = 1;
        mPresenter.getStoreorderlist(page, flag, mIsUser);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Every resume reloads from page one, so changes made in the details or shipping screens
        // show up on return.
        page = 1;
        mPresenter.getStoreorderlist(page, flag, mIsUser);
    }
}
