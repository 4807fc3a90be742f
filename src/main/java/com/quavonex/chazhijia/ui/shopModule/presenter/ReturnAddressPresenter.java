/*
 * Drives a three-level region picker and saves a return address. getAddressList builds the
 * AddressPickerHepler from the JSON on the first call and opens the picker from its onDefInit
 * callback; later calls reuse the helper and open the picker straight away with the indices given.
 * A selection becomes a "province - city - district" label plus region ids passed to
 * onChooseAddress. toChangeAddress posts the address as multipart form parts with typeid "7" to
 * editstoreinfo.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.AddressJsonBean;
import com.quavonex.chazhijia.ui.shopModule.contract.ReturnAddressContract;
import com.quavonex.chazhijia.util.AddressPickerHepler;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ReturnAddressPresenter extends ReturnAddressContract.Presenter {
    /**
     * Rebuilt by each toAddressShow; the layout buttons read this field, so they act on the picker
     * built most recently.
     */
    OptionsPickerView mPicker;
    /**
     * Created once and then reused, so the addressJson passed to later getAddressList calls has no
     * effect.
     */
    AddressPickerHepler pickerViewHelper;

    @Override
    public void getAddressList(Activity mActivity, String addressJson, int options1, int options2, int options3) {
        // On the first call the given indices are not used; the picker opens with the defaults the
        // helper reports through onDefInit, which the view also receives so it can pass them back
        // on later calls.
        if (pickerViewHelper == null) {
            pickerViewHelper = new AddressPickerHepler(mActivity, true, addressJson);
            pickerViewHelper.setOnCallBack(new AddressPickerHepler.OnCallBack() {
                @Override
                public void onDefInit(int options1, int options2, int options3) {
                    getView().onDefOpt(options1, options2, options3);
                    toAddressShow(mActivity, options1, options2, options3);
                }
            });
            // Runs after setOnCallBack, so the callback is in place before the helper can report
            // its defaults.
            pickerViewHelper.setValue();
        } else {
            toAddressShow(mActivity, options1, options2, options3);
        }

    }

    private void toAddressShow(Activity mActivity, int options1, int options2, int options3) {
        mPicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String str = "";
                String str1 = "";
                String str2 = "";
                String provinceId = "";
                String cityId = "";
                String regionId = "";
                // Each name is read only when the lists for the chosen province, and for the third
                // level the chosen city, are non-empty; otherwise that part stays "".
                if (pickerViewHelper.getOptions1Items().size() > 0) {
                    str = pickerViewHelper.getOptions1Items().get(options1);
                }
                if (pickerViewHelper.getOptions2Items().size() > 0 &&
                        pickerViewHelper.getOptions2Items().get(options1).size() > 0) {
                    str1 = pickerViewHelper.getOptions2Items().get(options1).get(options2);
                }
                if (pickerViewHelper.getOptions2Items().size() > 0 &&
                        pickerViewHelper.getOptions3Items().get(options1).size() > 0 &&
                        pickerViewHelper.getOptions3Items().get(options1).get(options2).size() > 0) {
                    str2 = pickerViewHelper.getOptions3Items().get(options1).get(options2).get(options3);
                }
                LogUtils.logd("索引：" + options1 + "::" + options2 + "::" + options3);
                // The label and ids follow getBeans, not the name lists: the city is added only
                // when the province has regiontwo entries, and the district only when that city
                // has regionthree entries. Example: a province with cities whose city has no
                // districts gives "P - C", a cityId and regionId ""; a province with no cities
                // gives just "P".
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                    str = str + " - " + str1;
                    cityId = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getId() + "";
                    if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree())) {
                        str = str + " - " + str2;
                        regionId = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree().get(options3).getId() + "";
                    }
                }
                // The province id is always set; each id becomes a String by concatenation with
                // "".
                provinceId = pickerViewHelper.getBeans().get(options1).getId() + "";
                getView().onChooseAddress(options1, options2, options3, str, provinceId, cityId, regionId);
            }
        })
                .setLayoutRes(R.layout.popup_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // btn_ok calls returnData, which hands the current wheel positions to the
                        // select listener above, and then closes; btn_no only closes without
                        // reporting anything.
                        final TextView revert_btn = v.findViewById(R.id.btn_ok);
                        TextView cancel_btn = v.findViewById(R.id.btn_no);
                        cancel_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPicker.dismiss();
                            }
                        });
                        revert_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPicker.returnData();
                                mPicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setSelectOptions(0, 0, 0)
                .setLineSpacingMultiplier(1.9f)
                .setDividerType(WheelView.DividerType.FILL)
                .setSelectOptions(options1, options2, options3)
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The wheels show the same nested lists that onOptionsSelect indexes, so the selected
        // positions map straight back to these lists and to getBeans.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());
        mPicker.show();
    }

    @Override
    public void toChangeAddress(String consignee, String mobile, String province, String city, String region, String street) {
        // The region is sent under "district" and the street under "address", next to the fixed
        // typeid "7".
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("typeid", "7"));
        list.add(MultipartBody.Part.createFormData("consignee", consignee));
        list.add(MultipartBody.Part.createFormData("mobile", mobile));
        list.add(MultipartBody.Part.createFormData("province", province));
        list.add(MultipartBody.Part.createFormData("city", city));
        list.add(MultipartBody.Part.createFormData("district", region));
        list.add(MultipartBody.Part.createFormData("address", street));
        addDisposable(apiServer.editstoreinfo(list), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().toChangeAddressSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });

    }


}
