/*
 * Shows an order to be confirmed and places it: extras give the goods, count, action and item id,
 * which go into one SubmitOrderBean sent through the presenter's submitOrder. The same call works
 * as a refresh after a quantity change in the adapter, an address pick or a coupon pick, and as
 * the order submit once the submit button sets act to "submitorder". Replies arrive in onSuccess.
 * With a true flag it opens PayActivity with the order number; otherwise it redraws the goods,
 * address, coupon row and total. onFail clears act. submitBean is shared by all these paths and
 * keeps every field set on it until that field is set again.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.AddresslistBeanItem;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.bean.SubmitOrderBean;
import com.quavonex.chazhijia.bean.UserNote;
import com.quavonex.chazhijia.ui.homeModule.adapter.ConfirmOrderAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.ConfirmOrderContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.ConfirmOrderPresenter;
import com.quavonex.chazhijia.ui.mineModule.activity.Address.ChooseAddressActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Coupon.ChooseCouponActivity;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view; mPresenter is inherited from BaseActivity and gets this view in
 * createPresenter.
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.tv_address_default)
    TextView tvAddressDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_empty_address)
    TextView tvEmptyAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.ll_choose_coupon)
    LinearLayout llChooseCoupon;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read from extras; "buynow" adds goods_num to the request, and the value is also handed to
     * the adapter.
     */
    private String action;
    /**
     * Stays "1" when the extras lack goodsNum or are null.
     */
    private String mGoodsNum="1";
    private ConfirmOrderAdapter mAdapter;
    private AddresslistBeanItem addressBean;
    private CouponList couponBean;

    /**
     * The one request object for every submitOrder call, so fields such as address_id, coupon_id,
     * act and user_note carry over between calls until set again.
     */
    private SubmitOrderBean submitBean;

    private String goodsId;
    /**
     * Passed to onSuccess only when bindView finds a kept reply in mBean.
     */
    private boolean mSubmitFlag;

    /**
     * Last non-null reply; the click handlers read its address id and coupon list from here.
     */
    private ConfirmOrderBean mBean;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras the defaults stay: goodsId and action null, mGoodsNum "1", mItemId "",
        // mSubmitFlag false.
        if (null != extras) {
            goodsId = extras.getString("goodsId","");
            mGoodsNum = extras.getString("goodsNum","1");
            action = extras.getString("action","");
            mSubmitFlag = extras.getBoolean("submitFlag",false);
            mItemId = extras.getString("itemId","");

        }
    }
    /**
     * Field initializers run at construction, before getBundleExtras, so declaring this after the
     * method does not reset the value read there.
     */
    private String mItemId="";

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle("确认订单");
        setCenTitleColor(R.color.white);

        // Built from values set in getBundleExtras, so those must have been read before bindView
        // for the request to carry them.
        submitBean = new SubmitOrderBean();
        submitBean.setGoodsid(goodsId);
        submitBean.setAction(action);
        submitBean.setItem_id(mItemId);
        // For example, action "buynow" with goodsNum "3" sends goods_num "3"; for any other action
        // goods_num stays unset until the adapter reports a count.
        if (!TextUtils.isEmpty(action)&&action.equals("buynow")){
            submitBean.setGoods_num(mGoodsNum);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        // Starts with no data; onSuccess fills it with the store list from each reply.
        mAdapter = new ConfirmOrderAdapter(null,action);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnCallBack(new ConfirmOrderAdapter.Callback() {
            @Override
            public void changeNum(String num) {
                submitBean.setGoods_num(num);
                mPresenter.submitOrder(submitBean);
            }
        });
        // A fresh instance has mBean null, so it sends a request; otherwise the kept reply is
        // drawn again with mSubmitFlag.
        if (null!=mBean){
            onSuccess(mBean,mSubmitFlag);
        }else{
            mPresenter.submitOrder(submitBean);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void onSuccess(ConfirmOrderBean body,boolean flag) {
        if (body==null){
            return;
        }
        // Kept before the flag check so later clicks see the latest address and coupons.
        mBean = body;
        // order has been submitted: continue to payment
        if (flag){
            Bundle bundle = new Bundle();
            bundle.putInt("tag",1);
            bundle.putString("ordersn", mBean.getOrdersn());
            startActivity(PayActivity.class, bundle);
            finish();
            return;
        }
        // The address from the reply overwrites any address id held in submitBean. With no address
        // in the reply, the id is cleared and the empty-address view is shown.
        mAdapter.setNewData(body.getCartstorelist());
        if (body.getAddress() != null) {
            submitBean.setAddress_id(body.getAddress().getAddress_id());
            tvEmptyAddress.setVisibility(View.GONE);
            tvAddAddress.setText("");
            llAddress.setVisibility(View.VISIBLE);
            tvAddressName.setText(body.getAddress().getConsignee());
            tvAddressMobile.setText(body.getAddress().getMobile());
            // Only the string "1" shows the default tag; any other value hides it.
            if (body.getAddress().getIs_default().equals("1")) {
                tvAddressDefault.setVisibility(View.VISIBLE);
            } else {
                tvAddressDefault.setVisibility(View.GONE);
            }
            tvAddress.setText(body.getAddress().getAddress());
        } else {
            submitBean.setAddress_id(null);
            tvEmptyAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setText("去添加");
            llAddress.setVisibility(View.GONE);
        }

        // The coupon row shows only when the reply carries coupons.
        if (Utils.isNullOrEmpty(body.getCouponlist())) {
            llChooseCoupon.setVisibility(View.GONE);
        } else {
            llChooseCoupon.setVisibility(View.VISIBLE);
        }

        // Without pricearr the previous total stays on screen.
        if (body.getPricearr() != null) {
            tvTotalPrice.setText(body.getPricearr().getOrder_amount());
        }
    }

    @Override
    public void onFail() {
        // Clearing act means the next quantity, address or coupon request goes out without
        // "submitorder"; the adapter is then redrawn.
        submitBean.setAct("");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through
        // ConfirmOrderActivity_ViewBinding once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_choose_address, R.id.ll_choose_coupon, R.id.tv_submit})
    public void onViewClicked(View view) {
        // One handler serves the address row, the coupon row and the submit button, told apart by
        // view id; each click starts with an empty bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_choose_address:
                // Sends the current address id under "address_id" only when a reply with an
                // address exists; code 1234 pairs with result 1122 in onActivityResult.
                if (null!=mBean&&null!=mBean.getAddress()){
                    bundle.putString("address_id",mBean.getAddress().getAddress_id());
                }
                startActivityForResult(ChooseAddressActivity.class, bundle, 1234);
                break;
            case R.id.ll_choose_coupon:
                // The key is "coupon_Id", spelled with a capital I; code 1235 pairs with result
                // 1123.
                if (!TextUtils.isEmpty(submitBean.getCoupon_id())){
                    bundle.putString("coupon_Id",submitBean.getCoupon_id());
                }
                if (null!=mBean&&!Utils.isNullOrEmpty(mBean.getCouponlist())) {
                    // Cast because putParcelableArrayList takes an ArrayList.
                    bundle.putParcelableArrayList("couponList",(ArrayList) mBean.getCouponlist());
                }
                startActivityForResult(ChooseCouponActivity.class, bundle, 1235);
                break;
            case R.id.tv_submit:
                // act is set only after the address check, so a missing address leaves refresh
                // requests without it.
                if (TextUtils.isEmpty(submitBean.getAddress_id())){
                    ToastUtil.showShort("请添加收货地址");
                }else{
                    submitBean.setAct("submitorder");
                    // A new list on each submit, so notes from an earlier press are not carried
                    // over.
                    List<UserNote> list = new ArrayList<>();
                    list.clear();
                    // Only stores with a non-empty note go into the JSON array. If no store has
                    // one, a user_note set by an earlier submit is cleared.
                    for (ConfirmOrderBean.CartStoreList  bean : mAdapter.getData()) {
                        if (!TextUtils.isEmpty(bean.getUser_note())){
                            // Example: stores with notes "a" and "" give a list holding one
                            // UserNote for the first store, which Gson turns into a one-element
                            // JSON array.
                            list.add(new UserNote(bean.getStore_id(),bean.getUser_note()));
                        }
                    }
                    if (!Utils.isNullOrEmpty(list)){
                        Gson gson = new Gson();
                        String user_note = gson.toJson(list);
                        LogUtils.logd("备注转的json："+user_note);
                        submitBean.setUser_note(user_note);
                    } else {
                        submitBean.setUser_note(null);
                    }
                    // Same call as the refreshes, now with act "submitorder" and the notes.
                    mPresenter.submitOrder(submitBean);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the two request and result code pairs; any other pair, such as a cancelled
        // pick, changes nothing.
        if (requestCode == 1234 && resultCode == 1122) {
            addressBean = (AddresslistBeanItem) data.getSerializableExtra("addressBean");
            if (addressBean != null) {
                // A null address clears the address_id in submitBean, as the UI shows an empty
                // address.
                submitBean.setAddress_id(addressBean.getAddress_id());
                tvEmptyAddress.setVisibility(View.GONE);
                tvAddAddress.setText("");
                llAddress.setVisibility(View.VISIBLE);
                tvAddressName.setText(addressBean.getConsignee());
                tvAddressMobile.setText(addressBean.getMobile());
                // The picked address gives a boolean here, unlike the "1" string in the reply.
                if (addressBean.is_default()) {
                    tvAddressDefault.setVisibility(View.VISIBLE);
                } else {
                    tvAddressDefault.setVisibility(View.GONE);
                }
                tvAddress.setText(addressBean.getAddress());
            } else {
                submitBean.setAddress_id(null);
                tvEmptyAddress.setVisibility(View.VISIBLE);
                tvAddAddress.setText("去添加");
                llAddress.setVisibility(View.GONE);
            }
            // Asks again with the new address so the reply can redraw prices; that reply then
            // overwrites address_id with its own address.
            mPresenter.submitOrder(submitBean);
        } else if (requestCode == 1235 && resultCode == 1123) {
            couponBean = (CouponList) data.getParcelableExtra("couponBean");
            if (couponBean != null) {
                // A null coupon means none was chosen, and the previous coupon_id is then
                // cleared from submitBean.
                submitBean.setCoupon_id(couponBean.getId());
                tvCouponPrice.setTextColor(getResources().getColor(R.color.color_organ2));
                // For money "5" this shows "- ¥5".
                tvCouponPrice.setText("- ¥" + couponBean.getMoney());
                tvCoupon.setText(couponBean.getCondition());
            } else {
                submitBean.setCoupon_id(null);
                tvCoupon.setText("");
                tvCouponPrice.setTextColor(getResources().getColor(R.color.color_organ2));
                tvCouponPrice.setText("选择优惠券");
            }
            // Asks again so the total reflects the coupon change.
            mPresenter.submitOrder(submitBean);
        }
    }
}
