/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, sex, region, and the
 * state of the login and pay passwords. bindView draws cached user info from UserComm3 at once and
 * asks the presenter for fresh data, which getMyUserSuccess renders and caches. onResume and
 * changeSucess ask again, so edits made here or on the screens opened from here show on return.
 * Sex, region and avatar are saved through edituserinfo with type codes 3, 4 and 1, while
 * nickname, phone and passwords are edited on other activities. finish posts a refresh event on
 * RxBus.
 */
package com.quavonex.chazhijia.ui.mineModule.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.UserInfoBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.constants.UserComm3;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.SettingPayPassActivity;
import com.quavonex.chazhijia.ui.mineModule.contract.MyInfoContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.MyInfoPresenter;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePasswordActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePhoneActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangeStorNameActivity;
import com.quavonex.chazhijia.util.GlideUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog4;
import com.quavonex.chazhijia.widget.popupwindow.WheelPopUpView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoContract.View, View.OnClickListener {

    /**
     * Latest user info, from the cache or the server; the click cases that open edit screens
     * return early while it is null.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.iv_my_info_header)
    ImageView ivHeader;
    @BindView(R.id.tv_my_info_land_pass)
    TextView tvLandPass;
    @BindView(R.id.tv_my_info_pay_pass)
    TextView tvPayPass;
    @BindView(R.id.tv_my_info_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_my_info_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.tv_my_info_name)
    TextView tvName;
    @BindView(R.id.tv_my_info_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_my_info_change_address)
    TextView tvChangeAddress;
    @BindView(R.id.tv_my_info_sex)
    TextView tvSex;
    /**
     * Region picker positions, set by onDefOpt and onChooseAddress and passed back to
     * getAddressList so the picker can reopen at them.
     */
    private int opt1, opt2, opt3;
    private String provinceId, cityId, areaId;
    /**
     * Request code that ties the gallery result in onActivityResult to the call made in photo().
     */
    int REQUEST_IMG = 123;
    private List<LocalMedia> mSelected;
    String mDistrict;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.my_info_center_str));
        setCenTitleColor(R.color.white);
        mPresenter.getMyUser();
        // Reads the cached user so the screen fills before the network reply; getMyUserSuccess
        // ignores null, so an empty cache leaves the views as laid out.
        UserComm3.ReadUserInfo(App.getInstance());
        userInfoBean=UserComm3.userInfo;
        // Saved region id, empty by default, handed to getAddressList when the region picker
        // opens.
        mDistrict= (String) SpUtils.getParam("region_id","");
        getMyUserSuccess(userInfoBean);
    }


    @Override
    public void finish() {
        // Posted before super.finish, so listeners get event type 3 whenever this screen is
        // finished.
        RxBus.getDefault().post(new RefreshEvent<>(3,null));
        super.finish();
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick({R.id.lin_my_info_land_pass, R.id.lin_my_info_pay_pass, R.id.lin_my_info_name,
            R.id.lin_my_info_change_phone, R.id.lin_my_info_header,
            R.id.lin_my_info_sex, R.id.lin_my_info_change_address,R.id.lin_my_info_center})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_my_info_sex://修改用户性别
                ArrayList<String> listSex = new ArrayList<>();
                listSex.add(getString(R.string.sex_boy_str));
                listSex.add(getString(R.string.sex_girl_str));
                WheelPopUpView wheelPopUpView =new WheelPopUpView(mContext,listSex,3);
                wheelPopUpView.setCallBack(new WheelPopUpView.CallBack() {
                    @Override
                    public void onCallBack(String value, int index) {
                        // Maps the picked label to the value sent: the boy string gives "1",
                        // anything else "2"; type 3 marks this as a sex change.
                        String sex="";
                        if (value.equals(getString(R.string.sex_boy_str))){
                            sex="1";
                        }else {
                            sex="2";
                        }
                        mPresenter.edituserinfo(3, null, sex, "", "");
                    }
                });
                new XPopup.Builder(this)
                        .moveUpToKeyboard(true)
                        .asCustom(wheelPopUpView)
                        .show();
                break;
            case R.id.lin_my_info_center:
                break;
            case R.id.lin_my_info_land_pass://登录密码
                if (userInfoBean ==null){
                    return;
                }
                Bundle bundle = new Bundle();
                // Type 1 is sent when is_pwd() is true and 2 otherwise, telling
                // ChangePasswordActivity which flow to show.
                if (userInfoBean.is_pwd()) {
                    bundle.putInt("type", 1);
                } else {
                    bundle.putInt("type", 2);
                }
                startActivity(ChangePasswordActivity.class, bundle);
                break;
            case R.id.lin_my_info_pay_pass://支付密码
                if (userInfoBean ==null){
                    return;
                }
                String name1 = StringUtil.isFullDef(userInfoBean.getMobile(), "");
                boolean is_paypwd = userInfoBean.is_paypwd();
                Bundle bundle2 = new Bundle();
                bundle2.putString("phone", name1);
                // Same 1 or 2 choice as the login password, driven by is_paypwd(), with the phone
                // number sent along.
                if (is_paypwd) {
                    bundle2.putInt("type", 1);
                } else {
                    bundle2.putInt("type", 2);
                }
                startActivity(SettingPayPassActivity.class, bundle2);
                break;
            case R.id.lin_my_info_change_phone://更换手机号
                if (userInfoBean ==null){
                    return;
                }
                String name2 = StringUtil.isFullDef(userInfoBean.getMobile(), "");
                Bundle bundle1 = new Bundle();
                bundle1.putString("phone", name2);
                startActivity(ChangePhoneActivity.class, bundle1);
                break;
            case R.id.lin_my_info_name://更换昵称
                if (userInfoBean ==null){
                    return;
                }
                String name3 = StringUtil.isFullDef(userInfoBean.getNickname(), "");
                Bundle bundle3 = new Bundle();
                bundle3.putString("strorName", name3);
                bundle3.putBoolean("isUser", true);
                startActivity(ChangeStorNameActivity.class, bundle3);
                break;
            case R.id.lin_my_info_change_address://修改地址
                // The region can only be picked while the label still shows the to-improve
                // placeholder, that is, no area is set; once an area is set, a one-button notice
                // is shown instead, and both of its callbacks just dismiss it.
                if (StringUtil.isFullDef(tvChangeAddress.getText().toString(), "")
                        .equals(getString(R.string.to_improved_str))) {
                    mPresenter.getAddressList(this, mDistrict, opt1, opt2, opt3);
                } else {
                    //提示更改
                    CommonDialog4 dialog = new CommonDialog4(mContext);
                    String title = getString(R.string.address_no_change_str);
                    String cancle = getString(R.string.i_konw_str);
                    String confirm = getString(R.string.address_change_tip_str);
                    dialog.title(title);
                    dialog.content(confirm);
                    dialog.hideClose(true);
                    dialog.sumbit(cancle);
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
                }
                break;
            case R.id.lin_my_info_header://修改头像
                setImage();
                break;
        }
    }

    @Override
    public void getMyUserSuccess(UserInfoBean data) {
        // A null reply changes nothing; otherwise the data is cached in UserComm3 before the views
        // are filled.
        if (data!=null){
            UserComm3.SetUserInfo(data);
            userInfoBean = data;
            String headerImg = StringUtil.isFullDef(data.getPhoto(), "");
            String id = StringUtil.isFullDef(data.getUserid() + "");
            String name = StringUtil.isFullDef(data.getNickname());
            boolean is_sex = data.is_sex();
            boolean is_pay = data.is_pwd();
            boolean is_land = data.is_paypwd();
            String phone = StringUtil.isFullDef(data.getMobile());
            String address = StringUtil.isFullDef(data.getArea());
            String level = StringUtil.isFullDef(data.getLevelname());
            // When is_sex() is true the sex row shows the to-improve placeholder in red; otherwise
            // it shows getSex() in black.
            if (is_sex) {
                tvSex.setTextColor(getResources().getColor(R.color.color_red));
                tvSex.setText(getString(R.string.to_improved_str));
            } else {
                String sex = StringUtil.isFullDef(data.getSex());
                tvSex.setTextColor(getResources().getColor(R.color.color_black2));
                tvSex.setText(sex);
            }

            // The login-password row follows is_pwd() and the pay-password row follows
            // is_paypwd(): true shows the setting text in red, false the reset text in gray.
            if (is_pay) {
                tvLandPass.setTextColor(getResources().getColor(R.color.color_red));
                tvLandPass.setText(getString(R.string.setting_land_pass_str));
            } else {
                tvLandPass.setTextColor(getResources().getColor(R.color.color_hui4));
                tvLandPass.setText(getString(R.string.reset_land_pass_str));
            }

            if (is_land) {
                tvPayPass.setTextColor(getResources().getColor(R.color.color_red));
                tvPayPass.setText(getString(R.string.setting_pay_pass_str));
            } else {
                tvPayPass.setTextColor(getResources().getColor(R.color.color_hui4));
                tvPayPass.setText(getString(R.string.reset_pay_pass_str));
            }
            tvUserId.setText(id);
            tvChangePhone.setText(phone);
            tvName.setText(name);
            tvUserType.setText(level);
            //未完善
            if (StringUtil.isNullOrEmpty(address)) {
                tvChangeAddress.setTextColor(getResources().getColor(R.color.color_red));
                tvChangeAddress.setText(getString(R.string.to_improved_str));
            } else {
                tvChangeAddress.setTextColor(getResources().getColor(R.color.color_black2));
                tvChangeAddress.setText(address);
            }
            //加载头像
            GlideUtils.toImgHeader(headerImg, ivHeader);
        }

    }

    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String address, String provinceId,
                                String cityId, String areaId) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
        // The label is updated at once, before the save reply; changeSucess then reloads the user
        // from the server.
        tvChangeAddress.setText(address);
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        // Type 4 sends the province, city and area ids; the file argument is null because no image
        // is involved.
        mPresenter.edituserinfo(4, null,this.provinceId, this.cityId, this.areaId);
    }

    @Override
    public void changeSucess() {
        // Re-fetches after any successful edit so every row reflects the server.
        mPresenter.getMyUser();
    }

    @Override
    public void onDefOpt(int opt1, int opt2, int opt3) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to this screen, which picks up changes made on the password,
        // phone and nickname screens opened from onClick.
        mPresenter.getMyUser();
    }

    private void setImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Storage permission is asked before the picker opens: if granted, photo() runs; if
        // refused, a toast asks for album access and nothing else happens. Errors are ignored.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            photo();
                        } else {
                            ToastUtil.show("请开启获取相册权限！", 1);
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

    private void photo() {
        // Opens an images-only gallery with a camera button, limited to one pick, cropped square
        // at 400 by 400 and compressed; the result returns to onActivityResult under REQUEST_IMG.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)// 每行显示个数
                .hideBottomControls(true)// 隐藏底部工具栏，默认false
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.SINGLE PictureConfig.MULTIPLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照键
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)
                .enableCrop(true)// 是否裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(70)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .cropWH(400, 400)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .maxSelectNum(1)// 最大图片选择数量
                .forResult(REQUEST_IMG);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK) {
            // Empties the previous selection before the field is replaced with the new result.
            if (mSelected != null) mSelected.clear();
            mSelected = PictureSelector.obtainMultipleResult(data);
            if (mSelected != null) {
                // Uses the compressed path of the first item, the only one since maxSelectNum is
                // 1; the new avatar is shown locally before type 1 uploads the file.
                File file = new File(mSelected.get(0).getCompressPath());
                Glide.with(this).load(file).into(ivHeader);
                mPresenter.edituserinfo(1, file, "", "", "");
            }
        }
    }
}
