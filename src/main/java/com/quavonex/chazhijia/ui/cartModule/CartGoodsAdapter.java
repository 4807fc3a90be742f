/*
 * Shows each cart line of a GoodsBean list in an item_cart_goods row and keeps the row's quantity
 * field, the bean's goods_num and the registered Callback in step. convert fills the checkbox,
 * specs text, image, name and price, and registers child clicks for the checkbox and name. The
 * spec area gets a child click only when a spec name exists. Typing, the plus button and the minus
 * button each write the new count into the bean and report the item id and count as text through
 * onChangeNum, so setOnCallBack has to be called before the user edits any count.
 */
package com.quavonex.chazhijia.ui.cartModule;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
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

public class CartGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Receives every quantity change from every row; set through setOnCallBack.
     */
    Callback mCallBack;
    /**
     * Holds the layout position of the last row whose quantity field was touched, and is reset to
     * -1 each time any row is bound.
     */
    int position = -1;

    public CartGoodsAdapter(List<GoodsBean> data) {
        super(R.layout.item_cart_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean goodsBean) {
        CheckBox cbGoods = helper.getView(R.id.cb_goods);
        TextView tv_item_cart_goods_specs = helper.getView(R.id.tv_item_cart_goods_specs);


        //是否选中
        cbGoods.setChecked(goodsBean.getSelected() == 1);

        String specname = StringUtil.isFullDef(goodsBean.getSpecname(), "");
        tv_item_cart_goods_specs.setText(specname);
        // Without a spec name the spec area's listener is removed, because a recycled row can
        // still carry the one registered for an item that had specs.
        if (!StringUtil.isNullOrEmpty(specname)) {
            helper.addOnClickListener(R.id.lin_item_cart_goods_specs);
        } else {
            helper.getView(R.id.lin_item_cart_goods_specs).setOnClickListener(null);
        }


        //商品图片
        RoundedImageView riv_logo = helper.getView(R.id.riv_logo);
        // The load is tied to mContext, and a failed load shows the empty-goods drawable instead.
        Glide.with(mContext)
                .load(goodsBean.getThumb())
                .error(R.drawable.ic_big_goods_empty)
                .into(riv_logo);

        //商品名称
        helper.setText(R.id.tv_goods_name, goodsBean.getGoods_name());

        //商品价格
        helper.setText(R.id.tv_goods_price, "¥ " + goodsBean.getPrice());

        //监听点击选中checkbox
        helper.addOnClickListener(R.id.cb_goods);

        //监听点击商品名称
        helper.addOnClickListener(R.id.tv_goods_name);

        //增减数量监听
        TextView tv_sub = helper.getView(R.id.tv_sub);
        TextView tv_add = helper.getView(R.id.tv_add);
        LastInputEditText tv_num = helper.getView(R.id.tv_num);
        position = -1;
        tv_num.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                position = helper.getLayoutPosition();//记录被触摸的条目位置
                // Returning false leaves the touch to the field itself, so focus and cursor
                // placement still work.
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
                String s1 = tv_num.getText().toString().trim();
                // An empty field or a 0 is turned back into 1, so typing never reports a count
                // below 1: clearing the field sets the text to 1, goods_num to 1 and reports (id,
                // "1").
                if (TextUtils.isEmpty(s1) || s1.equals("0")) {//为空或变成0时改回1

                    tv_num.setText("1");

                    //商品的id
                    String id = goodsBean.getId();

                    //更新商品数量
                    int num = Integer.parseInt("1");
                    goodsBean.setGoods_num(num);
                    //回调通知输入框值修改
                    mCallBack.onChangeNum(id, num+"");
                } else {
                    //商品的id
                    String id = goodsBean.getId();
                    //更新商品数量
                    int num = Integer.parseInt(tv_num.getText().toString().trim());
                    goodsBean.setGoods_num(num);
                    //回调通知输入框值修改
                    mCallBack.onChangeNum(id, num+"");
                }
            }
        };
        // The recycled field drops the watcher of the item it showed before the count is set.
        Utils.rebindWatcher(tv_num, goodsBean.getGoods_num() + "", watcher);
        // Plus reads the count from the field, not the bean, so it builds on what is shown:
        // showing 3, it displays 4, stores 4 and reports "4".
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tv_num.getText().toString().trim()); //获取当前的数字
                //商品的id
                String id = goodsBean.getId();

                //更新商品数量
                tv_num.setText((num + 1) + "");
                goodsBean.setGoods_num(num + 1);
                //回调通知，加
                mCallBack.onChangeNum(id, num + 1+"");
            }
        });

        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tv_num.getText().toString().trim()); //获取当前的数字
                // Minus does nothing when the count is 1, keeping the lower bound; from 3 it
                // stores and reports 2 before displaying it.
                if (num - 1 >= 1) {
                    //商品的id
                    String id = goodsBean.getId();
                    //更新商品数量
                    goodsBean.setGoods_num(num - 1);
                    mCallBack.onChangeNum(id, num-1+"");//减  重传数量 id
                    tv_num.setText((num - 1) + "");//设置减之后的数量
                }
            }
        });

    }

    /**
     * All rows share this one callback, so it must be set before any count is changed.
     */
    public void setOnCallBack(Callback callback) {
        mCallBack = callback;
    }

    /**
     * Gets the cart line id and the new count written as a decimal string.
     */
    public interface Callback {
        void onChangeNum(String id, String goodsNum);
    }
}
