/*
 * Renders the cart as one row per store, each row holding a nested list of that store's goods.
 * Each store row has a store checkbox and a child RecyclerView backed by a fresh CartGoodsAdapter.
 * Clicks on a goods row are turned into calls on the Callback: a selection code, a quantity
 * change, or a spec-edit request carrying the goods fields. Opening goods detail is handled here
 * directly. The store checkbox click is only registered here, so the host's item-child listener
 * handles it.
 */
package com.quavonex.chazhijia.ui.cartModule;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CartList;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartList.CartStoreList, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it always points at the child adapter of the row bound
     * most recently.
     */
    CartGoodsAdapter mAdapter;
    /**
     * Set through setOnCallBack. The nested listeners call it without a null check, so it must be
     * set before any goods row can be clicked.
     */
    Callback mCallBack;
    private boolean isAllSelected;

    public CartAdapter(List<CartList.CartStoreList> data) {
        super(R.layout.item_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CartList.CartStoreList item) {
        CheckBox cbStore = holder.getView(R.id.cb_store);
        // This registers cb_store as a child-click target of this adapter, so the host's
        // OnItemChildClickListener receives the click with the store's position.
        holder.addOnClickListener(R.id.cb_store);
        cbStore.setText(item.getStore_name());
        cbStore.setChecked(item.getSelected() == 1);
        isAllSelected = item.getSelected() == 1;
        RecyclerView mRecycler = holder.getView(R.id.mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setHasFixedSize(true);
        // The child adapter gets the store's own goods list, so a child position indexes
        // item.getGoodslist() directly, as the listener below relies on.
        mRecycler.setAdapter(mAdapter = new CartGoodsAdapter(item.getGoodslist()));
        mAdapter.setOnCallBack(new CartGoodsAdapter.Callback() {
            @Override
            public void onChangeNum(String id, String num) {
                // Quantity changes from the goods row are passed up unchanged, keyed by the cart
                // row id.
                mCallBack.changeNum(id, num);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The captured item is the store bound in this convert call, and position is
                // relative to that store's goods list.
                GoodsBean bean = item.getGoodslist().get(position);
                switch (view.getId()) {
                    case R.id.cb_goods:
                        mCallBack.changeSelected(
                                bean.getId(), item.getStore_id(), bean.getSelected() == 1 ? "3" : "2");
                        break;
                    case R.id.tv_goods_name:
                        Bundle bundle2 = new Bundle();
                        // Passed to GoodsDetailActivity under the keys goodsId and goodsImg, using
                        // the goods id rather than the cart row id.
                        bundle2.putString("goodsId", item.getGoodslist().get(position).getGoods_id());
                        bundle2.putString("goodsImg", item.getGoodslist().get(position).getThumb());
                        ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, bundle2);
                        break;
                    case R.id.lin_item_cart_goods_specs:
                        String string = item.getGoodslist().get(position).getGoods_id();
                        String string1 = item.getGoodslist().get(position).getId();
                        // The argument order is cart row id first, then goods id, matching
                        // Callback.onClick(id, goods_id, ...).
                        mCallBack.onClick(
                                string1,
                                string,
                                item.getGoodslist().get(position).getGoods_name(),
                                item.getGoodslist().get(position).getPrice(),
                                item.getGoodslist().get(position).getThumb());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setOnCallBack(Callback callBack) {
        mCallBack = callBack;
    }

    public interface Callback {
        void onClick(
                String id, String goods_id, String goodsName, String goodsPrice, String goodsImg);

        void changeSelected(String id, String store_id, String selected);

        void changeNum(String id, String num);
    }
}
