/*
 * Drives a form for settling a store: it loads saved store details through the presenter, lets the
 * user fill text fields, pick a store type, a region and a category, and attach slot photos plus a
 * list of extra photos. Each single edit is pushed at once through mPresenter.storesetMember under
 * a field key, while the submit tap checks required fields and hands everything to settleStore.
 * Picking a photo runs setImage, then photo, then onActivityResult, with the slot code carried as
 * the request code. The photo file fields and mPicList are shared by the pickers, the type switch,
 * getPicFile downloads and submit.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.BusinessInBean;
import com.quavonex.chazhijia.bean.GetInfoBean;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.mineModule.activity.BusinessCatActivity;
import com.quavonex.chazhijia.ui.mineModule.contract.Tool5MineContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.Tool5MinePresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.AddPicRecyAdapter2;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.FileUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.TimeUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.MineItemEditView;
import com.quavonex.chazhijia.widget.popupwindow.WheelPopUpView;
import com.luck.picture.lib.PictureSelector;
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
 * Activity serving as the Tool5MineContract view; the presenter reports back through the callback
 * methods at the end of the class. Photo slots 4/5 and 6/7 are two places for the same outdoor and
 * indoor images, and the store type decides which pair is shown.
 */
public class Tool5MineActivity extends BaseActivity<Tool5MinePresenter> implements Tool5MineContract.View, View.OnClickListener {

    @BindView(R.id.lin_mine_tool5_photo1)
    LinearLayout linPhoto1;
    @BindView(R.id.iv_mine_tool5_photo1)
    RoundedImageView ivPhoto1;
    @BindView(R.id.tv_mine_tool5_photo1_str)
    TextView tvPhotoStr1;

    @BindView(R.id.lin_mine_tool5_photo2)
    LinearLayout linPhoto2;
    @BindView(R.id.iv_mine_tool5_photo2)
    RoundedImageView ivPhoto2;
    @BindView(R.id.tv_mine_tool5_photo2_str)
    TextView tvPhotoStr2;

    @BindView(R.id.lin_mine_tool5_photo3)
    LinearLayout linPhoto3;
    @BindView(R.id.iv_mine_tool5_photo3)
    RoundedImageView ivPhoto3;
    @BindView(R.id.tv_mine_tool5_photo3_str)
    TextView tvPhotoStr3;

    @BindView(R.id.lin_mine_tool5_photo4)
    LinearLayout linPhoto4;
    @BindView(R.id.iv_mine_tool5_photo4)
    RoundedImageView ivPhoto4;

    @BindView(R.id.lin_mine_tool5_photo5)
    LinearLayout linPhoto5;
    @BindView(R.id.iv_mine_tool5_photo5)
    RoundedImageView ivPhoto5;

    @BindView(R.id.rec_mine_tool5_other)
    RecyclerView recOtherPic;

    @BindView(R.id.iv_mine_tool5_photo6)
    RoundedImageView ivPhoto6;
    @BindView(R.id.iv_mine_tool5_photo7)
    RoundedImageView ivPhoto7;

    @BindView(R.id.lin_mine_tool5_photo6)
    LinearLayout linPhoto6;
    @BindView(R.id.lin_mine_tool5_photo7)
    LinearLayout linPhoto7;

    @BindView(R.id.tv_mine_tool5_type_str)
    TextView tvTypeStr;
    @BindView(R.id.tv_mine_tool5_type)
    TextView tvType;

    @BindView(R.id.ed_mine_tool5_name)
    MineItemEditView edName;
    @BindView(R.id.tv_mine_tool5_license_name_str)
    TextView tvLicenseName;
    @BindView(R.id.ed_mine_tool5_license_name)
    MineItemEditView edLicenseName;

    @BindView(R.id.tv_mine_tool5_reg_number_str)
    TextView tvRegNumber;
    @BindView(R.id.ed_mine_tool5_reg_number)
    MineItemEditView edRegNumber;

    @BindView(R.id.tv_mine_tool5_reg_address_str)
    TextView tvRegAddress;
    @BindView(R.id.ed_mine_tool5_reg_address)
    MineItemEditView edRegAddress;

    @BindView(R.id.tv_mine_tool5_business_cat_str)
    TextView tvBusinessCar;
    @BindView(R.id.ed_mine_tool5_business_cat)
    EditText edBusinessCar;

    @BindView(R.id.tv_mine_tool5_reg_area_str)
    TextView tvRegArea;
    @BindView(R.id.ed_mine_tool5_reg_area)
    EditText edRegArea;

    @BindView(R.id.tv_mine_tool5_id_card_str)
    TextView tvIdCard;
    @BindView(R.id.ed_mine_tool5_id_card)
    EditText edIdCard;

    @BindView(R.id.tv_mine_tool5_sumbit)
    TextView tvSumbit;
    @BindView(R.id.tv_mine_tool5_photo_tip)
    TextView tvPhotoTip;

    /**
     * Result list of the last picture selection; only its first entry is read, since the picker
     * allows a single image.
     */
    private List<LocalMedia> mSelected;

    /**
     * Wheel indices of the last region choice; set by onDefOpt and onChooseAddress and handed back
     * to getAddressList on the next region tap.
     */
    private int opt1, opt2, opt3;

    /**
     * Built over the submit view and the required inputs; its file pair must be refreshed with
     * setFile after any change to filePhoto1 or filePhoto2, because Java passes it only the File
     * references current at the call.
     */
    private EditTextListenActivateBtnHelper edHelper;

    /**
     * One file per photo slot, null until picked or downloaded. Slots 4 and 5 hold the outdoor and
     * indoor images for the first two store types, slots 6 and 7 hold them for the third.
     */
    private File filePhoto1 = null, filePhoto2 = null, filePhoto3 = null, filePhoto4 = null, filePhoto5 = null,
                 filePhoto6 = null, filePhoto7 = null;

    /**
     * Region ids sent with settleStore; filled from the loaded details or from onChooseAddress.
     */
    private String provinceId, cityId, areaId;

    /**
     * Passed as the request code when opening the category screen, but onActivityResult matches it
     * against the result code, so that screen's reply is recognized by result code 4.
     */
    private final int RES_TYPE_OK = 4;

    /**
     * Category id from the category reply or the loaded details; sent under cateid and in
     * settleStore.
     */
    private String mBusinessCarId = "";

    /**
     * Extra photos, capped at five by the adapter; the adapter is built over this list and
     * notifyDataSetChanged is called after each add or removal here.
     */
    private List<File> mPicList;
    private AddPicRecyAdapter2 addPicRecyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_tool5;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.mine_tool5_str));
        setCenTitleColor(R.color.white);

        tvTypeStr.setText(StringUtil.toHtmlStr(getString(R.string.settle_type_str)));

        tvPhotoStr1.setText(StringUtil.toHtmlStr(getString(R.string.settle_photo1_str)));
        // Label two takes settle_photo3_str and label three settle_photo2_str, the same pairing
        // the submit checks use for the tip shown when filePhoto2 is missing.
        tvPhotoStr2.setText(StringUtil.toHtmlStr(getString(R.string.settle_photo3_str)));
        tvPhotoStr3.setText(StringUtil.toHtmlStr(getString(R.string.settle_photo2_str)));

        tvLicenseName.setText(StringUtil.toHtmlStr(getString(R.string.license_name_str)));
        tvBusinessCar.setText(StringUtil.toHtmlStr(getString(R.string.business_cat_str)));
        tvIdCard.setText(StringUtil.toHtmlStr(getString(R.string.id_card_str)));

        tvRegAddress.setText(StringUtil.toHtmlStr(getString(R.string.reg_address_str)));
        tvRegArea.setText(StringUtil.toHtmlStr(getString(R.string.reg_area_str)));
        tvRegNumber.setText(StringUtil.toHtmlStr(getString(R.string.reg_number_str)));

        // Must exist before initAdapter, which builds the adapter over this list.
        mPicList = new ArrayList<>();

        // Starting layout matches the first two store types; toTypeShow switches it once a type is
        // picked or loaded.
        linPhoto1.setVisibility(View.VISIBLE);
        linPhoto2.setVisibility(View.VISIBLE);
        linPhoto3.setVisibility(View.VISIBLE);
        linPhoto4.setVisibility(View.VISIBLE);
        linPhoto5.setVisibility(View.VISIBLE);
        linPhoto6.setVisibility(View.GONE);
        linPhoto7.setVisibility(View.GONE);

        tvPhotoTip.setText(getString(R.string.settle_photo_tip1_str));

        initAdapter();

        // 有效性监听
        edHelper = new EditTextListenActivateBtnHelper(
                tvSumbit,
                tvType,
                edIdCard,
                edRegArea,
                edBusinessCar,
                edLicenseName.et,
                edRegAddress.et,
                edRegNumber.et);
        // The name field is not among the helper's inputs. Both photo files are still null here,
        // so every later pick or download calls setFile again with the new files.
        edHelper.setFile(filePhoto1, filePhoto2);

        // getDetailsSuccess later fills the form and calls toTypeShow, which uses edHelper, so the
        // helper has to be built before this request.
        mPresenter.getDetails(); // 请求动态初始化数据

        // Each text field sends its value under its own key when it loses focus, so edits reach
        // the presenter one field at a time; text set from code does not move focus, so the
        // callbacks further down send such values themselves.
        edName.setOnFocusChangeListener(new MineItemEditView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String value = StringUtil.isFullDef(edName.getText().toString(), "");
                    mPresenter.storesetMember("store_name", value, null, null);
                }
            }
        });

        edLicenseName.setOnFocusChangeListener(new MineItemEditView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String value = StringUtil.isFullDef(edLicenseName.getText().toString(), "");
                    mPresenter.storesetMember("business_name", value, null, null);
                }
            }
        });

        edRegNumber.setOnFocusChangeListener(new MineItemEditView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String value = StringUtil.isFullDef(edRegNumber.getText().toString(), "");
                    mPresenter.storesetMember("business_number", value, null, null);
                }
            }
        });

        edRegAddress.setOnFocusChangeListener(new MineItemEditView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String value = StringUtil.isFullDef(edRegAddress.getText().toString(), "");
                    mPresenter.storesetMember("address", value, null, null);
                }
            }
        });

        // edIdCard is a plain EditText, so it takes the standard View focus listener rather than
        // the MineItemEditView one.
        edIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String value = StringUtil.isFullDef(edIdCard.getText().toString(), "");
                    mPresenter.storesetMember("idcard", value, null, null);
                }
            }
        });

    }

    @Override
    protected void createPresenter() {
        // Registers this activity as the presenter's view so the contract callbacks below reach
        // it.
        mPresenter.setView(this);
    }

    @OnClick({R.id.iv_mine_tool5_photo1, R.id.iv_mine_tool5_photo2, R.id.iv_mine_tool5_photo3,
            R.id.iv_mine_tool5_photo4, R.id.iv_mine_tool5_photo5, R.id.iv_mine_tool5_photo6,
            R.id.iv_mine_tool5_photo7, R.id.tv_mine_tool5_type, R.id.tv_mine_tool5_sumbit,
            R.id.ed_mine_tool5_reg_area, R.id.ed_mine_tool5_business_cat})
    @Override
    public void onClick(View v) {
        // One handler for all bound clicks; photo taps pass a slot code that returns as the
        // request code in onActivityResult.
        switch (v.getId()) {
            case R.id.ed_mine_tool5_business_cat: // 经营品类
                // The chosen category comes back in onActivityResult through result code
                // RES_TYPE_OK.
                startActivityForResult(BusinessCatActivity.class, RES_TYPE_OK);
                break;
            case R.id.ed_mine_tool5_reg_area: // 区域选择
                // The saved region id and the last wheel indices go to the presenter;
                // onChooseAddress and onDefOpt are the view callbacks that update these indices.
                String region_id = (String) SpUtils.getParam("region_id", "");
                mPresenter.getAddressList(this, region_id, opt1, opt2, opt3);
                break;
            case R.id.iv_mine_tool5_photo1: // 营业执照正面照片
                setImage(11);
                break;
            case R.id.iv_mine_tool5_photo2: // 负责人身份证照片
                setImage(22);
                break;
            case R.id.iv_mine_tool5_photo3: // 营业执照副面照片（个人开店可不传）
                setImage(33);
                break;
            case R.id.iv_mine_tool5_photo4: // 店铺外景照片
                setImage(44);
                break;
            case R.id.iv_mine_tool5_photo5: // 店铺内景照片
                setImage(55);
                break;
            case R.id.tv_mine_tool5_type:
                ArrayList<String> types = new ArrayList<>();
                types.add(getString(R.string.settle_type1_str));
                types.add(getString(R.string.settle_type2_str));
                types.add(getString(R.string.settle_type3_str));

                // Picker over the three type strings; position in the callback is the index in
                // this list, so 2 means settle_type3_str.
                WheelPopUpView wheelPopUpView = new WheelPopUpView(mContext, types, 1);
                wheelPopUpView.setCallBack(new WheelPopUpView.CallBack() {
                    @Override
                    public void onCallBack(String type, int position) {
                        // The label, the value from getStoreTypeInt sent as store_type, and the
                        // visible slots all follow the chosen text.
                        tvType.setText(type);

                        // 类型
                        mPresenter.storesetMember("store_type", mPresenter.getStoreTypeInt(type), null, null);

                        toTypeShow(type);

                        // 照片
                        if (position == 2) {
                            // Moves existing outdoor and indoor photos to the pair the new type
                            // shows: type three copies 4 to 6 and 5 to 7, any other type copies 6
                            // to 4 and 7 to 5. A null source leaves its target as it was, e.g.
                            // switching to type three with only slot 4 filled leaves filePhoto7
                            // unchanged.
                            if (filePhoto4 != null) {
                                filePhoto6 = filePhoto4;
                            }
                            if (filePhoto5 != null) {
                                filePhoto7 = filePhoto5;
                            }
                        } else {
                            if (filePhoto6 != null) {
                                filePhoto4 = filePhoto6;
                            }
                            if (filePhoto7 != null) {
                                filePhoto5 = filePhoto7;
                            }
                        }
                        // All four views are reloaded from their own slots, which after the copy
                        // above hold the same files whenever the source side had a photo.
                        Glide.with(mContext)
                                .load(filePhoto4)
                                .into(ivPhoto4);
                        Glide.with(mContext)
                                .load(filePhoto5)
                                .into(ivPhoto5);
                        Glide.with(mContext)
                                .load(filePhoto6)
                                .into(ivPhoto6);
                        Glide.with(mContext)
                                .load(filePhoto7)
                                .into(ivPhoto7);
                    }
                });
                new XPopup.Builder(this)
                        .moveUpToKeyboard(true)
                        .asCustom(wheelPopUpView)
                        .show();
                break;
            case R.id.tv_mine_tool5_sumbit: // 提交信息
                // Every field is read as text; type is the label set by the picker or by the
                // loaded details.
                String type = tvType.getText().toString();
                String name = edName.getText().toString();
                String license_name = edLicenseName.getText().toString();
                String reg_number = edRegNumber.getText().toString();
                String reg_address = edRegAddress.getText().toString();
                String reg_area = edRegArea.getText().toString();
                String business_car = edBusinessCar.getText().toString();
                String id_card = edIdCard.getText().toString();

                // 营业执照正面照片
                if (filePhoto1 == null) {
                    // Checks run in a fixed order and stop at the first gap with its tip: front
                    // license photo, ID photo, license name, registration number, address, region,
                    // category, ID number. Photo 3, the outdoor and indoor photos, the store name
                    // and the type are not checked here.
                    ToastUtil.showShort(R.string.settle_photo1_tip_str);
                    return;
                }
                // 负责人身份证照片
                if (filePhoto2 == null) {
                    ToastUtil.showShort(R.string.settle_photo3_tip_str);
                    return;
                }
                // 营业执照名称
                if (StringUtil.isNullOrEmpty(license_name)) {
                    ToastUtil.showShort(R.string.settle_ed1_tip_str);
                    return;
                }
                // 注册号
                if (StringUtil.isNullOrEmpty(reg_number)) {
                    ToastUtil.showShort(R.string.settle_ed2_tip_str);
                    return;
                }
                // 注册地址
                if (StringUtil.isNullOrEmpty(reg_address)) {
                    ToastUtil.showShort(R.string.settle_ed3_tip_str);
                    return;
                }
                // 所属区域
                if (StringUtil.isNullOrEmpty(reg_area)) {
                    ToastUtil.showShort(R.string.settle_ed4_tip_str);
                    return;
                }
                // 经营品类
                if (StringUtil.isNullOrEmpty(business_car)) {
                    ToastUtil.showShort(R.string.settle_ed5_tip_str);
                    return;
                }
                // 身份证号
                if (StringUtil.isNullOrEmpty(id_card)) {
                    ToastUtil.showShort(R.string.settle_ed6_tip_str);
                    return;
                }
                // 店铺外景和内景照片
                if (type.equals(getString(R.string.settle_type3_str))) {
                    // settleStore only takes slots 4 and 5 for the outdoor and indoor images, so
                    // for the third type the visible slots 6 and 7 are copied into them before
                    // sending, nulls included.
                    filePhoto4 = filePhoto6;
                    filePhoto5 = filePhoto7;
                }

                // While AppConfig.mIsStore is set, only a tip is shown and nothing is sent.
                if (AppConfig.mIsStore) {
                    ToastUtil.showShort(R.string.is_store_str);
                } else {
                    // Photo order in this call is slot 1, slot 3, slot 2, then 4 and 5;
                    // settleStoreSuccess closes the screen afterwards.
                    mPresenter.settleStore(type, name, filePhoto1, filePhoto3, filePhoto2, filePhoto4, filePhoto5,
                            license_name, reg_number, reg_address, provinceId, cityId, areaId,
                            mBusinessCarId, id_card, mPicList);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Switches the photo rows and tip by type text: the third type shows slots 1, 2, 6 and 7, any
     * other text, empty included, shows slots 1 to 5. Both branches refresh edHelper with the
     * current first two files.
     */
    private void toTypeShow(String type) {
        if (getString(R.string.settle_type3_str).equals(type)) {
            linPhoto1.setVisibility(View.VISIBLE);
            linPhoto2.setVisibility(View.VISIBLE);
            linPhoto3.setVisibility(View.GONE);
            linPhoto4.setVisibility(View.GONE);
            linPhoto5.setVisibility(View.GONE);
            linPhoto6.setVisibility(View.VISIBLE);
            linPhoto7.setVisibility(View.VISIBLE);

            tvPhotoTip.setText(getString(R.string.settle_photo_tip2_str));

            edHelper.setFile(filePhoto1, filePhoto2);

        } else {
            linPhoto1.setVisibility(View.VISIBLE);
            linPhoto2.setVisibility(View.VISIBLE);
            linPhoto3.setVisibility(View.VISIBLE);
            linPhoto4.setVisibility(View.VISIBLE);
            linPhoto5.setVisibility(View.VISIBLE);
            linPhoto6.setVisibility(View.GONE);
            linPhoto7.setVisibility(View.GONE);

            tvPhotoTip.setText(getString(R.string.settle_photo_tip1_str));

            edHelper.setFile(filePhoto1, filePhoto2);
        }
    }

    private void initAdapter() {
        // Builds the extra-photo list once; a later call only refreshes the adapter.
        if (addPicRecyAdapter == null) {
            recOtherPic.setHasFixedSize(true);
            recOtherPic.setNestedScrollingEnabled(false);
            // A single horizontal row of thumbnails.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(
                    1, StaggeredGridLayoutManager.HORIZONTAL);
            recOtherPic.setLayoutManager(manager);
            addPicRecyAdapter = new AddPicRecyAdapter2(mContext,mPicList,
                    R.layout.item_store_remark_img, R.mipmap.photo_icon);
            addPicRecyAdapter.setClick(true);
            addPicRecyAdapter.setmMaxPic(5);
            addPicRecyAdapter.setOnItemClickListener(new AddPicRecyAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // With no photos any tap opens the picker. Otherwise only the last position
                    // does, and only when the adapter reports more items than mPicList holds: with
                    // 2 files and 3 items, tapping position 2 gives 3 == 2 + 1 and 3 != 2, so it
                    // opens; when the counts are equal no tap opens it.
                    if (mPicList == null || mPicList.size() == 0) {
                        setImage(101);
                    } else {
                        if (addPicRecyAdapter.getItemCount() ==
                                (position + 1) && addPicRecyAdapter.getItemCount() !=
                                mPicList.size()) {
                            setImage(101);
                        }
                    }
                }

                @Override
                public void onDelClick(int position) {
                    // Removes by adapter position, which here must equal the index in mPicList.
                    mPicList.remove(position);
                    addPicRecyAdapter.notifyDataSetChanged();
                }
            });

            recOtherPic.setAdapter(addPicRecyAdapter);

        } else {
            addPicRecyAdapter.notifyDataSetChanged();
        }
    }

    // =============================== 选择图片 ===============================

    private void setImage(int type) {
        // Asks for storage write permission first; once granted the gallery opens with the same
        // code, and on refusal only a tip is shown.
        RxPermissions rxPermission = new RxPermissions(this);
        final int finalType = type;
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            photo(finalType);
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

    // 打开相册选择一张图片，结果以 type 作为请求码返回
    private void photo(int type) {
        // Single-image gallery with a camera entry and compression on, crop off; the result
        // returns to onActivityResult with type as the request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .hideBottomControls(true)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .showCropFrame(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .compress(true)
                .cropCompressQuality(90)
                .minimumCompressSize(50)
                .synOrAsy(true)
                .cropWH(400, 400)
                .scaleEnabled(true)
                .maxSelectNum(1)
                .forResult(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two separate branches: picture results matched by request code, and the category reply
        // matched by result code RES_TYPE_OK.
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted picture codes; a code with no case below, such as 102 to 105, only leads to the
        // edHelper refresh.
        if (requestCode == 11 || requestCode == 22 || requestCode == 33 || requestCode == 44 || requestCode ==
                55 || requestCode == 66 || requestCode == 77 || requestCode == 101
                || requestCode == 102 || requestCode == 103 || requestCode == 104 || requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) { // 图片
                // The previous selection list is cleared before the new result replaces it.
                if (mSelected != null)
                    mSelected.clear();
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected != null) {
                    // Only the first entry's compressed path is used, since each pick allows one
                    // image.
                    File uri = new File(mSelected.get(0).getCompressPath());
                    switch (requestCode) {
                        case 11:
                            Glide.with(mContext).load(uri).into(ivPhoto1);
                            // Slot 1 also asks the presenter for license details, which come back
                            // through getBusinessInfoSuccess.
                            filePhoto1 = uri;

                            // 获取营业执照信息
                            mPresenter.getbusinessInfo(filePhoto1);

                            // Slot photos go to storesetMember as the File argument with an empty
                            // value; the extra list goes in the fourth argument instead.
                            mPresenter.storesetMember("business_img", "", uri, null);

                            break;
                        case 22:
                            Glide.with(mContext).load(uri).into(ivPhoto2);
                            filePhoto2 = uri;

                            mPresenter.storesetMember("idcard_img", "", uri, null);

                            break;
                        case 33:
                            Glide.with(mContext).load(uri).into(ivPhoto3);
                            filePhoto3 = uri;

                            // 获取身份证信息
                            mPresenter.getidcardInfo(filePhoto3);

                            // Slot 3 calls getidcardInfo, answered through getIdCardInfoSuccess.
                            mPresenter.storesetMember("license_img", "", uri, null);

                            break;
                        case 44:
                            Glide.with(mContext).load(uri).into(ivPhoto4);
                            filePhoto4 = uri;

                            mPresenter.storesetMember("outdoor_img", "", uri, null);

                            break;
                        case 55:
                            Glide.with(mContext).load(uri).into(ivPhoto5);
                            filePhoto5 = uri;

                            mPresenter.storesetMember("indoor_img", "", uri, null);

                            break;
                        case 66:
                            Glide.with(mContext).load(uri).into(ivPhoto6);
                            filePhoto6 = uri;

                            // Slots 6 and 7 send under the same keys as 4 and 5, since they are
                            // the third type's places for the same two images.
                            mPresenter.storesetMember("outdoor_img", "", uri, null);

                            break;
                        case 77:
                            Glide.with(mContext).load(uri).into(ivPhoto7);
                            filePhoto7 = uri;

                            mPresenter.storesetMember("indoor_img", "", uri, null);

                            break;
                        case 101:
                            // Each new extra photo is appended and the whole list is sent under
                            // other_img.
                            mPicList.add(uri);
                            addPicRecyAdapter.notifyDataSetChanged();

                            mPresenter.storesetMember("other_img", "", null, mPicList);

                            break;
                    }

                    // Refresh the helper with the current first two files after any slot change.
                    if (tvType.getText().toString().equals(getString(R.string.settle_type3_str))) {
                        edHelper.setFile(filePhoto1, filePhoto2);
                    } else {
                        edHelper.setFile(filePhoto1, filePhoto2);
                    }
                }
            }
        }

        // Category reply: value is shown, id is kept for submit and sent as cateid; missing keys
        // give empty strings.
        if (resultCode == RES_TYPE_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String value = extras.getString("value", "");
                mBusinessCarId = extras.getString("id", "");
                edBusinessCar.setText(value);

                mPresenter.storesetMember("cateid", mBusinessCarId, null, null);
            }
        }
    }

    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3,
        String region, String provinceId, String cityId, String areaId) {
        // Indices are kept for the next region tap, the ids for settleStore, and each id is sent
        // under its own key.
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;

        edRegArea.setText(region);

        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;

        // 保存所属区域
        mPresenter.storesetMember("province", this.provinceId, null, null);
        mPresenter.storesetMember("city", this.cityId, null, null);
        mPresenter.storesetMember("district", this.areaId, null, null);
    }

    @Override
    public void settleStoreSuccess() {
        // Closes the screen once the presenter reports success.
        finish();
    }

    @Override
    public void getBusinessInfoSuccess(GetInfoBean bean) {
        // Recognized license text fills the three fields and is sent at once, because setText does
        // not fire the focus-loss listeners that normally send these fields.
        String name = StringUtil.isFullDef(bean.getName(), "");
        String regnum = StringUtil.isFullDef(bean.getRegnum(), "");
        String address = StringUtil.isFullDef(bean.getAddress(), "");

        edLicenseName.setText(name);
        edRegNumber.setText(regnum);
        edRegAddress.setText(address);

        // 营业执照名称
        mPresenter.storesetMember("business_name", name, null, null);
        // 注册号
        mPresenter.storesetMember("business_number", regnum, null, null);
        // 注册地址
        mPresenter.storesetMember("address", address, null, null);
    }

    @Override
    public void getBusinessInfoFail() {

    }

    @Override
    public void getIdCardInfoSuccess(GetInfoBean bean) {
        String idcard = StringUtil.isFullDef(bean.getIdcard(), "");

        // The recognized ID number is shown and sent under idcard, since setText alone would not
        // send it.
        edIdCard.setText(idcard);

        // 身份证号
        mPresenter.storesetMember("idcard", idcard, null, null);
    }

    @Override
    public void getIdCardInfoFail() {

    }

    @Override
    public void onDefOpt(int opt1, int opt2, int opt3) {
        // Stores default wheel indices without changing the shown region.
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
    }

    @Override
    public void getDetailsSuccess(BusinessInBean bean) {
        // Rebuilds the form from saved details; a null bean leaves the form as it is.
        if (bean != null) {
            // store_type indexes the three-item type list below, so it must be 0, 1 or 2.
            int type = bean.getStore_type(); // 商家类型下标
            ArrayList<String> temType = new ArrayList<>();
            temType.add(getString(R.string.settle_type1_str));
            temType.add(getString(R.string.settle_type2_str));
            temType.add(getString(R.string.settle_type3_str));

            String store_name = StringUtil.isFullDef(bean.getStore_name(), "");
            String v_name = StringUtil.isFullDef(bean.getBusiness_name(), "");
            String v_regnum = StringUtil.isFullDef(bean.getBusiness_number(), "");
            String v_address = StringUtil.isFullDef(bean.getAddress(), "");
            String v_province = StringUtil.isFullDef(bean.getProvince_name(), "");
            String v_city = StringUtil.isFullDef(bean.getCity_name(), "");
            String v_area = StringUtil.isFullDef(bean.getDistrict_name(), "");
            provinceId = bean.getProvince();
            cityId = bean.getCity();
            areaId = bean.getDistrict();

            String business_img = StringUtil.isFullDef(bean.getBusiness_img(), "");
            String license_img = StringUtil.isFullDef(bean.getLicense_img(), "");
            String outdoor_img = StringUtil.isFullDef(bean.getOutdoor_img(), "");
            String idcard_img = StringUtil.isFullDef(bean.getIdcard_img(), "");
            String indoor_img = StringUtil.isFullDef(bean.getIndoor_img(), "");

            // Shown region joins the three names, e.g. P, C and D give "P - C - D".
            String region = v_province + " - " + v_city + " - " + v_area;
            String business_car = StringUtil.isFullDef(bean.getCate_name(), "");
            mBusinessCarId = bean.getCate_ids();
            String id_card = StringUtil.isFullDef(bean.getIdcard(), "");

            String sType = temType.get(type);
            tvType.setText(sType);
            // Label and visible slots switch to the loaded type before any image arrives.
            toTypeShow(sType);

            edName.setText(store_name);
            edLicenseName.setText(v_name);
            edRegNumber.setText(v_regnum);
            edRegAddress.setText(v_address);
            edRegArea.setText(region);
            edBusinessCar.setText(business_car);
            edIdCard.setText(id_card);

            // Each getPicFile call downloads asynchronously and fills its slot when ready. Slot 3
            // is loaded for every type; outdoor and indoor images go to 6 and 7 for the third type
            // and to 4 and 5 otherwise.
            getPicFile(3, license_img, sType);

            if (getString(R.string.settle_type3_str).equals(sType)) {
                getPicFile(1, business_img, sType);
                getPicFile(2, idcard_img, sType);
                getPicFile(6, outdoor_img, sType);
                getPicFile(7, indoor_img, sType);
            } else {
                getPicFile(1, business_img, sType);
                getPicFile(2, idcard_img, sType);
                getPicFile(4, outdoor_img, sType);
                getPicFile(5, indoor_img, sType);
            }

            // Each extra image is downloaded separately and appended to mPicList in the order the
            // downloads finish.
            if (bean.getOther_img() != null && bean.getOther_img().size() > 0) {
                for (int i = 0; i < bean.getOther_img().size(); i++) {
                    getPicFile(8, (String) bean.getOther_img().get(i), sType);
                }
            }
        }
    }

    /**
     * Downloads url through Glide as a file, copies it into the app cache directory under a name
     * built from TimeUtils.getTime0, and stores the copy in the slot given by picType: 1 to 7 are
     * photo slots, 8 appends to the extra list, any other value only copies the file.
     */
    private void getPicFile(int picType, String url, String strType) {
        Glide.with(this)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File file,
                                                @Nullable Transition<? super File> transition) {
                        // 缓存文件
                        File saveFile = new File(App.getInstance().getBaseAppCacheDir() + "/" + TimeUtils.getTime0() + ".jpg");
                        FileUtils.copy(file, saveFile);

                        switch (picType) {
                            case 1: // 营业执照正面照片
                                Glide.with(mContext)
                                        .load(saveFile)
                                        .into(ivPhoto1);

                                filePhoto1 = saveFile;
                                break;
                            case 2: // 负责人身份证照片
                                Glide.with(mContext)
                                        .load(saveFile)
                                        .into(ivPhoto2);

                                filePhoto2 = saveFile;
                                break;
                            case 3: // 营业执照副面照片（个人开店可不传）
                                Glide.with(mContext)
                                        .load(saveFile)
                                        .into(ivPhoto3);

                                filePhoto3 = saveFile;
                                break;
                            case 4: // 店铺外景照片
                                Glide.with(mContext)
                                        .load(saveFile)
                                        .into(ivPhoto4);

                                filePhoto4 = saveFile;
                                break;
                            case 5: // 店铺内景照片
                                Glide.with(mContext)
                                        .load(saveFile)
                                        .into(ivPhoto5);

                                filePhoto5 = saveFile;
                                break;
                            case 6: // 个人开店的店铺外景照片
                                Glide.with(mContext)
                                        .load(saveFile)
                                        .into(ivPhoto6);

                                filePhoto6 = saveFile;
                                break;
                            case 7: // 个人开店的店铺内景照片
                                Glide.with(mContext)
                                        .load(saveFile)
                                        .into(ivPhoto7);

                                filePhoto7 = saveFile;
                                break;
                            case 8: // 其他图片
                                // Extra images are only preloaded here; the adapter shows them
                                // from mPicList after the refresh.
                                Glide.with(mContext)
                                        .load(saveFile)
                                        .preload();

                                mPicList.add(saveFile);
                                if (addPicRecyAdapter != null) {
                                    addPicRecyAdapter.notifyDataSetChanged();
                                }
                                break;
                            default:
                                break;

                        }

                        // Refresh the helper with the current first two files, as after a pick.
                        if (strType.equals(getString(R.string.settle_type3_str))) {
                            edHelper.setFile(filePhoto1, filePhoto2);
                        } else {
                            edHelper.setFile(filePhoto1, filePhoto2);
                        }
                    }
                });
    }
}
