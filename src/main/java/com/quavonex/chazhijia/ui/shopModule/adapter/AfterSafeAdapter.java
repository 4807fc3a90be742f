/*
 * Binds one after-sale row, with a nested goods list, for both the buyer and the store. setFlag
 * and setmIsUser together choose the mode: "apply" means the buyer's flag-0 tab. In that mode a
 * row shows the order number and its goods get after-sale buttons, which report through
 * OnCallBack. Otherwise a row shows the return number and the two action buttons. Clicks inside
 * the nested list are forwarded to the row, so the outer child-click listener sees them.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.storeAftersaleBeanItem;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

/**
 * After-sale rows of the buyer's and the store's lists. On the buyer's first tab (flag 0) the rows
 * are orders whose goods each offer an after-sale button (reported through OnCallBack); elsewhere
 * they are after-sale records with an action button (bt1) and a details button (bt2).
 */
public class AfterSafeAdapter extends BaseQuickAdapter<storeAftersaleBeanItem, BaseViewHolder> {

    /**
     * The tab index; only 0 changes the binding, and only for the buyer.
     */
    private int flag;
    private boolean mIsUser;
    private OnCallBack mCallBack;

    public AfterSafeAdapter(List<storeAftersaleBeanItem> data) {
        super(R.layout.item_after_sale_manger, data);
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setmIsUser(boolean mIsUser) {
        this.mIsUser = mIsUser;
    }

    public void setOnCallBack(OnCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, storeAftersaleBeanItem item) {
        // Only in this mode do the goods rows carry the after-sale button and the details button
        // stays hidden.
        boolean apply = mIsUser && flag == 0;
        // The buyer's action text depends on the order status; the store always gets the
        // delete-record text.
        String action = mIsUser ? AppConfig.getUserAfterSaleStr(StringUtil.getInt(item.getOrderstatus()))
                : mContext.getString(R.string.del_record_str);
        // An empty action text hides bt1; bt2 shows on every tab except the buyer's apply tab.
        helper.setText(R.id.tv_item_after_sale_manger_no, StringUtil.isFullDef(apply ? item.getOrdersn() : item.getReturn_sn()))
                .setText(R.id.tv_item_after_sale_manger_state, StringUtil.isFullDef(item.getStatusstr(), ""))
                .setText(R.id.tv_item_after_sale_manger_desc, StringUtil.isFullDef(item.getDesc(), ""))
                .setText(R.id.tv_item_after_sale_manger_bt1, action)
                .setGone(R.id.tv_item_after_sale_manger_bt1, !TextUtils.isEmpty(action))
                .setGone(R.id.tv_item_after_sale_manger_bt2, !apply)
                .addOnClickListener(R.id.lin_item_after_sage_manger_main)
                .addOnClickListener(R.id.tv_item_after_sale_manger_bt1)
                .addOnClickListener(R.id.tv_item_after_sale_manger_bt2);
        // A new layout manager and goods adapter are created at each bind, so recycled rows never
        // keep another item's goods.
        RecyclerView rec = helper.getView(R.id.rec_item_after_sale_manger);
        rec.setLayoutManager(new LinearLayoutManager(mContext));
        OrderMangerShopListAdapter goods = new OrderMangerShopListAdapter(item.getGoodslist());
        goods.setAfterSale(apply);
        goods.setOnItemChildClickListener((adapter, view, position) -> {
            // Any other child tap inside a goods row is replayed as a click on the outer row, so
            // the outer child-click listener handles it.
            if (view.getId() != R.id.tv_item_order_manger_shop_bt) {
                helper.getView(R.id.lin_item_after_sage_manger_main).performClick();
            } else if (mCallBack != null) {
                // Passes the rec_id of the tapped goods line in this row's goods list.
                mCallBack.onAfterSale(item.getGoodslist().get(position).getRec_id());
            }
        });
        rec.setAdapter(goods);
    }

    public interface OnCallBack {
        void onAfterSale(String recId);
    }
}
