/*
 * Runs the major purchaser certification form: business type, three photos (license, outdoor,
 * indoor), license name, registration number, registered address, region and business category. On
 * start it asks the presenter for the saved record through buyershow, then fills the fields and
 * downloads the saved photos from that reply. Each single change is sent to the presenter's
 * buyerset at once, with a key, a text value and, for photos, a File. These changes come from a
 * text field losing focus or from a picked photo, type, region or category. The submit view then
 * passes the whole form to settleStore, and settleStoreSuccess closes the screen. A positive
 * "type" extra puts the screen in read-only mode.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Authentication;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.BuyershowBean;
import com.quavonex.chazhijia.bean.GetInfoBean;
import com.quavonex.chazhijia.ui.mineModule.activity.BusinessCatActivity;
import com.quavonex.chazhijia.ui.mineModule.contract.MarjorPurAuthContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.MarjorPurAuthPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.FileUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.TimeUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.MineItemEditView;
import com.quavonex.chazhijia.widget.popupwindow.WheelPopUpView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主采购商认证
 *
 */
public class MarjorPurAuthActivity extends BaseActivity<MarjorPurAuthPresenter> implements MarjorPurAuthContract.View, View.OnClickListener {

    @BindView(R.id.lin_mine_tool5_photo1)
    LinearLayout linPhoto1;
    @BindView(R.id.lin_mine_tool5_photo2)
    LinearLayout linPhoto2;
    @BindView(R.id.lin_mine_tool5_photo3)
    LinearLayout linPhoto3;

    @BindView(R.id.lin_mine_tool5_photo4)
    LinearLayout linPhoto4;
    @BindView(R.id.lin_mine_tool5_photo5)
    LinearLayout linPhoto5;
    @BindView(R.id.lin_mine_tool5_photo6)
    LinearLayout linPhoto6;
    @BindView(R.id.lin_mine_tool5_photo7)
    LinearLayout linPhoto7;
    @BindView(R.id.iv_mine_tool5_photo1)
    RoundedImageView ivPhoto1;
    @BindView(R.id.iv_mine_tool5_photo2)
    RoundedImageView ivPhoto2;
    @BindView(R.id.iv_mine_tool5_photo3)
    RoundedImageView ivPhoto3;
    @BindView(R.id.tv_mine_tool5_photo1_str)
    TextView tvPhotoStr1;
    @BindView(R.id.tv_mine_tool5_photo2_str)
    TextView tvPhotoStr2;
    @BindView(R.id.tv_mine_tool5_photo3_str)
    TextView tvPhotoStr3;
    @BindView(R.id.lin_marjor_pur_tip)
    LinearLayout linTip;
    @BindView(R.id.tv_marjor_pur_type_str)
    TextView tvTypeStr;
    @BindView(R.id.tv_marjor_pur_type)
    TextView tvType;
    @BindView(R.id.view_marjor_pur_bottom)
    View viewBottom;

    /**
     * Receives File references by value through setFile, so assigning a new File to filePhoto1 or
     * filePhoto2 does not reach it; setFile has to be called again after every such change.
     */
    private EditTextListenActivateBtnHelper edHelper;

    /**
     * Photo files for the license, outdoor and indoor slots. They are set either from a gallery
     * pick or from a local copy of a downloaded saved image, and they are passed to settleStore on
     * submit.
     */
    private File filePhoto1 = null;
    private File filePhoto2 = null;
    private File filePhoto3 = null;

    @BindView(R.id.tv_marjor_pur_license_name_str)
    TextView tvLicenseName;
    @BindView(R.id.ed_marjor_pur_license_name)
    MineItemEditView edLicenseName;
    @BindView(R.id.tv_marjor_pur_business_cat_str)
    TextView tvBusinessCar;
    @BindView(R.id.ed_marjor_pur_business_cat)
    EditText edBusinessCar;
    @BindView(R.id.ed_marjor_pur_reg_address)
    MineItemEditView edRegAddress;
    @BindView(R.id.tv_marjor_pur_reg_address_str)
    TextView tvRegAddress;
    @BindView(R.id.tv_marjor_pur_reg_area_str)
    TextView tvRegArea;
    @BindView(R.id.tv_marjor_pur_reg_number_str)
    TextView tvRegNumber;
    @BindView(R.id.ed_marjor_pur_reg_number)
    MineItemEditView edRegNumber;

    @BindView(R.id.ed_marjor_pur_reg_area)
    EditText edRegArea;

    @BindView(R.id.tv_marjor_pur_sumbit)
    TextView tvSumbit;

    /**
     * Wheel positions of the last chosen province, city and district. They go back to
     * getAddressList so the picker can open at the previous choice.
     */
    private int opt1;
    private int opt2;
    private int opt3;

    /**
     * Region ids sent on submit. They come either from the saved record in buyershowSuccess or
     * from onChooseAddress.
     */
    private String provinceId;
    private String cityId;
    private String areaId;

    /**
     * Result list from the last gallery pick; only its first entry is used.
     */
    private List<LocalMedia> mSelected;

    /**
     * Result code checked in onActivityResult to recognise the category screen's answer. It is
     * also passed as the request code when that screen is started.
     */
    private final int RES_TYPE_OK = 4;

    /**
     * Category id sent on submit and saved under "cateid". It is set from the category screen's
     * result or from the saved record.
     */
    private String mBusinessCarId = "";

    /**
     * Filled from the "type" extra; 0 when the extra or the bundle is missing. Any value above 0
     * makes bindView lock the form, so it must be set before bindView runs.
     */
    private int mType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_marjor_pur_auth;
    }

    @Override
    protected void bindView() {
        // Sets the static labels, wires the inputs and focus listeners and starts the load. If
        // mType is positive, it also locks every input.
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.major_purchase_auth_str));
        setCenTitleColor(R.color.white);

        tvTypeStr.setText(StringUtil.toHtmlStr(getString(R.string.settle1_type_str)));

        tvPhotoStr1.setText(StringUtil.toHtmlStr(getString(R.string.settle_photo1_str)));
        tvPhotoStr2.setText(StringUtil.toHtmlStr(getString(R.string.settle_major_photo2_str)));
        tvPhotoStr3.setText(StringUtil.toHtmlStr(getString(R.string.settle_major_photo3_str)));

        tvLicenseName.setText(StringUtil.toHtmlStr(getString(R.string.license_name_str)));
        tvBusinessCar.setText(StringUtil.toHtmlStr(getString(R.string.business_cat_str)));
        tvRegAddress.setText(StringUtil.toHtmlStr(getString(R.string.reg_address_str)));
        tvRegArea.setText(StringUtil.toHtmlStr(getString(R.string.reg_area_str)));
        tvRegNumber.setText(StringUtil.toHtmlStr(getString(R.string.reg_number_str)));

        // The layout has slots 4 and 5 as well, but this form only uses three photos.
        linPhoto4.setVisibility(View.GONE);
        linPhoto5.setVisibility(View.GONE);

        // The helper is built at a point where all three photo files are still null.
        // buyershowSuccess and the photo results give it real files later.
        edHelper = new EditTextListenActivateBtnHelper(tvSumbit, tvType, edRegArea, edBusinessCar,
                edLicenseName.et, edRegAddress.et, edRegNumber.et);
        edHelper.setFile(filePhoto1, filePhoto2);


        // Loading happens asynchronously; the answer arrives in buyershowSuccess and overwrites
        // whatever the fields contain at that moment.
        mPresenter.buyershow();

        // Each of these three listeners saves its own field as soon as the field loses focus. Text
        // is normalised by isFullDef with an empty default, and the null File argument marks a
        // plain text value.
        edRegNumber.setOnFocusChangeListener(new MineItemEditView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocuse) {
                if (!isFocuse) {
                    String business_number = StringUtil.isFullDef(edRegNumber.getText().toString(), "");
                    mPresenter.buyerset("business_number", business_number,null);
                }
            }
        });

        edLicenseName.setOnFocusChangeListener(new MineItemEditView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocuse) {
                if (!isFocuse) {
                    String name = StringUtil.isFullDef(edLicenseName.getText().toString(), "");
                    mPresenter.buyerset("business_name", name,null);
                }
            }
        });

        edRegAddress.setOnFocusChangeListener(new MineItemEditView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocuse) {
                if (!isFocuse) {
                    String address = StringUtil.isFullDef(edRegAddress.getText().toString(), "");
                    mPresenter.buyerset("address",address,null);
                }
            }
        });

        // Read-only mode: it removes the picker arrows, hides the tip, and shows the bottom
        // spacer. Clearing the key listeners stops typing even where a view still takes touches,
        // and hiding the submit view prevents settleStore from being called.
        if (mType > 0) {
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            linTip.setVisibility(View.GONE);
            viewBottom.setVisibility(View.VISIBLE);
            tvType.setEnabled(false);

            linPhoto1.setEnabled(false);
            linPhoto2.setEnabled(false);
            linPhoto3.setEnabled(false);
            linPhoto4.setEnabled(false);
            linPhoto5.setEnabled(false);
            linPhoto6.setEnabled(false);
            linPhoto7.setEnabled(false);
            edRegAddress.setEnabled(false);
            edLicenseName.setEnabled(false);
            edRegNumber.setEnabled(false);

            edRegAddress.et.setKeyListener(null);
            edLicenseName.et.setKeyListener(null);
            edRegNumber.et.setKeyListener(null);
            edRegAddress.setFocusable(false);
            edLicenseName.setFocusable(false);
            edRegNumber.setFocusable(false);

            edBusinessCar.setEnabled(false);
            edBusinessCar.setFocusable(false);
            edBusinessCar.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

            edRegArea.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            edRegArea.setFocusable(false);
            edRegArea.setEnabled(false);

            tvSumbit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mType = extras.getInt("type", 0);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick({R.id.tv_marjor_pur_type,
            R.id.lin_mine_tool5_photo1,
            R.id.lin_mine_tool5_photo2,
            R.id.lin_mine_tool5_photo3,
            R.id.tv_marjor_pur_sumbit,
            R.id.ed_marjor_pur_reg_area,
            R.id.ed_marjor_pur_business_cat})
    @Override
    public void onClick(View v) {
        // Covers the type picker, the three photo slots, region, category and submit. The photo
        // slots send request codes 11, 22 and 33, which onActivityResult maps back to slots 1 to
        // 3.
        switch (v.getId()) {
            case R.id.tv_marjor_pur_type:
                ArrayList<String> list = new ArrayList<>();
                list.add(getString(R.string.major_settle_type1_str));
                list.add(getString(R.string.major_settle_type2_str));
                list.add(getString(R.string.major_settle_type3_str));
                // The three type names listed here are the picker's choices. The callback gets the
                // chosen text, and getStoreTypeInt turns that text back into the value saved under
                // "user_type".
                WheelPopUpView wheelPopUpView = new WheelPopUpView(mContext, list, 4);
                wheelPopUpView.setCallBack(new WheelPopUpView.CallBack() {
                    @Override
                    public void onCallBack(String text, int opt1) {
                        tvType.setText(text);
                        mPresenter.buyerset("user_type", mPresenter.getStoreTypeInt(text),null);
                    }
                });

                new XPopup.Builder(this)
                        .moveUpToKeyboard(true)
                        .asCustom(wheelPopUpView)
                        .show();
                break;

            case R.id.lin_mine_tool5_photo1:
                setImage(11);
                break;

            case R.id.lin_mine_tool5_photo2:
                setImage(22);
                break;
            case R.id.lin_mine_tool5_photo3:
                setImage(33);
                break;
            case R.id.ed_marjor_pur_reg_area:
                // Passes the stored "region_id" preference, "" when unset, together with the last
                // wheel positions. The presenter replies through onChooseAddress or onDefOpt.
                String regionId = (String) SpUtils.getParam("region_id", "");
                mPresenter.getAddressList(this,regionId,opt1,opt2,opt3);
                break;
            case R.id.tv_marjor_pur_sumbit:
                // Text values are read from the fields at click time, while the region and
                // category ids come from fields filled earlier by callbacks. If the region or
                // category was never set, those ids can still be null or "".
                String settleType = tvType.getText().toString();
                String businessCat = edLicenseName.getText().toString();
                String regNumber = edRegNumber.getText().toString();
                String regAddress = edRegAddress.getText().toString();

                mPresenter.settleStore(settleType, filePhoto1, filePhoto2, filePhoto3,
                        businessCat, regNumber, regAddress, provinceId, cityId, areaId, mBusinessCarId);
                break;
            case R.id.ed_marjor_pur_business_cat:
                // The category screen is expected to return result code RES_TYPE_OK together with
                // "value" (name) and "id" extras.
                startActivityForResult(BusinessCatActivity.class, RES_TYPE_OK);
                break;
        }
    }

    /**
     * 设置图片
     */
    private void setImage(int type) {
        // Asks for storage permission first. Only a grant opens the gallery, with the slot code
        // passed on as the request code, and a denial only shows a toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean grant) {
                        if (grant) {
                            MarjorPurAuthActivity.this.photo(type);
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

    /**
     * 选择相册
     */
    private void photo(int type) {
        // At most one image can be picked, cropping is off, and compression is on.
        // onActivityResult relies on compression because it reads getCompressPath from the result.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .selectionMode(
                        PictureConfig.MULTIPLE)//多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .enableCrop(false)// 是否裁剪 true or false
                .showCropFrame(true)
                .withAspectRatio(1, 1)
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .compress(true)
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .cropWH(400, 400)// 裁剪宽高
                .scaleEnabled(true)//裁剪是否可放大缩小图片 true or false
                .maxSelectNum(1)// 最大图片选择数量 int
                .forResult(type);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are recognised by request code. A cancelled pick changes no photo slot and
        // does not refresh the helper.
        if (requestCode == 11 || requestCode == 22 || requestCode == 33 || requestCode == 44 ||
                requestCode == 55 || requestCode == 66 || requestCode == 77) {
            if (resultCode == RESULT_OK) {
                if (mSelected != null) {
                    mSelected.clear();
                }
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected != null) {
                    // Relies on the list holding at least one entry; maxSelectNum(1) means there
                    // is never more than one.
                    File file = new File(mSelected.get(0).getCompressPath());
                    switch (requestCode) {
                        // The license photo goes to three places: getbusinessInfo, whose reply
                        // fills name, number and address in getBusinessInfoSuccess; the preview;
                        // and buyerset under "business_img".
                        case 11:
                            filePhoto1 = file;
                            mPresenter.getbusinessInfo(filePhoto1);
                            Glide.with(mContext).load(file).into(ivPhoto1);
                            mPresenter.buyerset("business_img","",filePhoto1);
                            break;
                        case 22:
                            Glide.with(mContext).load(file).into(ivPhoto2);
                            filePhoto2 = file;
                            mPresenter.buyerset("outdoor_img","",filePhoto2);
                            break;
                        case 33:
                            Glide.with(mContext).load(file).into(ivPhoto3);
                            filePhoto3 = file;
                            mPresenter.buyerset("indoor_img","",filePhoto3);
                            break;
                    }
                    edHelper.setFile(filePhoto1, filePhoto2);
                }
            }
        }

        // This check uses the result code, not the request code, so it runs independently of the
        // photo branch. It also relies on data being non-null.
        if (resultCode == RES_TYPE_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String catName = extras.getString("value", "");
                mBusinessCarId = extras.getString("id","");
                edBusinessCar.setText(catName);
                mPresenter.buyerset("cateid",mBusinessCarId,null);
            }
        }

    }

    /**
     * Called by the presenter after a region pick. The wheel positions are stored for the next
     * opening and the three ids are saved as "province", "city" and "district" in three separate
     * calls.
     */
    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String text, String provinceId, String cityId, String areaId) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
        edRegArea.setText(text);

        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;

        mPresenter.buyerset("province",this.provinceId,null);
        mPresenter.buyerset("city",this.cityId,null);
        mPresenter.buyerset("district",this.areaId,null);
    }

    @Override
    public void settleStoreSuccess() {
        finish();
    }

    @Override
    public void getBusinessInfoSuccess(GetInfoBean response) {
        String licenseName = StringUtil.isFullDef(response.getName(), "");
        String regnum = StringUtil.isFullDef(response.getRegnum(), "");
        String address = StringUtil.isFullDef(response.getAddress(), "");
        edLicenseName.setText(licenseName);
        edRegNumber.setText(regnum);
        edRegAddress.setText(address);

        mPresenter.buyerset("business_name",licenseName,null);
        mPresenter.buyerset("business_number",regnum,null);
        mPresenter.buyerset("address",address,null);

    }

    @Override
    public void getBusinessInfoFail() {

    }

    /**
     * Only stores the presenter's default wheel positions; no text or ids change.
     */
    @Override
    public void onDefOpt(int opt1, int opt2, int opt3) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
    }

    /**
     * Fills the form from the saved record. A null response leaves the form as it is.
     */
    @Override
    public void buyershowSuccess(BuyershowBean response) {
        if(response != null){
        int user_type = response.getUser_type();
        // The index in this list is user_type, and index 0 and index 1 both give the type1 name.
        // So 1 shows type1, 2 type2 and 3 type3; 0 also shows type1, and a value outside 0 to 3
        // makes list.get throw.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.major_settle_type1_str));
        list.add(getString(R.string.major_settle_type1_str));
        list.add(getString(R.string.major_settle_type2_str));
        list.add(getString(R.string.major_settle_type3_str));

        String business_img = StringUtil.isFullDef(response.getBusiness_img(),"");
        String indoor_img = StringUtil.isFullDef(response.getIndoor_img(),"");
        String outdoor_img = StringUtil.isFullDef(response.getOutdoor_img(),"");
        String name = StringUtil.isFullDef(response.getBusiness_name(),"");
        String business_number = StringUtil.isFullDef(response.getBusiness_number(),"");
        String address = StringUtil.isFullDef(response.getAddress(),"");
        String region_name = StringUtil.isFullDef(response.getRegion_name(),"");
        String cat_name = StringUtil.isFullDef(response.getCat_name(),"");

        // These ids are taken as returned, without isFullDef. A record with no category or region
        // can therefore leave them null before submit.
        mBusinessCarId = response.getCate_ids();
        provinceId = response.getProvince();
        cityId = response.getCity();
        areaId = response.getDistrict();

        // In read-only mode an empty indoor image hides its slot, because nothing can be picked
        // there.
        if (mType > 0 && StringUtil.isNullOrEmpty(indoor_img)) {
            linPhoto3.setVisibility(View.GONE);
        }

        // Each saved image is downloaded asynchronously. Its slot File stays null until the
        // matching getPicFile callback runs.
        getPicFile(1,business_img);
        getPicFile(2,outdoor_img);
        getPicFile(3,indoor_img);

        String type = list.get(user_type);
        tvType.setText(type);
        edLicenseName.setText(name);
        edRegNumber.setText(business_number);
        edRegAddress.setText(address);
        edRegArea.setText(region_name);
        edBusinessCar.setText(cat_name);
    }
    }


    /**
     * Downloads the image at path through Glide and copies it into the app cache directory. It
     * then shows the copy in the slot chosen by type (1 license, 2 outdoor, 3 indoor), keeps it as
     * that slot's File and refreshes the helper. onResourceReady only runs when the download
     * succeeds, so a failed load leaves the slot unchanged.
     */
    private void getPicFile(int type, String path) {
        Glide.with(this).load(path).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                // Each copy gets a file name taken from TimeUtils.getTime0() and the slot number, so
                // downloads that finish with the same value still write to different files.
                File file = new File(App.getInstance().getBaseAppCacheDir() + "/" + TimeUtils.getTime0() + "_" + type + ".jpg");
                // The photo is copied rather than kept as Glide's own cache file, so the slot
                // holds a file under the app's cache directory.
                FileUtils.copy(resource, file);
                switch (type) {
                    case 1:
                        Glide.with(mContext).load(file).into(ivPhoto1);
                        filePhoto1 = file;
                        break;
                    case 2:
                        Glide.with(mContext).load(file).into(ivPhoto2);
                        filePhoto2 = file;
                        break;
                    case 3:
                        Glide.with(mContext).load(file).into(ivPhoto3);
                        filePhoto3 = file;
                        break;
                }
                // The copy is a new File object, so the helper has to get both current files
                // again.
                edHelper.setFile(filePhoto1,filePhoto2);
            }
        });
    }
}
