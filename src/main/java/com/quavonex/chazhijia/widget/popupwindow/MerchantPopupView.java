/*
 * Bottom sheet that shows a read-only list of merchant entries through MerchantAdapter, up to 80%
 * of the window height. onCreate builds the list from the data given to the constructor, and the
 * cancel button closes the sheet. A CallBack can be stored through setCallBack, but no code in
 * this class calls it.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.GoodsDetailBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class MerchantPopupView extends BottomPopupView {
    MerchantAdapter mAdapter;
    List<GoodsDetailBean.MerchantBean> mData = new ArrayList<>();
    RecyclerView mRecycler;
    Context context;
    TextView tv_cancel;
    public MerchantPopupView(@NonNull Context context, List<GoodsDetailBean.MerchantBean> mData) {
        super(context);
        this.context = context;
        // The caller's list is stored directly, so changes the caller makes before onCreate show
        // in the list.
        this.mData = mData;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecycler = findViewById(R.id.mRecycler);
        tv_cancel = findViewById(R.id.tv_cancel);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setHasFixedSize(true);
        mAdapter =new MerchantAdapter(mData );
        mRecycler.setAdapter(mAdapter);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxHeight () {
        // For example, an 1800 px window gives a maximum height of 1440 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    CallBack callBack;
    public void setCallBack(CallBack callBack){
        this.callBack =callBack;
    }
    public interface CallBack {
        void onCallBack(String coupon);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_money_off;
    }
}
