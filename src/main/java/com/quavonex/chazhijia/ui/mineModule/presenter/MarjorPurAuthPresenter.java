/*
 * Handles the store settlement verification screen. It packs form text and any chosen images into
 * multipart parts, posts them through apiServer, and reports the outcome with toasts and view
 * callbacks. It also runs a three-level address picker from AddressPickerHepler data, fetches
 * business info from a photo, loads the buyer profile, and updates a single buyer field. The
 * helper is created on the first getAddressList call and reused afterwards, while mPicker is
 * rebuilt on every display. The picker's select listener reads the helper's lists, so the helper
 * must hold its data before the dialog opens.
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
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.BuyershowBean;
import com.quavonex.chazhijia.bean.GetInfoBean;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.mineModule.contract.MarjorPurAuthContract;
import com.quavonex.chazhijia.util.AddressPickerHepler;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class MarjorPurAuthPresenter extends MarjorPurAuthContract.Presenter {

    /**
     * Created on the first getAddressList call and kept for all later calls, so the address data
     * is loaded once per presenter.
     */
    AddressPickerHepler pickerViewHelper ;
    /**
     * Reassigned by each toAddressShow call; the button listeners read this field, so they act on
     * the picker built most recently.
     */
    OptionsPickerView mPicker;//弹窗

    /**
     * 入驻认证
     * @param storeType
     * @param businessFile
     * @param outdoorFile
     * @param indoorFile
     * @param businessName
     * @param businessNumber
     * @param address
     * @param province
     * @param city
     * @param district
     * @param classify_prop
     */
    @Override
    public void settleStore(String storeType, File businessFile, File outdoorFile, File indoorFile, String businessName, String businessNumber, String address, String province, String city, String district, String classify_prop) {
        // The display label becomes one of "0" to "3" and is sent as user_type.
        String type = getStoreTypeInt(storeType);
        List<MultipartBody.Part> btList = new ArrayList<>();
        List<MultipartBody.Part> ptList = new ArrayList<>();
        // Text fields go into ptList and image parts into btList; attestbuyer receives the two
        // lists as separate arguments.
        ptList.add(MultipartBody.Part.createFormData("user_type",type));
        ptList.add(MultipartBody.Part.createFormData("business_name",businessName));
        ptList.add(MultipartBody.Part.createFormData("business_number",businessNumber));
        ptList.add(MultipartBody.Part.createFormData("address",address));
        ptList.add(MultipartBody.Part.createFormData("province",province));
        ptList.add(MultipartBody.Part.createFormData("city",city));
        ptList.add(MultipartBody.Part.createFormData("district",district));
        ptList.add(MultipartBody.Part.createFormData("cateid",classify_prop));
        // Null files are skipped, so the request carries only the images that were chosen; for
        // example, only businessFile given leaves btList with one part named "business_img".
        if(businessFile!=null)btList.add(RetrofitUtil.filesToMultipartBodyParts(businessFile,"business_img"));
        if(outdoorFile!=null)btList.add(RetrofitUtil.filesToMultipartBodyParts(outdoorFile,"outdoor_img"));
        if(indoorFile!=null)btList.add(RetrofitUtil.filesToMultipartBodyParts(indoorFile,"indoor_img"));
        // On success the server message is toasted and settleStoreSuccess is called; on error the
        // message is only toasted and the view gets no failure callback.
        addDisposable(apiServer.attestbuyer(ptList,btList), new BaseObserver<GetTokeanBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<GetTokeanBean> baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().settleStoreSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public String getStoreTypeInt(String storeType) {
        // storeType is compared with three string resources in order, and the first match wins;
        // any other value, including null, returns "0". For example, text equal to
        // major_settle_type2_str gives "2". Calling equals on the resource string means a null
        // storeType does not throw.
        String type = "0";
        if(App.getAppResources().getString(R.string.major_settle_type1_str).equals(storeType)){
            type = "1";
        }else if(App.getAppResources().getString(R.string.major_settle_type2_str).equals(storeType)){
            type = "2";
        }else if(App.getAppResources().getString(R.string.major_settle_type3_str).equals(storeType)){
            type = "3";
        }
        return type;
    }


    /***
     * 地址拉伸数据
     * @param activities
     * @param addressStr
     */
    @Override
    public void getAddressList(Activity activities, String addressStr,int def1,int def2,int def3) {
        // On the first call the helper is built from addressStr, and its callback supplies default
        // indexes that go to the view through onDefOpt and open the picker, so the def arguments
        // of that call are not used. Later calls open the picker directly with the caller's
        // indexes.
        if(pickerViewHelper==null) {
            pickerViewHelper = new AddressPickerHepler(activities, true,addressStr);
            pickerViewHelper.setOnCallBack(new AddressPickerHepler.OnCallBack() {
                @Override
                public void onDefInit(int def1, int def2, int def3) {
                    getView().onDefOpt(def1,def2,def3);
                    toAddressShow(activities,def1,def2,def3);
                }
            });
            // The callback is registered before setValue so it is in place when the helper reports
            // its default indexes.
            pickerViewHelper.setValue();
        }else{
            toAddressShow(activities,def1,def2,def3);
        }

    }

    /**
     * 弹出地址显示
     */
    private void toAddressShow(Activity activities,int def1, int def2, int def3) {
        // Each display builds a new picker; its select listener turns the three wheel positions
        // into display text and region ids.
        mPicker = new OptionsPickerBuilder(activities, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                String pr = "";
                String send="";
                String reonse="";
                // pr, tx and send first hold the first-, second- and third-level names; each is
                // read only when the list it indexes is non-empty.
                if(pickerViewHelper.getOptions1Items().size()>0){
                    pr = pickerViewHelper.getOptions1Items().get(options1);
                }
                if(pickerViewHelper.getOptions2Items().size()>0 && pickerViewHelper.getOptions2Items().get(options1).size()>0){
                    tx = pickerViewHelper.getOptions2Items().get(options1).get(option2);
                }
                // The third-level name is read only when the chosen second-level entry has
                // children.
                if(pickerViewHelper.getOptions2Items().size()>0 && pickerViewHelper.getOptions3Items().get(options1).size()>0 && pickerViewHelper.getOptions3Items().get(options1).get(option2).size()>0){
                    send = pickerViewHelper.getOptions3Items().get(options1).get(option2).get(options3);
                }
                LogUtils.logd("索引："+options1+"::"+option2+"::"+options3);
                // If the chosen first-level bean has second-level regions, the text becomes "A -
                // B" and reonse the second-level id. If a third level also exists, the text
                // becomes "A - B - C" and send is replaced by the third-level id; otherwise send
                // is cleared. With no second level, the text is just the first-level name and both
                // ids are empty.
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

               // The first-level id is always sent; the second- and third-level ids may be empty
               // strings.
               getView().onChooseAddress(options1,option2,options3,tx.toString(),""+pickerViewHelper.getBeans().get(options1).getId(),reonse,send);

            }
        }).setLayoutRes(R.layout.popup_address, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The view with id btn_ok calls returnData, which triggers onOptionsSelect, and
                // then closes the dialog; the btn_no view only closes it, so cancelling never
                // reaches onChooseAddress.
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

        // The indexes passed to onOptionsSelect point into these same three lists.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());//联动数据
        mPicker.show();
    }


    /**
     * Uploads the single photo as "business_img"; success toasts the message and passes the data
     * on, and error calls getBusinessInfoFail and toasts.
     */
    @Override
    public void getbusinessInfo(File photo) {
        List<MultipartBody.Part> btList = new ArrayList<>();
        btList.add(RetrofitUtil.filesToMultipartBodyParts(photo,"business_img"));
        addDisposable(apiServer.getbusinessinfo(btList), new BaseObserver<GetInfoBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<GetInfoBean> baseResponse) {
                 ToastUtil.showShort(baseResponse.getMessage());
                 getView().getBusinessInfoSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                getView().getBusinessInfoFail();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void buyershow() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.buyershow(map), new BaseObserver<BuyershowBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<BuyershowBean> baseResponse) {
                 getView().buyershowSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                // The error path reports through getBusinessInfoFail, the same view hook used by
                // getbusinessInfo.
                getView().getBusinessInfoFail();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void buyerset(String column, String value, File file) {
        List<MultipartBody.Part> btList = new ArrayList<>();
        Observable<BaseResponse> observable;
        HashMap<String, String> map = new HashMap<>();
        // With a file, the request is multipart: a "column" text part plus the file as the "value"
        // part, and the value string is not sent. Without a file, column and value go as a form
        // map. Each branch calls a different buyerset overload.
        if(file!=null){

            btList.add(MultipartBody.Part.createFormData("column", column));
            btList.add(RetrofitUtil.filesToMultipartBodyParts(file,"value"));
            observable=apiServer.buyerset(btList);
        }
        else {
            map.put("column", column);
            map.put("value", value);
            observable=apiServer.buyerset(map);
        }
        // Success is ignored here; an error is shown to the user as a toast.
        addDisposable(observable, new BaseObserver(getView(), false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {


            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });


    }
}
