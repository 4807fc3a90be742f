package com.quavonex.chazhijia.util;

import android.app.Activity;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.AddressJsonBean;
import com.quavonex.chazhijia.bean.AddressListBean;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The region picker's data: the province → city → district tree from the server (loaded once per
 * run), its names per level in the picker's three lists, and the indexes of a given region.
 */
public class AddressPickerHepler {
    private static List<AddressJsonBean> cache;

    private final String region;
    private OnCallBack callBack;
    private boolean reportWanted;
    private List<AddressJsonBean> beans = new ArrayList<>();
    private final List<String> options1Items = new ArrayList<>();
    private final List<List<String>> options2Items = new ArrayList<>();
    private final List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Fills the lists at once when this run has the tree, else loads it (the lists fill when it
     * arrives).
     *
     * @param region the id of the region (province, city or district) to start from, or ""
     */
    public AddressPickerHepler(Activity activity, boolean showLoading, String region) {
        this.region = region;
        if (cache != null) {
            fill(cache);
            return;
        }
        BaseView view = activity instanceof BaseView ? (BaseView) activity : null;
        RetrofitUtil.getApiServer().getAddressList(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressListBean>(view, showLoading) {
                    @Override
                    public void onSuccess(BaseResponse<AddressListBean> response) {
                        cache = response.getData();
                        fill(cache);
                        if (reportWanted) {
                            report();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * A helper with no region to start from.
     */
    public static AddressPickerHepler getInstance(Activity activity) {
        return new AddressPickerHepler(activity, false, "");
    }

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Reports the region's indexes to the callback, once the tree is there.
     */
    public void setValue() {
        if (cache != null) {
            report();
        } else {
            reportWanted = true;
        }
    }

    private void fill(List<AddressJsonBean> tree) {
        beans = tree;
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        for (AddressJsonBean province : tree) {
            options1Items.add(province.getName());
            List<String> cities = new ArrayList<>();
            List<List<String>> districts = new ArrayList<>();
            for (AddressJsonBean.RegiontwoBean city : province.getRegiontwo()) {
                cities.add(city.getName());
                List<String> names = new ArrayList<>();
                for (AddressJsonBean.RegionthreeBean district : city.getRegionthree()) {
                    names.add(district.getName());
                }
                districts.add(names);
            }
            options2Items.add(cities);
            options3Items.add(districts);
        }
    }

    /**
     * The indexes of the region's province, city and district (0 below the region's level, and
     * 0, 0, 0 when the region is not in the tree).
     */
    private void report() {
        int[] at = {0, 0, 0};
        for (int i = 0; i < beans.size(); i++) {
            AddressJsonBean province = beans.get(i);
            if (province.getId().equals(region)) {
                at = new int[]{i, 0, 0};
            }
            for (int j = 0; j < province.getRegiontwo().size(); j++) {
                AddressJsonBean.RegiontwoBean city = province.getRegiontwo().get(j);
                if (city.getId().equals(region)) {
                    at = new int[]{i, j, 0};
                }
                for (int k = 0; k < city.getRegionthree().size(); k++) {
                    if (city.getRegionthree().get(k).getId().equals(region)) {
                        at = new int[]{i, j, k};
                    }
                }
            }
        }
        if (callBack != null) {
            callBack.onDefInit(at[0], at[1], at[2]);
        }
    }

    public List<AddressJsonBean> getBeans() {
        return beans;
    }

    public List<String> getOptions1Items() {
        return options1Items;
    }

    public List<List<String>> getOptions2Items() {
        return options2Items;
    }

    public List<List<List<String>>> getOptions3Items() {
        return options3Items;
    }

    public interface OnCallBack {
        void onDefInit(int options1, int options2, int options3);
    }
}
