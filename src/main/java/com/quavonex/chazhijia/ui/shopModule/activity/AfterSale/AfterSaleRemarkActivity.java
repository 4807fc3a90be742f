/*
 * Lets a store accept or refuse an after-sale request with a remark, and when it accepts a return,
 * also shows the store's return address. getBundleExtras reads the decision, request id and type,
 * and bindView shapes the screen from them. onResume asks the presenter for the store settings,
 * whose result arrives in getDateSuccess and fills or hides the address block. The confirm button
 * sends the decision code, id and remark through the presenter, and toHandleSuccess closes the
 * screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.AfterSale;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ShopSettingValue;
import com.quavonex.chazhijia.bean.storeAddressBean;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ReturnAddressActivity;
import com.quavonex.chazhijia.ui.shopModule.contract.AfterSaleRemarkContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.AfterSaleRemarkPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;

public class AfterSaleRemarkActivity extends BaseActivity<AfterSaleRemarkPresenter> implements AfterSaleRemarkContract.View, View.OnClickListener{
    @BindView(R.id.lin_store_as_add_address)
    LinearLayout linAddress;
    @BindView(R.id.ed_store_as_remark)
    EditText edRemark;
    @BindView(R.id.tv_store_as_add_address)
    TextView tvAddAddress;
    @BindView(R.id.lin_store_as_info)
    LinearLayout linInfo;
    @BindView(R.id.tv_store_as_edit)
    TextView tvEdit;
    @BindView(R.id.tv_store_as_name)
    TextView tvName;
    @BindView(R.id.tv_store_as_phone)
    TextView tvPhone;
    @BindView(R.id.tv_store_as_address)
    TextView tvAddress;
    @BindView(R.id.tv_store_as_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_store_as_no_address)
    TextView tvNoAddree;
    private EditTextListenActivateBtnHelper edHelper;
    /**
     * True when the store is accepting; it chooses both the title and the handle code sent on
     * confirm.
     */
    private boolean mIsAdopt;
    private String mRid;
    /**
     * 0-只需退款，1:需要退货
     */
    private String mType = "0";
    private storeAddressBean storeAddressBean;
    /**
     * True only after getDateSuccess found a stored address; it is passed as isAdd to
     * ReturnAddressActivity together with that address.
     */
    private boolean mIsAdd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_after_sale_remark;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        edHelper = new EditTextListenActivateBtnHelper(tvConfirm,edRemark);
        // Depends on getBundleExtras having run first; with no extras, the defaults false and "0"
        // select the refuse layout. When accepting, type "0" hides the address block, and any
        // other value, such as "1", shows it.
        if(mIsAdopt){
            setCenTitle(getString(R.string.after_sale_adopt_str));
            if(mType.equals("0"))
                linAddress.setVisibility(View.GONE);
            else
                linAddress.setVisibility(View.VISIBLE);
        }else{
            setCenTitle(getString(R.string.after_sale_refuse_str));
            edRemark.setHint(getString(R.string.after_sale_refuse_hint_str));
            // The refuse path hides both the no-address notice and the address block.
            tvNoAddree.setVisibility(View.GONE);
            linAddress.setVisibility(View.GONE);
        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null){
            mIsAdopt = extras.getBoolean("isadopt",false);
            mRid = extras.getString("rid","");
            // Bundle.getString returns the default for a missing or null entry, so mType is never
            // null and the equals call in bindView cannot throw a NullPointerException.
            mType = extras.getString("type","0");
        }

    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);

    }

    @OnClick({R.id.tv_store_as_add_address, R.id.tv_store_as_edit, R.id.tv_store_as_confirm})
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Adding and editing open the same ReturnAddressActivity; storeAddressBean stays null
            // until an address has been loaded.
            case R.id.tv_store_as_add_address:
            case R.id.tv_store_as_edit:
                bundle = new Bundle();
                bundle.putBoolean("isAdd",mIsAdd);
                bundle.putSerializable("data",storeAddressBean);
                startActivity(ReturnAddressActivity.class,bundle);
                break;
            case R.id.tv_store_as_confirm:

                String remark = edRemark.getText().toString();
                if(mIsAdopt){
                    //店铺处理-3同意，4拒绝
                    mPresenter.toHandle("3",mRid,remark);
                }else {
                    mPresenter.toHandle("4",mRid,remark);
                }
                break;
        }
    }

    @Override
    public void getDateSuccess(ShopSettingValue mOupDate) {
        // A non-null address switches to the info block and is cached for the edit screen.
        // Otherwise the add prompt comes back and mIsAdd is reset, so an address that no longer
        // exists is reflected on the next resume.
        if(mOupDate.getStore_address()!=null){
            storeAddressBean = mOupDate.getStore_address();
            mIsAdd = true;

            tvNoAddree.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.GONE);
            linInfo.setVisibility(View.VISIBLE);

            String name = StringUtil.isFullDef(mOupDate.getStore_address().getConsignee());
            String phone = StringUtil.isFullDef(mOupDate.getStore_address().getMobile());
            String address = StringUtil.isFullDef(mOupDate.getStore_address().getAddress());
            tvName.setText(name);
            tvPhone.setText(phone);
            tvAddress.setText(address);
        }else{
            mIsAdd = false;
            tvNoAddree.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.VISIBLE);
            linInfo.setVisibility(View.GONE);

        }
    }

    @Override
    public void toHandleSuccess() {
        // finish is reached only from this success callback, so the screen stays open until the
        // presenter reports that the handle request succeeded.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新获取数据
        mPresenter.getDate();
    }
}
