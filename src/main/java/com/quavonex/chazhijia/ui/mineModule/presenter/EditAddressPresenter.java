/*
 * Shows a three-level province, city and district picker for an address form, and sends address
 * edits or deletions to the server. pickerViewHelper loads the region lists once and is kept for
 * later calls. mPicker is rebuilt on every show and is shared with the button listeners. On the
 * first call the picker appears only after the helper reports its default selection; later calls
 * show it at once. A confirmed choice reaches the view as display text plus region ids.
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
import com.quavonex.chazhijia.bean.AddressJsonBean;
import com.quavonex.chazhijia.bean.FinanDetailBean;
import com.quavonex.chazhijia.ui.mineModule.contract.EditAddressContract;
import com.quavonex.chazhijia.util.AddressPickerHepler;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class EditAddressPresenter extends EditAddressContract.Presenter {
    OptionsPickerView mPicker;
    /**
     * Created on the first getAddressList call and reused afterwards, so the region data is loaded
     * only once per presenter.
     */
    AddressPickerHepler pickerViewHelper;
    /**
     * On first use the def1, def2 and def3 arguments are ignored, because the onDefInit parameters
     * shadow them. The picker opens at the helper's indices, which are also forwarded to the view
     * through onDefOpt. On later calls the caller's indices are used.
     */
    @Override
    public void getAddressList(Activity mActivity,
                               String label,
                               int def1,
                               int def2,
                               int def3) {
        if (pickerViewHelper == null) {
            pickerViewHelper = new AddressPickerHepler(mActivity, true, label);
            pickerViewHelper.setOnCallBack(new AddressPickerHepler.OnCallBack() {
                @Override
                public void onDefInit(int def1, int def2, int def3) {
                    getView().onDefOpt(def1, def2, def3);
                    toAddressShow(mActivity, def1, def2, def3);
                }
            });
            // setValue is called after the callback is registered, so onDefInit has a listener
            // when the helper reports its defaults.
            pickerViewHelper.setValue();
        } else {
            toAddressShow(mActivity, def1, def2, def3);
        }
    }

    /**
     * Builds a new picker from the helper's three index-aligned lists and shows it over the
     * activity's content view.
     */
    private void toAddressShow(Activity mActivity, int def1, int def2, int def3) {
        mPicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1,
                                        int options2,
                                        int options3,
                                        View v) {
                //返回的分别是三个级别的选中位置
                String tx1;
                String tx2;
                String tx3;
                // Each level falls back to an empty string when its list is empty, so a region
                // with no cities or districts still gives a result.
                if (pickerViewHelper.getOptions1Items().size() > 0) {
                    tx1 = pickerViewHelper.getOptions1Items().get(options1);
                } else {
                    tx1 = "";
                }

                if (pickerViewHelper.getOptions2Items().size() > 0 &&
                        pickerViewHelper.getOptions2Items().get(options1).size() > 0) {
                    tx2 = pickerViewHelper.getOptions2Items().get(options1).get(options2);
                } else {
                    tx2 = "";
                }

                if (pickerViewHelper.getOptions2Items().size() > 0
                        && pickerViewHelper.getOptions3Items().get(options1).size() > 0
                        && pickerViewHelper.getOptions3Items().get(options1).get(options2).size() > 0) {
                    tx3 = pickerViewHelper.getOptions3Items().get(options1).get(options2).get(options3);
                } else {
                    tx3 = "";
                }
                LogUtils.logd("索引：" + options1 + "::" + options2 + "::" + options3);
                String all;
                String region_ci;                //二级联动  收货城市
                String region_di;                //三级联动  收货区域
                // The label depth and the ids come from the helper's bean tree. Example: if the
                // chosen city has no districts, all = "tx1 - tx2", region_ci = that city's id and
                // region_di = "". A province with no cities gives just tx1 and two empty ids.
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                    //二级时
                    all = tx1 + " - " + tx2;
                    region_ci = pickerViewHelper.getBeans().get(options1).getRegiontwo()
                            .get(options2).getId() + "";
                    //三级时
                    if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo()
                            .get(options2).getRegionthree())) {
                        all = tx1 + " - " + tx2 + " - " + tx3;
                        region_di = pickerViewHelper.getBeans().get(options1)
                                .getRegiontwo().get(options2).getRegionthree().get(options3).getId() + "";
                    } else {
                        region_di = "";
                    }
                } else {
                    //仅一级时
                    all = tx1;
                    region_ci = "";
                    region_di = "";
                }
                getView().onChooseAddress(options1, options2, options3, all,
                        pickerViewHelper.getBeans().get(options1).getId() + "",//省---一级联动
                        region_ci,          //二级联动  收货城市
                        region_di);       //三级联动  收货区域
            }
        }).setLayoutRes(R.layout.popup_address, new CustomListener() {
            // Cancel closes the picker without delivering a choice; OK delivers the choice and
            // then closes.
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.btn_ok);
                TextView ivCancel = v.findViewById(R.id.btn_no);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPicker.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData runs onOptionsSelect with the current wheel positions, so the
                        // view receives the choice before the picker closes.
                        mPicker.returnData();
                        mPicker.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)//设置滚轮文字大小
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setLineSpacingMultiplier(1.9f)//设置两横线之间的间隔倍数
                .setDividerType(WheelView.DividerType.FILL)//设置分割线的类型
                .setSelectOptions(def1, def2, def3)
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The second and third lists are nested per province and per city, so index options1 must
        // mean the same province in all three.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(),
                pickerViewHelper.getOptions2Items(),
                pickerViewHelper.getOptions3Items());//三级选择器
        mPicker.show();
    }

    /**
     * Sends every field as a string form map. act is "del" only when del is true, and the key is
     * left out otherwise. is_default is sent as "1" or "0". On success the server message is
     * toasted and the view gets editAddressSuccess; on failure only the error text is toasted.
     */
    @Override
    public void editAddress(String aid,
                            boolean del,
                            String consignee,
                            String mobile,
                            String province,
                            String city,
                            String district,
                            String address,
                            boolean is_default) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", aid);
        if (del) map.put("act", "del");
        map.put("consignee", consignee);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        if (is_default) {
            map.put("is_default", "1");
        } else {
            map.put("is_default", "0");
        }
        addDisposable(apiServer.editAddress(map), new BaseObserver<FinanDetailBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<FinanDetailBean> o) {
                ToastUtil.showShort(o.getMessage());
                getView().editAddressSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
