/*
 * Shows a paged, pull-to-refresh list of after-sale records in either user or store mode, chosen
 * by the isUser argument, with the flag argument choosing which list is loaded. Refresh,
 * load-more, resume and a successful handle all go through getDate, which picks one of three
 * presenter queries. Each success callback merges the page into mList and calls initAdapter to
 * build or refresh the adapter. Row buttons branch on mode and order status into detail screens,
 * follow-up screens, or confirm dialogs that call the presenter's handle methods.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.storeAftersaleBeanItem;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.mineModule.activity.AfterSale.ApplyAfterSaleActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.AfterSale.UpdateOrderNumActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.LogisticsDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Order.OrderDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.AfterSafeAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.AfterSafeContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.AfterSafePresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.quavonex.chazhijia.widget.dialog.CommonDialog4;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AfterSafeFragment extends BaseFragment<AfterSafePresenter> implements AfterSafeContract.View {
    @BindView(R.id.smar_manger)
    SmartRefreshLayout smarMy;
    @BindView(R.id.rec_manger)
    RecyclerView recMy;

    private AfterSafeAdapter afterSafeAdapter;
    private List<storeAftersaleBeanItem> mList;

    /**
     * Read from the arguments with a default of 0 and passed to the store query and the adapter.
     * In user mode, 0 selects the application list and enables the row-body and after-sale
     * shortcuts.
     */
    private int flag = 0;
    /**
     * The next page to request. It is reset to 1 on refresh and advanced only after a non-empty
     * reply, so a load-more that returns nothing asks for the same page again the next time.
     */
    private int mPage = 1;

    //个人售后  商家售后
    private boolean mIsUser;

    @Override
    protected void createPresenter() {
        // Registers this fragment as the presenter's view so the success callbacks below are
        // delivered here.
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Missing arguments fall back to flag 0 and store mode.
        flag = bundle.getInt("flag", 0);
        mIsUser = bundle.getBoolean("isUser", false);
    }

    /**
     * Packs flag and isUser into the arguments bundle, where getBundleExtras reads them back under
     * the same keys.
     */
    public static Fragment newInstance(int flag, boolean isUser) {
        AfterSafeFragment fragment = new AfterSafeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putBoolean("isUser", isUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_act_rec;
    }

    @Override
    protected void initView() {
        // The existing list is reused if there is one: the adapter holds this instance, and a new
        // one would not reach it.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        initAdapter();
        // Refresh reloads from page 1, while load-more requests whatever page the last non-empty
        // success left in mPage.
        smarMy.setEnableLoadMore(true);
        smarMy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDate(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDate(true);
            }
        });
    }

    /**
     * This builds the adapter once per list view, and later calls only push flag changes and refresh the rows.
     * The adapter holds mList by reference, so mList must never be replaced after this point.
     */
    private void initAdapter() {
        // A new adapter is built when there is none or when the RecyclerView is not currently
        // showing it. Otherwise only the flag is pushed and the rows are redrawn from the shared
        // list.
        if (afterSafeAdapter == null || recMy.getAdapter() != afterSafeAdapter) {
            recMy.setLayoutManager(new LinearLayoutManager(_mActivity));
            recMy.setHasFixedSize(true);
            recMy.setNestedScrollingEnabled(true);
            afterSafeAdapter = new AfterSafeAdapter(mList);
            afterSafeAdapter.setFlag(flag);
            afterSafeAdapter.setmIsUser(mIsUser);
            afterSafeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The details button passes rid as a string and the mode under the lowercase
                    // key isuser, both as Serializable extras.
                    if (view.getId() == R.id.tv_item_after_sale_manger_bt2) {
                        String s = String.valueOf(mList.get(position).getRid());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("isuser", mIsUser);
                        bundle.putSerializable("rid", s);
                        startActivity(AfterSaleDetailsActivity.class, bundle);
                        return;
                    }
                    if (view.getId() == R.id.tv_item_after_sale_manger_bt1) {
                        String rid = StringUtil.isFullDef(mList.get(position).getRid() + "", "");
                        // In store mode this button always asks for confirmation to delete the
                        // record, then calls toHandleStore with the record id.
                        if (!mIsUser) {
                            CommonDialog dialog = new CommonDialog(_mActivity);
                            dialog.content(getString(R.string.is_str) + getString(R.string.del_record_str));
                            dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();

                                    mPresenter.toHandleStore(rid);
                                }
                            });
                            dialog.show();
                        } else {
                            int orderstatus = StringUtil.getInt(mList.get(position).getOrderstatus());
                            // In user mode the button branches on order status. Statuses 1, 5 and
                            // 6 go to a confirm dialog, 2, 3, 4, 7, 8 and 9 each open a screen or
                            // a second kind of dialog, and any other status does nothing.
                            if (orderstatus == 1 || orderstatus == 5 || orderstatus == 6) {
                                toDialog(orderstatus, rid);
                            } else {
                                Bundle bundle = new Bundle();
                                String s = mList.get(position).getRid() + "";
                                // Statuses 2 and 3 both open the order-number screen with the same
                                // two extras.
                                if (orderstatus == 2) {
                                    bundle.putBoolean("isUser", mIsUser);
                                    bundle.putString("rid", s);
                                    startActivity(UpdateOrderNumActivity.class, bundle);
                                } else if (orderstatus == 3) {
                                    bundle.putBoolean("isUser", mIsUser);
                                    bundle.putString("rid", s);
                                    startActivity(UpdateOrderNumActivity.class, bundle);
                                } else if (orderstatus == 4) {
                                    bundle.putString("rid", s);
                                    // Status 4 opens logistics details with shippingType fixed at
                                    // "1".
                                    bundle.putString("shippingType", "1");
                                    startActivity(LogisticsDetailsActivity.class, bundle);
                                } else if (orderstatus == 7) {
                                    // Statuses 7 and 8 become investigate types 1 (complaint) and
                                    // 2 (accept) for toDialog2.
                                    toDialog2(s, 1);
                                } else if (orderstatus == 8) {
                                    toDialog2(s, 2);
                                } else if (orderstatus == 9) {
                                    // Status 9 opens the after-sale application keyed by recId,
                                    // the same screen and key that onAfterSale uses.
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("recId", s);
                                    startActivity(ApplyAfterSaleActivity.class, bundle1);
                                }
                            }
                        }
                    } else if (view.getId() == R.id.lin_item_after_sage_manger_main) {
                        // Tapping the row body opens order details (type 0) only for the user's
                        // flag-0 list; in every other list it is ignored.
                        if (mIsUser && flag == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", mList.get(position).getOrdersn());
                            bundle.putBoolean("isUser", true);
                            bundle.putInt("type", 0);
                            startActivity(OrderDetailsActivity.class, bundle);
                        }
                    }
                }
            });
            afterSafeAdapter.setOnCallBack(new AfterSafeAdapter.OnCallBack() {
                @Override
                public void onAfterSale(String s) {
                    // The adapter's after-sale callback acts only under the same condition, user
                    // mode with flag 0.
                    if (flag == 0 && mIsUser) {
                        Bundle bundle = new Bundle();
                        bundle.putString("recId", s);
                        startActivity(ApplyAfterSaleActivity.class, bundle);
                    }
                }
            });
            // The adapter shows this layout whenever mList is empty.
            afterSafeAdapter.setEmptyView(View.inflate(_mActivity, R.layout.layout_content_empty, null));
            recMy.setAdapter(afterSafeAdapter);
        } else {
            // On the reuse path the adapter already points at mList, so setting the flag and
            // notifying is enough to show the new rows.
            afterSafeAdapter.setFlag(flag);
            afterSafeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds the confirm dialog for statuses 1, 5 and 6. Status 5 uses the receiving-goods text;
     * the others join the is_str text with the status text from AppConfig.getUserAfterSaleStr.
     */
    private void toDialog(int state, String rid) {
        CommonDialog dialog = new CommonDialog(_mActivity);
        String content = "";
        if (!mIsUser) {
            content = getString(R.string.is_str) + getString(R.string.del_record_str);
        } else {
            String userAfterSaleStr = AppConfig.getUserAfterSaleStr(state);
            if (state == 5) {
                content = getString(R.string.is_receiving_goods_str);
            } else {
                content = getString(R.string.is_str) + userAfterSaleStr;
            }
        }
        dialog.content(content);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                String s = String.valueOf(state);
                // Confirming status 6 sends handle state 7, while 1 and 5 are sent unchanged. For
                // example, state 6 calls toHandle("7", rid).
                String handleState = s.equals("6") ? "7" : s;
                mPresenter.toHandle(handleState, rid);
            }
        });
        dialog.show();
    }

    /**
     * investigateType 1 投诉，其他 同意
     */
    private void toDialog2(String mRid, int investigateType) {
        CommonDialog4 dialog = new CommonDialog4(_mActivity);
        String title = "";
        String content = "";
        String confirm = "";

        // Only the title, content and button texts differ between the two types; the confirm
        // action is the same call in both cases.
        if (investigateType == 1) {
            title = getString(R.string.user_to_complaint_str);
            content = getString(R.string.user_order_complaint_content_str);
            confirm = getString(R.string.user_order_confirm_complaint_str);
        } else {
            title = getString(R.string.user_to_accept_str);
            content = getString(R.string.user_order_accept_content_str);
            confirm = getString(R.string.user_order_confirm_accept_str);
        }
        dialog.title(title);
        dialog.content(content);
        dialog.sumbit(confirm);
        dialog.setOnCallBack(new CommonDialog4.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The type reaches toHandle2 as a string together with the current mode; for
                // example, 1 becomes "1".
                mPresenter.toHandle2(mRid, String.valueOf(investigateType), mIsUser);
            }
        });
        dialog.show();
    }


    /**
     * Chooses the query by mode and flag: user mode with flag 0 loads applications, other user
     * flags load after-sales, and store mode passes flag along with the page. A refresh sets mPage
     * to 1 first, which makes the success callback clear the old rows.
     */
    private void getDate(boolean onRefresh) {
        if (onRefresh) {
            mPage = 1;
        }
        if (mIsUser) {
            if (flag == 0) {
                mPresenter.getApplicationAftersale(mPage);
            } else {
                mPresenter.getAftersale(mPage);
            }
        } else {
            mPresenter.getStoreAftersale(flag, mPage);
        }
    }

    @Override
    public void getStoreAftersaleSuccess(List<storeAftersaleBeanItem> applicationAftersaleBeanItems) {
        // Both loading indicators are finished, whichever action started the request.
        smarMy.finishLoadMore();
        smarMy.finishRefresh();

        // Page 1 replaces the rows even when the reply is empty; later pages append. For example,
        // after a refresh a 10-item reply clears the list, adds 10 and sets mPage to 2. A later
        // empty reply then leaves mPage at 2.
        if (mPage == 1) {
            mList.clear();
        }
        if (applicationAftersaleBeanItems != null && applicationAftersaleBeanItems.size() > 0) {
            mList.addAll(applicationAftersaleBeanItems);
            mPage++;
        }
        initAdapter();
    }

    @Override
    public void getApplicationAftersaleSuccess(List<storeAftersaleBeanItem> applicationAftersaleBeanItems) {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();

        if (mPage == 1) {
            mList.clear();
        }
        if (applicationAftersaleBeanItems != null && applicationAftersaleBeanItems.size() > 0) {
            mList.addAll(applicationAftersaleBeanItems);
            mPage++;
        }
        initAdapter();
    }

    @Override
    public void getAftersaleSuccess(List<storeAftersaleBeanItem> aftersaleBeanItems) {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        if (mPage == 1) {
            mList.clear();
        }
        if (aftersaleBeanItems != null && aftersaleBeanItems.size() > 0) {
            mList.addAll(aftersaleBeanItems);
            mPage++;
        }
        initAdapter();
    }

    @Override
    public void toHandleSuccess() {
        // After a handle action succeeds, the list reloads from page 1 so the changed record shows
        // its new state.
        getDate(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back from a detail or follow-up screen shows
        // fresh data. The null check keeps the list instance the adapter already holds.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        getDate(true);
    }
}
