/*
 * Shows the store's settings, loaded through the presenter's getDate, and routes taps to the
 * screens that change them. getDateSuccess stores the result in UserComm2 and in userInfo, and
 * several taps return early until that first load has arrived. Logo changes run through a storage
 * permission, the picture selector and onActivityResult, and end in an upload. Category and remark
 * screens report back through the same onActivityResult. A successful change calls changeSuccess,
 * which reloads the data, and the data also reloads on every resume.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.ShopSettingValue;
import com.quavonex.chazhijia.bean.storeAddressBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.constants.UserComm2;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.BusinessCatActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.AboutUsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePasswordActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePhoneActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.OffTraAccountActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ReturnAddressActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.StoreRemarkActivity;
import com.quavonex.chazhijia.ui.shopModule.contract.ShopSettingContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.ShopSettingPresenter;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog4;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopSettingFragment extends BaseFragment<ShopSettingPresenter>implements View.OnClickListener ,ShopSettingContract.View{
    @BindView(R.id.iv_shop_setting_img)
    RoundedImageView ivImg;
    @BindView(R.id.tv_shop_setting_name)
    TextView tvName;
    @BindView(R.id.tv_shop_setting_main_categories)
    TextView tvCategories;
    @BindView(R.id.tv_shop_setting_type)
    TextView tvType;
    @BindView(R.id.tv_shop_setting_business_category)
    TextView tvBusinessCategory;
    @BindView(R.id.tv_shop_setting_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_setting_off_tra_account)
    TextView tvAccount;
    @BindView(R.id.tv_shop_setting_register_address)
    TextView tvAddress;
    @BindView(R.id.tv_shop_setting_change_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shop_setting_business_type)
    TextView tvType2;
    @BindView(R.id.iv_shop_setting_logo)
    RoundedImageView ivLogo;

    /**
     * Passed as the request code when the category screen starts. onActivityResult compares it
     * with the result code, so that screen must return result code 4 for its id to be read.
     */
    private final int RES_TYPE_OK = 4;
    /**
     * Request code for the remark screen. Any result for it triggers a reload, whatever the result
     * code.
     */
    private final int RES_REMARK_OK = 6;
    /**
     * Request code handed to the picture selector and matched in onActivityResult.
     */
    int REQUEST_IMG = 123;
    private List<LocalMedia> mSelected;
    /**
     * Picker positions stored by onChooseAddress and onDefOpt.
     */
    private int opt1,opt2,opt3;
    private String provinceId,cityId,areaId;
    /**
     * Stays null until the first getDateSuccess. Taps that read it return early until then.
     */
    private ShopSettingValue userInfo;
    private String mDistrict;

    public static Fragment newInstance() {
        ShopSettingFragment shopSettingFragment = new ShopSettingFragment();
        return shopSettingFragment;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_setting;
    }

    @Override
    protected void initView() {
        // The region id is read from preferences, with an empty string when none is stored.
        mDistrict = (String) SpUtils.getParam("region_id","");
        mPresenter.getDate();
    }

    @Override
    @OnClick({R.id.tv_shop_setting_version_description_str,R.id.tv_shop_setting_out_land,R.id.tv_shop_setting_change_password,R.id.tv_shop_setting_about_us,
            R.id.lin_shop_setting_return_address,R.id.lin_shop_setting_off_tra_account,R.id.lin_mine_shop_setting_logo,R.id.lin_shop_setting_register_address,
            R.id.lin_shop_setting_shop_name, R.id.lin_shop_setting_business_category,R.id.lin_shop_setting_change_phone,
            R.id.tv_shop_setting_switch_business,R.id.tv_shop_setting_remark_store_name})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lin_mine_shop_setting_logo:
                setImage();
                break;
            case R.id.lin_shop_setting_register_address://注册地址
                // This dialog only informs the user. Both callbacks just dismiss it and nothing is
                // changed.
                String title = getString(R.string.address_no_change_str);
                String sumbit = getString(R.string.i_konw_str);
                String conten = getString(R.string.address_change_tip_str);
                CommonDialog4 dialog = new CommonDialog4(_mActivity);
                dialog.title(title);
                dialog.content(conten);
                dialog.hideClose(true);
                dialog.sumbit(sumbit);
                dialog.setOnCallBack(new CommonDialog4.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.lin_shop_setting_off_tra_account://到账账号
                // The early return has the same effect as break, since the switch is the method's
                // last statement.
                if (userInfo==null) return;
                Bundle bundle=  new Bundle();
                bundle.putString("name",userInfo.getAcc_name());
                bundle.putString("bank",userInfo.getAcc_bank());
                bundle.putString("account",userInfo.getAcc_num());
                startActivity(OffTraAccountActivity.class,bundle);
                break;
            case R.id.lin_shop_setting_business_category://销售类目
                startActivityForResult(BusinessCatActivity.class,RES_TYPE_OK);
                break;
            case R.id.lin_shop_setting_shop_name://店铺名称
                String title2 = getString(R.string.stroe_name_no_change_str);
                String sumbit2 = getString(R.string.i_konw_str);
                String conten2 = getString(R.string.stroe_name_change_tip_str);
                CommonDialog4 dialog2 = new CommonDialog4(_mActivity);
                dialog2.title(title2);
                dialog2.content(conten2);
                dialog2.hideClose(true);
                dialog2.sumbit(sumbit2);
                dialog2.setOnCallBack(new CommonDialog4.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog2.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog2.dismiss();
                    }
                });
                dialog2.show();
                break;
            case R.id.lin_shop_setting_change_phone:
                if (userInfo==null) return;
                String phone= StringUtil.isFullDef(userInfo.getMobile(),"");
                Bundle bundle2=  new Bundle();
                bundle2.putString("phone",phone);
                startActivity(ChangePhoneActivity.class,bundle2);
                break;
            case R.id.tv_shop_setting_change_password:
                Bundle bundle3=  new Bundle();
                bundle3.putInt("type",3);
                startActivity(ChangePasswordActivity.class,bundle3);
                break;
            case R.id.tv_shop_setting_about_us:
                startActivity(AboutUsActivity.class);

                break;
            case R.id.tv_shop_setting_switch_business:
                // USERTYPE is set to 0 before MainActivity is started again, so the new instance
                // starts with it already stored.
                SpUtils.setParam("USERTYPE",0);
                _mActivity.finish();

                startActivity(MainActivity.class);
                break;
            case R.id.lin_shop_setting_return_address:
                if (userInfo==null) return;
                // isAdd is true only when the store already has a return address, which is then
                // passed as data; otherwise false and null are passed.
                boolean isAdd=false;
                storeAddressBean data=null;

                if (userInfo.getStore_address()!=null){
                    isAdd=true;
                    data=userInfo.getStore_address();
                }
                Bundle bundle4=  new Bundle();
                bundle4.putBoolean("isAdd",isAdd);
                bundle4.putSerializable("data",data);
                startActivity(ReturnAddressActivity.class,bundle4);
                break;
            case R.id.tv_shop_setting_remark_store_name://店铺备注名
                if (userInfo==null) return;
                String data3 = userInfo.getStore_remark();
                // The images are copied into an ArrayList, which is Serializable, so the cast for
                // putSerializable holds even when no images exist.
                List<String> list =new ArrayList<>();
                if (userInfo.getStore_images()!=null&&userInfo.getStore_images().size()>0){
                    list.addAll(userInfo.getStore_images());
                }
                Bundle bundle9=  new Bundle();
                bundle9.putString("storeRemark",data3);
                bundle9.putSerializable("list", (Serializable) list);

                startActivityForResult(StoreRemarkActivity.class,bundle9,RES_REMARK_OK);
                break;
            case R.id.tv_shop_setting_out_land:
                // Logout order: store USERTYPE 1, close the other activities and MainActivity,
                // start MainActivity and then LoginActivity so login opens on top, clear the login
                // through outLogin, and finally finish the host activity.
                SpUtils.setParam("USERTYPE",1);

                App.getInstance().finishOther(MainActivity.class);
                App.getInstance().finishActivity(MainActivity.class);

                startActivity(MainActivity.class);
                startActivity(LoginActivity.class);
                App.getInstance().outLogin();
                _mActivity.finish();
                break;
            case R.id.tv_shop_setting_version_description_str:
                Bundle bundle8=  new Bundle();
                bundle8.putString("title",getString(R.string.version_description_str));
                bundle8.putString("url", BaseUrl.VERSION_URL);
                startActivity(WebActivity.class,bundle8);
                break;
        }
    }

    @Override
    public void getDateSuccess(ShopSettingValue data) {
        // The data is kept globally in UserComm2, and userInfo is read back from there for the tap
        // handlers.
        UserComm2.SetUserInfo(data);
        userInfo= UserComm2.userInfo;


        String img = StringUtil.isFullDef(data.getThumb(),"");
        String name = StringUtil.isFullDef(data.getStore_name());
        String shopName = StringUtil.isFullDef(data.getCatname());
        String category = StringUtil.isFullDef(data.getCatname1());
        String type = StringUtil.isFullDef(data.getStore_type());
        String shopT = StringUtil.isFullDef(data.getStore_remark());

        List<String> list=new ArrayList<>();
        if (data.getStore_images()!=null&&data.getStore_images().size()>0){
            list.addAll(data.getStore_images());
        }

        String account = StringUtil.isFullDef(data.getAcc_num(),"");
        String address = StringUtil.isFullDef(data.getAddress(),"");
        String phone = StringUtil.isFullDef(data.getMobile(),"");

        // The same thumb URL fills both the header image and the logo row.
        Glide.with(_mActivity).load(img).into(ivImg);
        Glide.with(_mActivity).load(img).into(ivLogo);
        tvName.setText(name);
        tvCategories.setText(category);
        tvType.setText(type);
        // The getCatname1 value is shown in two views, and so are store name and store type.
        tvBusinessCategory.setText(category);
        tvShopName.setText(name);
        tvAccount.setText(account);
        tvAddress.setText(address);
        tvPhone.setText(phone);
        tvType2.setText(type);
    }

    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String address,String provinceId,String cityId,String areaId) {
        this.opt1=opt1;
        this.opt2=opt2;
        this.opt3=opt3;

        this.provinceId=provinceId;
        this.cityId=cityId;
        this.areaId=areaId;

        // Only the three region ids reach the presenter. The picker positions are kept here just
        // like those from onDefOpt.
        mPresenter.toChange(5,null,"",this.provinceId,this.cityId,this.areaId);
    }

    @Override
    public void changeSuccess() {
        // Any successful change reloads the settings, so every bound view shows the stored values.
        mPresenter.getDate();
    }

    @Override
    public void onDefOpt(int opt1, int opt2, int opt3) {
        // Only records the default picker positions; nothing is sent to the presenter.
        this.opt1=opt1;
        this.opt2=opt2;
        this.opt3=opt3;

    }

    @Override
    public void onResume() {
        super.onResume();
        // initView also calls getDate, so the first display requests the data twice, and every
        // later return reloads it.
        mPresenter.getDate();
    }

    private void setImage() {

        // Granting storage access opens the picker. Denial shows a toast, and errors are ignored.
        RxPermissions rxPermission = new RxPermissions(_mActivity);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            photo();
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Opens a single-image picker that allows the camera, crops to a square at 400 by 400 and
     * compresses the image. The result arrives in onActivityResult under REQUEST_IMG.
     */
    private void photo() {
        //相册或者拍照
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .hideBottomControls(true)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)// 是否裁剪
                .showCropFrame(true)
                .withAspectRatio(1, 1)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(70)// 小于多少kb的图片不压缩
                .synOrAsy(true)//开启同步还是异步压缩
                .cropWH(400, 400)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .maxSelectNum(1)// 照片最大数量
                .forResult(REQUEST_IMG);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMG && resultCode == Activity.RESULT_OK) {

            // Any earlier selection is cleared before the new result replaces it.
            if (mSelected != null) {
                mSelected.clear();
            }

            mSelected = PictureSelector.obtainMultipleResult(data);
            if (mSelected!=null){
                // This reads the compress path, which relies on compress(true) in photo, and
                // assumes the selection holds at least one item.
                String path = mSelected.get(0).getCompressPath();
                File  mFile = new File(path);
                // The picked file is shown locally at once, and then uploaded through toChange
                // with kind 1.
                Glide.with(this).load(mFile).into(ivLogo);
                mPresenter.toChange(1,mFile,"","","","");
            }

        }

        if (resultCode==RES_TYPE_OK){
            // The category screen's chosen id comes back in the extras under "id", with an empty
            // string when it is missing.
            Bundle re = data.getExtras();
            if (re != null) {
                String id = re.getString("id", "");
                mPresenter.toChange(3,null,id,"","","");
            }
        }

        // The remark screen reloads the settings on return, whatever result code it gives.
        if (requestCode == RES_REMARK_OK ) {
            mPresenter.getDate();
        }

    }
}
