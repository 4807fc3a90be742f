/*
 * Edits a store's return address and submits it through ReturnAddressPresenter. The address has a
 * contact name, a phone, a province-city-district area chosen from a picker, and a street detail
 * line. When a storeAddressBean arrives in the data extra, its values prefill the form and set the
 * region ids. Clicking the area box asks the presenter to show the picker, and its onDefOpt and
 * onChooseAddress callbacks store the picker indices and the chosen ids back here. The confirm
 * click sends the ids, not the displayed area text, together with the other fields, and
 * toChangeAddressSuccess closes the screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.storeAddressBean;
import com.quavonex.chazhijia.ui.shopModule.contract.ReturnAddressContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.ReturnAddressPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;

public class ReturnAddressActivity extends BaseActivity<ReturnAddressPresenter> implements ReturnAddressContract.View,View.OnClickListener {

    @BindView(R.id.ed_return_address_name)
    EditText edName;
    @BindView(R.id.ed_return_address_phone)
    EditText edPhone;
    @BindView(R.id.ed_return_address_area)
    EditText edArea;
    @BindView(R.id.ed_return_address_details)
    EditText edDetails;
    @BindView(R.id.tv_return_address_name)
    TextView tvName;
    @BindView(R.id.tv_return_address_phone)
    TextView tvPhone;
    @BindView(R.id.tv_return_address_area)
    TextView tvArea;
    @BindView(R.id.tv_return_address_details)
    TextView tvDetails;
    @BindView(R.id.tv_return_address_confirm)
    TextView tvConfirm;

    private EditTextListenActivateBtnHelper edHelper;
    /**
     * Picker indices for province, city and district. They start at 0, are set by onDefOpt or
     * onChooseAddress, and are passed back on the next getAddressList call.
     */
    private int opt1;
    private int opt2;
    private int opt3;
    /**
     * Region id passed to getAddressList. It starts from the region_id preference and is replaced
     * by the bean's district id when a bean is supplied.
     */
    private String mDistrict;
    private boolean mIsAdd = false;
    private storeAddressBean storeAddressBean;
    /**
     * The province, city and area ids sent on confirm. They stay null when neither a bean nor a
     * picker choice has set them.
     */
    private String provinceId;
    private String cityId;
    private String areaId;

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.return_address_str));
        setCenTitleColor(R.color.white);
        tvName.setText(StringUtil.toHtmlStr(getString(R.string.name_must_str)));
        tvPhone.setText(StringUtil.toHtmlStr(getString(R.string.phone_must_str)));
        tvArea.setText(StringUtil.toHtmlStr(getString(R.string.area_must_str)));
        tvDetails.setText(StringUtil.toHtmlStr(getString(R.string.address_must_str)));
        // The confirm view is tied to all four edit boxes, including the area box that the picker
        // fills.
        edHelper = new EditTextListenActivateBtnHelper(tvConfirm,edName,edPhone,edArea,edDetails);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mDistrict = (String) SpUtils.getParam("region_id","");
        if(extras!=null){
            mIsAdd = extras.getBoolean("isAdd",false);
            storeAddressBean = (storeAddressBean) extras.getSerializable("data");
            if(storeAddressBean != null){
                String consignee = StringUtil.isFullDef(storeAddressBean.getConsignee());
                String mobile = StringUtil.isFullDef(storeAddressBean.getMobile());
                String address = StringUtil.isFullDef(storeAddressBean.getAddress(),"");
                String province_name = StringUtil.isFullDef(storeAddressBean.getProvince_name(),"");
                String city_name = StringUtil.isFullDef(storeAddressBean.getCity_name(),"");
                String district_name = StringUtil.isFullDef(storeAddressBean.getDistrict_name(),"");
                provinceId = StringUtil.isFullDef(storeAddressBean.getProvince(),"");
                cityId = StringUtil.isFullDef(storeAddressBean.getCity(),"");
                mDistrict = areaId = StringUtil.isFullDef(storeAddressBean.getDistrict(), "");
                edDetails.setText(address);
                edName.setText(consignee);
                edPhone.setText(mobile);
                // Example: province, city and district names A, B and C are shown as A-B-C.
                edArea.setText(province_name+"-"+city_name+"-"+district_name);
            }
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }


    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String areaInfo, String provinceId, String cityId, String areaId) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
        // The displayed text comes straight from the picker and replaces any prefilled A-B-C form.
        edArea.setText(areaInfo);
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
    }

    @Override
    public void toChangeAddressSuccess() {
        finish();
    }

    @Override
    public void onDefOpt(int opt1, int opt2, int opt3) {
        // Only the indices change here; the ids and the area text keep their previous values.
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
    }

    @OnClick({R.id.ed_return_address_area, R.id.tv_return_address_confirm})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Area clicks open the picker and confirm clicks submit the form. Any other id does
        // nothing.
        if(id != R.id.ed_return_address_area){
            if(id == R.id.tv_return_address_confirm){
                String name = edName.getText().toString();
                String phone = edPhone.getText().toString();
                String details = edDetails.getText().toString();
                mPresenter.toChangeAddress(name,phone,provinceId,cityId,areaId,details);
            }
        }else {
            mPresenter.getAddressList(this,mDistrict, opt1, opt2, opt3);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_address;
    }
}
