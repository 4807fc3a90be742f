/*
 * Bottom sheet for picking a product's spec values and a quantity before confirming. The
 * constructor or toValue1 loads the name, price, image and spec groups into fields, and toShow
 * copies them into the views once those are bound. Taps on spec rows go through initAdapter's
 * handler: the first choice asks the host for dependent specs through onClick, and the host
 * answers with toValue2. A choice in a second row asks for a price through getPrice, and the host
 * answers with setPrice. Confirm passes the chosen quantity to onCallBack and closes the sheet.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.ui.homeModule.adapter.GoodsSpecs1Adapter;
import com.quavonex.chazhijia.util.GlideUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsBottomPopupView extends BottomPopupView {
    private ImageView ivClose;
    private TextView tvAdd;
    private TextView tvSub;
    private RoundedImageView rivLogo;
    private TextView tvNum;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvConfirm;
    private RecyclerView recSpecs;
    private GoodsSpecs1Adapter goodsSpecs1Adapter ;
    private String mName = "";
    private String mGoodImg ;
    private String mPrice = "";
    private List<SpecsBeanItem> mList = new ArrayList<>();
    /**
     * Row of the first spec chosen, where -1 means none yet. The click handler in initAdapter
     * reads it, and toValue1 resets it.
     */
    private int mFirstPos = -1;
    private String mOneIds = "";
    private String mTwoIds = "";

    /**
     * Starts a new selection: clears the two-step spec choice, replaces the spec groups in place
     * and refreshes both the header and the list. initAdapter uses recSpecs, which is only bound
     * in onCreate, so this needs the popup to be created first.
     */
    public void toValue1(List<SpecsBeanItem> list,String mName,String mPrice,String goodImg) {
        mFirstPos = -1;
        mOneIds = "";
        mTwoIds = "";
        this.mName = mName;
        this.mPrice = mPrice;
        this.mGoodImg = goodImg;
        // A null list keeps the current groups instead of clearing them.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
        }
        //刷新所有数据
        toShow();
        initAdapter();
    }

    private Context mContext;

    /**
     * Replaces the values of the other group, the one that was not tapped. With change_pos 0, row
     * 1 is refilled; with 1, row 0 is refilled; any other value is used as given. Nothing changes
     * unless there are at least two groups.
     */
    public void toValue2(List<SpecitemBean> list, int change_pos) {
        int pos = change_pos;
        if (change_pos == 0) {
            pos = 1;
        } else if (change_pos == 1) {
            pos = 0;
        }
        if (mList != null && mList.size() >= 2) {
            mList.get(pos).getSpecitem().clear();
            mList.get(pos).getSpecitem().addAll(list);
            //刷新数据
            initAdapter();
        }
    }
    public void setPrice(String price){
       // The null checks let the price be set before onCreate has bound the views, where it is
       // then a no-op. The price shown on create comes from mPrice in toShow.
       if(tvPrice!=null){
           tvPrice.setText("￥ "+price);
       }
    }

    public GoodsBottomPopupView(@NonNull Context context, boolean  show_num ,
                                List<SpecsBeanItem> list, String name, String price,String goodImg, CallBack callBack) {
        super(context);
        this.mIsShowNum = show_num;
        this.mContext = context;
        this.mName = name;
        this.mPrice = price;
        this.callBack =callBack;
        this.mGoodImg =goodImg;
        if (list != null) {
            mList.addAll(list);
        }

    }
    private boolean mIsShowNum = true;
    @Override
    protected void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.iv_popu_goods_bottom_close);
        tvAdd = findViewById(R.id.tv_popu_goods_bottom_add);
        tvSub = findViewById(R.id.tv_popu_goods_bottom_sub);
        rivLogo = findViewById(R.id.riv_popu_goods_bottom_logo);
        tvNum = findViewById(R.id.tv_popu_goods_bottom_num);
        tvName = findViewById(R.id.tv_popu_goods_bottom_goods_name);
        tvConfirm = findViewById(R.id.tv_popu_goods_bottom_confirm);
        tvPrice = findViewById(R.id.tv_popu_goods_bottom_goods_price);
        recSpecs = findViewById(R.id.rec_popu_goods_bottom);
        LinearLayout lin_popu_goods_num =findViewById(R.id.lin_popu_goods_num);
        // When this is false the quantity row is hidden, and confirming depends on having spec
        // groups, as shown in the confirm handler.
        if(mIsShowNum){
            lin_popu_goods_num.setVisibility(View.VISIBLE);
        }else{
            lin_popu_goods_num.setVisibility(View.GONE);
        }

        toShow();

        tvSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is parsed with "1" and 1 passed as fallbacks. Subtracting stops
                // at 1, so "3" becomes 2 and "1" stays 1.
                String num1 = StringUtil.isFullDef(tvNum.getText().toString(), "1");
                int num = StringUtil.getInt(num1, 1);
                if (num > 1) {
                    num--;
                }
                tvNum.setText(num + "");
            }
        });
        initAdapter();
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding has no upper limit here. "4" becomes 5.
                String num1 = StringUtil.isFullDef(tvNum.getText().toString(), "1");
                int num = StringUtil.getInt(num1, 1);
                num++;
                tvNum.setText(num + "");
            }
        });
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, confirm does nothing and the sheet stays open. With a
                // callback set, the sheet closes even when no callback method is called.
                if (callBack != null ) {
                    // With the quantity hidden, the quantity is reported only if there is at least
                    // one spec group. With it shown, it is always reported.
                    if (! mIsShowNum ){
                        if (mList != null && mList.size() > 0) {
                            String num = StringUtil.isFullDef(tvNum.getText().toString(), "1");
                            callBack.onCallBack(num);
                        }
                    }else {
                        String num = StringUtil.isFullDef(tvNum.getText().toString(), "1");
                        callBack.onCallBack(num);
                    }


                    dismiss();
                }
            }
        });
    }

    /**
     * Can run before onCreate. Each view is updated only if it has been bound, and the image falls
     * back to the empty-goods drawable.
     */
    private void toShow() {
        String name = StringUtil.isFullDef(mName);
        String price = StringUtil.isFullDef(mPrice);
        if (tvName!=null){
            tvName.setText(name);
        }
        if(rivLogo!=null){
            GlideUtils.toImg(mGoodImg,rivLogo,R.drawable.ic_big_goods_empty);
        }
        if(tvPrice!=null){
            tvPrice.setText("￥ "+price);
        }
    }

    /**
     * The adapter is built once on mList. Later calls only notify it, which works because mList is
     * always changed in place and never reassigned, so the adapter's list and this one stay the
     * same.
     */
    private void initAdapter() {
        if (goodsSpecs1Adapter == null) {
            recSpecs.setLayoutManager(new LinearLayoutManager(mContext));
            recSpecs.setHasFixedSize(true);
            recSpecs.setNestedScrollingEnabled(false);
            goodsSpecs1Adapter = new GoodsSpecs1Adapter(mList);
            goodsSpecs1Adapter.setmCallback(new GoodsSpecs1Adapter.onChangeCallback() {
                @Override
                public void Click(int position, String id) {
                    // The first tap, or any tap in the same row as the first, stores that row's id
                    // and asks for dependent specs. A tap in another row joins the two ids as
                    // "first_second", e.g. "12_34", and asks for a price. With one spec group
                    // the tapped value alone is priced.
                    if (mList.size() == 1) {
                        if(callBack !=null){
                            callBack.getPrice(id);
                        }
                    } else if (mFirstPos != -1 && mFirstPos != position) {
                        mTwoIds = id;
                        String ids = mOneIds + "_" + mTwoIds;
                        if(callBack !=null){
                            callBack.getPrice(ids);
                        }
                    } else {
                        mFirstPos = position;
                        mOneIds = id;
                        if(callBack !=null){
                            callBack.onClick(position,id);
                        }
                    }

                }
            });
            // The handler reads mList.size() on each tap, so groups loaded later by toValue1
            // change which branch a tap takes.
            recSpecs.setAdapter(goodsSpecs1Adapter);

        } else {
            goodsSpecs1Adapter.notifyDataSetChanged();
        }
    }

    GoodsBottomPopupView.CallBack callBack;
    public void setCallBack(GoodsBottomPopupView.CallBack callBack){
        this.callBack =callBack;
    }
    /**
     * onClick asks for dependent specs for a first choice, getPrice asks for the price of a value
     * or an "a_b" pair, and onCallBack gets the confirmed quantity as text.
     */
    public interface CallBack {
        void onCallBack(String num);
        void onClick(int postion,String ids);
        void getPrice(String ids);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_goods_bottom;
    }
}
