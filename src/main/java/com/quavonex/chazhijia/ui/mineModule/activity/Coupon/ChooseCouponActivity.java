/*
 * Lists coupons handed in through the extras, lets the user pick one that is usable, and returns
 * it to the caller. getBundleExtras must run before bindView, because bindView builds the adapter
 * from mData and coupon_Id. The chosen index is kept in pos. pos can be set up front from a
 * preselected id or later by tapping an item. The commit button returns the coupon at that index
 * with result code 1123.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.ui.mineModule.adapter.ChooseCouponAdapter;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;

public class ChooseCouponActivity extends BaseActivity {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private ChooseCouponAdapter mAdapter;
    ArrayList<CouponList> mData;
    /**
     * Id of a coupon to show as already chosen; the adapter receives it too, so it can mark that
     * row.
     */
    private String coupon_Id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mData = extras.getParcelableArrayList("couponList");
            coupon_Id = extras.getString("coupon_Id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_choose;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle("选择优惠券");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new ChooseCouponAdapter(mData,coupon_Id);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_home_empty, null));
        // When Utils.isNullOrEmpty reports no coupons, the commit button is hidden, so
        // onViewClicked cannot be reached with an empty list.
        if (Utils.isNullOrEmpty(mData)) {
            tvCommit.setVisibility(View.GONE);
        } else {
            tvCommit.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(coupon_Id)) {//有默认选项
                // The loop does not stop at the first match, so if two coupons share the id, pos
                // ends on the last one; with no match pos stays -1.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(coupon_Id)) {
                        pos = i;
                    }
                }
            }
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                CouponList couponList = (CouponList) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_coupon:
                    case R.id.ll_item:
                        // Only coupons whose able value is "1" can be picked; tapping any other
                        // coupon leaves the earlier selection as it was.
                        if (couponList.getAble().equals("1")) {
                            pos = position;
                            mAdapter.setDefSelect(pos);
                        }
                        break;
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void createPresenter() {


    }

    /**
     * Index into mData of the chosen coupon; -1 means none is chosen yet.
     */
    int pos = -1;

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Example: nothing preselected and nothing tapped leaves pos at -1, so a toast asks for a
        // choice and the activity stays open.
        if (pos == -1) {
            ToastUtil.showShort("请选择优惠券");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("couponBean", mData.get(pos));
        // The caller receives the chosen CouponList under the key "couponBean" and must check for
        // result code 1123.
        setResult(1123, intent);
        finish();
    }

}
