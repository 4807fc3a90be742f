/*
 * Drives registration: requesting SMS and picture codes, picking a province, city and district
 * from a three-wheel picker, and submitting the registration. Picker data comes from an
 * AddressPickerHepler that is created on the first getAddressList call and reused afterwards. Each
 * showing builds a fresh OptionsPickerView in mPicker, whose confirm button feeds the chosen
 * indices into onOptionsSelect, which turns them into a label and region ids for the view. A
 * successful register saves the token under "token" before telling the view.
 */
package com.quavonex.chazhijia.ui.loginModule.presenter;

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
import com.quavonex.chazhijia.bean.AddressListBean;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.ui.loginModule.contract.RegisterContract;
import com.quavonex.chazhijia.util.AddressPickerHepler;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.HashMap;
import java.util.List;

public class RegisterPresenter extends RegisterContract.Presenter {
    private List<AddressListBean.ListBean> list;
    AddressPickerHepler pickerViewHelper;
    OptionsPickerView mPicker;

    @Override
    public void getVerifyingCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // Same endpoint as the other code requests, with scene "1"; a failure calls only
        // getCodeFail, so any message display is left to the view.
        map.put("scene", "1");
        map.put("typeid", "2");
        addDisposable(apiServer.getVerifyingCode(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().getCodeSuccess();
            }

            @Override
            public void onError(String msg) {
                getView().getCodeFail(msg);
            }
        });
    }

    @Override
    public void getYZMPic() {
        HashMap<String, String> map = new HashMap<>();
        // No parameters are sent; the CodeBean result is passed straight to the view.
        addDisposable(apiServer.getvertifycodePic(map), new BaseObserver<CodeBean>(getView(), true) {

            @Override
            public void onSuccess(BaseResponse<CodeBean> codeBeanBaseResponse) {
                getView().getCodePicSuccess(codeBeanBaseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * On the first call the helper is built from the given address text and the passed indices are
     * ignored. The picker is opened only from onDefInit, which first reports the helper's default
     * indices to the view through onDefOpt and then shows the picker at those indices. On later
     * calls the helper already exists and the picker opens at the caller's indices.
     */
    @Override
    public void getAddressList(Activity activity, String address, int options1, int option2, int options3) {
        if (pickerViewHelper == null) {
            pickerViewHelper = new AddressPickerHepler(activity, true, address);
            pickerViewHelper.setOnCallBack(new AddressPickerHepler.OnCallBack() {
                @Override
                public void onDefInit(int options1, int options2, int options3) {
                    getView().onDefOpt(options1, options2, options3);
                    toAddressShow(activity, options1, options2, options3);
                }
            });
            pickerViewHelper.setValue();
        }else{
            toAddressShow(activity, options1, option2, options3);
        }
    }

    /**
     * Builds a new picker on each call and assigns it to mPicker inside the builder expression,
     * before setPicker loads the helper's three option lists. The button listeners read mPicker
     * only at click time, so they act on this picker. The starting wheel positions come from the
     * given indices.
     */
    private void toAddressShow(Activity activity, int options1, int option2, int options3) {
        (mPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = "";
                String city = "";
                String district = "";
                // Labels start as empty strings and are looked up only behind these size checks.
                if (pickerViewHelper.getOptions1Items().size() > 0) {
                    province = pickerViewHelper.getOptions1Items().get(options1);
                }
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions2Items().get(options1).size() > 0) {
                    city = pickerViewHelper.getOptions2Items().get(options1).get(options2);
                }
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions3Items().get(options1).size() > 0 && pickerViewHelper.getOptions3Items().get(options1).get(options2).size() > 0) {
                    district = pickerViewHelper.getOptions3Items().get(options1).get(options2).get(options3);
                }
                LogUtils.logd("索引：" + options1 + "::" + options2 + "::" + options3);
                String toastStr = province;
                // The label and ids follow the region beans. The province id is always set, the
                // city id only if that province has second-level regions, and the district id only
                // if that city has third-level ones, each turned into text by appending "". For
                // example, if a province has cities but the chosen city has no districts, the
                // label is "province - city", twoid holds that city's id and threeid stays "".
                String areaid = pickerViewHelper.getBeans().get(options1).getId() + "";
                String twoid = "";
                String threeid = "";
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {//有二级区域时
                    toastStr = province + " - " + city;
                    twoid = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getId() + "";
                    if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree())) {//有三级区域时
                        toastStr = province + " - " + city + " - " + district;
                        threeid = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree().get(options3).getId() + "";
                    }
                }
                getView().onChooseAddress(options1, options2, options3, toastStr, areaid, twoid, threeid);
            }
        }).setLayoutRes(R.layout.popup_address, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView okbtn = v.findViewById(R.id.btn_ok);
                TextView nobtn = v.findViewById(R.id.btn_no);
                TextView tv = v.findViewById(R.id.type);
                tv.setText("请选择注册区域");
                nobtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPicker.dismiss();
                    }
                });
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel positions to the
                        // OnOptionsSelectListener above before the picker closes; the cancel
                        // button only dismisses, so no selection reaches the view.
                        mPicker.returnData();
                        mPicker.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setSelectOptions(options1, option2, options3)//设置选择
                .setLineSpacingMultiplier(1.9f)//设置两横线之间的间隔倍数
                .setDividerType(WheelView.DividerType.FILL)// 设置分割线的样式
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()).setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());
        mPicker.show();
    }

    @Override
    public void register(String phone, String code, String province, String city, String district) {
        // Unlike the third-party binding request, all five fields are always put in the map, even
        // if a region string is empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smscode", code);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        addDisposable(apiServer.register(map), new BaseObserver<GetTokeanBean>(getView(), true) {

            @Override
            public void onSuccess(BaseResponse<GetTokeanBean> getTokeanBeanBaseResponse) {
                // The response token is saved under "token" before getRegisterSuccess; the server
                // message is not shown on success.
                SpUtils.setParam("token", getTokeanBeanBaseResponse.getData().getToken());
                getView().getRegisterSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
