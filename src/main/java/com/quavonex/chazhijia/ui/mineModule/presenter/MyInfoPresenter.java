/*
 * Backs the profile screen. It fetches the current user, submits one profile change selected by a
 * type code as a multipart request, and runs a three-level address picker. The picker helper is
 * created on the first address request and reused afterwards, and mPicker is rebuilt for each
 * display. The select listener turns wheel indexes into display text and region ids for the view.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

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
import com.quavonex.chazhijia.bean.UserInfoBean;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.mineModule.contract.MyInfoContract;
import com.quavonex.chazhijia.util.AddressPickerHepler;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class MyInfoPresenter extends MyInfoContract.Presenter {

    /**
     * Created on the first getAddressList call and reused, so address data loads once per
     * presenter.
     */
    AddressPickerHepler pickerViewHelper ;
    /**
     * Reassigned on each display; the button listeners use whatever picker this field holds.
     */
    OptionsPickerView mPicker;//弹窗


    @Override
    public void getMyUser() {
        // The user fetch sends an empty parameter map.
        HashMap<String,String> treeMap = new HashMap<>();
        addDisposable(apiServer.getMyUser(treeMap), new BaseObserver<UserInfoBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                getView().getMyUserSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void edituserinfo(int type, File file, String sex, String province_id, String city_id) {
        List<MultipartBody.Part> ptList = new ArrayList<>();
        // typeid is always sent. Type 1 adds the file as "photo" and type 3 adds sex. Type 4 fills
        // province_id, city_id and district_id from the sex, province_id and city_id parameters
        // respectively, so callers pass the three region ids in those positions. Any other type
        // sends only typeid.
        ptList.add(MultipartBody.Part.createFormData("typeid",""+type));
        if(type ==1){//更改头像
             ptList.add(RetrofitUtil.filesToMultipartBodyParts(file,"photo"));
        }else if(type ==3){//更改性别
            ptList.add(MultipartBody.Part.createFormData("sex",sex));
        }else if(type ==4){//更改居住地
             ptList.add(MultipartBody.Part.createFormData("province_id",sex));
             ptList.add(MultipartBody.Part.createFormData("city_id",province_id));
             ptList.add(MultipartBody.Part.createFormData("district_id",city_id));
        }
        // Success toasts the server message and calls changeSucess; errors only toast.
        addDisposable(apiServer.edituserinfo(ptList), new BaseObserver(getView(),true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().changeSucess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /***
     * 地址拉伸数据
     * @param activities
     * @param addressStr
     */
    @Override
    public void getAddressList(Activity activities, String addressStr,int def1,int def2,int def3) {
        // On the first call, an empty addressStr opens the picker at once with the caller's
        // indexes and skips setValue. A non-empty one waits for the helper's callback, which sends
        // the defaults to the view and then opens the picker. Later calls open the picker
        // directly.
        if(pickerViewHelper==null) {
            pickerViewHelper = new AddressPickerHepler(activities, true,addressStr);

            if(StringUtil.isNullOrEmpty(addressStr)){
                toAddressShow(activities,def1,def2,def3);
            }else {
                pickerViewHelper.setOnCallBack(new AddressPickerHepler.OnCallBack() {
                    @Override
                    public void onDefInit(int def1, int def2, int def3) {
                        getView().onDefOpt(def1,def2,def3);
                        toAddressShow(activities,def1,def2,def3);
                    }
                });
                pickerViewHelper.setValue();
            }
        }else{
            toAddressShow(activities,def1,def2,def3);
        }

    }

    /**
     * 弹出地址显示
     */
    private void toAddressShow(Activity activities,int def1, int def2, int def3) {
        // Each display builds a new picker whose listener maps the wheel positions to names and
        // ids.
        mPicker = new OptionsPickerBuilder(activities, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                String pr = "";
                String send="";
                String reonse="";
                // pr, tx and send start as the first-, second- and third-level names; each is read
                // only when its list is non-empty.
                if(pickerViewHelper.getOptions1Items().size()>0){
                    pr = pickerViewHelper.getOptions1Items().get(options1);
                }
                if(pickerViewHelper.getOptions2Items().size()>0 && pickerViewHelper.getOptions2Items().get(options1).size()>0){
                    tx = pickerViewHelper.getOptions2Items().get(options1).get(option2);
                }
                if(pickerViewHelper.getOptions2Items().size()>0 && pickerViewHelper.getOptions3Items().get(options1).size()>0 && pickerViewHelper.getOptions3Items().get(options1).get(option2).size()>0){
                    send = pickerViewHelper.getOptions3Items().get(options1).get(option2).get(options3);
                }
                LogUtils.logd("索引："+options1+"::"+option2+"::"+options3);
                // With second-level regions, the text is "A - B" and reonse is that region's id;
                // if a third level also exists, the text is "A - B - C" and send becomes the
                // third-level id. Otherwise only the first-level name is shown and both ids are
                // empty.
                if(!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())){//判断是否有商圈
                    tx = pr +" - "+tx;//国家 - 省市
                    reonse = ""+pickerViewHelper.getBeans().get(options1).getRegiontwo().get(option2).getId();
                    if(!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(option2).getRegionthree()) ){//判断有无地区
                        tx = tx+" - "+send;
                        send = ""+pickerViewHelper.getBeans().get(options1).getRegiontwo().get(option2).getRegionthree().get(options3).getId();
                    }else{
                        send = "";
                    }
                }else{
                    tx = pr;
                    reonse = "";
                    send = "";
                }

                // The first-level id is always filled in; the other two ids may be empty strings.
                getView().onChooseAddress(options1,option2,options3,""+tx.toString(),""+pickerViewHelper.getBeans().get(options1).getId(),reonse,send);

            }
        }).setLayoutRes(R.layout.popup_address, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The btn_ok view calls returnData, firing onOptionsSelect, and closes the dialog;
                // the btn_no view only closes it.
                final TextView btn_no = v.findViewById(R.id.btn_ok);//自定义的确认按钮
                TextView btn_ok = v.findViewById(R.id.btn_no);//自定义的取消按钮
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPicker.dismiss();
                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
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
                .setSelectOptions(def1,def2,def3)

                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView((ViewGroup) activities.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // The indexes passed back in onOptionsSelect refer to these three lists.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());//联动数据
        mPicker.show();
    }
}
