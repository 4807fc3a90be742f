/*
 * Screen for adding or editing a delivery address. getBundleExtras reads the region scope from
 * preferences; when an address item arrives in the extras, it fills the form, stores the province,
 * city and district ids and shows the delete button. bindView sets the title and ties the four
 * input fields to the confirm button through a helper. Tapping the area field asks the presenter
 * for a picker, which reports back through onChooseAddress or onDefOpt. Confirm and delete both
 * call presenter.editAddress, told apart by a boolean, and editAddressSuccess closes the screen.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Address;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.AddresslistBeanItem;
import com.quavonex.chazhijia.ui.mineModule.contract.EditAddressContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.EditAddressPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;

/**
 * 描述：编辑地址
 */
public class EditAddressActivity extends BaseActivity<EditAddressPresenter>
        implements EditAddressContract.View, View.OnClickListener {
    @BindView(R.id.lin_address_def) LinearLayout linDef;//默认地址
    @BindView(R.id.ed_return_address_name) EditText edName;//联系人
    @BindView(R.id.ed_return_address_phone) EditText edPhone;//联系电话
    @BindView(R.id.ed_return_address_area) EditText edArea;//地区
    @BindView(R.id.ed_return_address_details) EditText edDetails;//详细地址
    @BindView(R.id.tv_return_address_name) TextView tvName;//联系人
    @BindView(R.id.tv_return_address_phone) TextView tvPhone;//联系电话
    @BindView(R.id.tv_return_address_area) TextView tvArea;//地区
    @BindView(R.id.tv_return_address_details) TextView tvDetails;//详细地址
    @BindView(R.id.tv_return_address_confirm) TextView tvConfirm;//确定
    @BindView(R.id.tv_address_del) TextView tvDel;//删除
    @BindView(R.id.cb_address_def) CheckBox cbDef;//默认地址
    /**
     * Starts as the "region_id" preference and is replaced by the passed item's district when
     * editing; it is the scope handed to getAddressList each time the picker opens.
     */
    private String mDistrict;//地区范围
    private EditTextListenActivateBtnHelper edHelper;//输入监听
    /**
     * Picker wheel positions, 0 until the presenter reports a selection; they are passed back to
     * getAddressList so the picker reopens where it was left.
     */
    private int opt1, opt2, opt3;//当前选中地址的下标
    private AddresslistBeanItem addresslistBeanItem;//payload
    /**
     * Empty when adding a new address; filled from the passed item when editing, and sent with
     * both save and delete.
     */
    private String mId = "";//收货地址id
    /**
     * Only chooses which title bindView shows.
     */
    private boolean isEdit = false;//是否编辑地址
    /**
     * These three ids, not the area text, are what confirm sends; when adding, they stay null
     * until onChooseAddress runs.
     */
    private String provinceId;//省id
    private String cityId;//市id
    private String areaId;//区id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        /*设置地区范围*/
        mDistrict = (String) SpUtils.getParam("region_id", "");
        // This method writes to bound views such as tvDel and edName, so it needs the views bound
        // before it runs.
        if (extras != null) {
            isEdit = extras.getBoolean("edit", false);
            // The item is assigned inside the condition, so the delete button appears only when an
            // existing address was passed.
            if ((addresslistBeanItem = (AddresslistBeanItem) extras
                    .getSerializable("data")) != null) {//初始化修改地址数据
                tvDel.setVisibility(View.VISIBLE);
                String name = StringUtil.isFullDef(addresslistBeanItem.getConsignee());
                String phone = StringUtil.isFullDef(addresslistBeanItem.getMobile());
                String area = StringUtil.isFullDef(addresslistBeanItem.getStreetstr());
                String detailes = StringUtil.isFullDef(addresslistBeanItem.getAddress());
                // Region ids go through String.valueOf, while the text fields go through
                // isFullDef.
                String province = String.valueOf(addresslistBeanItem.getProvince());
                String city = String.valueOf(addresslistBeanItem.getCity());
                String district = String.valueOf(addresslistBeanItem.getDistrict());
                mId = StringUtil.isFullDef(addresslistBeanItem.getAddress_id(), "");
                // Replaces the preference value read above, so the picker opened from an edited
                // address is scoped by that address's district.
                mDistrict=StringUtil.isFullDef(addresslistBeanItem.getDistrict(), "");
                boolean theDef = addresslistBeanItem.is_default();
                provinceId = province;
                cityId = city;
                areaId = district;

                edName.setText(name);
                edPhone.setText(phone);
                edArea.setText(area);
                edDetails.setText(detailes);
                cbDef.setChecked(theDef);
            }
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        if (isEdit) {
            setCenTitle(getString(R.string.edit_address2_str));
        } else {
            setCenTitle(getString(R.string.edit_address_str));
        }
        setCenTitleColor(R.color.white);

        linDef.setVisibility(View.VISIBLE);//展示默认收货地址
        tvName.setText(StringUtil.toHtmlStr(getString(R.string.name_must_str)));
        tvPhone.setText(StringUtil.toHtmlStr(getString(R.string.phone_must_str)));
        tvArea.setText(StringUtil.toHtmlStr(getString(R.string.area_must_str)));
        tvDetails.setText(StringUtil.toHtmlStr(getString(R.string.address_must_str)));

        /*初始化输入框状态*/
        edHelper = new EditTextListenActivateBtnHelper(tvConfirm,
                edName, edPhone, edArea, edDetails);
    }

    /*选中地址*/
    @Override
    public void onChooseAddress(int option1, int option2, int options3, String area, String province, String city, String district) {
        // Stores the wheel positions and the region ids together, so the next picker opening and
        // the next submit both match what is shown in edArea.
        opt1 = option1;
        opt2 = option2;
        opt3 = options3;
        edArea.setText(area);
        provinceId = province;
        cityId = city;
        areaId = district;
    }

    /*添加收货地址结果回调*/
    @Override
    public void editAddressSuccess() {
        finish();
    }

    /**
     * Updates only the wheel positions; the area text and region ids are left unchanged.
     */
    @Override
    public void onDefOpt(int optionsPro, int optionsCity, int optionsDis) {
        opt1 = optionsPro;
        opt2 = optionsCity;
        opt3 = optionsDis;
    }

    @OnClick({R.id.ed_return_address_area, R.id.tv_return_address_confirm, R.id.tv_address_del})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_return_address_area://地区
                // Passes the current scope and last positions so the presenter can open the picker
                // at the previous selection.
                mPresenter.getAddressList(this, mDistrict, opt1, opt2, opt3);
                break;
            case R.id.tv_return_address_confirm://提交
                String name = edName.getText().toString();
                String phone = edPhone.getText().toString();
                String detailes = edDetails.getText().toString();
                boolean theDef = cbDef.isChecked();
                // false marks a save rather than a delete; the area text is not sent, only the ids
                // stored by getBundleExtras or onChooseAddress.
                mPresenter.editAddress(mId, false, name, phone, provinceId, cityId, areaId, detailes, theDef);
                break;
            case R.id.tv_address_del://删除
                final CommonDialog dialog = new CommonDialog(this);
                dialog.content(getString(R.string.is_del_address_str));
                dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        // Delete reuses the same call with true and blank fields, so mId is the
                        // only real value it carries.
                        mPresenter.editAddress(mId, true, "", "", "", "",
                                "", "", false);
                    }
                });
                dialog.show();
                break;
        }
    }
}
