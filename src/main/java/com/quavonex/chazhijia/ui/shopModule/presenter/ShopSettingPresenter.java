/*
 * Backs the store settings screen: it loads the current settings, submits single-field edits as
 * multipart requests, and shows a three-level province, city and district picker. The picker draws
 * its option lists from an AddressPickerHepler that is created on the first getAddressList call
 * and then kept. A new OptionsPickerView is built each time the picker is shown, and the chosen
 * names and region ids go back through onChooseAddress. Network results reach the view via
 * getView() from the observer callbacks.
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
import com.quavonex.chazhijia.bean.ShopSettingValue;
import com.quavonex.chazhijia.constants.UserComm2;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.shopModule.contract.ShopSettingContract;
import com.quavonex.chazhijia.util.AddressPickerHepler;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class ShopSettingPresenter extends ShopSettingContract.Presenter {
    /**
     * Created lazily on the first getAddressList call and reused after that, so the regionId from
     * later calls has no effect.
     */
    AddressPickerHepler pickerViewHelper;

    @Override
    public void getDate() {
        HashMap<String, String> params = new HashMap<>();
        // The settings request is sent with an empty parameter map.
        addDisposable(apiServer.storeset(params), new BaseObserver<ShopSettingValue>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ShopSettingValue> baseResponse) {
                getView().getDateSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
                // Only an error message that exactly matches this literal also clears the stored
                // user info. Any other error just shows the toast.
                if (msg.equals("店铺不存在")) {
                    UserComm2.ClearUserInfo();
                }
            }
        });
    }

    @Override
    public void toChange(int typeId, File file, String content, String province, String city, String dis) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The typeid part is always sent first, and it tells the server which field the rest of
        // the parts update. A typeId without a case below sends only this part.
        parts.add(MultipartBody.Part.createFormData("typeid", String.valueOf(typeId)));
        // Case 1 uploads the store image. Case 3 sends a category id taken from content, and case
        // 4 sends both a remark and images. Case 5 sends the province, city and district ids as
        // strings.
        switch (typeId) {
            case 1:
                parts.add(RetrofitUtil.filesToMultipartBodyParts(file, "store_img"));
                break;
            case 3:
                parts.add(MultipartBody.Part.createFormData("cateid", content));
                break;
            case 4:
                parts.add(MultipartBody.Part.createFormData("store_remark", content));
                parts.add(RetrofitUtil.filesToMultipartBodyParts(file, "store_images"));
                break;
            case 5:
                parts.add(MultipartBody.Part.createFormData("province_id", province));
                parts.add(MultipartBody.Part.createFormData("city_id", city));
                parts.add(MultipartBody.Part.createFormData("district_id", dis));
                break;
        }
        addDisposable(apiServer.editstoreinfo(parts), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().changeSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * A field rather than a local so the button listeners in the custom layout can reach the
     * picker. They run only after the build chain has assigned it.
     */
    OptionsPickerView mPicker;

    @Override
    public void getAddressList(Activity activity, String regionId, int a, int b, int c) {
        // On the first call the helper loads the region data, and the picker opens from onDefInit
        // using the defaults it reports, not the caller's a, b and c. Later calls open straight
        // away at the caller's indices.
        if (null == pickerViewHelper) {
            pickerViewHelper = new AddressPickerHepler(activity, true,regionId);
            pickerViewHelper.setOnCallBack(new AddressPickerHepler.OnCallBack() {
                @Override
                public void onDefInit(int def1, int def2, int def3) {
                    // The view gets the default indices first, so it can pass them back as a, b
                    // and c on later calls.
                    getView().onDefOpt(def1, def2, def3);
                    toAddressShow(activity, def1, def2, def3);
                }
            });
            pickerViewHelper.setValue();
        } else {
            toAddressShow(activity, a, b, c);
        }
    }

    /**
     * Builds and shows a fresh picker at the given wheel positions, replacing any earlier mPicker.
     */
    private void toAddressShow(Activity activity, int def1, int def2, int def3) {
        (mPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = "";
                String tx1 = "";
                String tx2 = "";
                // Each name is read only when its option list is non-empty. Otherwise it stays an
                // empty string.
                if (pickerViewHelper.getOptions1Items().size() > 0)
                    tx = pickerViewHelper.getOptions1Items().get(options1);
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions2Items().get(options1).size() > 0)
                    tx1 = pickerViewHelper.getOptions2Items().get(options1).get(options2);
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions3Items().get(options1).size() > 0 && pickerViewHelper.getOptions3Items().get(options1).get(options2).size() > 0)
                    tx2 = pickerViewHelper.getOptions3Items().get(options1).get(options2).get(options3);
                LogUtils.logd("索引：" + options1 + "::" + options2 + "::" + options3);
                String content = "";
                String content1 = "";
                String content2 = "";
                // The text shown depends on how deep the chosen province goes. For example, a
                // province with cities but a city with no districts gives "province - city", the
                // city id and an empty district id. A province with no cities gives only its name
                // and two empty ids.
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                    content = tx + " - " + tx1;
                    content1 = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getId() + "";
                    if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree())) {
                        content = tx + " - " + tx1 + " - " + tx2;
                        content2 = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree().get(options3).getId() + "";
                    }
                } else {
                    content = tx;
                }
                // The province id is always sent, read from the bean at options1, together with
                // the three indices, the joined text and the city and district ids.
                getView().onChooseAddress(options1, options2, options3, content, pickerViewHelper.getBeans().get(options1).getId() + "", content1, content2);
            }
        }).setLayoutRes(R.layout.popup_address, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView btn_ok = v.findViewById(R.id.btn_ok);
                TextView btn_no = v.findViewById(R.id.btn_no);
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPicker.dismiss();
                    }
                });
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel positions to the select listener
                        // above, and then the picker is closed. The cancel button only closes it.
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
                .setSelectOptions(def1, def2, def3)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()).setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());

        // Shown at the chosen defaults, attached to the activity's content view.
        mPicker.show();
    }
}
