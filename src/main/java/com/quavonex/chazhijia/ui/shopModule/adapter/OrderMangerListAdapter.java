/*
 * Binds each order in a list to a row showing a title, status tip, amount and up to two action
 * buttons, and nests a RecyclerView of that order's goods driven by OrderMangerShopListAdapter.
 * The caller picks the layout through setmIsUser, setType and setDetails before rows bind. In user
 * mode the row shows the store name and one or two status buttons driven by the comma-separated
 * order status; otherwise it shows the order number and one action button chosen by the type. The
 * two buttons, the info block and each goods row report taps through the adapter's item-child
 * click listener, with goods-row taps forwarded to the info block.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ShopOrderListData;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class OrderMangerListAdapter extends BaseQuickAdapter<ShopOrderListData, BaseViewHolder> {
    /**
     * Replaced on every bind, so it refers only to the goods adapter of the row bound last.
     */
    private OrderMangerShopListAdapter orderMangerShopListAdapter;
    /**
     * True selects the user layout in convert; false selects the management layout.
     */
    private boolean mIsUser = false;
    /**
     * In user mode a value of 1 switches the amount label to money2_str; in management mode 1, 2
     * and 3 pick the action button's label, and any other value hides the button.
     */
    private int type;
    /**
     * Passed on to each row's goods adapter.
     */
    private boolean isDetails;

    public OrderMangerListAdapter(List<ShopOrderListData> data) {
        super(R.layout.item_order_manger_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListData data) {
        TextView btn = helper.getView(R.id.tv_item_order_manger_list_bt);
        TextView btnGray = helper.getView(R.id.tv_item_order_manger_list_bt_gray);
        TextView tvOrderNo = helper.getView(R.id.tv_item_order_manger_list_order_no);
        TextView tvMoney = helper.getView(R.id.tv_item_order_manger_list_money);
        TextView tvMoneyStr = helper.getView(R.id.tv_item_order_manger_list_money_str);
        TextView tvOrderStr = helper.getView(R.id.tv_item_order_manger_list_order_str);

        TextView tvTip = helper.getView(R.id.tv_item_order_manger_list_tip);
        RecyclerView recShop = helper.getView(R.id.rec_item_order_manger_list);
        // Registering these ids lets the outer item-child click listener receive taps on both
        // buttons and the info block; the button tags set below carry the status code a handler
        // can read back.
        helper.addOnClickListener(R.id.tv_item_order_manger_list_bt);
        helper.addOnClickListener(R.id.tv_item_order_manger_list_bt_gray);
        helper.addOnClickListener(R.id.lin_order_manger_list_info);
        LinearLayout linInfo = helper.getView(R.id.lin_order_manger_list_info);
        int type = getType();
        // A missing order number or amount falls back to def_str, and a missing status becomes an
        // empty string, so the later contains and equals calls always run on a non-null value.
        String orderSn = StringUtil.isFullDef(data.getOrdersn(), mContext.getResources().getString(R.string.def_str));
        String orderAmount = StringUtil.isFullDef(data.getOrder_amount(), mContext.getResources().getString(R.string.def_str));
        String orderStatus = StringUtil.isFullDef(data.getOrderstatus(), "");

        if (ismIsUser()) {
            tvTip.setVisibility(View.VISIBLE);
            tvOrderStr.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
            btnGray.setVisibility(View.VISIBLE);
            String storeName = StringUtil.isFullDef(data.getStore_name());
            String statusstr = StringUtil.isFullDef(data.getStatusstr(), "");
            int datastatus = data.getDatastatus();
            tvTip.setText(statusstr);
            tvOrderNo.setText(storeName);
            tvMoneyStr.setText(App.getAppResources().getString(R.string.money_str));
            // A datastatus of 1 also switches the label on its own, even when type is not 1.
            if (type == 1 || datastatus == 1) {
                tvMoneyStr.setText(App.getAppResources().getString(R.string.money2_str));
            }
            int is_remind = data.is_remind();
            if (!StringUtil.isNullOrEmpty(orderStatus)) {
                // Two codes such as "4,2" give s1 = 4 for the main button and s2 = 2 for the gray
                // one; only the first two parts are read.
                if (orderStatus.contains(",")) {
                    String[] split = orderStatus.split(",");
                    int s1 = StringUtil.getInt(split[0]);
                    int s2 = StringUtil.getInt(split[1]);

                    String s1str = AppConfig.getorderStatusStr(s1);

                    String s2str = AppConfig.getorderStatusStr(s2);
                    btnGray.setText(s2str);
                    btnGray.setTag(s2);
                    btn.setText(s1str);
                    btn.setTag(s1);
                    // Runs after both labels are set because setBtColor styles by text, and it
                    // resets the colours and enabled state left by a recycled row before the
                    // remind overrides below apply.
                    initBt(btn, btnGray, 0);
                    // With is_remind 1, a first code of 4 disables the gray button and a first
                    // code of 2 disables the main one, each relabelled with already_remind_str;
                    // for "4,2" the gray button loses its status-2 label.
                    if (s1 == 4 && is_remind == 1) {
                        initBt(btn, btnGray, 1);
                    } else if (s1 == 2 && is_remind == 1) {
                        initBt(btn, btnGray, 2);
                    }
                } else {
                    // A single code uses only the main button.
                    btnGray.setVisibility(View.GONE);
                    int s1 = StringUtil.getInt(orderStatus);
                    btn.setText(AppConfig.getorderStatusStr(s1));
                    btn.setTag(s1);
                    initBt(btn, btnGray, 0);
                    if (s1 == 1) {
                        initBt(btn, btnGray, 1);
                    }
                }
            } else {
                // No status at all leaves the user row without buttons.
                btn.setVisibility(View.GONE);
                btnGray.setVisibility(View.GONE);
            }
        } else {
            String statusstr = StringUtil.isFullDef(data.getStatusstr(), "");
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(statusstr);
            tvOrderStr.setVisibility(View.VISIBLE);
            btnGray.setVisibility(View.GONE);
            tvMoneyStr.setText(App.getAppResources().getString(R.string.money_str));
            if (type == 1) {
                btn.setText(mContext.getResources().getString(R.string.change_freight_str));
                btn.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                btn.setText(mContext.getResources().getString(R.string.add_odd_numbers_str));
                btn.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                btn.setText(mContext.getResources().getString(R.string.change_odd_numbers_str));
                btn.setVisibility(View.VISIBLE);
            } else {
                btn.setVisibility(View.GONE);
            }
            tvOrderNo.setText(orderSn);
            // Status "4" overrides whatever the type chose, relabelling the button with
            // cancel_handle_str and showing it.
            if (orderStatus.equals("4")) {
                btn.setText(mContext.getResources().getString(R.string.cancel_handle_str));
                btn.setVisibility(View.VISIBLE);
            }
        }
        // Prefixed with a fullwidth yen sign (U+FFE5).
        tvMoney.setText(" \uffe5" + orderAmount);
        // A new layout manager and goods adapter are built on every bind, so a recycled row never
        // keeps the previous order's goods.
        recShop.setLayoutManager(new LinearLayoutManager(mContext));
        recShop.setHasFixedSize(true);
        orderMangerShopListAdapter = new OrderMangerShopListAdapter(data.getGoodslist());
        orderMangerShopListAdapter.setDetails(isDetails);
        recShop.setAdapter(orderMangerShopListAdapter);
        orderMangerShopListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_main:
                        // Forwards a tap on a goods row to the info block registered above, so the
                        // outer item-child listener handles it like a tap on that block at this
                        // row's position.
                        linInfo.performClick();
                        break;
                }
            }
        });

    }

    /**
     * Mode 0 styles both buttons by their text; mode 1 greys out and disables only the gray
     * button, mode 2 only the main one, each showing already_remind_str; other values change
     * nothing.
     */
    private void initBt(TextView btn, TextView btnGray, int type) {
        if (type == 0) {
            setBtColor(btn);
            setBtColor(btnGray);
        } else if (type == 1) {
            btnGray.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab3_hui3));
            btnGray.setTextColor(App.getAppResources().getColor(R.color.color_hui4));
            btnGray.setEnabled(false);
            btnGray.setText(App.getAppResources().getString(R.string.already_remind_str));
        } else if (type == 2) {
            btn.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab3_hui3));
            btn.setTextColor(App.getAppResources().getColor(R.color.color_hui4));
            btn.setText(App.getAppResources().getString(R.string.already_remind_str));
            btn.setEnabled(false);
        }
    }

    /**
     * Labels matching the status strings for codes 1, 2, 6, 7, 8, 10 or 11 get the orange style
     * and all others the gray one; either way the button is re-enabled, undoing a disable carried
     * over from a recycled row.
     */
    private void setBtColor(TextView btn) {
        String bString = btn.getText().toString();
        if (bString.equals(AppConfig.getorderStatusStr(1)) ||
                bString.equals(AppConfig.getorderStatusStr(2)) ||
                bString.equals(AppConfig.getorderStatusStr(6)) ||
                bString.equals(AppConfig.getorderStatusStr(7)) ||
                bString.equals(AppConfig.getorderStatusStr(8)) ||
                bString.equals(AppConfig.getorderStatusStr(10)) ||
                bString.equals(AppConfig.getorderStatusStr(11))
        ) {
            btn.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab1_org));
            btn.setTextColor(App.getAppResources().getColor(R.color.color_organ));
            btn.setEnabled(true);
        } else {
            btn.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab1_hui));
            btn.setTextColor(App.getAppResources().getColor(R.color.color_666666));
            btn.setEnabled(true);
        }
    }

    public boolean ismIsUser() {
        return mIsUser;
    }

    public void setmIsUser(boolean mIsUser) {
        this.mIsUser = mIsUser;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isDetails() {
        return isDetails;
    }

    public void setDetails(boolean details) {
        isDetails = details;
    }
}
