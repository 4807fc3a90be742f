/*
 * Drives a store-settlement form: it turns form fields and chosen image files into multipart parts
 * and submits them, uploads a single business or ID image and hands the returned GetInfoBean to
 * the view, loads saved details, and updates single store fields. Every request goes through
 * apiServer and addDisposable with a BaseObserver that shows server messages as toasts and calls
 * back into the view. The address wheel is built in two steps: getAddressList creates the
 * AddressPickerHepler once and, after its default-position callback, toAddressShow builds and
 * shows an OptionsPickerView. Both objects are kept in fields, so later calls reuse the loaded
 * address data.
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
import com.quavonex.chazhijia.bean.AddressJsonBean;
import com.quavonex.chazhijia.bean.BusinessInBean;
import com.quavonex.chazhijia.bean.GetInfoBean;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.mineModule.contract.Tool5MineContract;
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

public class Tool5MinePresenter extends Tool5MineContract.Presenter{

    /**
     * Holds the loaded region lists and beans; null until the first getAddressList call, after
     * which it is reused and read by the select listener in toAddressShow.
     */
    AddressPickerHepler pickerViewHelper;
    /**
     * Rebuilt on each toAddressShow call; the custom layout's buttons dismiss and read through
     * this field, so it must point to the picker currently on screen.
     */
    OptionsPickerView mPicker;

    /**
     * Text fields go into one part list and image files into another, and both lists are passed to
     * settleStore. Null images are skipped, but other_img must be non-null because its size is
     * read; each of its files is added under the repeated name other_img[].
     */
    @Override
    public void settleStore(String store_type, String store_name, File business_img, File license_img, File idcard_img, File outdoor_img,
                            File indoor_img, String business_name, String business_number, String address, String province, String city, String district,
                            String cateid, String idcard, List<File> other_img) {
        // The displayed store type label becomes the code sent as store_type, and that code also
        // decides below whether the license image is sent.
        String storeTypeInt = getStoreTypeInt(store_type);
        List<MultipartBody.Part> stringList = new ArrayList<>();
        List<MultipartBody.Part> list  =new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("store_type", storeTypeInt));
        list.add(MultipartBody.Part.createFormData("store_name", store_name));
        list.add(MultipartBody.Part.createFormData("business_name", business_name));
        list.add(MultipartBody.Part.createFormData("business_number", business_number));
        list.add(MultipartBody.Part.createFormData("address", address));
        list.add(MultipartBody.Part.createFormData("province", province));
        list.add(MultipartBody.Part.createFormData("city", city));
        list.add(MultipartBody.Part.createFormData("district", district));
        list.add(MultipartBody.Part.createFormData("cateid", cateid));
        list.add(MultipartBody.Part.createFormData("idcard", idcard));

        // For code "2" (the third type label) license_img is never sent, even when given; for
        // codes "0" and "1" it is sent whenever it is non-null.
        if(!storeTypeInt.equals("2")){
            //营业执照
            if(license_img != null) {
                stringList.add(RetrofitUtil.filesToMultipartBodyParts(license_img, "license_img"));
            }
        }
        //门头照
        if(business_img != null) {
            stringList.add(RetrofitUtil.filesToMultipartBodyParts(business_img, "business_img"));
        }
        //身份证
        if(idcard_img != null) {
            stringList.add(RetrofitUtil.filesToMultipartBodyParts(idcard_img, "idcard_img"));
        }
        //户外照
        if(outdoor_img != null) {
            stringList.add(RetrofitUtil.filesToMultipartBodyParts(outdoor_img, "outdoor_img"));
        }
        //户内照
        if(indoor_img != null) {
            stringList.add(RetrofitUtil.filesToMultipartBodyParts(indoor_img, "indoor_img"));
        }
        //其他图
        for(int i =0; i < other_img.size(); i++) {
            stringList.add(RetrofitUtil.filesToMultipartBodyParts(other_img.get(i), "other_img[]"));
        }

        // The cast lets the service's response be observed as a GetTokeanBean response; on success
        // the message is toasted and the view is told the store was settled, while on error only
        // the message is toasted.
        Observable<BaseResponse<GetTokeanBean>> getVerfity = (Observable) apiServer.settleStore(list, stringList);
        addDisposable(getVerfity, new BaseObserver<GetTokeanBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GetTokeanBean> response) {
                ToastUtil.showShort(response.getMessage());
                getView().settleStoreSuccess();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Maps the three localized settle_type strings to "0", "1" and "2" by exact match; any other
     * text, null included, falls back to "0". For example, the settle_type2_str text gives "1".
     */
    @Override
    public String getStoreTypeInt(String storeType) {
        String type = "0";
        if(App.getAppResources().getString(R.string.settle_type1_str).equals(storeType)) {
            type = "0";
        }else if(App.getAppResources().getString(R.string.settle_type2_str).equals(storeType)) {
            type = "1";
        }else if(App.getAppResources().getString(R.string.settle_type3_str).equals(storeType)) {
            type = "2";
        }
        return type;
    }

    /**
     * On the first call this builds the helper with the given address and waits for its onDefInit
     * callback, which passes the default positions to the view and opens the picker at them; the
     * OptPos arguments are not used then. Later calls open the picker at the caller's positions
     * and reuse the data already loaded.
     */
    @Override
    public void getAddressList(Activity activity, String address, int OptPos1, int OptPos2, int OptPos3) {
        if (pickerViewHelper == null){
            pickerViewHelper = new AddressPickerHepler(activity,  true, address);
            pickerViewHelper.setOnCallBack(new AddressPickerHepler.OnCallBack() {
                @Override
                public void onDefInit(int position1, int position2, int position3) {
                    getView().onDefOpt(position1, position2, position3);
                    //有默认显示
                    toAddressShow(activity, position1, position2, position3);
                }
            });
            // The callback is registered before this call, so it is already in place if setValue
            // reports the default positions right away.
            pickerViewHelper.setValue();
        }else{
            toAddressShow(activity, OptPos1, OptPos2, OptPos3);
        }
    }

    /**
     * Creates a fresh picker on every call, fills its three wheels from the helper's option lists
     * and shows it over the activity's content view.
     */
    private void toAddressShow(Activity activity, int OptPos1, int OptPos2, int OptPos3) {
        mPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String currentOption1;
                String currentOption2 = "";
                String currentOption3 = "";
                // Each level's text falls back to an empty string when its list is empty, so a
                // province without cities yields no second or third label.
                if (pickerViewHelper.getOptions1Items().size() > 0){
                    currentOption1 = pickerViewHelper.getOptions1Items().get(options1);
                }else {
                    currentOption1 = "";
                }

                if (pickerViewHelper.getOptions2Items().size() > 0
                        && pickerViewHelper.getOptions2Items().get(options1).size() > 0){
                    currentOption2 = pickerViewHelper.getOptions2Items().get(options1).get(option2);
                }else {
                    currentOption2 = "";
                }

                if (pickerViewHelper.getOptions2Items().size() > 0
                        && pickerViewHelper.getOptions3Items().get(options1).size() > 0
                        && pickerViewHelper.getOptions3Items().get(options1).get(option2).size() > 0){
                    currentOption3 = pickerViewHelper.getOptions3Items().get(options1).get(option2).get(options3);
                }else {
                    currentOption3 = "";
                }

                String opt1Id = "";
                String opt2Id = "";
                String opt3Id = "";

                //1.先判断二级有没有
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())){

                    currentOption1 = currentOption1 + " - " + currentOption2;//二级到了
                    opt2Id = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(option2).getId() + "";//二级Id
                    //2.再判断三级有没有
                    if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo()
                            .get(option2).getRegionthree())){

                        currentOption1 = currentOption1 + " - " + currentOption3;//三级到了
                        opt3Id = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(option2) //三级Id
                                .getRegionthree().get(options3).getId() + "";
                    }
                }
                LogUtils.logd("索引：" + options1 + "::" + option2 + "::" + options3);

                // The first-level id is always filled in, and the ids become strings by appending
                // an empty string. The view receives the three wheel indexes, which match
                // getAddressList's OptPos arguments, along with the joined label and the three
                // ids.
                opt1Id = pickerViewHelper.getBeans().get(options1).getId() + "";                                //一级Id
                Tool5MinePresenter.this.getView().onChooseAddress(options1, option2, options3, currentOption1//传给外面吧
                        , opt1Id, opt2Id, opt3Id);
            }
        })
                .setLayoutRes(R.layout.popup_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The popup_address layout supplies its own confirm and cancel views in
                        // place of the picker's default buttons.
                        final TextView btnOk = v.findViewById(R.id.btn_ok);
                        final TextView btnNo = v.findViewById(R.id.btn_no);

                        btnNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPicker.dismiss();
                            }
                        });
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData reports the current wheel positions to the
                                // OnOptionsSelectListener above, and only then is the picker
                                // dismissed.
                                mPicker.returnData();

                                mPicker.dismiss();
                            }
                        });
                    }})
                .setContentTextSize(18)//设置滚轮文字大小
                .setSelectOptions(0, 0, 0)//default choose item
                .setLineSpacingMultiplier(1.9f)//行间距
                .setSelectOptions(OptPos1, OptPos2, OptPos3)//3级到默认选项
                .setDividerType(WheelView.DividerType.FILL) //分隔线样式
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // The wheels are filled after build. The level-two lists are indexed by the level-one
        // position, and the level-three lists by both the level-one and level-two positions.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(),
                pickerViewHelper.getOptions3Items());

        mPicker.show();
    }

    /**
     * Uploads one image under business_img. On success the message is toasted and the GetInfoBean
     * data is passed to the view; on failure the view is told first and then the message is
     * toasted.
     */
    @Override
    public void getbusinessInfo(File business_img) {
        List<MultipartBody.Part> imgList = new ArrayList<>();
        imgList.add(RetrofitUtil.filesToMultipartBodyParts(business_img, "business_img"));

        addDisposable(apiServer.getbusinessinfo(imgList), new BaseObserver<GetInfoBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GetInfoBean> response) {
                ToastUtil.showShort(response.getMessage());
                getView().getBusinessInfoSuccess(response.getData());
            }

            @Override
            public void onError(String message) {
                getView().getBusinessInfoFail();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Same flow as getbusinessInfo, but it uses idcard_img, the getidcard endpoint and the ID-card
     * view callbacks.
     */
    @Override
    public void getidcardInfo(File idcard_img) {
        List<MultipartBody.Part> imgList = new ArrayList<>();
        imgList.add(RetrofitUtil.filesToMultipartBodyParts(idcard_img, "idcard_img"));

        addDisposable(apiServer.getidcard(imgList), new BaseObserver<GetInfoBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GetInfoBean> response) {
                ToastUtil.showShort(response.getMessage());
                getView().getIdCardInfoSuccess(response.getData());
            }

            @Override
            public void onError(String message) {
                getView().getIdCardInfoFail();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Sends an empty parameter map and hands the BusinessInBean data to the view as returned;
     * errors are only toasted.
     */
    @Override
    public void getDetails() {
        HashMap<String,String> map =new HashMap<>();
        addDisposable(apiServer.settlestoreshow(map), new BaseObserver<BusinessInBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<BusinessInBean> response) {
                getView().getDetailsSuccess(response.getData());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }
    @Override
    public void storesetMember(String column, String value,File file, List<File> values) {
        // Updates one store field. Priority: a single file wins, then a file list, then a plain
        // string value sent as a map; success is ignored, a failure message is shown, and no
        // loading indicator is shown (false).
        List<MultipartBody.Part> list = new ArrayList<>();
        Observable<BaseResponse> getVerfity;
        HashMap<String,String> map =new HashMap<>();
        if(file!=null){
            list.add(MultipartBody.Part.createFormData("column", column));
            list.add(RetrofitUtil.filesToMultipartBodyParts(file, "value"));
            getVerfity = apiServer.storesetMember(list);
        }else {
            if(values!=null){
                // "column" is repeated once per file, so the request holds a "column" part next to
                // each "value[]" part. An empty list sends the "column" part alone.
                for (int i=0;i<values.size();i++){
                    list.add(MultipartBody.Part.createFormData("column", column));
                    list.add(RetrofitUtil.filesToMultipartBodyParts(values.get(i), "value[]"));
                }
                if (values.isEmpty()) {
                    list.add(MultipartBody.Part.createFormData("column", column));
                }
                getVerfity = apiServer.storesetMember(list);
            }else{
                map.put("column", column);
                map.put("value", value);
                // The map overload of storesetMember carries plain text fields, while the list
                // overload above carries multipart parts.
                getVerfity = apiServer.storesetMember(map);
            }
        }
        addDisposable(getVerfity, new BaseObserver(getView(), false) {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
