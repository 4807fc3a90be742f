/*
 * Drives the home screen: it fetches the index data and a goods list by id, and shows a
 * three-level address picker whose choice is reported back to the view. The picker data comes from
 * an AddressPickerHepler that is created on the first getAddressList call and kept in a field.
 * Every show builds a new OptionsPickerView into mPicker. On the first call the picker opens
 * through the helper's onDefInit callback at its default positions. Later calls open it straight
 * away at the positions the caller passes.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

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
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.HomeIndexBean;
import com.quavonex.chazhijia.ui.homeModule.contract.HomeContract;
import com.quavonex.chazhijia.util.AddressPickerHepler;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePresenter extends HomeContract.Presenter {
     /**
      * Replaced on each show; the popup's buttons reach the current picker through this field.
      */
     OptionsPickerView mPicker;
     /**
      * Created once and reused, so the activity and all arguments only take effect on the first
      * getAddressList call.
      */
     AddressPickerHepler pickerViewHelper;

    @Override
    public void getIndex() {
         HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.getIndex(map), new BaseObserver<HomeIndexBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<HomeIndexBean> baseResponse) {
                getView().onIndexSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
                // A failure here both toasts and calls onFail, while the goods list request below
                // only toasts.
                getView().onFail();
            }
        });
    }

    @Override
    public void getIndexGoodlist(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getIndexGoodlist(map), new BaseObserver<List<GoodsBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<GoodsBean>> baseResponse) {
                getView().onIndexGoodsSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);

            }
        });
    }

    @Override
    public void getAddressList(Activity activity,String all,int otp1, int otp2, int otp3) {
        if (pickerViewHelper == null) {
            pickerViewHelper = new AddressPickerHepler(activity, true,all);
            // The callback is attached before setValue, so onDefInit has a listener whenever it
            // fires. It passes the default indices to the view and then opens the picker at them.
            pickerViewHelper.setOnCallBack(new AddressPickerHepler.OnCallBack() {
                @Override
                public void onDefInit(int options1, int options2, int options3) {
                    getView().onDefOpt(options1, options2, options3);
                    toAddressShow(activity,options1, options2, options3);
                }
            });
            pickerViewHelper.setValue();

        } else {
            // Later calls skip the helper setup and use the indices the caller passes, such as a
            // previous choice.
            toAddressShow(activity,otp1, otp2, otp3);
        }
    }

    /**
     * 地址点击
     *
     * @param activity
     * @param opt1
     * @param opt2
     * @param opt3
     */
    private void toAddressShow(Activity activity, int opt1, int opt2, int opt3) {
        // Builds a fresh picker preselected at opt1, opt2 and opt3, placed in the activity's
        // content view and using the popup_address layout with its own confirm and cancel buttons.
        mPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Each name is read only if the list at its level is non-empty, so missing levels
                // stay as empty strings.
                String tx1 = "";
                String tx2 = "";
                String tx3 = "";
                String res = "";
                if (pickerViewHelper.getOptions1Items().size() > 0) {
                    tx1 = pickerViewHelper.getOptions1Items().get(options1);
                }
                if (pickerViewHelper.getOptions2Items().size() > 0 &&
                        pickerViewHelper.getOptions2Items().get(options1).size() > 0) {

                    tx2 = pickerViewHelper.getOptions2Items().get(options1).get(options2);

                }
                if (pickerViewHelper.getOptions2Items().size() > 0 &&
                        pickerViewHelper.getOptions3Items().get(options1).size() > 0 &&
                        pickerViewHelper.getOptions3Items().get(options1).get(options2).size() > 0
                ) {
                    tx3 = pickerViewHelper.getOptions3Items().get(options1).get(options2).get(options3);
                    // res starts as the third-level name and is overwritten below when the chosen
                    // entry has fewer levels.
                    res = tx3;
                }
                LogUtils.logd("索引：" + options1 + "::" + options2 + "::" + options3);
                // The id and name reported belong to the deepest level that is present: region
                // three when the chosen second level has children, otherwise region two, otherwise
                // region one. Example: a first-level entry with no regiontwo gives res = tx1 and
                // curId = that entry's own id.
                String curId = "";
                String code = pickerViewHelper.getBeans().get(options1).getId() + "";
                curId = code;
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                    code = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getId() + "";
                    curId = code;
                    if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree())) {
                        code = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree().get(options3).getId() + "";
                        curId = code;
                    } else {
                        res = tx2;
                    }
                } else {
                    res = tx1;
                }
                getView().onChooseAddress(options1, options2,options3, res, curId);
            }
        })
                .setLayoutRes(R.layout.popup_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView btn_ok = v.findViewById(R.id.btn_ok);
                        TextView btn_no = v.findViewById(R.id.btn_no);
                        btn_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mPicker is read when the button is clicked, which happens after
                                // build has assigned it.
                                mPicker.dismiss();
                            }
                        });
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm reads the wheel selection through returnData before
                                // dismissing; cancel only dismisses, so onChooseAddress is not
                                // reached through it.
                                mPicker.returnData();
                                mPicker.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setSelectOptions(opt1, opt2, opt3)
                .setLineSpacingMultiplier(1.9f)
                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // The three lists are indexed as [first], [first][second] and [first][second][third],
        // which matches the lookups in onOptionsSelect.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(),pickerViewHelper.getOptions3Items());//三级选择器
        mPicker.show();
    }
}
