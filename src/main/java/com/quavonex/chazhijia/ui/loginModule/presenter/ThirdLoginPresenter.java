/*
 * Completes a third-party sign-up: requesting SMS and picture codes, picking a region from a
 * three-wheel picker, and posting bindreg with the phone, code, region and the unionid, nickname
 * and photo. The picker's data helper comes from AddressPickerHepler.getInstance on the first
 * getAddressList call and is kept in a field. Each call then builds and shows a new
 * OptionsPickerView in mPicker. Confirming the picker turns the chosen indices into a label and
 * region ids for the view, and a successful bindreg saves the token under "token" before notifying
 * the view.
 */
package com.quavonex.chazhijia.ui.loginModule.presenter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.ui.loginModule.contract.ThirdLoginContract;
import com.quavonex.chazhijia.util.AddressPickerHepler;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.HashMap;

public class ThirdLoginPresenter extends ThirdLoginContract.Presenter {
    AddressPickerHepler pickerViewHelper;
    OptionsPickerView mPicker;

    @Override
    public void getVerifyingCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // Scene "8" with type id "2"; as in the registration presenter, a failure calls only
        // getCodeFail.
        map.put("scene", "8");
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
        // No parameters are sent; the CodeBean is forwarded to the view, and errors are toasted.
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
     * Unlike the registration flow, there is no default-index callback: the helper is obtained
     * once and the picker opens straight away at the caller's indices, including on the first
     * call.
     */
    @Override
    public void getAddressList(Activity activity, int options1, int option2, int options3) {
        if (pickerViewHelper == null) {
            pickerViewHelper = AddressPickerHepler.getInstance(activity);
        }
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
                // The ids come from the region beans: the province id always, the city id only if
                // the province has second-level regions, and the district id only if that city has
                // third-level ones, each turned into text by appending "". If a province has no
                // second-level regions, the label is just the province name and twoid and threeid
                // stay "".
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
                // Only the two buttons are wired; the layout's title view is left as the layout
                // defines it.
                TextView okbtn = v.findViewById(R.id.btn_ok);
                TextView nobtn = v.findViewById(R.id.btn_no);
                nobtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPicker.dismiss();
                    }
                });
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current wheel positions to the
                        // OnOptionsSelectListener before the picker closes; cancel only dismisses,
                        // so no selection is reported.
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
    public void bindreg(String mobile, String smscode, String province, String city, String district, String unionid, String nickname, String photo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smscode", smscode);
        // Empty or null region strings are left out of the map rather than sent empty, so a
        // request without a chosen region carries only the other fields.
        if(!TextUtils.isEmpty(province)){
            map.put("province", province);
        }
        if(!TextUtils.isEmpty(city)){
            map.put("city", city);
        }
        if(!TextUtils.isEmpty(district)){
            map.put("district", district);
        }
        // These three fields are always put, even when null, since HashMap accepts null values.
        map.put("unionid", unionid);
        map.put("nickname", nickname);
        map.put("photo", photo);
        addDisposable(apiServer.bindreg(map), new BaseObserver<GetTokeanBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GetTokeanBean> objectBaseResponse) {
                // The token is saved under "token" before getRegisterSuccess; the server message
                // is not shown on success.
                SpUtils.setParam("token", objectBaseResponse.getData().getToken());
                getView().getRegisterSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
