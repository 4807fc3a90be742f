/*
 * Binds the goods rows inside one store's confirmation card, showing image, name, price, quantity
 * and spec. Only when the action is "buynow" does it show a quantity stepper: typing in the field
 * or pressing add or subtract updates the item's goods_num and reports the new value through
 * mCallBack. With any other action the stepper is hidden and quantities cannot change here.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.LastInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Layout position of the row whose quantity field was last touched; each buy-now bind resets
     * it to -1.
     */
    int position = -1;
    String action;

    public ConfirmOrderGoodsAdapter(List<GoodsBean> mData, String action) {
        super(R.layout.item_confirm_order_goods, mData);
        this.action = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        RoundedImageView rivLogo = helper.getView(R.id.riv_logo);
        TextView tvSpecs = helper.getView(R.id.tv_goods_specs);

        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(rivLogo);

        helper.setText(R.id.tv_goods_name, StringUtil.ToDBC(item.getGoods_name()));
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());
        helper.setText(R.id.tv_num, "X " + item.getGoods_num());
        tvSpecs.setText(StringUtil.isFullDef(item.getSpecname(),""));

        // The stepper appears only for "buynow"; a null, empty or different action hides ll_num.
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("buynow")) {
                helper.setGone(R.id.ll_num, true);

                TextView tvSub = helper.getView(R.id.tv_sub);
                TextView tvAdd = helper.getView(R.id.tv_add);
                LastInputEditText tv_num = helper.getView(R.id.litv_num);

                position = -1;
                // Returns false, so recording the touched row does not stop the field from taking
                // focus or moving the cursor.
                tv_num.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        position = helper.getLayoutPosition();
                        return false;
                    }
                });
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A blank field or exactly "0" resets the field to "1", sets the item to 1
                        // and reports "1"; any other text is parsed and reported as typed, so "5"
                        // gives goods_num 5 and the callback gets "5".
                        String trim = tv_num.getText().toString().trim();
                        if (!TextUtils.isEmpty(trim) && !trim.equals("0")) {
                            int numYes = Integer.parseInt(tv_num.getText().toString().trim());
                            item.setGoods_num(numYes);
                            mCallBack.onChangeNum(numYes + "");
                        } else {
                            // empty or zero input falls back to a quantity of 1
                            tv_num.setText("1");
                            int num = Integer.parseInt("1");
                            item.setGoods_num(num);
                            mCallBack.onChangeNum(num + "");
                        }

                    }
                };
                // The field starts showing the item's current goods_num, and the watcher is tied
                // to this field for the bound item.
                Utils.rebindWatcher(tv_num, item.getGoods_num() + "", watcher);

                // Adds one to the number shown in the field, not to the stored goods_num: "3"
                // becomes 4, which is written to the field and the item and reported as "4".
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String trim = tv_num.getText().toString().trim();

                        int numYes = Integer.parseInt(trim) + 1;
                        tv_num.setText(numYes + "");
                        item.setGoods_num(numYes);
                        mCallBack.onChangeNum(numYes + "");
                    }
                });


                // Subtracting stops at 1: when the field shows "1", the result would be 0, so
                // nothing changes and nothing is reported.
                tvSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String num = tv_num.getText().toString().trim();
                        int numYes = Integer.parseInt(num) - 1;
                        if (numYes >= 1) {
                            item.setGoods_num(numYes);
                            mCallBack.onChangeNum(numYes + "");
                            tv_num.setText(numYes + "");
                        }
                    }
                });

            } else {
                helper.setGone(R.id.ll_num, false);
            }
        } else {
            helper.setGone(R.id.ll_num, false);
        }

    }

    /**
     * Must be set before any quantity change, because all three change paths call it without a
     * null check.
     */
    Callback mCallBack;

    public void setOnCallBack(Callback mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Gets the new quantity of one goods row as a decimal string.
     */
    public interface Callback {
        void onChangeNum(String num);
    }
}
