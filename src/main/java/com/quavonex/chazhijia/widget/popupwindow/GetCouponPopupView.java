/*
 * Bottom sheet that lists coupons and lets the user claim them. onCreate builds the list from the
 * data given to the constructor and shows an empty layout when that list has no items. Tapping a
 * row's claim button passes the coupon id and row to the host's CallBack, but only while that
 * coupon's isget flag is 0. The host then calls setData to mark the row claimed, so tapping the
 * same row again does nothing.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.CouponList;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class GetCouponPopupView extends BottomPopupView {
    GetCouponAdapter mAdapter;
    List<CouponList> mData = new ArrayList<>();
    RecyclerView mRecycler;
    Context context;
    TextView tv_cancel;
    public GetCouponPopupView(@NonNull Context context, List<CouponList> mData) {
        super(context);
        this.context = context;
        this.mData = mData;
    }
    /**
     * Sets the item's isget flag to 1 and redraws only that row, so the click handler skips it
     * from then on. mAdapter is only assigned in onCreate, so this must be called after the popup
     * has been created.
     */
    public void setData(int position){
        mAdapter.getData().get(position).setIsget(1);
        mAdapter.notifyItemChanged(position);

    }
    @Override
    protected void onCreate() {
        super.onCreate();
        mRecycler = findViewById(R.id.mRecycler);
        tv_cancel = findViewById(R.id.tv_cancel);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setHasFixedSize(true);
        mAdapter =new GetCouponAdapter(mData );
        mRecycler.setAdapter(mAdapter);
        // The empty view shows when mData has no items. The constructor stores the caller's list
        // as it is, so the list must not be null.
        mAdapter.setEmptyView(View.inflate(context,R.layout.layout_home_empty,null));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_get_coupon){
                    CouponList item = mAdapter.getData().get(position);
                    // Claimed rows have isget set to a value other than 0 and fire nothing.
                    // callBack must be set before an unclaimed row is tapped, because it is called
                    // without a null check.
                    if(item.getIsget()==0) {
                        callBack.onCallBack(item.getId(),position);
                    }
                }
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxHeight () {
        // The sheet is capped at 80% of the window height, so a 2000 px window gives at most 1600
        // px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    GetCouponPopupView.CallBack callBack;
    public void setCallBack(GetCouponPopupView.CallBack callBack){
        this.callBack =callBack;
    }
    public interface CallBack {
        void onCallBack(String id,int position);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_get_coupon;
    }
}
