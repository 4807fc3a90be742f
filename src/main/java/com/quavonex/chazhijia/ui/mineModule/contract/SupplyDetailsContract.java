/*
 * Backs a supply form: getDate loads a SupplyDetailsBean by commodity id, getTypeList fetches type
 * items by category id and a vtype string, and toConfirm submits the text fields, a boolean flag,
 * image files and details, with toConfirmSuccess on the view.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import android.net.Uri;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.SupplyDetailsBean;
import com.quavonex.chazhijia.bean.TypeListBeanItem;

import java.io.File;
import java.util.List;

public interface SupplyDetailsContract {
    interface View extends BaseView{
        void getDateSuccess(SupplyDetailsBean bean);
        void getTypeListSuccess(List<TypeListBeanItem> typeList, int id);
        void toConfirmSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getDate(int commodityId);
        public abstract void getTypeList(int categoryId,String vtype);
        public abstract void toConfirm(String title, String price,String stockNum, String zcode, String unitTxt, String typeTxt,
                                       String phone, boolean is7, List<File> imgList, String details);
        /**
         * Turns a list of strings into Uri values and returns them directly, not through the view.
         */
        public abstract List<Uri> getmImgListUri(List<String> mImgList);
    }
}
