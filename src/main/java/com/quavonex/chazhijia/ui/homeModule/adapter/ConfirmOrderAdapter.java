/*
 * Binds one confirmation-screen card per store, showing the store's totals, a reduction label and
 * a nested list of its goods from ConfirmOrderGoodsAdapter. Quantity changes from the goods list
 * are passed up through this adapter's own callback, and the note field writes its text back into
 * the store item. The same action string decides the label here and whether the goods rows can
 * change quantity.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.CartStoreList, BaseViewHolder> {
    /**
     * Replaced on every bind, so it only refers to the goods adapter of the most recently bound
     * store.
     */
    ConfirmOrderGoodsAdapter mAdapter;
    String action;

    public ConfirmOrderAdapter(List<ConfirmOrderBean.CartStoreList> mData, String action) {
        super(R.layout.item_confirm_order, mData);
        this.action = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.CartStoreList item) {
        helper.setText(R.id.tv_store_name, item.getStore_name());
        helper.setText(R.id.tv_prom_price, item.getProm_price());
        helper.setText(R.id.tv_shipping_price, "¥" + item.getShipping_price());
        helper.setText(R.id.tv_total_fee, "¥" + item.getTotal_fee());

        // Only the action "buynow" gets the store-reduction label; any other action, and a null or
        // empty one, gets the other label.
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("buynow")) {
                helper.setText(R.id.tv_type, "店铺满减");
            } else {
                helper.setText(R.id.tv_type, "超值满减");
            }
        } else {
            helper.setText(R.id.tv_type, "超值满减");
        }

        RecyclerView recycler = helper.getView(R.id.mRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(mAdapter = new ConfirmOrderGoodsAdapter(item.getGoodslist(), action));

        // Passes each new quantity to mCallBack, so setOnCallBack must be called before a quantity
        // can change, or changeNum is called on null.
        mAdapter.setOnCallBack(new ConfirmOrderGoodsAdapter.Callback() {
            @Override
            public void onChangeNum(String num) {
                mCallBack.changeNum(num);
            }
        });

        //添加备注
        EditText etUserNote = helper.getView(R.id.et_user_note);
        // The note is copied into the store item after each edit, so the text stays with the item
        // when the row is recycled.
        TextWatcher noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setUser_note(s.toString());
            }
        };
        // Edits only reach the item now bound to this note field, which shows that item's note.
        Utils.rebindWatcher(etUserNote, item.getUser_note(), noteWatcher);

    }

    /**
     * The single listener for quantity changes from all store rows, set through setOnCallBack.
     */
    Callback mCallBack;

    public void setOnCallBack(Callback mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Gets the new quantity as a decimal string, for example "4".
     */
    public interface Callback {
        void changeNum(String num);
    }
}
